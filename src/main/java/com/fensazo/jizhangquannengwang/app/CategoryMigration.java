/*
 * Alters the table of CategoryBeanEA during a database upgrade by adding one integer column and
 * two text columns to it.
 */
package com.fensazo.jizhangquannengwang.app;

import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class CategoryMigration extends AlterTableMigration<CategoryBeanEA> {
    /**
     * Creates a new migration that alters a table
     */
    public CategoryMigration(Class<CategoryBeanEA> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Each addColumn queues an ALTER TABLE ADD COLUMN for this table.
        addColumn(SQLiteType.INTEGER, "category_sort");
        addColumn(SQLiteType.TEXT, "category_customize");
        addColumn(SQLiteType.TEXT, "category_avatar");
    }
}
