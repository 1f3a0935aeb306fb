/*
 * Part of the Firebase Realtime Database stand-in (com.google.firebase.database): a path in the
 * data server's JSON tree. Reads answer on the main thread, as the real client's do.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class DatabaseReference {
    private final DatabaseReference parent;
    private final String key;

    DatabaseReference(DatabaseReference parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public DatabaseReference child(String pathString) {
        DatabaseReference reference = this;
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                reference = new DatabaseReference(reference, segment);
            }
        }
        return reference;
    }

    /** The stand-in reads the server on each request, so there is no local copy to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement tree = FirebaseDatabase.readTree();
        if (tree == null) {
            return;
        }
        final DataSnapshot snapshot = new DataSnapshot(key, valueIn(tree));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private JsonElement valueIn(JsonElement tree) {
        JsonElement container = parent == null ? tree : parent.valueIn(tree);
        if (key == null || container == null) {
            return container;
        }
        if (container.isJsonObject()) {
            return container.getAsJsonObject().get(key);
        }
        if (container.isJsonArray() && key.matches("\\d+")) {
            JsonArray array = container.getAsJsonArray();
            int index = Integer.parseInt(key);
            return index < array.size() ? array.get(index) : null;
        }
        return null;
    }
}
