/*
 * Part of the OneSignal stand-in (com.onesignal): a push notification and what it carries.
 */
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;

    public OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
