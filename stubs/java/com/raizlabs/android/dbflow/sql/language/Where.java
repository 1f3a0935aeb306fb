/*
 * Part of the DBFlow stand-in (com.raizlabs.android.dbflow): a query with its conditions, run
 * with every value bound as a parameter.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public List<T> queryList() {
        List<Object> arguments = new ArrayList<>();
        String sql = toSql(arguments);
        String[] selectionArgs = new String[arguments.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            Object value = arguments.get(i);
            selectionArgs[i] = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value.toString();
        }
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = from.adapter.getDatabase().rawQuery(sql, selectionArgs)) {
            while (cursor.moveToNext()) {
                T model = from.adapter.newInstance();
                from.adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /** The first matching model, or null. */
    public T querySingle() {
        // Reads every matching row and keeps the first, where DBFlow's Where adds LIMIT 1 before
        // querying.
        List<T> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    /** Runs a DELETE. */
    public void query() {
        DatabaseStatement statement = compile(from.adapter.getDatabase());
        statement.executeUpdateDelete();
        statement.close();
    }

    /** Whether a SELECT COUNT finds any row. */
    public boolean hasData(DatabaseWrapper database) {
        DatabaseStatement statement = compile(database);
        long count = statement.simpleQueryForLong();
        statement.close();
        return count > 0;
    }

    private DatabaseStatement compile(DatabaseWrapper database) {
        List<Object> arguments = new ArrayList<>();
        DatabaseStatement statement = database.compileStatement(toSql(arguments));
        for (int i = 0; i < arguments.size(); i++) {
            statement.bindValue(i + 1, arguments.get(i));
        }
        return statement;
    }

    /**
     * Writes only the statement kind, table and conditions; DBFlow's Where can also add GROUP BY,
     * ORDER BY, LIMIT and OFFSET, which this stub lacks.
     */
    private String toSql(List<Object> arguments) {
        StringBuilder sql = new StringBuilder();
        switch (from.kind) {
            case COUNT:
                sql.append("SELECT COUNT(*) FROM ");
                break;
            case DELETE:
                sql.append("DELETE FROM ");
                break;
            default:
                sql.append("SELECT * FROM ");
                break;
        }
        sql.append(from.adapter.getTableName());
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, arguments);
        }
        return sql.toString();
    }
}
