/*
 * Part of the DBFlow stand-in (com.raizlabs.android.dbflow): a query on one model's table.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;

public class From<T> {
    enum Kind {
        SELECT, COUNT, DELETE
    }

    final Kind kind;
    final ModelAdapter<T> adapter;

    From(Kind kind, Class<T> table) {
        this.kind = kind;
        this.adapter = FlowManager.getModelAdapter(table);
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public List<T> queryList() {
        return where().queryList();
    }

    /** SELECT, SELECT COUNT or DELETE, waiting for its table. */
    public static class Start {
        private final Kind kind;

        Start(Kind kind) {
            this.kind = kind;
        }

        public <T> From<T> from(Class<T> table) {
            return new From<>(kind, table);
        }
    }
}
