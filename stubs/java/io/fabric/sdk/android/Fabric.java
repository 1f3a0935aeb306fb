/*
 * Stand-in for Fabric (io.fabric.sdk.android), not served by any registry here: with() accepts
 * the kits and reports nowhere, so crash reporting is off.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
