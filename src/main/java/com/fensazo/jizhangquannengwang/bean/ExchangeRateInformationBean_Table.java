/*
 * Maps ExchangeRateInformationBean to the SQLite table `ExchangeRateInformationBean` for DBFlow.
 * Each SQL string pairs with the bind method whose positions follow its column list: insert
 * without the id, compiled insert with the id first, update with the id in SET and WHERE, and
 * delete by id. loadFromCursor reads a row back into a model. erif_id serves as both primary key
 * and auto-increment id. The column order has to stay in step across the property array, the SQL
 * strings and every bind method.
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

public final class ExchangeRateInformationBean_Table extends ModelAdapter<ExchangeRateInformationBean> {
  /**
   * Name strings must match the columns in getCreationQuery.
   */
  public static final Property<Integer> erif_id = new Property<Integer>(ExchangeRateInformationBean.class, "erif_id");

  public static final Property<String> erif_name = new Property<String>(ExchangeRateInformationBean.class, "erif_name");

  public static final Property<String> erif_abbreviation = new Property<String>(ExchangeRateInformationBean.class, "erif_abbreviation");

  public static final Property<Double> erif_renminbi = new Property<Double>(ExchangeRateInformationBean.class, "erif_renminbi");

  public static final Property<Double> erif_torenminbi = new Property<Double>(ExchangeRateInformationBean.class, "erif_torenminbi");

  /**
   * Same order as the CREATE TABLE and compiled insert column lists.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{erif_id,erif_name,erif_abbreviation,erif_renminbi,erif_torenminbi};

  public ExchangeRateInformationBean_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<ExchangeRateInformationBean> getModelClass() {
    return ExchangeRateInformationBean.class;
  }

  @Override
  public final ExchangeRateInformationBean newInstance() {
    return new ExchangeRateInformationBean();
  }

  @Override
  public final Property getProperty(String name) {
    // A bare name is backticked to match these labels; any other name throws.
    switch(QueryBuilder.quoteIfNeeded(name)) {
      case "`erif_id`": {
        return erif_id;
      }
      case "`erif_name`": {
        return erif_name;
      }
      case "`erif_abbreviation`": {
        return erif_abbreviation;
      }
      case "`erif_renminbi`": {
        return erif_renminbi;
      }
      case "`erif_torenminbi`": {
        return erif_torenminbi;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ExchangeRateInformationBean model, Number id) {
    // Receives the id SQLite assigned on insert, narrowed to int.
    model.setErif_id(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ExchangeRateInformationBean model) {
    return model.getErif_id();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "erif_id";
  }

  @Override
  public final String getTableName() {
    return "`ExchangeRateInformationBean`";
  }

  @Override
  public final ModelSaver<ExchangeRateInformationBean> createSingleModelSaver() {
    // Used because erif_id is AUTOINCREMENT, so inserts omit it and the new id comes back through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<ExchangeRateInformationBean>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ExchangeRateInformationBean model) {
    // The id is left out so SQLite assigns it; bindToContentValues prepends it when the full row
    // is needed.
    values.put("`erif_name`", model.getErif_name());
    values.put("`erif_abbreviation`", model.getErif_abbreviation());
    values.put("`erif_renminbi`", model.getErif_renminbi());
    values.put("`erif_torenminbi`", model.getErif_torenminbi());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ExchangeRateInformationBean model) {
    values.put("`erif_id`", model.getErif_id());
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ExchangeRateInformationBean model,
      int start) {
    // Positions start+1 to start+4; bindToStatement passes start 1, so the name lands at 2 and
    // erif_torenminbi at 5.
    statement.bindStringOrNull(1+start, model.getErif_name());
    statement.bindStringOrNull(2+start, model.getErif_abbreviation());
    statement.bindDouble(3+start, model.getErif_renminbi());
    statement.bindDouble(4+start, model.getErif_torenminbi());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ExchangeRateInformationBean model) {
    // Id at placeholder 1 of getCompiledStatementQuery, other four columns shifted to 2 through 5.
    statement.bindLong(1, model.getErif_id());
    bindToInsertStatement(statement,model,1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ExchangeRateInformationBean model) {
    // Positions 1 to 5 are the SET values, including the id, and 6 is the WHERE id; both come from
    // the same model id.
    statement.bindLong(1, model.getErif_id());
    statement.bindStringOrNull(2, model.getErif_name());
    statement.bindStringOrNull(3, model.getErif_abbreviation());
    statement.bindDouble(4, model.getErif_renminbi());
    statement.bindDouble(5, model.getErif_torenminbi());
    statement.bindLong(6, model.getErif_id());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      ExchangeRateInformationBean model) {
    statement.bindLong(1, model.getErif_id());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ExchangeRateInformationBean model) {
    // The OrDefault getters stand in for missing or NULL columns, and the setters turn a null
    // string into "".
    model.setErif_id(cursor.getIntOrDefault("erif_id"));
    model.setErif_name(cursor.getStringOrDefault("erif_name"));
    model.setErif_abbreviation(cursor.getStringOrDefault("erif_abbreviation"));
    model.setErif_renminbi(cursor.getDoubleOrDefault("erif_renminbi"));
    model.setErif_torenminbi(cursor.getDoubleOrDefault("erif_torenminbi"));
  }

  @Override
  public final boolean exists(ExchangeRateInformationBean model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as not stored, with no query; otherwise the count for the id
    // clause decides.
    return model.getErif_id() > 0 && SQLite.selectCountOf()
    .from(ExchangeRateInformationBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ExchangeRateInformationBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(erif_id.eq(model.getErif_id()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The rate columns are REAL to hold the double fields; AUTOINCREMENT keeps SQLite from reusing
    // the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `ExchangeRateInformationBean`(`erif_id` INTEGER PRIMARY KEY AUTOINCREMENT, `erif_name` TEXT, `erif_abbreviation` TEXT, `erif_renminbi` REAL, `erif_torenminbi` REAL)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Four placeholders without erif_id, filled by bindToInsertStatement.
    return "INSERT INTO `ExchangeRateInformationBean`(`erif_name`,`erif_abbreviation`,`erif_renminbi`,`erif_torenminbi`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Five placeholders, with erif_id first, filled by bindToStatement.
    return "INSERT INTO `ExchangeRateInformationBean`(`erif_id`,`erif_name`,`erif_abbreviation`,`erif_renminbi`,`erif_torenminbi`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Six placeholders, five SET values plus the WHERE key, filled by bindToUpdateStatement.
    return "UPDATE `ExchangeRateInformationBean` SET `erif_id`=?,`erif_name`=?,`erif_abbreviation`=?,`erif_renminbi`=?,`erif_torenminbi`=? WHERE `erif_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // One placeholder, filled by bindToDeleteStatement.
    return "DELETE FROM `ExchangeRateInformationBean` WHERE `erif_id`=?";
  }
}
