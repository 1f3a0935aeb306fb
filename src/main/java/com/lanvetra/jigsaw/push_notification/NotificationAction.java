/*
 * Maps action strings to notification actions; find compares exact, case-sensitive keys and
 * returns null for an unknown or null query.
 */
package com.lanvetra.jigsaw.push_notification;

public enum NotificationAction {

    OPEN_APP("OPEN_APP"),
    PLAYSTORE("PLAYSTORE");

    private String actionKey;

    NotificationAction(String actionKey) {
        this.actionKey = actionKey;
    }

    public static NotificationAction find(String query) {
        for (NotificationAction c : NotificationAction.values()) {
            if (c.actionKey.equals(query)) {
                return c;
            }
        }

        return null;
    }
}
