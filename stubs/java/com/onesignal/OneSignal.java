/*
 * Stand-in for the OneSignal push SDK (com.onesignal), not served by any registry here. It keeps
 * the options and handlers given at init; a notification handed to it by receive or open (the
 * part the push service plays) goes to the matching handler.
 */
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static Builder settings;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** A notification arrives while the app runs. */
    public static void receive(OSNotification notification) {
        if (settings != null && settings.receivedHandler != null) {
            settings.receivedHandler.notificationReceived(notification);
        }
    }

    /** The user taps a notification. */
    public static void open(OSNotification notification) {
        if (settings != null && settings.openedHandler != null) {
            settings.openedHandler.notificationOpened(new OSNotificationOpenResult(notification));
        }
    }

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static final class Builder {
        private NotificationReceivedHandler receivedHandler;
        private NotificationOpenedHandler openedHandler;

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        /** The stand-in shows nothing itself, whatever the option. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        /** There is no push subscription to end. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            settings = this;
        }
    }
}
