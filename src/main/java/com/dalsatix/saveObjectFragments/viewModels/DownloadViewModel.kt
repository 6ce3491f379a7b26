package com.dalsatix.saveObjectFragments.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MercatorCoordinate
import com.mapbox.maps.ScreenCoordinate
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.locations.Folder
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.mapbox.annotations.CustomCircleAnnotationManager
import com.dalsatix.mapbox.annotations.CustomCircleAnnotationOptions
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSourceController
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.adapters.MapSourceInfoAdapter
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo
import com.dalsatix.saveObjectFragments.utils.MapsResolution
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@HiltViewModel
open class DownloadViewModel @Inject constructor(
    val mapSourceController: MapSourceController,
    val mapDownloadCreationUtils: MapDownloadCreationUtils,
    val analyticsController: AnalyticsController,
    locationsProviderUtils: LocationsProviderUtils,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher
) : BaseSaveObjectViewModel(locationsProviderUtils), MapSourceInfoAdapter.ItemSelectionChangedListener {

    private val log: Logger by lazy { LoggerFactory.getLogger(DownloadViewModel::class.java) }
    var isNewObject = false
    var changedResolution = false
    var changedSources = false
    var overrideMeteredDownloadRestriction = false
    var includeOfflineRoutingData = false
    var includeOfflineTerrainTiles = false
    var downloads: List<MapDownload>? = null
    private var tileCountJob : Job? = null
    private var downloadJob: Job? = null
    private var saveJob: Job? = null
    var skipSaveDrawer = false
    var tileCountsPerZoom: LongArray? = null

    val _downloadBoxPoints = MutableLiveData<List<Point>>()
    val downloadBoxPoints: LiveData<List<Point>> = _downloadBoxPoints

    val overallTiles = MutableLiveData<Long?>(null)
    val overallSize = MutableLiveData<Long?>(null)
    val offlineRouteDataSize = MutableLiveData(0L)
    val offlineTerrainDataSize = MutableLiveData(0L)

    var highlightedSourceKeys: Set<String> = mutableSetOf()

    val sourceRowInfoLiveData = MutableLiveData<List<MapSourceRowInfo>>()
    val sourceRowInfo = mutableListOf<MapSourceRowInfo>()

    val chosenEndeavorTitle = MutableLiveData(
        MapApplication.getInstance()
            .getString(R.string.name_and_save_dialog_choose_activity)
    )

    var nameSuggestions: List<String> = mutableListOf()

    var highestMaxZoom = MapsResolution.HIGH.maxZoom
    var resolution = MapsResolution.MID

    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        log.error("Exception while creating map downloads", exception)
    }

    fun createDownloadBoxPoints(mapView: MapView, insets: EdgeInsets): List<Point> {
        val downloadBoxPoints = Array<Point?>(5) { null }
        val mapboxMap = mapView.mapboxMap
        val mapZoom = mapboxMap.cameraState.zoom
        val minViewDimension = min(mapView.width, mapView.height)
        // The margin is 10% of the smaller view dimension, kept on every side inside the insets,
        // so the initial box never touches the padded edges.
        val margin = (minViewDimension * 0.1)
        val mapWidth = mapView.width - insets.left - insets.right
        val mapHeight = mapView.height - insets.top - insets.bottom
        val centerPoint = mapboxMap.coordinateForPixel(
            ScreenCoordinate(
                insets.left + mapWidth / 2.0,
                insets.top + mapHeight / 2.0
            )
        )
        val leftCoordinate = insets.left + margin
        val rightCoordinate = mapView.width - insets.right - margin
        val topCoordinate = insets.top + margin
        val bottomCoordinate = mapView.height - insets.bottom - margin
        val topLeft = mapboxMap.coordinateForPixel(ScreenCoordinate(leftCoordinate, topCoordinate))
        val bottomLeft = mapboxMap.coordinateForPixel(ScreenCoordinate(leftCoordinate, bottomCoordinate))
        val bottomRight = mapboxMap.coordinateForPixel(ScreenCoordinate(rightCoordinate, bottomCoordinate))
        // All corners are built in Mercator coordinates at the current zoom. Offsetting the centre
        // there gives straight screen-space edges, which offsetting latitude and longitude would
        // not.
        val centerMercator = mapboxMap.project(centerPoint, mapZoom)
        val topLeftMercator = mapboxMap.project(topLeft, mapZoom)
        val bottomLeftMercator = mapboxMap.project(bottomLeft, mapZoom)
        val bottomRightMercator = mapboxMap.project(bottomRight, mapZoom)
        val leftLength = calculateLength(topLeftMercator.x, topLeftMercator.y, bottomLeftMercator.x, bottomLeftMercator.y)
        val bottomLength = calculateLength(bottomLeftMercator.x, bottomLeftMercator.y, bottomRightMercator.x, bottomRightMercator.y)
        // Half the shorter of the left and bottom edges, used for both axes, so the box is square
        // in projected space and fits inside the inset area. For example, in a 1000×2000 px view
        // with no insets, the margin is 100 px and the box is about 800 px on a side.
        val xMin = min(leftLength, bottomLength) / 2.0
        val yMin = xMin

        // Points run clockwise: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, then 4
        // repeats 0. updatePoint, updateNeighborPoint and the tile-count bounds all rely on this
        // order.
        val topLeftPoint = mapboxMap.unproject(MercatorCoordinate(centerMercator.x - xMin, centerMercator.y - yMin), mapZoom)
        downloadBoxPoints[0] = topLeftPoint
        downloadBoxPoints[1] = mapboxMap.unproject(MercatorCoordinate(centerMercator.x + xMin, centerMercator.y - yMin), mapZoom)
        downloadBoxPoints[2] = mapboxMap.unproject(MercatorCoordinate(centerMercator.x + xMin, centerMercator.y + yMin), mapZoom)
        downloadBoxPoints[3] = mapboxMap.unproject(MercatorCoordinate(centerMercator.x - xMin, centerMercator.y + yMin), mapZoom)
        // set the last one to the first one to close the polygon
        downloadBoxPoints[4] = topLeftPoint

        _downloadBoxPoints.value = downloadBoxPoints.filterNotNull()
        // Returns a separate list so callers cannot change what the LiveData holds.
        return _downloadBoxPoints.value?.toList() ?: emptyList()
    }

    fun calculateLength(x1: Double, y1: Double, x2: Double, y2: Double): Double {
        return sqrt((x2 - x1).pow(2) + (y2 - y1).pow(2))
    }

    fun setNewDownloadBoxPoints(newPoints: List<Point>) {
        // postValue lets callers on any thread replace the box. The value only lands on a later
        // main-thread pass.
        _downloadBoxPoints.postValue(newPoints)
    }

    /**
     * Handles are matched to box points by index, so the handle list must be no longer than the
     * point list.
     */
    fun updateHandles(handleManager: CustomCircleAnnotationManager?, box: List<CustomCircleAnnotationOptions>?) {
        downloadBoxPoints.value?.let { currentPoints ->
            box?.let { handles ->
                handles.forEachIndexed { index, options ->
                    options.geometry = currentPoints[index]
                }
                handleManager?.update(handles)
            }
        }
    }

    fun updateNeighborPoint(point: Point, index: Int, neighborIndex: Int): Point? {
        _downloadBoxPoints.value?.let { points ->
            val neighbor = points[neighborIndex]
            // Pairs 0/1 and 2/3 form the top and bottom edges and share a latitude. The other
            // neighbour pairs share a longitude. Copying only one axis keeps the box an
            // axis-aligned rectangle while a corner is dragged.
            return if (
                (index == 0 && neighborIndex == 1) ||
                (index == 1 && neighborIndex == 0) ||
                (index == 3 && neighborIndex == 2) ||
                (index == 2 && neighborIndex == 3)
            ) {
                Point.fromLngLat(neighbor.longitude(), point.latitude())
            } else {
                Point.fromLngLat(point.longitude(), neighbor.latitude())
            }
        }
        return null
    }

    fun updatePoint(index: Int, point: Point) {
        val points = _downloadBoxPoints.value?.toMutableList()
        points?.let { polyPoints ->
            if (index in polyPoints.indices) {
                polyPoints[index] = point
                // For the four corners, these pick the corners on either side of the dragged one.
                // Index 0 gives previous 3 and next 1, and index 2 gives previous 1 and next 3.
                val previousIndex = (index + 3) % 4
                val nextIndex = (index + 5) % 4
                val previous = updateNeighborPoint(point, index, previousIndex)
                previous?.let { polyPoints[previousIndex] = it }
                val next = updateNeighborPoint(point, index, nextIndex)
                next?.let { polyPoints[nextIndex] = it }
                // set the last point equal to the first point so the polygon gets closed properly
                polyPoints[4] = polyPoints[0]
                // Setting value rather than posting requires the main thread, but observers see
                // the new shape at once.
                _downloadBoxPoints.value = polyPoints
            } else {
                log.warn("Invalid index in updatePoint $index")
            }
        }
    }

    /**
     * Observers get a new list of copied rows, so flipping enabled in sourceRowInfo later does not
     * change a list already delivered.
     */
    fun List<MapSourceRowInfo>.deepCopy(): List<MapSourceRowInfo> {
        return map { it.copy() }
    }

    fun clearAllMapSourceSelections() {
        sourceRowInfo.forEach { it.enabled = false }
        // postValue allows this to run off the main thread. onItemSelectionChanged sets value
        // directly instead.
        sourceRowInfoLiveData.postValue(sourceRowInfo.deepCopy())
        updateTileAndSizeCounts()
    }

    fun calculateDownloadTilesSize(trackToDownload: Track) {
        viewModelScope.launch(ioDispatcher) {
            calculateTrackTileSizes(trackToDownload)
        }
    }

    fun createMapDownloads() {
        // Cancelling first means only the latest request keeps creating downloads.
        downloadJob?.cancel()
        downloadJob = viewModelScope.launch(ioDispatcher + exceptionHandler) {
            createMapDownloadsBody()
        }
    }

    fun saveMapDownloads(
        relatedTrack: Track?,
        parentFolder: Folder?
    ) {
        if (saveJob?.isActive == true) {
            saveJob?.cancel()
        }
        // The analytics event is sent before the save starts, so it is recorded even if the save
        // later fails.
        analyticsController.track(mapDownloadsTrackEvent(this))
        saveJob = viewModelScope.launch(ioDispatcher + exceptionHandler) {
            saveMapDownloadsBody(parentFolder, relatedTrack)
        }
    }

    open fun saveObject() {
        viewModelScope.launch(ioDispatcher) {
            saveObjectBody()
        }
    }

    override fun onCleared() {
        super.onCleared()
        tileCountJob?.cancel()
        downloadJob?.cancel()
        saveJob?.cancel()
    }

    override fun onItemSelectionChanged(info: MapSourceRowInfo) {
        changedSources = true
        sourceRowInfo.find { it.source == info.source }?.apply {
            enabled = info.enabled
        }
        sourceRowInfoLiveData.value = sourceRowInfo.deepCopy()

        updateTileAndSizeCounts()
    }

    fun setInitialSources() {
        val sources = MapSourceController.filterDownloadableMapSources(mapSourceController.userVisibleSources)
        val preSelectedSources = if (mapSourceController.layerMapsEnabled) {
            sources.filter { it.isSelected }
        } else {
            listOf(mapSourceController.selectedMapSource)
        }

        sourceRowInfo.clear()
        // Sorting by category, then by the name with everything from the first underscore removed,
        // keeps variants of the same source together.
        sources.sortWith(compareBy({ it.downloadCategory }, { it.name?.replace(Regex("_.*"), "") }))
        sources.forEachIndexed { index, it ->
            val isEnabled = (preSelectedSources.isNotEmpty() && preSelectedSources.contains(it)) ||
                (preSelectedSources.isEmpty() && index == 0)
            sourceRowInfo.add(MapSourceRowInfo(it, isEnabled, 0L, 0L))
            // highestMaxZoom starts at the HIGH resolution's max zoom and is only ever raised
            // here.
            highestMaxZoom = max(highestMaxZoom, it.maxZoomForDownload)
        }

        if (sourceRowInfo.isEmpty()) {
            // No sources listed; select the default map source if there is one.
            mapSourceController.defaultMapSource?.let {
                viewModelScope.launch(ioDispatcher) {
                    loadDefaultMapSourceSelection(it)
                }
            }
        }
        sourceRowInfoLiveData.value = sourceRowInfo.deepCopy()

        // Counts are recomputed only when an existing array is too short to index highestMaxZoom.
        // A null array is left for the normal count update.
        if (tileCountsPerZoom?.let { it.size <= highestMaxZoom } == true) {
            tileCountsPerZoom =
                when (itemType) {
                    UserSaveableObjectType.MAPDOWNLOAD -> {
                        _downloadBoxPoints.value?.let {
                            mapDownloadCreationUtils.calculateDownloadTileCountsFromBounds(
                                it[3], it[1], this.resolution, highestMaxZoom,
                            )
                        }
                    }

                    else -> {
                        val track = itemToSave.value as? Track
                        track?.let {
                            mapDownloadCreationUtils.calculateDownloadTileCountsFromTrack(
                                it, this.resolution, this.highestMaxZoom,
                            )
                        }
                    }
                }
        }
    }

    open fun setItemDetails(type: UserSaveableObjectType, itemId: Long? = null) {
        this.itemType = type
        if (this.itemType == UserSaveableObjectType.MAPDOWNLOAD) {
            // A map download needs no loading, so a fresh object is set right away. Other types
            // are loaded on the IO dispatcher.
            itemToSave.value = MapDownload()
        } else {
            viewModelScope.launch(ioDispatcher) {
                loadItemToSave(itemId)
            }
        }
    }

    fun updateTileAndSizeCounts() {
        // Cancelling the previous count stops a slower, older calculation from overwriting newer
        // totals.
        tileCountJob?.cancel()
        val tileCountExceptionHandler = CoroutineExceptionHandler { _, exception ->
            log.error("Exception while updating map download tile count", exception)
        }
        tileCountJob = viewModelScope.launch(ioDispatcher + tileCountExceptionHandler) {
            calculateTileAndSizeCounts()
        }
    }
}
