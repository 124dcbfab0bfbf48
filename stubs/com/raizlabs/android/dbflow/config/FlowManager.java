// Stand-in for DBFlow 4's FlowManager: loads the generated database holder and opens its databases.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.LinkedHashSet;

public class FlowManager {

    private static DatabaseHolder holder;
    private static Context context;

    /**
     * Each call with a new context (a new process, or a new test application) reopens the
     * databases for it.
     */
    public static synchronized void init(Context newContext) {
        if (holder == null) {
            try {
                holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No GeneratedDatabaseHolder", e);
            }
        }
        if (newContext != context) {
            context = newContext;
            for (DatabaseDefinition database : new LinkedHashSet<>(holder.databaseForTable.values())) {
                database.open(newContext);
            }
        }
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        // This stub throws IllegalStateException, whereas DBFlow throws its own
        // InvalidDBConfiguration exception for a class that is not registered with any database.
        if (holder == null || holder.databaseForTable.get(table) == null) {
            throw new IllegalStateException("No database for " + table + "; call FlowManager.init first");
        }
        return holder.databaseForTable.get(table);
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }
}
