/*
 * Loads presets together with their layers through joined Room queries and writes both back. Each
 * query returns a map from a preset to its layer rows. The public getters copy those rows, sorted
 * by order, into the preset's in-memory layers and then return the presets. The write methods run
 * as transactions: they save the preset row first, then store each layer through the layer DAO
 * with its list position as its order.
 */
package app.database.factories

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dalsatix.data.AppDatabase
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Data Access Object for MapPreset.
 */
@Dao
abstract class MapPresetDao(private val database: AppDatabase) {

    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id")
    abstract fun getAllPresetsAndLayers(): Map<MapPreset, List<MapPresetLayer>>

    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE MapPreset.id = :presetId")
    abstract fun getPresetAndLayers(presetId: String): Map<MapPreset, List<MapPresetLayer>>

    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE MapPreset.sourceId = :sourceId")
    abstract fun getPresetsAndLayersForSource(sourceId: String): Map<MapPreset, List<MapPresetLayer>>

    /**
     * Rows with a null dirty flag count as dirty. LIMIT counts joined rows, not presets, so one
     * preset with several layers uses up several of the allowed rows.
     */
    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id WHERE MapPreset.dirty IS NULL OR MapPreset.dirty = 1 LIMIT :limit")
    abstract fun getDirtyPresetsAndLayers(limit: Int): Map<MapPreset, List<MapPresetLayer>>

    /**
     * Unlike the getters below, this returns the raw map, so layers are not copied into each
     * preset's layers list.
     */
    @Query("SELECT * FROM MapPreset LEFT JOIN MapPresetLayer ON MapPreset.id = MapPresetLayer.preset_id")
    abstract fun getAllPresetsAndLayersLiveData(): LiveData<Map<MapPreset, List<MapPresetLayer>>>

    @Insert
    abstract fun insert(mapPreset: MapPreset): Long

    @Update
    abstract fun update(mapPreset: MapPreset)

    fun getAllPresets(): List<MapPreset> {
        val presetsAndLayers = getAllPresetsAndLayers()
        // Attach each preset's layers in their stored order.
        for ((preset, layers) in presetsAndLayers) {
            // sortedBy places layers with a null order before all others.
            preset.layers.addAll(layers.sortedBy { it.order })
        }
        return presetsAndLayers.keys.toList()
    }

    fun getPreset(presetId: String): MapPreset? {
        val presetsAndLayers = getPresetAndLayers(presetId)
        for ((preset, layers) in presetsAndLayers) {
            preset.layers.addAll(layers.sortedBy { it.order })
        }
        // Returns null when no preset has this id.
        return presetsAndLayers.keys.firstOrNull()
    }

    fun getPresetsForSource(sourceId: String): List<MapPreset> {
        val presetsAndLayers = getPresetsAndLayersForSource(sourceId)
        for ((preset, layers) in presetsAndLayers) {
            preset.layers.addAll(layers.sortedBy { it.order })
        }
        return presetsAndLayers.keys.toList()
    }

    @Transaction
    open fun insertWithLayers(mapPreset: MapPreset): Long {
        // The returned row id is the generated numericId, because that Long primary key is the row
        // id.
        val rowId = insert(mapPreset)
        // Layers are stored with their position in the preset as their order.
        mapPreset.layers.forEachIndexed { index, layer ->
            layer.order = index
            // The order is rewritten before each insert, so orders 0, 2, 5 are stored as 0, 1, 2,
            // and the caller's layer objects keep the new values.
            database.mapPresetLayerDao().insert(layer)
        }
        return rowId
    }

    @Transaction
    open fun updateWithLayers(mapPreset: MapPreset) {
        // The update, delete and inserts commit or fail together. Deleting all stored layers first
        // means that layers dropped from the list do not remain in the table.
        update(mapPreset)
        // Replace all stored layers of this preset with its current layers.
        database.mapPresetLayerDao().deleteByPresetId(mapPreset.id)
        mapPreset.layers.forEachIndexed { index, layer ->
            layer.order = index
            database.mapPresetLayerDao().insert(layer)
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(MapPresetDao::class.java)
    }
}
