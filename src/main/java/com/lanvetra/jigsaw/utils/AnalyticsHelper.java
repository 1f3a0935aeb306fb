/*
 * Sends screen views and events to the tracker held by MainApplication. Every method does nothing
 * when a required argument is null or the application context is not a MainApplication, so callers
 * can pass any context.
 */
package com.lanvetra.jigsaw.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lanvetra.jigsaw.MainApplication;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import timber.log.Timber;

public class AnalyticsHelper {

    private static Tracker getTracker(Context context) {
        // Returns null unless given the MainApplication instance. The public methods pass
        // getApplicationContext so that an activity context also reaches it.
        if(context == null || !(context instanceof MainApplication)) return null;
        return ((MainApplication) context).getDefaultTracker();
    }

    public static void sendEventAction(Context context, String category, String action) {
        if(context == null || category == null || action == null) return;
        Tracker tracker = getTracker(context.getApplicationContext());

        if (tracker != null) {
            tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
        }
    }

    /**
     * Unlike category and action, the label is not checked and goes to the builder as given.
     */
    public static void sendEventAction(Context context, String category, String action, String requiredLabel) {
        if(context == null || category == null || action == null) return;
        Tracker tracker = getTracker(context.getApplicationContext());

        if (tracker != null) {
            tracker.send(new HitBuilders.EventBuilder().setCategory(category).setLabel(requiredLabel).setAction(action).build());
        }
    }

    public static void sendScreenName(Context context, String screenName) {
        if(context == null || TextUtils.isEmpty(screenName)) return;

        Tracker tracker = getTracker(context.getApplicationContext());

        if (tracker != null) {
            // Logged at error level on every screen push.
            Timber.e("push screen name : %s", screenName);
            // Set on the tracker before sending, so the screen view hit that follows carries this
            // name.
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
