/*
 * Room database implementation for three tables: MapPreset, MapPresetLayer and MapOverlay.
 * createOpenHelper builds the SQLite open helper through RoomOpenHelper with an
 * AppDatabaseOpenHelperDelegate. createInvalidationTracker lets observers of those tables learn
 * about writes. Each DAO getter creates one instance per database on first use and caches it in a
 * volatile field. clearAllTables empties all three tables in one transaction and then compacts the
 * file.
 */
package com.dalsatix.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.factories.MapPresetMigration;
import unnamed.AppDatabaseOpenHelperDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, null until first requested. They are volatile so that the unlocked first
  // check in each getter sees a fully built instance.
  public volatile MapPresetDao_Impl presetDao;

  public volatile MapPresetLayerDao_Impl presetLayerDao;

  public volatile MapOverlayDao_Impl overlayDao;

  // These static helpers expose RoomDatabase's protected mCallbacks, mDatabase and
  // internalInitInvalidationTracker to code outside this class hierarchy.
  public static List<? extends RoomDatabase.Callback> getCallbacks(AppDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static void setDatabase(AppDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  public static void initInvalidationTracker(AppDatabase_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // When opening, RoomOpenHelper compares the stored schema identity with the two hash strings
    // and passes create, open and migration work to the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenHelperDelegate(this), "cc71a26be2bc42bc9fe0c24e28b45da2", "b5d8b1f830025086ed2b988d71de3a63");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so only the three named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MapPreset","MapPresetLayer","MapOverlay");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred until commit, so no delete inside the transaction can
      // break a constraint halfway. Layers are still deleted before presets.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `MapPresetLayer`");
      _db.execSQL("DELETE FROM `MapPreset`");
      _db.execSQL("DELETE FROM `MapOverlay`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back. VACUUM runs
      // only when no enclosing transaction is open, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MapPresetDao.class, MapPresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MapPresetLayerDao.class, MapPresetLayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MapOverlayDao.class, MapOverlayDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The migrations from version 1 to 2 and from 2 to 3 are both MapPresetMigration objects. The
    // spec map passed in is not read.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new MapPresetMigration(1, 2, 0), new MapPresetMigration(2, 3, 1)});
    return _autoMigrations;
  }

  // Double-checked locking: the fast path returns the cached DAO without a lock, and the recheck
  // inside synchronized makes two racing first calls share one instance. The other two getters
  // follow the same pattern.
  @Override
  public MapPresetDao mapPresetDao() {
    if (presetDao != null) {
      return presetDao;
    } else {
      synchronized(this) {
        if(presetDao == null) {
          presetDao = new MapPresetDao_Impl(this);
        }
        return presetDao;
      }
    }
  }

  @Override
  public MapPresetLayerDao mapPresetLayerDao() {
    if (presetLayerDao != null) {
      return presetLayerDao;
    } else {
      synchronized(this) {
        if(presetLayerDao == null) {
          presetLayerDao = new MapPresetLayerDao_Impl(this);
        }
        return presetLayerDao;
      }
    }
  }

  @Override
  public MapOverlayDao mapOverlayDao() {
    if (overlayDao != null) {
      return overlayDao;
    } else {
      synchronized(this) {
        if(overlayDao == null) {
          overlayDao = new MapOverlayDao_Impl(this);
        }
        return overlayDao;
      }
    }
  }
}
