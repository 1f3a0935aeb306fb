/*
 * Stand-in for the Crashlytics kit (com.crashlytics.android), not served by any registry here:
 * it reports no crashes.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
