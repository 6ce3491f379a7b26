/*
 * Represents one offline map download: a lat/lon box, a zoom range, a map source key, layering and
 * sharing flags, and an optional explicit tile list. It is filled from a database row or from a
 * remote JSON tree, and written back through toContentValues or asJson. save inserts or updates
 * the row through MapsProviderUtils and may then trigger a cloud sync. The tile list lives as a
 * JSON array in a per-guid file under the external "maptiles" directory; without it, the tiles
 * come from the box and zoom range, and tileSource caches whichever set it builds. Every instance
 * is injected in its init block, so the lateinit collaborators are ready before any method runs.
 */
package com.dalsatix.maps

import android.content.ContentValues
import android.graphics.Color
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.net.Uri
import android.text.TextUtils
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache
import com.dalsatix.downloads.DownloadStatusController
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.BooleanNode
import com.fasterxml.jackson.databind.node.NumericNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import app.util.AppUtils
import com.dalsatix.locations.LocationsProviderUtils
import app.data.MapSourceUpdatesContract
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dalsatix.mapviews.MainMapProvider
import app.maptile.EmptyTileRange
import app.maptile.JsonTileSet
import app.maptile.TileRangeBox
import app.maptile.TileSet
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import routing.JacksonConfig
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.Syncable
import app.util3.LogSetup
import app.util3.DateFormats
import app.util3.GeometryUtils
import com.dalsatix.util.TileUtil
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.stream.Collectors

/**
 * Each constructor path runs the init block first, so the cursor constructor can already use
 * mapSource, which needs the injected MapsProviderUtils and MapSourceController.
 */
class MapDownload() : Syncable {
    lateinit var ctx: Context
    internal lateinit var mapsProviderUtils: MapsProviderUtils
    lateinit var objectMapper: ObjectMapper
    lateinit var routingTileDownloadController: RoutingTileDownloadController
    lateinit var gaiaCloudController: GaiaCloudController
    internal lateinit var locationProviderUtils: LocationsProviderUtils
    lateinit var mainMapProvider: MainMapProvider
    lateinit var mapSourceController: MapSourceController
    lateinit var mapDownloadController: MapDownloadController
    lateinit var downloadStatusController: DownloadStatusController
    lateinit var tileUtil: TileUtil
    lateinit var dataProvidersObjectCache: DataProvidersObjectCache
    lateinit var appIoCoroutineScope: CoroutineScope
    lateinit var mainDispatcher: CoroutineDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    init {
        MapApplication.getInstance().applicationComponent.inject(this)
        // The dispatchers are assigned after injection, so they hold the JacksonConfig values.
        mainDispatcher = JacksonConfig.defaultDispatcher()
        ioDispatcher = JacksonConfig.ioDispatcher()
    }

    private val logger: Lazy<Logger> = lazy { LoggerFactory.getLogger(MapDownload::class.java) }

    /**
     * -1 marks a download with no row yet: save inserts it, and toContentValues leaves out _id so
     * the database assigns one.
     */
    internal var id: Long = -1
    /**
     * Starts true, so a newly built download counts as changed until a cursor row or setDirty says
     * otherwise.
     */
    internal var dirty: Boolean = true
    var downloadComplete: Boolean = false
    var folderName: String? = null
    var fromCloud: Boolean = false
    /**
     * Stays null until getGuid first runs, which then creates a random id and keeps it for this
     * object.
     */
    internal var guid: String? = null

    /**
     * Selects the tile source: true reads the explicit list from getTileFile, false derives tiles
     * from the box and zoom range.
     */
    var hasTiles: Boolean = false
    internal var isPublic: Boolean = false
    var hidden: Boolean = false
    var layeredMap: String? = null
    /**
     * -1 when this download is not a layer of another map; otherwise it sets its place among its
     * siblings in getLayeredMaps.
     */
    var layeredMapOrder: Short = -1
    var includeRouting: Boolean = false
    var name: String = ""
    /**
     * Corners in degrees; the database holds them as millionths of a degree.
     */
    var nelat: Double = 0.0
    var nelon: Double = 0.0
    var notes: String = ""
    var opacity: Float = 1.0f
    internal var owner: Boolean = true
    var relatedId: String? = null
    var relatedType: String? = null
    var sourceKey: String = ""
    var swlat: Double = 0.0
    var swlon: Double = 0.0
    var tileCount: Long = 0
    var timeCreated: Long = 0
    var userCreated: Boolean = true
    var write: Boolean = true
    var imported: Boolean = false
    var isUpdate: Boolean = false
    var shouldDelete: Boolean = false
    /**
     * Filled on the first tileSource read and cleared only in updateFromJson.
     */
    private var cachedTileSource: TileSet? = null
    // Public getters (Java reads getMinZoom/getMaxZoom); the setters stay internal beside the
    // clamping setMinZoom/setMaxZoom below.
    var maxZoom: Short = 0
        internal set
    var minZoom: Short = 0
        internal set

