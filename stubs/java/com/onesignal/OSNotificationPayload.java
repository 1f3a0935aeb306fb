/*
 * Part of the OneSignal stand-in (com.onesignal): the key-value data the sender added to a
 * notification.
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;

    public OSNotificationPayload(JSONObject additionalData) {
        this.additionalData = additionalData;
    }
}
