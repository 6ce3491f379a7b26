/*
 * Room data access for map presets and their ordered layers. The @Transaction methods write a
 * preset together with its MapPresetLayer rows through the layer DAO from `database`, and set each
 * layer's `order` to its list index. Each query joins presets to layers as a map from preset to
 * layer list. The public wrappers copy each preset's layers, sorted by `order`, into its `layers`
 * list and return the presets.
 */
package com.dalsatix.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.dalsatix.util.LogUtil

import org.slf4j.Logger

@Suppress("TooManyFunctions")
@Dao
abstract class MapPresetDao(val database: AppDatabase) {

    /**
     * Layers go first because the foreign key on `preset_id` has no cascade, so removing the
     * parent first could break the constraint.
     */
    @Transaction
    open fun deleteWithLayers(presetId: String) {
        database.mapPresetLayerDao().deleteForPreset(presetId)
        delete(presetId)
    }

    @Transaction
    open fun insertWithLayers(mapPreset: MapPreset): Long {
        // The parent row is written before any layer that refers to it, and the returned row id is
        // passed back to the caller.
        val result = insert(mapPreset)

        mapPreset.layers.forEachIndexed { i, layer ->
            layer.order = i
            database.mapPresetLayerDao().insert(layer)
        }

        return result
    }

    @Transaction
    open fun updateWithLayers(mapPreset: MapPreset) {
        update(mapPreset)

        // All old layers are dropped and the current list is reinserted, so layers removed from
        // the list also disappear from the table.
        database.mapPresetLayerDao().deleteForPreset(mapPreset.id)
        mapPreset.layers.forEachIndexed { i, layer ->
            layer.order = i
            database.mapPresetLayerDao().insert(layer)
        }
    }

    @Insert
    abstract fun insert(mapPreset: MapPreset): Long

    @Update
    abstract fun update(mapPreset: MapPreset)

    @Delete
    abstract fun delete(mapPreset: MapPreset)

    @Query("DELETE FROM MapPreset WHERE MapPreset.id = :presetId")
    abstract fun delete(presetId: String)

    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE " +
            "MapPreset.id = :presetId")
    abstract fun get(presetId: String): Map<MapPreset, List<MapPresetLayer>>

    /**
     * The id query has at most one preset key, so this returns that preset with its sorted layers,
     * or null when nothing matches.
     */
    fun getMapPreset(presetId: String): MapPreset? {
        val results = get(presetId)
        results.forEach { (mapPreset, layers) ->
            mapPreset.layers.addAll(layers.sortedBy { it.order })
        }
        return results.keys.firstOrNull()
    }

    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE " +
            "MapPreset.name = :name")
    abstract fun getByName(name: String): Map<MapPreset, List<MapPresetLayer>>

    fun getMapPresetsByName(name: String): List<MapPreset> {
        val results = getByName(name)
        results.forEach { (mapPreset, layers) ->
            mapPreset.layers.addAll(layers.sortedBy { it.order })
        }
        return results.keys.toList()
    }

    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE " +
            "MapPreset.id IN (SELECT MapPreset.id FROM MapPreset WHERE MapPreset.dirty IS NULL OR MapPreset.dirty = 1 LIMIT :limit)")
    abstract fun getDirty(limit: Int): Map<MapPreset, List<MapPresetLayer>>

    fun getDirtyMapPresets(limit: Int): List<MapPreset> {
        val results = getDirty(limit)
        results.forEach { (mapPreset, layers) ->
            mapPreset.layers.addAll(layers.sortedBy { it.order })
        }
        return results.keys.toList()
    }

    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id")
    abstract fun getAll(): Map<MapPreset, List<MapPresetLayer>>

    /**
     * Counts presets only, so layers never inflate the number.
     */
    @Query("SELECT COUNT(id) FROM MapPreset WHERE name = :presetName")
    abstract fun getMapPresetCountByName(presetName: String): Int

    fun getAllMapPresets(): List<MapPreset> {
        val results = getAll()
        results.forEach { (mapPreset, layers) ->
            mapPreset.layers.addAll(layers.sortedBy { it.order })
        }
        return results.keys.toList()
    }

    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE " +
            "MapPreset.sourceId = :sourceId")
    abstract fun getBySourceId(sourceId: String): Map<MapPreset, List<MapPresetLayer>>

    fun getMapPresetsBySourceId(sourceId: String): List<MapPreset> {
        val results = getBySourceId(sourceId)
        results.forEach { (mapPreset, layers) ->
            mapPreset.layers.addAll(layers.sortedBy { it.order })
        }
        return results.keys.toList()
    }

    /**
     * Emits the raw preset-to-layers map; unlike the wrappers, it neither sorts the layers nor
     * copies them into `layers`.
     */
    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id")
    abstract fun getUndecoratedPresetsLiveData(): LiveData<Map<MapPreset, List<MapPresetLayer>>>

    companion object {
        // Exposed as a static field for Java callers.
        @JvmField
        val logger: Logger = LogUtil.getLogger(MapPresetDao::class.java)
    }
}
