/*
 * Maps the CategoryBeanEA model to the SQLite table `CategoryBeanEA` for DBFlow by supplying
 * column properties, SQL strings and the routines that bind model fields into those strings. Each
 * SQL string pairs with one bind method, and their placeholder positions follow the same column
 * order: getInsertStatementQuery with bindToInsertStatement, getCompiledStatementQuery with
 * bindToStatement, getUpdateStatementQuery with bindToUpdateStatement, and getDeleteStatementQuery
 * with bindToDeleteStatement. loadFromCursor fills a model back from a row. category_id is both
 * the primary key and the auto-increment id, so exists, getPrimaryConditionClause and
 * updateAutoIncrement all key on it. Adding or reordering a column means changing every one of
 * these together.
 */
package com.fensazo.jizhangquannengwang.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CategoryBeanEA_Table extends ModelAdapter<CategoryBeanEA> {
  /**
   * Typed column handles used to build queries such as category_id.eq(5); each name string must
   * match the column name in getCreationQuery.
   */
  public static final Property<Integer> category_id = new Property<Integer>(CategoryBeanEA.class, "category_id");

  public static final Property<Long> category_timestamp = new Property<Long>(CategoryBeanEA.class, "category_timestamp");

  public static final Property<Integer> category_type = new Property<Integer>(CategoryBeanEA.class, "category_type");

  public static final Property<Integer> category_sort = new Property<Integer>(CategoryBeanEA.class, "category_sort");

  public static final Property<String> category_avatar = new Property<String>(CategoryBeanEA.class, "category_avatar");

  /**
   * Declared as Boolean but stored in an INTEGER column as 1 or 0; see bindToInsertValues and
   * loadFromCursor.
   */
  public static final Property<Boolean> category_customize = new Property<Boolean>(CategoryBeanEA.class, "category_customize");

  public static final Property<Integer> category_display_state = new Property<Integer>(CategoryBeanEA.class, "category_display_state");

  public static final Property<String> category_name = new Property<String>(CategoryBeanEA.class, "category_name");

  /**
   * Order matches the column list of the CREATE TABLE and compiled insert statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{category_id,category_timestamp,category_type,category_sort,category_avatar,category_customize,category_display_state,category_name};

  public CategoryBeanEA_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<CategoryBeanEA> getModelClass() {
    return CategoryBeanEA.class;
  }

  @Override
  public final CategoryBeanEA newInstance() {
    return new CategoryBeanEA();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded backticks a bare name, so "category_id" matches the quoted labels below; an
    // unknown name, such as a column from another table, throws.
    switch(QueryBuilder.quoteIfNeeded(name)) {
      case "`category_id`": {
        return category_id;
      }
      case "`category_timestamp`": {
        return category_timestamp;
      }
      case "`category_type`": {
        return category_type;
      }
      case "`category_sort`": {
        return category_sort;
      }
      case "`category_avatar`": {
        return category_avatar;
      }
      case "`category_customize`": {
        return category_customize;
      }
      case "`category_display_state`": {
        return category_display_state;
      }
      case "`category_name`": {
        return category_name;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(CategoryBeanEA model, Number id) {
    // After an insert the library hands over the new row id; intValue narrows it to the int field.
    model.setCategory_id(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(CategoryBeanEA model) {
    return model.getCategory_id();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "category_id";
  }

  @Override
  public final String getTableName() {
    return "`CategoryBeanEA`";
  }

  @Override
  public final ModelSaver<CategoryBeanEA> createSingleModelSaver() {
    // An auto-increment saver fits here because category_id is AUTOINCREMENT: the insert leaves
    // the id out and the assigned id is written back through updateAutoIncrement.
    return new AutoIncrementModelSaver<CategoryBeanEA>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CategoryBeanEA model) {
    // category_id is left out so SQLite assigns it on insert; bindToContentValues adds it in front
    // when the full row is needed.
    values.put("`category_timestamp`", model.getCategory_timestamp());
    values.put("`category_type`", model.getCategory_type());
    values.put("`category_sort`", model.getCategory_sort());
    values.put("`category_avatar`", model.getCategory_avatar());
    // SQLite has no boolean type, so true and false go into the INTEGER column as 1 and 0.
    values.put("`category_customize`", model.isCategory_customize() ? 1 : 0);
    values.put("`category_display_state`", model.getCategory_display_state());
    values.put("`category_name`", model.getCategory_name());
  }

  @Override
  public final void bindToContentValues(ContentValues values, CategoryBeanEA model) {
    values.put("`category_id`", model.getCategory_id());
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CategoryBeanEA model, int start) {
    // Positions start+1 through start+7 follow the column list of getInsertStatementQuery.
    // Example: bindToStatement passes start 1, so the timestamp lands at 2 and the name at 8.
    statement.bindLong(1+start, model.getCategory_timestamp());
    statement.bindLong(2+start, model.getCategory_type());
    statement.bindLong(3+start, model.getCategory_sort());
    statement.bindStringOrNull(4+start, model.getCategory_avatar());
    statement.bindLong(5+start, model.isCategory_customize() ? 1 : 0);
    statement.bindLong(6+start, model.getCategory_display_state());
    statement.bindStringOrNull(7+start, model.getCategory_name());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CategoryBeanEA model) {
    // Placeholder 1 of getCompiledStatementQuery is the id; passing start 1 shifts the other seven
    // columns to positions 2 through 8.
    statement.bindLong(1, model.getCategory_id());
    bindToInsertStatement(statement,model,1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CategoryBeanEA model) {
    // Positions 1 to 8 are the SET values, including the id itself, and 9 is the WHERE key. Both
    // read the same model id, so the key is rewritten to its own value.
    statement.bindLong(1, model.getCategory_id());
    statement.bindLong(2, model.getCategory_timestamp());
    statement.bindLong(3, model.getCategory_type());
    statement.bindLong(4, model.getCategory_sort());
    statement.bindStringOrNull(5, model.getCategory_avatar());
    statement.bindLong(6, model.isCategory_customize() ? 1 : 0);
    statement.bindLong(7, model.getCategory_display_state());
    statement.bindStringOrNull(8, model.getCategory_name());
    statement.bindLong(9, model.getCategory_id());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CategoryBeanEA model) {
    statement.bindLong(1, model.getCategory_id());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CategoryBeanEA model) {
    model.setCategory_id(cursor.getIntOrDefault("category_id"));
    model.setCategory_timestamp(cursor.getLongOrDefault("category_timestamp"));
    model.setCategory_type(cursor.getIntOrDefault("category_type"));
    model.setCategory_sort(cursor.getIntOrDefault("category_sort"));
    model.setCategory_avatar(cursor.getStringOrDefault("category_avatar"));
    // This column is read by index so that a missing column (index -1) or an SQL NULL gives false
    // instead of a cursor error. The other columns get their fallback from the OrDefault getters.
    int index_category_customize = cursor.getColumnIndex("category_customize");
    if(index_category_customize != -1 && !cursor.isNull(index_category_customize)) {
      model.setCategory_customize(cursor.getBoolean(index_category_customize));
    } else {
      model.setCategory_customize(false);
    }
    model.setCategory_display_state(cursor.getIntOrDefault("category_display_state"));
    model.setCategory_name(cursor.getStringOrDefault("category_name"));
  }

  @Override
  public final boolean exists(CategoryBeanEA model, DatabaseWrapper wrapper) {
    // An id of 0 or less is treated as not stored, so false is returned without querying.
    // Otherwise the row count for the primary-key clause decides.
    return model.getCategory_id() > 0 && SQLite.selectCountOf()
    .from(CategoryBeanEA.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CategoryBeanEA model) {
    // A single equality on category_id covers the whole primary key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(category_id.eq(model.getCategory_id()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run when the table is already present. AUTOINCREMENT stops SQLite
    // from reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `CategoryBeanEA`(`category_id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_timestamp` INTEGER, `category_type` INTEGER, `category_sort` INTEGER, `category_avatar` TEXT, `category_customize` INTEGER, `category_display_state` INTEGER, `category_name` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Seven placeholders without category_id, filled by bindToInsertStatement.
    return "INSERT INTO `CategoryBeanEA`(`category_timestamp`,`category_type`,`category_sort`,`category_avatar`,`category_customize`,`category_display_state`,`category_name`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders, with category_id first, filled by bindToStatement.
    return "INSERT INTO `CategoryBeanEA`(`category_id`,`category_timestamp`,`category_type`,`category_sort`,`category_avatar`,`category_customize`,`category_display_state`,`category_name`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders, eight SET values plus the WHERE key, filled by bindToUpdateStatement.
    return "UPDATE `CategoryBeanEA` SET `category_id`=?,`category_timestamp`=?,`category_type`=?,`category_sort`=?,`category_avatar`=?,`category_customize`=?,`category_display_state`=?,`category_name`=? WHERE `category_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // One placeholder, the id, filled by bindToDeleteStatement.
    return "DELETE FROM `CategoryBeanEA` WHERE `category_id`=?";
  }
}
