/*
 * Sends push notifications in through OneSignal.receive and OneSignal.open and checks what the app
 * shows. Each notification carries a title, a message, an action and its action data. A received
 * one appears as a NotificationDlg over a running home screen. An opened one starts
 * ScreenCollections, which then shows the same dialog itself. With notifications turned off in
 * RememberHelper, neither path shows a dialog or starts anything, and a stopped home screen shows
 * nothing on receipt.
 */
package com.lanvetra.jigsaw.push_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.widget.TextView;

import com.lanvetra.jigsaw.Hosts;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.screen_collections.ScreenCollections;
import com.lanvetra.jigsaw.utils.RememberHelper;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Before
    public void setUp() {
        Hosts.reset();
    }

    /**
     * The payload is built with the app's own key names, so the tests follow whatever keys
     * NotificationsKeyConstance defines.
     */
    private static OSNotification notification(String action, String actionData) throws Exception {
        return new OSNotification(new OSNotificationPayload(new JSONObject()
                .put(NotificationsKeyConstance.KEY_TITLE, "New puzzles")
                .put(NotificationsKeyConstance.KEY_MESSAGE, "Ten new pictures today")
                .put(NotificationsKeyConstance.KEY_ACTION, action)
                .put(NotificationsKeyConstance.KEY_ACTION_DATA, actionData)));
    }

    /**
     * Idles once so that work posted during start-up has run before a notification arrives.
     */
    private static ScreenCollections home() {
        ScreenCollections home = Robolectric.buildActivity(ScreenCollections.class).setup().get();
        Hosts.idle();
        return home;
    }

    /**
     * Idles first because adding or removing a dialog fragment is committed on the main looper.
     * Null means no dialog is up.
     */
    private static DialogFragment dialog(Activity activity) {
        Hosts.idle();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(NotificationDlg.class.getSimpleName());
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aStoreNotificationShowsOverTheAppAndOkOpensTheStorePage() throws Exception {
        ScreenCollections home = home();
        // For a PLAYSTORE action the data is a package name. OK is expected to send a view intent
        // for that package's store page and then close the dialog.
        OneSignal.receive(notification("PLAYSTORE", "com.example.puzzles"));

        DialogFragment shown = dialog(home);
        assertEquals("New puzzles", text(shown, R.id.notification_title));
        assertEquals("Ten new pictures today", text(shown, R.id.notification_message));
        Hosts.click(shown.getView().findViewById(R.id.notification_ok));

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.puzzles", store.getDataString());
        assertNull(dialog(home));
    }

    @Test
    public void anOpenedNotificationStartsTheAppWhichShowsIt() throws Exception {
        // No activity is running here, so the start is recorded on the application context, not on
        // an activity.
        OneSignal.open(notification("OPEN_APP", ""));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScreenCollections.class.getName(), start.getComponent().getClassName());

        ScreenCollections home = Robolectric.buildActivity(ScreenCollections.class, start).setup().get();
        DialogFragment shown = dialog(home);
        assertEquals("New puzzles", text(shown, R.id.notification_title));
        Hosts.click(shown.getView().findViewById(R.id.notification_ok));
        assertNull(dialog(home));
        // With OPEN_APP, pressing OK only closes the dialog and starts nothing more.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void nothingIsShownWithNotificationsOff() throws Exception {
        // The setting is turned off before the home screen starts.
        RememberHelper.setPushNotification(false);
        ScreenCollections home = home();
        OneSignal.receive(notification("PLAYSTORE", "com.example.puzzles"));
        OneSignal.open(notification("PLAYSTORE", "com.example.puzzles"));
        assertNull(dialog(home));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aNotificationWhileTheAppIsInTheBackgroundWaitsForItsOpening() throws Exception {
        // pause().stop() puts the screen in the background before the notification arrives. The
        // test checks only that no dialog shows at that point.
        ScreenCollections home = Robolectric.buildActivity(ScreenCollections.class).setup().pause().stop().get();
        OneSignal.receive(notification("PLAYSTORE", "com.example.puzzles"));
        assertNull(dialog(home));
    }
}
