/*
 * Part of the DBFlow stand-in (com.raizlabs.android.dbflow).
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Wraps a column name in backticks unless it already is. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name + "`";
        }
        return name;
    }
}
