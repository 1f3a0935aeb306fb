/*
 * Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), not served by any
 * registry here: the callbacks an ad view or interstitial reports to.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