    // Builds a download from a row of the maps table
    constructor(cursor: Cursor) : this() {
        // Every column is required except usercreated, which is looked up with getColumnIndex and
        // so does not throw when absent.
        val cGuid = cursor.getColumnIndexOrThrow("_id")
        val cDownloadComplete = cursor.getColumnIndexOrThrow("downloadcomplete")
        val cHasTiles = cursor.getColumnIndexOrThrow("KEYLIST")
        val cLayeredMap = cursor.getColumnIndexOrThrow("layeredmap")
        val cLayeredMapOrder = cursor.getColumnIndexOrThrow("layeredmaporder")
        val cMaxZoom = cursor.getColumnIndexOrThrow("maxzoom")
        val cMinZoom = cursor.getColumnIndexOrThrow("minzoom")
        val cName = cursor.getColumnIndexOrThrow("name")
        val cNelat = cursor.getColumnIndexOrThrow("nelat")
        val cNelon = cursor.getColumnIndexOrThrow("nelon")
        val cNotes = cursor.getColumnIndexOrThrow("notes")
        val cOpacity = cursor.getColumnIndexOrThrow("opacity")
        val cRelatedId = cursor.getColumnIndexOrThrow("relatedid")
        val cRelatedType = cursor.getColumnIndexOrThrow("relatedtype")
        val cSourceKey = cursor.getColumnIndexOrThrow("SOURCE")
        val cSwlat = cursor.getColumnIndexOrThrow("swlat")
        val cSwlon = cursor.getColumnIndexOrThrow("swlon")
        val cTileCount = cursor.getColumnIndexOrThrow("tilecount")
        val cTimeCreated = cursor.getColumnIndexOrThrow("timecreated")
        val cDirty = cursor.getColumnIndexOrThrow("dirty")
        val cFromCloud = cursor.getColumnIndexOrThrow("fromcloud")
        val cSyncToken = cursor.getColumnIndexOrThrow("guid")
        val cUserCreated = cursor.getColumnIndex("usercreated")
        val cOwner = cursor.getColumnIndexOrThrow("owner")
        val cWrite = cursor.getColumnIndexOrThrow("write")
        val cImported = cursor.getColumnIndexOrThrow("imported")
        val cPublic = cursor.getColumnIndexOrThrow("itempublic")
        val cIsUpdate = cursor.getColumnIndexOrThrow("isupdate")
        val cShouldDelete = cursor.getColumnIndexOrThrow("shoulddelete")
        val cIncludeRouting = cursor.getColumnIndexOrThrow("includerouting")
        val cHidden = cursor.getColumnIndexOrThrow("hidden")

        // Flags are stored as small integers, and only exactly 1 counts as true.
        this.id = cursor.getLong(cGuid)
        this.downloadComplete = cursor.getShort(cDownloadComplete) == 1.toShort()
        this.hasTiles = cursor.getShort(cHasTiles) == 1.toShort()
        // A null in a null-checked column keeps the field default: layeredMap null, name and notes
        // empty.
        if (!cursor.isNull(cLayeredMap)) this.layeredMap = cursor.getString(cLayeredMap)
        this.layeredMapOrder = cursor.getShort(cLayeredMapOrder)
        // sourceKey is set before the zooms because setMaxZoom and setMinZoom read mapSource,
        // which looks up the source by this key.
        this.sourceKey = cursor.getString(cSourceKey) ?: ""
        setMaxZoom(cursor.getShort(cMaxZoom))
        setMinZoom(cursor.getShort(cMinZoom))
        if (!cursor.isNull(cName)) this.name = cursor.getString(cName)
        // Stored as integer millionths: 47123456 becomes 47.123456.
        this.nelat = cursor.getInt(cNelat) * 1.0 / 1E6
        this.nelon = cursor.getInt(cNelon) * 1.0 / 1E6
        if (!cursor.isNull(cNotes)) this.notes = cursor.getString(cNotes)
        this.opacity = cursor.getFloat(cOpacity)
        this.relatedId = cursor.getString(cRelatedId)
        this.relatedType = cursor.getString(cRelatedType)
        this.swlat = cursor.getInt(cSwlat) * 1.0 / 1E6
        this.swlon = cursor.getInt(cSwlon) * 1.0 / 1E6
        this.tileCount = cursor.getLong(cTileCount)
        this.timeCreated = cursor.getLong(cTimeCreated)
        this.dirty = cursor.getShort(cDirty) == 1.toShort()
        this.fromCloud = cursor.getShort(cFromCloud) == 1.toShort()
        // A null guid column leaves guid null, so getGuid will later create a fresh one.
        if (!cursor.isNull(cSyncToken)) setGuid(
            cursor.getString(cSyncToken))
        this.userCreated = cursor.getShort(cUserCreated) == 1.toShort()
        // A null owner or write column keeps the default true; the other nullable flags keep
        // false.
        if (!cursor.isNull(cOwner)) this.owner = cursor.getShort(cOwner) == 1.toShort()
        if (!cursor.isNull(cWrite)) this.write = cursor.getShort(cWrite) == 1.toShort()
        if (!cursor.isNull(cPublic)) this.isPublic = cursor.getShort(cPublic) == 1.toShort()
        if (!cursor.isNull(cImported)) this.imported = cursor.getShort(cImported) == 1.toShort()
        if (!cursor.isNull(cIsUpdate)) this.isUpdate = cursor.getShort(cIsUpdate) == 1.toShort()
        if (!cursor.isNull(cShouldDelete)) this.shouldDelete =
            cursor.getShort(cShouldDelete) == 1.toShort()
        if (!cursor.isNull(cIncludeRouting)) this.includeRouting =
            cursor.getShort(cIncludeRouting) == 1.toShort()
        if (!cursor.isNull(cHidden)) this.hidden = cursor.getShort(cHidden) == 1.toShort()
    }

