/*
 * Turns one map element (a hike, OSM feature, location, sponsored route, public or personal track,
 * waypoint or folder) into LiveData values, menu sets and adapter rows for an element page, and
 * carries out the menu actions picked on that page. loadElement starts the flow: populateFields
 * fills the LiveData from the model and records click listeners and map bounds, refreshRows
 * rebuilds the adapter from the rows a subclass supplies, and a deferred load may follow whose
 * status reaches onElementStatus. The field elementModel ties these steps together, because
 * loadElement does nothing new while it is set. The saved state in saveStateLiveData and the
 * element's kind decide what selectAction does for each ItemType.
 */
package app.elementpage2

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.b0_2
import androidx.lifecycle.j1_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import app.attributes.MixedMappingFunction
import app.camera.PhotoResultCallback
import app.chat.ObservableValue
import app.compass.CustomGpsProvider
import app.data.LocationsDao
import app.data.SavedItemArea
import app.data.SavedItemTrack
import app.data.Track
import app.data.TrackRecordingController
import app.details.actions.DetailItemAction
import app.details.actions.RouteExportDialog
import app.details.actions.ShareItemAction
import app.details.actions.TrackDownloadAction
import app.details.actions.TrackExportDialog
import app.details.actions.WaypointExportDialog
import app.element.ClickHandler
import app.element.ItemType
import app.element.RelatedListType
import app.element.RowDefinitionRegistry
import app.element.RowInfo
import app.element.ViewModelActions
import app.elementpage.MultiCallback
import app.elements.ElementModelStatusCallback
import app.elements.PublicObjectActions
import app.elements.RowData
import app.elementstate.DeleteResult
import app.elementstate.RouteDifficulty
import app.elementstate.SaveStateOwner
import app.elevation.ElevationLookupController
import app.feature.list.ElementRowAdapter
import app.feature.list.FeatureFragmentPagerAdapter
import app.jobs.SuspendTask
import app.location2.WeatherApiClient
import app.maneuver.RoutingController
import app.network.protocol.MapActionFunction
import app.photo.DismissClickListener
import app.photo.PhotoController
import app.premium.PremiumFeature
import app.privacy.SwitchingClickListener
import app.search.DialogClickListener
import app.subscription.SubscriptionManager
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.sync3.CloudFolderSync
import app.sync3.ImageSize
import app.ui2.ActionCallback
import app.ui2.ConsumerCallbackDispatcher
import app.urls.BundleUtils
import app.util2.AppUtils
import app.util3.DateFormats
import app.util3.GeoUtils
import app.util3.GeometryUtils
import app.util3.LogSetup
import app.util3.NetworkMonitor
import app.util3.NetworkType
import app.util3.UnitFormatter
import app.waypoint.util.IconUtils
import com.amplitude.ampli.ampli
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.play_billing.q1_2
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.elementpages.sponsor.SponsoredRouteElementModel
import com.dalsatix.elements.models.ElementModel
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
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapSourceManager
import com.dalsatix.mapviews.behaviors.MapElementSource
import com.dalsatix.services.carservice.GaiaCarAppService
import diagnostics.NetworkOperatorProvider
import element.repository.ElementRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import platform.AnalyticsController
import x8.b_2

/**
 * Base view model for element pages; subclasses must override getRowDefinitions, since refreshRows
 * calls it on every load and the base version throws. It serves as the callback for element
 * status, save state and menu actions, so the loader and the menu report back into the same
 * instance that holds elementModel and the LiveData the page observes.
 */
