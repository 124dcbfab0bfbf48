// Stand-in for DBFlow 4's Operator: column, operation and value; the value is bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final String operation;
    private final Object value;
    private final TypeConverter converter;

    public Operator(String columnName, String operation, Object value, TypeConverter converter) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
        this.converter = converter;
    }

    /**
     * A null value is written as NULL; others are bound as Long, Double or String.
     */
    @SuppressWarnings("unchecked")
    protected void appendValue(Object value, StringBuilder query, List<Object> args) {
        Object dbValue = converter != null && value != null ? converter.getDBValue(value) : value;
        if (dbValue == null) {
            query.append("NULL");
            return;
        }
        if (dbValue instanceof Boolean) {
            dbValue = (Boolean) dbValue ? 1L : 0L;
        } else if (dbValue instanceof Float || dbValue instanceof Double) {
            dbValue = ((Number) dbValue).doubleValue();
        } else if (dbValue instanceof Number) {
            dbValue = ((Number) dbValue).longValue();
        } else {
            dbValue = dbValue.toString();
        }
        // The value is bound as a ? argument in this stub, whereas DBFlow writes the escaped value
        // straight into the SQL text.
        query.append('?');
        args.add(dbValue);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(columnName).append(operation);
        appendValue(value, query, args);
    }

    public static class Between<T> extends Operator<T> {

        private T second;

        public Between(String columnName, T first, TypeConverter converter) {
            super(columnName, " BETWEEN ", first, converter);
        }

        public Between<T> and(T second) {
            this.second = second;
            return this;
        }

        @Override
        public void appendConditionToQuery(StringBuilder query, List<Object> args) {
            super.appendConditionToQuery(query, args);
            query.append(" AND ");
            appendValue(second, query, args);
        }
    }
}
