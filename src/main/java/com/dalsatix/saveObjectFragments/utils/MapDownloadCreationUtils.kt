/*
 * Builds map-download records for one or more map sources over a bounding box or a track,
 * estimates their tile counts and byte sizes, and saves and queues them. The usual path is:
 * per-zoom tile counts from calculateDownloadTileCountsFromBounds or
 * calculateDownloadTileCountsFromTrack, then updateSourceTileCount for each source row, then
 * checkSaveDownloadsPossible, then createDownloadsFromBounds, and finally saveDownloads. Downloads
 * built together form one layered group that points at a root download.
 * createAndSaveDownloadsFromElementModel runs the count, build and save steps itself and does not
 * call the space and limit check.
 */
package com.dalsatix.saveObjectFragments.utils

import android.app.AlertDialog
import com.fasterxml.jackson.databind.ObjectMapper
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsActions
import com.dalsatix.analytics.AnalyticsAttributes
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.Folder
import com.dalsatix.locations.SavedItem
import com.dalsatix.locations.Track
import com.dalsatix.mapbox.mapstyles.TerrainMapStyle
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader
import com.dalsatix.services.routingTileDownload.RoutingTileDownload
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.settings.TerrainFeature
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.CollectionUtils
import com.dalsatix.util.DateUtils
import com.dalsatix.util.FileUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil
import com.dalsatix.util.UnitUtils
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Singleton that only holds injected collaborators and keeps no mutable state of its own, so its
 * methods can be called in any order.
 */
