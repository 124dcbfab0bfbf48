/*
 * Maps WritePenBeanEA to the SQLite table `WritePenBeanEA` for DBFlow. Static Property objects
 * name each column for building queries, the bind methods copy model fields into ContentValues or
 * compiled statements, and loadFromCursor copies a row back into a model. wp_id is an
 * auto-increment key: inserts leave it out so SQLite assigns it, updateAutoIncrement then writes
 * it into the model, and update, delete and exists all match on it. The Date column goes through a
 * DateConverter that the constructor takes from the database holder.
 */
package com.fensazo.jizhangquannengwang.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Provides database management and query building for a {@link WritePenBeanEA} object.
 * This class contains a {@link Property} for each column of the table. These properties are used
 * to perform conditional statements. Primary key methods are provided for lookup.
 */
public final class WritePenBeanEA_Table extends ModelAdapter<WritePenBeanEA> {

    /**
     * Each Property names one column. The order used in ALL_COLUMN_PROPERTIES matches the column
     * order of the creation query and the full insert query.
     */
    public static final Property<Integer> wp_id = new Property<Integer>(WritePenBeanEA.class, "wp_id");

    public static final Property<Long> wp_timestamp = new Property<Long>(WritePenBeanEA.class, "wp_timestamp");

    /**
     * This column needs a converter, which is fetched when first asked for. The getter looks up
     * the registered adapter for the model class and returns its DateConverter, so it works only
     * once FlowManager has built this adapter.
     */
    public static final TypeConvertedProperty<Long, java.util.Date> wp_data = new TypeConvertedProperty<>(WritePenBeanEA.class, "wp_data",
            true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((WritePenBeanEA_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
                }
            });

    public static final Property<Double> wp_amount_money = new Property<Double>(WritePenBeanEA.class, "wp_amount_money");

    public static final Property<Integer> wp_type = new Property<Integer>(WritePenBeanEA.class, "wp_type");

    public static final Property<String> wp_user_id = new Property<String>(WritePenBeanEA.class, "wp_user_id");

    public static final Property<String> wp_book_id = new Property<String>(WritePenBeanEA.class, "wp_book_id");

    public static final Property<String> wp_source_use = new Property<String>(WritePenBeanEA.class, "wp_source_use");

    public static final Property<String> wp_saccount_type = new Property<String>(WritePenBeanEA.class, "wp_saccount_type");

    public static final Property<String> wp_remarks = new Property<String>(WritePenBeanEA.class, "wp_remarks");

    public static final Property<Integer> wp_synchronization_status = new Property<Integer>(WritePenBeanEA.class, "wp_synchronization_status");

    public static final Property<Long> user_id = new Property<Long>(WritePenBeanEA.class, "user_id");

    /**
     * Lists all twelve columns in table order. getAllColumnProperties returns this same array
     * instance.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{wp_id,wp_timestamp,wp_data,wp_amount_money,wp_type,wp_user_id,wp_book_id,wp_source_use,wp_saccount_type,wp_remarks,wp_synchronization_status,user_id};

    /**
     * Set once in the constructor. Every bind and load method uses it to turn a Date into a Long
     * and back.
     */
    private final DateConverter global_typeConverterDateConverter;

