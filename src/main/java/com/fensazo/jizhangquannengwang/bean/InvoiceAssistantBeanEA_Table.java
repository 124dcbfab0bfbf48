/*
 * Maps InvoiceAssistantBeanEA onto its SQLite table for DBFlow. Statement binding, cursor loading
 * and the SQL strings all rely on one column order, from ia_id first to ia_user_id last, so a new
 * field needs matching changes in each of them. Saves go through an auto-increment saver: inserts
 * leave ia_id to SQLite and write the new id back to the model. Updates, deletes and existence
 * checks find rows by ia_id alone.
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
 * Provides database management and query building for a {@link InvoiceAssistantBeanEA} object.
 * This class contains a {@link Property} for each column of the table. These properties are used
 * to perform conditional statements. Primary key methods are provided for lookup.
 */
public final class InvoiceAssistantBeanEA_Table extends ModelAdapter<InvoiceAssistantBeanEA> {

    /**
     * Primary key column; every WHERE clause built here tests this column alone.
     */
    public static final Property<Integer> ia_id = new Property<Integer>(InvoiceAssistantBeanEA.class, "ia_id");

    public static final Property<Long> ia_timestamp = new Property<Long>(InvoiceAssistantBeanEA.class, "ia_timestamp");

    /**
     * The converter lives on the adapter instance, so this static property fetches the registered
     * adapter through FlowManager whenever it needs the Date converter.
     */
    public static final TypeConvertedProperty<Long, java.util.Date> ia_date = new TypeConvertedProperty<>(InvoiceAssistantBeanEA.class, "ia_date",
            true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((InvoiceAssistantBeanEA_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
                }
            });

    public static final Property<String> ia_name = new Property<String>(InvoiceAssistantBeanEA.class, "ia_name");

    public static final Property<String> ia_tax_number = new Property<String>(InvoiceAssistantBeanEA.class, "ia_tax_number");

    public static final Property<String> ia_unit_address = new Property<String>(InvoiceAssistantBeanEA.class, "ia_unit_address");

    public static final Property<String> ia_telephone_number = new Property<String>(InvoiceAssistantBeanEA.class, "ia_telephone_number");

    public static final Property<String> ia_bank_account = new Property<String>(InvoiceAssistantBeanEA.class, "ia_bank_account");

    public static final Property<String> ia_bank_account_number = new Property<String>(InvoiceAssistantBeanEA.class, "ia_bank_account_number");

    public static final Property<Integer> ia_synchronization_status = new Property<Integer>(InvoiceAssistantBeanEA.class, "ia_synchronization_status");

    public static final Property<String> ia_user_id = new Property<String>(InvoiceAssistantBeanEA.class, "ia_user_id");

    /**
     * Same order as the columns in the creation query, with ia_id first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ia_id,ia_timestamp,ia_date,ia_name,ia_tax_number,ia_unit_address,ia_telephone_number,ia_bank_account,ia_bank_account_number,ia_synchronization_status,ia_user_id};

    /**
     * Taken from the DatabaseHolder at construction. The cast requires the converter registered
     * there for Date to be a DateConverter; otherwise a ClassCastException is thrown here.
     */
    private final DateConverter global_typeConverterDateConverter;