    override fun getObjectType(): String {
        return "map"
    }

    override fun getId(): Long = id

    fun setId(id: Long) {
        this.id = id
    }

    /**
     * Because this creates and keeps an id on first call, getTileFile, toContentValues and asJson
     * always see a guid.
     */
    override fun getGuid(): String {
        if (guid == null) {
            guid = AppUtils.randomUuid()
        }
        return guid!!
    }

    override fun setGuid(guid: String) {
        this.guid = guid
    }

    /**
     * The file name includes the guid, so calling this on a download without one fixes a new
     * random guid.
     */
    fun getTileFile(): File {
        return File(
            ctx.getExternalFilesDir("maptiles"),
            "map${getGuid()}.json"
        )
    }

    fun getMapsProviderUtils(): MapsProviderUtils {
        return mapsProviderUtils
    }

    fun getLocationProviderUtils(): LocationsProviderUtils {
        return locationProviderUtils
    }

    /**
     * save runs in the same coroutine after the runnable, so field changes made by the runnable
     * are stored; syncCloud becomes save's dirty argument and force its invalidateDataProviders
     * argument.
     */
    fun runAsync(runnable: Runnable?, syncCloud: Boolean, force: Boolean) {
        appIoCoroutineScope.launch {
            runnable?.run()
            save(syncCloud, force)
        }
    }

