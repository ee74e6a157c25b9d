/*
 * Stores and loads ThemeModel rows in the SQLite table `Theme` through Room. The constructor
 * builds three prepared-statement adapters once, for insert, delete and update, all against the
 * same RoomDatabase. Each write method runs its adapter inside a transaction on that database and
 * marks the transaction successful only after the adapter returns. If the statement throws,
 * endTransaction rolls the change back. The two read methods bind arguments to a pooled
 * RoomSQLiteQuery, resolve column indexes by name, map each row into a ThemeModel, and release the
 * cursor and statement in a finally block.
 */
package com.zalvabex.pinlock.locksecurity.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvabex.pinlock.locksecurity.model.ThemeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class themeDAO_Impl implements themeDAO {
  // The single database that every adapter and query here uses; the write methods begin and end
  // their transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThemeModel> __insertionAdapterOfThemeModel;

  private final EntityDeletionOrUpdateAdapter<ThemeModel> __deletionAdapterOfThemeModel;

  private final EntityDeletionOrUpdateAdapter<ThemeModel> __updateAdapterOfThemeModel;

  public themeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeModel = new EntityInsertionAdapter<ThemeModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. For example,
        // a new model with id 0 gets a fresh key, while a model with id 7 is inserted as 7. With
        // OR ABORT, an id that already exists makes the statement throw, and insertTheme then
        // rolls back.
        return "INSERT OR ABORT INTO `Theme` (`id`,`backGround`,`buttonDefault`,`buttonAnimation`,`themeType`,`textColor`,`thumbNail`,`isFavorite`,`isCurrent`,`hasReward`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeModel value) {
        // Bind positions must follow the column order in the INSERT text: id is 1, the six strings
        // are 2 to 7, and the three flags are 8 to 10.
        stmt.bindLong(1, value.getId());
        // Each string column that may be absent is bound with bindNull instead of passing null to
        // bindString, so a missing value is stored as SQL NULL.
        if (value.getBackGround() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackGround());
        }
        if (value.getButtonDefault() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getButtonDefault());
        }
        if (value.getButtonAnimation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getButtonAnimation());
        }
        if (value.getThemeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThemeType());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTextColor());
        }
        if (value.getThumbNail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbNail());
        }
        final int _tmp;
        // Booleans are stored as the integers 1 or 0; the read methods turn any nonzero value back
        // into true.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCurrent() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasReward() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__deletionAdapterOfThemeModel = new EntityDeletionOrUpdateAdapter<ThemeModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by primary key only, so every other field of the passed model is
        // ignored. An id with no row deletes nothing and does not throw.
        return "DELETE FROM `Theme` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfThemeModel = new EntityDeletionOrUpdateAdapter<ThemeModel>(__db) {
      @Override
      public String createQuery() {
        // Every column, including id, is overwritten on the row whose id matches the last
        // placeholder. OR ABORT makes a constraint conflict throw instead of being skipped.
        return "UPDATE OR ABORT `Theme` SET `id` = ?,`backGround` = ?,`buttonDefault` = ?,`buttonAnimation` = ?,`themeType` = ?,`textColor` = ?,`thumbNail` = ?,`isFavorite` = ?,`isCurrent` = ?,`hasReward` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getBackGround() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackGround());
        }
        if (value.getButtonDefault() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getButtonDefault());
        }
        if (value.getButtonAnimation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getButtonAnimation());
        }
        if (value.getThemeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThemeType());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTextColor());
        }
        if (value.getThumbNail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbNail());
        }
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCurrent() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasReward() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // Position 11 feeds the WHERE clause with the same id bound at position 1, so the row
        // keeps its key. A model whose id has no row updates nothing.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void insertTheme(final ThemeModel themeModel) {
    // This blocking call must not run inside a suspending Room transaction; the assert throws in
    // that case before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThemeModel.insert(themeModel);
      // This line is reached only if the insert did not throw; otherwise endTransaction in finally
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteData(final ThemeModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this one model's id and executes the DELETE inside the open transaction.
      __deletionAdapterOfThemeModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTheme(final ThemeModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all eleven parameters from the model and runs the UPDATE; the transaction
      // commits only if no exception escapes.
      __updateAdapterOfThemeModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ThemeModel> getListTheme() {
    // There is no ORDER BY, so list order is whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM Theme";
    // The query takes zero arguments. The statement comes from a shared pool and must be released
    // exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor reads directly from the database (no in-memory copy, no cancellation signal), so
    // it stays open until the loop finishes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop. A missing column throws before any row
      // is read rather than partway through the list.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBackGround = CursorUtil.getColumnIndexOrThrow(_cursor, "backGround");
      final int _cursorIndexOfButtonDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonDefault");
      final int _cursorIndexOfButtonAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonAnimation");
      final int _cursorIndexOfThemeType = CursorUtil.getColumnIndexOrThrow(_cursor, "themeType");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbNail");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfHasReward = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReward");
      // The capacity is sized to the row count. An empty table yields an empty list, never null.
      final List<ThemeModel> _result = new ArrayList<ThemeModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ThemeModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBackGround;
        // The NULL check keeps an absent column as a null String in the model instead of reading
        // it as text.
        if (_cursor.isNull(_cursorIndexOfBackGround)) {
          _tmpBackGround = null;
        } else {
          _tmpBackGround = _cursor.getString(_cursorIndexOfBackGround);
        }
        final String _tmpButtonDefault;
        if (_cursor.isNull(_cursorIndexOfButtonDefault)) {
          _tmpButtonDefault = null;
        } else {
          _tmpButtonDefault = _cursor.getString(_cursorIndexOfButtonDefault);
        }
        final String _tmpButtonAnimation;
        if (_cursor.isNull(_cursorIndexOfButtonAnimation)) {
          _tmpButtonAnimation = null;
        } else {
          _tmpButtonAnimation = _cursor.getString(_cursorIndexOfButtonAnimation);
        }
        final String _tmpThemeType;
        if (_cursor.isNull(_cursorIndexOfThemeType)) {
          _tmpThemeType = null;
        } else {
          _tmpThemeType = _cursor.getString(_cursorIndexOfThemeType);
        }
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpThumbNail;
        if (_cursor.isNull(_cursorIndexOfThumbNail)) {
          _tmpThumbNail = null;
        } else {
          _tmpThumbNail = _cursor.getString(_cursorIndexOfThumbNail);
        }
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Any nonzero integer counts as true, so a stored 2 reads the same as 1.
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsCurrent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp_1 != 0;
        final boolean _tmpHasReward;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasReward);
        _tmpHasReward = _tmp_2 != 0;
        // Constructor argument order must match the model's constructor: id, the six strings, then
        // the three flags.
        _item = new ThemeModel(_tmpId,_tmpBackGround,_tmpButtonDefault,_tmpButtonAnimation,_tmpThemeType,_tmpTextColor,_tmpThumbNail,_tmpIsFavorite,_tmpIsCurrent,_tmpHasReward);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ThemeModel getThemeByBackground(final String bg) {
    // A plain equality test is used. If bg is null, NULL gets bound, and `backGround = NULL` is
    // never true in SQL, so the method returns null.
    final String _sql = "SELECT * FROM Theme WHERE backGround = ?";
    // The pooled statement is sized for the one placeholder, which is bound at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBackGround = CursorUtil.getColumnIndexOrThrow(_cursor, "backGround");
      final int _cursorIndexOfButtonDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonDefault");
      final int _cursorIndexOfButtonAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonAnimation");
      final int _cursorIndexOfThemeType = CursorUtil.getColumnIndexOrThrow(_cursor, "themeType");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbNail");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfHasReward = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReward");
      final ThemeModel _result;
      // Only the first row is used. If several rows share the background, which one is returned
      // depends on SQLite's row order; if none match, the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpBackGround;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfBackGround)) {
          _tmpBackGround = null;
        } else {
          _tmpBackGround = _cursor.getString(_cursorIndexOfBackGround);
        }
        final String _tmpButtonDefault;
        if (_cursor.isNull(_cursorIndexOfButtonDefault)) {
          _tmpButtonDefault = null;
        } else {
          _tmpButtonDefault = _cursor.getString(_cursorIndexOfButtonDefault);
        }
        final String _tmpButtonAnimation;
        if (_cursor.isNull(_cursorIndexOfButtonAnimation)) {
          _tmpButtonAnimation = null;
        } else {
          _tmpButtonAnimation = _cursor.getString(_cursorIndexOfButtonAnimation);
        }
        final String _tmpThemeType;
        if (_cursor.isNull(_cursorIndexOfThemeType)) {
          _tmpThemeType = null;
        } else {
          _tmpThemeType = _cursor.getString(_cursorIndexOfThemeType);
        }
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpThumbNail;
        if (_cursor.isNull(_cursorIndexOfThumbNail)) {
          _tmpThumbNail = null;
        } else {
          _tmpThumbNail = _cursor.getString(_cursorIndexOfThumbNail);
        }
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsCurrent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp_1 != 0;
        final boolean _tmpHasReward;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasReward);
        _tmpHasReward = _tmp_2 != 0;
        _result = new ThemeModel(_tmpId,_tmpBackGround,_tmpButtonDefault,_tmpButtonAnimation,_tmpThemeType,_tmpTextColor,_tmpThumbNail,_tmpIsFavorite,_tmpIsCurrent,_tmpHasReward);
      } else {
        // No matching row gives null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to an int, a String, or a
  // boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
