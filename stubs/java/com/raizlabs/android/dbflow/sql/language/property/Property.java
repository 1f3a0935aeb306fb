/*
 * Part of the DBFlow stand-in (com.raizlabs.android.dbflow): a typed column, from which
 * conditions are made.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String columnName;

    /** table is the model the column belongs to; the stand-in needs only the column's name. */
    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator eq(T value) {
        return new Operator(getQuery(), value);
    }

    /** The same condition as eq. */
    public Operator is(T value) {
        return eq(value);
    }
}
