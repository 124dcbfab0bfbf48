// Stand-in for DBFlow 4's NameAlias: a quoted column name.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {

    private final String name;

    private NameAlias(String name) {
        this.name = QueryBuilder.quoteIfNeeded(name);
    }

    public static NameAlias of(String name) {
        return new NameAlias(name);
    }

    public String getQuery() {
        return name;
    }
}