    public InvoiceAssistantBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(java.util.Date.class);
    }

    @Override
    public final Class<InvoiceAssistantBeanEA> getModelClass() {
        return InvoiceAssistantBeanEA.class;
    }

    @Override
    public final InvoiceAssistantBeanEA newInstance() {
        // DBFlow creates the object for each loaded row here, then fills it through
        // loadFromCursor.
        return new InvoiceAssistantBeanEA();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Names get backtick quotes when they lack them, so "ia_name" and its quoted form both
        // match. Any name that is not a column of this table throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`ia_id`": {
                return ia_id;
            }
            case "`ia_timestamp`": {
                return ia_timestamp;
            }
            case "`ia_date`": {
                return ia_date;
            }
            case "`ia_name`": {
                return ia_name;
            }
            case "`ia_tax_number`": {
                return ia_tax_number;
            }
            case "`ia_unit_address`": {
                return ia_unit_address;
            }
            case "`ia_telephone_number`": {
                return ia_telephone_number;
            }
            case "`ia_bank_account`": {
                return ia_bank_account;
            }
            case "`ia_bank_account_number`": {
                return ia_bank_account_number;
            }
            case "`ia_synchronization_status`": {
                return ia_synchronization_status;
            }
            case "`ia_user_id`": {
                return ia_user_id;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(InvoiceAssistantBeanEA model, Number id) {
        // Called after an insert to store the id SQLite assigned.
        model.setIa_id(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(InvoiceAssistantBeanEA model) {
        return model.getIa_id();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Unquoted, unlike the column names getProperty matches.
        return "ia_id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself, so callers must not change its entries.
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ModelSaver<InvoiceAssistantBeanEA> createSingleModelSaver() {
        // The saver reads and writes ia_id through getAutoIncrementingId and updateAutoIncrement,
        // which lets SQLite assign the key on insert.
        return new AutoIncrementModelSaver<InvoiceAssistantBeanEA>();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, InvoiceAssistantBeanEA model) {
        // ia_id is left out so SQLite assigns it; bindToContentValues adds it in front for
        // full-row writes.
        values.put(ia_timestamp.getCursorKey(), model.getIa_timestamp());
        // A null date goes in as a NULL column instead of passing through the converter.
        values.put(ia_date.getCursorKey(), model.getIa_date() != null ? global_typeConverterDateConverter.getDBValue(model.getIa_date()) : null);
        values.put(ia_name.getCursorKey(), model.getIa_name());
        values.put(ia_tax_number.getCursorKey(), model.getIa_tax_number());
        values.put(ia_unit_address.getCursorKey(), model.getIa_unit_address());
        values.put(ia_telephone_number.getCursorKey(), model.getIa_telephone_number());
        values.put(ia_bank_account.getCursorKey(), model.getIa_bank_account());
        values.put(ia_bank_account_number.getCursorKey(), model.getIa_bank_account_number());
        values.put(ia_synchronization_status.getCursorKey(), model.getIa_synchronization_status());
        values.put(ia_user_id.getCursorKey(), model.getIa_user_id());
    }

    @Override
    public final void bindToContentValues(ContentValues values, InvoiceAssistantBeanEA model) {
        values.put(ia_id.getCursorKey(), model.getIa_id());
        // ia_id goes in first, followed by the same ten values an insert uses.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement stmt, InvoiceAssistantBeanEA model, int start) {
        // Indexes are offset by start. The insert query's ten placeholders use start 0, giving
        // indexes 1 to 10. bindToStatement binds ia_id at 1 and passes start 1, giving 2 to 11 for
        // the eleven-column compiled query.
        stmt.bindLong(1 + start, model.getIa_timestamp());
        stmt.bindNumberOrNull(2 + start, model.getIa_date() != null ? global_typeConverterDateConverter.getDBValue(model.getIa_date()) : null);
        stmt.bindStringOrNull(3 + start, model.getIa_name());
        stmt.bindStringOrNull(4 + start, model.getIa_tax_number());
        stmt.bindStringOrNull(5 + start, model.getIa_unit_address());
        stmt.bindStringOrNull(6 + start, model.getIa_telephone_number());
        stmt.bindStringOrNull(7 + start, model.getIa_bank_account());
        stmt.bindStringOrNull(8 + start, model.getIa_bank_account_number());
        // The int status is widened to long, the bind type used for INTEGER columns.
        stmt.bindLong(9 + start, model.getIa_synchronization_status());
        stmt.bindStringOrNull(10 + start, model.getIa_user_id());
    }

    @Override
    public final void bindToStatement(DatabaseStatement stmt, InvoiceAssistantBeanEA model) {
        stmt.bindLong(1, model.getIa_id());
        bindToInsertStatement(stmt, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement stmt, InvoiceAssistantBeanEA model) {
        // Binds twelve values: ia_id at 1 for SET, the other ten fields at 2 to 11, and ia_id
        // again at 12 for WHERE. With ia_id 7 both positions hold 7, so the row keeps its key.
        stmt.bindLong(1, model.getIa_id());
        stmt.bindLong(2, model.getIa_timestamp());
        stmt.bindNumberOrNull(3, model.getIa_date() != null ? global_typeConverterDateConverter.getDBValue(model.getIa_date()) : null);
        stmt.bindStringOrNull(4, model.getIa_name());
        stmt.bindStringOrNull(5, model.getIa_tax_number());
        stmt.bindStringOrNull(6, model.getIa_unit_address());
        stmt.bindStringOrNull(7, model.getIa_telephone_number());
        stmt.bindStringOrNull(8, model.getIa_bank_account());
        stmt.bindStringOrNull(9, model.getIa_bank_account_number());
        stmt.bindLong(10, model.getIa_synchronization_status());
        stmt.bindStringOrNull(11, model.getIa_user_id());
        stmt.bindLong(12, model.getIa_id());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement stmt, InvoiceAssistantBeanEA model) {
        // Binds only the key, matching the single placeholder in the delete query.
        stmt.bindLong(1, model.getIa_id());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, InvoiceAssistantBeanEA model) {
        // The OrDefault reads give 0 or null when a column is missing or NULL, so a query that
        // selects fewer columns still loads.
        model.setIa_id(cursor.getIntOrDefault("ia_id"));
        model.setIa_timestamp(cursor.getLongOrDefault("ia_timestamp"));
        int index_ia_date = cursor.getColumnIndex("ia_date");
        // The date column is read by index, where -1 means the cursor lacks the column. A missing
        // or NULL value passes null to the converter, which gives a null date.
        if (index_ia_date != -1 && !cursor.isNull(index_ia_date)) {
            model.setIa_date(global_typeConverterDateConverter.getModelValue((cursor.getLong(index_ia_date))));
        } else {
            model.setIa_date(global_typeConverterDateConverter.getModelValue(null));
        }
        // Text columns load as stored, null included.
        model.setIa_name(cursor.getStringOrDefault("ia_name"));
        model.setIa_tax_number(cursor.getStringOrDefault("ia_tax_number"));
        model.setIa_unit_address(cursor.getStringOrDefault("ia_unit_address"));
        model.setIa_telephone_number(cursor.getStringOrDefault("ia_telephone_number"));
        model.setIa_bank_account(cursor.getStringOrDefault("ia_bank_account"));
        model.setIa_bank_account_number(cursor.getStringOrDefault("ia_bank_account_number"));
        model.setIa_synchronization_status(cursor.getIntOrDefault("ia_synchronization_status"));
        model.setIa_user_id(cursor.getStringOrDefault("ia_user_id"));
    }

    @Override
    public final boolean exists(InvoiceAssistantBeanEA model, DatabaseWrapper wrapper) {
        // A model with ia_id 0 or less counts as absent without running a query; otherwise a count
        // over the primary clause decides.
        return model.getIa_id() > 0 && SQLite.selectCountOf()
        .from(InvoiceAssistantBeanEA.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(InvoiceAssistantBeanEA model) {
        // Rows are identified by ia_id alone; ia_timestamp plays no part here.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ia_id.eq(model.getIa_id()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched, so column changes do not reach
        // databases that already have this table.
        return "CREATE TABLE IF NOT EXISTS `InvoiceAssistantBeanEA`(`ia_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ia_timestamp` INTEGER, `ia_date` INTEGER, `ia_name` TEXT, `ia_tax_number` TEXT, `ia_unit_address` TEXT, `ia_telephone_number` TEXT, `ia_bank_account` TEXT, `ia_bank_account_number` TEXT, `ia_synchronization_status` INTEGER, `ia_user_id` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Lists the ten columns without ia_id, for inserts where SQLite picks the key.
        return "INSERT INTO `InvoiceAssistantBeanEA`(`ia_timestamp`,`ia_date`,`ia_name`,`ia_tax_number`,`ia_unit_address`,`ia_telephone_number`,`ia_bank_account`,`ia_bank_account_number`,`ia_synchronization_status`,`ia_user_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Used with bindToStatement: its ia_id at 1 plus the offset insert bindings fill all
        // eleven placeholders.
        return "INSERT INTO `InvoiceAssistantBeanEA`(`ia_id`,`ia_timestamp`,`ia_date`,`ia_name`,`ia_tax_number`,`ia_unit_address`,`ia_telephone_number`,`ia_bank_account`,`ia_bank_account_number`,`ia_synchronization_status`,`ia_user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // SET includes ia_id itself, bound to the model's current value.
        return "UPDATE `InvoiceAssistantBeanEA` SET `ia_id`=?,`ia_timestamp`=?,`ia_date`=?,`ia_name`=?,`ia_tax_number`=?,`ia_unit_address`=?,`ia_telephone_number`=?,`ia_bank_account`=?,`ia_bank_account_number`=?,`ia_synchronization_status`=?,`ia_user_id`=? WHERE `ia_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `InvoiceAssistantBeanEA` WHERE `ia_id`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with backtick quotes, ready to place into SQL.
        return "`InvoiceAssistantBeanEA`";
    }
}
