/*
 * Holds the string keys for a notification's title, message, image URL, action and action data.
 */
package com.lanvetra.jigsaw.push_notification;

public class NotificationsKeyConstance {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_IMAGE_URL = "imageUrl";
    public static final String KEY_ACTION = "action";
    public static final String KEY_ACTION_DATA = "actionData";
}
