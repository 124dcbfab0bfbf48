/*
 * Builds the database definition from AppDataBase's constants: the constructor registers the
 * version-2 migration for the category table and one model adapter for each of the six tables. The
 * overrides report the name and version and turn off foreign keys, in-memory storage, backup and
 * consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.fensazo.jizhangquannengwang.app.AppDataBase;
import com.fensazo.jizhangquannengwang.app.CategoryMigration;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean_Table;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA_Table;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA_Table;

/**
 * The AppDataBase definition in DBFlow's generated form: its six tables and the version 2
 * migration.
 */
public final class AppDataBaseBooKKeeping_Database extends DatabaseDefinition {
    public AppDataBaseBooKKeeping_Database(DatabaseHolder holder) {
        // Registered under version 2, so it is applied when an existing database older than that
        // is opened at a version of 2 or higher.
        addMigration(2, new CategoryMigration(CategoryBeanEA.class));
        // These adapters get the holder as well as this definition; the category and exchange-rate
        // adapters below get only the definition.
        addModelAdapter(new AssetStewardBeanEA_Table(holder, this), holder);
        addModelAdapter(new BookBeanEA_Table(holder, this), holder);
        addModelAdapter(new CategoryBeanEA_Table(this), holder);
        addModelAdapter(new ExchangeRateInformationBean_Table(this), holder);
        addModelAdapter(new WritePenBeanEA_Table(holder, this), holder);
        addModelAdapter(new InvoiceAssistantBeanEA_Table(holder, this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return AppDataBase.class;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        // False means the tables' relations are not enforced by SQLite foreign-key constraints.
        return false;
    }

    @Override
    public final boolean isInMemory() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final int getDatabaseVersion() {
        // Raising AppDataBase.VERSION is what makes DBFlow run migrations registered at the newer
        // versions.
        return AppDataBase.VERSION;
    }

    @Override
    public final String getDatabaseName() {
        return AppDataBase.NAME;
    }
}