open class ElementPageViewModel(
    val analyticsController: AnalyticsController,
    val app: MapApplication,
    val conversionUtils: UnitFormatter,
    val elementModelLoader: PublicObjectActions,
    val locationsProviderUtils: LocationsDao,
    val mapSourceController: MapSourceManager,
    val missingElevationLookupController: ElevationLookupController,
    val networkMonitor: NetworkMonitor,
    val subscriptionController: SubscriptionManager,
    val gpsProvider: CustomGpsProvider,
    val cameraController: PhotoController,
    val factory: RowDefinitionRegistry,
    val trackDirectionDownloader: TrackDirectionDownloader,
    val routingController: RoutingController,
    val publicObjectRepository: ElementRepository,
    val weatherController: WeatherApiClient,
    val globalMobilePropertyGroup: NetworkOperatorProvider,
    elementRowDefinitionsAdapter: ElementRowAdapter,
    val trackRecordingController: TrackRecordingController,
    val settingsController: SettingsStore,
    val settingsKeys: PreferenceKeys,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
) : ViewModel(), SaveStateOwner, ElementModelStatusCallback, ViewModelActions {

    /**
     * Holds the constructor's adapter; every row rebuild (loadElement, refreshRows,
     * copyElementModel, onElementStatus) clears or replaces its items and then notifies it.
     */
    val rowDefinitionsAdapter = elementRowDefinitionsAdapter
    /**
     * Overwritten at the end of populateFields only when bounds or a location give a result, so a
     * model without either keeps the previous element's bounds.
     */
    var cameraBounds: CoordinateBounds? = null
    /**
     * Set from the element's location in populateFields; as with cameraBounds, a model without a
     * location leaves the old point in place.
     */
    var centerPoint: Point? = null
    /**
     * Rebuilt for every model at the end of populateFields, whatever the model's kind.
     */
    var pendingMapUpdate: SwitchingClickListener? = null
    /**
     * Set only by the hike, OSM, public track and track branches of populateFields; other kinds
     * leave any earlier listener in place.
     */
    var primaryClickListener: View.OnClickListener? = null
    /**
     * Replaced each time fetchElevationAt runs with a non-null location.
     */
    var pendingLocationUpdate: SwitchingClickListener? = null
    var pendingFolderUpdate: FolderClickHandler? = null
    var rowFactory: FeatureFragmentPagerAdapter? = null
    /**
     * Reset to 0 when loadElement starts a fresh element.
     */
    var scrollIndex = 0
    /**
     * Assigned to the adapter's lifecycleOwner before each row update; clearState sets it to null.
     */
    var savedAdapterState: b0_2? = null
    /**
     * Chooses which hide flag refreshRows checks and whether dismissSheet collapses a drawer or
     * navigates to the map.
     */
    var isMemberView = false
    /**
     * Tag used by dismissSheet to find the drawer fragment to collapse; when null, no drawer is
     * collapsed.
     */
    var currentSheetTag: String? = null
    var sourceTag: String? = null
    /**
     * Passed to fetchElevationAt by the OSM, sponsored, public track and track branches; a null
     * value makes that fetch a no-op.
     */
    var lastKnownLocation: Location? = null
    var pendingQuery: String? = null
    /**
     * Non-null means an element is loaded; loadElement then only reattaches adapter state and
     * returns, so a reload must set this back to null first, as copyElementModel does.
     */
    var elementModel: ElementModel? = null
    /**
     * The most recent deferred load; it is cancelled before a new one starts and in clearState, so
     * at most one stays active.
     */
    var loadJob: Job? = null
    /**
     * Created on first use by getLogger, so building the view model does not create a logger.
     */
    private val loggerLazy: Lazy<Logger> = lazy {
        LoggerFactory.getLogger(ElementPageViewModel::class.java)
    }
    val memberList = MutableLiveData<Any?>()
    val distanceText = MutableLiveData<Any?>()
    val distanceLabel = MutableLiveData<Any?>()
    val boundsLiveData = MutableLiveData<Any?>()
    val routeNameLiveData = MutableLiveData<Any?>()
    val tagsLiveData = MutableLiveData<Any?>()
    val descriptionLiveData = MutableLiveData<Any?>()
    val errorMessageLiveData = MutableLiveData<Any?>()
    val featureDetailsLiveData = MutableLiveData<Any?>()
    val geometryLiveData = MutableLiveData<Any?>()
    val hikeSubtitle = MutableLiveData<Any?>()
    val hikeTrailLength = MutableLiveData<Any?>()
    val shareTextLiveData = MutableLiveData<Any?>()
    val elementIdLiveData = MutableLiveData<Any?>()
    val elevationGainText = MutableLiveData<Any?>()
    val locationLiveData = MutableLiveData<Any?>()
    val featureListLiveData = MutableLiveData<Any?>()
    val osmTagsCount = MutableLiveData<Any?>()
    val photoCountLiveData = MutableLiveData<Any?>()
    val photoUrlsLiveData = MutableLiveData<Any?>()
    val elevationLossText = MutableLiveData<Any?>()
    val photoUrls = MutableLiveData<Any?>()
    val hikesLiveData = MutableLiveData<Any?>()
    val primaryActionLiveData = MutableLiveData<Any?>()
    val actionListLiveData = MutableLiveData<Any?>()
    val saveStateLiveData = MutableLiveData<Any?>()
    val mapStyleName = MutableLiveData<Any?>()
    val altitudeLiveData = MutableLiveData<Any?>()
    val subtitleLiveData = MutableLiveData<Any?>()
    val elementNameLiveData = MutableLiveData<Any?>()
    val iconResIdLiveData = MutableLiveData<Any?>()
    val sponsorNameLiveData = MutableLiveData<Any?>()
    val timeTextLiveData = MutableLiveData<Any?>()
    val sourceInfoLiveData = MutableLiveData<Any?>()
    val extraInfoLiveData = MutableLiveData<Any?>()
    val trackLengthText = MutableLiveData<Any?>()
    val trackDescriptionLiveData = MutableLiveData<Any?>()
    val waypointNoteLiveData = MutableLiveData<Any?>()
    val waypointDescriptionLiveData = MutableLiveData<Any?>()
    val waypointElevationLiveData = MutableLiveData<Any?>()
    /**
     * Set to true by the DELETE action before the delete callback is dispatched.
     */
    val isDeletingLiveData = ObservableValue(1)
    val isArchivingLiveData = ObservableValue(1)
    val folderDescriptionLiveData = MutableLiveData<Any?>()
    val spareLiveData = MutableLiveData<Any?>()
    /**
     * Starts as false; fetchElevationAt sets it to true before launching the lookup.
     */
    val isLoadingLiveData = MutableLiveData<Any?>(false)
    val menuLiveData = MutableLiveData<Any?>()
    val menuItemsLiveData = MutableLiveData<Any?>()
    /**
     * Starts as false; loadElement starts the deferred load only while this is not true, and it
     * becomes true for feature-detail models and after every onElementStatus.
     */
    val showOverlayLiveData = MutableLiveData<Any?>(false)

    /**
     * Builds a saved-area request from the current geometry: a Polygon is first wrapped as a
     * one-part MultiPolygon, so both shapes qualify. Any other geometry, or a missing model, gives
     * null. The model's id is passed as text, the type name falls back to an empty string when
     * elementType or its name is null, and the model's phone value fills the last argument.
     */
    fun getPolygonRequest(): SavedItemArea? {
        var area: Any? = this.geometryLiveData.value
        if (area is Polygon) {
            area = MultiPolygon.fromPolygon(area)
        }
        val value = this.elementModel
        if (value != null && area is MultiPolygon) {
            val type = value.elementType?.typeName ?: ""
            return SavedItemArea(area, value.osmId.toString(), type, value.phone)
        }
        return null
    }

    /**
     * Builds a saved-track request from the current geometry; a MultiLineString is first turned
     * into a LineString through IconUtils. A missing model, a non-line geometry or a line with no
     * coordinates gives null. When routeNameLiveData holds a name, it replaces the request's name.
     */
    fun getLineStringRequest(): SavedItemTrack? {
        var multiLineString: Any? = this.geometryLiveData.value
        if (multiLineString is MultiLineString) {
            multiLineString = IconUtils.toLineString(multiLineString)
        }
        val value = this.elementModel
        if (value != null && multiLineString is LineString) {
            if (!multiLineString.coordinates().isEmpty()) {
                val type = value.elementType?.typeName ?: ""
                val request = SavedItemTrack(multiLineString, value.osmId.toString(), type, value.phone)
                val routeName = this.routeNameLiveData.value as String?
                if (routeName != null) {
                    request.name = routeName
                }
                return request
            }
        }
        return null
    }

    /**
     * Entry point for showing an element. A second call while elementModel is set only hands
     * savedAdapterState back to the adapter, which keeps the existing rows. A first call resets
     * scroll, fills fields and rows, and then, unless the overlay is already shown, cancels any
     * active load and starts a deferred load with this object as its callback.
     */
    fun loadElement(elementModel: ElementModel) {
        val recyclerView = rowDefinitionsAdapter
        if (this.elementModel != null) {
            recyclerView.lifecycleOwner = this.savedAdapterState
            return
        }
        this.scrollIndex = 0
        recyclerView.items.clear()
        // Must run before refreshRows, because it sets elementModel and the LiveData that the row
        // definitions read.
        populateFields(elementModel)
        refreshRows()
        if (this.showOverlayLiveData.value != true) {
            val job = this.loadJob
            if (job != null && job.isActive) {
                job.cancel(null)
            }
            // Reads the model that populateFields just stored, which is the argument passed in.
            val current = this.elementModel
            if (current != null) {
                this.loadJob = this.elementModelLoader.saveItemDeferred(current, this)
            }
        }
    }

    /**
     * Starts an elevation lookup for a location; a null location does nothing, so no loading flag
     * is raised. The flag is set on the calling thread before the task is launched on
     * ioDispatcher, and a listener bound to the same location is kept in pendingLocationUpdate.
     */
    fun fetchElevationAt(location: Location?) {
        if (location == null) {
            return
        }
        this.isLoadingLiveData.value = true
        viewModelScope.launch(ioDispatcher, block = SuspendTask(this, location, null, 25))
        this.pendingLocationUpdate = SwitchingClickListener(4, this, location)
    }

    /**
     * Filters the subclass's row definitions for the current presentation and replaces all adapter
     * items in one step. A full notify follows, so every row is redrawn; an empty definition list
     * leaves the adapter empty.
     */
    fun refreshRows() {
        val arrayList = ArrayList<RowData>()
        for (value in getRowDefinitions()) {
            // Rows flagged as hidden for the current presentation are left out.
            if (if (isMemberView) !value.rowInfo.hideInDrawer else !value.rowInfo.hideInFullscreen) {
                arrayList.add(value)
            }
        }
        val recyclerView = this.rowDefinitionsAdapter
        recyclerView.lifecycleOwner = this.savedAdapterState
        recyclerView.setItems(arrayList.toMutableList())
        recyclerView.notifyDataSetChanged()
    }

    /**
     * Accepts only a Track, a Waypoint or a Folder; any other item, including null, returns before
     * anything is built. Tracks and folders use the plural title and waypoints the singular, and
     * the confirm button carries the item into its click listener.
     */
    fun showElevationLookupDialog(item: CloudFolderSync?) {
        var titleRes = R.string.lookup_elevations
        if (item !is Track) {
            if (item is Waypoint) {
                titleRes = R.string.lookup_elevation
            } else if (item !is Folder) {
                return
            }
        }
        val builder = b_2(this.app.mainActivity, 0)
        builder.t(titleRes)
        builder.o(R.string.lookup_elevations_warning)
        builder.r(R.string.ok, DialogClickListener(11, this, item))
        builder.p(R.string.cancel, DismissClickListener(11))
        builder.i()
    }

    /**
     * Forces a reload of the current element by building a fresh model of the same kind. A hike
     * keeps only its osmId, an OSM element copies every field, and a waypoint or track is rebuilt
     * from its id. If the id is null, or the model is of any other kind, the method returns before
     * changing any state.
     */
    fun copyElementModel() {
        val g1 = this.elementModel
        val model: ElementModel
        if (g1 is HikeElementModel) {
            model = HikeElementModel(
                null, null, null, null, null, null, null, null, null, null, null, null, g1.osmId,
                null, null, null, null, null, null, null, null, null, null, null, null
            )
        } else if (g1 is OsmElementModel) {
            model = OsmElementModel(
                g1.bounds, g1.breadcrumbs, g1.name, g1.osmSource, g1.descriptionSections, g1.stats,
                g1.geometry, g1.address, g1.url, g1.code, g1.osmId, g1.label, g1.location, g1.indices,
                g1.author, g1.count, g1.tags, g1.hikes, g1.rating, g1.phone, g1.elementType,
                g1.externalId, g1.metadata, g1.websites
            )
        } else if (g1 is WaypointElementModel) {
            val id = g1.osmId ?: return
            model = WaypointElementModel(id)
        } else if (g1 is TrackElementModel) {
            val id = g1.osmId ?: return
            model = TrackElementModel(id)
        } else return
        // Clears the overlay flag so that loadElement starts a new deferred load, and nulls
        // elementModel so that loadElement does not take its early return.
        this.showOverlayLiveData.value = false
        val adapter = this.rowDefinitionsAdapter
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        this.elementModel = null
        loadElement(model)
    }

    /**
     * Outside the member view this navigates to the map; inside it, the tagged drawer is collapsed
     * only on screens that are not large. In both cases a map action carrying showMap is then
     * queued on the activity.
     */
    fun dismissSheet(showMap: Boolean) {
        val mainActivity = this.app.mainActivity
        if (!isMemberView) {
            mainActivity.navigateToMap()
        } else {
            val tag = this.currentSheetTag
            if (tag != null) {
                val fragment = mainActivity.findDrawerByTag(tag)
                if (fragment != null) {
                    val context = fragment.context
                    if (context != null && !AppUtils.isLargeScreen(context)) {
                        fragment.collapse()
                    }
                }
            }
        }
        val mapAction = MapActionFunction(1, this, showMap)
        mainActivity.addListener(ConsumerCallbackDispatcher(mapAction, 28))
    }

    /**
     * Fills the shared LiveData from the common model fields, then sets kind-specific values. Only
     * one branch runs, in the order of the checks, so a model matching several types takes the
     * first match. Shared fields such as subtitleLiveData or photoUrls are only overwritten when a
     * branch sets them, so values from a previous element can remain. Map bounds and the map
     * listener are always computed at the end.
     */
    fun populateFields(model: ElementModel) {
        this.elementModel = model
        this.boundsLiveData.value = model.bounds
        this.descriptionLiveData.value = model.descriptionSections
        this.geometryLiveData.value = model.geometry
        this.shareTextLiveData.value = model.address
        this.elementIdLiveData.value = model.osmId
        this.locationLiveData.value = model.location
        this.photoCountLiveData.value = model.indices
        this.altitudeLiveData.value = model.rating
        this.elementNameLiveData.value = model.phone
        this.sourceInfoLiveData.value = model.elementType
        val photoIds = model.tags
        val connected = this.networkMonitor
        // The image size is chosen per photo at the time of the loop: SCALED on Wi-Fi or better,
        // WEB otherwise. Null or empty ids are skipped, so three ids of which one is empty give
        // two URLs. An empty or null tag list leaves photoUrls unchanged.
        if (photoIds != null && !photoIds.isEmpty()) {
            val urls = ArrayList<String>()
            for (photoId in photoIds) {
                val size: ImageSize =
                    if (connected.isAtLeast(NetworkType.CONNECTED_WIFI)) ImageSize.SCALED else ImageSize.WEB
                val url = if (photoId != null && photoId.length != 0) {
                    BundleUtils.formatUrl("api/objects/photo/%s/image/%s", photoId, size.path)
                } else {
                    null
                }
                if (url != null) {
                    urls.add(url)
                }
            }
            this.photoUrls.value = urls
        }
        val mapApplication = this.app
        // Location branch: a fixed menu, a tap indicator and an elevation lookup at the location.
        // The NEARBY tab appears, and is selected, only when hikes is non-empty; otherwise the tab
        // list is empty and the selection is null.
        if (model is LocationElementModel) {
            this.menuLiveData.value = setOf(
                ItemType.CREATE_WAYPOINT,
                ItemType.SHARE,
                ItemType.GUIDE_ME,
                ItemType.DRIVING_DIRECTIONS,
                ItemType.CENTER_ON_MAP
            )
            val hikes = model.hikes
            this.subtitleLiveData.value = model.externalId
            val location = model.location
            if (location != null) {
                val point = GeometryUtils.toPoint(location)
                val tapIndicator = mapApplication.mainActivity.dataProvider
                // The indicator set here is removed by clearState.
                tapIndicator?.showTapIndicator(point)
                fetchElevationAt(location)
            }
            this.photoUrlsLiveData.value = hikes
            val tabs = ArrayList<RelatedListType>()
            val selectedTab: RelatedListType?
            if (hikes != null && !hikes.isEmpty()) {
                selectedTab = RelatedListType.NEARBY
                tabs.add(selectedTab)
            } else {
                selectedTab = null
            }
            this.primaryActionLiveData.value = selectedTab
            this.actionListLiveData.value = tabs
        } else if (model is FeatureDetailsElementModel) {
            val details = model.details
            this.featureDetailsLiveData.value = details
            this.featureListLiveData.value = this.mapSourceController.getMapSourceList()
            this.subtitleLiveData.value = details?.subtitle
            this.showOverlayLiveData.value = true
        } else if (model is HikeElementModel) {
            val subRoutes = model.subRoutes
            val rank = model.maxElevation
            val rankTotal = model.minElevation
            var trailhead = model.trailhead
            this.memberList.value = subRoutes
            this.hikeSubtitle.value = model.difficulty
            this.hikeTrailLength.value = model.trailType
            val relatedRoutes = model.relatedRoutes
            this.photoUrlsLiveData.value = relatedRoutes
            val stats = model.stats
            if (stats != null) {
                populateStats(stats)
            }
            this.menuLiveData.value = setOf(
                ItemType.SAVE,
                ItemType.CENTER_ON_MAP,
                ItemType.SHARE,
                ItemType.GUIDE_ME
            )
            // The subtitle is set only for a non-empty trailhead, so a hike without one keeps any
            // earlier subtitle.
            if (trailhead != null && trailhead.length != 0) {
                val breadcrumbs = model.breadcrumbs
                val url: String?
                if (breadcrumbs != null) {
                    val areaPath = breadcrumbs.areaPath
                    val regionPath = breadcrumbs.regionPath
                    val countryPath = breadcrumbs.countryPath
                    // Path segments nest strictly: region is added only after country, and area
                    // only after region. Country "us", region "ca" and an empty area give
                    // hike/us/ca, while a missing country gives no URL at all.
                    if (countryPath != null && countryPath.length != 0) {
                        val builder = Uri.parse(BundleUtils.formatUrl("hike")).buildUpon().appendPath(countryPath)
                        if (regionPath != null && regionPath.length != 0) {
                            builder.appendPath(regionPath)
                            if (areaPath != null && areaPath.length != 0) {
                                builder.appendPath(areaPath)
                            }
                        }
                        url = builder.build().toString()
                    } else {
                        getLogger().warn("Unable to build URL from breadcrumbs due to null country uri")
                        url = null
                    }
                } else {
                    url = null
                }
                if (url != null) {
                    // Wraps the trailhead in link markup, for example [Name](url), before it is
                    // used in either subtitle form.
                    trailhead = "[" + trailhead + "](" + url + ")"
                }
                // Both numbers must be present for the rank format; otherwise the subtitle is the
                // trailhead alone.
                if (rankTotal != null && rank != null) {
                    val format = mapApplication.getString(R.string.element_page_subtitle_rank_x_of_n)
                    this.subtitleLiveData.value = format.format(rank, rankTotal, trailhead)
                } else {
                    this.subtitleLiveData.value = trailhead
                }
            }
            val tabs = ArrayList<RelatedListType>()
            var selectedTab: RelatedListType? = null
            // Each non-empty list adds its tab, and the later check wins the selection: with both
            // lists the tabs are ALTERNATE then NEARBY and NEARBY is selected. With neither, the
            // tabs are empty and the selection is null.
            if (subRoutes != null && !subRoutes.isEmpty()) {
                selectedTab = RelatedListType.ALTERNATE
                tabs.add(RelatedListType.ALTERNATE)
            }
            if (relatedRoutes != null && !relatedRoutes.isEmpty()) {
                selectedTab = RelatedListType.NEARBY
                tabs.add(RelatedListType.NEARBY)
            }
            this.primaryActionLiveData.value = selectedTab
            this.actionListLiveData.value = tabs
            val hasGeometry = model.geometry != null
            this.primaryClickListener = ClickHandler(1, this, model, hasGeometry)
        } else if (model is OsmElementModel) {
            this.tagsLiveData.value = model.osmSource
            val hikes = model.hikes
            this.hikesLiveData.value = hikes
            // POPULAR is published first as the selection and the only tab, then published again
            // below after the hike check.
            var selectedTab: RelatedListType? = RelatedListType.POPULAR
            this.primaryActionLiveData.value = selectedTab
            this.actionListLiveData.value = listOf(RelatedListType.POPULAR)
            val photoCount = model.count
            val hikeCount = hikes?.size
            val resources = mapApplication.resources
            val parts = ArrayList<String>()
            // Each part is a quantity string; missing counts are left out. With 3 hikes and no
            // photo count, the subtitle is just the hikes part, and with neither it is an empty
            // string.
            if (hikeCount != null) {
                parts.add(resources.getQuantityString(R.plurals.element_page_x_hikes, hikeCount, hikeCount))
            }
            if (photoCount != null) {
                val count = photoCount.toInt()
                parts.add(resources.getQuantityString(R.plurals.element_page_x_photos, count, count))
            }
            this.subtitleLiveData.value = TextUtils.join(resources.getString(R.string.list_separator), parts)
            val stats = model.stats
            if (stats != null) {
                populateStats(stats)
            }
            val tabs = ArrayList<RelatedListType>()
            // Without hikes the selection becomes null and the republished tab list is empty,
            // replacing the POPULAR values set above.
            if (hikes != null && !hikes.isEmpty()) {
                tabs.add(RelatedListType.POPULAR)
            } else {
                selectedTab = null
            }
            this.primaryActionLiveData.value = selectedTab
            this.actionListLiveData.value = tabs
            this.menuLiveData.value = setOf(
                ItemType.CENTER_ON_MAP,
                ItemType.SHARE,
                ItemType.GUIDE_ME
            )
            this.osmTagsCount.value = model.metadata
            val websites = model.websites
            this.extraInfoLiveData.value =
                websites?.joinToString(" | ", transform = MixedMappingFunction(25))
            fetchElevationAt(this.lastKnownLocation)
            this.primaryClickListener = SwitchingClickListener(1, this, model)
        } else if (model is SponsoredRouteElementModel) {
            this.timeTextLiveData.value = model.sponsorCode
            val unitFormatter = this.conversionUtils
            this.distanceLabel.value = unitFormatter.formatElevation(model.sponsorScore, true)
            this.hikeSubtitle.value = RouteDifficulty.fromValue(model.sponsorDescription)
            this.elevationGainText.value = UnitFormatter.formatDefault(unitFormatter, true, model.sponsorDistance)
            this.photoUrls.value = if (networkMonitor.isConnected()) model.segments else emptyList<Any>()
            this.elementNameLiveData.value = model.phone
            this.iconResIdLiveData.value = R.drawable.trailkarma_sponsor_icon
            this.sponsorNameLiveData.value = model.extraInfo
            this.extraInfoLiveData.value = model.objectType.toString()
            this.subtitleLiveData.value = model.sponsorEmail
            fetchElevationAt(this.lastKnownLocation)
        } else if (model is PublicTrackElementModel) {
            val stats = model.stats
            val segments = model.segments
            if (stats != null) {
                populateStats(stats)
            }
            val date = model.timestamp
            if (date != null) {
                this.subtitleLiveData.value = DateFormats.formatDate(date)
            }
            this.routeNameLiveData.value = model.source
            this.trackLengthText.value = model.description
            this.trackDescriptionLiveData.value = model.link
            this.menuLiveData.value = setOf(
                ItemType.SAVE,
                ItemType.CENTER_ON_MAP,
                ItemType.SHARE,
                ItemType.GUIDE_ME
            )
            if (model.notes != null && segments != null && !segments.isEmpty()) {
                this.photoUrls.value = segments
            }
            fetchElevationAt(this.lastKnownLocation)
            this.primaryClickListener = SwitchingClickListener(3, this, model)
        } else if (model is WaypointElementModel) {
            val isLocked = model.isLocked
            val actions = LinkedHashSet<ItemType>()
            if (isLocked) {
                actions.add(ItemType.EDIT)
                actions.add(ItemType.ADD_PHOTO)
            }
            this.subtitleLiveData.value = model.externalId
            actions.addAll(
                setOf(
                    ItemType.CENTER_ON_MAP,
                    ItemType.SHARE,
                    ItemType.GUIDE_ME,
                    ItemType.DRIVING_DIRECTIONS,
                    ItemType.EXPORT,
                    ItemType.LOOKUP_WAYPOINT_MISSING_ELEVATION
                )
            )
            if (isLocked) {
                actions.add(ItemType.DELETE)
            }
            this.photoUrls.value = model.tags2
            this.menuLiveData.value = actions
            this.waypointNoteLiveData.value = model.description
            this.waypointElevationLiveData.value = model.sourceWaypoint
            this.waypointDescriptionLiveData.value = model.notes
            // Reads the location that this method stored from model.location above, rather than
            // lastKnownLocation.
            fetchElevationAt(this.locationLiveData.value as Location?)
        } else if (model is TrackElementModel) {
            val isRoute = model.isRoute
            val isArea = model.isArea
            val recorded = model.recorded
            val actions = LinkedHashSet<ItemType>()
            val track = model.sourceTrack
            if (recorded) {
                actions.add(ItemType.EDIT)
            }
            val color = model.color
            // A style name is derived only when the track has a color; otherwise it is cleared to
            // null.
            this.mapStyleName.value = if (color != null) q1_2.C(mapApplication, color) else null
            this.subtitleLiveData.value = model.externalId
            actions.addAll(
                setOf(
                    ItemType.CENTER_ON_MAP,
                    ItemType.SEND_TO_ANDROID_AUTO,
                    ItemType.SHARE,
                    ItemType.GUIDE_ME,
                    ItemType.DRIVING_DIRECTIONS,
                    ItemType.EXPORT,
                    ItemType.LOOKUP_TRACK_MISSING_ELEVATIONS,
                    ItemType.DOWNLOAD_TRACK_MAP,
                    ItemType.TOGGLE_VISIBILITY
                )
            )
            // The car action is kept only when a car session exists and stored directions exist
            // for this track; either missing removes it.
            if (mapApplication.carSession == null || locationsProviderUtils.getDirectionsForTrack(track) == null) {
                actions.remove(ItemType.SEND_TO_ANDROID_AUTO)
            }
            if (recorded) {
                // RESUME is offered only for a recorded plain track (not an area or route) that is
                // not currently recording; selectAction checks isRecording again before acting.
                if (!isArea && !isRoute && track != null && !track.isRecording()) {
                    actions.add(ItemType.RESUME)
                }
                actions.add(ItemType.CHANGE_COLOR)
                actions.add(ItemType.DELETE)
            }
            this.photoUrls.value = model.segments
            this.waypointNoteLiveData.value = model.description
            this.waypointElevationLiveData.value = track
            this.waypointDescriptionLiveData.value = model.notes
            this.routeNameLiveData.value = track?.name
            // Area takes precedence over route, so a model flagged as both uses the area title;
            // DOWNLOAD_TRACK_MAP in selectAction uses the same order.
            val titleRes = if (isArea) {
                R.string.map_along_area
            } else if (isRoute) {
                R.string.map_along_route
            } else {
                R.string.map_along_track
            }
            this.menuItemsLiveData.value = mapOf(ItemType.DOWNLOAD_TRACK_MAP to mapApplication.getString(titleRes))
            this.menuLiveData.value = actions
            val stats = model.stats
            if (stats != null) {
                populateStats(stats)
            }
            fetchElevationAt(this.lastKnownLocation)
            this.primaryClickListener = SwitchingClickListener(2, this, model)
        } else if (model is PublicWaypointElementModel) {
            val date = model.timeCreated
            if (date != null) {
                this.subtitleLiveData.value = DateFormats.formatDate(date)
            }
            this.trackLengthText.value = model.displayName
            this.trackDescriptionLiveData.value = model.imageUrl
            this.menuLiveData.value = setOf(
                ItemType.SAVE,
                ItemType.CENTER_ON_MAP,
                ItemType.SHARE,
                ItemType.GUIDE_ME
            )
            // Only photos with a full-size URL are kept, so a waypoint whose photos all lack one
            // publishes an empty list.
            val urls = ArrayList<String>()
            for (photo in model.photos) {
                val fullsizeUrl = photo.fullsizeUrl
                if (fullsizeUrl != null) {
                    urls.add(fullsizeUrl)
                }
            }
            this.photoUrls.value = urls
        } else if (model is PublicFolderElementModel) {
            val date = model.timeCreated
            if (date != null) {
                this.subtitleLiveData.value = DateFormats.formatDate(date)
            }
            val stats = model.stats
            if (stats != null) {
                populateStats(stats)
            }
            this.menuLiveData.value = setOf(ItemType.SAVE, ItemType.SHARE)
            this.folderDescriptionLiveData.value = model.items
            this.pendingFolderUpdate = FolderClickHandler(this)
        }
        // Rebuilt for every kind of model, after the branch above has run.
        this.pendingMapUpdate = SwitchingClickListener(5, this, model)
        // Reads back the LiveData set above; any exception, including a failed cast, is logged and
        // swallowed, so the rest of the page still shows.
        try {
            var bounds = this.boundsLiveData.value as BoundingBox?
            val location = this.locationLiveData.value as Location?
            if (bounds == null && location != null) {
                bounds = GeoUtils.boundingBoxAround(location, 3000.0)
            }
            val coordinateBounds = if (bounds != null) {
                // Maps the bounding box's west/south corner to the southwest point and its
                // east/north corner to the northeast point.
                CoordinateBounds(
                    Point.fromLngLat(bounds.west(), bounds.south()),
                    Point.fromLngLat(bounds.east(), bounds.north()),
                    false
                )
            } else {
                null
            }
            if (coordinateBounds != null) {
                this.cameraBounds = coordinateBounds
            }
            if (location != null) {
                this.centerPoint = GeometryUtils.toPoint(location)
            }
        } catch (exception: Exception) {
            getLogger().error("Failed to load mapBounds")
            LogSetup.logThrowable(exception)
        }
    }

    /**
     * Formats the stats into the shared text LiveData through the unit formatter; null inputs are
     * passed through to the formatter unchanged.
     */
    fun populateStats(stats: ElementStatsModel) {
        val unitFormatter = this.conversionUtils
        this.distanceText.value = unitFormatter.formatArea(stats.area, true)
        this.distanceLabel.value = unitFormatter.formatElevation(stats.ascentMeters, true)
        this.elevationGainText.value = UnitFormatter.formatDefault(unitFormatter, true, stats.lengthMeters?.toDouble())
        this.elevationLossText.value = UnitFormatter.formatDefault(unitFormatter, true, stats.perimeter)
        val totalSeconds = stats.totalTimeSeconds
        var timeText: String? = null
        // Splits whole seconds into h, m and s: 3725 gives 1 hour, a remainder of 125, then 2
        // minutes and 5 seconds. When no time is known, the time text is cleared to null.
        if (totalSeconds != null) {
            val hours = totalSeconds / 3600
            val remainder = totalSeconds % 3600
            val minutes = remainder / 60
            val seconds = remainder % 60
            timeText = MapApplication.instance.resources.getString(R.string.time_format, hours, minutes, seconds)
        }
        this.timeTextLiveData.value = timeText
    }

    /**
     * Status callback for a deferred load. A returned model is shown. Without one, an already
     * loaded OSM element with a non-null phone value is shown again; anything else counts as a
     * failure. The save state and overlay are set in every case, and a failure replaces all rows
     * with a single error row whose message depends on connectivity.
     */
    override fun onElementStatus(model: ElementModel?, resultSavedState: DeleteResult) {
        val current = this.elementModel
        var loaded = true
        if (model != null) {
            populateFields(model)
        } else {
            val osmModel = if (current is OsmElementModel) current else null
            if (osmModel?.phone != null && current != null) {
                populateFields(current)
            } else {
                loaded = false
            }
        }
        this.saveStateLiveData.value = resultSavedState
        this.showOverlayLiveData.value = true
        if (loaded) {
            this.refreshRows()
            return
        }
        // Cellular or better connectivity picks the generic loading error; anything weaker picks
        // the timeout message.
        val errorRes = if (networkMonitor.isAtLeast(NetworkType.CONNECTED_CELLULAR)) {
            R.string.element_page_loading_error
        } else {
            R.string.element_page_loading_timeout_error
        }
        this.errorMessageLiveData.value = this.app.getString(errorRes)
        val adapter = this.rowDefinitionsAdapter
        adapter.lifecycleOwner = this.savedAdapterState
        adapter.setItems(factory.expandRows(this, RowInfo(1015, 6)).toMutableList())
        adapter.notifyDataSetChanged()
    }

    override fun getSaveState(): MutableLiveData<Any?> {
        return this.saveStateLiveData
    }

    /**
     * Only the transition into SAVED from any other state removes the temporary map element, and
     * only when the element has an id. A repeated SAVED does not remove it again; the new state is
     * stored in every case.
     */
    override fun onStateChanged(newState: DeleteResult) {
        val saveState = this.saveStateLiveData
        val savedValue = saveState.value
        if (savedValue != DeleteResult.SAVED && newState == DeleteResult.SAVED) {
            val current = this.elementModel
            if (current != null) {
                val id = current.osmId
                if (id != null) {
                    val behavior = this.app.mainActivity.getMapBehavior()
                    behavior?.removeTemporaryElement(id, current.elementType, MapElementSource.ELEMENT_VIEW_MODEL)
                }
            }
        }
        saveState.value = newState
    }

    override fun getLoadingState(): MutableLiveData<Any?> {
        return this.menuItemsLiveData
    }

    /**
     * Runs a menu action against the current element; with no element loaded, nothing happens.
     * Actions not handled here are logged as unsupported.
     */
    override fun selectAction(action: ItemType) {
        val element = this.elementModel ?: return
        val location = element.location
        when (action) {
            ItemType.SAVE -> {
                // A saved element asks for confirmation before removal. Deleted, not-saved and
                // failed states try to save again, and any other state does nothing.
                when (this.saveStateLiveData.value as DeleteResult?) {
                    DeleteResult.SAVED -> {
                        val current = this.elementModel
                        if (current != null && current.isSaved()) {
                            val builder = b_2(this.app.getCurrentContext(), 0)
                            builder.o(R.string.element_delete_saved_confirmation)
                            builder.r(
                                R.string.remove,
                                com.onesignal.notifications.internal.registration.impl.b_2(this, 12)
                            )
                            builder.p(R.string.cancel, null)
                            builder.i()
                        }
                    }
                    DeleteResult.DELETED, DeleteResult.NOT_SAVED, DeleteResult.SAVE_FAILED -> {
                        val saveState = this.saveStateLiveData.value as DeleteResult? ?: return
                        val current = this.elementModel ?: return
                        // Hikes are not saved for users who need an upgrade for map downloads; the
                        // attempt is only logged.
                        if (current.isHike() && subscriptionController.requiresUpgrade(PremiumFeature.DownloadMap)) {
                            getLogger().warn("Freemium user blocked from member action")
                            return
                        }
                        if (saveState != DeleteResult.DELETED && saveState != DeleteResult.NOT_SAVED &&
                            saveState != DeleteResult.SAVE_FAILED
                        ) {
                            return
                        }
                        elementModelLoader.saveItem(current, "element page fragment menu", this)
                    }
                    else -> {}
                }
            }
            ItemType.SHARE -> {
                // Editable elements share their source waypoint or track, and only when an element
                // id is present; an editable element never falls through to the text share below.
                if (element.isEditable()) {
                    if (this.elementIdLiveData.value as Long? != null) {
                        var item: CloudFolderSync? = null
                        if (element is WaypointElementModel) {
                            item = element.sourceWaypoint
                        } else if (element is TrackElementModel) {
                            item = element.sourceTrack
                        }
                        if (item != null) {
                            ShareItemAction(item, app.mainActivity).perform(item)
                        }
                    }
                    return
                }
                if (element is LocationElementModel) {
                    if (location != null) {
                        // Location elements share a geo URI built from latitude and longitude, for
                        // example geo:47.6,-122.3; with no location nothing is shared.
                        d4_2.F(
                            app.mainActivity,
                            R.string.no_generic_handler_error,
                            "geo:" + location.latitude + "," + location.longitude
                        )
                    }
                    return
                }
                val value = this.shareTextLiveData.value as String?
                if (value != null && value.length != 0) {
                    // Percent signs are doubled because formatUrl takes a format pattern, as the
                    // photo URL call shows; an empty or missing share text shows an error instead.
                    val shareText = BundleUtils.formatUrl(value.replace("%", "%%"))
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("text/plain")
                    intent.addFlags(524288)
                    intent.putExtra("android.intent.extra.TEXT", shareText)
                    this.app.mainActivity.startActivity(
                        Intent.createChooser(intent, this.app.getString(R.string.share_item))
                    )
                    getLogger().info("Launching sharesheet with text: " + shareText)
                    return
                }
                d4_2.S(R.string.element_page_share_error, this.app.mainActivity, true)
            }
            ItemType.GUIDE_ME -> {
                val current = this.elementModel
                // Prefers the model's own track and falls back to a track built from the line
                // geometry. Polygon tracks and missing tracks fall through to directions toward
                // the element's location.
                var track: Track? = (current as? TrackElementModel)?.sourceTrack
                if (track == null) {
                    track = getLineStringRequest()
                }
                if (track != null && !track.isPolygon()) {
                    // A route with stored directions is handed to the activity; a route without
                    // them and any plain track go to the routing controller. Either way the sheet
                    // is dismissed and the map shown.
                    if (track.isRoute()) {
                        if (locationsProviderUtils.getDirectionsForTrack(track) != null) {
                            app.mainActivity.addListener(ConsumerCallbackDispatcher(TrackStatAction(track, 1), 23))
                        } else {
                            routingController.followRoute(track)
                        }
                    } else {
                        routingController.followTrack(track)
                    }
                    dismissSheet(true)
                    return
                }
                val target = this.locationLiveData.value as Location?
                if (target != null) {
                    app.mainActivity.collapseDrawers(false)
                    app.mainActivity.getMapFragment2().showMapView()
                    val point = Point.fromLngLat(target.longitude, target.latitude)
                    this.trackDirectionDownloader.getDirections(point, j1_2(21, this, target))
                }
            }
            ItemType.SEND_TO_ANDROID_AUTO -> {
                val current = this.elementModel
                var track: Track? = (current as? TrackElementModel)?.sourceTrack
                if (track == null) {
                    // With neither a source track nor a usable line geometry, nothing is sent to
                    // the car.
                    track = getLineStringRequest() ?: return
                }
                val intent = Intent(this.app, GaiaCarAppService::class.java)
                intent.setAction("androidx.car.app.action.NAVIGATE")
                intent.putExtra("androidauto.gaiacarappservice.route_id", track.trackId)
                // Any failure to start the car app is logged and does not escape.
                try {
                    this.app.carSession.carContext.startCarApp(intent)
                } catch (exception: Exception) {
                    getLogger().error("failed to start car app service")
                }
            }
            ItemType.CREATE_WAYPOINT -> {
                if (location != null) {
                    // Needs a location; without one the action is ignored.
                    app.mainActivity.addListener(ConsumerCallbackDispatcher(ActionCallback(this, location, element), 29))
                }
            }
            ItemType.ADD_PHOTO -> {
                if (element is WaypointElementModel) {
                    val waypoint = element.sourceWaypoint
                    if (waypoint != null) {
                        cameraController.showPhotoChoiceDialog(
                            waypoint.rowId,
                            null,
                            PhotoResultCallback(this),
                            app.mainActivity
                        )
                    }
                }
            }
            ItemType.DELETE -> {
                // The deleting flag is raised even when the element is neither a waypoint nor a
                // track, or has no source item.
                this.isDeletingLiveData.value = true
                if (element is WaypointElementModel) {
                    val waypoint = element.sourceWaypoint
                    if (waypoint != null) {
                        app.mainActivity.addListener(ConsumerCallbackDispatcher(kotlin.collections.g_2(waypoint, 26), 24))
                    }
                } else if (element is TrackElementModel) {
                    val track = element.sourceTrack
                    if (track != null) {
                        app.mainActivity.addListener(ConsumerCallbackDispatcher(TrackStatAction(track, 2), 25))
                    }
                }
            }
            ItemType.EXPORT -> {
                if (element is WaypointElementModel) {
                    val waypoint = element.sourceWaypoint
                    if (waypoint != null) {
                        WaypointExportDialog(app.mainActivity).perform(waypoint)
                    }
                } else if (element is TrackElementModel) {
                    val track = element.sourceTrack
                    if (track != null) {
                        // Routes and tracks use different export dialogs; a waypoint uses its own.
                        if (track.isRoute()) {
                            RouteExportDialog(app.mainActivity).perform(track)
                        } else {
                            TrackExportDialog(app.mainActivity).perform(track)
                        }
                    }
                }
            }
            ItemType.LOOKUP_TRACK_MISSING_ELEVATIONS -> {
                // The analytics event is recorded before the model's type is checked, so it fires
                // even when no dialog follows.
                ampli.lookupElevation()
                val trackModel = this.elementModel as? TrackElementModel
                if (trackModel != null) {
                    showElevationLookupDialog(trackModel.sourceTrack)
                }
            }
            ItemType.LOOKUP_WAYPOINT_MISSING_ELEVATION -> {
                ampli.lookupElevation()
                val waypointModel = this.elementModel as? WaypointElementModel
                if (waypointModel != null) {
                    showElevationLookupDialog(waypointModel.sourceWaypoint)
                }
            }
            ItemType.DRIVING_DIRECTIONS -> {
                // Uses the location LiveData, not the model's location field; without one an error
                // is logged and shown.
                val target = this.locationLiveData.value as Location?
                if (target != null) {
                    d4_2.E(app.mainActivity, target.latitude, target.longitude)
                } else {
                    getLogger().error("No LiveData location for element ViewModel driving directions")
                    d4_2.S(R.string.name_and_save_error_invalid_location, this.app, false)
                }
            }
            ItemType.DOWNLOAD_TRACK_MAP -> {
                val trackModel = this.elementModel as? TrackElementModel
                val track = trackModel?.sourceTrack
                if (trackModel != null && track != null) {
                    // Same title order as in populateFields: area, then route, then track.
                    val titleRes = if (trackModel.isArea) {
                        R.string.map_along_area
                    } else if (trackModel.isRoute) {
                        R.string.map_along_route
                    } else {
                        R.string.map_along_track
                    }
                    TrackDownloadAction(titleRes).perform(track)
                }
            }
            ItemType.ARCHIVE -> {
                // The confirm listener receives the element, so the archive acts on the element
                // that was current when the action was chosen.
                val builder = b_2(app.mainActivity, R.style.DestructiveDialogThemeOverlay)
                builder.r(R.string.archive, DialogClickListener(element, this))
                builder.p(R.string.cancel, DismissClickListener(26))
                builder.t(R.string.archive_confirmation_title)
                builder.o(R.string.archive_confirmation_message)
                builder.i()
            }
            ItemType.CENTER_ON_MAP -> dismissSheet(true)
            ItemType.RESUME -> {
                val track = (this.elementModel as? TrackElementModel)?.sourceTrack
                // Launches only when the track is not already recording, matching the condition
                // under which RESUME was offered.
                if (track != null && !track.isRecording()) {
                    app.mainActivity.activityLauncher.launch(MultiCallback(5, this, track))
                }
            }
            ItemType.CHANGE_COLOR -> {
                val trackModel = this.elementModel as? TrackElementModel
                val track = trackModel?.sourceTrack
                if (trackModel != null && track != null) {
                    val callback = androidx.car.app.utils.b_2(track, trackModel, this, 16)
                    DetailItemAction(app.mainActivity, callback).perform(track)
                }
            }
            ItemType.TOGGLE_VISIBILITY -> {
                if (element is TrackElementModel) {
                    // The visibility change runs on ioDispatcher within the view model's scope, so
                    // it stops if the view model is cleared.
                    viewModelScope.launch(ioDispatcher, block = s0_2(element, this, null, 16))
                }
            }
            else -> getLogger().error("Action " + action + " is unsupported")
        }
    }

    override fun getErrorState(): MutableLiveData<Any?> {
        return this.menuLiveData
    }

    /**
     * Drops the adapter state, cancels any active load and clears the tap indicator that the
     * location branch of populateFields may have shown.
     */
    override fun clearState() {
        this.savedAdapterState = null
        val job = this.loadJob
        if (job != null && job.isActive) {
            job.cancel(null)
        }
        val tapIndicator = this.app.mainActivity.dataProvider
        tapIndicator?.clearTapIndicator()
    }

    /**
     * Subclasses supply the page's rows here; refreshRows filters them by the hide flags, so the
     * base version makes every load fail.
     */
    open fun getRowDefinitions(): List<RowData> {
        throw IllegalStateException("Must override mappings.")
    }

    fun getLogger(): Logger {
        return loggerLazy.value
    }

}