@Singleton
class MapDownloadCreationUtils @Inject constructor(
    val analyticsController: AnalyticsController,
    val app: MapApplication,
    val fileUtil: FileUtil,
    val mapDownloadController: MapDownloadController,
    val mapSourceController: MapSourceController,
    val mapsProviderUtils: MapsProviderUtils,
    val objectMapper: ObjectMapper,
    val routingTileDownloadController: RoutingTileDownloadController,
    val routingTileDownloadFactory: RoutingTileDownload.Factory,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    val terrainFeature: TerrainFeature,
    val tileUtil: TileUtil,
    val valhallaMapTileDownloader: ValhallaMapTileDownloader,
    @AppMainCoroutineScope private val appMainCoroutineScope: CoroutineScope,
) {
    /**
     * Builds one unsaved MapDownload; saveDownloads writes it to the provider later. Its zoom
     * range, name and layering fields come from the source, the chosen resolution and the group
     * flags.
     */
    fun createMapDownload(
        mapSourceRowInfo: MapSourceRowInfo,
        selectedResolution: MapsResolution,
        lowerLeft: Point,
        upperRight: Point,
        createSingleDownload: Boolean,
        saveOfflineRoutingTiles: Boolean,
        order: Int,
        root: Boolean,
        rootDownload: MapDownload?,
        relatedId: String?,
        relatedObjectType: String?,
        nameAddition: String?
    ): MapDownload {
        val mapSource = mapSourceRowInfo.source

        // The start zoom never goes below DEFAULT_MIN_ZOOM. A source whose minZoom is 0 starts at
        // 2, and one whose minZoom is 5 starts at 5.
        val minZoom = max(
            DEFAULT_MIN_ZOOM,
            mapSource.minZoom
        )
        // HIGH takes the source's full download limit. Any other resolution is clamped to it: a
        // resolution max of 14 with a source limit of 16 gives 14.
        val maxZoom = if (selectedResolution == MapsResolution.HIGH) {
            mapSource.maxZoomForDownload
        } else {
            min(selectedResolution.maxZoom, mapSource.maxZoomForDownload)
        }

        val md = MapDownload().apply {
            timeCreated = System.currentTimeMillis()
            this.minZoom = minZoom.toShort()
            this.maxZoom = maxZoom.toShort()
            tileCount = mapSourceRowInfo.tileCount
            sourceKey = mapSource.sourceKey
            setBounds(
                lowerLeft,
                upperRight
            )
            // Both values are needed; if either is null, neither related field is set.
            if (relatedId != null && relatedObjectType != null) {
                this.relatedId = relatedId
                this.relatedType = relatedObjectType
            }
        }

        // generate the download name
        var baseName: String? = nameAddition?.let { app.getString(R.string.map_along_track_name, it) }

        // Name priority: a given nameAddition formatted with the along-track string, else "title
        // date" for a single download, else the creation date alone, since in a layered group the
        // sources share a name.
        if (baseName == null) {
            baseName = if (createSingleDownload) {
                mapSource.title + " " +
                        DateUtils.dateTimeDisplayString(md.timeCreated)
            } else {
                DateUtils.dateTimeDisplayString(md.timeCreated)
            }
        }

        md.name = baseName

        // Layered fields are set only for group members. The root points layeredMap at its own
        // guid, and the others point at the root's guid, so the root's guid is the key for the
        // whole group. A non-root with a null rootDownload gets a null layeredMap.
        if (!createSingleDownload) {
            md.layeredMapOrder = order.toShort()
            md.opacity = mapSource.opacity
            if (root) {
                md.layeredMap = md.guid
                md.userCreated = true
            } else {
                md.layeredMap = rootDownload?.guid
                md.userCreated = false
            }
        }
        // Set on every download in a group alike; routing tiles themselves are started once in
        // saveDownloads.
        md.includeRouting = saveOfflineRoutingTiles
        return md
    }

    /**
     * Returns an array indexed by zoom level. Entries below DEFAULT_MIN_ZOOM stay 0, and each
     * other entry is counted on its own by passing the same zoom as both minimum and maximum.
     */
    fun calculateDownloadTileCountsFromBounds(
        lowerLeft: Point?,
        upperRight: Point?,
        resolution: MapsResolution,
        highestSelectedMax: Int
    ): LongArray? {
        if (lowerLeft == null || upperRight == null) {
            logger.warn("Attempt to calculateDownloadSize on null bounds")
            return null
        }

        // Sizing by the larger value lets the array reach every source's upper zoom. With
        // highestSelectedMax 16 and a resolution max of 14, the array has 17 entries and zooms 2
        // through 16 are filled.
        val numZoomLevels = max(highestSelectedMax, resolution.maxZoom)

        val ret = LongArray(numZoomLevels + 1)

        for (i in DEFAULT_MIN_ZOOM..numZoomLevels) {
            ret[i] = tileUtil.getTileCountWithBounds(
                lowerLeft, upperRight,
                i, i
            )
        }

        return ret
    }

    // Pass in track bounds so that they don't have to be recalculated each time,
    // such as when changing zoom levels
    fun calculateDownloadTileCountsFromTrack(
        track: Track?,
        resolution: MapsResolution,
        highestSelectedMax: Int,
        trackBounds: CoordinateBounds? = null
    ): LongArray? {
        // A null track or a track without bounds yields null, which callers treat as "no
        // estimate".
        if (track == null) {
            logger.warn("Attempt to calculateDownloadSize on null track")
            return null
        }

        // Bounds passed in by the caller take precedence over bounds computed from the track.
        val localTrackBounds = trackBounds?: track.getTrackBounds(true)
        localTrackBounds.let {
            if (it == null) {
                logger.warn("Unable to calculateDownloadSize without track bounds")
                return null
            }
        }

        // Sized the same way as the bounds-based counts, so updateSourceTileCount can read either
        // array.
        val numZoomLevels = max(highestSelectedMax, resolution.maxZoom)

        val ret = LongArray(numZoomLevels + 1)


        // The tile walker may report a zoom more than once, so counts are added with += rather
        // than assigned.
        if (track.isPolygon) {
            tileUtil.mapTilesForPolygon(
                track,
                DEFAULT_MIN_ZOOM,
                numZoomLevels,
                true
            ) { _, _, zoom, count ->
                ret[zoom] += count
            }
        } else {
            tileUtil.mapTilesForTrack(
                track,
                DEFAULT_MIN_ZOOM,
                numZoomLevels
            ) { _, _, zoom, count ->
                ret[zoom] += count
            }
        }

        // Logs every index, including the zero entries below DEFAULT_MIN_ZOOM.
        for (zoom in ret.indices) {
            logger.debug("Zoom: $zoom. Tiles: ${ret[zoom]}")
        }

        return ret
    }

    /**
     * Estimates the routing-tile size for the box and returns null when a corner is missing.
     */
    fun calculateOfflineRouteTilesSize(
        lowerLeft: Point?,
        upperRight: Point?
    ): Long? {
        if (lowerLeft == null || upperRight == null) {
            logger.warn("Attempt to calculateDownloadSize on null bounds")
            return null
        }

        // Argument order is south latitude, north latitude, west longitude, east longitude, all
        // narrowed to Float.
        return valhallaMapTileDownloader.estimateTileDownloadSizeInRegion(
            lowerLeft.latitude().toFloat(),
            upperRight.latitude().toFloat(),
            lowerLeft.longitude().toFloat(),
            upperRight.longitude().toFloat(),
        )
    }

    /**
     * Estimated byte size of terrain tiles over the box: the tile count across the whole zoom
     * range times the source's average tile size. For example, 1,000 tiles at 20,000 each gives
     * 20,000,000. Returns null when a corner is missing or no "terrain3d" source is loaded.
     */
    fun calculateOfflineTerrainTilesSize(
        lowerLeft: Point?,
        upperRight: Point?,
        resolution: MapsResolution,
    ): Long? {
        if (lowerLeft == null || upperRight == null) {
            logger.warn("Attempt to calculateDownloadSize on null bounds")
            return null
        }

        val mapSource = mapSourceController.jsonMapSourcesBySourceKey?.get("terrain3d")

        if (mapSource == null) {
            return null
        }

        val minZoom = max(
            DEFAULT_MIN_ZOOM,
            mapSource.minZoom
        )
        // Uses the source's maxZoom, as the terrain entry in createDownloadsFromBounds does, so
        // both give the same range.
        val maxZoom = min(
            resolution.maxZoom,
            mapSource.maxZoom
        )

        val tileCount = tileUtil.getTileCountWithBounds(
            lowerLeft, upperRight,
            minZoom, maxZoom
        )

        return tileCount * mapSource.currentAverageTileSize
    }

    /**
     * proceed says whether saving may go on. The second flag is true only on the metered-network
     * path, after the user has answered that dialog.
     */
    interface CheckCompleteListener {
        fun checkComplete(
            proceed: Boolean,
            overrideMeteredDownloadRestriction: Boolean
        )
    }

    /**
     * Runs checks in a fixed order and reports exactly one result through the listener. The order
     * is: activity gone, not enough free space, a source over its tile limit, metered network,
     * then allowed. Dialogs attach to app.mainActivity.
     */
    fun checkSaveDownloadsPossible(
        infoList: List<MapSourceRowInfo>,
        totalTileSize: Long,
        checkCompleteListener: CheckCompleteListener
    ) {
        val destinationDirectory = fileUtil.getSubDirInAppDir("SavedMaps")
        // Free space is divided by 1024 before it is compared with totalTileSize, so the caller
        // must pass totalTileSize in that same reduced unit. A null directory leads to the error
        // toast at the end.
        val freeSpace: Long? = destinationDirectory?.run {
            FileUtil.getFreeSpace(
                absolutePath
            ) / 1024
        }
        if (freeSpace != null) {
            var tooManyTilesError = false
            var tooManyTilesSource: MapSource? = null
            // Every row is checked, and the last source over its limit is the one named in the
            // dialog.
            infoList.forEach {
                if (it.tileCount > it.source.computedMaxDownloads) {
                    tooManyTilesError = true
                    tooManyTilesSource = it.source
                }
            }
            // When the activity is finishing or destroyed no dialog can be shown, and the result
            // is proceed without any further check.
            if (app.mainActivity.isFinishing || app.mainActivity.isDestroyed) {
                checkCompleteListener.checkComplete(true, false)
            } else if (totalTileSize > freeSpace) {
                var builder = AlertDialog.Builder(app.mainActivity)
                    .setTitle(R.string.not_enough_space_available_for_download_title)
                var message = app.getString(R.string.not_enough_space_available_for_download_message)
                message = java.lang.String.format(
                    message,
                    UnitUtils.getFileSizeString(totalTileSize),
                    UnitUtils.getFileSizeString(freeSpace)
                )
                builder.setMessage(message)
                    .setNegativeButton(R.string.cancel, null).create().show()

                // Reported right after the dialog is shown, not when it is dismissed.
                checkCompleteListener.checkComplete(false, false)
            } else if (tooManyTilesError) {
                if (tooManyTilesSource != null) {
                    AlertDialog.Builder(app.mainActivity)
                        .setTitle(R.string.download_too_large)
                        .setMessage(
                            app.getString(
                                R.string.too_many_tiles_for_source_error_message,
                                tooManyTilesSource?.title,
                                tooManyTilesSource?.computedMaxDownloads
                            )
                        )
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }

                checkCompleteListener.checkComplete(false, false)
            } else if (settingsController.isMeteredNetworkDisallowingMapDownload) {
                var builder = AlertDialog.Builder(app.mainActivity)
                    .setTitle(R.string.warning_title)
                var message =
                    app.getString(R.string.large_download_over_cellular_message)
                message =
                    java.lang.String.format(message, UnitUtils.getFileSizeString(totalTileSize))
                builder.setMessage(message)
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        checkCompleteListener.checkComplete(false, true)
                    }
                    .setNeutralButton(R.string.always) { _, _ ->
                        settingsController.putBoolean(settingsKeys.KEY_ALLOW_DOWNLOADS_ON_METERED, true)
                        // "Always" also stores the allow-on-metered setting, so later checks no
                        // longer show this dialog.
                        checkCompleteListener.checkComplete(true, true)
                    }
                    .setPositiveButton(R.string.ok) { _, _ ->
                        checkCompleteListener.checkComplete(true, true)
                    }
                    .setOnCancelListener {
                        checkCompleteListener.checkComplete(false, true)
                    }
                    .create().show()
            } else {
                checkCompleteListener.checkComplete(true, false)
            }
        } else {
            // No usable destination directory means nothing can be saved.
            UIUtils.showDefaultToast(R.string.error_sd_not_available)
            checkCompleteListener.checkComplete(false, false)
        }
    }

    /**
     * Creates and saves a map download along the element's line geometry using only the default
     * map source at MID resolution, with no space or tile-limit check. The download is tied to
     * savedItem by guid, type and name.
     */
    fun createAndSaveDownloadsFromElementModel(elementModel: ElementModel, savedItem: SavedItem) {
        val title = elementModel.title + " " + app.getString(R.string.map)
        //create sources
        val mapSources = ArrayList<MapSource>(1)
        CollectionUtils.addIfNotNull(
            mapSources,
            mapSourceController.defaultMapSource
        )

        // create a track from the route
        val rowInfos = java.util.ArrayList<MapSourceRowInfo>()
        // The geometry is cast non-null to LineString, so element models with any other geometry
        // cannot use this path.
        val track = Track.createRouteFromLineString((elementModel.geometry as LineString?)!!).also {
            it.setName(elementModel.title)
        }
        track.updateTrackStats()
        val selectedResolution = MapsResolution.MID
        val tileCountsPerZoom = calculateDownloadTileCountsFromTrack(
            track, selectedResolution,
            selectedResolution.maxZoom
        )
        // When no counts come back, rowInfos stays empty, createDownloadsFromBounds returns an
        // empty list and saveDownloads stores nothing.
        tileCountsPerZoom?.let { tileCounts ->
            for (mapSource in mapSources) {
                // The constructor arguments are the source, an enabled flag, a tile count and a
                // size. The two zeros are filled in by updateSourceTileCount.
                val mapSourceRowInfo = MapSourceRowInfo(
                    mapSource,
                    true, 0, 0
                )
                rowInfos.add(
                    updateSourceTileCount(
                        mapSourceRowInfo,
                        MapsResolution.MID,
                        tileCounts
                    )
                )
            }
        }
        // Ends without saving anything when the track has no bounds.
        val lowerLeft = track.getTrackBounds()?.southwest ?: return
        val upperRight = track.getTrackBounds()?.northeast ?: return

        val longSelectedResolution = MapsResolution.MID

        // With only the default source, the group has one member and counts as a single download.
        // Routing and terrain are off, and the related type comes from savedItem.
        val mapDownloads = createDownloadsFromBounds(
            rowInfos,
            longSelectedResolution,
            lowerLeft,
            upperRight,
            false,
            false,
            savedItem.getGuid(),
            savedItem.objectType,
            savedItem.name
        )

        // Only informs the user: the download below is still saved and queued, with the metered
        // override flag set to false.
        if (settingsController.isMeteredNetworkDisallowingMapDownload) {
            appMainCoroutineScope.launch {
                UIUtils.showDefaultToast(R.string.map_download_waiting_for_wifi)
            }
        }
        // overridingName replaces the name generated by createMapDownload. Passing the track lets
        // a "track" related type get an exact tile list.
        saveDownloads(
            mapDownloads,
            false,
            false,
            lowerLeft,
            upperRight,
            false,
            track = track,
            overridingName = title
        )
    }

    /**
     * Mutates info and returns it. It sums the per-zoom counts over the source's zoom range and
     * multiplies by the average tile size. For a range of 2 to 4 with counts [0,0,1,4,16], the
     * total is 21 tiles; at an average of 15,000 that is 315,000. A disabled row gets 0 for both.
     */
    fun updateSourceTileCount(
        info: MapSourceRowInfo,
        resolution: MapsResolution,
        tileCountsPerZoom: LongArray
    ): MapSourceRowInfo {
        var count = 0L
        val size = if (info.enabled) {
            val minZoom = max(
                DEFAULT_MIN_ZOOM,
                info.source.minZoom
            )
            val maxZoom = if (resolution == MapsResolution.HIGH) {
                info.source.maxZoomForDownload
            } else {
                min(
                    resolution.maxZoom,
                    info.source.maxZoomForDownload
                )
            }

            // Zooms past the end of the counts array add nothing, rather than throwing.
            for (zoom in minZoom..maxZoom) {
                if (zoom < tileCountsPerZoom.size) {
                    count += tileCountsPerZoom[zoom]
                }
            }

            count * info.source.currentAverageTileSize
        } else {
            0L
        }
        info.tileCount = count
        info.size = size
        return info
    }

    /**
     * Turns the source rows into one download per source, sharing the same box and zoom settings.
     * An empty list with terrain off returns an empty list.
     */
    fun createDownloadsFromBounds(
        infoList: List<MapSourceRowInfo>,
        resolution: MapsResolution,
        lowerLeft: Point,
        upperRight: Point,
        saveOfflineRoutingTiles: Boolean,
        saveOfflineTerrainTiles: Boolean,
        relatedId: String? = null,
        relatedObjectType: String? = null,
        relatedItemName: String? = null
    ): List<MapDownload> {
        val mapDownloads = java.util.ArrayList<MapDownload>()
        val allSources = infoList.toMutableList()
        // Terrain is only added when its source resolves, and its count uses the same zoom clamp
        // as calculateOfflineTerrainTilesSize.
        if (saveOfflineTerrainTiles) {
            TerrainMapStyle.getMapSource(mapSourceController)?.let { terrainMapSource ->
                val minZoom = max(
                    DEFAULT_MIN_ZOOM,
                    terrainMapSource.minZoom
                )
                val maxZoom = min(
                    resolution.maxZoom,
                    terrainMapSource.maxZoom
                )

                val tileCountWithBounds = tileUtil.getTileCountWithBounds(
                    lowerLeft, upperRight,
                    minZoom, maxZoom
                )
                // Terrain is inserted first, so after the reversal below it ends up last in the
                // layer order.
                allSources.add(
                    0,
                    MapSourceRowInfo(
                        terrainMapSource,
                        true,
                        tileCountWithBounds,
                        tileCountWithBounds * terrainMapSource.currentAverageTileSize
                    )
                )
            }
        }
        var rootDownload: MapDownload? = null
        // Iterates in reverse, so the last input row becomes the root with order 0. For inputs [A,
        // B] plus terrain T, the list [T, A, B] is processed as B (root, 0), A (1), T (2). A group
        // counts as single only when exactly one row exists, terrain included.
        allSources.reversed().forEachIndexed { idx, mapSourceRowInfo ->
            if (idx == 0) {
                // rootDownload is set at index 0, before any later index reads it as the group's
                // root.
                rootDownload = createMapDownload(
                    mapSourceRowInfo,
                    resolution,
                    lowerLeft,
                    upperRight,
                    allSources.size == 1,
                    saveOfflineRoutingTiles,
                    idx,
                    true,
                    null,
                    relatedId,
                    relatedObjectType,
                    relatedItemName
                ).also { md ->
                    mapDownloads.add(md)
                }
            } else {
                mapDownloads.add(
                    createMapDownload(
                        mapSourceRowInfo,
                        resolution,
                        lowerLeft,
                        upperRight,
                        allSources.size == 1,
                        saveOfflineRoutingTiles,
                        idx,
                        false,
                        rootDownload,
                        relatedId,
                        relatedObjectType,
                        relatedItemName
                    )
                )
            }
        }
        return mapDownloads
    }

    /**
     * For each download: write its row, apply the overrides, write the exact tile list for track
     * downloads, then queue it and log analytics. After that, global terrain and routing tiles are
     * handled once for the whole call.
     */
    fun saveDownloads(
        downloads: List<MapDownload>,
        saveOfflineRoutingTiles: Boolean,
        saveOfflineTerrainTiles: Boolean,
        lowerLeft: Point,
        upperRight: Point,
        overrideMeteredDownloadRestriction: Boolean,
        parentFolder: Folder? = null,
        track: Track? = null,
        overridingName: String? = null,
        overridingNotes: String? = null
    ) {
        downloads.forEach { download ->
            var newId: Long? = null
            val id = download.id
            // A positive id means the row already exists. Otherwise the new id is parsed from the
            // last path segment of the insert result; if that result is null, the id is left
            // unchanged.
            if (id > 0) {
                mapsProviderUtils.updateMapDownload(download)
            } else {
                newId =
                    mapsProviderUtils.insertMapDownload(download)?.lastPathSegment?.toLong()
            }
            newId?.let { id ->
                download.id = id
            }
            // These overrides change the in-memory object after its row has been inserted or
            // updated, so the row is written again below once they are set: by the track branch
            // with its tile list, by its else branch for any other download.
            overridingName?.let{ n ->
                download.name = n
            }
            overridingNotes?.let { t ->
                download.notes = t
            }
            parentFolder?.let { folder ->
                download.setParentFolder(folder)
            }
            // Read after the row write, from the zoom values set by createMapDownload.
            val maxZoom = download.maxZoom
            val minZoom = download.minZoom

            // update tile list specifically with the requested region
            if (download.relatedType == "track" && track != null) {
                val tileArrayNode = objectMapper.createArrayNode()
                // A mutable Long holder that the tile callbacks increment once per reported tile.
                val sumTileCount = Ref.LongRef()
                val addTileSum = { zoom: Int, x: Int, y: Int -> sumTileCount.element++ }
                // Each tile is stored as a small [x, y, zoom] array appended to the top-level JSON
                // array.
                val addToArray = { zoom: Int, x: Int, y: Int ->
                    objectMapper.createArrayNode()
                        .also { arr ->
                            arr.add(x); arr.add(y); arr.add(zoom)
                        }
                        .let(tileArrayNode::add)
                    Unit
                }
                val isPolygon = track.isPolygon
                if (isPolygon) {
                    tileUtil.mapTilesForPolygon(
                        track,
                        minZoom.toInt(),
                        maxZoom.toInt(),
                        false
                    ) { x, y, zoom, _ ->
                        addToArray(zoom, x, y)
                        addTileSum(zoom, x, y)
                    }
                } else {
                    tileUtil.mapTilesForTrack(
                        track, minZoom.toInt(), maxZoom.toInt()
                    ) { x, y, zoom, _ ->
                        addToArray(zoom, x, y)
                        addTileSum(zoom, x, y)
                    }
                }

                // update offline tile list with the correct count from the keylist
                download.tileCount = sumTileCount.element
                download.hasTiles = true
                try {
                    logger.debug("Writing keylist to ${download.getTileFile()}")
                    objectMapper.writeValue(download.getTileFile(), tileArrayNode)
                } catch (e: IOException) {
                    logger.error(
                        "Error saving keylist to disk, reverting to bounding box download",
                        e
                    )
                    // If the key list cannot be written, the count falls back to every tile in the
                    // bounding box over the same zoom range, and hasTiles is cleared.
                    download.tileCount = tileUtil.getTileCountWithBounds(
                        lowerLeft,
                        upperRight,
                        minZoom.toInt(),
                        maxZoom.toInt()
                    )
                    download.hasTiles = false
                }
                mapsProviderUtils.updateMapDownload(download)
            } else {
                mapsProviderUtils.updateMapDownload(download)
            }

            // Queued only after the row is written, using the id from the update or insert.
            mapDownloadController.enqueueMapDownload(download.id, overrideMeteredDownloadRestriction)
            // Logs one event per download. With several downloads, each event carries every source
            // key, while the tile count and zooms are those of this download.
            analyticsController.track {
                it(AnalyticsActions.MAP_DOWNLOAD_SAVED).apply {
                    if (downloads.size > 1) {
                        this[AnalyticsAttributes.ACTION_SOURCE] = downloads.map { it.sourceKey }
                    } else {
                        this[AnalyticsAttributes.ACTION_SOURCE] = download.sourceKey
                    }
                    this[AnalyticsAttributes.TILE_COUNT] = download.tileCount.toString()
                    this[AnalyticsAttributes.MIN_ZOOM] = download.minZoom.toString()
                    this[AnalyticsAttributes.MAX_ZOOM] = download.maxZoom.toString()
                }
            }
        }

        // Runs once after the loop, whatever the downloads contained.
        if (saveOfflineTerrainTiles) {
            terrainFeature.addGlobalTerrainDownloadIfMissing()
        }

        if (saveOfflineRoutingTiles) {
            // Routing download name: the non-blank overridingName, else the first download's
            // non-empty name, else a generic string. One routing download covers the whole box.
            val routeDownloadName = if (!overridingName.isNullOrBlank()) {
                app.getString(R.string.offline_routing_tiles_format, overridingName)
            } else {
                downloads.firstOrNull()?.name?.takeIf { it.isNotEmpty() }?.let { name ->
                    app.getString(R.string.offline_routing_tiles_format, name)
                } ?: app.getString(R.string.offline_routing_tiles)
            }

            routingTileDownloadFactory.create(
                CoordinateBounds(lowerLeft, upperRight),
                routeDownloadName
            ).also {
                routingTileDownloadController.startDownload(it)
            }
        }
    }

    /**
     * DEFAULT_MIN_ZOOM is the floor for every zoom range here and the first index filled in the
     * tile-count arrays.
     */
    companion object {
        private val logger = LogUtil.getLogger(MapDownloadCreationUtils::class.java)

        const val DEFAULT_MIN_ZOOM = 2
    }
}
