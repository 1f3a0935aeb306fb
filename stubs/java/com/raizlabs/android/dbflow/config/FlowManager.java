/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), which no served registry has: a small ORM
 * over android.database.sqlite for what the app calls. The app has one database; each model's
 * adapter is the class named after it with "_Table" added (WIP -> WIP_Table), and its table is
 * created the first time it is used.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {
    public static final String DATABASE_NAME = "AppDatabase.db";
    private static DatabaseDefinition database;
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    public static synchronized void init(Context context) {
        database = new DatabaseDefinition(context.getApplicationContext(), DATABASE_NAME);
        adapters.clear();
    }

    /** Every model lives in the app's one database, whichever database class is named. */
    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        if (database == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            try {
                adapter = (ModelAdapter<T>) Class.forName(modelClass.getName() + "_Table")
                        .getConstructor(DatabaseDefinition.class)
                        .newInstance(getDatabase(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No adapter for " + modelClass.getName(), e);
            }
            adapters.put(modelClass, adapter);
        }
        getDatabase(null).createTableIfNeeded(adapter);
        return adapter;
    }
}
