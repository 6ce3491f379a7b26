/*
 * Defines schema version 3 of a Room database with three tables, MapPreset, MapPresetLayer and
 * MapOverlay, and gives Room's open helper the steps for creating, dropping, opening and
 * validating it. Room calls createAllTables for a new file and then onCreate, dropAllTables on a
 * destructive migration, onPreMigrate before migrations run, onValidateSchema to compare the live
 * tables with the expected definitions, and onOpen once the database is ready. After its own table
 * work, each lifecycle hook forwards to every callback registered on the AppDatabase_Impl held in
 * appDatabase. That object also receives the opened database and its invalidation tracker setup.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalsatix.data.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops, opens and validates the schema of {@link AppDatabase_Impl}.
 */
public final class AppDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl appDatabase;

    public AppDatabaseOpenHelperDelegate(AppDatabase_Impl database_Impl) {
        // The 3 is the schema version that Room compares with the version stored in the file to
        // choose between creating, migrating or dropping.
        super(3);
        this.appDatabase = database_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // numericId is the autoincrement primary key, and the text id is kept unique by the index
        // on the next line; MapPresetLayer's foreign key points at that text id, not at numericId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MapPreset` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `sourceId` TEXT, `created_time` INTEGER, `updated_time` INTEGER, `last_used_time` INTEGER, `dirty` INTEGER, `numericId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MapPreset_id` ON `MapPreset` (`id`)");
        // `order` is an SQL keyword, so the backtick quoting of column names is needed here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MapPresetLayer` (`id` TEXT NOT NULL, `preset_id` TEXT NOT NULL, `key` TEXT NOT NULL, `opacity` REAL NOT NULL, `config` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`preset_id`) REFERENCES `MapPreset`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MapPresetLayer_preset_id` ON `MapPresetLayer` (`preset_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MapOverlay` (`guid` TEXT NOT NULL, `source_key` TEXT NOT NULL, `opacity` REAL NOT NULL, `created_time` INTEGER, `last_used_time` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table holds the identity hash of this schema, which Room reads on later
        // opens to detect a schema that no longer matches the code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        // INSERT OR REPLACE keeps that table at one row even if createAllTables runs again on an
        // existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc71a26be2bc42bc9fe0c24e28b45da2')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `MapPreset`");
        db.execSQL("DROP TABLE IF EXISTS `MapPresetLayer`");
        db.execSQL("DROP TABLE IF EXISTS `MapOverlay`");
        // The callback list is fetched from the database object again on each use. A null list
        // means no callbacks were registered, and each registered callback gets
        // onDestructiveMigration only after all three tables are gone.
        if (AppDatabase_Impl.getCallbacks(this.appDatabase) != null) {
            int size = AppDatabase_Impl.getCallbacks(this.appDatabase).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(this.appDatabase).get(i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables on a brand-new file, so each registered callback sees the
        // complete schema.
        if (AppDatabase_Impl.getCallbacks(this.appDatabase) != null) {
            int size = AppDatabase_Impl.getCallbacks(this.appDatabase).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(this.appDatabase).get(i)).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The database handle is stored first, so the later steps and the callbacks run against
        // it.
        AppDatabase_Impl.setDatabase(this.appDatabase, db);
        db.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.initInvalidationTracker(this.appDatabase, db);
        if (AppDatabase_Impl.getCallbacks(this.appDatabase) != null) {
            int size = AppDatabase_Impl.getCallbacks(this.appDatabase).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(this.appDatabase).get(i)).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are removed before migrations alter tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes a name, SQL type, not-null flag, primary key position (0 means not
        // part of the key), default value and creation source; numericId is the only key column,
        // at position 1.
        HashMap hashMap = new HashMap(9);
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, 1));
        hashMap.put("created_time", new TableInfo.Column("created_time", "INTEGER", false, 0, null, 1));
        hashMap.put("updated_time", new TableInfo.Column("updated_time", "INTEGER", false, 0, null, 1));
        hashMap.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", false, 0, null, 1));
        hashMap.put("dirty", new TableInfo.Column("dirty", "INTEGER", false, 0, null, 1));
        hashMap.put("numericId", new TableInfo.Column("numericId", "INTEGER", true, 1, null, 1));
        // The empty set holds MapPreset's foreign keys; the second set holds the unique index on
        // id, matching the DDL in createAllTables.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new TableInfo.Index("index_MapPreset_id", true, Arrays.asList(new String[]{"id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo tableInfo = new TableInfo("MapPreset", hashMap, hashSet, hashSet2);
        // TableInfo.read inspects the live table, and equals compares columns, foreign keys and
        // indices, so drift such as a missing unique index fails validation here.
        TableInfo found = TableInfo.read(db, "MapPreset");
        if (!tableInfo.equals(found)) {
            // The message lists the expected and found definitions. Returning here means the later
            // tables are not checked.
            StringBuilder sb = new StringBuilder("MapPreset(com.dalsatix.data.MapPreset).\n Expected:\n");
            sb.append(tableInfo);
            sb.append("\n Found:\n");
            sb.append(found);
            return new RoomOpenHelper.ValidationResult(false, sb.toString());
        }
        HashMap hashMap2 = new HashMap(6);
        hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap2.put("preset_id", new TableInfo.Column("preset_id", "TEXT", true, 0, null, 1));
        hashMap2.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        hashMap2.put("opacity", new TableInfo.Column("opacity", "REAL", true, 0, null, 1));
        hashMap2.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, 1));
        hashMap2.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(1);
        // Mirrors the DDL: preset_id references MapPreset.id with NO ACTION on both update and
        // delete.
        hashSet3.add(new TableInfo.ForeignKey("MapPreset", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"preset_id"}), Arrays.asList(new String[]{"id"})));
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new TableInfo.Index("index_MapPresetLayer_preset_id", false, Arrays.asList(new String[]{"preset_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo tableInfo2 = new TableInfo("MapPresetLayer", hashMap2, hashSet3, hashSet4);
        TableInfo found2 = TableInfo.read(db, "MapPresetLayer");
        if (!tableInfo2.equals(found2)) {
            StringBuilder sb2 = new StringBuilder("MapPresetLayer(com.dalsatix.data.MapPresetLayer).\n Expected:\n");
            sb2.append(tableInfo2);
            sb2.append("\n Found:\n");
            sb2.append(found2);
            return new RoomOpenHelper.ValidationResult(false, sb2.toString());
        }
        HashMap hashMap3 = new HashMap(6);
        hashMap3.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, 1));
        hashMap3.put("source_key", new TableInfo.Column("source_key", "TEXT", true, 0, null, 1));
        hashMap3.put("opacity", new TableInfo.Column("opacity", "REAL", true, 0, null, 1));
        hashMap3.put("created_time", new TableInfo.Column("created_time", "INTEGER", false, 0, null, 1));
        hashMap3.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", false, 0, null, 1));
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // MapOverlay has no foreign keys or indices, so both sets are empty and only the columns,
        // with id as primary key, are compared.
        TableInfo tableInfo3 = new TableInfo("MapOverlay", hashMap3, new HashSet(0), new HashSet(0));
        TableInfo found3 = TableInfo.read(db, "MapOverlay");
        if (!tableInfo3.equals(found3)) {
            StringBuilder sb3 = new StringBuilder("MapOverlay(com.dalsatix.data.MapOverlay).\n Expected:\n");
            sb3.append(tableInfo3);
            sb3.append("\n Found:\n");
            sb3.append(found3);
            return new RoomOpenHelper.ValidationResult(false, sb3.toString());
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
