/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase.database), not served
 * by any registry here. It stands for the puzzle data server: the database is the JSON tree of
 * the file that the system property "firebase.database.file" names (by default the sample data,
 * stubs/data/puzzles.json). When that file cannot be read the server does not answer, and
 * listeners wait, as the real client does while offline.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {
    public static final String DATA_FILE_PROPERTY = "firebase.database.file";
    private static final String DEFAULT_DATA_FILE = "stubs/data/puzzles.json";
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(null, null);
    }

    /** The whole tree as the server holds it now, or null when the server cannot be reached. */
    static JsonElement readTree() {
        String file = System.getProperty(DATA_FILE_PROPERTY, DEFAULT_DATA_FILE);
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            return null;
        }
    }
}
