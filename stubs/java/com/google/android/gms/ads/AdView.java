/*
 * Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads), not served by any
 * registry here: an empty view whose loads fail to its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** No ad is ever shown, so the size does not matter. */
    public void setAdSize(AdSize adSize) {
    }

    /** There is no ad server to ask for this unit. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdLoader.failLater(adListener);
    }
}
