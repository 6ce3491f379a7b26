/*
 * Estimates and starts offline map downloads for a rectangular area or a track. Tile counts per
 * zoom level come either from TileMath over a bounding box or from forEachMapTile, which walks a
 * track's line segments or polygon. computeTileCounts folds those counts into a MapSourceRowInfo's
 * tileCount and size. createDownloads turns the row infos into MapDownload records: the first
 * becomes the basemap and the others are layered on it by its guid. startDownloads then writes,
 * enqueues and reports each record, and can also start terrain and routing downloads;
 * saveMapForElement runs this whole chain for an element's line geometry.
 */
package app.download

import com.dalsatix.saveObjectFragments.utils.MapsResolution
import com.dalsatix.analytics.AnalyticsController
import android.location.Location
import visitor.TileVisitor
import com.amplitude.ampli.ampli
import com.amplitude.ampli.DownloadMap
import com.fasterxml.jackson.databind.ObjectMapper
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.Folder
import com.dalsatix.mapbox.mapstyles.SkyTerrainHelper
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsColumns
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader
import app.data.SavedItem
import com.dalsatix.locations.Track
import com.dalsatix.services.routingTileDownload.RoutingTileDownload
import app.util.AppUtils
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.maptile.MapTile
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import com.dalsatix.util.CollectionUtils
import com.dalsatix.util.showDefaultToast
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import app.support2.TerrainManager
import app.util3.DateFormats
import com.dalsatix.util.FileUtil
import app.util3.NetworkMonitor
import com.dalsatix.util.TileUtil
import app.util3.GeometryUtils
import app.util3.TileMath

/**
 * Each method works only on its arguments and the injected collaborators, so no download state
 * carries over between calls. startDownloads expects records in the basemap-first order that
 * createDownloads produces.
 */
