// Stand-in for DBFlow 4's Where: conditions, GROUP BY and ORDER BY, then run on the table's database.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Where<T> {

    private final Class<T> table;
    private final String head;
    private final List<Object> headArgs;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<NameAlias> groupBy = new ArrayList<>();
    private final List<OrderBy> orderBy = new ArrayList<>();

    Where(Class<T> table, String head, List<Object> headArgs) {
        this.table = table;
        this.head = head;
        this.headArgs = headArgs;
    }

    Where<T> and(SQLOperator... more) {
        conditions.addAll(Arrays.asList(more));
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(new OrderBy(property.getCursorKey(), ascending));
        return this;
    }

    public Where<T> orderBy(OrderBy order) {
        orderBy.add(order);
        return this;
    }

    public Where<T> groupBy(NameAlias... aliases) {
        groupBy.addAll(Arrays.asList(aliases));
        return this;
    }

    /**
     * Always WHERE, GROUP BY, ORDER BY, whatever order the calls came in.
     */
    private String build(List<Object> args) {
        args.addAll(headArgs);
        StringBuilder query = new StringBuilder(head);
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(query, args);
        }
        for (int i = 0; i < groupBy.size(); i++) {
            query.append(i == 0 ? " GROUP BY " : ",").append(groupBy.get(i).getQuery());
        }
        for (int i = 0; i < orderBy.size(); i++) {
            query.append(i == 0 ? " ORDER BY " : ",").append(orderBy.get(i).getQuery());
        }
        return query.toString();
    }

    /**
     * Values reach SQLite as bound parameters here, while DBFlow 4 writes them into the SQL text
     * as escaped literals and passes no arguments.
     */
    private FlowCursor query(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = build(args);
        return wrapper.rawQuery(sql, args);
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getInstanceAdapter(table);
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = query(FlowManager.getWritableDatabaseForTable(table))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        }
        return list;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper)) {
            return cursor.moveToFirst() && (!head.startsWith("SELECT COUNT") || cursor.getLong(0) > 0);
        }
    }

    public void execute() {
        List<Object> args = new ArrayList<>();
        String sql = build(args);
        FlowManager.getWritableDatabaseForTable(table).execSQL(sql, args);
    }
}
