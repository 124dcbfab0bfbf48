/*
 * Maps AssetStewardBeanEA objects to the `AssetStewardBeanEA` SQLite table for DBFlow. Static
 * Property constants name each column for query building. The SQL string methods give the create,
 * insert, update and delete statements, and the bind methods fill those statements' placeholders
 * from a model in the same column order. loadFromCursor does the reverse, filling a model from a
 * query row. as_id is an autoincrement key whose new value is written back through
 * updateAutoIncrement, and the Date column goes through the DateConverter taken from the database
 * holder in the constructor.
 */
package com.fensazo.jizhangquannengwang.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class AssetStewardBeanEA_Table extends ModelAdapter<AssetStewardBeanEA> {
    /**
     * Text representation of property
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.Integer> as_id = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.Integer>(AssetStewardBeanEA.class, "as_id");

    /**
     * Text representation of property
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.Long> as_timestamp = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.Long>(AssetStewardBeanEA.class, "as_timestamp");

    /**
     * Text representation of property
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.Double> as_amount = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.Double>(AssetStewardBeanEA.class, "as_amount");

    /**
     * Text representation of property
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.Integer> as_customize = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.Integer>(AssetStewardBeanEA.class, "as_customize");

    /**
     * Text representation of property
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String> as_name = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String>(AssetStewardBeanEA.class, "as_name");

    /**
     * Text representation of property
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty<java.lang.Long, java.util.Date> as_data = new com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty<java.lang.Long, java.util.Date>(AssetStewardBeanEA.class, "as_data", true,
        new com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
        @Override
                      public com.raizlabs.android.dbflow.converter.TypeConverter getTypeConverter(
          Class<?> modelClass) {
          // Looks up the converter lazily through the registered adapter instance for the model
          // class, so this static constant can exist before the adapter is built. The cast
          // requires that adapter to be this class.
          return ((AssetStewardBeanEA_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
      });

    /**
     * All column properties
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{as_id, as_timestamp, as_amount, as_customize, as_name, as_data};

    /**
     * Converts as_data between a Date and its stored value, and is used by every bind method and
     * by loadFromCursor.
     */
    private final com.raizlabs.android.dbflow.converter.DateConverter dateConverter;

    public AssetStewardBeanEA_Table(com.raizlabs.android.dbflow.config.DatabaseHolder holder, com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for Date must be a DateConverter, or this cast throws when the
        // adapter is built.
        dateConverter = (com.raizlabs.android.dbflow.converter.DateConverter)holder.getTypeConverterForClass(java.util.Date.class);
    }

    @Override
    public final Class<AssetStewardBeanEA> getModelClass() {
        return AssetStewardBeanEA.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final AssetStewardBeanEA newInstance() {
        return new AssetStewardBeanEA();
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(
        String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so as_id and `as_id` both reach the first
        // case. Any other name falls through to the exception.
        String supportSafeName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (supportSafeName) {
          case "`as_id`": {
                return as_id;
            }
          case "`as_timestamp`": {
                return as_timestamp;
            }
          case "`as_amount`": {
                return as_amount;
            }
          case "`as_customize`": {
                return as_customize;
            }
          case "`as_name`": {
                return as_name;
            }
          case "`as_data`": {
                return as_data;
            }
          default: {
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
          }
        }
    }

    @Override
    public final void updateAutoIncrement(AssetStewardBeanEA model, Number id) {
        // Receives the row id from the insert, narrowed to int to fit the model field.
        model.setAs_id(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(AssetStewardBeanEA model) {
        return model.getAs_id();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "as_id";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
        AssetStewardBeanEA model, int start) {
        // Positions are offset by start. The insert query is bound with start 0, so its five
        // placeholders are 1 to 5. bindToStatement binds as_id at 1 and passes start 1, which
        // gives 2 to 6 for the compiled query's six placeholders.
        sqLiteStatement.bindLong(start + 1, model.getAs_timestamp());
        sqLiteStatement.bindDouble(start + 2, model.getAs_amount());
        sqLiteStatement.bindLong(start + 3, model.getAs_customize());
        sqLiteStatement.bindStringOrNull(start + 4, model.getAs_name());
        // A null date is bound as NULL rather than passed to the converter.
        sqLiteStatement.bindNumberOrNull(start + 5, model.getAs_data() != null ? dateConverter.getDBValue(model.getAs_data()) : null);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues,
        AssetStewardBeanEA model) {
        // as_id is left out so that SQLite assigns it.
        contentValues.put("`as_timestamp`", model.getAs_timestamp());
        contentValues.put("`as_amount`", model.getAs_amount());
        contentValues.put("`as_customize`", model.getAs_customize());
        contentValues.put("`as_name`", model.getAs_name());
        contentValues.put("`as_data`", model.getAs_data() != null ? dateConverter.getDBValue(model.getAs_data()) : null);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, AssetStewardBeanEA model) {
        // Puts the key first, then reuses the insert values for the other columns.
        contentValues.put("`as_id`", model.getAs_id());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, AssetStewardBeanEA model) {
        sqLiteStatement.bindLong(1, model.getAs_id());
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
        AssetStewardBeanEA model) {
        // There are seven placeholders. Positions 1 to 6 fill the SET list, including as_id
        // itself, and position 7 fills the WHERE clause. Both get the same id, so the key never
        // changes.
        sqLiteStatement.bindLong(1, model.getAs_id());
        sqLiteStatement.bindLong(2, model.getAs_timestamp());
        sqLiteStatement.bindDouble(3, model.getAs_amount());
        sqLiteStatement.bindLong(4, model.getAs_customize());
        sqLiteStatement.bindStringOrNull(5, model.getAs_name());
        sqLiteStatement.bindNumberOrNull(6, model.getAs_data() != null ? dateConverter.getDBValue(model.getAs_data()) : null);
        sqLiteStatement.bindLong(7, model.getAs_id());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
        AssetStewardBeanEA model) {
        sqLiteStatement.bindLong(1, model.getAs_id());
    }

    @Override
    public final boolean exists(AssetStewardBeanEA model, DatabaseWrapper wrapper) {
        // An id of 0 or less, as on a model that was never inserted, gives false without a query.
        // Otherwise a count query on the primary key decides.
        return model.getAs_id() > 0 && SQLite.selectCountOf()
        .from(AssetStewardBeanEA.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AssetStewardBeanEA model) {
        OperatorGroup clause = OperatorGroup.clause();
        // as_id is the only key column, so this clause matches at most one row.
        clause.and(as_id.eq(model.getAs_id()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // as_amount is REAL and as_data holds the converted date as INTEGER. IF NOT EXISTS leaves
        // an existing table untouched.
        return "CREATE TABLE IF NOT EXISTS `AssetStewardBeanEA`(`as_id` INTEGER PRIMARY KEY AUTOINCREMENT, `as_timestamp` INTEGER, `as_amount` REAL, `as_customize` INTEGER, `as_name` TEXT, `as_data` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AssetStewardBeanEA model) {
        // The OrDefault reads give 0 or null when a column is absent or NULL. A null name then
        // becomes an empty string through the model's setter.
        model.setAs_id(cursor.getIntOrDefault("as_id"));
        model.setAs_timestamp(cursor.getLongOrDefault("as_timestamp"));
        model.setAs_amount(cursor.getDoubleOrDefault("as_amount"));
        model.setAs_customize(cursor.getIntOrDefault("as_customize"));
        model.setAs_name(cursor.getStringOrDefault("as_name"));
        int index_as_data = cursor.getColumnIndex("as_data");
        // A missing column (index -1) or a NULL value passes null to the converter, which leaves
        // the date null.
        if(index_as_data != -1 && !cursor.isNull(index_as_data)) {
            model.setAs_data(dateConverter.getModelValue(cursor.getLong(index_as_data)));
        } else {
            model.setAs_data(dateConverter.getModelValue(null));
        }
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out as_id so the database generates it. bindToInsertStatement with start 0 fills
        // its five placeholders.
        return "INSERT INTO `AssetStewardBeanEA`(`as_timestamp`,`as_amount`,`as_customize`,`as_name`,`as_data`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The same insert with as_id included; bindToStatement fills its six placeholders.
        return "INSERT INTO `AssetStewardBeanEA`(`as_id`,`as_timestamp`,`as_amount`,`as_customize`,`as_name`,`as_data`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `AssetStewardBeanEA` SET `as_id`=?,`as_timestamp`=?,`as_amount`=?,`as_customize`=?,`as_name`=?,`as_data`=? WHERE `as_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Bound by bindToDeleteStatement with the id alone.
        return "DELETE FROM `AssetStewardBeanEA` WHERE `as_id`=?";
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<AssetStewardBeanEA> createSingleModelSaver(
        ) {
        // The saver writes the row id returned by an insert back through updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    /**
     * Table Name
     */
    @Override
    public final String getTableName() {
        // The backticks let the name go straight into SQL text.
        return "`AssetStewardBeanEA`";
    }
}
