/*
 * Models a saved map preset: a Room row with a string id, display name and timestamps, plus an
 * in-memory list of layers. Each layer is added through addLayer, which gives it the next order
 * number, so fromMapSources and copyWithLayers both build their lists through it. Equality
 * compares id, name, description and layers matched by layer id, while the hash uses only the id,
 * so equal presets share a hash.
 */
package com.dalsatix.data

import com.dalsatix.maps.MapSource
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.util.DateUtils

/**
 * The string id gets a unique index beside the numeric primary key, so no two rows may share it.
 */
@Entity(
    indices = [Index(value = ["id"], unique = true)]
)
data class MapPreset(
    @ColumnInfo var id: String = GaiaCloudUtils.generateUniqueId(),
    @ColumnInfo var name: String = defaultName(),
    @ColumnInfo var description: String? = null,
    @ColumnInfo var sourceId: String? = null,
    @ColumnInfo var createdTime: Long? = 0,
    @ColumnInfo var updatedTime: Long? = 0,
    @ColumnInfo var lastUsedTime: Long? = 0,
    @ColumnInfo var dirty: Boolean? = true,        // new presets start out dirty
    @PrimaryKey(autoGenerate = true) val numericId: Long = 0
) {
    /**
     * Not a column, so a preset read from the database starts with no layers.
     */
    @Ignore val layers: MutableList<MapPresetLayer> = ArrayList()

    companion object {
        fun defaultName(): String = MapApplication.getInstance().getString(R.string.map_packs_default_name_format, DateUtils.dateTimeDisplayString(System.currentTimeMillis()))

        /** A new preset with one layer per source, in the given order, at each source's opacity. */
        fun fromMapSources(sources: List<MapSource>): MapPreset =
            MapPreset().apply {
                sources.forEach { addLayer(it.sourceKey, it.opacity.toDouble()) }
            }
    }

    /**
     * Each layer takes this preset's current id; an empty list gives order 0, and orders 0 and 3
     * give 4.
     */
    fun addLayer(key: String, opacity: Double, config: String? = null) {
        // the new layer is ordered after the highest existing order
        layers.apply {
            add(
                MapPresetLayer(
                    GaiaCloudUtils.generateUniqueId(),
                    id,
                    key,
                    opacity,
                    config,
                    (maxByOrNull { it.order }?.order ?: -1) + 1
                )
            )
        }
    }

    fun copyWithLayers(): MapPreset =
        copy(id = GaiaCloudUtils.generateUniqueId(), numericId = 0).apply {
            this@MapPreset.layers.forEach {
                this.addLayer(it.key, it.opacity, it.config)
            }
        }

    override fun equals(other: Any?): Boolean = when(other) {
        !is MapPreset -> false
        else -> {
            // Layers match by id in any position; timestamps, sourceId and dirty are ignored.
            id == other.id && name == other.name && description == other.description && layers.size == other.layers.size && layers.all { l1 ->
                other.layers.firstOrNull { l2 -> l2.id == l1.id } == l1
            }
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
