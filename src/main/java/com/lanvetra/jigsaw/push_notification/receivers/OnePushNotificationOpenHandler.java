/*
 * Runs when a notification is tapped. If the stored setting has notifications off, it returns and
 * does nothing. Otherwise it starts the home screen with the notification's data attached, and
 * BasePushNotificationActivity shows that data when the home screen resumes.
 */
package com.lanvetra.jigsaw.push_notification.receivers;

import android.content.Context;
import android.content.Intent;

import com.lanvetra.jigsaw.push_notification.bases.BasePushNotificationActivity;
import com.lanvetra.jigsaw.push_notification.objs.NotificationData;
import com.lanvetra.jigsaw.screen_collections.ScreenCollections;
import com.lanvetra.jigsaw.utils.RememberHelper;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

/**
 * A tapped notification starts the app on its home screen, which shows the notification, when
 * the user has notifications on.
 */
public class OnePushNotificationOpenHandler implements OneSignal.NotificationOpenedHandler {
    private final Context context;

    public OnePushNotificationOpenHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        if (!RememberHelper.isPushNotification()) {
            return;
        }
        Intent intent = new Intent(context, ScreenCollections.class);
        // NEW_TASK is needed because this context is not necessarily an activity. CLEAR_TOP closes
        // any screens sitting above a running home screen in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(BasePushNotificationActivity.EXTRA_NOTIFICATION,
                new NotificationData(result.notification.payload.additionalData));
        context.startActivity(intent);
    }
}
