/*
 * Reads and writes map presets and their layers through the Room database passed to the
 * constructor. Single-preset writes go through adapter objects built once in the constructor. Each
 * runs in its own transaction that commits only when setTransactionSuccessful is reached before
 * endTransaction, and the WithLayers methods wrap the superclass logic in the same way. Every read
 * that returns presets runs a LEFT JOIN of MapPreset onto MapPresetLayer and folds the flat rows
 * into an insertion-ordered map from each preset to its list of layers. The live query reruns that
 * join when either table changes. Cursors and statements are released in finally blocks.
 */
package com.dalsatix.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.AmbiguousColumnResolver;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeleteQueryStatement;
import unnamed.MapOverlayInsertionAdapter;
import unnamed.MapOverlayQueryCallable;
import unnamed.MapPresetDeletionUpdateAdapter;

/**
 * Extends MapPresetDao, so the transaction wrappers below can call the superclass WithLayers
 * methods while the queries are implemented here.
 */
public final class MapPresetDao_Impl extends MapPresetDao {
  /**
   * Database used for every transaction, query and invalidation tracker in this class; the
   * adapters and the delete statement are built against it too.
   */
  public final AppDatabase __db;

  /**
   * Adapter that writes a preset and hands back its row id; only insert uses it, inside a
   * transaction.
   */
  public final MapOverlayInsertionAdapter __insertionAdapterOfMapPreset;

  /**
   * Built from the same adapter class as the update adapter but with a different second
   * constructor argument; delete(MapPreset) uses this one.
   */
  public final MapPresetDeletionUpdateAdapter __deletionAdapterOfMapPreset;

  /**
   * Update counterpart of the deletion adapter, used by update(MapPreset).
   */
  public final MapPresetDeletionUpdateAdapter __updateAdapterOfMapPreset;

  /**
   * Reusable statement for delete(String), which acquires it and releases it in a finally block so
   * a failed delete still gives it back.
   */
  public final DeleteQueryStatement __preparedStmtOfDelete_1;

  /**
   * Builds the four helpers once, so every call reuses them instead of preparing its statements
   * again.
   */
  public MapPresetDao_Impl(AppDatabase __db) {
    super(__db);
    this.__db = __db;
    // The insertion adapter and the delete statement also receive this DAO as their first
    // argument.
    this.__insertionAdapterOfMapPreset = new MapOverlayInsertionAdapter(this, __db, 7);
    this.__deletionAdapterOfMapPreset = new MapPresetDeletionUpdateAdapter(__db, 0);
    this.__updateAdapterOfMapPreset = new MapPresetDeletionUpdateAdapter(__db, 1);
    this.__preparedStmtOfDelete_1 = new DeleteQueryStatement(this, __db, 2);
  }

