package com.lanvetra.jigsaw.push_notification.receivers;

import com.lanvetra.jigsaw.MainApplication;
import com.lanvetra.jigsaw.push_notification.bases.BasePushNotificationActivity;
import com.lanvetra.jigsaw.push_notification.objs.NotificationData;
import com.lanvetra.jigsaw.utils.RememberHelper;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * A notification that arrives while the app is in front is shown over the current screen, when
 * the user has notifications on.
 */
public class OnePushNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {
        if (!RememberHelper.isPushNotification() || MainApplication.isInBackground()) {
            return;
        }
        BasePushNotificationActivity.showOnForeground(
                new NotificationData(notification.payload.additionalData));
    }
}
