/*
 * Holds the five strings of a push notification's additional data. They are read once in the
 * constructor and never change after that. The class is Serializable so that
 * OnePushNotificationOpenHandler can put it in an intent extra, which BasePushNotificationActivity
 * reads back.
 */
package com.lanvetra.jigsaw.push_notification.objs;

import com.lanvetra.jigsaw.push_notification.NotificationsKeyConstance;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a push notification asks the app to show, read from its additional data. A missing key
 * reads as an empty string.
 */
public class NotificationData implements Serializable {

    private final String mTitle;
    private final String mMessage;
    private final String mImageUrl;
    private final String mAction;
    private final String mActionData;

    public NotificationData(JSONObject additionalData) {
        // A null payload becomes an empty object, so each key below is simply missing and every
        // field still ends up as a string.
        JSONObject data = additionalData == null ? new JSONObject() : additionalData;
        // optString returns an empty string for a missing key and the text form for a non-string
        // value, so no getter returns null.
        mTitle = data.optString(NotificationsKeyConstance.KEY_TITLE);
        mMessage = data.optString(NotificationsKeyConstance.KEY_MESSAGE);
        mImageUrl = data.optString(NotificationsKeyConstance.KEY_IMAGE_URL);
        mAction = data.optString(NotificationsKeyConstance.KEY_ACTION);
        mActionData = data.optString(NotificationsKeyConstance.KEY_ACTION_DATA);
    }

    public String getMTitle() {
        return mTitle;
    }

    public String getMMessage() {
        return mMessage;
    }

    public String getMImageUrl() {
        return mImageUrl;
    }

    public String getMAction() {
        return mAction;
    }

    public String getMActionData() {
        return mActionData;
    }
}
