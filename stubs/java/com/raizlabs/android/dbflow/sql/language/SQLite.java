/*
 * Part of the DBFlow stand-in (com.raizlabs.android.dbflow): where queries start.
 */
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    public static From.Start select() {
        return new From.Start(From.Kind.SELECT);
    }

    public static From.Start selectCountOf() {
        return new From.Start(From.Kind.COUNT);
    }

    public static From.Start delete() {
        return new From.Start(From.Kind.DELETE);
    }
}
