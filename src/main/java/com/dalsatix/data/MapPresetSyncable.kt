/*
 * Adapts a MapPreset to the Syncable contract so the cloud sync layer can store, delete and
 * serialize it. The constructor fills its injected fields at once, and the DAO is taken from
 * MapsProviderUtils on first use. save writes the preset and its layers through the DAO, can
 * invalidate the map data providers, and asks for a sync when the record is dirty. updateFromJson
 * and asJson translate between the preset and a JSON object with id, time_created, updated_date,
 * title, notes and layers fields. Folder and navigation features are unsupported and throw when
 * called.
 */
package com.dalsatix.data

import android.content.Context
import android.net.Uri
import androidx.room.Ignore
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.dalsatix.MapApplication
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.Folder
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.util.DateUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MapPresetSyncable(private val mapPreset: MapPreset) : Syncable {
    private val logger: Logger by lazy { LoggerFactory.getLogger(MapPresetSyncable::class.java) }
    /**
     * This must stay lazy. Property initializers run in declaration order before the init block,
     * so an eager read of mapsProviderUtils here would hit an uninitialized lateinit and throw.
     */
    private val mapPresetDao by lazy {
        mapsProviderUtils.mapPresetDao
    }

    @Inject lateinit var gaiaCloudController: GaiaCloudController
    @Inject @ApplicationContext lateinit var ctx: Context
    @Inject lateinit var mainMapProvider: MainMapProvider
    @Inject lateinit var objectMapper: ObjectMapper
    @Inject lateinit var mapsProviderUtils: MapsProviderUtils

    init {
        // Fills the @Inject fields below. Every method that touches the DAO, controller, context
        // or mapper depends on this having run.
        MapApplication.getInstance().applicationComponent.inject(this)
    }

    override fun getObjectType(): String {
        return OBJECT_TYPE
    }

    override fun getFullContentUri(): Uri? {
        return null
    }

    override fun getId(): Long {
        return mapPreset.numericId
    }

    override fun getGuid(): String {
        return mapPreset.id
    }

    /**
     * The guid is fixed for the life of the preset, so every call throws.
     */
    override fun setGuid(guid: String) {
        throw RuntimeException(
            "Guid cannot be updated, this method should only be called from an" +
                " old migration that needs removed"
        )
    }

    override fun isPublic(): Boolean {
        return false
    }

    override fun isWriteAllowed(): Boolean {
        return true
    }

    override fun isOwner(): Boolean {
        return true
    }

    // Anything other than an explicit false counts as dirty
    @Ignore
    override fun isDirty(): Boolean {
        return mapPreset.dirty != false
    }

    override fun getFolderNavigationTarget(): Int {
        throw UnsupportedOperationException("MapPreset navigation not supported")
    }

    override fun getParentFolder(): Folder {
        throw UnsupportedOperationException(
            "MapPreset in folders not supported"
        )
    }

    override fun connectRelationships() {}

    override fun isDao(): Boolean {
        return true
    }

    override fun setDirty(dirty: Boolean): Syncable {
        mapPreset.dirty = dirty
        return this
    }

    override fun setPublic(isPublic: Boolean) {}

    override fun setOwner(owner: Boolean) {}

    override fun setWriteAllowed(write: Boolean) {}

    /**
     * The dirty flag is set before writing so the stored row carries it. Insert or update is
     * chosen by looking the id up, which lets a preset that has never been stored go in together
     * with its layers. A save with dirty false starts no sync.
     */
    override fun save(dirty: Boolean, invalidateDataProviders: Boolean) {
        mapPreset.dirty = dirty

        if (mapPresetDao.getMapPreset(mapPreset.id) == null) {
            mapPresetDao.insertWithLayers(mapPreset)
        } else {
            mapPresetDao.updateWithLayers(mapPreset)
        }

        if (invalidateDataProviders) {
            mainMapProvider.invalidateDataProviders()
        }

        if (dirty) {
            this.gaiaCloudController.syncIfEnabled(ctx, SyncTrigger.MAP_PRESET_SAVE, true)
        }
    }

    override fun delete(createDelete: Boolean) {
        // With createDelete true, a deletion under this object type and id is recorded for the
        // cloud before the local rows go. With false, only the preset and its layers are removed
        // locally.
        if (createDelete) {
            gaiaCloudController.markObjectDeleted(OBJECT_TYPE, mapPreset.id)
        }
        mapPresetDao.deleteWithLayers(mapPreset.id)
    }

    override fun setParentFolder(folder: Folder?) {}

    override fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): List<Syncable> {
        return listOf()
    }

    override fun updateFromJson(jsonNode: JsonNode) {
        // Each field is applied only when its key is present, so a partial JSON object leaves the
        // other fields as they were.
        jsonNode.get("id")?.let { idNode -> mapPreset.id = idNode.textValue() }
        jsonNode.get("updated_date")?.let { updatedDateNode ->
            val dateStr = updatedDateNode.textValue()
            // A date node that is not text yields a null string and clears the time. A string that
            // cannot be parsed is logged and also clears the time, instead of aborting the whole
            // update.
            mapPreset.updatedTime = if (dateStr != null) {
                try {
                    DateUtils.parseTimestampToMilliseconds(dateStr)
                } catch (e: IllegalArgumentException) {
                    logger.error("Error parsing date string for updated_date: $dateStr", e)
                    null
                }
            } else null
        }

        jsonNode.get("time_created")?.let { createdDateNode ->
            val dateStr = createdDateNode.textValue()
            mapPreset.createdTime = if (dateStr != null) {
                try {
                    DateUtils.parseTimestampToMilliseconds(dateStr)
                } catch (e: IllegalArgumentException) {
                    logger.error("Error parsing date string for time_created: $dateStr", e)
                    null
                }
            } else null
        }

        jsonNode.get("title")?.let { titleNode -> mapPreset.name = titleNode.textValue() }
        jsonNode.get("notes")?.let { notesNode -> mapPreset.description = notesNode.textValue() }

        // Layers are replaced only when "layers" is a non-empty array. An empty array or any other
        // node type keeps the current layers. Each new layer gets a fresh generated id and its
        // array index as its order, so the second element gets index 1.
        jsonNode.get("layers")?.let {
            (it as? ArrayNode)?.takeIf { node -> !node.isEmpty }?.let { arrayNode ->
                try {
                    val layers = arrayNode.mapIndexed { index, layer ->
                        val key = layer.get("key").textValue()
                        val opacity = layer.get("opacity").doubleValue()
                        MapPresetLayer(
                            GaiaCloudUtils.generateUniqueId(),
                            mapPreset.id,
                            key,
                            opacity,
                            null,
                            index
                        )
                    }
                    mapPreset.layers.clear()
                    mapPreset.layers.addAll(layers)
                } catch (e: NullPointerException) {
                    // This is basically a catch-all if there's missing data
                    logger.error("Failed to parse layers for source ${mapPreset.id}", e)
                }
            }
        }
    }

    override fun asJson(): ObjectNode {
        return objectMapper.createObjectNode().apply {
            put("id", this@MapPresetSyncable.getGuid())
            // A missing time is sent as an empty string rather than being left out.
            put(
                "time_created",
                this@MapPresetSyncable.mapPreset.createdTime?.toLong()?.let {
                    DateUtils.millisecondsToTimestamp(
                        it
                    )
                } ?: ""
            )
            put(
                "updated_date",
                this@MapPresetSyncable.mapPreset.updatedTime?.toLong()?.let {
                    DateUtils.millisecondsToTimestamp(
                        it
                    )
                } ?: ""
            )
            put("title", this@MapPresetSyncable.mapPreset.name)
            put("notes", this@MapPresetSyncable.mapPreset.description)

            val layers = objectMapper.createArrayNode()
            this@MapPresetSyncable.mapPreset.layers.forEach {
                layers.add(
                    objectMapper.createObjectNode().apply {
                        put("key", it.key)
                        // Opacity is narrowed from double to float on output, so a value read by
                        // updateFromJson may come back slightly rounded.
                        put("opacity", it.opacity.toFloat())
                    }
                )
            }
            // The layers field is always written, as an empty array when the preset has no layers.
            set<ArrayNode>("layers", layers)
        }
    }

    fun setSourceId(sourceId: String) {
        mapPreset.sourceId = sourceId
    }

    val name: String
        get() = mapPreset.name

    /**
     * A key shared by several layers appears only once.
     */
    val layerKeys: Set<String>
        get() = mapPreset.layers.map { it.key }.toSet()

    companion object {
        // Returned by getObjectType and used as the type of the deletion marker in delete.
        const val OBJECT_TYPE = "mapPreset"
    }
}
