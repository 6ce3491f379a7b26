/*
 * Backs an element detail page: it takes an ElementModel, copies its fields into LiveData that the
 * page's bound rows observe, and chooses which actions the page offers for each model subtype. The
 * usual path is initializeFromElementModel, then populateFromModel, then updateRowMappings, which
 * filters the rows from buildRowMappings (a subclass must override it) into the shared
 * ElementRowDefinitionsAdapter. While the model is not fully loaded, a fetch is started with this
 * object as listener, and onElementModelFetched fills the page again or shows error rows. Button
 * presses arrive through onElementActionClicked and save progress through
 * onElementSavedStateChanged; both read elementModel and savedState. isOverlayingMap and
 * lifecycleOwner are read when rows are built, so they need to be set before initialization, and
 * the companion's binding adapter draws the monthly-visits bar chart.
 */
package com.dalsatix.elementpages.viewmodels

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jjoe64.graphview.GraphView
import com.jjoe64.graphview.GridLabelRenderer
import com.jjoe64.graphview.Viewport
import com.jjoe64.graphview.series.BarGraphSeries
import com.jjoe64.graphview.series.DataPoint
import com.jjoe64.graphview.series.DataPointInterface
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.activities.details.actions.ChangeTrackColorAction
import com.dalsatix.activities.details.actions.CloudShareAction
import com.dalsatix.activities.details.actions.DownloadTrackMapAction
import com.dalsatix.activities.details.actions.RouteExportAction
import com.dalsatix.activities.details.actions.TrackExportAction
import com.dalsatix.activities.details.actions.WaypointExportAction
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.dalsatix.databinding.ChooseFolderElementRowBinding
import com.dalsatix.camera.CameraController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.adapters.ElementChildItemListAdapter.ElementModelChildSelectedCallback
import com.dalsatix.elementpages.adapters.ElementRowDefinitionsAdapter
import com.dalsatix.elementpages.adapters.GalleryPagerAdapter
import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition.ElementActionListener
import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition.ElementActionType
import com.dalsatix.elementpages.rowdefinitions.ElementRelationType
import com.dalsatix.elementpages.rowdefinitions.ElementRowDefinitionFactory
import com.dalsatix.elementpages.toyota.SponsoredRouteElementModel
import com.dalsatix.elementrepositories.PublicObjectRepository
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.elements.ElementType
import com.dalsatix.elements.HikeDifficulty
import com.dalsatix.elements.HikeType
import com.dalsatix.elements.models.ElementDescriptionSectionModel
import com.dalsatix.elements.models.ElementMetadataModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.ElementModelChildData
import com.dalsatix.elements.models.ElementStatsModel
import com.dalsatix.elements.models.FeatureDetailsElementModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.elements.models.LocationElementModel
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.elements.models.PublicFolderElementModel
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.elements.models.WaypointElementModel
import com.dalsatix.elevations.MissingElevationLookupController
import com.dalsatix.gaiaCloud.GaiaCloudPhotoSize
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.Folder
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.SavedItemArea
import com.dalsatix.locations.SavedItemTrack
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.interaction.FeatureDetailsModel
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository.TemporaryMapItemSource
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.routing.RoutingController
import com.dalsatix.services.carservice.GaiaCarAppService
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.EndPoint
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.Connectivity
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.DateUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.RemoteConfigValues
import com.dalsatix.util.SingleLiveEvent
import com.dalsatix.util.formatWith
import com.dalsatix.util.showDefaultToast
import com.dalsatix.util.toLineString
import com.dalsatix.weather.WeatherController
import com.dalsatix.weather.WeatherData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ly.iterative.itly.Itly
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.util.ItlyEventSource
import ly.iterative.itly.MarkWaypoint
import unnamed.ClickActionListener
import unnamed.MultiCallbackDispatcher
import unnamed.SwitchableCallback
import unnamed.DialogClickListener
import unnamed.DialogPositiveListener
import unnamed.TwoArgDispatchRunnable
import unnamed.ElementMapFocusLambda
import unnamed.ElementViewModelCallback
import unnamed.SwitchCallback
import unnamed.ToggleTrackVisibility
import unnamed.MonthLabelFormatter
import unnamed.TrackColorChangeListener
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Hilt injects every constructor dependency. The class implements the saved-state, fetch and
 * action-button listener interfaces, so the loader, the save flow and the action row all call back
 * into this same object. The base buildRowMappings throws, so only a subclass that overrides it
 * can build rows.
 */