class OfflineMapDownloader(
    private val analytics: AnalyticsController,
    val app: MapApplication,
    private val fileUtil: FileUtil,
    private val mapDownloadController: MapDownloadController,
    val mapSourceController: MapSourceController,
    private val mapsProviderUtils: MapsProviderUtils,
    private val networkMonitor: NetworkMonitor,
    private val objectMapper: ObjectMapper,
    private val routingTileDownloadController: RoutingTileDownloadController,
    private val routingTileDownloadFactory: RoutingTileDownload.Factory,
    private val settingsController: SettingsController,
    private val settingsKeys: SettingsKeys,
    private val terrainFeature: TerrainManager,
    tileUtil: TileUtil,
    val valhallaMapTileDownloader: ValhallaMapTileDownloader,
    private val appMainCoroutineScope: CoroutineScope,
    private val appIoCoroutineScope: CoroutineScope,
) {
  /**
   * forEachMapTile logs through TileMath.logger, not this logger.
   */
  val logger: Logger by lazy { LoggerFactory.getLogger(OfflineMapDownloader::class.java) }

  /**
   * Tile counts per zoom level for the area between [minBounds] and [maxBounds], up to the larger
   * of [minZoom] and the zoom of [resolution]. Zoom levels below 2 stay at zero.
   *
   * @return the tile count for each zoom level. Null if [minBounds] or [maxBounds] are null.
   */
  fun calculateDownloadSize(
      minBounds: Point?,
      maxBounds: Point?,
      resolution: MapsResolution,
      minZoom: Int,
  ): LongArray? {
    // Callers must handle a null result; there is no fallback estimate.
    if (minBounds == null || maxBounds == null) {
      logger.warn("Attempt to calculateDownloadSize on null bounds")
      return null
    }

    // The array is sized so that each index equals a zoom level. For example, minZoom 15 and a
    // resolution maxZoom of 13 give 16 entries, for zooms 0 to 15. Each entry counts the tiles of
    // that single zoom, because the range passed is (z, z).
    return LongArray(max(minZoom, resolution.maxZoom) + 1) { z ->
      when {
        // Zooms 0 and 1 stay zero, which matches the lower zoom limit of 2 that createDownload and
        // computeTileCounts apply.
        z < 2 -> 0L
        else -> TileMath.countTilesInRange(minBounds, maxBounds, z, z)
      }
    }
  }

  fun calculateTrackDownloadSize(
      track: Track,
      resolution: MapsResolution,
      minZoom: Int,
      minBounds: CoordinateBounds?,
  ): LongArray? {
    // A non-null minBounds only stands in for the track bounds in this null check. The counts
    // below always come from walking the track itself.
    val bounds = minBounds ?: track.getTrackBounds(true)
    if (bounds == null) {
      logger.warn("Unable to calculateDownloadSize without track bounds")
      return null
    }

    val maxZoom = max(minZoom, resolution.maxZoom)
    // The array holds maxZoom + 1 entries, so every zoom the walk reports (2 to maxZoom) is a
    // valid index. Zooms 0 and 1 stay zero.
    val counts = LongArray(maxZoom + 1)

    // Edges are included here, whereas startDownloads walks without them. For polygons, the
    // estimate can therefore differ from the stored tile count.
    forEachMapTile(
        track,
        2,
        maxZoom,
        true,
        TileVisitor { _, _, zoom, count -> counts[zoom] += count },
    )

    counts.forEachIndexed { index, count ->
      logger.debug("Download size estimate: $index: $count")
    }

    return counts
  }

  fun saveMapForElement(elementModel: ElementModel, savedItem: SavedItem) {
    val mapName = "${elementModel.title} ${app.getString(R.string.map)}"

    // Only the default topo raster is downloaded for an element
    val mapLayers =
        mapSourceController.defaultMapSource.let { source ->
          ArrayList<MapSource>(1).apply { CollectionUtils.addIfNotNull(this, source) }
        }

    ArrayList<MapSourceRowInfo>().also { mapsToAdd ->
      val linestring = elementModel.geometry as LineString?
      val track =
          Track.createRouteFromLineString(linestring!!).apply {
            setName(elementModel.title)
            updateTrackStats()
          }

      // The resolution is fixed at MID, so createDownload and computeTileCounts use the source's
      // full maxZoomForDownload.
      val userResolution = MapsResolution.MID
      val includeRouting = false

      // Tile counts per zoom level, up to zoom 15
      val tileCountsPerZoom =
          calculateTrackDownloadSize(
              track,
              userResolution,
              15,
              null,
          )

      // If the estimate is null (the track has no bounds), mapsToAdd stays empty. The zero
      // tileCount and size here are placeholders that computeTileCounts overwrites.
      tileCountsPerZoom?.let { tileCounts ->
        mapLayers.forEach { mapLayer ->
          MapSourceRowInfo(
                  source = mapLayer,
                  enabled = true,
                  tileCount = 0,
                  size = 0,
              )
              .apply { computeTileCounts(this, userResolution, tileCounts) }
              .also { mapLayerAndInfo -> mapsToAdd.add(mapLayerAndInfo) }
        }
      }

      // Both corners must be present; if either is missing, nothing is created or started.
      track.getTrackBounds(false)?.southwest?.let { lowerLeft ->
        track.getTrackBounds(false)?.northeast?.let { upperRight ->
          val downloads =
              createDownloads(
                  mapsToAdd,
                  userResolution,
                  lowerLeft,
                  upperRight,
                  false,
                  false,
                  savedItem.remoteId,
                  "savedItem",
                  savedItem.name,
              )

          // The toast only informs the user. The download is still started below, with the
          // cellular warning not skipped.
          if (networkMonitor.isCellular()) {
            appMainCoroutineScope.launch {
              app.showDefaultToast(R.string.map_downloads_on_cellular_download_later_message, true)
            }
          }

          val nullPolygonName: String? = null
          // Passing mapName as trackName overwrites the names that createDownload built, both on
          // the stored row and in the routing title logic.
          startDownloads(
              downloads,
              includeRouting,
              false,
              lowerLeft,
              upperRight,
              false,
              null,
              track,
              mapName,
              nullPolygonName,
          )
        }
      }
    }
  }

  fun createDownload(
      mapLayerInfo: MapSourceRowInfo,
      userResolution: MapsResolution,
      lowerLeft: Point,
      upperRight: Point,
      onlyLayerToDownload: Boolean,
      includeRouting: Boolean,
      mapsIndex: Int,
      isBasemap: Boolean,
      topLayer: MapDownload?,
      relatedId: String?,
      relatedType: String?,
      name: String?,
  ): MapDownload {
    val mapSource = mapLayerInfo.source
    // Zooms below 2 are never downloaded, whatever the source allows.
    val minZoom = max(2, mapSource.minZoom)
    // MID takes the source's maxZoomForDownload without capping it by the resolution. Any other
    // resolution takes the smaller value. For example, a resolution maxZoom of 14 with a source
    // limit of 16 gives 14.
    val maxZoom =
        when (userResolution) {
          MapsResolution.MID -> mapSource.maxZoomForDownload
          else -> {
            min(userResolution.maxZoom, mapSource.maxZoomForDownload)
          }
        }

    val download =
        MapDownload().apply {
          timeCreated = System.currentTimeMillis()
          this.minZoom = minZoom.toShort()
          this.maxZoom = maxZoom.toShort()
          // This is the count from computeTileCounts, or the bounding-box count that
          // createDownloads computes for the terrain layer.
          tileCount = mapLayerInfo.tileCount
          sourceKey = mapSource.uniqueTileCacheKey

          setBounds(lowerLeft, upperRight)

          // Both values are needed; if only one is given, neither is stored.
          if (relatedId != null && relatedType != null) {
            this.relatedId = relatedId
            this.relatedType = relatedType
          }

          // A given name wins, wrapped in the map_along_track_name format. Otherwise, a
          // single-layer download gets the source title followed by its creation time, and a
          // layered one gets only the time.
          this.name =
              name?.let { app.getString(R.string.map_along_track_name, name) }
                  ?: if (onlyLayerToDownload) {
                    "${mapSource.title} ${DateFormats.formatDateTime(timeCreated)}"
                  } else {
                    DateFormats.formatDateTime(timeCreated)
                  }
          // Layering fields are set only when several layers are downloaded together. The basemap
          // points layeredMap at its own guid and counts as user created. Every other layer points
          // at the basemap's guid, or at null if topLayer is null.
          if (!onlyLayerToDownload) {
            layeredMapOrder = mapsIndex.toShort()
            opacity = mapSource.opacity
            if (isBasemap) {
              layeredMap = getGuid()
              this.userCreated = true
            } else {
              this.layeredMap = topLayer?.getGuid()
              this.userCreated = false
            }
          }
        }

    // Every record in a batch gets the same routing flag.
    download.includeRouting = includeRouting

    return download
  }

  fun createDownloads(
      infoList: ArrayList<MapSourceRowInfo>,
      resolution: MapsResolution,
      lowerLeft: Point,
      upperRight: Point,
      includeRouting: Boolean,
      addTerrainLayer: Boolean,
      relatedId: String?,
      relatedType: String?,
      name: String?,
  ): ArrayList<MapDownload> {
    val downloads = arrayListOf<MapDownload>()

    // The list is copied so that inserting the terrain layer does not change the caller's list.
    val mapsToDownload = infoList.toMutableList() as ArrayList<MapSourceRowInfo>
    logger.debug(
        "createDownloads layers: ${mapsToDownload.size} - ${mapsToDownload.map { it.source.title }}"
    )

    // The terrain source goes first, so that it becomes the basemap of the layered download.
    if (addTerrainLayer) {
      SkyTerrainHelper.getTerrainSource(mapSourceController)?.also { terrainSource ->
        val terrainMinZoom = max(2, terrainSource.minZoom)
        // Unlike createDownload, terrain uses the source's maxZoom and is capped by
        // resolution.maxZoom even for MID. Its tile count is taken straight from the bounding box
        // over the whole zoom range, and its size is averageTileSize times that count.
        val terrainMaxZoom = min(resolution.maxZoom, terrainSource.maxZoom)
        val terrainTileCount =
            TileMath.countTilesInRange(
                lowerLeft,
                upperRight,
                terrainMinZoom,
                terrainMaxZoom,
            )
        val terrainInfo =
            MapSourceRowInfo(
                source = terrainSource,
                enabled = true,
                tileCount = terrainTileCount,
                size = terrainSource.averageTileSize * terrainTileCount,
            )
        // Inserting at index 0 makes terrain the basemap. If getTerrainSource returns null, the
        // list is left unchanged.
        mapsToDownload.add(0, terrainInfo)
      }
    }

    // This is set on the first iteration and passed as topLayer to every later layer. An empty
    // list returns no records.
    var basemapDownload: MapDownload? = null

    // The first map is the basemap, the others are layered on top of it
    for ((index, map) in mapsToDownload.withIndex()) {
      // onlyLayerToDownload is true only when exactly one entry exists. It then switches
      // createDownload to the title-and-time name and skips the layering fields.
      val isBasemap = index == 0

      if (isBasemap) {
        val onlyLayerToDownload = mapsToDownload.size == 1
        basemapDownload =
            createDownload(
                map,
                resolution,
                lowerLeft,
                upperRight,
                onlyLayerToDownload,
                includeRouting,
                index,
                true,
                null,
                relatedId,
                relatedType,
                name,
            )
        downloads.add(basemapDownload)
      } else {
        val onlyLayerToDownload = mapsToDownload.size == 1
        downloads.add(
            createDownload(
                map,
                resolution,
                lowerLeft,
                upperRight,
                onlyLayerToDownload,
                includeRouting,
                index,
                false,
                basemapDownload,
                relatedId,
                relatedType,
                name,
            )
        )
      }
    }

    return downloads
  }

  /**
   * Invokes [callback] for the tiles from [minZoom] to [maxZoom] inclusive that cover [track]. For a
   * polygon the tiles inside the polygon are visited, for a line the tiles around each step between
   * two points. Each tile of a line is reported once.
   *
   * @param includeEdges passed on to the polygon tile search.
   */
  fun forEachMapTile(
      track: Track,
      minZoom: Int,
      maxZoom: Int,
      includeEdges: Boolean,
      callback: TileVisitor,
  ) {
    if (track.isPolygon) {
      val logger = TileMath.logger
      // Above zoom 20 the polygon is skipped entirely, so the callback is never invoked and the
      // size estimate stays all zeros.
      if (maxZoom > 20) {
        logger.warn("mapTilesForPolygon called for maxZoom over 20, skipping polygon tile fetch")
        return
      }
      if (!track.isPolygon) {
        logger.error("Called mapTilesForPolygon with non-polygon object (trackId=${track.getId()})")
        return
      }
      val startTime = System.currentTimeMillis()

      // Each segment becomes one ring of the GeoJSON polygon, whose first ring is the outer
      // boundary. A null segment list yields a polygon with no rings.
      val polygonOptions =
          Polygon.fromLngLats(
              (track.getSegments(false) ?: emptyList()).map { ring -> GeometryUtils.toPoints(ring) }
          )
      val trackBounds =
          track.getTrackBounds(true)
              ?: return logger.warn("Unable to determine map tiles for polygon, invalid bounds.")

      // In tile coordinates y grows southward, so the northeast corner has the smaller y. That is
      // why the inner loop runs from the northeast y to the southwest y.
      val northEastTile = TileMath.pointToTile(trackBounds.northeast, minZoom)
      val southWestTile = TileMath.pointToTile(trackBounds.southwest, minZoom)

      var tileCount = 0L
      // Visit every tile of the bounding box at minZoom
      for (leftTile in southWestTile.tileX..northEastTile.tileX) {
        for (rightTile in northEastTile.tileY..southWestTile.tileY) {
          // Each minZoom tile of the bounding box hands the full zoom range to
          // TileMath.visitPolygonTiles. The returned counts are summed only for the log line
          // below.
          tileCount +=
              TileMath.visitPolygonTiles(
                  leftTile,
                  rightTile,
                  minZoom,
                  maxZoom,
                  polygonOptions!!,
                  includeEdges,
                  callback,
              )
        }
      }

      val endTime = System.currentTimeMillis()
      val elapsed = endTime - startTime
      logger.debug(
          String.format(Locale.US, "generated %d tiles for polygon in %dms", tileCount, elapsed)
      )
      return
    }

    val logger = TileMath.logger
    if (track.isPolygon) {
      logger.error("Called mapTilesForTrack with polygon object (trackId=${track.getId()})")
      return
    }
    val startTime = System.currentTimeMillis()
    var tileCount = 0

    // The segments must be non-null; the !! in the loop below fails otherwise.
    val segments = track.getSegments(true)

    // Packed keys of the tiles already reported
    val packedTiles = LinkedHashSet<Long>()

    // Zoom is the outer loop, so every segment is walked once per zoom level.
    for (zoomLevel in minZoom..maxZoom) {
      for (ring in segments!!) {
        // This is reset for each ring, so no step joins the end of one segment to the start of the
        // next.
        var previousTile: MapTile? = null

        for (loc in ring) {
          val lat = loc.latitude
          val lon = loc.longitude

          // The first point of a segment only gives the starting tile
          if (previousTile == null) {
            previousTile = TileMath.pointToTile(Point.fromLngLat(lon, lat), zoomLevel)
            continue
          }

          val starttileX = previousTile.tileX
          val starttileY = previousTile.tileY

          // Tiles added around each step, more at higher zoom levels
          val tilePadding =
              when {
                // For example, zoom 14 falls into the >= 13 case and pads by 3 tiles.
                zoomLevel >= 16 -> 5
                zoomLevel == 15 -> 4
                zoomLevel >= 13 -> 3
                else -> 1
              }

          previousTile = TileMath.pointToTile(Point.fromLngLat(lon, lat), zoomLevel)

          val tileX = previousTile.tileX
          val tileY = previousTile.tileY

          // The box spans both endpoint tiles plus the padding. For example, at zoom 14 a step
          // from tile (100, 200) to (102, 199) covers x 97 to 105 and y 196 to 203, which is 72
          // cells.
          val leftTileX = min(tileX, starttileX) - tilePadding
          val leftTileY = min(tileY, starttileY) - tilePadding
          val rightTileX = max(tileX, starttileX) + tilePadding
          val rightTileY = max(tileY, starttileY) + tilePadding

          // Caps the number of tiles checked for one step
          var j = 0
          for (cY in leftTileY..rightTileY) {
            for (cX in leftTileX..rightTileX) {
              // The break leaves only the current row, but j keeps growing, so each later row
              // breaks on its first cell. At most 1001 cells are checked per step.
              if (j++ > 1000) break
              val key = TileMath.packTileKey(cX, cY, zoomLevel)
              // A cell is recorded as seen even when the negative-index check below skips it.
              if (!packedTiles.contains(key)) {
                packedTiles.add(key)

                if (cX >= 0 && cY >= 0) {
                  // Each tile is reported with a count of 1, so calculateTrackDownloadSize gets
                  // one per distinct tile and zoom.
                  callback.visit(cX, cY, zoomLevel, 1L)
                  tileCount += 1
                }
              }
            }
          }
        }
      }
    }

    val endTime = System.currentTimeMillis()
    val elapsed = endTime - startTime
    logger.debug(
        String.format(Locale.US, "generated %d tiles for track in %dms", tileCount, elapsed)
    )
  }

  fun startDownloads(
      downloads: ArrayList<MapDownload>,
      includeRouting: Boolean,
      includeTerrain: Boolean,
      lowerLeft: Point,
      upperRight: Point,
      skipCellularWarningIfEnabled: Boolean,
      waypointFolder: Folder?,
      track: Track?,
      trackName: String?,
      notes: String?,
  ) {
    for (download in downloads) {
      // A positive id marks a row that already exists. A new row takes its id from the last path
      // segment of the insert Uri; if the Uri is null, the id is left unchanged.
      if (download.id > 0L) {
        mapsProviderUtils.updateMapDownload(download)
      } else {
        val downloadUri =
            mapsProviderUtils.insertMapDownload(download)
        val downloadId = downloadUri?.lastPathSegment?.toLong()
        if (downloadId != null) {
          download.id = downloadId
        }
      }

      // The name and notes are set after the row is written; the track branch below stores them
      // with its tile list, and the else branch for any other download.
      if (trackName != null) {
        download.name = trackName
      }

      if (notes != null) {
        download.notes = notes
      }

      if (waypointFolder != null) {
        // The folder link runs on the IO scope and is not awaited, so it runs alongside the rest
        // of this loop.
        appIoCoroutineScope.launch { waypointFolder.addMapDownload(download) }
      }

      when {
        // Only track-related downloads store an explicit tile key list. Every other download
        // covers the whole bounding box between its corners.
        download.relatedType == "track" && track != null -> {
          val tileKeys = objectMapper.createArrayNode()
          val totalTiles = Ref.LongRef()
          // After the walk, totalTiles.element becomes the tile count and tileKeys is written as
          // the key list. Both are filled through the CoordinateCollector given here.
          forEachMapTile(
              track,
              download.minZoom.toInt(),
              download.maxZoom.toInt(),
              false,
              CoordinateCollector(totalTiles, tileKeys, this),
          )

          download.tileCount = totalTiles.element
          download.hasTiles = true

          try {
            logger.info("Saving coordinates to ${download.getTileFile()}")
            objectMapper.writeValue(download.getTileFile(), tileKeys)
          } catch (e: IOException) {
            logger.error("Error saving keylist to disk, reverting to bounding box download", e)
            // The fallback counts only the tiles of download.maxZoom over the bounding box, not
            // the whole zoom range, and clears hasTiles.
            val tileCount =
                TileMath.countTilesInRange(
                    lowerLeft,
                    upperRight,
                    download.maxZoom.toInt(),
                    download.maxZoom.toInt(),
                )
            download.tileCount = tileCount
            download.hasTiles = false
          }

          // This second update stores the tile count, hasTiles, name and notes set above.
          mapsProviderUtils.updateMapDownload(download)
        }
        else -> mapsProviderUtils.updateMapDownload(download)
      }

      // The download is enqueued only after its row is written, because the controller receives
      // just the id.
      mapDownloadController.enqueueMapDownload(download.id, skipCellularWarningIfEnabled)

      // layeredMap is the title of the first record's source, which createDownloads makes the
      // basemap. isLayer is true for every later record.
      val layeredMap = downloads.firstOrNull()?.mapSource?.title
      val isLayer = downloads.indexOf(download) > 0
      val isBasemap = download.mapSource?.isBasemap == true
      val numLayers = downloads.size

      val name = download.name
      val maxZoom = download.maxZoom.toDouble()
      // If the record has no map source, the analytics minZoom falls back to 2.0.
      val minZoom = download.mapSource?.minZoom?.toDouble() ?: 2.0
      val layerName = download.mapSource?.title ?: "Layer not found"
      val downloadCacheKey = download.mapSource?.cacheKey ?: "cache key not found"

      analytics.track {
        ampli.track(
          DownloadMap(
              isBasemap,
              isLayer,
              numLayers.toDouble(),
              maxZoom,
              minZoom,
              name,
              "",
              layerName,
              downloadCacheKey,
              layeredMap,
          )
        )
      }
    }

    // Download terrain for the offline area
    if (includeTerrain) {
      // This runs once after the loop and takes no bounds from this call.
      terrainFeature.ensureGlobalTerrainDownload()
    }

    // Download routing tiles for the offline area
    if (includeRouting) {
      // The title is chosen in order: a non-blank trackName, then the first record's non-empty
      // name, then the generic string. When trackName is non-null, the first record's name was
      // already set to it above.
      val routingTitle =
          trackName?.takeIf { it.isNotBlank() }?.let { app.getString(R.string.offline_routing_tiles_format, trackName) }
              ?: downloads.firstOrNull()?.name?.takeIf { it.isNotEmpty() }?.let { mapDownloadName ->
                app.getString(R.string.offline_routing_tiles_format, mapDownloadName)
              }
              ?: app.getString(R.string.offline_routing_tiles)
      // Routing tiles cover the same corners as the map downloads.
      val bounds = CoordinateBounds(lowerLeft, upperRight)
      val tileSet = routingTileDownloadFactory.create(bounds, routingTitle)
      // Without a subscription the controller downloads no routing tiles, and nothing is reported.
      routingTileDownloadController.startDownload(tileSet)
    }
  }

  /**
   * Sets the tile count and download size of [info] from [tileCountsPerZoom], over the zoom range
   * of its map source limited by [resolution]. A disabled entry gets zero for both.
   *
   * @param tileCountsPerZoom the tile count for each zoom level.
   */
  fun computeTileCounts(
      info: MapSourceRowInfo,
      resolution: MapsResolution,
      tileCountsPerZoom: LongArray,
  ) {
    val source = info.source
    var tileCount = 0L
    // A disabled entry skips the loop, so both its tile count and size stay zero.
    val downloadSize =
        if (!info.enabled) 0L
        else {
          val mapMinZoom = max(2, source.minZoom)
          // This zoom range matches the one createDownload gives the record, so the stored count
          // fits its min and max zoom.
          val mapMaxZoom =
              when (resolution) {
                MapsResolution.MID -> source.maxZoomForDownload
                else -> {
                  min(resolution.maxZoom, source.maxZoomForDownload)
                }
              }

          for (i in mapMinZoom..mapMaxZoom) {
            // Zooms beyond the array are dropped. For example, with 16 entries (zooms 0 to 15) and
            // a range of 2 to 17, only zooms 2 to 15 are summed.
            if (i >= tileCountsPerZoom.size) break

            tileCount += tileCountsPerZoom[i]
          }

          // The size is an estimate: the source's averageTileSize times the summed count.
          source.averageTileSize * tileCount
        }

    info.tileCount = tileCount
    info.size = downloadSize
  }
}
