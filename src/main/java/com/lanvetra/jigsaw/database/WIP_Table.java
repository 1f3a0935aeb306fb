/*
 * Maps WIP objects to the WIP SQLite table for DBFlow. It supplies the SQL for create, insert,
 * update and delete, binds model fields to statement placeholders in a fixed column order, and
 * reads rows back from cursors. The static Property fields let queries such as those in
 * DatabaseHelper name columns in where clauses. A row is identified by puzzleId alone, which
 * decides the update and delete placeholders, exists and the primary key in the creation query.
 */
package com.lanvetra.jigsaw.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Model adapter mapping {@link WIP} to the `WIP` table.
 */
public final class WIP_Table extends ModelAdapter<WIP> {
  /**
   * Model class this table refers to.
   */
  @Override
  public final Class<WIP> getModelClass() {
    return WIP.class;
  };

  /**
   * Used to create new model objects (WIP), as {@link ModelAdapter} is used to
   * bind objects to statements and create them.
   */
  @Override
  public final WIP newInstance() {
    return new WIP();
  };

  /**
   * This is used to map your {@link Property} name to the corresponding {@link Property}
   * defined in this {@link ModelAdapter}.
   */
  @Override
  public final Property getProperty(String propName) {
    // Quoting first lets both "level" and "`level`" match the quoted case labels. Any other name
    // throws IllegalArgumentException.
    propName = QueryBuilder.quoteIfNeeded(propName);
    switch (propName) {
      case "`puzzleId`" :{
        return puzzleId;
      }
      case "`level`": {
        return level;
      }
      case "`listPieces`": {
        return listPieces;
      }
      case "`counter`": {
        return counter;
      }
      case "`isComplete`": {
        return isComplete;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  };

  public static final Property<String> puzzleId = new Property<String>(WIP.class, "puzzleId");

  public static final Property<Integer> level = new Property<Integer>(WIP.class, "level");

  public static final Property<String> listPieces = new Property<String>(WIP.class, "listPieces");

  public static final Property<Integer> counter = new Property<Integer>(WIP.class, "counter");

  public static final Property<Boolean> isComplete = new Property<Boolean>(WIP.class, "isComplete");

  /**
   * The order matches the insert column list and the bind positions below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{puzzleId,level,listPieces,counter,isComplete};

  public WIP_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, WIP model,
      int start) {
    // start offsets the five positions, which follow the column order of the INSERT query. The
    // boolean is stored as 1 or 0 because the column is INTEGER.
    databaseStatement.bindStringOrNull(start + 1, model.getPuzzleId());
    databaseStatement.bindLong(start + 2, model.getLevel());
    databaseStatement.bindStringOrNull(start + 3, model.getListPieces());
    databaseStatement.bindLong(start + 4, model.getCounter());
    databaseStatement.bindLong(start + 5, model.isComplete() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      WIP model) {
    databaseStatement.bindStringOrNull(1, model.getPuzzleId());
    databaseStatement.bindLong(2, model.getLevel());
    databaseStatement.bindStringOrNull(3, model.getListPieces());
    databaseStatement.bindLong(4, model.getCounter());
    databaseStatement.bindLong(5, model.isComplete() ? 1L : 0L);
    // The sixth placeholder is the WHERE puzzleId of the update query. It is bound to the same id,
    // so an update rewrites the row that has this puzzle id.
    databaseStatement.bindStringOrNull(6, model.getPuzzleId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, WIP model) {
    // Binds the only placeholder of the delete query, so deletion is by puzzleId regardless of
    // level.
    databaseStatement.bindStringOrNull(1, model.getPuzzleId());
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, WIP model) {
    // The keys are the backtick-quoted column names.
    contentValues.put("`puzzleId`", model.getPuzzleId());
    contentValues.put("`level`", model.getLevel());
    contentValues.put("`listPieces`", model.getListPieces());
    contentValues.put("`counter`", model.getCounter());
    contentValues.put("`isComplete`", model.isComplete() ? 1 : 0);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, WIP model) {
    model.setPuzzleId(cursor.getStringOrDefault("puzzleId"));
    model.setLevel(cursor.getIntOrDefault("level"));
    model.setListPieces(cursor.getStringOrDefault("listPieces"));
    model.setCounter(cursor.getIntOrDefault("counter"));
    // A missing or NULL isComplete column loads as false instead of failing.
    int index_isComplete = cursor.getColumnIndex("isComplete");
    if(index_isComplete != -1 && !cursor.isNull(index_isComplete)) {
      model.setComplete(cursor.getBoolean(index_isComplete));
    } else {
      model.setComplete(false);
    }
  }

  @Override
  public final boolean exists(WIP model, DatabaseWrapper wrapper) {
    // True when a row with this model's puzzleId exists, using the primary clause below.
    return SQLite.selectCountOf()
    .from(WIP.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(WIP model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only puzzleId identifies a row; level is not part of the key.
    clause.and(puzzleId.eq(model.getPuzzleId()));
    return clause;
  }

  /**
   * Query that creates the underlying table in DB.
   */
  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched. With puzzleId as the sole primary key, at
    // most one row per puzzle can exist.
    return "CREATE TABLE IF NOT EXISTS `WIP`(`puzzleId` TEXT, `level` INTEGER, `listPieces` TEXT, `counter` INTEGER, `isComplete` INTEGER, PRIMARY KEY(`puzzleId`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `WIP` SET `puzzleId`=?,`level`=?,`listPieces`=?,`counter`=?,`isComplete`=? WHERE `puzzleId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `WIP` WHERE `puzzleId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `WIP`(`puzzleId`,`level`,`listPieces`,`counter`,`isComplete`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`WIP`";
  }
}
