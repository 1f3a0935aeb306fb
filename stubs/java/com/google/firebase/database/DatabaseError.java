/*
 * Part of the Firebase Realtime Database stand-in (com.google.firebase.database): the stand-in
 * refuses no read, so it never makes one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
