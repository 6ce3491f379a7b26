/*
 * Holds the state of the offline-map download screen: the map source rows and which are enabled,
 * the download area, zoom and resolution, and the analytics sent when the flow ends.
 * loadMapSources is the hub. It rebuilds selectedInfosList from the controller's visible sources,
 * keeps user toggles once hasChangedInfo is set, raises maxZoom and publishes a copy to
 * downloadInfos. It runs directly, on each sourcesFlow emission, and through updateBoundsJob after
 * setDownloadType, loadItem or a row toggle. Coroutines start on ioDispatcher, but list and
 * LiveData writes hop to mainDispatcher. The companion turns the map viewport into a square ring
 * of corner points.
 */
package app.download2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.EndDownloadMapFlow
import com.amplitude.ampli.ampli
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MercatorCoordinate
import com.mapbox.maps.ScreenCoordinate
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.Folder
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.fragments.SaveItemType
import app.ui.pickers.MapSourceRowListener
import com.dalsatix.saveObjectFragments.utils.MapsResolution
import app.download.MapSourceRowInfo
import app.download.OfflineMapDownloader
import unnamed.MapSourceSortKeys

open class MapDownloadViewModel(
    val mapSourceController: MapSourceController,
    val mapDownloadCreationUtils: OfflineMapDownloader,
    locationsProviderUtils: LocationsProviderUtils,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher
) : SaveFolderViewModel(locationsProviderUtils), MapSourceRowListener {

    val logger: Logger by lazy { LoggerFactory.getLogger(MapDownloadViewModel::class.java) }

    /**
     * Mutable backing for boundsPoints; loadMapSources reads elements 1 and 3 of it as the
     * download bounds.
     */
    val boundsPointsView = MutableLiveData<List<Point>?>()
    val boundsPoints: LiveData<List<Point>?> = boundsPointsView

    val chooseActivityName = MutableLiveData<String?>(null)
    val selectedSize = MutableLiveData<String?>(null)

    /**
     * Reported as tileCount in the end-of-download event, with null counted as 0.
     */
    val estimateTileIdsLive: MutableLiveData<Long> = MutableLiveData(0L)
    val selectedSizeLive: MutableLiveData<Long> = MutableLiveData(0L)

    var boundsJob: Job? = null
    var sourcesJob: Job? = null

    val downloadInfos = MutableLiveData<List<MapSourceRowInfo>>()
    /**
     * Only read here, for the map titles in the end-of-download event; "none" is sent when it is
     * empty.
     */
    val selectedLive = ArrayList<MapSourceRowInfo>()

    var selectedIds = LinkedHashSet<Long>()

    val activityName = MutableLiveData<String?>(
        MapApplication.instance.getString(R.string.name_and_save_dialog_choose_activity)
    )

    var isSourcesChanged = false
    /**
     * Set by updateDownloadInfo and never cleared in this class. Once true, loadMapSources keeps
     * earlier toggles and the end event sums every enabled row instead of taking the first row.
     */
    var hasChangedInfo = false
    var isMaxZoomChanged = false
    var isSelectedSizeChanged = false
    var isResolutionChanged = false

    var selectedInfos = false
    var hasStartedDownload = false
    /** Whether the picked download area is valid; DownloadMapBehavior resets it when it pauses. */
    var isValid = false
    var savedInfos: ArrayList<MapSourceRowInfo>? = null
    /**
     * Starts at 16 and is only ever raised by loadMapSources, so it holds the largest
     * maxZoomForDownload seen so far, or 16 if that is larger.
     */
    var maxZoom = 16
    var includeBounds = false
    var includeTerrain = false
    var includeHillshade = false
    /**
     * loadMapSources recomputes this only when it is already non-null.
     */
    var selectedSizeLongs: LongArray? = null
    var selectedSizeValue: MapsResolution = MapsResolution.MID

    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logger.error("Error while finishing the map download", throwable)
    }

    /**
     * Working list of rows, written on the main thread; other readers take a copy through
     * copyDownloadInfos.
     */
    val selectedInfosList = arrayListOf<MapSourceRowInfo>()

    /**
     * Finds the row by its source and copies the enabled flag. If no row matches, nothing changes,
     * but the list is still republished and the estimate rerun.
     */
    override fun updateDownloadInfo(info: MapSourceRowInfo) {
        hasChangedInfo = true
        selectedInfosList.find { it.source == info.source }?.enabled = info.enabled
        downloadInfos.value = copyDownloadInfos(selectedInfosList)
        updateBoundsJob()
    }

    /**
     * Loads once at once, then replaces any earlier collector so only one reacts to sourcesFlow.
     */
    fun startObservingSources() {
        loadMapSources()
        sourcesJob?.cancel()
        val flow = mapSourceController.sourcesFlow
        sourcesJob = viewModelScope.launch {
            flow.collect {
                loadMapSources()
            }
        }
    }

    /**
     * Same hop to the main thread as updateBoundsJob, but the job is not kept, so later calls do
     * not cancel it.
     */
    open fun refreshDownloadEstimate() {
        viewModelScope.launch(ioDispatcher) {
            withContext(mainDispatcher) {
                loadMapSources()
            }
        }
    }

    fun loadMapSources() {
        val visibleSources = mapSourceController.getVisibleSources()
            .filter { mapSource -> mapSource.computedMaxDownloads > 0 }.toList()
        val defaultSelection =
            if (mapSourceController.getLayerMapsEnabled()) visibleSources.filter { it.selected } else listOfNotNull(
                mapSourceController.getSelectedMapSource()
            )
        val previousEnabled = selectedInfosList.associate { it.source to it.enabled }
        selectedInfosList.clear()

        visibleSources.sortedWith(
            compareBy(MapSourceSortKeys.primary, MapSourceSortKeys.secondary)
        ).forEachIndexed { index, source ->
            var enabled = previousEnabled[source]?.takeIf { hasChangedInfo }
                ?: (!defaultSelection.isNullOrEmpty() && defaultSelection.contains(source) || defaultSelection.isEmpty() && index == 0)
            selectedInfosList.add(
                MapSourceRowInfo(
                    source = source,
                    enabled = enabled,
                    tileCount = 0L,
                    size = 0L
                )
            )
            maxZoom = max(maxZoom, source.maxZoomForDownload)
        }

        // With no downloadable sources, the controller's default source is made the selected one
        // off the main thread; this pass still publishes an empty list.
        if (selectedInfosList.isEmpty()) {
            val source = mapSourceController.defaultMapSource
            if (source != null) {
                viewModelScope.launch(ioDispatcher) {
                    updateMapSources(source)
                }
            }
        }

        // Publishes fresh row objects, so later in-place toggles on selectedInfosList do not
        // change what observers already hold.
        downloadInfos.value = copyDownloadInfos(selectedInfosList)
        if (selectedSizeLongs?.takeIf { it.size <= maxZoom } != null) {
            selectedSizeLongs = when (downloadType) {
                SaveItemType.MAPDOWNLOAD -> {
                    // Needs at least four bounds points; elements 3 and 1 are passed as opposite
                    // corners. With no bounds the size becomes null.
                    boundsPointsView.value?.let {
                        mapDownloadCreationUtils.calculateDownloadSize(
                            minBounds = it[3],
                            maxBounds = it[1],
                            resolution = selectedSizeValue,
                            minZoom = maxZoom
                        )
                    }
                }

                else -> {
                    (selectedTrack.value as? Track)?.let { track ->
                        mapDownloadCreationUtils.calculateTrackDownloadSize(
                            track,
                            resolution = selectedSizeValue,
                            minZoom = maxZoom,
                            minBounds = null
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the flow event at once, then totals sizes in the background. The when has no else
     * branch, so it must name every SaveItemType value.
     */
    fun sendEndDownloadEvent(track: Track?, folder: Folder?) {
        ampli.endDownloadMapFlow(
            objectType = when (downloadType) {
                SaveItemType.TRACK -> EndDownloadMapFlow.ObjectType.TRACK
                SaveItemType.ROUTE -> EndDownloadMapFlow.ObjectType.ROUTE
                SaveItemType.AREA -> EndDownloadMapFlow.ObjectType.AREA
                SaveItemType.WAYPOINT -> EndDownloadMapFlow.ObjectType.WAYPOINT
                SaveItemType.MAPDOWNLOAD -> EndDownloadMapFlow.ObjectType.MAP_DOWNLOAD
            }
        )
        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            sendEndDownloadEventInBackground(track, folder)
        }
    }

    private suspend fun sendEndDownloadEventInBackground(track: Track?, folder: Folder?) =
        withContext(ioDispatcher) {
            var totalSize = 0L
            // The snapshot is taken on the main dispatcher because selectedInfosList is only
            // changed there.
            val infos = withContext(mainDispatcher) { copyDownloadInfos(selectedInfosList) }
            if (infos.isNotEmpty()) {
                // For example, rows of 10, 5 and 3 MB with the 5 MB row disabled give 13 MB once
                // the user has toggled; untouched non-waypoint flows report only the first row's
                // size.
                if (downloadType != SaveItemType.WAYPOINT && !this@MapDownloadViewModel.hasChangedInfo) {
                    totalSize = infos[0].size
                } else {
                    totalSize = infos.sumOf { item ->
                        if (item.enabled) item.size else 0L
                    }
                }
            }
            val siteName: String = if (selectedLive.isEmpty()) {
                "none"
            } else {
                selectedLive.filter { item -> item.enabled }.map { mapSourceRowInfo ->
                    mapSourceRowInfo.source.title
                }.joinToString(", ")
            }
            ampli.endDownload(
                createNewFolder = folder != null && folder.name.isNotEmpty(),
                map = siteName,
                maxZoomLevel = maxZoom,
                steps = 0,
                tileCount = estimateTileIdsLive.value ?: 0L,
                totalMb = totalSize / (1024 * 1024)
            )
        }

    private fun updateMapSources(mapSource: MapSource) {
        mapSourceController.setSelectedMapSource(mapSource)
    }

    open fun setDownloadType(type: SaveItemType, id: Long?) {
        downloadType = type
        // Map downloads start from an empty MapDownload and need no lookup, so the estimate is
        // refreshed straight away.
        if (type == SaveItemType.MAPDOWNLOAD) {
            selectedTrack.value = MapDownload()
            mapName.value = ""
            description.value = ""
            updateBoundsJob()
            return
        }
        // Other types load off the main thread. A null id leaves selectedTrack set to null.
        viewModelScope.launch(ioDispatcher) {
            loadItem(id)
        }
    }

    private suspend fun loadItem(id: Long?) {
        // A null id skips the lookup entirely; waypoints and tracks come from different provider
        // calls.
        val item: Syncable? = id?.let {
            when (downloadType) {
                SaveItemType.WAYPOINT -> locationsProviderUtils.getWaypoint(it)
                SaveItemType.MAPDOWNLOAD -> null
                else -> locationsProviderUtils.getTrack(it)
            }
        }
        // selectedTrack is LiveData set through value, which must happen on the main thread.
        withContext(mainDispatcher) {
            selectedTrack.value = item
            updateBoundsJob()
        }
    }

    /**
     * Cancelling the previous job means only the newest estimate runs. The job starts on
     * ioDispatcher but moves to mainDispatcher at once, because loadMapSources writes LiveData
     * values.
     */
    fun updateBoundsJob() {
        boundsJob?.cancel()
        val handler = CoroutineExceptionHandler { _, throwable ->
            logger.error("Error while estimating the download size", throwable)
        }
        boundsJob = viewModelScope.launch(ioDispatcher + handler) {
            withContext(mainDispatcher) {
                loadMapSources()
            }
        }
    }

    final override fun onCleared() {
        boundsJob?.cancel()
        sourcesJob?.cancel()
    }

    companion object {
        /**
         * Pairs 0–1 and 2–3 share a Mercator row in the ring from getMapCornerPoints, so they share a
         * latitude: the result takes infos[index2]'s longitude and corner's latitude. Other pairs
         * share a column, so it is the reverse. Returns null without a ring.
         */
        fun getCornerPoint(box: List<Point>?, corner: Point, index1: Int, index2: Int): Point? {
            box?.let { infos ->
                return when {
                    // For example, indices 0 and 1, with corner at longitude 10 and latitude 45
                    // and infos[1] at longitude 12, give longitude 12 and latitude 45.
                    index1 == 0 && index2 == 1 || index1 == 1 && index2 == 0 || index1 == 3 && index2 == 2 || index1 == 2 && index2 == 3 -> Point.fromLngLat(
                        infos[index2].longitude(),
                        corner.latitude()
                    )

                    else -> Point.fromLngLat(corner.longitude(), infos[index2].latitude())
                }
            }
            return null
        }

        /**
         * Builds a square centred on the padded viewport. It probes points inset by 10% of the
         * shorter view side, measures the left and bottom edges in projected coordinates, and uses
         * the shorter of the two as the side.
         */
        fun getMapCornerPoints(mapView: MapView, targetPadding: EdgeInsets): List<Point> {
            val originalZoom = mapView.getMapboxMap().getCameraState().getZoom()
            // For example, a 1000 by 2000 px view with no padding gives a 100 px inset, so the
            // probes sit at x 100 and 900 and at y 100 and 1900.
            val screenSize = min(mapView.width, mapView.height) * 0.1

            val wViewPort = mapView.width.toDouble() - targetPadding.getLeft() - targetPadding.getRight()
            val hViewPort = mapView.height.toDouble() - targetPadding.getTop() - targetPadding.getBottom()

            val viewPortMiddle = hViewPort / 2 + targetPadding.getTop()
            val viewPortCenter = wViewPort / 2 + targetPadding.getLeft()
            val c = mapView.getMapboxMap().coordinateForPixel(ScreenCoordinate(viewPortCenter, viewPortMiddle))
            val x = screenSize + targetPadding.getLeft()
            // Despite its name, this is an x pixel value: the right-hand probe column.
            val y = mapView.width - screenSize - targetPadding.getRight()
            val topLeftY = screenSize + targetPadding.getTop()
            val botLeftY = mapView.height - screenSize - targetPadding.getBottom()
            val topLeft = mapView.getMapboxMap().coordinateForPixel(ScreenCoordinate(x, topLeftY))
            val bottomLeft = mapView.getMapboxMap().coordinateForPixel(ScreenCoordinate(x, botLeftY))
            val bottomRight = mapView.getMapboxMap().coordinateForPixel(ScreenCoordinate(y, botLeftY))
            val centerPoint: MercatorCoordinate = mapView.getMapboxMap().project(c, originalZoom)
            val topLeftPoint: MercatorCoordinate = mapView.getMapboxMap().project(topLeft, originalZoom)
            val bottomLeftPoint: MercatorCoordinate = mapView.getMapboxMap().project(bottomLeft, originalZoom)
            val bottomRightPoint: MercatorCoordinate = mapView.getMapboxMap().project(bottomRight, originalZoom)

            // hypot measures the edge length even when the map is rotated and the edge is not
            // axis-aligned.
            val leftWidth: Double = hypot(
                bottomLeftPoint.getX() - topLeftPoint.getX(), bottomLeftPoint.getY() - topLeftPoint.getY()
            )
            val bottomHeight: Double = hypot(
                bottomRightPoint.getX() - bottomLeftPoint.getX(), bottomRightPoint.getY() - bottomLeftPoint.getY()
            )

            // r is half the shorter edge. For example, a left edge of 1800 units and a bottom edge
            // of 800 give r = 400 and an 800-unit square.
            val r = min(leftWidth, bottomHeight) / 2

            // Each corner is the centre moved by ±r on both Mercator axes, so the ring is
            // axis-aligned in projected space whatever the map bearing.
            val bottomLeft2: Point = mapView.getMapboxMap().unproject(
                MercatorCoordinate(
                    centerPoint.getX() - r, centerPoint.getY() - r
                ), originalZoom
            )
            val topLeft2: Point = mapView.getMapboxMap().unproject(
                MercatorCoordinate(
                    centerPoint.getX() + r, centerPoint.getY() - r
                ), originalZoom
            )
            val topRight2: Point = mapView.getMapboxMap().unproject(
                MercatorCoordinate(
                    centerPoint.getX() + r, centerPoint.getY() + r
                ), originalZoom
            )
            val bottomRight2: Point = mapView.getMapboxMap().unproject(
                MercatorCoordinate(
                    centerPoint.getX() - r, centerPoint.getY() + r
                ), originalZoom
            )

            // closed ring: the first corner is repeated at the end
            return listOf(bottomLeft2, topLeft2, topRight2, bottomRight2, bottomLeft2)
        }

        /**
         * Creates new row objects field by field so that toggling enabled on one list cannot
         * change the other. The MapSource references are still shared.
         */
        @JvmStatic
        fun copyDownloadInfos(src: ArrayList<MapSourceRowInfo>): ArrayList<MapSourceRowInfo> {
            val dst = ArrayList<MapSourceRowInfo>(
                src.size
            )
            for (item in src) {
                dst.add(
                    MapSourceRowInfo(
                        item.source, item.enabled, item.tileCount, item.size
                    )
                )
            }
            return dst
        }
    }
}
