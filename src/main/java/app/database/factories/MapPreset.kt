package app.database.factories

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.util.AppUtils
import app.util3.DateFormats
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

@Entity(tableName = "MapPreset")
data class MapPreset @JvmOverloads constructor(
        @ColumnInfo(name = "id")
        @NonNull var id: String = AppUtils.randomUuid(),
        @ColumnInfo(name = "name") var name: String = MapApplication.instance.getString(R.string.map_packs_default_name_format, DateFormats.formatDateTime(System.currentTimeMillis())),
        @ColumnInfo(name = "description") var description: String? = null,
        @ColumnInfo(name = "sourceId") var sourceId: String? = null,
        @ColumnInfo(name = "created_time") var createdTime: Long? = 0L,
        @ColumnInfo(name = "updated_time") var updatedTime: Long? = 0L,
        @ColumnInfo(name = "last_used_time") var lastUsedTime: Long? = 0L,
        @ColumnInfo(name = "dirty") var dirty: Boolean? = true,
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "numericId") var numericId: Long = 0
) {

    /**
     * This is not a column and stays empty until addLayer, copy or the DAO loaders fill it.
     */
    @Ignore
    val layers = ArrayList<MapPresetLayer>()

    fun addLayer(opacity: Double, key: String, config: String?) {
        // The new order is one past the highest existing order, or 0 for the first layer; orders 0
        // and 3 give 4. Every existing layer must have a non-null order, or the !! throws.
        layers.add(MapPresetLayer(
                id = AppUtils.randomUuid(),
                presetId = id,
                key = key,
                opacity = opacity,
                config = config,
                order = layers.maxOfOrNull { it.order!! }?.plus(1) ?: 0))
    }

    /**
     * The copy gets a new id and keeps numericId 0, so it inserts as a new row. Its layers get new
     * ids, point at the new preset and are renumbered 0, 1, 2 in list order.
     */
    fun copy(): MapPreset =
            MapPreset(
                    id = AppUtils.randomUuid(),
                    name = this.name,
                    description = this.description,
                    sourceId = this.sourceId,
                    createdTime = this.createdTime,
                    updatedTime = this.updatedTime,
                    lastUsedTime = this.lastUsedTime,
                    dirty = this.dirty
            ).apply {
                this@MapPreset.layers.forEach { layer ->
                    addLayer(layer.opacity, layer.key, layer.config)
                }
            }

    /**
     * Only id, name, description and the layers are compared; sourceId, the times, dirty and
     * numericId are ignored. Layers are matched by id, so list order does not matter. An unmatched
     * id makes find return null, and the presets are then unequal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? MapPreset)?.let { that ->
            val thatLayers = that.layers
            id == that.id &&
                name == that.name &&
                description == that.description &&
                layers.size == thatLayers.size &&
                // Each layer must equal the layer with the same id in the other preset.
                layers.all { thisLayer ->
                    val thatLayer = thatLayers.find { thatLayer -> thisLayer.id == thatLayer.id }
                    thatLayer == thisLayer
                }
        } ?: false
    }

    /**
     * Hashing id alone stays consistent with equals, because equal presets always share an id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
