/*
 * Persists settings and cached data as key-value pairs through the Remember store. Simple values
 * go in directly, and each getter supplies a default when its key is unset. Lists and maps are
 * stored as Gson JSON strings and read back with TypeToken types, so their element types are
 * restored. An unset or empty JSON value reads back as null, not as an empty collection.
 */
package com.lanvetra.jigsaw.utils;

import android.text.TextUtils;

import com.lanvetra.jigsaw.models.Collection;
import com.lanvetra.jigsaw.models.Puzzle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tumblr.remember.Remember;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RememberHelper {
    /**
     * Key for the data version. The other keys are string literals inside their methods.
     */
    private static String dataVersionKey = "KEY_DATA_VERSION";

    public static void setDataVersion(int dataVersion) {
        Remember.putInt(dataVersionKey, dataVersion);
    }

    public static int getDataVersion() {
        // -1 until a version has been stored.
        return Remember.getInt(dataVersionKey, -1);
    }

    public static void setInstalledApps(HashMap<String, Boolean> installedApps) {
        // A null or empty map is ignored, so any map saved earlier is kept.
        if(installedApps == null || installedApps.isEmpty()) return;

        Gson gson = new Gson();
        String json = gson.toJson(installedApps);

        Remember.putString("KEY_INSTALLED_APP", json);
    }

    public static HashMap<String, Boolean> getInstalledApps() {
        String json = Remember.getString("KEY_INSTALLED_APP", null);

        if(TextUtils.isEmpty(json))
            return null;
        else {
            Gson gson = new Gson();
            // Parsed with the raw HashMap type, so Gson picks the value types from the JSON
            // itself; true and false become Boolean.
            return gson.fromJson(json, HashMap.class);
        }
    }

    public static void setMusicEnabled(boolean isMusicEnabled) {
        Remember.putBoolean("KEY_MUSIC", isMusicEnabled);
    }

    public static boolean isMusicEnabled() {
        // Music, push notifications, shown time and organized scatter all default to on, while
        // paid defaults to off.
        return Remember.getBoolean("KEY_MUSIC", true);
    }

    public static int getGameBackground() {
        // 0 until a background has been stored.
        return Remember.getInt("KEY_GAME_BG", 0);
    }

    public static void setGameBackground(int gameBg) {
        Remember.putInt("KEY_GAME_BG", gameBg);
    }

    public static int getLevel() {
        // Defaults to 2, the lowest level that setLevel accepts.
        return Remember.getInt("KEY_LEVEL", 2);
    }

    public static void setLevel(int level) {
        // Values below 2 throw before anything is stored.
        if(level < 2)
            throw new IllegalArgumentException("level must greater 1");

        Remember.putInt("KEY_LEVEL" , level);
    }

    public static boolean isPushNotification() {
        return Remember.getBoolean("KEY_PUSH_NOTIFICATION", true);
    }

    public static void setPushNotification(boolean turnOn) {
        Remember.putBoolean("KEY_PUSH_NOTIFICATION", turnOn);
    }

    public static boolean isShowTime() {
        return Remember.getBoolean("KEY_SHOW_TIME", true);
    }

    public static void setShowTime(boolean turnOn) {
        Remember.putBoolean("KEY_SHOW_TIME", turnOn);
    }

    public static boolean isOrganizedScatter() {
        return Remember.getBoolean("KEY_ORGANIZED_SCATTER", true);
    }

    public static void setOrganizedScatter(boolean turnOn) {
        Remember.putBoolean("KEY_ORGANIZED_SCATTER", turnOn);
    }

    public static boolean isPaid() {
        return Remember.getBoolean("KEY_IS_PAID", false);
    }

    public static void setPaid(boolean isPaid) {
        Remember.putBoolean("KEY_IS_PAID", isPaid);
    }

    public static String getDeviceUuid() {
        // Null until setDeviceId stores one, since both methods use the same key.
        return Remember.getString("KEY_DEVICE_UUID", null);
    }

    public static void setDeviceId(String deviceId) {
        Remember.putString("KEY_DEVICE_UUID", deviceId);
    }

    public static void saveListCollections(List<Collection> collections) {
        // Null is ignored; an empty list is stored as an empty JSON array.
        if(collections == null) return;

        // The anonymous TypeToken subclass keeps the generic element type, so Gson writes and
        // reads Collection objects rather than plain maps.
        Type typeOfCollection = new TypeToken<List<Collection>>() {
        }.getType();

        Gson gson = new Gson();
        String json = gson.toJson(collections, typeOfCollection);

        Remember.putString("KEY_LIST_COLLECTIONS", json);
    }

    public static List<Collection> getListCollections() {
        String json = Remember.getString("KEY_LIST_COLLECTIONS", null);
        Type listType = new TypeToken<List<Collection>>() {}.getType();

        return !TextUtils.isEmpty(json)
            ? new Gson().fromJson(json, listType)
            : null;
    }

    public static void saveListPuzzles(LinkedHashMap<String, Puzzle> puzzles) {
        if(puzzles == null) return;

        Type typeOfPuzzles = new TypeToken<LinkedHashMap<String, Puzzle>>() {
        }.getType();

        Gson gson = new Gson();
        String json = gson.toJson(puzzles, typeOfPuzzles);

        Remember.putString("KEY_LIST_PUZZLES", json);
    }

    public static LinkedHashMap<String, Puzzle> getListPuzzles() {
        String json = Remember.getString("KEY_LIST_PUZZLES", null);
        // The JSON object keeps the map's insertion order, and reading it back as a LinkedHashMap
        // restores that order.
        Type mapType = new TypeToken<LinkedHashMap<String, Puzzle>>() {
        }.getType();

        return !TextUtils.isEmpty(json)
            ? new Gson().fromJson(json, mapType)
            : null;
    }
}
