/*
 * Part of the DBFlow stand-in (com.raizlabs.android.dbflow): column = value.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator implements SQLOperator {
    private final String column;
    private final Object value;

    public Operator(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> arguments) {
        if (value == null) {
            query.append(column).append(" IS NULL");
        } else {
            // Binds the value; DBFlow writes it into the SQL as an escaped literal.
            query.append(column).append("=?");
            arguments.add(value);
        }
    }
}