  @Override
  public long insert(final MapPreset preset) {
    // Room's guard against running this blocking write inside a suspending transaction; it throws
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back, so no id is returned for a write that did not commit.
      long _result = __insertionAdapterOfMapPreset.insertAndReturnId(preset);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike; it commits only if the success mark was set first.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MapPreset preset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The preset is handed to the deletion adapter; an exception skips the success mark and the
      // delete is rolled back.
      __deletionAdapterOfMapPreset.handle(preset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MapPreset preset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing pattern as delete, through the update adapter.
      __updateAdapterOfMapPreset.handle(preset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id alone, without needing a loaded preset object.
   */
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and released only after
    // the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // Parameter 1 receives SQL NULL for a null id rather than a string.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is not used, so deleting an id that does not exist is not reported
      // as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, whether the delete committed or threw.
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public long insertWithLayers(final MapPreset preset) {
    // Opens one transaction around the superclass logic, so whatever writes it makes for the
    // preset and its layers commit together or not at all.
    __db.beginTransaction();
    try {
      // The superclass result is returned only after the success mark; an exception propagates
      // after endTransaction rolls everything back.
      long _result = super.insertWithLayers(preset);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWithLayers(final MapPreset preset) {
    // Same all-or-nothing wrapper as insertWithLayers, with no result to return.
    __db.beginTransaction();
    try {
      super.updateWithLayers(preset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWithLayers(final String presetId) {
    // Takes only an id; the superclass work runs in one transaction like the other WithLayers
    // methods.
    __db.beginTransaction();
    try {
      super.deleteWithLayers(presetId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Map<MapPreset, List<MapPresetLayer>> get(final String id) {
    // The LEFT JOIN yields one row per layer of the preset, or a single row with null layer
    // columns when it has none; SELECT * puts both tables' columns side by side in each row.
    final String _sql = "SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE MapPreset.id = ?";
    // Takes a pooled query sized for one argument; it goes back to the pool in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and MapPreset.id = NULL is never true, so a null id always yields
    // an empty map.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is read directly rather than copied first; no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both tables have an id column, so a plain name lookup cannot tell them apart; the resolver
      // returns one index array per table, in the listed order. For example, [0][0] is the
      // MapPreset id, [0][7] its dirty column, and [1][0] the MapPresetLayer id.
      final int[][] _columnIndexOfCrossRef = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(), new String[][]{{"id","name","description","sourceId","created_time","updated_time","last_used_time","dirty","numericId"},{"id","preset_id","key","opacity","config","order"}});
      // LinkedHashMap keeps presets in the order their first row appears in the cursor.
      final LinkedHashMap<MapPreset, List<MapPresetLayer>> _collectionMap = new LinkedHashMap<MapPreset, List<MapPresetLayer>>();
      // Each row rebuilds the preset from index set 0, then adds at most one layer to that
      // preset's list from index set 1.
      while (_cursor.moveToNext()) {
        final MapPreset _key;
        final String _tmpId;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][0])) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_columnIndexOfCrossRef[0][0]);
        }
        final String _tmpName;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][1])) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfCrossRef[0][1]);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][2])) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_columnIndexOfCrossRef[0][2]);
        }
        final String _tmpSourceId;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][3])) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_columnIndexOfCrossRef[0][3]);
        }
        final Long _tmpCreatedTime;
        // Times are nullable Long, so a NULL column stays null instead of being read as 0.
        if (_cursor.isNull(_columnIndexOfCrossRef[0][4])) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_columnIndexOfCrossRef[0][4]);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][5])) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_columnIndexOfCrossRef[0][5]);
        }
        final Long _tmpLastUsedTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][6])) {
          _tmpLastUsedTime = null;
        } else {
          _tmpLastUsedTime = _cursor.getLong(_columnIndexOfCrossRef[0][6]);
        }
        // dirty is stored as an integer: NULL stays null, 0 becomes false and any other value,
        // such as 1 or 2, becomes true.
        final Boolean _tmpSyncDirty;
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][7])) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfCrossRef[0][7]);
        }
        if (_tmp == null) {
          _tmpSyncDirty = null;
        } else {
          _tmpSyncDirty = _tmp != 0;
        }
        final long _tmpNumericId;
        _tmpNumericId = _cursor.getLong(_columnIndexOfCrossRef[0][8]);
        // A new preset object is built on every row, so the rows of one preset share a list only
        // when MapPreset's equals and hashCode treat these copies as equal.
        _key = new MapPreset(_tmpId,_tmpName,_tmpDescription,_tmpSourceId,_tmpCreatedTime,_tmpUpdateTime,_tmpLastUsedTime,_tmpSyncDirty,_tmpNumericId);
        final List<MapPresetLayer> _tmpRelation = _collectionMap.get(_key);
        // The list is created on the preset's first row, before any layer check, so a preset with
        // no layers still appears with an empty list.
        if (_tmpRelation == null) {
          ArrayList<MapPresetLayer> _tmpCollection = new ArrayList<MapPresetLayer>();
          _collectionMap.put(_key, _tmpCollection);
        }
        // All six layer columns being null is how the LEFT JOIN marks a preset without layers, and
        // such a row adds nothing. For example, a preset with two layers gives two rows and a list
        // of two, while one with none gives one row and an empty list.
        if (!(_cursor.isNull(_columnIndexOfCrossRef[1][0]) && _cursor.isNull(_columnIndexOfCrossRef[1][1]) && _cursor.isNull(_columnIndexOfCrossRef[1][2]) && _cursor.isNull(_columnIndexOfCrossRef[1][3]) && _cursor.isNull(_columnIndexOfCrossRef[1][4]) && _cursor.isNull(_columnIndexOfCrossRef[1][5]))) {
          final MapPresetLayer _tmpChild;
          final String _tmpId_1;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][0])) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_columnIndexOfCrossRef[1][0]);
          }
          final String _tmpPreset_id;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][1])) {
            _tmpPreset_id = null;
          } else {
            _tmpPreset_id = _cursor.getString(_columnIndexOfCrossRef[1][1]);
          }
          final String _tmpKey;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][2])) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_columnIndexOfCrossRef[1][2]);
          }
          final double _tmpOpacity;
          _tmpOpacity = _cursor.getDouble(_columnIndexOfCrossRef[1][3]);
          final String _tmpConfig;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][4])) {
            _tmpConfig = null;
          } else {
            _tmpConfig = _cursor.getString(_columnIndexOfCrossRef[1][4]);
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_columnIndexOfCrossRef[1][5]);
          // Layer built from [1][0] to [1][5]: id, preset_id, key, opacity, config and order.
          _tmpChild = new MapPresetLayer(_tmpId_1,_tmpPreset_id,_tmpKey,_tmpOpacity,_tmpConfig,_tmpOrder);
          // Looked up again instead of reusing the earlier lookup, because that one is null on a
          // preset's first row.
          final List<MapPresetLayer> _tmpRelation_1 = _collectionMap.get(_key);
          _tmpRelation_1.add(_tmpChild);
        }
      }
      // Empty when no preset has the given id; otherwise it holds that preset and its layers.
      return _collectionMap;
    } finally {
      // Closed before the statement is released, also when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Map<MapPreset, List<MapPresetLayer>> getByName(final String name) {
    // Same join and row folding as get, filtered on name; names are not the key, so several
    // presets with the same name can all come back in one map.
    final String _sql = "SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE MapPreset.name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, which matches no row through =, so the map is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same index sets as get: set 0 for preset columns, set 1 for layer columns.
      final int[][] _columnIndexOfCrossRef = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(), new String[][]{{"id","name","description","sourceId","created_time","updated_time","last_used_time","dirty","numericId"},{"id","preset_id","key","opacity","config","order"}});
      final LinkedHashMap<MapPreset, List<MapPresetLayer>> _collectionMap = new LinkedHashMap<MapPreset, List<MapPresetLayer>>();
      while (_cursor.moveToNext()) {
        final MapPreset _key;
        final String _tmpId;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][0])) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_columnIndexOfCrossRef[0][0]);
        }
        final String _tmpName;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][1])) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfCrossRef[0][1]);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][2])) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_columnIndexOfCrossRef[0][2]);
        }
        final String _tmpSourceId;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][3])) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_columnIndexOfCrossRef[0][3]);
        }
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][4])) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_columnIndexOfCrossRef[0][4]);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][5])) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_columnIndexOfCrossRef[0][5]);
        }
        final Long _tmpLastUsedTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][6])) {
          _tmpLastUsedTime = null;
        } else {
          _tmpLastUsedTime = _cursor.getLong(_columnIndexOfCrossRef[0][6]);
        }
        final Boolean _tmpSyncDirty;
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][7])) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfCrossRef[0][7]);
        }
        if (_tmp == null) {
          _tmpSyncDirty = null;
        } else {
          _tmpSyncDirty = _tmp != 0;
        }
        final long _tmpNumericId;
        _tmpNumericId = _cursor.getLong(_columnIndexOfCrossRef[0][8]);
        _key = new MapPreset(_tmpId,_tmpName,_tmpDescription,_tmpSourceId,_tmpCreatedTime,_tmpUpdateTime,_tmpLastUsedTime,_tmpSyncDirty,_tmpNumericId);
        final List<MapPresetLayer> _tmpRelation = _collectionMap.get(_key);
        if (_tmpRelation == null) {
          ArrayList<MapPresetLayer> _tmpCollection = new ArrayList<MapPresetLayer>();
          _collectionMap.put(_key, _tmpCollection);
        }
        // A preset without layers keeps the empty list created just above.
        if (!(_cursor.isNull(_columnIndexOfCrossRef[1][0]) && _cursor.isNull(_columnIndexOfCrossRef[1][1]) && _cursor.isNull(_columnIndexOfCrossRef[1][2]) && _cursor.isNull(_columnIndexOfCrossRef[1][3]) && _cursor.isNull(_columnIndexOfCrossRef[1][4]) && _cursor.isNull(_columnIndexOfCrossRef[1][5]))) {
          final MapPresetLayer _tmpChild;
          final String _tmpId_1;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][0])) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_columnIndexOfCrossRef[1][0]);
          }
          final String _tmpPreset_id;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][1])) {
            _tmpPreset_id = null;
          } else {
            _tmpPreset_id = _cursor.getString(_columnIndexOfCrossRef[1][1]);
          }
          final String _tmpKey;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][2])) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_columnIndexOfCrossRef[1][2]);
          }
          final double _tmpOpacity;
          _tmpOpacity = _cursor.getDouble(_columnIndexOfCrossRef[1][3]);
          final String _tmpConfig;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][4])) {
            _tmpConfig = null;
          } else {
            _tmpConfig = _cursor.getString(_columnIndexOfCrossRef[1][4]);
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_columnIndexOfCrossRef[1][5]);
          _tmpChild = new MapPresetLayer(_tmpId_1,_tmpPreset_id,_tmpKey,_tmpOpacity,_tmpConfig,_tmpOrder);
          final List<MapPresetLayer> _tmpRelation_1 = _collectionMap.get(_key);
          _tmpRelation_1.add(_tmpChild);
        }
      }
      // Entries follow the cursor's row order, which this query does not fix with ORDER BY.
      return _collectionMap;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Map<MapPreset, List<MapPresetLayer>> getBySourceId(final String sourceId) {
    // Same as getByName but filtered on sourceId; presets sharing a source id each get their own
    // entry.
    final String _sql = "SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE MapPreset.sourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL matches nothing through =, so presets whose sourceId column is NULL cannot be
    // found this way.
    if (sourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[][] _columnIndexOfCrossRef = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(), new String[][]{{"id","name","description","sourceId","created_time","updated_time","last_used_time","dirty","numericId"},{"id","preset_id","key","opacity","config","order"}});
      final LinkedHashMap<MapPreset, List<MapPresetLayer>> _collectionMap = new LinkedHashMap<MapPreset, List<MapPresetLayer>>();
      while (_cursor.moveToNext()) {
        final MapPreset _key;
        final String _tmpId;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][0])) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_columnIndexOfCrossRef[0][0]);
        }
        final String _tmpName;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][1])) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfCrossRef[0][1]);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][2])) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_columnIndexOfCrossRef[0][2]);
        }
        final String _tmpSourceId;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][3])) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_columnIndexOfCrossRef[0][3]);
        }
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][4])) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_columnIndexOfCrossRef[0][4]);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][5])) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_columnIndexOfCrossRef[0][5]);
        }
        final Long _tmpLastUsedTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][6])) {
          _tmpLastUsedTime = null;
        } else {
          _tmpLastUsedTime = _cursor.getLong(_columnIndexOfCrossRef[0][6]);
        }
        final Boolean _tmpSyncDirty;
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][7])) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfCrossRef[0][7]);
        }
        if (_tmp == null) {
          _tmpSyncDirty = null;
        } else {
          _tmpSyncDirty = _tmp != 0;
        }
        final long _tmpNumericId;
        _tmpNumericId = _cursor.getLong(_columnIndexOfCrossRef[0][8]);
        // The preset is rebuilt on every row, one copy per layer row.
        _key = new MapPreset(_tmpId,_tmpName,_tmpDescription,_tmpSourceId,_tmpCreatedTime,_tmpUpdateTime,_tmpLastUsedTime,_tmpSyncDirty,_tmpNumericId);
        final List<MapPresetLayer> _tmpRelation = _collectionMap.get(_key);
        if (_tmpRelation == null) {
          ArrayList<MapPresetLayer> _tmpCollection = new ArrayList<MapPresetLayer>();
          _collectionMap.put(_key, _tmpCollection);
        }
        if (!(_cursor.isNull(_columnIndexOfCrossRef[1][0]) && _cursor.isNull(_columnIndexOfCrossRef[1][1]) && _cursor.isNull(_columnIndexOfCrossRef[1][2]) && _cursor.isNull(_columnIndexOfCrossRef[1][3]) && _cursor.isNull(_columnIndexOfCrossRef[1][4]) && _cursor.isNull(_columnIndexOfCrossRef[1][5]))) {
          final MapPresetLayer _tmpChild;
          final String _tmpId_1;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][0])) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_columnIndexOfCrossRef[1][0]);
          }
          final String _tmpPreset_id;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][1])) {
            _tmpPreset_id = null;
          } else {
            _tmpPreset_id = _cursor.getString(_columnIndexOfCrossRef[1][1]);
          }
          final String _tmpKey;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][2])) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_columnIndexOfCrossRef[1][2]);
          }
          final double _tmpOpacity;
          _tmpOpacity = _cursor.getDouble(_columnIndexOfCrossRef[1][3]);
          final String _tmpConfig;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][4])) {
            _tmpConfig = null;
          } else {
            _tmpConfig = _cursor.getString(_columnIndexOfCrossRef[1][4]);
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_columnIndexOfCrossRef[1][5]);
          _tmpChild = new MapPresetLayer(_tmpId_1,_tmpPreset_id,_tmpKey,_tmpOpacity,_tmpConfig,_tmpOrder);
          final List<MapPresetLayer> _tmpRelation_1 = _collectionMap.get(_key);
          _tmpRelation_1.add(_tmpChild);
        }
      }
      // Empty when no preset has this source id.
      return _collectionMap;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Map<MapPreset, List<MapPresetLayer>> getAll() {
    // Unfiltered join: every preset appears, with an empty list when it has no layers.
    final String _sql = "SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id";
    // Sized for zero arguments, since nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[][] _columnIndexOfCrossRef = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(), new String[][]{{"id","name","description","sourceId","created_time","updated_time","last_used_time","dirty","numericId"},{"id","preset_id","key","opacity","config","order"}});
      // Presets and layers are all read into memory in one pass, with no paging.
      final LinkedHashMap<MapPreset, List<MapPresetLayer>> _collectionMap = new LinkedHashMap<MapPreset, List<MapPresetLayer>>();
      while (_cursor.moveToNext()) {
        final MapPreset _key;
        final String _tmpId;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][0])) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_columnIndexOfCrossRef[0][0]);
        }
        final String _tmpName;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][1])) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfCrossRef[0][1]);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][2])) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_columnIndexOfCrossRef[0][2]);
        }
        final String _tmpSourceId;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][3])) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_columnIndexOfCrossRef[0][3]);
        }
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][4])) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_columnIndexOfCrossRef[0][4]);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][5])) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_columnIndexOfCrossRef[0][5]);
        }
        final Long _tmpLastUsedTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][6])) {
          _tmpLastUsedTime = null;
        } else {
          _tmpLastUsedTime = _cursor.getLong(_columnIndexOfCrossRef[0][6]);
        }
        final Boolean _tmpSyncDirty;
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][7])) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfCrossRef[0][7]);
        }
        if (_tmp == null) {
          _tmpSyncDirty = null;
        } else {
          _tmpSyncDirty = _tmp != 0;
        }
        final long _tmpNumericId;
        _tmpNumericId = _cursor.getLong(_columnIndexOfCrossRef[0][8]);
        _key = new MapPreset(_tmpId,_tmpName,_tmpDescription,_tmpSourceId,_tmpCreatedTime,_tmpUpdateTime,_tmpLastUsedTime,_tmpSyncDirty,_tmpNumericId);
        final List<MapPresetLayer> _tmpRelation = _collectionMap.get(_key);
        if (_tmpRelation == null) {
          ArrayList<MapPresetLayer> _tmpCollection = new ArrayList<MapPresetLayer>();
          _collectionMap.put(_key, _tmpCollection);
        }
        if (!(_cursor.isNull(_columnIndexOfCrossRef[1][0]) && _cursor.isNull(_columnIndexOfCrossRef[1][1]) && _cursor.isNull(_columnIndexOfCrossRef[1][2]) && _cursor.isNull(_columnIndexOfCrossRef[1][3]) && _cursor.isNull(_columnIndexOfCrossRef[1][4]) && _cursor.isNull(_columnIndexOfCrossRef[1][5]))) {
          final MapPresetLayer _tmpChild;
          final String _tmpId_1;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][0])) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_columnIndexOfCrossRef[1][0]);
          }
          final String _tmpPreset_id;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][1])) {
            _tmpPreset_id = null;
          } else {
            _tmpPreset_id = _cursor.getString(_columnIndexOfCrossRef[1][1]);
          }
          final String _tmpKey;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][2])) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_columnIndexOfCrossRef[1][2]);
          }
          final double _tmpOpacity;
          _tmpOpacity = _cursor.getDouble(_columnIndexOfCrossRef[1][3]);
          final String _tmpConfig;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][4])) {
            _tmpConfig = null;
          } else {
            _tmpConfig = _cursor.getString(_columnIndexOfCrossRef[1][4]);
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_columnIndexOfCrossRef[1][5]);
          _tmpChild = new MapPresetLayer(_tmpId_1,_tmpPreset_id,_tmpKey,_tmpOpacity,_tmpConfig,_tmpOrder);
          final List<MapPresetLayer> _tmpRelation_1 = _collectionMap.get(_key);
          _tmpRelation_1.add(_tmpChild);
        }
      }
      // Entries follow the cursor's row order, as in the filtered queries.
      return _collectionMap;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Map<MapPreset, List<MapPresetLayer>> getDirty(final int limit) {
    // Matches dirty NULL or exactly 1, so presets whose flag was never set count as dirty. LIMIT
    // counts presets in the subquery, so each returned preset keeps all its layers. There is no
    // ORDER BY, so which presets fall inside the limit is left to SQLite. In SQLite a negative
    // limit means no limit.
    final String _sql = "SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE MapPreset.id IN (SELECT MapPreset.id FROM MapPreset WHERE MapPreset.dirty IS NULL OR MapPreset.dirty = 1 LIMIT ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a long to the single placeholder, the LIMIT inside the subquery.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[][] _columnIndexOfCrossRef = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(), new String[][]{{"id","name","description","sourceId","created_time","updated_time","last_used_time","dirty","numericId"},{"id","preset_id","key","opacity","config","order"}});
      final LinkedHashMap<MapPreset, List<MapPresetLayer>> _collectionMap = new LinkedHashMap<MapPreset, List<MapPresetLayer>>();
      while (_cursor.moveToNext()) {
        final MapPreset _key;
        final String _tmpId;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][0])) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_columnIndexOfCrossRef[0][0]);
        }
        final String _tmpName;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][1])) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfCrossRef[0][1]);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][2])) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_columnIndexOfCrossRef[0][2]);
        }
        final String _tmpSourceId;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][3])) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_columnIndexOfCrossRef[0][3]);
        }
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][4])) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_columnIndexOfCrossRef[0][4]);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][5])) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_columnIndexOfCrossRef[0][5]);
        }
        final Long _tmpLastUsedTime;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][6])) {
          _tmpLastUsedTime = null;
        } else {
          _tmpLastUsedTime = _cursor.getLong(_columnIndexOfCrossRef[0][6]);
        }
        final Boolean _tmpSyncDirty;
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfCrossRef[0][7])) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfCrossRef[0][7]);
        }
        if (_tmp == null) {
          _tmpSyncDirty = null;
        } else {
          _tmpSyncDirty = _tmp != 0;
        }
        final long _tmpNumericId;
        _tmpNumericId = _cursor.getLong(_columnIndexOfCrossRef[0][8]);
        _key = new MapPreset(_tmpId,_tmpName,_tmpDescription,_tmpSourceId,_tmpCreatedTime,_tmpUpdateTime,_tmpLastUsedTime,_tmpSyncDirty,_tmpNumericId);
        // Because the limit applies in the subquery, the many join rows of one preset never push
        // other selected presets out of the result.
        final List<MapPresetLayer> _tmpRelation = _collectionMap.get(_key);
        if (_tmpRelation == null) {
          ArrayList<MapPresetLayer> _tmpCollection = new ArrayList<MapPresetLayer>();
          _collectionMap.put(_key, _tmpCollection);
        }
        if (!(_cursor.isNull(_columnIndexOfCrossRef[1][0]) && _cursor.isNull(_columnIndexOfCrossRef[1][1]) && _cursor.isNull(_columnIndexOfCrossRef[1][2]) && _cursor.isNull(_columnIndexOfCrossRef[1][3]) && _cursor.isNull(_columnIndexOfCrossRef[1][4]) && _cursor.isNull(_columnIndexOfCrossRef[1][5]))) {
          final MapPresetLayer _tmpChild;
          final String _tmpId_1;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][0])) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_columnIndexOfCrossRef[1][0]);
          }
          final String _tmpPreset_id;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][1])) {
            _tmpPreset_id = null;
          } else {
            _tmpPreset_id = _cursor.getString(_columnIndexOfCrossRef[1][1]);
          }
          final String _tmpKey;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][2])) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_columnIndexOfCrossRef[1][2]);
          }
          final double _tmpOpacity;
          _tmpOpacity = _cursor.getDouble(_columnIndexOfCrossRef[1][3]);
          final String _tmpConfig;
          if (_cursor.isNull(_columnIndexOfCrossRef[1][4])) {
            _tmpConfig = null;
          } else {
            _tmpConfig = _cursor.getString(_columnIndexOfCrossRef[1][4]);
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_columnIndexOfCrossRef[1][5]);
          _tmpChild = new MapPresetLayer(_tmpId_1,_tmpPreset_id,_tmpKey,_tmpOpacity,_tmpConfig,_tmpOrder);
          final List<MapPresetLayer> _tmpRelation_1 = _collectionMap.get(_key);
          _tmpRelation_1.add(_tmpChild);
        }
      }
      // Holds at most limit presets when limit is positive; a limit of 0 yields an empty map.
      return _collectionMap;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMapPresetCountByName(final String name) {
    // COUNT(id) counts presets with this name whose id is not NULL.
    final String _sql = "SELECT COUNT(id) FROM MapPreset WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, which matches nothing through =, so the count is 0.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT yields one row; the fallback to 0 covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Map<MapPreset, List<MapPresetLayer>>> getUndecoratedPresetsLiveData() {
    final String _sql = "SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable while the LiveData is active whenever MapPreset or MapPresetLayer
    // changes, so editing only a layer also refreshes the result. The false flag means the query
    // is not run inside a transaction. The statement is handed to the callable, so it is not
    // released here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MapPreset","MapPresetLayer"}, false, new MapOverlayQueryCallable(3, this, _statement));
  }

  /**
   * No type converters are needed, since every column maps directly to a String, Long, Integer,
   * double or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
