/*
 * Describes a schema of three tables, MapPreset, MapPresetLayer and MapOverlay, twice: as SQL text
 * and as expected-structure objects built in w. The statements passed to a_2.k in a create the
 * tables and their two indices, plus room_master_table holding the same hash string given first to
 * the superclass constructor. c drops only the three data tables. t turns on foreign keys before
 * passing the connection to database.t. w rebuilds the expected columns, foreign keys and indices
 * for each table and checks the tables in order, stopping at the first mismatch.
 */
package app.database.factories

import a.a_2
import androidx.recyclerview.widget.b1_2
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.data.AppDatabase_Impl
import s2.f0_2
import u3.p_2
import y2.e_2
import y2.f_2
import y2.g_2
import y2.h_2

/**
 * The database field is used only in t, which hands it the connection after enabling foreign keys.
 */
class MapDatabaseOpenDelegate(
    val database: AppDatabase_Impl
) : b1_2(
    3,
    "cc71a26be2bc42bc9fe0c24e28b45da2",
    "b5d8b1f830025086ed2b988d71de3a63"
) {
    override fun s(connection: b3.a_2) {
    }

    override fun a(connection: b3.a_2) {
        // numericId is the AUTOINCREMENT primary key, so the text id gets uniqueness only from the
        // unique index in the next statement.
        a_2.k(connection, "CREATE TABLE IF NOT EXISTS `MapPreset` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `sourceId` TEXT, `created_time` INTEGER, `updated_time` INTEGER, `last_used_time` INTEGER, `dirty` INTEGER, `numericId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        a_2.k(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_MapPreset_id` ON `MapPreset` (`id`)")
        // MapPresetLayer keys on its own text id and references MapPreset.id, which SQLite accepts
        // as a parent key because of the unique index on it; SQLite enforces the reference only on
        // connections where foreign_keys is ON, as set in t.
        a_2.k(connection, "CREATE TABLE IF NOT EXISTS `MapPresetLayer` (`id` TEXT NOT NULL, `preset_id` TEXT NOT NULL, `key` TEXT NOT NULL, `opacity` REAL NOT NULL, `config` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`preset_id`) REFERENCES `MapPreset`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        a_2.k(connection, "CREATE INDEX IF NOT EXISTS `index_MapPresetLayer_preset_id` ON `MapPresetLayer` (`preset_id`)")
        // MapOverlay has no foreign keys or indices; its integer id is the row key and guid
        // carries no uniqueness constraint.
        a_2.k(connection, "CREATE TABLE IF NOT EXISTS `MapOverlay` (`guid` TEXT NOT NULL, `source_key` TEXT NOT NULL, `opacity` REAL NOT NULL, `created_time` INTEGER, `last_used_time` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        a_2.k(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the same id however often this runs, and the
        // hash matches the first string given to the superclass.
        a_2.k(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc71a26be2bc42bc9fe0c24e28b45da2')")
    }

    override fun c(connection: b3.a_2) {
        // room_master_table is not dropped here, so its row survives.
        a_2.k(connection, "DROP TABLE IF EXISTS `MapPreset`")
        a_2.k(connection, "DROP TABLE IF EXISTS `MapPresetLayer`")
        a_2.k(connection, "DROP TABLE IF EXISTS `MapOverlay`")
    }

    override fun t(connection: b3.a_2) {
        a_2.k(connection, "PRAGMA foreign_keys = ON")
        database.t(connection)
    }

    override fun u(connection: b3.a_2) {
    }

    override fun v(connection: b3.a_2) {
        d4_2.k(connection)
    }

    /**
     * Returns f0_2(true, null) only if all three tables pass; the first failing table returns
     * f0_2(false, message) with the expected and found descriptions, and later tables go
     * unchecked.
     */
    override fun w(connection: b3.a_2): f0_2 {
        val columnsMapPreset = LinkedHashMap<String, e_2>()
        // Across these entries the third argument is true exactly for the columns declared NOT
        // NULL in a, and the fourth is 1 only for the PRIMARY KEY column, here numericId.
        columnsMapPreset.put("id", e_2("id", "TEXT", true, 0, null, 1))
        columnsMapPreset.put("name", e_2("name", "TEXT", true, 0, null, 1))
        columnsMapPreset.put("description", e_2("description", "TEXT", false, 0, null, 1))
        columnsMapPreset.put("sourceId", e_2("sourceId", "TEXT", false, 0, null, 1))
        columnsMapPreset.put("created_time", e_2("created_time", "INTEGER", false, 0, null, 1))
        columnsMapPreset.put("updated_time", e_2("updated_time", "INTEGER", false, 0, null, 1))
        columnsMapPreset.put("last_used_time", e_2("last_used_time", "INTEGER", false, 0, null, 1))
        columnsMapPreset.put("dirty", e_2("dirty", "INTEGER", false, 0, null, 1))
        columnsMapPreset.put("numericId", e_2("numericId", "INTEGER", true, 1, null, 1))
        val foreignKeysMapPreset = LinkedHashSet<f_2>()
        val indicesMapPreset = LinkedHashSet<g_2>()
        // true here, false for index_MapPresetLayer_preset_id, follows the UNIQUE keyword that
        // only this index has in a.
        indicesMapPreset.add(g_2("index_MapPreset_id", true, listOf("id"), listOf("ASC")))
        val _infoMapPreset = h_2("MapPreset", columnsMapPreset, foreignKeysMapPreset, indicesMapPreset)
        val _existingMapPreset = p_2.H(connection, "MapPreset")
        // A mismatch returns at once, so MapPresetLayer and MapOverlay are then not compared.
        if (!_infoMapPreset.equals(_existingMapPreset)) {
            return f0_2(false, "MapPreset(com.dalsatix.data.MapPreset).\n Expected:\n" + _infoMapPreset + "\n Found:\n" + _existingMapPreset)
        }
        val columnsMapPresetLayer = LinkedHashMap<String, e_2>()
        columnsMapPresetLayer.put("id", e_2("id", "TEXT", true, 1, null, 1))
        columnsMapPresetLayer.put("preset_id", e_2("preset_id", "TEXT", true, 0, null, 1))
        columnsMapPresetLayer.put("key", e_2("key", "TEXT", true, 0, null, 1))
        columnsMapPresetLayer.put("opacity", e_2("opacity", "REAL", true, 0, null, 1))
        columnsMapPresetLayer.put("config", e_2("config", "TEXT", false, 0, null, 1))
        columnsMapPresetLayer.put("order", e_2("order", "INTEGER", true, 0, null, 1))
        val foreignKeysMapPresetLayer = LinkedHashSet<f_2>()
        // Mirrors the FOREIGN KEY clause in a: parent MapPreset, NO ACTION on update and delete,
        // preset_id pointing at id.
        foreignKeysMapPresetLayer.add(f_2("MapPreset", "NO ACTION", "NO ACTION", listOf("preset_id"), listOf("id")))
        val indicesMapPresetLayer = LinkedHashSet<g_2>()
        indicesMapPresetLayer.add(g_2("index_MapPresetLayer_preset_id", false, listOf("preset_id"), listOf("ASC")))
        val _infoMapPresetLayer = h_2("MapPresetLayer", columnsMapPresetLayer, foreignKeysMapPresetLayer, indicesMapPresetLayer)
        val _existingMapPresetLayer = p_2.H(connection, "MapPresetLayer")
        if (!_infoMapPresetLayer.equals(_existingMapPresetLayer)) {
            return f0_2(false, "MapPresetLayer(com.dalsatix.data.MapPresetLayer).\n Expected:\n" + _infoMapPresetLayer + "\n Found:\n" + _existingMapPresetLayer)
        }
        val columnsMapOverlay = LinkedHashMap<String, e_2>()
        columnsMapOverlay.put("guid", e_2("guid", "TEXT", true, 0, null, 1))
        columnsMapOverlay.put("source_key", e_2("source_key", "TEXT", true, 0, null, 1))
        columnsMapOverlay.put("opacity", e_2("opacity", "REAL", true, 0, null, 1))
        columnsMapOverlay.put("created_time", e_2("created_time", "INTEGER", false, 0, null, 1))
        columnsMapOverlay.put("last_used_time", e_2("last_used_time", "INTEGER", false, 0, null, 1))
        // id is the PRIMARY KEY column of MapOverlay even though it is listed after guid.
        columnsMapOverlay.put("id", e_2("id", "INTEGER", true, 1, null, 1))
        val foreignKeysMapOverlay = LinkedHashSet<f_2>()
        val indicesMapOverlay = LinkedHashSet<g_2>()
        val _infoMapOverlay = h_2("MapOverlay", columnsMapOverlay, foreignKeysMapOverlay, indicesMapOverlay)
        val _existingMapOverlay = p_2.H(connection, "MapOverlay")
        if (!_infoMapOverlay.equals(_existingMapOverlay)) {
            return f0_2(false, "MapOverlay(com.dalsatix.data.MapOverlay).\n Expected:\n" + _infoMapOverlay + "\n Found:\n" + _existingMapOverlay)
        }
        // Reached only when all three comparisons succeed.
        return f0_2(true, null)
    }
}