    override fun updateFromJson(tree: JsonNode) {
        var n: JsonNode?
        logger.value
        //process the node contents we care about
        n = tree["id"]
        if (n != null) guid = n.textValue()

        n = tree["title"]
        if (n != null) name = n.textValue() ?: ""

        n = tree["notes"]
        if (n != null) notes = n.textValue() ?: ""

        // An empty parent_map clears layering, resetting the order to -1 and opacity to 1. A
        // non-empty one sets the parent and reads order and opacity only when present, with -1 and
        // 1 for non-numeric nodes.
        n = tree["parent_map"]
        if (n != null) {
            val parentMap = n.textValue() ?: ""
            if (parentMap.length > 0) {
                layeredMap = parentMap
                val layering: JsonNode? = tree["layered_map_order"]
                if (layering != null) {
                    layeredMapOrder = if (layering is NumericNode) layering.shortValue() else -1
                }
                val opacityNode: JsonNode? = tree["opacity"]
                if (opacityNode != null) {
                    opacity = if (opacityNode is NumericNode) opacityNode.floatValue() else 1f
                }
            } else {
                layeredMap = null
                layeredMapOrder = -1
                opacity = 1.0f
            }
        }

        n = tree["user_created"]
        // A boolean node is taken as is; any other non-numeric node counts as true; a numeric one
        // is true only when it is nonzero.
        if (n != null) userCreated = if (n is BooleanNode) (n as BooleanNode).booleanValue()
            else (n !is NumericNode) || ((n as NumericNode).intValue() != 0)

        // `it` is null inside the let, so a null text or a parse failure yields null, and the
        // elvis turns that into 0.
        n = tree["time_created"]
        if (n != null) {
            val dateStr = n.textValue()
            timeCreated = null.let {
                if (dateStr != null) {
                    try {
                        DateFormats.parseXmlTime(dateStr)
                    } catch (iae: IllegalArgumentException) {
                        logger.value.error("Error parsing date string: $dateStr", iae)
                        it
                    }
                } else it
            } ?: 0L
        }

        // Both zooms go through the clamping setters. They clamp against the source of the
        // sourceKey held at this point, because map_type is applied further down.
        n = tree["zoom"]
        if (n != null) setMinZoom(if (n is NumericNode) (n as NumericNode).shortValue() else 0)

        n = tree["max_zoom"]
        if (n != null) setMaxZoom(if (n is NumericNode) (n as NumericNode).shortValue() else 0)

        n = tree["upper_left_lat"]
        // The remote box is named by corners: upper-left gives nelat and swlon, lower-right gives
        // swlat and nelon. asJson writes the same mapping back. Values pass through float,
        // which keeps only about seven significant digits.
        if (n != null) nelat = if (n is NumericNode) (n as NumericNode).floatValue() * 1.0 else 0.0

        n = tree["upper_left_lon"]
        if (n != null) swlon = if (n is NumericNode) (n as NumericNode).floatValue() * 1.0 else 0.0


        n = tree["lower_right_lat"]
        if (n != null) swlat = if (n is NumericNode) (n as NumericNode).floatValue() * 1.0 else 0.0

        n = tree["lower_right_lon"]
        if (n != null) nelon = if (n is NumericNode) (n as NumericNode).floatValue() * 1.0 else 0.0

        n = tree["map_type"]
        if (n != null) sourceKey = n.textValue() ?: ""

        // Only a boolean node can set true here; a number or string gives false. The same holds
        // for imported and include_routing.
        n = tree["public"]
        if (n != null) isPublic = if (n is BooleanNode) (n as BooleanNode).booleanValue() else false

        n = tree["related_type"]
        if (n != null) relatedType = n.textValue()

        n = tree["related_id"]
        if (n != null) relatedId = n.textValue()

        n = tree["imported"]
        if (n != null) imported = if (n is BooleanNode) (n as BooleanNode).booleanValue() else false

        // A non-empty array sets the count and hasTiles and writes the array to the tile file. A
        // failed write is only logged, so hasTiles stays true without a stored file. Otherwise the
        // count is recomputed from the box and zooms updated above, after clearing the cache so a
        // stale set is not reused.
        n = tree["tiles"]
        if ((n is ArrayNode) && (n as ArrayNode).isEmpty.not()) {
            this.tileCount = (n as ArrayNode).size().toLong()
            this.hasTiles = true
            try {
                objectMapper.writeValue(getTileFile(), n)
            } catch (ioe: IOException) {
                logger.value.error("error saving keylist to disk", ioe)
            }
        } else {
            hasTiles = false
            cachedTileSource = null
            tileCount = tileSource.tileCount()
        }
        // Cleared again so the next tileSource read loads the newly written file instead of the
        // box-based set built in the else branch.
        cachedTileSource = null

        n = tree["include_routing"]
        if (n != null) includeRouting =
            if (n is BooleanNode) (n as BooleanNode).booleanValue() else false

        // The folder's guid is kept here; connectRelationships resolves it to a folder.
        n = tree["folder"]
        if (n != null) folderName = n.textValue()
    }


    fun getUri2(): String {
        return contentUri(id)
    }

    /**
     * A null or empty folder guid detaches the map from any folder. An unknown guid (id -1) or a
     * missing folder leaves the current parent unchanged.
     */
    override fun connectRelationships() {
        val folderGuid = folderName?.ifEmpty { null }
        if (folderGuid == null) {
            setParentFolder(null)
            return
        }
        val fId = getLocationProviderUtils().folderIdForGuid(folderGuid)
        if (fId != -1L) getLocationProviderUtils().getFolder(fId)
            ?.let { f -> setParentFolder(f) }
    }

