/*
 * Backs the screen that names and saves a track, route, area, waypoint or map download, and picks
 * which map sources to download with it. The user's edits are held in LiveData and plain fields;
 * saving and tile or size counting run on an injected IO coroutine scope so the UI thread is not
 * blocked. The screen calls setItemDetails first to record the item type and start loading it,
 * then setInitialSources builds the per-source row list once. Selection callbacks from the source
 * and endeavor adapters update that state, and source changes rerun updateTileAndSizeCounts.
 * saveObject dispatches on the item type, and saveTrack copies the edits onto a track before
 * starting the map-download save; three kinds of background work each keep one Job, and a new run
 * cancels the previous one if it is still active.
 */
package com.dalsatix.saveObjectFragments.viewModels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.activitiesmenu.ActivitiesController
import com.dalsatix.activities.activitiesmenu.ActivityType
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.endeavors.EndeavorButtonAdapter
import com.dalsatix.endeavors.EndeavorListFactory
import com.dalsatix.locations.Folder
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSourceController
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.adapters.MapSourceInfoAdapter
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo
import com.dalsatix.saveObjectFragments.utils.MapsResolution
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.tutorials.RouteTutorialController
import com.dalsatix.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger
import unnamed.CreateMapDownloadsCoroutine
import unnamed.EndeavorsAndCategoriesInitializer
import unnamed.ItlyReportTask
import unnamed.LaunchWaypointDownloadLambda
import unnamed.MapSourceSortKeys
import unnamed.RouteDirectionsCallback
import unnamed.updateSaveAndDownloadSizes
import unnamed.SaveAreaCoroutine
import unnamed.SaveDownloadsLambda
import unnamed.SaveItemDetailsCoroutine
import unnamed.SaveTrackCoroutine
import unnamed.SaveWaypointCoroutine

@HiltViewModel
class SaveAndDownloadViewModel
/**
 * locationsProviderUtils is not kept as a field here; it is only handed to the base class. Members
 * marked internal rather than private can be reached from other code in the same module.
 */
