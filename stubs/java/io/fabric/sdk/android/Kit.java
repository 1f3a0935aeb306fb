/*
 * Stand-in for Fabric's Kit base class (io.fabric.sdk.android), not served by any registry here:
 * a kit that Fabric.with takes and does nothing with.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
