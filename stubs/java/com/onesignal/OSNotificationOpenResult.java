/*
 * Part of the OneSignal stand-in (com.onesignal): the notification that the user opened.
 */
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;

    OSNotificationOpenResult(OSNotification notification) {
        this.notification = notification;
    }
}
