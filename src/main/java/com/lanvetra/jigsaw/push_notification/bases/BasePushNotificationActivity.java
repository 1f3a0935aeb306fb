package com.lanvetra.jigsaw.push_notification.bases;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.lanvetra.jigsaw.push_notification.NotificationDlg;
import com.lanvetra.jigsaw.push_notification.objs.NotificationData;

/**
 * Root of every screen. Shows NotificationDlg for a notification handed to the screen in front,
 * or carried in the intent that started a screen (EXTRA_NOTIFICATION).
 */
public abstract class BasePushNotificationActivity extends AppCompatActivity {
    public static final String EXTRA_NOTIFICATION = "notification";
    private static final String TAG_NOTIFICATION = NotificationDlg.class.getSimpleName();
    private static BasePushNotificationActivity foreground;

    /**
     * Shows the notification over the screen in front; with no screen in front nothing is shown.
     */
    public static void showOnForeground(NotificationData data) {
        final BasePushNotificationActivity activity = foreground;
        if (activity != null) {
            activity.runOnUiThread(() -> activity.showNotification(data));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        foreground = this;
        Intent intent = getIntent();
        NotificationData data = (NotificationData) intent.getSerializableExtra(EXTRA_NOTIFICATION);
        if (data != null) {
            // shown once, not again when the screen comes back
            intent.removeExtra(EXTRA_NOTIFICATION);
            showNotification(data);
        }
    }

    @Override
    protected void onPause() {
        if (foreground == this) {
            foreground = null;
        }
        super.onPause();
    }

    private void showNotification(NotificationData data) {
        if (!isFinishing()) {
            NotificationDlg.newInstance(data).show(getFragmentManager(), TAG_NOTIFICATION);
        }
    }
}