    override fun setParentFolder(folder: Folder?) {
        // The same type code 3 is used by getParentFolder and deleteDownloads, so the folder links
        // stay consistent.
        getLocationProviderUtils().setParentFolder(3, getGuid(), folder)
    }

    /**
     * dirty=true sets the flag, but dirty=false never clears a flag that is already set; only
     * dirty=true asks the cloud controller to sync.
     */
    override fun save(dirty: Boolean, invalidateDataProviders: Boolean) {
        if (dirty) {
            this.dirty = true
        }
        if (id == -1L) {
            val uri = getMapsProviderUtils().insertMapDownload(this)
            // The new row id is the last path segment of the returned uri; a null uri leaves the
            // id at -1, so the next save inserts again.
            id = uri?.lastPathSegment?.toLong() ?: -1L
        } else {
            getMapsProviderUtils().updateMapDownload(this)
            // Only updates drop the cached map download features, so they are rebuilt.
            dataProvidersObjectCache.evictAllMapDownloads()
        }
        if (invalidateDataProviders) {
            mainMapProvider.invalidateDataProviders()
        }
        if (dirty) {
            gaiaCloudController.syncIfEnabled(ctx, SyncTrigger.MAP_DOWNLOAD_SAVE, true)
        }
    }

    override fun getParentFolder(): Folder? {
        return getLocationProviderUtils().getParentFolder(3, getGuid())
    }

    /**
     * The versioned name of the resolved source; null when no source is found for sourceKey.
     */
    fun getSourceId(): String? {
        return this.mapSource?.versionedName
    }

    /**
     * Returns this so calls can be chained.
     */
    override fun setDirty(dirty: Boolean): Syncable? {
        this.dirty = dirty
        return this
    }

    /** The plain average of the corners: swlon -10 and nelon 10 give 0. */
    fun getCenter(): Point =
        Point.fromLngLat((nelon + swlon) / 2, (nelat + swlat) / 2)

    /**
     * The download's box as a red, 0.3-opaque polygon. The ring runs NW, NE, SE, SW and back to
     * NW, closing on its first point.
     */
    fun getPolygonAnnotationOptions(): PolygonAnnotationOptions =
        PolygonAnnotationOptions()
            .withFillColor(Color.RED)
            .withFillOpacity(0.3)
            .withGeometry(
                Polygon.fromLngLats(
                    listOf(
                        listOf(
                            Point.fromLngLat(swlon, nelat),
                            Point.fromLngLat(nelon, nelat),
                            Point.fromLngLat(nelon, swlat),
                            Point.fromLngLat(swlon, swlat),
                            Point.fromLngLat(swlon, nelat)
                        )
                    )
                )
            )

