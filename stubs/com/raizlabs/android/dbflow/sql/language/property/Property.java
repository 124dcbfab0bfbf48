// Stand-in for DBFlow 4's Property: a typed column that builds conditions and assignments.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    protected final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getCursorKey() {
        return columnName;
    }

    protected TypeConverter getConverter() {
        return null;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(columnName, "=", value, getConverter());
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> notEq(T value) {
        return new Operator<>(columnName, "!=", value, getConverter());
    }

    public Operator.Between<T> between(T value) {
        return new Operator.Between<>(columnName, value, getConverter());
    }
}