    public WritePenBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast needs the holder to have registered a DateConverter for Date. Any other
        // converter type would throw ClassCastException here.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(java.util.Date.class);
    }

    @Override
    public final Class<WritePenBeanEA> getModelClass() {
        return WritePenBeanEA.class;
    }

    @Override
    public final WritePenBeanEA newInstance() {
        return new WritePenBeanEA();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Brings the name to backticked form so that both wp_type and `wp_type` reach the case
        // `wp_type` and return the wp_type property.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`wp_id`": {
                return wp_id;
            }
            case "`wp_timestamp`": {
                return wp_timestamp;
            }
            case "`wp_data`": {
                return wp_data;
            }
            case "`wp_amount_money`": {
                return wp_amount_money;
            }
            case "`wp_type`": {
                return wp_type;
            }
            case "`wp_user_id`": {
                return wp_user_id;
            }
            case "`wp_book_id`": {
                return wp_book_id;
            }
            case "`wp_source_use`": {
                return wp_source_use;
            }
            case "`wp_saccount_type`": {
                return wp_saccount_type;
            }
            case "`wp_remarks`": {
                return wp_remarks;
            }
            case "`wp_synchronization_status`": {
                return wp_synchronization_status;
            }
            case "`user_id`": {
                return user_id;
            }
            default: {
                // An unknown column name throws instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(WritePenBeanEA model, Number id) {
        // Receives the id SQLite generated on insert. intValue keeps only the low 32 bits of an id
        // above Integer.MAX_VALUE.
        model.setWp_id(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(WritePenBeanEA model) {
        return model.getWp_id();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // The name is given without backticks, unlike getTableName.
        return "wp_id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ModelSaver<WritePenBeanEA> createSingleModelSaver() {
        // Chooses DBFlow's auto-increment saver, which relies on the id accessors above to let
        // SQLite assign wp_id on insert.
        return new AutoIncrementModelSaver<WritePenBeanEA>();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, WritePenBeanEA model) {
        // wp_id is left out here so SQLite assigns it. bindToContentValues adds it when the key
        // must be included.
        values.put(wp_timestamp.getCursorKey(), model.getWp_timestamp());
        // A null Date is put as NULL instead of being passed to the converter; the same check
        // appears in every bind method.
        values.put(wp_data.getCursorKey(), model.getWp_data() != null ? global_typeConverterDateConverter.getDBValue(model.getWp_data()) : null);
        values.put(wp_amount_money.getCursorKey(), model.getWp_amount_money());
        values.put(wp_type.getCursorKey(), model.getWp_type());
        values.put(wp_user_id.getCursorKey(), model.getWp_user_id());
        values.put(wp_book_id.getCursorKey(), model.getWp_book_id());
        values.put(wp_source_use.getCursorKey(), model.getWp_source_use());
        values.put(wp_saccount_type.getCursorKey(), model.getWp_saccount_type());
        values.put(wp_remarks.getCursorKey(), model.getWp_remarks());
        values.put(wp_synchronization_status.getCursorKey(), model.getWp_synchronization_status());
        values.put(user_id.getCursorKey(), model.getUser_id());
    }

    @Override
    public final void bindToContentValues(ContentValues values, WritePenBeanEA model) {
        values.put(wp_id.getCursorKey(), model.getWp_id());
        // Puts wp_id first, then reuses the eleven insert columns.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement stmt, WritePenBeanEA model, int start) {
        // Positions are shifted by start. With start 0 they fill the eleven placeholders of the
        // insert query. bindToStatement passes 1 after binding wp_id at position 1 for the
        // twelve-placeholder compiled query, so user_id lands at 11 + 0 = 11 or 11 + 1 = 12.
        stmt.bindLong(1 + start, model.getWp_timestamp());
        stmt.bindNumberOrNull(2 + start, model.getWp_data() != null ? global_typeConverterDateConverter.getDBValue(model.getWp_data()) : null);
        stmt.bindDouble(3 + start, model.getWp_amount_money());
        stmt.bindLong(4 + start, model.getWp_type());
        stmt.bindStringOrNull(5 + start, model.getWp_user_id());
        stmt.bindStringOrNull(6 + start, model.getWp_book_id());
        stmt.bindStringOrNull(7 + start, model.getWp_source_use());
        stmt.bindStringOrNull(8 + start, model.getWp_saccount_type());
        stmt.bindStringOrNull(9 + start, model.getWp_remarks());
        stmt.bindLong(10 + start, model.getWp_synchronization_status());
        stmt.bindLong(11 + start, model.getUser_id());
    }

    @Override
    public final void bindToStatement(DatabaseStatement stmt, WritePenBeanEA model) {
        stmt.bindLong(1, model.getWp_id());
        // With start = 1 the remaining columns take positions 2 to 12.
        bindToInsertStatement(stmt, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement stmt, WritePenBeanEA model) {
        // Positions 1 to 12 fill the SET list in column order and position 13 fills WHERE
        // `wp_id`=?. wp_id is therefore bound twice with the same value, and the row keeps its
        // key.
        stmt.bindLong(1, model.getWp_id());
        stmt.bindLong(2, model.getWp_timestamp());
        stmt.bindNumberOrNull(3, model.getWp_data() != null ? global_typeConverterDateConverter.getDBValue(model.getWp_data()) : null);
        stmt.bindDouble(4, model.getWp_amount_money());
        stmt.bindLong(5, model.getWp_type());
        stmt.bindStringOrNull(6, model.getWp_user_id());
        stmt.bindStringOrNull(7, model.getWp_book_id());
        stmt.bindStringOrNull(8, model.getWp_source_use());
        stmt.bindStringOrNull(9, model.getWp_saccount_type());
        stmt.bindStringOrNull(10, model.getWp_remarks());
        stmt.bindLong(11, model.getWp_synchronization_status());
        stmt.bindLong(12, model.getUser_id());
        stmt.bindLong(13, model.getWp_id());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement stmt, WritePenBeanEA model) {
        // The key is the only placeholder of the delete query.
        stmt.bindLong(1, model.getWp_id());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, WritePenBeanEA model) {
        // The OrDefault reads give 0, or null for strings, when a column is absent from the cursor
        // or holds NULL, so a query that selects only some columns still loads.
        model.setWp_id(cursor.getIntOrDefault("wp_id"));
        model.setWp_timestamp(cursor.getLongOrDefault("wp_timestamp"));
        int index_wp_data = cursor.getColumnIndex("wp_data");
        // Reads the long only when the column exists in the cursor and is not NULL. Otherwise the
        // converter is given null, which yields a null Date.
        if (index_wp_data != -1 && !cursor.isNull(index_wp_data)) {
            model.setWp_data(global_typeConverterDateConverter.getModelValue((cursor.getLong(index_wp_data))));
        } else {
            model.setWp_data(global_typeConverterDateConverter.getModelValue(null));
        }
        model.setWp_amount_money(cursor.getDoubleOrDefault("wp_amount_money"));
        model.setWp_type(cursor.getIntOrDefault("wp_type"));
        model.setWp_user_id(cursor.getStringOrDefault("wp_user_id"));
        model.setWp_book_id(cursor.getStringOrDefault("wp_book_id"));
        model.setWp_source_use(cursor.getStringOrDefault("wp_source_use"));
        model.setWp_saccount_type(cursor.getStringOrDefault("wp_saccount_type"));
        model.setWp_remarks(cursor.getStringOrDefault("wp_remarks"));
        model.setWp_synchronization_status(cursor.getIntOrDefault("wp_synchronization_status"));
        model.setUser_id(cursor.getLongOrDefault("user_id"));
    }

    @Override
    public final boolean exists(WritePenBeanEA model, DatabaseWrapper wrapper) {
        // A wp_id of 0 or less counts as never saved, and no query is run. Otherwise a count query
        // on the key decides.
        return model.getWp_id() > 0 && SQLite.selectCountOf()
        .from(WritePenBeanEA.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(WritePenBeanEA model) {
        // Matches on wp_id alone; wp_timestamp plays no part in lookup, update or delete.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(wp_id.eq(model.getWp_id()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // Only wp_id carries a constraint, so every other column accepts NULL and duplicates.
        // Dates are stored as INTEGER and amounts as REAL.
        return "CREATE TABLE IF NOT EXISTS `WritePenBeanEA`(`wp_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wp_timestamp` INTEGER, `wp_data` INTEGER, `wp_amount_money` REAL, `wp_type` INTEGER, `wp_user_id` TEXT, `wp_book_id` TEXT, `wp_source_use` TEXT, `wp_saccount_type` TEXT, `wp_remarks` TEXT, `wp_synchronization_status` INTEGER, `user_id` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Eleven placeholders without wp_id, in the order bindToInsertStatement binds them.
        return "INSERT INTO `WritePenBeanEA`(`wp_timestamp`,`wp_data`,`wp_amount_money`,`wp_type`,`wp_user_id`,`wp_book_id`,`wp_source_use`,`wp_saccount_type`,`wp_remarks`,`wp_synchronization_status`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Twelve placeholders including wp_id, bound by bindToStatement.
        return "INSERT INTO `WritePenBeanEA`(`wp_id`,`wp_timestamp`,`wp_data`,`wp_amount_money`,`wp_type`,`wp_user_id`,`wp_book_id`,`wp_source_use`,`wp_saccount_type`,`wp_remarks`,`wp_synchronization_status`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `WritePenBeanEA` SET `wp_id`=?,`wp_timestamp`=?,`wp_data`=?,`wp_amount_money`=?,`wp_type`=?,`wp_user_id`=?,`wp_book_id`=?,`wp_source_use`=?,`wp_saccount_type`=?,`wp_remarks`=?,`wp_synchronization_status`=?,`user_id`=? WHERE `wp_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `WritePenBeanEA` WHERE `wp_id`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with backticks so it can go straight into SQL text.
        return "`WritePenBeanEA`";
    }
}