    /**
     * The box runs from the south-west to the north-east corner. If CoordinateBounds rejects it
     * with IllegalArgumentException, the result is null.
     */
    fun getBounds(): CoordinateBounds? {
        return try {
            CoordinateBounds(
                Point.fromLngLat(swlon, swlat),
                Point.fromLngLat(nelon, nelat),
                false
            )
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun isWriteAllowed() = write

    override fun getFullContentUri(): Uri {
        return MapDownloadColumns.CONTENT_URI
    }

    override fun isPublic(): Boolean = isPublic

    override fun isDirty(): Boolean {
        return dirty
    }

    override fun isOwner(): Boolean {
        return owner
    }

    override fun isDao(): Boolean = false

    override fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): List<Syncable> {
        return emptyList()
    }

    override fun delete(createDelete: Boolean) {
        // Deletes with no forced sync and cancels any active transfer; createDelete decides
        // whether the cloud is told.
        deleteDownloads(createDelete, forceSync = false, cancelActive = true)
    }

    override fun setPublic(isPublic: Boolean) {
        this.isPublic = isPublic
    }

    override fun setWriteAllowed(write: Boolean) {
        this.write = write
    }

    override fun setOwner(owner: Boolean) {
        this.owner = owner
    }

    override fun getFolderNavigationTarget(): Int {
        return R.id.navigate_to_map_download_details
    }

    /**
     * Flags this download for deletion and stores the flag locally; the row itself stays until
     * the delete runs.
     */
    fun markShouldDelete() {
        shouldDelete = true
        // false/false stores the flag without marking the download dirty, syncing the cloud or
        // invalidating data providers.
        save(false, false)
    }

    fun deleteDownloads(syncCloud: Boolean, forceSync: Boolean, cancelActive: Boolean) {

        // The list holds the rows whose layeredmap is this guid, in layer order, or this download
        // alone when no row names it as parent.
        for (download: MapDownload in getLayeredMaps()) {
            // Cancels the transfer and removes its status entry, which is found by the row's
            // content uri string.
            if (cancelActive) {
                mapDownloadController.cancelMapDownload(download.id)
                val df = downloadStatusController.getStatusForUri(download.getUri2())
                if (df != null) {
                    downloadStatusController.removeDownload(df)
                }
            }

            if (syncCloud) {
                gaiaCloudController.markObjectDeleted("map", download.getGuid(), forceSync)
            }
            // Launched without waiting, so the folder cleanup can finish after the row delete below.
            appIoCoroutineScope.launch {
                getLocationProviderUtils().removeObjectFromAllFolders(3, download.getGuid())
            }


            // The source and its tile state are read before any tiles are removed, so the check
            // after the row delete can compare before and after.
            var hadTiles = false
            val mapsProviderUtils = getMapsProviderUtils()
            val mapSource = download.mapSource
            hadTiles = mapSource != null && mapSource.hasDownloadedTiles
            // delete existing tiles
            var sourceId: String? = download.getSourceId()
            // Tiles are deleted only when the source id is non-null and non-empty; a download with
            // no resolvable source keeps none of this step.
            if (sourceId != null) {
                sourceId = sourceId.ifEmpty { null }
                if (sourceId != null) {
                    mapsProviderUtils.mapDownloadUtils.get()
                        .deleteTilesForDownload(download, sourceId, null)
                }
            }
            // The row is deleted by _id whether or not tiles were deleted.
            mapsProviderUtils.contentResolver.delete(MapDownloadColumns.CONTENT_URI, "_id=" + download.id, null)

            // Cached styles are cleared only if the source had tiles before this deletion and
            // has none afterwards.
            if (hadTiles && mapSource != null && !mapSource.hasDownloadedTiles) {
                mapsProviderUtils.logger.info(
                    "Deleting raster style for $mapSource so vector style can be created."
                )
                mapsProviderUtils.mapStyleController.get().deleteStyleFiles(mapSource)
            }
        }

        // Routing cleanup uses this download's own box, not each layer's, and only when this
        // download includes routing; the completion callback does nothing.
        if (this.includeRouting) {
            this.routingTileDownloadController.deleteUnneeded(getBounds()) {
            }
        }
        // Providers are invalidated once, after every layer has been handled.
        this.mainMapProvider.invalidateDataProviders()
    }

    fun toContentValues(): ContentValues {
        val values = ContentValues()
        // A negative id leaves _id out, so an insert lets the database choose the key.
        if (id >= 0) {
            values.put("_id", id)
        }
        values.put("downloadcomplete", if (downloadComplete) 1 else 0)
        values.put("KEYLIST", hasTiles)
        values.put("layeredmap", layeredMap)
        values.put("layeredmaporder", layeredMapOrder)
        values.put("maxzoom", maxZoom)
        values.put("minzoom", minZoom)
        values.put("name", name)
        // Coordinates go out as degrees times 1E6, the inverse of the cursor constructor:
        // 47.123456 becomes 47123456.0.
        values.put("nelat", nelat * 1E6)
        values.put("nelon", nelon * 1E6)
        values.put("notes", notes)
        values.put("opacity", opacity)
        values.put("relatedid", relatedId)
        values.put("relatedtype", relatedType)
        values.put("SOURCE", sourceKey)
        values.put("swlat", swlat * 1E6)
        values.put("swlon", swlon * 1E6)
        values.put("tilecount", tileCount)
        values.put("timecreated", timeCreated)
        values.put("dirty", dirty)
        values.put("fromcloud", fromCloud)
        // getGuid here ensures every stored row carries a guid, creating one if needed.
        values.put("guid", getGuid())
        values.put("usercreated", userCreated)
        values.put("owner", owner)
        values.put("write", write)
        values.put("itempublic", isPublic)
        values.put("imported", imported)
        values.put("isupdate", isUpdate)
        values.put("shoulddelete", shouldDelete)
        values.put("includerouting", includeRouting)
        values.put("hidden", hidden)
        return values
    }

    /**
     * Convert this map download to GeoJSON features: its bounding box as a polygon and as a line,
     * plus the center point of the box when it can be computed.
     */
    fun toGeoJsonFeatures(): List<Feature> {
        val upperLeft: Point = Point.fromLngLat(swlon, nelat)
        val upperRight: Point = Point.fromLngLat(nelon, nelat)
        val lowerRight: Point = Point.fromLngLat(nelon, swlat)
        val lowerLeft: Point = Point.fromLngLat(swlon, swlat)
        // The ring repeats upperLeft at the end, so both the polygon and the line describe a
        // closed outline.
        val points: MutableList<Point> = mutableListOf(upperLeft, upperRight, lowerRight, lowerLeft, upperLeft)

        // Layers whose source cannot be resolved contribute an empty name, so the joined list
        // keeps one entry per layer.
        val layerNames: List<String?> = getLayeredMaps()
            .map { map: MapDownload -> map.mapSource?.title.orEmpty() }

        getLayeredMaps()
            .stream()
            .filter { map: MapDownload -> map.mapSource != null }
            .map<String?> { map: MapDownload -> map.mapSource?.title }
            .collect(Collectors.toList())

        val properties = JsonObject()
        properties.addProperty("name", this.name)
        // Names are joined with a comma and newline, one layer per line.
        properties.addProperty("layers", TextUtils.join(",\n", layerNames))
        properties.addProperty("object-type", "map")

        val features: MutableList<Feature> = ArrayList()
        // Only the polygon carries the row id as feature id; the line and the center point share
        // the properties but have no id.
        val polygon: Feature = Feature.fromGeometry(Polygon.fromLngLats(listOf(points)), properties, id.toString())
        features.add(polygon)
        features.add(Feature.fromGeometry(LineString.fromLngLats(points), properties))
        // The center point is added only when GeometryUtils returns one.
        GeometryUtils.centerOfFeature(polygon)?.let { features.add(Feature.fromGeometry(it, properties)) }
        return features
    }

    fun getLayeredMaps(): List<MapDownload> {
        // The guid is SQL-escaped because it is spliced into the selection; results are sorted by
        // layeredmaporder, and an empty result falls back to this download alone.
        return getMapsProviderUtils().findMapDownloadsBy(
            "layeredmap = " + DatabaseUtils.sqlEscapeString(getGuid()),
            "layeredmaporder"
        ).ifEmpty { listOf(this) }
    }

    /** Tile count times the source's current average tile size (in KB), as MapDownloadManager sizes a download; 0 without a source. */
    val estimatedSizeInKb: Long
        get() = tileCount * (mapSource?.currentAverageTileSize ?: 0)

    /**
     * Computed again on every read, with a content query each time. The first pending update row
     * for sourceKey gives a version, and the source at that version wins if found. Otherwise the
     * current source with this key is used, then the JSON-defined sources keyed by sourceKey, and
     * null if none match.
     */
    val mapSource: MapSource?
        get() {
            var version: Int? = null
            getMapsProviderUtils().contentResolver.query(
                MapSourceUpdatesContract.contentUri,
                null,
                "source_key = ?",
                arrayOf<String>(this.sourceKey),
                "source_key"
            ).use { versionCursor ->
                if (versionCursor != null) {
                    val nvCol: Int = versionCursor.getColumnIndexOrThrow("new_version")
                    if (versionCursor.moveToNext()) {
                        version = versionCursor.getInt(nvCol)
                    }
                }
            }
            if (version != null) {
                val obsolete: MapSource? = getMapsProviderUtils().getMapSourceBySourceKeyAndVersion(this.sourceKey, version!!)
                if (obsolete != null) {
                    return obsolete
                }
            }
            val source: MapSource? = getMapsProviderUtils().getMapSourceBySourceKey(sourceKey)
            if (source == null) {
                val knownSources = mapSourceController.getJsonMapSourcesBySourceKey()
                return knownSources?.get(this.sourceKey)
            }

            return source
        }

    /** The tiles of [tileSource] in the form MapDownloadManager queues them. */
    fun getMapTiles(): Iterable<com.dalsatix.maps.maptile.MapTile> =
        tileSource.asSequence().map { com.dalsatix.maps.maptile.MapTile(it.cacheKey, it.tileX, it.tileY, it.zoom) }.asIterable()

    /**
     * The result is cached until updateFromJson clears it.
     */
    val tileSource: TileSet
        get() {
            cachedTileSource?.let { return it }
            // With a tile list, the stored JSON array is loaded. An IOException gives an empty
            // range, which is cached too, so the file is not retried until the cache is cleared. A
            // non-array root throws IllegalArgumentException to the caller.
            val source: TileSet = if (hasTiles) try {
                val file = getTileFile()
                val sourceId = getSourceId()
                val rootNode: JsonNode = ObjectMapper().readTree(BufferedReader(FileReader(file)))
                if (!rootNode.isArray) {
                    throw IllegalArgumentException("rootNode must be an array")
                }
                JsonTileSet(tileUtil, rootNode, sourceId)
            } catch (e: IOException) {
                logger.value.error("Cannot load from file", e)
                LogSetup.logThrowable(e)
                EmptyTileRange()
            }
            else TileRangeBox(
                tileUtil,
                nelon,
                nelat,
                swlon,
                swlat,
                minZoom.toInt(),
                maxZoom.toInt(),
                getSourceId()
            )
            // Later changes to the box or zooms do not reach a set cached here until
            // updateFromJson clears it.
            cachedTileSource = source
            return source
        }

    /**
     * Only the four corners change; cachedTileSource is left as is, so a tileSource read earlier
     * keeps the old box.
     */
    fun setBounds(lowerLeft: Point, upperRight: Point) {
        this.nelon = upperRight.longitude()
        this.nelat = upperRight.latitude()
        this.swlon = lowerLeft.longitude()
        this.swlat = lowerLeft.latitude()
    }

    /**
     * The result is the smaller of the request and the source cap: a request of 18 with a cap of
     * 16 gives 16, and 12 gives 12. Without a source, the request is kept.
     */
    fun setMaxZoom(maxZoom: Short) {
        var sourceCap = maxZoom.toInt()
        mapSource?.let { sourceCap = it.maxZoomForDownload }
        this.maxZoom = sourceCap.coerceAtMost(maxZoom.toInt()).toShort()
    }

    /**
     * Raises the value to the source minimum, with no upper check: a request of 0 with a source
     * minimum of 3 gives 3, and 5 stays 5.
     */
    fun setMinZoom(minZoom: Short) {
        var sourceMin = minZoom.toInt()
        mapSource?.let { sourceMin = it.minZoom }
        this.minZoom = if (minZoom < sourceMin) sourceMin.toShort() else minZoom
    }

    /**
     * Writes the keys that updateFromJson reads. Title and notes are left out when empty, and
     * layering fields appear only with a parent map. Related type and id are written even when
     * null.
     */
    override fun asJson(): JsonNode {
        val mapper = objectMapper
        val json: ObjectNode = mapper.createObjectNode()
        json.put("id", getGuid())
        if (name.length > 0) json.put("title", name)
        if (notes.length > 0) json.put("notes", notes)
        val parentMap = layeredMap
        if (parentMap != null) {
            json.put("parent_map", parentMap)
            json.put("layered_map_order", layeredMapOrder)
            json.put("opacity", opacity)
        }
        json.put("map_type", sourceKey)

        json.put("time_created", DateFormats.formatXmlTime(timeCreated))

        json.put("zoom", minZoom)
        json.put("max_zoom", maxZoom)
        json.put("upper_left_lat", nelat)
        json.put("lower_right_lat", swlat)
        json.put("upper_left_lon", swlon)
        json.put("lower_right_lon", nelon)
        json.put("user_created", userCreated)
        json.put("public", isPublic)
        json.put("imported", imported)
        json.put("related_type", relatedType)
        json.put("related_id", relatedId)
        json.put("include_routing", includeRouting)

        // The tile list is copied from the tile file. A read failure or non-array content sends an
        // empty tiles array instead.
        if (hasTiles) {
            var keyList: ArrayNode = mapper.createArrayNode()
            try {
                val r = BufferedReader(FileReader(getTileFile()))
                val t: JsonNode = mapper.readTree(r)
                if (t.isArray) keyList = t as ArrayNode
            } catch (e: IOException) {
                logger.value.error("Error reading in tile list", e)
            }
            json.replace("tiles", keyList)
        }

        // The folder key carries the parent folder's guid, which updateFromJson stores in
        // folderName.
        getParentFolder()?.getGuid()?.let { json.put("folder", it) }
        return json
    }

    companion object {
        /** The content uri string of the download row [id], as getUri2 gives it. */
        @JvmStatic
        fun contentUri(id: Long): String = MapDownloadColumns.CONTENT_URI.toString() + "/" + id
    }
}
