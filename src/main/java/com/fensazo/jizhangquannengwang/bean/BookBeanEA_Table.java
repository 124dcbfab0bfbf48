/*
 * Maps BookBeanEA objects to and from the SQLite table `BookBeanEA` through DBFlow's ModelAdapter
 * contract. The static Property objects name each column for building queries. The bind methods
 * copy model fields into ContentValues or prepared statements, so their placeholder order must
 * match the SQL strings returned by the query methods below. book_id is the autoincrement key: it
 * is left out of plain inserts, written back through updateAutoIncrement, and matched in the WHERE
 * of update, delete and exists. The Date field book_data is stored as an INTEGER through a
 * DateConverter taken from the DatabaseHolder when the adapter is built.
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
 * Provides database management and query building for a {@link BookBeanEA} object.
 * This class contains a {@link Property} for each column of the table. These properties are used
 * to perform conditional statements. Primary key methods are provided for lookup.
 */
public final class BookBeanEA_Table extends ModelAdapter<BookBeanEA> {


    /**
     * Primary Key
     */
    public static final Property<Integer> book_id = new Property<Integer>(BookBeanEA.class, "book_id");

    public static final Property<Long> book_timestamp = new Property<Long>(BookBeanEA.class, "book_timestamp");

    public static final Property<String> book_name = new Property<String>(BookBeanEA.class, "book_name");

    /**
     * The converter is not held by the static property; it is fetched on demand from the adapter
     * instance registered for the model class.
     */
    public static final TypeConvertedProperty<Long, java.util.Date> book_data = new TypeConvertedProperty<>(BookBeanEA.class, "book_data",
            true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    // The cast only works when FlowManager's adapter for modelClass is this class,
                    // since the converter is an instance field here.
                    return ((BookBeanEA_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
                }
            });

    public static final Property<Integer> book_type = new Property<Integer>(BookBeanEA.class, "book_type");

    public static final Property<Integer> book_number_users = new Property<Integer>(BookBeanEA.class, "book_number_users");

    public static final Property<Integer> book_icon_type = new Property<Integer>(BookBeanEA.class, "book_icon_type");

    public static final Property<String> book_user_id = new Property<String>(BookBeanEA.class, "book_user_id");

    public static final Property<Integer> book_synchronization_status = new Property<Integer>(BookBeanEA.class, "book_synchronization_status");

    /**
     * Same order as the columns in getCreationQuery; returned as-is by getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{book_id,book_timestamp,book_name,book_data,book_type,book_number_users,book_icon_type,book_user_id,book_synchronization_status};

    /**
     * Assigned once in the constructor and used for every book_data conversion, both when binding
     * values and when reading a cursor.
     */
    private final DateConverter global_typeConverterDateConverter;

    @Override
    public final Class<BookBeanEA> getModelClass() {
        return BookBeanEA.class;
    }