@HiltViewModel
open class ElementViewModel
@Inject
constructor(
    internal val analyticsController: AnalyticsController,
    val app: MapApplication,
    private val conversionUtils: ConversionUtils,
    internal val elementModelLoader: ElementModelLoader,
    private val locationsProviderUtils: LocationsProviderUtils,
    private val mapSourceController: MapSourceController,
    internal val missingElevationLookupController: MissingElevationLookupController,
    private val remoteConfigValues: RemoteConfigValues,
    private val subscriptionController: SubscriptionController,
    internal val gpsProvider: CustomGpsProvider,
    private val cameraController: CameraController,
    internal val factory: ElementRowDefinitionFactory,
    private val trackDirectionDownloader: TrackDirectionDownloader,
    internal val routingController: RoutingController,
    internal val publicObjectRepository: PublicObjectRepository,
    internal val weatherController: WeatherController,
    internal val globalMobilePropertyGroup: GlobalMobilePropertyGroup,
    val elementRowDefinitionsAdapter: ElementRowDefinitionsAdapter,
    val trackRecordingController: TrackRecordingController,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher internal val mainDispatcher: CoroutineDispatcher,
) : ViewModel(),
    ElementSavedStateChangeListener,
    ElementModelLoader.FetchElementModelListener,
    ElementActionListener {
    // Created on first use, so no logger is made unless something logs.
    private val logger: Logger by lazy { LoggerFactory.getLogger(ElementViewModel::class.java) }

    /** Opens the element page that [bundle] describes in [drawer], when that drawer exists. */
    fun openDrawerWithBundle(drawer: BottomSheetDrawerFragment?, bundle: Bundle) {
        // With a null drawer the call does nothing and the bundle is dropped.
        drawer?.navigate(R.id.action_element_page, bundle)
    }

    // controller data
    var isOverlayingMap: Boolean = false
    // Used only by showOnMainMap while the page overlays the map, to find the bottom drawer to
    // peek; null skips that step.
    var drawerId: String? = null
    // Not read or written in this class; its value comes from outside.
    var publicKey: String? = null
    // Weather for the OSM, sponsored route, public track and track models is loaded from this
    // location, not from the model's own location; while it is null those pages show no weather.
    var markedLocation: Location? = null
    var elevationAndDistanceSubtitle: String? = null
    // The model now shown. While it is non-null, initializeFromElementModel only rebinds the
    // lifecycle owner, and refreshPage sets it to null to force a full rebuild.
    internal var elementModel: ElementModel? = null
    // The current fetch. It is cancelled before a new fetch starts and in onCleared, so at most
    // one fetch started from here is active.
    private var fetchJob: Job? = null
    // Passed to the row adapter each time rows are set, and cleared in onCleared so the ViewModel
    // stops holding it.
    var lifecycleOwner: LifecycleOwner? = null

    // Written only when populateFromModel can work out bounds; otherwise the earlier value
    // remains.
    var mapBounds: CoordinateBounds? = null
        private set
    // Point of the model's location. If a later model has no location, the earlier point remains.
    var mapCenter: Point? = null
        private set
    // Replaced at the end of every populateFromModel call, for every model type, by a listener
    // that shows the element on the main map and centres on it.
    var onElevationChartClickListener: View.OnClickListener? = null
        private set
    // Set only by the hike, OSM, public track and track branches; for other model types it keeps
    // whatever an earlier model left.
    var onStatsClickListener: View.OnClickListener? = null
        private set
    // Unlike its neighbours it has a public setter; loadWeather sets it whenever it starts a
    // weather fetch.
    var onWeatherClickListener: View.OnClickListener? = null
    // Set only for public folder models, where a child row's tap is handed to the callback built
    // around this ViewModel.
    var onChildClickListener: ElementModelChildSelectedCallback? = null
        private set
    var galleryPagerAdapter: GalleryPagerAdapter? = null
    // Reset to 0 whenever a model is freshly initialized, so a new or refreshed page starts at the
    // first photo.
    var galleryPosition = 0

    // live data
    val alternateHikes = MutableLiveData<List<HikeElementModel>>()
    // These holders are written with .value on the caller's thread during populateFromModel; only
    // the weather holders are updated with postValue from the IO dispatcher.
    val area = MutableLiveData<String?>()
    val ascent = MutableLiveData<String?>()
    val boundingBox = MutableLiveData<BoundingBox?>()
    val color = MutableLiveData<String?>()
    val coverUrl = MutableLiveData<String?>()
    val elementDescriptionSectionModels = MutableLiveData<List<ElementDescriptionSectionModel>?>()
    val errorMessage = MutableLiveData<String?>()
    val featureDetailsModel = MutableLiveData<FeatureDetailsModel?>()
    val geometry = MutableLiveData<Geometry?>()
    val hikeDifficulty = MutableLiveData<HikeDifficulty?>()
    val hikeType = MutableLiveData<HikeType?>()
    val hikeUiPermalink = MutableLiveData<String?>()
    val id = MutableLiveData<Long?>()
    val length = MutableLiveData<String?>()
    val location = MutableLiveData<Location?>()
    val mapSources = MutableLiveData<List<MapSource>>()
    val metadata = MutableLiveData<List<ElementMetadataModel>?>()
    val monthlyVisits = MutableLiveData<IntArray?>()
    val nearbyHikes = MutableLiveData<List<HikeElementModel>?>()
    val perimeter = MutableLiveData<String?>()
    val photoUris = MutableLiveData<List<String>?>()
    val popularHikes = MutableLiveData<List<HikeElementModel>?>()
    val relatedHikeActiveType = MutableLiveData<ElementRelationType?>()
    val relatedHikeTypes = MutableLiveData<List<ElementRelationType>?>()
    val stars = MutableLiveData<Float?>()
    val subtitle = MutableLiveData<String?>()
    val title = MutableLiveData<String?>()
    val titleIcon = MutableLiveData<Int?>()
    val trackGuid = MutableLiveData<String?>()
    val totalTime = MutableLiveData<String?>()
    val type = MutableLiveData<ElementType?>()
    val websites = MutableLiveData<String?>()
    val createdByUsername = MutableLiveData<String?>()
    val createdByProfileImageUrl = MutableLiveData<String?>()
    val notes = MutableLiveData<String?>()
    val folderName = MutableLiveData<String?>()
    val syncable = MutableLiveData<Syncable?>()
    // A SingleLiveEvent rather than a MutableLiveData; no code here sets it.
    val currentItemDeleted = SingleLiveEvent<Boolean>()
    val childItems = MutableLiveData<List<ElementModelChildData>?>()
    val weatherLiveData = MutableLiveData<WeatherData?>()
    // Starts false, is set to true when a weather fetch begins and goes back to false after the
    // fetch returns.
    val loadingWeatherLiveData = MutableLiveData(false)
    // The action row shows these actions. Each model branch in populateFromModel replaces the
    // whole set; a model matching no branch keeps the previous set.
    override val enabledActions = MutableLiveData<Set<ElementActionType>>()
    // Only the track branch fills this, to change the label of the download-map action; other
    // models keep the earlier map.
    override val customActionText = MutableLiveData<Map<ElementActionType, String>>()
    // Set from the fetch result and from onElementSavedStateChanged. The SAVE action picks between
    // saving and removing by this value.
    override val savedState = MutableLiveData<ElementSavedState>()

    // A var holding a MutableLiveData. It becomes true after a fetch reports back, or at once for
    // feature-details models. While it is true, initializeFromElementModel starts no fetch;
    // refreshPage sets it to false.
    var isFullyLoaded = MutableLiveData(false)

    /**
     * The folder row's click: offers to view or change the item's folder. Nothing happens until
     * syncable has a value; a chosen folder's name comes back to folderName.
     */
    fun openFolderPicker(binding: ChooseFolderElementRowBinding) {
        // Only the waypoint and track branches of populateFromModel set syncable, so for other
        // models this row click does nothing.
        syncable.value?.let {
            FolderUtil.onParentListItemClickHandler(binding.root.context, it, SwitchableCallback(9), MultiCallbackDispatcher(this, 0))
        }
    }

    // Loads current weather for one location and wires the weather row's click. It returns early
    // when the location is null or weatherEnabled is anything but true, so a null flag counts as
    // off.
    fun loadWeather(location: Location?) {
        if (location == null || weatherController.weatherEnabled != true) {
            return
        }
        // Set with .value, so this must run on the main thread; the later updates come from the IO
        // coroutine and use postValue.
        loadingWeatherLiveData.value = true
        // Launched in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        viewModelScope.launch(ioDispatcher) {
            val weatherData = weatherController.getCurrentWeather(location)
            // postValue because this line runs on the IO dispatcher, not on the main thread.
            weatherLiveData.postValue(weatherData)
            loadingWeatherLiveData.postValue(false)
        }
        // Set as soon as the fetch starts, whatever the fetch returns.
        onWeatherClickListener = ClickActionListener(26, this, location)
    }

    // Subclasses supply the rows for their page. Here it throws, so any call to updateRowMappings
    // on a plain ElementViewModel, during initialization or after a successful fetch, ends in
    // IllegalStateException.
    open fun buildRowMappings(): List<ElementRowMapping> =
        throw IllegalStateException("Must override mappings.")

    // Keeps the rows allowed in the current display mode. While isOverlayingMap is true, rows with
    // hideInDrawer are dropped; otherwise rows with hideInFullscreen are dropped. For example, a
    // row marked only hideInDrawer shows fullscreen but not in the drawer.
    private fun updateRowMappings() {
        val filteredRowMappings =
            buildRowMappings().filter {
                if (isOverlayingMap) {
                    !it.rowInfo.hideInDrawer
                } else {
                    !it.rowInfo.hideInFullscreen
                }
            }
        elementRowDefinitionsAdapter.apply {
            // The owner is set again each time because it can change between calls and becomes
            // null after onCleared.
            setLifecycleOwner(this@ElementViewModel.lifecycleOwner)
            // The adapter gets its own mutable list; the filtered list is not kept.
            setRowMappings(filteredRowMappings.toMutableList())
            notifyDataSetChanged()
        }
    }

    // Asks before queuing an elevation lookup. Tracks and folders get the plural title and
    // waypoints the singular one; any other value, null included, returns without a dialog. OK
    // queues one track, the waypoint by id, or all of a folder's tracks.
    private fun showLookupElevationsDialog(syncable: Syncable?) {
        val titleResId =
            when (syncable) {
                is Track -> R.string.lookup_elevations
                is Folder -> R.string.lookup_elevations
                is Waypoint -> R.string.lookup_elevation
                else -> return
            }
        // Built on the main activity, not on the application, because the dialog needs an activity
        // window.
        AlertDialog.Builder(app.mainActivity)
            .setTitle(titleResId)
            .setMessage(R.string.lookup_elevations_warning)
            .setPositiveButton(R.string.ok) { _, _ ->
                when (syncable) {
                    is Track -> missingElevationLookupController.addTracks(listOf(syncable))
                    is Waypoint -> missingElevationLookupController.addWaypoint(syncable.id)
                    is Folder -> missingElevationLookupController.addTracks(syncable.getTracks())
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    // Copies the model into LiveData: first the fields every model shares, then the fields of its
    // subtype. It runs at initialization and again after a fetch, so the fetched values replace
    // the first ones. A holder a branch does not write keeps its old value. elementModel is set
    // first, because the listeners and actions built here read it later.
    @SuppressLint("NotifyDataSetChanged")
    fun populateFromModel(model: ElementModel) {
        // Stored before anything else, so the actions and the fetch started by
        // initializeFromElementModel see this model.
        elementModel = model
        boundingBox.value = model.boundingBox
        elementDescriptionSectionModels.value = model.elementDescriptionSectionModels
        geometry.value = model.geometry
        hikeUiPermalink.value = model.hikeUiPermalink
        id.value = model.id
        location.value = model.location
        monthlyVisits.value = model.monthlyVisits
        stars.value = model.stars
        title.value = model.title
        type.value = model.type
        // Each photo id becomes a URL: SCALED size on Wi-Fi, WEB size otherwise; ids with no URL
        // are dropped. With no ids, photoUris keeps its earlier value. Several branches below
        // overwrite photoUris again.
        val photoIds = model.photoIds
        if (!photoIds.isNullOrEmpty()) {
            photoUris.value =
                photoIds
                    .mapNotNull {
                        return@mapNotNull GaiaCloudUtils.getPhotoUrl(
                            it,
                            if (Connectivity.isConnectedWifi(app)) {
                                GaiaCloudPhotoSize.SCALED
                            } else {
                                GaiaCloudPhotoSize.WEB
                            },
                        )
                    }
        }
        // A model that matches none of these branches gets only the shared fields above; its
        // actions and subtitle stay as they were.
        when (model) {
            is LocationElementModel -> {
                enabledActions.value =
                    setOf(
                        ElementActionType.SAVE_WAYPOINT,
                        ElementActionType.SHARE,
                        ElementActionType.GUIDE_ME,
                        ElementActionType.DRIVING_DIRECTIONS,
                        ElementActionType.CENTER_ON_MAP,
                    )
                subtitle.value = model.subtitle
                // The tap indicator shown here is hidden again in onCleared. Weather for location
                // models uses the model's own location, not markedLocation.
                model.location?.let { location ->
                    val point = GeometryUtil.pointFromLocation(location)
                    app.mainActivity.getInteractionController()?.showTapIndicator(point)
                    loadWeather(location)
                }
                nearbyHikes.value = model.nearbyHikes
                // Example: with nearby hikes the related types are [NEARBY] and NEARBY is active;
                // with none, or null, the list is empty and the active type is null.
                val typeList = mutableListOf<ElementRelationType>()
                var activeType: ElementRelationType? = null
                if (model.nearbyHikes?.isNotEmpty() == true) {
                    typeList.add(ElementRelationType.NEARBY)
                    activeType = ElementRelationType.NEARBY
                }
                relatedHikeActiveType.value = activeType
                relatedHikeTypes.value = typeList
            }
            is FeatureDetailsElementModel -> {
                // The feature-details model may be null, and then the subtitle is set to null as
                // well.
                val featureDetails = model.featureDetailsModel
                this.featureDetailsModel.value = featureDetails
                // Captures the map sources visible now; getMapSourcesOrDefault falls back to the
                // default source when this list is empty.
                mapSources.value = mapSourceController.getVisibleSources()
                subtitle.value = featureDetails?.subtitle
                // Feature details need no fetch, so they are marked fully loaded here, and
                // initializeFromElementModel starts no fetch for them.
                isFullyLoaded.value = true
            }
            is HikeElementModel -> {
                alternateHikes.value = model.alternateHikes
                hikeDifficulty.value = model.hikeDifficulty
                hikeType.value = model.hikeType
                nearbyHikes.value = model.nearbyHikes
                model.elementStatsModel?.let { populateStats(it) }
                enabledActions.value =
                    setOf(
                        ElementActionType.SAVE,
                        ElementActionType.CENTER_ON_MAP,
                        ElementActionType.SHARE,
                        ElementActionType.GUIDE_ME,
                    )
                // ALTERNATE is added first and NEARBY later, and NEARBY also becomes the active
                // type when present. Example: both lists non-empty gives [ALTERNATE, NEARBY] with
                // NEARBY active; only alternates gives [ALTERNATE] with ALTERNATE active.
                val typeList = mutableListOf<ElementRelationType>()
                var activeType: ElementRelationType? = null
                if (model.alternateHikes?.isNotEmpty() == true) {
                    activeType = ElementRelationType.ALTERNATE
                    typeList.add(ElementRelationType.ALTERNATE)
                }

                // Without a land title the subtitle is not written here and keeps its earlier
                // value.
                if (!model.landTitle.isNullOrEmpty()) {
                    val landUrl =
                        model.breadcrumbs?.let {
                            // With no country part no URL can be built, so the land title is shown
                            // as plain text.
                            val countryUri = it.countryUri
                            if (countryUri.isNullOrEmpty()) {
                                logger.warn("Unable to build URL from breadcrumbs due to null country uri")
                                null
                            } else {
                                // Path parts are appended from broad to narrow: country always,
                                // state only if present, land only if a state was appended.
                                // Example: country "a", no state, land "c" gives a URL with only
                                // "a", because the land part needs the state.
                                val builder =
                                    Uri
                                        .parse(EndPoint.gaiaGpsUrl("hike"))
                                        .buildUpon()
                                        .appendPath(it.countryUri)
                                if (!it.stateUri.isNullOrEmpty()) {
                                    builder.appendPath(it.stateUri)
                                    if (!it.landUri.isNullOrEmpty()) {
                                        builder.appendPath(it.landUri)
                                    }
                                }
                                builder.build().toString()
                            }
                        }
                    // With a URL the title becomes link text in square brackets followed by the
                    // URL in parentheses; without one the plain title is used.
                    val landTitle =
                        if (landUrl != null) {
                            "[${model.landTitle}]($landUrl)"
                        } else {
                            model.landTitle
                        }
                    // Both rank and count are needed for the "rank x of n" form; if either is
                    // null, only the land title is shown. The arguments go to formatWith in the
                    // order rank, count, title.
                    subtitle.value =
                        if (model.landCount == null || model.landRank == null) {
                            landTitle
                        } else {
                            app
                                .getString(
                                    R.string.element_page_subtitle_rank_x_of_n,
                                ).formatWith(
                                    listOf(
                                        model.landRank,
                                        model.landCount,
                                        landTitle as String,
                                    ),
                                )
                        }
                }

                if (model.nearbyHikes?.isNotEmpty() == true) {
                    activeType = ElementRelationType.NEARBY
                    typeList.add(ElementRelationType.NEARBY)
                }
                relatedHikeActiveType.value = activeType
                relatedHikeTypes.value = typeList

                // Read once when the model is applied, so the stats click keeps this answer until
                // the next populate.
                val hasGeometry = model.geometry != null
                onStatsClickListener = View.OnClickListener {
                    if (hasGeometry) {
                        showOnMainMap(true)
                    }
                }
            }
            is OsmElementModel -> {
                // The related-hike values set in the next two lines are replaced further down by
                // values that depend on whether popular hikes exist.
                coverUrl.value = model.coverUrl
                popularHikes.value = model.popularHikes
                relatedHikeActiveType.value = ElementRelationType.POPULAR
                relatedHikeTypes.value = arrayListOf(ElementRelationType.POPULAR)
                // The subtitle is built from parts that may be absent: the hike count comes first,
                // then the photo count, joined by the list separator.
                val photoCount = model.photoCount
                val hikeCount = model.popularHikes?.size
                val subtitleList = mutableListOf<String>()
                val resources = app.resources
                // A null hike list adds no part, but an empty list adds the plural string for 0.
                // Example: 3 hikes and a null photo count give only the "3 hikes" text.
                hikeCount?.let {
                    subtitleList.add(
                        resources.getQuantityString(
                            R.plurals.element_page_x_hikes,
                            it,
                            it,
                        ),
                    )
                }
                // The count is converted to Int, both to pick the plural form and as its format
                // argument.
                photoCount?.let {
                    subtitleList.add(
                        resources.getQuantityString(
                            R.plurals.element_page_x_photos,
                            it.toInt(),
                            it.toInt(),
                        ),
                    )
                }
                subtitle.value =
                    TextUtils.join(
                        resources.getString(R.string.list_separator),
                        subtitleList,
                    )
                model.elementStatsModel?.let { populateStats(it) }
                // These are the final related-hike values for OSM models. Example: an empty
                // popular list ends with no types and no active type, even though POPULAR was set
                // above.
                val tempRelationTypes = mutableListOf<ElementRelationType>()
                var tempRelationType: ElementRelationType? = null
                if (!model.popularHikes.isNullOrEmpty()) {
                    tempRelationTypes.add(ElementRelationType.POPULAR)
                    tempRelationType = ElementRelationType.POPULAR
                }
                relatedHikeActiveType.value = tempRelationType
                relatedHikeTypes.value = tempRelationTypes

                enabledActions.value =
                    setOf(
                        ElementActionType.CENTER_ON_MAP,
                        ElementActionType.SHARE,
                        ElementActionType.GUIDE_ME,
                    )
                // Unlike the hike and location branches, OSM pages also carry metadata rows.
                metadata.value = model.metadata
                // Each website contributes its link. Two sites give "a | b".
                websites.value = model.websites?.joinToString(" | ") { it.link.toString() }
                // Weather comes from markedLocation, not from the model location set above.
                loadWeather(markedLocation)
                // Here the stats click goes to a listener built around the model, not to
                // showOnMainMap.
                onStatsClickListener = ClickActionListener(24, this, model)
            }
            is SponsoredRouteElementModel -> {
                // Sponsored routes fill duration, ascent and length from their own fields instead
                // of populateStats.
                totalTime.value = model.duration
                // The ascent row shows the route's highpoint here.
                ascent.value = conversionUtils.formatElevation(true, model.highpointMeters)
                // The value from fromDifficulty is stored, including null.
                HikeDifficulty
                    .fromDifficulty(
                        model.difficulty,
                    ).also { this.hikeDifficulty.value = it }
                length.value = conversionUtils.formatLength(true, model.distanceMeters)
                // Without a connection the photo list is cleared instead of keeping URLs that
                // cannot load.
                photoUris.value = if (Connectivity.isConnected(app)) model.photoUris else emptyList()
                // Overwrites the title set in the shared step, and the icon on the next line goes
                // with it.
                title.value = model.title
                titleIcon.value = R.drawable.trailhunter_logo
                trackGuid.value = model.trackGuid
                websites.value = model.karmaUri.toString()
                subtitle.value = model.vehicles
                loadWeather(markedLocation)
            }
            is PublicTrackElementModel -> {
                // Stats, subtitle date, colour and creator details are each applied only when the
                // model has them; createdDate null leaves the subtitle unchanged.
                model.elementStatsModel?.let {
                    this.populateStats(it)
                }
                model.createdDate?.let {
                    subtitle.value = DateUtils.dateTimeDisplayString(it)
                }
                color.value = model.color
                createdByUsername.value = model.createdByUsername
                createdByProfileImageUrl.value = model.createdByUserProfileImgUrl
                this.enabledActions.value =
                    setOf(
                        ElementActionType.SAVE,
                        ElementActionType.CENTER_ON_MAP,
                        ElementActionType.SHARE,
                        ElementActionType.GUIDE_ME,
                    )
                // Photos are replaced only when the model has a public link GUID and a non-empty
                // list; otherwise the URLs from the shared step stay.
                if (model.publicLinkGuid != null && model.photoUris?.isNotEmpty() == true) {
                    photoUris.value = model.photoUris
                }
                loadWeather(markedLocation)
                onStatsClickListener = View.OnClickListener {
                    showOnMainMap(true)
                }
            }
            is WaypointElementModel -> {
                // The actions are collected in a set, so an action added twice appears once.
                // Editing, adding photos and deleting are offered only when writing is allowed.
                val actions = mutableSetOf<ElementActionType>()
                if (model.isWriteAllowed) {
                    actions.add(ElementActionType.EDIT)
                    actions.add(ElementActionType.ADD_PHOTOS)
                }
                subtitle.value = model.subtitle
                actions.addAll(
                    setOf(
                        ElementActionType.CENTER_ON_MAP,
                        ElementActionType.SHARE,
                        ElementActionType.GUIDE_ME,
                        ElementActionType.DRIVING_DIRECTIONS,
                        ElementActionType.EXPORT,
                        ElementActionType.LOOKUP_WAYPOINT_MISSING_ELEVATION,
                    ),
                )
                // The remote config flag is read again on every populate, so a changed flag takes
                // effect the next time the model is applied.
                if (!remoteConfigValues.getValue("lookupElevationsManuallyEnabled").asBoolean()) {
                    actions.remove(ElementActionType.LOOKUP_WAYPOINT_MISSING_ELEVATION)
                }
                if (model.isWriteAllowed) {
                    actions.add(ElementActionType.DELETE)
                }
                photoUris.value = model.photoUris
                enabledActions.value = actions
                notes.value = model.description
                // syncable is what enables the folder row in openFolderPicker.
                syncable.value = model.sourceWaypoint
                folderName.value = model.folderName
                // Uses location.value, which the shared step has just set from model.location, so
                // a waypoint's weather is for the waypoint itself.
                loadWeather(location.value)
            }
            is TrackElementModel -> {
                // The full track action list is added, then narrowed: sending to the car needs a
                // car session and stored directions, and the elevation lookup needs the remote
                // flag.
                val actions = mutableSetOf<ElementActionType>()
                if (model.isWriteAllowed) {
                    actions.add(ElementActionType.EDIT)
                }
                subtitle.value = model.subtitle
                actions.addAll(
                    setOf(
                        ElementActionType.CENTER_ON_MAP,
                        ElementActionType.SEND_TO_ANDROID_AUTO,
                        ElementActionType.SHARE,
                        ElementActionType.GUIDE_ME,
                        ElementActionType.DRIVING_DIRECTIONS,
                        ElementActionType.EXPORT,
                        ElementActionType.LOOKUP_TRACK_MISSING_ELEVATIONS,
                        ElementActionType.DOWNLOAD_TRACK_MAP,
                        ElementActionType.TOGGLE_VISIBILITY,
                    ),
                )
                // Example: with a car connected but no directions stored for the track, the
                // send-to-car button is removed.
                if (app.carSession == null ||
                    locationsProviderUtils.getDirectionsForTrack(
                        model.sourceTrack,
                    ) == null
                ) {
                    actions.remove(ElementActionType.SEND_TO_ANDROID_AUTO)
                }
                if (!remoteConfigValues.getValue("lookupElevationsManuallyEnabled").asBoolean()) {
                    actions.remove(ElementActionType.LOOKUP_TRACK_MISSING_ELEVATIONS)
                }
                // RESUME needs write access, a source track, a plain track (neither polygon nor
                // route) and no recording in progress. Colour change and delete need only write
                // access.
                if (model.isWriteAllowed) {
                    model.sourceTrack?.let {
                        if (!model.isPolygon && !model.isRoute && !it.isRecording) {
                            actions.add(ElementActionType.RESUME)
                        }
                    }
                    actions.add(ElementActionType.CHANGE_COLOR)
                    actions.add(ElementActionType.DELETE)
                }
                photoUris.value = model.photoUris
                notes.value = model.notes
                syncable.value = model.sourceTrack
                folderName.value = model.folderName
                color.value = model.sourceTrack?.getColor()
                // The polygon check comes before the route check, so a track that is both gets the
                // area label. The DOWNLOAD_TRACK_MAP action picks its message in the same order.
                customActionText.value =
                    mapOf(
                        Pair(
                            ElementActionType.DOWNLOAD_TRACK_MAP,
                            app.getString(
                                when {
                                    model.isPolygon -> R.string.map_along_area
                                    model.isRoute -> R.string.map_along_route
                                    else -> R.string.map_along_track
                                },
                            ),
                        ),
                    )
                // enabledActions is set only after every add and remove above, so observers see
                // the finished set.
                enabledActions.value = actions
                model.elementStatsModel?.let { this.populateStats(it) }
                loadWeather(markedLocation)
                onStatsClickListener = View.OnClickListener {
                    showOnMainMap(true)
                }
            }
            is PublicWaypointElementModel -> {
                // Public waypoints get no weather and no stats click; their actions are fixed.
                model.createdDate?.let {
                    subtitle.value = DateUtils.dateTimeDisplayString(it)
                }
                createdByUsername.value = model.createdByUsername
                createdByProfileImageUrl.value = model.createdByUserProfileImgUrl
                enabledActions.value =
                    setOf(
                        ElementActionType.SAVE,
                        ElementActionType.CENTER_ON_MAP,
                        ElementActionType.SHARE,
                        ElementActionType.GUIDE_ME,
                    )
                photoUris.value = model.photoUris
            }
            is PublicFolderElementModel -> {
                model.createdDate?.let {
                    subtitle.value = DateUtils.dateTimeDisplayString(it)
                }
                // Public folders offer only saving and sharing, and list their children.
                model.elementStatsModel?.let { populateStats(it) }
                enabledActions.value =
                    setOf(
                        ElementActionType.SAVE,
                        ElementActionType.SHARE,
                    )
                childItems.value = model.children
                // Taps on child rows go to a callback built around this ViewModel.
                onChildClickListener = ElementViewModelCallback(this)
            }
        }

        // Replaced on every populate, whatever the model type.
        onElevationChartClickListener = View.OnClickListener {
            showOnMainMap(true)
        }

        // The map view is framed by the model's bounding box. Without one, a box is built around
        // the location; with neither, mapBounds keeps its earlier value. mapCenter changes only
        // when a location exists.
        try {
            val mbb: BoundingBox? = boundingBox.value
            val location: Location? = this.location.value
            val bbb =
                if (mbb == null && location != null) {
                    GeoMath.createBoundingBoxForLocation(location, 3000.0)
                } else {
                    mbb
                }
            val bounds =
                if (bbb != null) {
                    // The corners are passed as south-west (west, south) and then north-east
                    // (east, north).
                    CoordinateBounds(
                        Point
                            .fromLngLat(
                                bbb.west(),
                                bbb.south(),
                            ),
                        Point
                            .fromLngLat(
                                bbb.east(),
                                bbb.north(),
                            ),
                        false,
                    )
                } else {
                    null
                }

            if (bounds != null) {
                this.mapBounds = bounds
            }
            if (location != null) {
                this.mapCenter = GeometryUtil.pointFromLocation(location)
            }
        } catch (e: Exception) {
            // Failures are logged and reported; values set earlier in populateFromModel stay.
            logger.error("Failed to load mapBounds")
            LogUtil.crashLibrary(e)
        }
    }

    // Formats the stats into display strings; length arrives in metres and is converted to Double
    // before formatting.
    private fun populateStats(elementStatsModel: ElementStatsModel) {
        area.value = conversionUtils.formatArea(true, elementStatsModel.areaSquareMeters)
        ascent.value = conversionUtils.formatElevation(true, elementStatsModel.ascentMeters)
        length.value = conversionUtils.formatLength(true, elementStatsModel.lengthMeters?.toDouble())
        perimeter.value = conversionUtils.formatLength(true, elementStatsModel.perimeterMeters)
        totalTime.value = conversionUtils.formatTime(elementStatsModel.totalTimeSeconds)
    }

    // Example: if no sources were captured and a default source exists, the result is a list
    // holding only that default; if there is no default either, the result is empty, never null.
    fun getMapSourcesOrDefault(): List<MapSource> {
        var sources = mapSources.value
        if (sources.isNullOrEmpty()) {
            mapSourceController.defaultMapSource?.let {
                sources = listOf(it)
            }
        }
        return sources ?: emptyList()
    }

    // Gives the element's area as a saved item. A Polygon is wrapped into a MultiPolygon; any
    // other geometry that is not a MultiPolygon, or a missing model, gives null. A null id becomes
    // the text "null" through toString, and a missing type becomes an empty string.
    fun getSavedItemArea(): SavedItemArea? {
        var area: Geometry? = geometry.value
        if (area is Polygon) {
            area = MultiPolygon.fromPolygon(area)
        }
        val model = elementModel
        if (model != null && area is MultiPolygon) {
            return SavedItemArea(
                area,
                model.id.toString(),
                model.type?.savedItemType ?: "",
                model.title,
            )
        }
        return null
    }

    // The entry point for a new page. While a model is already held, only the lifecycle owner is
    // rebound, so the page's values and rows are kept. Otherwise the gallery and rows are reset,
    // the model is applied, rows are built, and a fetch starts unless the model is already fully
    // loaded.
    fun initializeFromElementModel(elementModel: ElementModel) {
        if (this.elementModel != null) {
            elementRowDefinitionsAdapter.setLifecycleOwner(lifecycleOwner)
            return
        }
        // The old rows are cleared before the model is applied, so rows from another element never
        // mix with the new ones.
        galleryPosition = 0
        elementRowDefinitionsAdapter.clearRowMappings()
        populateFromModel(elementModel)
        updateRowMappings()
        // Feature-details models are already fully loaded at this point, so they never trigger a
        // fetch.
        if (isFullyLoaded.value != true) {
            // An unfinished earlier fetch is cancelled, so its result cannot arrive after this
            // one's.
            fetchJob?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            // Uses the model populateFromModel has just stored; the result comes back through
            // onElementModelFetched.
            this.elementModel?.let {
                fetchJob = elementModelLoader.fetchElementModel(it, this)
            }
        }
    }

    // Only track and waypoint models count as user data.
    fun isElementModelUserData(): Boolean = elementModel is TrackElementModel || elementModel is WaypointElementModel

    fun isWaypointModel(): Boolean = elementModel is WaypointElementModel

    // Clears the owner, stops an unfinished fetch and hides the tap indicator shown for location
    // models, before the base clean-up runs.
    override fun onCleared() {
        lifecycleOwner = null
        fetchJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        app.mainActivity.getInteractionController()?.hideTapIndicator()
        super.onCleared()
    }

    // Runs the chosen action on the current model; with no model nothing happens. Most actions
    // need a source waypoint or track, or a location, and silently do nothing when it is missing.
    override fun onElementActionClicked(action: ElementActionType) {
        elementModel?.let { model ->
            when (action) {
                ElementActionType.CENTER_ON_MAP -> {
                    showOnMainMap(true)
                }
                ElementActionType.DELETE -> {
                    // Uses the destructive dialog theme. The positive button is labelled archive,
                    // and its work is handed to a listener that holds the model and this
                    // ViewModel.
                    AlertDialog.Builder(app.mainActivity, R.style.DestructiveDialogThemeOverlay)
                        .setPositiveButton(
                            R.string.archive,
                            DialogClickListener(8, model, this),
                        ).setNegativeButton(R.string.cancel) { _, _ -> }
                        .setTitle(R.string.delete_confirmation_title)
                        .setMessage(R.string.delete_confirmation_message)
                        .show()
                }
                ElementActionType.SAVE -> {
                    // Not saved, deleted or a failed save lead to a new save; saved or a failed
                    // delete lead to a removal prompt; saving or deleting in progress is ignored.
                    // A null state matches the empty else branch and does nothing.
                    when (savedState.value) {
                        ElementSavedState.NOT_SAVED, ElementSavedState.DELETED, ElementSavedState.SAVE_FAILED -> {
                            val curSaveState = savedState.value ?: return
                            val currentModel = elementModel ?: return
                            // Restricted models go through the paywall check first; when the check
                            // blocks the user, no save starts.
                            if (currentModel.isSaveRestrictedToSubscribers &&
                                subscriptionController.blockFreemium(PaywallTriggerSource.DownloadMap)
                            ) {
                                logger.warn("Freemium user blocked from member action")
                                return
                            }
                            if (curSaveState == ElementSavedState.DELETED ||
                                curSaveState == ElementSavedState.NOT_SAVED ||
                                curSaveState == ElementSavedState.SAVE_FAILED
                            ) {
                                // This object is passed as the listener, so save progress arrives
                                // in onElementSavedStateChanged.
                                elementModelLoader.saveElementModelAsync(
                                    currentModel,
                                    "element page fragment menu",
                                    this,
                                )
                            }
                        }
                        ElementSavedState.SAVED, ElementSavedState.DELETE_FAILED -> {
                            elementModel?.let {
                                if (it.canDelete) {
                                    // The removal prompt appears only for models that can be
                                    // deleted; otherwise the tap does nothing.
                                    MaterialAlertDialogBuilder(this.app.themedContext)
                                        .setMessage(R.string.element_delete_saved_confirmation)
                                        .setPositiveButton(
                                            R.string.remove,
                                            DialogPositiveListener(this, 9),
                                        ).setNegativeButton(R.string.cancel, null)
                                        .show()
                                }
                            }
                        }
                        ElementSavedState.SAVING, ElementSavedState.DELETING -> logger.debug("Save state is saving or deleting and cannot be modified")
                        else -> {}
                    }
                }
                // Needs a location. Waypoint creation starts once the main map is ready,
                // pre-filled with that location and the element's title.
                ElementActionType.SAVE_WAYPOINT -> {
                    model.location?.let { location ->
                        app.mainActivity.ensureMainMapReady { mapBehavior ->
                            mapBehavior?.startWaypointCreation(
                                MarkWaypoint.Location.DISAMBIGUATION,
                                ItlyEventSource.ELEMENT_PAGE_FRAGMENT,
                                location,
                                model.title,
                            )
                        }
                    }
                }
                // There are three share paths: a syncable model with an id uses cloud sharing of
                // its source waypoint or track; a location model opens a geo URI; any other model
                // shares its permalink, or shows an error toast when there is none.
                ElementActionType.SHARE -> {
                    if (model.isSyncable) {
                        if (id.value != null) {
                            // Other syncable model types give no item, so nothing is shared.
                            val item: Syncable? =
                                when (model) {
                                    is WaypointElementModel -> model.sourceWaypoint
                                    is TrackElementModel -> model.sourceTrack
                                    else -> null
                                }
                            item?.let {
                                val handler = CloudShareAction(it, app.mainActivity)
                                handler.actionSelected(it)
                            }
                        }
                    } else if (model is LocationElementModel) {
                        model.location?.let {
                            // Example: latitude 45.5 and longitude -122.6 give "geo:45.5,-122.6".
                            val geoUri = "geo:${it.latitude},${it.longitude}"
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                            app.mainActivity.startActivity(intent)
                        }
                    } else {
                        val link = hikeUiPermalink.value
                        if (link.isNullOrEmpty()) {
                            app.mainActivity.showDefaultToast(R.string.element_page_share_error, true)
                        } else {
                            // Each percent sign in the permalink is doubled before it goes to
                            // gaiaGpsUrl; for example "a%20b" becomes "a%%20b".
                            val shareLink = EndPoint.gaiaGpsUrl(link.replace("%", "%%"))
                            val sendIntent: Intent =
                                Intent(Intent.ACTION_SEND).apply {
                                    type = "text/plain"
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                                    putExtra(Intent.EXTRA_TEXT, shareLink)
                                }
                            // The text goes through the system chooser instead of straight to one
                            // app.
                            val shareIntent = Intent.createChooser(sendIntent, app.getString(R.string.share_item))
                            app.mainActivity.startActivity(shareIntent)
                            logger.info("Launching sharesheet with text: $shareLink")
                        }
                    }
                }
                // Adding photos applies only to waypoints with a source waypoint; the callback
                // built around this ViewModel receives the result.
                ElementActionType.ADD_PHOTOS -> {
                    if (model is WaypointElementModel) {
                        model.sourceWaypoint?.let { waypoint ->
                            cameraController.showCameraOrPickerOnWaypoint(
                                waypoint.id,
                                ElementViewModelCallback(this),
                                app.mainActivity,
                            )
                        }
                    }
                }
                // Editing waits for the main map. Waypoints open the waypoint editor; tracks pick
                // their editor by kind.
                ElementActionType.EDIT -> {
                    if (model is WaypointElementModel) {
                        model.sourceWaypoint?.let { waypoint ->
                            app.mainActivity.ensureMainMapReady { mapBehavior ->
                                mapBehavior?.startWaypointEditing(waypoint, ItlyEventSource.ELEMENT_PAGE_FRAGMENT)
                            }
                        }
                    } else if (model is TrackElementModel) {
                        model.sourceTrack?.let { item ->
                            app.mainActivity.ensureMainMapReady { mapBehavior ->
                                // Routes and areas open their editors; other tracks are cropped.
                                when {
                                    item.isRoute -> mapBehavior?.startRouteEditing(item, ItlyEventSource.ELEMENT_PAGE_FRAGMENT)
                                    item.isPolygon -> mapBehavior?.startAreaEditing(item, ItlyEventSource.ELEMENT_PAGE_FRAGMENT)
                                    else -> mapBehavior?.startTrackCropping(item, ItlyEventSource.ELEMENT_PAGE_FRAGMENT)
                                }
                            }
                        }
                    }
                }
                // Routes and plain tracks go to different export handlers; waypoints have their
                // own.
                ElementActionType.EXPORT ->
                    if (model is WaypointElementModel) {
                        model.sourceWaypoint?.let {
                            val handler = WaypointExportAction(app.mainActivity)
                            handler.actionSelected(it)
                        }
                    } else if (model is TrackElementModel) {
                        model.sourceTrack?.let { track ->
                            if (track.isRoute) {
                                val handler = RouteExportAction(app.mainActivity)
                                handler.actionSelected(track)
                            } else {
                                val handler = TrackExportAction(app.mainActivity)
                                handler.actionSelected(track)
                            }
                        }
                    }
                // The analytics event fires before the model's type is checked, so it is logged
                // even when no dialog follows.
                ElementActionType.LOOKUP_TRACK_MISSING_ELEVATIONS -> {
                    Itly.lookupElevation()
                    (elementModel as? TrackElementModel)?.let { trackElementModel ->
                        showLookupElevationsDialog(
                            syncable = trackElementModel.sourceTrack,
                        )
                    }
                }
                ElementActionType.LOOKUP_WAYPOINT_MISSING_ELEVATION -> {
                    Itly.lookupElevation()
                    (elementModel as? WaypointElementModel)?.let { waypointElementModel ->
                        showLookupElevationsDialog(
                            syncable = waypointElementModel.sourceWaypoint,
                        )
                    }
                }
                // Opens a maps URL from the current GPS fix to the element's location. Without a
                // fix only the destination is given. Example: destination 45.0,-122.0 and fix
                // 44.0,-121.0 give "saddr=44.0,-121.0&daddr=45.0,-122.0"; without the fix,
                // "daddr=45.0,-122.0".
                ElementActionType.DRIVING_DIRECTIONS -> {
                    // The fix is read once here; a null location.value skips the whole action.
                    val currentLocation: Location? = gpsProvider.location
                    location.value?.let { destination: Location ->
                        val sb = StringBuilder()
                        if (currentLocation == null) {
                            sb.append(
                                "http://maps.google.com/maps?daddr="
                                    .plus(
                                        destination
                                            .latitude,
                                    ).plus(",")
                                    .plus(
                                        destination
                                            .longitude,
                                    ),
                            )
                        } else {
                            sb.append(
                                "http://maps.google.com/maps?saddr="
                                    .plus(currentLocation.latitude)
                                    .plus(",")
                                    .plus(currentLocation.longitude)
                                    .plus("&daddr=")
                                    .plus(destination.latitude)
                                    .plus(",")
                                    .plus(destination.longitude),
                            )
                        }
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()))
                        this.app.mainActivity.startActivity(
                            intent,
                        )
                    }
                }
                // Guidance depends on what can be followed. A track comes from the track model, or
                // is built from the geometry by getSavedItemTrack. With no track, or an area,
                // directions to the location are downloaded. Routes use turn-by-turn when
                // directions are stored and route guidance otherwise. Any other track gets track
                // guidance.
                ElementActionType.GUIDE_ME -> {
                    // getSavedItemTrack returns a SavedItemTrack, which is used here as a Track.
                    val track: Track? =
                        (elementModel as? TrackElementModel)?.sourceTrack ?: getSavedItemTrack()
                    if (track == null || track.isPolygon) {
                        // Without a location nothing happens, not even the progress indicator.
                        location.value?.let {
                            app.mainActivity.hideAllDrawers(false)
                            app.mainActivity.mapFragment.showProgressIndicator()
                            // The point is built as longitude first, then latitude.
                            val latLngPoint: Point =
                                Point.fromLngLat(
                                    it.longitude,
                                    it.latitude,
                                )
                            // The result is handled on the UI thread: the progress indicator is
                            // hidden, then the route is offered or plain guidance starts.
                            val destination = it
                            // The download callback may run off the main thread, so the result is
                            // sent to the UI thread together with the original destination.
                            trackDirectionDownloader.getDirections(latLngPoint) { result ->
                                app.mainActivity.runOnUiThread(
                                    TwoArgDispatchRunnable(this, 17, result, destination),
                                )
                            }
                        }
                    } else if (track.isRoute) {
                        // Turn-by-turn routing needs stored directions for the route; without them
                        // the route is followed by the routing controller instead.
                        val directions = locationsProviderUtils.getDirectionsForTrack(track)
                        if (directions != null) {
                            app.mainActivity.ensureMainMapReady { mapBehavior ->
                                mapBehavior?.startTurnByTurnRouting(track)
                            }
                        } else {
                            routingController.guideAlongRoute(track, true)
                        }
                        showOnMainMap(true)
                    } else {
                        routingController.guideAlongTrack(track, true)
                        showOnMainMap(true)
                    }
                }
                // The track is chosen as in GUIDE_ME. return@let leaves the outer block when no
                // track exists, so no intent is sent. The intent asks the car app service to
                // navigate and carries the track id.
                ElementActionType.SEND_TO_ANDROID_AUTO -> {
                    val track =
                        elementModel?.let {
                            if (it is TrackElementModel) {
                                it
                            } else {
                                null
                            }
                        }?.sourceTrack ?: getSavedItemTrack()
                    ?: return@let
                    val carIntent = Intent(this.app, GaiaCarAppService::class.java)
                    carIntent.action = "androidx.car.app.action.NAVIGATE"

                    carIntent.putExtra("androidauto.gaiacarappservice.route_id", track.id)
                    // Any failure to start the car app is logged and not passed on.
                    try {
                        this.app.carSession
                            .carContext
                            .startCarApp(carIntent)
                    } catch (e: Exception) {
                        logger.error("failed to start car app service", e)
                    }
                }
                // Runs on the IO dispatcher inside viewModelScope, so it stops if the ViewModel is
                // cleared first.
                ElementActionType.TOGGLE_VISIBILITY ->
                    if (model is TrackElementModel) {
                        viewModelScope.launch(ioDispatcher) {
                            ToggleTrackVisibility(model, this@ElementViewModel)(this)
                        }
                    }

                // Resuming needs a track model with a source track that is not recording. Location
                // permission is requested first, and the callback given to the request receives
                // this ViewModel and the track.
                ElementActionType.RESUME ->
                    elementModel
                        .let {
                            if (it is TrackElementModel) {
                                it
                            } else {
                                null
                            }
                        }?.sourceTrack
                        ?.let { track ->
                            if (!track.isRecording) {
                                app.mainActivity.requestLocationPermissionsForTrackRecording(
                                    SwitchCallback(14, this, track),
                                )
                            }
                        }
                // The colour picker gets a listener that holds the track, its model and this
                // ViewModel.
                ElementActionType.CHANGE_COLOR ->
                    elementModel
                        .let {
                            if (it is TrackElementModel) {
                                it
                            } else {
                                null
                            }
                        }?.let { trackElementModel ->
                            trackElementModel.sourceTrack?.let { track ->
                                app.mainActivity.let {
                                    val listener =
                                        TrackColorChangeListener(
                                            track,
                                            trackElementModel,
                                            this,
                                        )
                                    val handler = ChangeTrackColorAction(it, listener)
                                    handler.actionSelected(track)
                                }
                            }
                        }
                // The message is chosen as in customActionText above: area first, then route, then
                // track.
                ElementActionType.DOWNLOAD_TRACK_MAP ->
                    elementModel
                        .let {
                            if (it is TrackElementModel) {
                                it
                            } else {
                                null
                            }
                        }?.let { trackElementModel ->
                            trackElementModel.sourceTrack?.let { track ->
                                val messageResId: Int =
                                    if (trackElementModel.isPolygon) {
                                        R.string.map_along_area
                                    } else if (trackElementModel.isRoute) {
                                        R.string.map_along_route
                                    } else {
                                        R.string.map_along_track
                                    }
                                (DownloadTrackMapAction(messageResId)).actionSelected(track)
                            }
                        }
                else -> logger.error("Action $action is unsupported")
            }
        }
    }

    // Called when a fetch ends. A model is applied; with a null result, an OSM model already held
    // is applied again if it has a title. The saved state and the fully-loaded flag are set in
    // either case. Success rebuilds the rows; failure shows an error message and the factory's
    // error rows. Example: a null result for an OSM model titled "Peak" counts as success.
    override fun onElementModelFetched(
        resultElementModel: ElementModel?,
        resultSavedState: ElementSavedState,
    ) {
        val success =
            if (resultElementModel != null) {
                populateFromModel(resultElementModel)
                true
            } else {
                val oldOsmElementModel = elementModel as? OsmElementModel
                if (oldOsmElementModel?.title != null) {
                    populateFromModel(oldOsmElementModel)
                    true
                } else {
                    false
                }
            }
        // Set before the rows are rebuilt, so the new rows see the fetched saved state.
        savedState.value = resultSavedState
        isFullyLoaded.value = true
        if (success) {
            updateRowMappings()
        } else {
            errorMessage.value = app.getString(R.string.element_page_loading_error)
            elementRowDefinitionsAdapter.apply {
                setLifecycleOwner(this@ElementViewModel.lifecycleOwner)
                setRowMappings(factory.buildErrorPageMappings(this@ElementViewModel).toMutableList())
                notifyDataSetChanged()
            }
        }
    }

    // A change into SAVED hides the temporary map item; SAVED to SAVED does nothing. The old value
    // must be compared before it is overwritten, which is why the assignment comes last.
    override fun onElementSavedStateChanged(newState: ElementSavedState) {
        // once the element is saved, the temporary map item for it may be hidden
        if (savedState.value != ElementSavedState.SAVED && newState == ElementSavedState.SAVED) {
            val nid: Long? = elementModel?.id
            nid?.let { elementId ->
                elementModel?.let { elementModel ->
                    app.mainActivity
                        .mapFragment
                        .mainBehavior
                        ?.maybeHideTemporaryElement(
                            elementId,
                            elementModel.type,
                            TemporaryMapItemSource.ELEMENT_VIEW_MODEL,
                        )
                }
            }
        }
        savedState.value = newState
    }

    // Reloads the current element from scratch. Hike, waypoint and track models become new models
    // built from their id, OSM models are rebuilt from themselves, and any other model, or a
    // missing id, returns without changes. The rows are then cleared and the page initialized
    // again.
    @SuppressLint("NotifyDataSetChanged")
    fun refreshPage() {
        val freshModel =
            when (val model = elementModel) {
                is HikeElementModel -> HikeElementModel.Builder(model.id).build()
                is OsmElementModel -> OsmElementModel.Builder(model).build()
                is WaypointElementModel ->
                    model.id?.let {
                        WaypointElementModel(it)
                    } ?: return
                is TrackElementModel ->
                    model.id?.let {
                        TrackElementModel(it)
                    } ?: return
                else -> return
            }
        // Must be false before initialization, or no fetch would start for the fresh model.
        isFullyLoaded.value = false

        elementRowDefinitionsAdapter.apply {
            clearRowMappings()
            notifyDataSetChanged()
        }
        // Cleared because initializeFromElementModel only rebinds the owner while a model is held.
        elementModel = null
        initializeFromElementModel(freshModel)
    }

    fun removeFromMainMap() {
        // The temporary map item of this element is removed; a model without an id has none.
        val model = elementModel ?: return
        val elementId = model.id ?: return
        // The hide runs only once the main map is ready.
        app.mainActivity.ensureMainMapReady { mapBehavior ->
            mapBehavior?.maybeHideTemporaryElement(elementId, model.type, TemporaryMapItemSource.ELEMENT_VIEW_MODEL)
        }
    }

    // Only the rows of the related-hike row type are replaced, with rows the factory builds for
    // the chosen type; a null type is passed to the factory as is.
    @SuppressLint("NotifyDataSetChanged")
    fun setRelatedHikeActiveType(type: ElementRelationType?) {
        relatedHikeActiveType.value = type
        val mappings =
            factory.buildElementRelationTypeMappings(
                this,
                type,
            )
        elementRowDefinitionsAdapter.apply {
            replaceMappingsForRowType(mappings, 1014)
            notifyDataSetChanged()
        }
    }

    /**
     * Applies a page's auto-show argument: true shows the element on the main map without
     * centring on it; false leaves the map as it is.
     */
    fun setAutoShow(autoShow: Boolean) {
        // Called with false, so the map shows the element but is not centred on it.
        if (autoShow) {
            showOnMainMap(false)
        }
    }

    // Makes the map visible and then focuses it on the element. Fullscreen pages switch to the map
    // tab; drawer pages peek their own drawer, when drawerId finds one. The focus step waits for
    // the main map and gets centerOnMap.
    fun showOnMainMap(centerOnMap: Boolean) {
        if (!isOverlayingMap) {
            app.mainActivity.showMapTab()
        } else {
            drawerId?.let { app.mainActivity.getBottomDrawerForId(it)?.peekIfPortrait() }
        }
        app.mainActivity.ensureMainMapReady { mapBehavior ->
            mapBehavior?.let { ElementMapFocusLambda(this, centerOnMap)(it) }
        }
    }

    // Writes new notes to the source waypoint or track and saves it. Other models, or a missing
    // source, save nothing and leave notes unchanged. The LiveData changes only after save is
    // called.
    fun updateNotes(notesText: String?) {
        val item =
            when (val model = elementModel) {
                is WaypointElementModel -> {
                    model.sourceWaypoint?.apply {
                        this.notes = notesText
                    }
                    model.sourceWaypoint
                }
                is TrackElementModel -> {
                    model.sourceTrack?.apply {
                        setNotes(notesText)
                    }
                    model.sourceTrack
                }
                else -> null
            }

        item?.let {
            it.save(true, false)
            notes.value = notesText
        }
    }

    // Turns the geometry into a saved track: a MultiLineString is merged into one line, a
    // LineString is used as is, and other geometries give null. A line with no coordinates or a
    // missing model also gives null. The colour is applied when known; as in getSavedItemArea, a
    // null id becomes "null".
    fun getSavedItemTrack(): SavedItemTrack? {
        var line: LineString? = null
        val geo = geometry.value
        when (geo) {
            is MultiLineString -> {
                line = geo.toLineString()
            }
            is LineString -> line = geo
        }
        var tempSavedTrack: SavedItemTrack? = null
        elementModel?.let { model ->
            line?.let {
                if (it.coordinates().isNotEmpty()) {
                    val savedTrack =
                        SavedItemTrack(
                            it,
                            model.id.toString(),
                            model.type?.savedItemType ?: "",
                            model.title,
                        )
                    color.value?.let { trackColor ->
                        savedTrack.setColor(trackColor)
                    }
                    tempSavedTrack = savedTrack
                }
            }
        }
        return tempSavedTrack
    }

    companion object {
        /**
         * Binding adapter for the "monthlyVisits" attribute. It always draws twelve bars; old
         * series are removed first, so rebinding does not stack charts.
         */
        @JvmStatic
        @BindingAdapter("monthlyVisits")
        fun setMonthlyVisits(
            graphView: GraphView,
            monthlyVisits: IntArray?,
        ) {
            graphView.removeAllSeries()
            val renderer = graphView.gridLabelRenderer
            val months = graphView.resources.getStringArray(R.array.date_month_abbreviations)
            val labelFormatter = MonthLabelFormatter(months)
            renderer.labelFormatter = labelFormatter
            renderer.gridStyle = GridLabelRenderer.GridStyle.HORIZONTAL
            // The x range from -1 to 12 holds 14 whole numbers, matching 14 horizontal labels.
            renderer.numHorizontalLabels = 14
            renderer.numVerticalLabels = 3
            renderer.setHumanRounding(false)

            val dataArray = arrayOfNulls<DataPoint>(12)
            var maxVisits = 0
            for (i in 0 until 12) {
                val visits =
                    if (monthlyVisits != null && monthlyVisits.size >= 12) {
                        monthlyVisits[i]
                    } else {
                        0
                    }
                maxVisits = Math.max(visits, maxVisits)
                dataArray[i] =
                    DataPoint(
                        i.toDouble(),
                        visits.toDouble(),
                    )
            }
            // Fixed axes: x from -1 to 12 leaves room on both sides of bars 0 to 11. The y maximum
            // is the largest count, or 10 when every month is zero, so the chart keeps a height.
            val viewport: Viewport = graphView.viewport
            viewport.isXAxisBoundsManual = true
            viewport.setMinX(-1.0)
            viewport.setMaxX(12.0)
            viewport.isYAxisBoundsManual = true
            viewport.setMinY(0.0)
            viewport.setMaxY(
                if (maxVisits > 0) {
                    maxVisits.toDouble()
                } else {
                    10.0
                },
            )

            val paint = Paint()
            paint.setColor(UIUtils.getThemedColor(R.attr.colorPrimary))
            // The loop filled all twelve slots, so the array holds no nulls when it is cast.
            @Suppress("UNCHECKED_CAST")
            val barGraphSeries = BarGraphSeries<DataPointInterface>(dataArray as Array<DataPointInterface>)
            barGraphSeries.setCustomPaint(paint)
            barGraphSeries.spacing = 25
            graphView.addSeries(
                barGraphSeries,
            )
        }
    }
}
