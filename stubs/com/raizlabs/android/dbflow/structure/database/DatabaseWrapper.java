// Stand-in for DBFlow 4's DatabaseWrapper: runs SQL on an open SQLiteDatabase, values bound as parameters.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    /**
     * DBFlow's DatabaseWrapper offers only execSQL(String); this overload binds the arguments
     * instead.
     */
    public void execSQL(String sql, List<Object> args) {
        database.execSQL(sql, args.toArray());
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    /**
     * Binds each argument with its own type (Long, Double or String), unlike rawQuery's String[].
     */
    public FlowCursor rawQuery(String sql, final List<Object> args) {
        Cursor cursor = database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < args.size(); i++) {
                Object arg = args.get(i);
                if (arg instanceof Long) {
                    query.bindLong(i + 1, (Long) arg);
                } else if (arg instanceof Double) {
                    query.bindDouble(i + 1, (Double) arg);
                } else {
                    query.bindString(i + 1, arg.toString());
                }
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
        return new FlowCursor(cursor);
    }
}