    @Override
    public final BookBeanEA newInstance() {
        return new BookBeanEA();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting makes bare and backticked names match alike, e.g. "book_name" becomes
        // "`book_name`" and returns book_name.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`book_id`": {
                return book_id;
            }
            case "`book_timestamp`": {
                return book_timestamp;
            }
            case "`book_name`": {
                return book_name;
            }
            case "`book_data`": {
                return book_data;
            }
            case "`book_type`": {
                return book_type;
            }
            case "`book_number_users`": {
                return book_number_users;
            }
            case "`book_icon_type`": {
                return book_icon_type;
            }
            case "`book_user_id`": {
                return book_user_id;
            }
            case "`book_synchronization_status`": {
                return book_synchronization_status;
            }
            default: {
                // Unknown column names throw instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(BookBeanEA model, Number id) {
        // intValue keeps only the low 32 bits, so an id beyond int range would not fit the int
        // field.
        model.setBook_id((int) id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(BookBeanEA model) {
        return model.getBook_id();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "book_id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public BookBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for java.util.Date must be a DateConverter, or this cast throws
        // ClassCastException.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(java.util.Date.class);
    }

    @Override
    public final ModelSaver<BookBeanEA> createSingleModelSaver() {
        // Uses DBFlow's saver for models with an autoincrementing key, which fits how book_id is
        // declared.
        return new AutoIncrementModelSaver<BookBeanEA>();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, BookBeanEA model) {
        // book_id is not put here, so the database assigns it on insert; bindToContentValues adds
        // it when the key is wanted.
        values.put(book_timestamp.getCursorKey(), model.getBook_timestamp());
        values.put(book_name.getCursorKey(), model.getBook_name());
        java.util.Date book_datemodelVariable = model.getBook_data();
        // A null Date is stored as NULL and is never passed to the converter.
        values.put(book_data.getCursorKey(), book_datemodelVariable != null ? global_typeConverterDateConverter.getDBValue(book_datemodelVariable) : null);
        values.put(book_type.getCursorKey(), model.getBook_type());
        values.put(book_number_users.getCursorKey(), model.getBook_number_users());
        values.put(book_icon_type.getCursorKey(), model.getBook_icon_type());
        values.put(book_user_id.getCursorKey(), model.getBook_user_id());
        values.put(book_synchronization_status.getCursorKey(), model.getBook_synchronization_status());
    }

    @Override
    public final void bindToContentValues(ContentValues values, BookBeanEA model) {
        values.put(book_id.getCursorKey(), model.getBook_id());
        // The key goes in first, then the other eight columns through bindToInsertValues.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement stmt, BookBeanEA model, int start) {
        // Indices are shifted by start: 0 for the eight-placeholder insert query, 1 when
        // bindToStatement has put book_id at index 1, so book_name lands at 2 or 3 respectively.
        stmt.bindLong(1 + start, model.getBook_timestamp());
        stmt.bindStringOrNull(2 + start, model.getBook_name());
        java.util.Date book_datemodelVariable = model.getBook_data();
        // bindNumberOrNull binds NULL when there is no date, matching the NULL written by
        // bindToInsertValues.
        stmt.bindNumberOrNull(3 + start, book_datemodelVariable != null ? global_typeConverterDateConverter.getDBValue(book_datemodelVariable) : null);
        stmt.bindLong(4 + start, model.getBook_type());
        stmt.bindLong(5 + start, model.getBook_number_users());
        stmt.bindLong(6 + start, model.getBook_icon_type());
        stmt.bindStringOrNull(7 + start, model.getBook_user_id());
        stmt.bindLong(8 + start, model.getBook_synchronization_status());
    }

    @Override
    public final void bindToStatement(DatabaseStatement stmt, BookBeanEA model) {
        stmt.bindLong(1, model.getBook_id());
        bindToInsertStatement(stmt, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement stmt, BookBeanEA model) {
        // Index 1 is the SET value for book_id; indices 2 to 9 follow the column order of
        // getUpdateStatementQuery.
        stmt.bindLong(1, model.getBook_id());
        stmt.bindLong(2, model.getBook_timestamp());
        stmt.bindStringOrNull(3, model.getBook_name());
        java.util.Date book_datemodelVariable = model.getBook_data();
        stmt.bindNumberOrNull(4, book_datemodelVariable != null ? global_typeConverterDateConverter.getDBValue(book_datemodelVariable) : null);
        stmt.bindLong(5, model.getBook_type());
        stmt.bindLong(6, model.getBook_number_users());
        stmt.bindLong(7, model.getBook_icon_type());
        stmt.bindStringOrNull(8, model.getBook_user_id());
        stmt.bindLong(9, model.getBook_synchronization_status());
        // Index 10 fills the WHERE clause, so the row is found by the model's current id.
        stmt.bindLong(10, model.getBook_id());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement stmt, BookBeanEA model) {
        // The delete query has a single placeholder, the primary key.
        stmt.bindLong(1, model.getBook_id());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, BookBeanEA model) {
        // The OrDefault getters give a default instead of failing when a column is missing from
        // the cursor or NULL.
        model.setBook_id(cursor.getIntOrDefault("book_id"));
        model.setBook_timestamp(cursor.getLongOrDefault("book_timestamp"));
        model.setBook_name(cursor.getStringOrDefault("book_name"));
        int index_book_data = cursor.getColumnIndex("book_data");
        // An index of -1 means the column is not in the projection; both that and SQL NULL skip
        // getLong.
        if (index_book_data != -1 && !cursor.isNull(index_book_data)) {
            model.setBook_data(global_typeConverterDateConverter.getModelValue((cursor.getLong(index_book_data))));
        } else {
            // Absent or NULL dates still go through the converter, which receives null.
            model.setBook_data(global_typeConverterDateConverter.getModelValue(null));
        }
        model.setBook_type(cursor.getIntOrDefault("book_type"));
        model.setBook_number_users(cursor.getIntOrDefault("book_number_users"));
        model.setBook_icon_type(cursor.getIntOrDefault("book_icon_type"));
        model.setBook_user_id(cursor.getStringOrDefault("book_user_id"));
        model.setBook_synchronization_status(cursor.getIntOrDefault("book_synchronization_status"));
    }

    @Override
    public final boolean exists(BookBeanEA model, DatabaseWrapper wrapper) {
        // Ids of 0 or less count as unsaved without any query; otherwise a row count for the
        // primary-key clause decides.
        return model.getBook_id() > 0 && SQLite.selectCountOf()
        .from(BookBeanEA.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(BookBeanEA model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The clause matches on book_id alone, the table's only key.
        clause.and(book_id.eq(model.getBook_id()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // book_data is declared INTEGER because it holds the converter's numeric form of the Date.
        return "CREATE TABLE IF NOT EXISTS `BookBeanEA`(`book_id` INTEGER PRIMARY KEY AUTOINCREMENT, `book_timestamp` INTEGER, `book_name` TEXT, `book_data` INTEGER, `book_type` INTEGER, `book_number_users` INTEGER, `book_icon_type` INTEGER, `book_user_id` TEXT, `book_synchronization_status` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Has eight placeholders and no book_id, matching bindToInsertStatement with start 0.
        return "INSERT INTO `BookBeanEA`(`book_timestamp`,`book_name`,`book_data`,`book_type`,`book_number_users`,`book_icon_type`,`book_user_id`,`book_synchronization_status`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Has nine placeholders with book_id first, matching bindToStatement.
        return "INSERT INTO `BookBeanEA`(`book_id`,`book_timestamp`,`book_name`,`book_data`,`book_type`,`book_number_users`,`book_icon_type`,`book_user_id`,`book_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has ten placeholders: nine SET values, then the book_id for the WHERE clause.
        return "UPDATE `BookBeanEA` SET `book_id`=?,`book_timestamp`=?,`book_name`=?,`book_data`=?,`book_type`=?,`book_number_users`=?,`book_icon_type`=?,`book_user_id`=?,`book_synchronization_status`=? WHERE `book_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BookBeanEA` WHERE `book_id`=?";
    }

    @Override
    public final String getTableName() {
        return "`BookBeanEA`";
    }
}
