/*
 * Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads), not served by any
 * registry here: it never loads, so it is never shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** There is no ad server to ask for this unit. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest adRequest) {
        AdLoader.failLater(adListener);
    }

    public void show() {
    }
}
