/*
 * Part of the DBFlow stand-in (com.raizlabs.android.dbflow): a column of a table.
 */
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The quoted column name, as it stands in SQL. */
    String getQuery();
}
