// Stand-in for DBFlow 4's OrderBy: a column and its direction (descending unless asked otherwise).
package com.raizlabs.android.dbflow.sql.language;

public class OrderBy {

    private final String column;
    private final boolean ascending;

    OrderBy(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    public static OrderBy fromNameAlias(NameAlias alias) {
        return new OrderBy(alias.getQuery(), false);
    }

    String getQuery() {
        return column + (ascending ? " ASC" : " DESC");
    }
}
