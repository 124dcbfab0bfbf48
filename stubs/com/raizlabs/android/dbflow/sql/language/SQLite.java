// Stand-in for DBFlow 4's SQLite: the entry points of the query builder.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    public static Select select(IProperty... properties) {
        return new Select("SELECT *");
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select("SELECT COUNT(*)");
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>(table, "DELETE");
    }
}
