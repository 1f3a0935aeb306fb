/*
 * Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads), not served by any
 * registry here: the banner size the app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width of the screen; the height follows the device. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