@Inject
constructor(
    internal val activitiesController: ActivitiesController,
    private val analyticsController: AnalyticsController,
    private val mapSourceController: MapSourceController,
    internal val mapDownloadCreationUtils: MapDownloadCreationUtils,
    internal val elevationLookup: ElevationLookup,
    private val trackDirectionDownloader: TrackDirectionDownloader,
    private val settingsController: SettingsController,
    private val settingsKeys: SettingsKeys,
    private val routeTutorialController: RouteTutorialController,
    locationsProviderUtils: LocationsProviderUtils,
    @AppIoCoroutineScope private val ioCoroutineScope: CoroutineScope,
) : BaseSaveObjectViewModel(locationsProviderUtils),
    MapSourceInfoAdapter.ItemSelectionChangedListener,
    EndeavorButtonAdapter.ItemSelectionChangedListener {

    // Jobs that this view model creates to do work without blocking the UI thread
    private var saveMapDownloadsJob: Job? = null
    // Only createMapDownloads assigns this field here, and it cancels a still-active job before
    // replacing it.
    internal var mapDownloadJob: Job? = null
    // Replaced on every updateTileAndSizeCounts call, so rapid source toggles do not leave older
    // count runs going.
    private var tileAndSizeCountsJob: Job? = null

    // setInitialSources reads indices 3 and 1 of this list as the two bounds points for a map
    // download, so a list set for a MAPDOWNLOAD must hold at least four points.
    val downloadBoxPoints = MutableLiveData<List<Point>>()

    // Cumulative downloaded map data estimate
    val overallTiles = MutableLiveData<Long?>(null)
    // Both totals start as null rather than zero.
    val overallSize = MutableLiveData<Long?>(null)
    var downloads: List<MapDownload>? = null

    // Row info for each downloadable map source
    private var initialSourcesSet = false
    // The mutable master list of rows. Each time it changes in this class, a deepCopy is published
    // to sourceRowInfoLiveData, so observers get new row objects instead of the entries being
    // edited here.
    internal val sourceRowInfo: ArrayList<MapSourceRowInfo> = ArrayList()
    val sourceRowInfoLiveData = MutableLiveData<List<MapSourceRowInfo>>(emptyList())
    var tileCountsPerZoom: LongArray? = null
    // Starts at the HIGH resolution zoom and only ever grows, because each source raises it
    // through max() with its maxZoomForDownload.
    var highestMaxZoom = MapsResolution.HIGH.maxZoom

    // Live data containing lists of endeavor categories and their endeavors for the endeavor selector
    val endeavorsAndCategories: MutableLiveData<List<EndeavorListFactory.JsonStructuredEndeavor>> by
        lazy(EndeavorsAndCategoriesInitializer.INSTANCE)

    // Activity chosen for the item
    val chosenEndeavorTitle =
        MutableLiveData<String>(
            MapApplication.getInstance()
                .getString(R.string.name_and_save_dialog_choose_activity),
        )
    // When this is null, saveTrack leaves the track's activity list as it is.
    val givenActivityType = MutableLiveData<ActivityType?>()

    // Values to do with saving map downloads
    var skipSaveDrawer = false

    // Whether the save screen still has to peek the drawer once; null until the screen reads its
    // arguments.
    var hasPendingSave: Boolean? = null
    var overrideMeteredDownloadRestriction = false

    // Offline routing and terrain data
    var includeOfflineRoutingData = false
    // Unlike the overall totals, the offline data sizes start at 0 rather than null.
    val offlineRouteDataSize = MutableLiveData<Long?>(0L)
    var includeOfflineTerrainTiles = false
    val offlineTerrainDataSize = MutableLiveData<Long?>(0L)

    var changedRes: Boolean = false
    var changedSources: Boolean = false
    var nameSuggestions: ArrayList<String>? = null
    var isNewObject: Boolean? = null
    var resolution = MapsResolution.MID

    // Applies the screen's edits to the track and then starts the map-download save for it with no
    // folder. A name is applied only if it is non-empty, and privacy only if one was chosen. Color
    // and notes are always written, even when they are null. updateParentFolder runs before
    // track.save.
    internal fun saveTrack(track: Track) {
        givenName.value?.let { name ->
            if (name.length > 0) {
                track.setName(name)
                val currentName = track.getName()
                logger.info("save track {}", currentName)
            }
        }
        // The list is cleared first, so the track ends up with exactly one activity id.
        givenActivityType.value?.let { val type = it
            track.activity.clear()
            track.activity.add(type.id)
        }
        givenPrivacyAccessLevel.value?.let { accessLevel ->
            track.setPrivacyAccessLevel(accessLevel)
        }
        track.setColor(givenColor.value)
        track.setNotes(givenNotes.value)
        updateParentFolder()
        track.save(true, true)

        saveMapDownloads(track, null)
    }

    // Sets any current name text on the track before asking it for a name built with the chosen
    // activity. The result replaces both the track's name and givenName, and the endeavor title
    // shows the activity's display name.
    fun activityChange(
        ctx: Context,
        activityType: ActivityType,
        nameText: String?,
    ) {
        // A hard cast: this throws if the item is null or is not a Track.
        val track = itemToSave.value as Track
        if (nameText != null) {
            track.setName(nameText)
        }
        val newName = track.getRecordedTrackNameWithActivityId(ctx, activitiesController, activityType)
        track.setName(newName)
        givenName.value = newName
        givenActivityType.value = activityType
        chosenEndeavorTitle.value = ctx.getString(activityType.displayNameResId)
    }

    // Exceptions thrown by the launched block go to the handler and are logged. The analytics
    // event is sent before the launch, so it is recorded even if the job later fails.
    internal fun saveMapDownloads(
        track: Track?,
        folder: Folder?,
    ) {
        // Cancellation is cooperative, so the old job may still be running briefly while the new
        // one starts.
        if (saveMapDownloadsJob?.isActive == true) {
            saveMapDownloadsJob?.cancel()
        }
        val errorHandler =
            CoroutineExceptionHandler { _, throwable ->
                logger.error("Exception while saving map downloads", throwable)
            }
        analyticsController.track(ItlyReportTask(this, 1))
        saveMapDownloadsJob =
            ioCoroutineScope.launch(
                context = errorHandler,
                block = { SaveDownloadsLambda(this@SaveAndDownloadViewModel, folder, track)() },
            )
    }

    fun clearAllMapSourceSelections() {
        sourceRowInfo.forEach { rowInfo -> rowInfo.enabled = false }
        // Uses postValue, unlike onItemSelectionChanged, so this method can be called from a
        // thread other than the main thread.
        sourceRowInfoLiveData.postValue(deepCopy(sourceRowInfo))
        updateTileAndSizeCounts()
    }

    // Same single-job pattern as saveMapDownloads: any active run is cancelled and errors are only
    // logged.
    fun createMapDownloads() {
        if (mapDownloadJob?.isActive == true) {
            mapDownloadJob?.cancel()
        }
        val errorHandler =
            CoroutineExceptionHandler { _, throwable ->
                logger.error(
                    "Exception while creating map downloads",
                    throwable,
                )
            }
        mapDownloadJob =
            ioCoroutineScope.launch(
                context = errorHandler,
                block = CreateMapDownloadsCoroutine(this),
            )
    }

    /*
     * Copies each row info into a new entry of a new list.
     */
    internal fun deepCopy(original: List<MapSourceRowInfo>): List<MapSourceRowInfo> =
        ArrayList<MapSourceRowInfo>(original.size).apply {
            original.forEach { rowInfo -> this.add(rowInfo.copy()) }
        }

    // Does nothing unless an elevation lookup is available, the item type is WAYPOINT, and the
    // current item really is a Waypoint.
    fun lookupElevation() {
        if (!elevationLookup.isAvailable()) return

        val saveable = itemType

        if (saveable === UserSaveableObjectType.WAYPOINT) {
            val wpt = itemToSave.value as? Waypoint
            if (wpt != null) {
                elevationLookup.forWaypoint(wpt)
            }
        }
    }

    // Marks only the element equal to the tapped endeavor as pressed and unpresses the rest. The
    // check below reflects this loop only if the passed object is itself in the list; otherwise
    // its earlier flag decides. An id with no matching ActivityType is still stored raw on the
    // track, but the title is left unchanged.
    override fun onItemSelectionChanged(
        ctx: Context,
        endeavor: EndeavorListFactory.JsonStructuredEndeavor,
    ) {
        val endeavorList: List<EndeavorListFactory.JsonStructuredEndeavor>? =
            endeavorsAndCategories.value
        endeavorList?.forEach {
            it.pressed = it == endeavor
        }

        if (endeavor.pressed) {
            val selectedActivity = activitiesController.findActivityById(endeavor.id)
            if (selectedActivity != null) {
                chosenEndeavorTitle.value = ctx.getString(selectedActivity.displayNameResId)
                val track: Track? = itemToSave.value as? Track
                if (track != null) {
                    track.activity.clear()
                    track.activity.add(
                        selectedActivity.id,
                    )
                }
            } else {
                logger.warn("endeavor id doesn't have an ActivityType")
                val track: Track? = itemToSave.value as? Track
                if (track != null) {
                    track.activity.clear()
                    track.activity.add(endeavor.id)
                }
            }
        }
        // Reposts the same list object so observers redraw the pressed flags that were changed in
        // place.
        endeavorsAndCategories.postValue(endeavorsAndCategories.value)
    }

    // Rows are matched by source; if none matches, nothing is toggled but the list is still
    // republished and the counts rerun. Setting value directly requires the main thread.
    override fun onItemSelectionChanged(info: MapSourceRowInfo) {
        changedSources = true
        // Find the matching row info
        val selectedRowInfo = sourceRowInfo.find { it.source == info.source }
        selectedRowInfo?.enabled = info.enabled

        sourceRowInfoLiveData.value = deepCopy(sourceRowInfo)
        updateTileAndSizeCounts()
    }

    // Routes, areas and tracks are all saved as a Track; a null or mistyped item is skipped
    // silently. The analytics event below is still sent for every type, including skipped ones.
    fun saveObject() {
        // Save the item according to its type
        when (itemType) {
            UserSaveableObjectType.ROUTE,
            UserSaveableObjectType.AREA,
            UserSaveableObjectType.TRACK,
            -> {
                val track = (itemToSave.value as? Track)
                if (track != null) {
                    ioCoroutineScope.launch(
                        block = SaveTrackCoroutine(this, track),
                    )
                    if (itemType == UserSaveableObjectType.ROUTE) {
                        // Start loading directions for the route now
                        val callback = RouteDirectionsCallback(this, track)
                        // Directions are requested right after the save coroutine is launched, not
                        // after it finishes, so the two run concurrently.
                        trackDirectionDownloader.getDirections(
                            track,
                            callback,
                        )
                        // Route tutorial: remember the saved route id
                        val hasShownTutorial =
                            settingsController.getBoolean(
                                settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN,
                                false,
                            )
                        // The saved route id is recorded only while the tutorial has not been
                        // shown and its progress is at the SAVE_ROUTE_PROMPT step.
                        if (!hasShownTutorial) {
                            with(routeTutorialController) {
                                if (tutorialProgress == RouteTutorialController.RouteTutorialPrompt.SAVE_ROUTE_PROMPT) {
                                    savedRouteId = track.id
                                }
                            }
                        }
                    }
                }
            }
            UserSaveableObjectType.WAYPOINT -> {
                val waypoint = (itemToSave.value as? Waypoint)

                if (waypoint != null) {
                    ioCoroutineScope.launch(
                        block = SaveWaypointCoroutine(waypoint, this),
                    )
                }
            }
            // No item is read here; the area coroutine gets only the view model.
            UserSaveableObjectType.MAPDOWNLOAD -> {
                ioCoroutineScope.launch(
                    block = SaveAreaCoroutine(this),
                )
            }

            else -> {}
        }
        analyticsController.track(ItlyReportTask(this, 0))
    }

    // Runs once per view model. With layer maps on, every selected downloadable source starts
    // enabled; otherwise only the controller's single selected source does. For example, with
    // sources A, B and C and only B selected, only B is enabled. If the selected list is empty,
    // only the first source after sorting is enabled.
    fun setInitialSources() {
        if (initialSourcesSet) {
            return
        }
        val userVisibleSources = mapSourceController.getUserVisibleSources()
        val mapSources = MapSourceController.filterDownloadableMapSources(userVisibleSources)

        val selectedLayers =
            if (mapSourceController.getLayerMapsEnabled()) {
                mapSources.filter { it.isSelected }
            } else {
                mutableListOf(mapSourceController.getSelectedMapSource())
            }
        sourceRowInfo.clear()
        try {
            // A comparator that breaks its contract can make the sort throw
            // IllegalArgumentException. That error is reported and logged, and the list keeps
            // whatever order it has.
            mapSources.sortWith(
                compareBy(
                    MapSourceSortKeys.primary,
                    MapSourceSortKeys.secondary,
                ),
            )
        } catch (e: IllegalArgumentException) {
            LogUtil.crashLibrary(e)
            logger.error("Failed to sort sources.", e)
        }
        mapSources.forEachIndexed { index, source ->
            sourceRowInfo.add(
                MapSourceRowInfo(
                    source,
                    if (selectedLayers.isNotEmpty()) selectedLayers.contains(source) else index == 0,
                    0L,
                    0L,
                ),
            )
            highestMaxZoom = max(highestMaxZoom, source.maxZoomForDownload)
        }
        // The fallback also changes the controller's selected map source, not only this list.
        if (sourceRowInfo.isEmpty()) {
            // Fall back to the default map source so the list isn't empty
            mapSourceController.defaultMapSource?.let {
                mapSourceController.setSelectedMapSource(it)
                sourceRowInfo.add(MapSourceRowInfo(it, true, 0L, 0L))
                highestMaxZoom = max(highestMaxZoom, it.maxZoomForDownload)
            }
        }
        sourceRowInfoLiveData.value = deepCopy(sourceRowInfo)
        // Counts are recomputed only if an array already exists and is too short to index
        // highestMaxZoom. For example, a size of 17 with highestMaxZoom 18 recomputes, while a
        // size of 19 does not.
        if (tileCountsPerZoom != null && (tileCountsPerZoom?.size ?: 0) <= highestMaxZoom) {
            if (itemType == UserSaveableObjectType.MAPDOWNLOAD) {
                // If no box points are set, the existing counts are kept.
                downloadBoxPoints.value?.let { downloadBoxPoints ->
                    tileCountsPerZoom =
                        mapDownloadCreationUtils.calculateDownloadTileCountsFromBounds(
                            downloadBoxPoints[3],
                            downloadBoxPoints[1],
                            resolution,
                            highestMaxZoom,
                        )
                }
            } else {
                (itemToSave.value as? Track)?.let { track ->
                    tileCountsPerZoom =
                        mapDownloadCreationUtils.calculateDownloadTileCountsFromTrack(
                            track,
                            resolution,
                            highestMaxZoom,
                        )
                }
            }
        }
        // Set even when the list ended up empty, so a missing default source is not retried on
        // later calls.
        initialSourcesSet = true
    }

    // itemType is stored before dispatching so the launched loaders see the new type. Tracks,
    // routes, areas and waypoints start background loaders with the id and the current item, which
    // may be null. Other types do nothing.
    fun setItemDetails(
        type: UserSaveableObjectType,
        itemId: Long? = null,
    ) {
        itemType = type
        // Start looking up details for the item
        when (itemType) {
            UserSaveableObjectType.TRACK, UserSaveableObjectType.ROUTE, UserSaveableObjectType.AREA -> {
                val track = itemToSave.value as? Track
                // kick off track details process
                ioCoroutineScope.launch(
                    block = SaveItemDetailsCoroutine(itemId, track, this),
                )
            }
            UserSaveableObjectType.WAYPOINT -> {
                val wpt = itemToSave.value as? Waypoint
                // kick off waypoint process
                ioCoroutineScope.launch(
                    block = LaunchWaypointDownloadLambda(itemId, wpt, this),
                )
            }
            UserSaveableObjectType.MAPDOWNLOAD -> {
                // Map downloads get a fresh object right away, with an empty name and notes, so a
                // second area does not start with the first one's. Tracks and waypoints are loaded
                // asynchronously.
                itemToSave.value = MapDownload()
                givenName.value = ""
                givenNotes.value = ""
            }

            else -> {}
        }
    }

    // Any still-active count run is cancelled before a new one starts. Failures are logged and do
    // not reach the caller.
    fun updateTileAndSizeCounts() {
        if (tileAndSizeCountsJob?.isActive == true) {
            tileAndSizeCountsJob?.cancel()
        }
        val errorHandler =
            CoroutineExceptionHandler { _, throwable ->
                logger.error("Exception while updating map download tile count", throwable)
            }
        tileAndSizeCountsJob =
            ioCoroutineScope.launch(
                context = errorHandler,
                block = { updateSaveAndDownloadSizes(this@SaveAndDownloadViewModel) },
            )
    }

    // Holds the logger shared by the view model and its error handlers, plus string constants for
    // callers; nothing in this class reads those constants.
    companion object {
        val logger: Logger = LogUtil.getLogger(SaveAndDownloadViewModel::class.java)
        const val TITLE_SUGGESTIONS: String = "title suggestions"
        const val ITEM_ID_KEY: String = "user saveable item id"
        const val ITEM_NEW_KEY: String = "user saveable is new"
        const val ITEM_TYPE_KEY: String = "user saveable item type"
        const val EXPAND_ON_OPEN: String = "expand drawer on open"
        const val CLEAR_INITIAL_DOWNLOAD: String = "clear source info"
        const val SKIP_SAVE: String = "skip save screen"
    }
}
