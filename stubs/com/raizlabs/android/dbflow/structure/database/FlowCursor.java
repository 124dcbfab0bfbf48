// Stand-in for DBFlow 4's FlowCursor: a Cursor with by-name reads that default when a column is missing or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int present(String column) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public int getIntOrDefault(String column) {
        int index = present(column);
        return index == -1 ? 0 : getInt(index);
    }

    public long getLongOrDefault(String column) {
        int index = present(column);
        return index == -1 ? 0L : getLong(index);
    }

    public double getDoubleOrDefault(String column) {
        int index = present(column);
        return index == -1 ? 0.0 : getDouble(index);
    }

    public String getStringOrDefault(String column) {
        int index = present(column);
        return index == -1 ? null : getString(index);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
