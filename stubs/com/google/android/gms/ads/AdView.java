// Stand-in for Google Play services (ads): a plain banner view that keeps the request it loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;

    public AdView(Context aContext, AttributeSet aAttrs) {
        super(aContext, aAttrs);
    }

    /**
     * Only stores it; nothing is fetched.
     */
    public void loadAd(AdRequest aRequest) {
        request = aRequest;
    }
}
