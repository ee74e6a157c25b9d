/*
 * Implements the Room database for one Theme table. The open helper creates the table plus the
 * master row holding the identity hash, checks the table's columns against the expected layout,
 * and forwards create, open and destructive-migration events to registered callbacks. The
 * invalidation tracker watches only Theme. clearAllTables empties that table, and themeDao() hands
 * out one lazily built DAO per database instance.
 */
package com.zalvabex.pinlock.locksecurity.DAO;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"deprecation"})
public final class ThemeDatabase_Impl extends ThemeDatabase {
  private volatile themeDAO _themeDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 9, as ThemeDatabase declares. The first hash must match the one written to
    // room_master_table, or Room rejects the database on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and nullability here must agree with onValidateSchema; IF NOT EXISTS leaves
        // an existing Theme table untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Theme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backGround` TEXT, `buttonDefault` TEXT, `buttonAnimation` TEXT, `themeType` TEXT, `textColor` TEXT, `thumbNail` TEXT, `isFavorite` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, `hasReward` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one master row, which is overwritten
        // rather than duplicated if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f11208627404b8b28230deebf220081e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it rebuilds the database instead of migrating it. All Theme rows
        // are lost, and each callback is told after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `Theme`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker is initialized before the callbacks run, so callbacks
        // get a database whose change tracking is already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 10 matches the ten columns. Each Column takes a name, a type, a not-null flag
        // and a primary-key position. id is key column 1 and not null, the six TEXT columns may be
        // null, and the three INTEGER flags may not.
        final HashMap<String, TableInfo.Column> _columnsTheme = new HashMap<String, TableInfo.Column>(10);
        _columnsTheme.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("backGround", new TableInfo.Column("backGround", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("buttonDefault", new TableInfo.Column("buttonDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("buttonAnimation", new TableInfo.Column("buttonAnimation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("themeType", new TableInfo.Column("themeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("thumbNail", new TableInfo.Column("thumbNail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("hasReward", new TableInfo.Column("hasReward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheme = new TableInfo("Theme", _columnsTheme, _foreignKeysTheme, _indicesTheme);
        final TableInfo _existingTheme = TableInfo.read(_db, "Theme");
        // Any difference in column names, types, nullability or key positions fails validation.
        // Room then reports this message with both layouts instead of using the table.
        if (! _infoTheme.equals(_existingTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "Theme(com.zalvabex.pinlock.locksecurity.model.ThemeModel).\n"
                  + " Expected:\n" + _infoTheme + "\n"
                  + " Found:\n" + _existingTheme);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f11208627404b8b28230deebf220081e", "84eacb84e49c1ae3478dc19db12c23cf");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Theme is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Theme");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE does not reset the AUTOINCREMENT counter, so rows inserted after a clear get ids
      // above any used before.
      _db.execSQL("DELETE FROM `Theme`");
      super.setTransactionSuccessful();
    } finally {
      // These steps run even if the delete failed. The checkpoint copies WAL pages into the main
      // file. VACUUM runs only outside a transaction, since SQLite rejects it inside one, for
      // instance when clearAllTables is called within an outer transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters the DAO implementation reports needing, keyed by the DAO interface.
    _typeConvertersMap.put(themeDAO.class, themeDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so Room applies no automatic schema
    // steps between versions.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public themeDAO themeDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once the DAO is
    // set, and the second check inside the lock keeps two threads from each building a DAO.
    if (_themeDAO != null) {
      return _themeDAO;
    } else {
      synchronized(this) {
        if(_themeDAO == null) {
          _themeDAO = new themeDAO_Impl(this);
        }
        return _themeDAO;
      }
    }
  }
}
