/*
 * Robolectric tests that drive MainActivity through its views: fill the four inputs, click the
 * calculate button, then read result views, visibility, toasts and menu items. JUnit builds a new
 * instance per test, so every test gets its own resumed activity from the field initializers. The
 * stubs record the ad request and make app indexing throw without a connected client, which the ad
 * and stop tests rely on.
 */
package net.telrara.camerasharpnesssetting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import telrara.cCislo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs create, start, resume and makes the activity visible before any test body.
     */
    private final ActivityController<MainActivity> mController = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity mActivity = mController.get();

    private View najdi(int aId) {
        return mActivity.findViewById(aId);
    }

    private String text(int aId) {
        return ((TextView) najdi(aId)).getText().toString();
    }

    /**
     * Values fill focal length, aperture, focus distance and rozptyl in that order; fewer than
     * four throws. The button is found as child 4 of pane1, so reordering that layout breaks every
     * calculation test.
     */
    private void spocitej(String... aHodnoty) {
        int[] tIds = {R.id.etOhnisko, R.id.etClona, R.id.etZaostreno, R.id.etRozptyl};
        for (int i = 0; i < tIds.length; i++) {
            ((EditText) najdi(tIds[i])).setText(aHodnoty[i]);
        }
        ((ViewGroup) najdi(R.id.pane1)).getChildAt(4).performClick();
    }

    @Test
    public void startShowsInputsAndLoadsEmulatorAd() {
        assertNotNull(mActivity.getSupportActionBar());
        assertEquals(View.VISIBLE, najdi(R.id.pane1).getVisibility());
        assertEquals(View.GONE, najdi(R.id.btnHide).getVisibility());
        // Only checkable because the stub AdView keeps the request passed to loadAd.
        assertTrue(((AdView) najdi(R.id.reklama)).request.testDevices.contains(AdRequest.DEVICE_ID_EMULATOR));
    }

    @Test
    public void spocitatShowsResultsAndSchovatBringsInputsBack() {
        spocitej("50", "8", "3", "0.03");
        // The expected values fit H = 50²/(8·0.03) + 50 ≈ 10466.7 mm, near =
        // 3000·(H−50)/(H+3000−100) ≈ 2338 mm and far = 3000·(H−50)/(H−3000) ≈ 4185 mm. They are
        // shown in metres to two decimals after a leading space.
        assertEquals(" 2.34", text(R.id.tvVyslPredniHraniceN));
        assertEquals(" 4.19", text(R.id.tvVyslZadniHraniceN));
        assertEquals(" 10.47", text(R.id.tvVyslHyperfokalniVzdalenostN));
        assertEquals(View.GONE, najdi(R.id.pane1).getVisibility());
        assertEquals(View.VISIBLE, najdi(R.id.btnHide).getVisibility());

        najdi(R.id.btnHide).performClick();
        assertEquals(View.VISIBLE, najdi(R.id.pane1).getVisibility());
        assertEquals(View.GONE, najdi(R.id.btnHide).getVisibility());
    }

    @Test
    public void focusBeyondHyperfocalGivesInfinity() {
        // 20 m lies past the 10.47 m hyperfocal distance above, so the far limit must read as the
        // nekonecno string.
        spocitej("50", "8", "20", "0.03");
        assertEquals(" " + mActivity.getString(R.string.nekonecno), text(R.id.tvVyslZadniHraniceN));
    }

    @Test
    public void blankFieldGivesToastAndNoResult() {
        // The empty third field must stop the calculation: toast shown, result left blank, inputs
        // still visible.
        spocitej("50", "8", "", "0.03");
        assertEquals(mActivity.getString(R.string.vyplneniUdaju), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tvVyslPredniHraniceN));
        assertEquals(View.VISIBLE, najdi(R.id.pane1).getVisibility());
    }

    @Test
    public void menuHoldsBothItemsAndAboutShowsToast() {
        assertNotNull(shadowOf(mActivity).getOptionsMenu().findItem(R.id.mnu_exit));
        assertNotNull(shadowOf(mActivity).getOptionsMenu().findItem(R.id.mnu_about));
        assertTrue(shadowOf(mActivity).clickMenuItem(R.id.mnu_about));
        assertEquals(mActivity.getString(R.string.oProgramu), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuExitCallsSystemExit() {
        // The checkPermission override allows everything, including resetting the manager later.
        // checkExit turns System.exit into an exception carrying the status, so the JVM survives.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission aPermission) {
            }

            @Override
            public void checkExit(int aStatus) {
                throw new SecurityException("exit " + aStatus);
            }
        });
        try {
            shadowOf(mActivity).clickMenuItem(R.id.mnu_exit);
            // Reached only if the menu click returned without calling exit.
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so later tests run without the exit trap.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void stopEndsIndexingOnConnectedClient() {
        // No assertion: the test passes if stopping does not throw. The stub AppIndex end() throws
        // unless the activity's client is still connected.
        mController.pause().stop();
    }

    @Test
    public void textToDoubleGivesZeroForBadText() {
        // A delta of 0 demands exact values; bad text and null both give 0.
        assertEquals(0.03, cCislo.TextToDouble("0.03"), 0);
        assertEquals(0, cCislo.TextToDouble("x"), 0);
        assertEquals(0, cCislo.TextToDouble(null), 0);
    }
}
