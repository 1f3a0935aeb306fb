/*
 * Part of the DBFlow stand-in (com.raizlabs.android.dbflow): the app's SQLite database file.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashSet;
import java.util.Set;

public class DatabaseDefinition {
    private final Context context;
    private final String name;
    private final Set<String> createdTables = new HashSet<>();
    private SQLiteOpenHelper helper;

    DatabaseDefinition(Context context, String name) {
        this.context = context;
        this.name = name;
        helper = newHelper();
    }

    /**
     * Fixed version 1 with empty callbacks: tables come from createTableIfNeeded on first use,
     * where DBFlow creates every table in onCreate and runs migrations on upgrade.
     */
    private SQLiteOpenHelper newHelper() {
        return new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        return new DatabaseWrapper(helper.getWritableDatabase());
    }

    synchronized void createTableIfNeeded(ModelAdapter<?> adapter) {
        if (createdTables.add(adapter.getTableName())) {
            getWritableDatabase().execSQL(adapter.getCreationQuery());
        }
    }

    /** Deletes the database file with every table in it; tables come back empty on next use. */
    public synchronized void reset() {
        helper.close();
        context.deleteDatabase(name);
        createdTables.clear();
        helper = newHelper();
    }
}
