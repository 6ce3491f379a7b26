/*
 * Implements the MapPresetLayer data-access interface on a Room database. Insert, delete and
 * update each pass one layer to a prebuilt adapter object. deleteForPreset binds a preset id into
 * a reusable statement, and getMapPresetLayers reads every row with that preset id into
 * MapPresetLayer objects. Each write runs in its own transaction: it is committed only when the
 * adapter or statement call returns without throwing, and endTransaction in a finally block rolls
 * back otherwise. All four adapter and statement objects are built once in the constructor and
 * share the same database.
 */
package com.dalsatix.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DeleteQueryStatement;
import unnamed.MapOverlayInsertionAdapter;
import unnamed.MapPresetLayerUpdateAdapter;

public final class MapPresetLayerDao_Impl implements MapPresetLayerDao {
  /**
   * The database that every statement, query and transaction in this class runs against.
   */
  public final RoomDatabase __db;

  public final MapOverlayInsertionAdapter __insertionAdapterOfMapPresetLayer;

  public final MapPresetLayerUpdateAdapter __deletionAdapterOfMapPresetLayer;

  public final MapPresetLayerUpdateAdapter __updateAdapterOfMapPresetLayer;

  public final DeleteQueryStatement __preparedStmtOfDeleteForPreset;

  public MapPresetLayerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The shared adapter classes choose their statement by the trailing index.
    this.__insertionAdapterOfMapPresetLayer = new MapOverlayInsertionAdapter(this, __db, 8);
    // delete() and update() differ only in which of these two instances of the same class they
    // call, so the two index arguments must not be swapped.
    this.__deletionAdapterOfMapPresetLayer = new MapPresetLayerUpdateAdapter(__db, 0);
    this.__updateAdapterOfMapPresetLayer = new MapPresetLayerUpdateAdapter(__db, 1);
    this.__preparedStmtOfDeleteForPreset = new DeleteQueryStatement(this, __db, 3);
  }

  @Override
  public void insert(final MapPresetLayer layer) {
    // Room checks that this blocking call is not made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapPresetLayer.insert(layer);
      // Reached only if the insert returned normally; without this call, endTransaction below
      // discards the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MapPresetLayer layer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMapPresetLayer.handle(layer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MapPresetLayer layer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMapPresetLayer.handle(layer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForPreset(final String presetId) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the DeleteQueryStatement and must be handed back. The finally
    // block releases it after the transaction ends, even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForPreset.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL rather than rejected.
    if (presetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presetId);
    }
    // Binding happens before the transaction starts; only execution runs inside it.
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is discarded, so deleting for a preset with no layers
      // is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForPreset.release(_stmt);
    }
  }

  @Override
  public List<MapPresetLayer> getMapPresetLayers(final String presetId) {
    final String _sql = "SELECT * FROM MapPresetLayer WHERE preset_id=?";
    // Borrows a pooled query with one argument slot, which is returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null presetId the clause becomes preset_id=NULL, which SQL never treats as true, so
    // the method returns an empty list.
    if (presetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presetId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. If a column is missing from the
      // result, a runtime exception is thrown instead of a row being read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      // The constructor's last argument comes from the column named "order".
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // The list is presized to the row count, so no growth happens while filling it.
      final List<MapPresetLayer> _result = new ArrayList<MapPresetLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MapPresetLayer _item;
        final String _tmpId;
        // The text columns map SQL NULL to a Java null instead of calling getString on it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPresetId;
        if (_cursor.isNull(_cursorIndexOfPresetId)) {
          _tmpPresetId = null;
        } else {
          _tmpPresetId = _cursor.getString(_cursorIndexOfPresetId);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final double _tmpOpacity;
        // Opacity is read with no null check, so this code relies on the column always holding a
        // value.
        _tmpOpacity = _cursor.getDouble(_cursorIndexOfOpacity);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final int _tmpIndex;
        // Order is read as a plain int with no null check, like opacity.
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        // Argument order is id, preset id, key, opacity, config, then order, matching the column
        // indices read above.
        _item = new MapPresetLayer(_tmpId,_tmpPresetId,_tmpKey,_tmpOpacity,_tmpConfig,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool, on both normal return
      // and exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
