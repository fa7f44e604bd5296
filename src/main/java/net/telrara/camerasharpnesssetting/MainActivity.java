/*
 * Calculates depth of field: it reads four number fields, works out the hyperfocal distance and
 * the near and far limits of sharpness, and then swaps the input pane for a results view. Spocitat
 * stores the results in fields, and ZobrazVysledek reads them. ZobrazVysledek then calls
 * Skryt(true), and Schovat undoes that with Skryt(false). The activity also loads a banner ad.
 * Between onStart and onStop it reports a view action to the App Indexing API.
 */
package net.telrara.camerasharpnesssetting;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import telrara.cCislo;

import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {

    /**
     * These hold the results of the last calculation that passed the zero check. They stay at 0
     * until then, and ZobrazVysledek displays whatever they hold.
     */
    private double mHyperfokal = 0;
    private double mPredniHranice = 0;
    private double mZadniHranice = 0;
    /**
     * This is mHyperfokal divided by 1000. It is the value displayed and the one used in both
     * limit formulas, together with the focal length also divided by 1000.
     */
    private double mHyperfokalVM = 0;
    /**
     * The far limit is kept already formatted as text, because it can be the infinity string
     * instead of a number.
     */
    private String mZadniHraniceVysledek = "0";

    /**
     * Klient pro App Indexing API
     */
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Nacteni reklamy
        AdView tR = findViewById(R.id.reklama);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        tR.loadAd(adRequest);

        // The client is only built here; it is connected in onStart and disconnected in onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        EditText tEt = findViewById(R.id.etOhnisko);

        tEt = findViewById(R.id.etClona);

        tEt = findViewById(R.id.etZaostreno);

        tEt = findViewById(R.id.etRozptyl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Obsluha udalostai nad hlavnim menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean tVratitBool = true;
        switch (item.getItemId()) {
            case R.id.mnu_exit:
                    Exit();

                break;
            case R.id.mnu_about:
                OProgramu();

                break;

            // Items not handled here go to the superclass, and its return value is passed on.
            default: tVratitBool = super.onOptionsItemSelected(item);
                break;
        }
        return tVratitBool;
    }

    /**
     * Ukonci aplikaci
     */
    void Exit() {
        // This ends the whole process with status 0, not just this activity.
        System.exit(0);
    }

    /**
     * Toast s informacemi o programu
     */
    void OProgramu() {
        Toast.makeText(this, getString(R.string.oProgramu), Toast.LENGTH_LONG).show();
    }

    /**
     * Skryje vysledek a vrati zobrazeni vstupu
     */
    public void Schovat(View v) {
        // Passing false brings pane1 back and hides btnHide.
        Skryt(false);
    }

    /**
     * Spocita vysledkz
     */
    public void Spocitat(View v) {
        // Pro tisk dvou desetinneho mista
        DecimalFormat twoDForm = new DecimalFormat("0.00");

        // Nacteni textovych poli
        EditText tETOhnisko = findViewById(R.id.etOhnisko);
        EditText tETClona = findViewById(R.id.etClona);
        EditText tETZaostreno = findViewById(R.id.etZaostreno);
        EditText tETRozptyl = findViewById(R.id.etRozptyl);

        // Hodnoty polozek
        double tOhnisko = cCislo.TextToDouble(tETOhnisko.getText().toString());
        // TextToDouble returns 0 for empty or unparsable text, so any missing field fails the zero
        // check and only the toast is shown. Negative values still pass the check.
        double tClona = cCislo.TextToDouble(tETClona.getText().toString());
        double tZaostreno = cCislo.TextToDouble(tETZaostreno.getText().toString()); // Ve VM
        double tRozptyl = cCislo.TextToDouble(tETRozptyl.getText().toString());

        // Kontrola naplneni
        if ((tOhnisko != 0) && (tClona != 0) && (tZaostreno != 0) && (tRozptyl != 0)) {
            // Vypocet hyperfokalni vsdalenosti
            mHyperfokal = ((tOhnisko * tOhnisko) / (tClona * tRozptyl)) + tOhnisko;
            // Vypocet hyperfokalni vsdalenosti ve VM
            mHyperfokalVM = mHyperfokal / 1000;
            // Vypocet nejblizsi zaostrene vsdalenosti
            // Z=ZH*VZ/ZH+VZ-2VO
            mPredniHranice = (mHyperfokalVM - tOhnisko / 1000) * tZaostreno / (mHyperfokalVM + tZaostreno - 2 * (tOhnisko / 1000));

            // Vypocet nejvzdalenejsi zaostrene vsdalenosti
            // Z=ZH*VZ/ZH-VZ
            mZadniHranice = (mHyperfokalVM - tOhnisko / 1000) * tZaostreno / (mHyperfokalVM - tZaostreno);

            // Kontrola nekonecna u VS
            if (mZadniHranice > 0) {
                // Example: focal length 50, aperture 8, spread 0.03 and focus 5 give mHyperfokal
                // 10466.67 and mHyperfokalVM 10.4667. The near limit is 10.4167*5/15.3667 = 3.39,
                // and the far limit is 52.08/5.4667 = 9.53, printed with two decimals.
                mZadniHraniceVysledek = twoDForm.format(mZadniHranice);
            } else {
                // When the focus is beyond mHyperfokalVM, the far denominator turns negative, so
                // the far result is negative and the infinity text is shown instead.
                mZadniHraniceVysledek = getString(R.string.nekonecno);
            }

            // This is only reached after all three result fields have been set, because
            // ZobrazVysledek reads them.
            ZobrazVysledek();

        } else { // Vypise udaj o nevyplneni hodnot
            Toast.makeText(this, getString(R.string.vyplneniUdaju), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Po dokonceni vypoctu vypise vysledky
     */
    public void ZobrazVysledek() {
        // Pro tisk dvou desetinneho mista
        DecimalFormat twoDForm = new DecimalFormat("0.00");

        // Nacteni textovych poli
        TextView tTVPredniHranice = findViewById(R.id.tvVyslPredniHraniceN);
        TextView tTVZadniHranice = findViewById(R.id.tvVyslZadniHraniceN);
        TextView tTVhyperfokalVsdal = findViewById(R.id.tvVyslHyperfokalniVzdalenostN);

        // Tisk hodnoty
        tTVPredniHranice.setText(" " + twoDForm.format(mPredniHranice));
        // The far limit is printed as stored, because it may be the infinity text rather than a
        // number.
        tTVZadniHranice.setText(" " + mZadniHraniceVysledek);
        tTVhyperfokalVsdal.setText(" " + twoDForm.format(mHyperfokalVM));

        // The input pane is hidden only after all three result texts are filled.
        Skryt(true);
    }

    /**
     * Schovavani vstupu a vystupu
     */
    public void Skryt(Boolean aSkryt) {
        // Nacteni tlacitka
        Button tB = findViewById(R.id.btnHide);
        // Defaultni skryti vysledku
        int tZobrazButton = View.GONE, tZobrazPane = View.VISIBLE;
        // Podminka zobrazeni
        if(aSkryt) {
            // With true, pane1 becomes GONE, so it gives up its layout space, and btnHide becomes
            // visible.
            tZobrazButton = View.VISIBLE;
            tZobrazPane = View.GONE;
        }

        findViewById(R.id.pane1).setVisibility(tZobrazPane);
        tB.setVisibility(tZobrazButton);
    }



    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the view action is reported to it.
        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://net.telrara.camerasharpnesssetting/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://net.telrara.camerasharpnesssetting/http/host/path")
        );
        // The action is ended before disconnecting, mirroring onStart, so the client is still
        // connected when the end is reported.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }
}
