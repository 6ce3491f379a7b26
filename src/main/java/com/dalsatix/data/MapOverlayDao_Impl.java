/*
 * Implements MapOverlayDao on top of AppDatabase for the MapOverlay table. Writes go through the
 * insertion, deletion and update adapters or a reusable delete statement. Each write runs in its
 * own transaction, which commits only if the call returns normally. Reads build a RoomSQLiteQuery,
 * run it through DBUtil.query and map each row to a MapOverlay, finding columns by name. The
 * LiveData read instead hands its query to a callable that the invalidation tracker runs again
 * whenever MapOverlay changes.
 */
package com.dalsatix.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DeleteQueryStatement;
import unnamed.MapOverlayDeleteUpdateAdapter;
import unnamed.MapOverlayInsertionAdapter;
import unnamed.MapOverlayQueryCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MapOverlayDao_Impl extends MapOverlayDao {
  // Database that every statement and transaction runs against. It is also passed to each adapter.
  public final AppDatabase __db;

  // Adapters are created once in the constructor and reused for every call. The deletion and
  // update adapters are the same class, built with different second arguments.
  public final MapOverlayInsertionAdapter __insertionAdapterOfMapOverlay;

  public final MapOverlayDeleteUpdateAdapter __deletionAdapterOfMapOverlay;

  public final MapOverlayDeleteUpdateAdapter __updateAdapterOfMapOverlay;

  // Shared prepared statement for deleteBySourceKey. Every acquire must be matched by a release so
  // the statement can be reused.
  public final DeleteQueryStatement __preparedStmtOfDeleteBySourceKey;

  public MapOverlayDao_Impl(final AppDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfMapOverlay = new MapOverlayInsertionAdapter(this, __db, 6);
    this.__deletionAdapterOfMapOverlay = new MapOverlayDeleteUpdateAdapter(__db, 0);
    this.__updateAdapterOfMapOverlay = new MapOverlayDeleteUpdateAdapter(__db, 1);
    this.__preparedStmtOfDeleteBySourceKey = new DeleteQueryStatement(this, __db, 1);
  }

  @Override
  public void insert(final MapOverlay overlay) {
    // assertNotSuspendingTransaction rejects calls made from inside a coroutine-based transaction,
    // which this blocking method cannot join.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the adapter returns normally. If it throws,
    // endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapOverlay.insert(overlay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MapOverlay overlay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same commit-or-roll-back pattern as insert, here applying the delete.
      __deletionAdapterOfMapOverlay.handle(overlay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MapOverlay overlay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same pattern again, applying the update.
      __updateAdapterOfMapOverlay.handle(overlay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySourceKey(final String source) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySourceKey.acquire();
    int _argIndex = 1;
    // A null source is bound as SQL NULL rather than as a string.
    if (source == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, source);
    }
    // The statement is bound before the transaction starts and released only after it ends, in
    // finally, so it goes back to the shared slot even if execution throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySourceKey.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MapOverlay>> getOverlaysLiveData() {
    final String _sql = "SELECT * FROM MapOverlay";
    // The second acquire argument is the number of bind parameters, which is zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker runs the callable again whenever MapOverlay is written, and false means the
    // query is not wrapped in a transaction. The statement is handed to the callable and is not
    // released here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MapOverlay"}, false, new MapOverlayQueryCallable(2, this, _statement));
  }

  @Override
  public List<MapOverlay> getAll() {
    final String _sql = "SELECT * FROM MapOverlay";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied, and null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, so the table's column order does
      // not matter. A missing column throws.
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source_key");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfLastUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<MapOverlay> _result = new ArrayList<MapOverlay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MapOverlay _item;
        final String _tmpGuid;
        // guid, source_key, created_time and last_used_time are nullable, so each is checked with
        // isNull and left null when the column is empty.
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final double _tmpOpacity;
        // opacity and id are read as primitives, with no null check.
        _tmpOpacity = _cursor.getDouble(_cursorIndexOfOpacity);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        final Long _tmpLastUsedTime;
        if (_cursor.isNull(_cursorIndexOfLastUsedTime)) {
          _tmpLastUsedTime = null;
        } else {
          _tmpLastUsedTime = _cursor.getLong(_cursorIndexOfLastUsedTime);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The constructor arguments go in this order: guid, source, opacity, created time, last
        // used time, id.
        _item = new MapOverlay(_tmpGuid,_tmpSource,_tmpOpacity,_tmpCreatedTime,_tmpLastUsedTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally happens both on success and on
      // any exception during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MapOverlay getById(final long overlayId) {
    final String _sql = "SELECT * FROM MapOverlay WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound to the only placeholder, at index 1.
    _statement.bindLong(_argIndex, overlayId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source_key");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfLastUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final MapOverlay _result;
      // Only the first row is read. When no row has that id, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final double _tmpOpacity;
        _tmpOpacity = _cursor.getDouble(_cursorIndexOfOpacity);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        final Long _tmpLastUsedTime;
        if (_cursor.isNull(_cursorIndexOfLastUsedTime)) {
          _tmpLastUsedTime = null;
        } else {
          _tmpLastUsedTime = _cursor.getLong(_cursorIndexOfLastUsedTime);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new MapOverlay(_tmpGuid,_tmpSource,_tmpOpacity,_tmpCreatedTime,_tmpLastUsedTime,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MapOverlay> getBySourceKey(final String sourceKey) {
    final String _sql = "SELECT * FROM MapOverlay WHERE source_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null key the query compares source_key = NULL, which SQLite never treats as true. The
    // list then comes back empty, even if some rows have a null source_key.
    if (sourceKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source_key");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfLastUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<MapOverlay> _result = new ArrayList<MapOverlay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MapOverlay _item;
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final double _tmpOpacity;
        _tmpOpacity = _cursor.getDouble(_cursorIndexOfOpacity);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        final Long _tmpLastUsedTime;
        if (_cursor.isNull(_cursorIndexOfLastUsedTime)) {
          _tmpLastUsedTime = null;
        } else {
          _tmpLastUsedTime = _cursor.getLong(_cursorIndexOfLastUsedTime);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new MapOverlay(_tmpGuid,_tmpSource,_tmpOpacity,_tmpCreatedTime,_tmpLastUsedTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for MapOverlay's columns, so the database's converter map gets
  // an empty list for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
