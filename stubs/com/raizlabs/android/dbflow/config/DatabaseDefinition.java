// Stand-in for DBFlow 4's DatabaseDefinition: one SQLite database on Android's SQLiteOpenHelper.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<Migration>> migrations = new TreeMap<>();
    private SQLiteOpenHelper helper;

    protected <T> void addModelAdapter(ModelAdapter<T> adapter, DatabaseHolder holder) {
        holder.databaseForTable.put(adapter.getModelClass(), this);
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract int getDatabaseVersion();

    public abstract String getDatabaseName();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean isInMemory();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    @SuppressWarnings("unchecked")
    <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    /**
     * Opens the database file for this context, closing the one opened for an earlier context.
     */
    synchronized void open(Context context) {
        if (helper != null) {
            helper.close();
        }
        // The helper ignores isForeignKeysSupported, backupEnabled and
        // areConsistencyChecksEnabled, unlike DBFlow's own helper, which turns on foreign keys
        // when they are supported and runs integrity checks and backups when these are enabled.
        helper = new SQLiteOpenHelper(context, isInMemory() ? null : getDatabaseName() + ".db", null, getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(new DatabaseWrapper(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseWrapper wrapper = new DatabaseWrapper(db);
                createTables(wrapper);
                // Only migrations added in code through addMigration run here; DBFlow also runs
                // the SQL migration files that the app keeps in its assets for each version.
                for (Map.Entry<Integer, List<Migration>> entry : migrations.entrySet()) {
                    if (entry.getKey() > oldVersion && entry.getKey() <= newVersion) {
                        for (Migration migration : entry.getValue()) {
                            migration.onPreMigrate();
                            migration.migrate(wrapper);
                            migration.onPostMigrate();
                        }
                    }
                }
            }
        };
    }

    private void createTables(DatabaseWrapper wrapper) {
        for (ModelAdapter adapter : modelAdapters.values()) {
            wrapper.execSQL(adapter.getCreationQuery());
        }
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (helper == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return new DatabaseWrapper(helper.getWritableDatabase());
    }
}
