// Stand-in for DBFlow 4's From: the table of a select or delete.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;

public class From<T> {

    private final Class<T> table;
    private final String head;

    From(Class<T> table, String head) {
        this.table = table;
        this.head = head;
    }

    private Where<T> start() {
        return new Where<>(table, head + " FROM " + FlowManager.getInstanceAdapter(table).getTableName(), new ArrayList<>());
    }

    public Where<T> where(SQLOperator... conditions) {
        return start().and(conditions);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return start().orderBy(property, ascending);
    }

    public Where<T> orderBy(OrderBy orderBy) {
        return start().orderBy(orderBy);
    }

    public Where<T> groupBy(NameAlias... aliases) {
        return start().groupBy(aliases);
    }
}
