/*
 * Runs the main map screen. It wires up the overlay controls, the location-following modes, map
 * taps and preference changes, and it owns the lifecycle of a fixed list of data providers that
 * draw layers onto the Mapbox style. Providers are created in onCreate, started and resumed once a
 * style arrives or the behavior is shown, paused on hide, and stopped or destroyed when the style
 * reloads or the behavior is destroyed. activeDataProviders tracks only the providers started
 * against the current style. GPS and compass callbacks feed a locate mode (SHOW, LOCK, HEADING),
 * which sets the camera center, bearing, gesture focal point and the registered listeners. Camera
 * moves and preference edits all lead to throttledRefresh, which invalidates provider regions at
 * most once per interval using a background handler thread.
 */
package com.dalsatix.mapviews.behaviors

import platform.AnalyticsController
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.ContentResolver
import android.content.SharedPreferences
import android.database.Cursor
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.graphics.Insets
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import annotation.AnnotationController
import annotation.PolylineAnnotationController
import annotation.PolylineCustomAnnotation
import billing.SubscriptionPlan
import com.amplitude.ampli.Ampli
import com.amplitude.ampli.CreateRoute
import com.amplitude.ampli.EditRoute
import com.amplitude.ampli.MarkWaypoint
import com.amplitude.ampli.OpenDisambiguationDrawer
import com.amplitude.ampli.StartDownloadMapFlow
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.common.collect.ImmutableList
import com.google.gson.JsonObject
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.compass.OnCompassClickListener
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.BaseTrackElementModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.mapstyles.StyleFeatureHandler
import com.dalsatix.mapbox.mapstyles.StyleLayerHandler
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceManager
import com.dalsatix.maps.MapStyleApplier
import com.dalsatix.mapviews.overlays.StripCompassView
import com.dalsatix.navigation.CustomToolbar
import com.dalsatix.settings.SettingsConstants
import com.dalsatix.statViews.MapStatBarFragment
import dagger.hilt.EntryPoints
import app.cache.ActiveTrackDataProvider
import app.cache.AreaDataProvider
import app.cache.DataProvider
import app.cache.MyLocationDataProvider
import dataproviders.PhotoDataProvider
import app.cache.PublicTracksProvider
import dataproviders.RouteDataProvider
import app.cache.RoutesProvider
import app.cache.TemporaryGeometryOverlay
import app.cache.TrackDataProvider
import app.cache.WaypointDataProvider
import app.di.DirectionsBehaviorFactory
import app.webview.MeasureBehaviorFactory
import app.di.RoutePlanningBehaviorFactory
import elementtypes.ElementType
import helpers.EventSource
import helpers.ExceptionLogger
import app.util3.GeometryUtils
import helpers.NetworkMonitor
import icons.IconDefaults
import injection.MainMapBehaviorEntryPoint
import interaction.MapInteractionHandler
import mapstyle.MapStyleUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import preferences.SettingsKeys
import app.support2.SharedPreferenceLiveData
import app.support2.TapMode
import recording.RecordingController
import routeplanning.RouteAnalyticsHelper
import app.maneuver.RouteBuilderPaywall
import app.maneuver.RoutingController
import app.compass.BearingListener
import app.compass.CompassProvider
import app.compass.CustomGpsProvider
import app.compass.LocationCallback
import styles.StyleRepository
import app.subscription.SubscriptionManager
import app.data.LocationsDao
import com.dalsatix.mapviews.behaviors.MapElementIndex
import tracks.Track
import tracks.TrackManager
import tracks.TrackPointTable
import util.TrackStyleProvider
import app.sections.ViewUtils
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.function.Consumer
import javax.inject.Inject
import kotlin.math.abs

/**
 * Default map behavior. It receives compass bearings, GPS fixes, camera changes, clicks, long
 * clicks and shared preference changes. attachTouchListener registers it for the map and
 * preference callbacks and removeListeners undoes that. updateLocateMode and onHide manage the GPS
 * and compass registrations.
 */
class MainMapBehavior : MapBehavior, BearingListener, OnCompassClickListener, LocationCallback,
    OnCameraChangeListener, OnMapClickListener, OnMapLongClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    @Inject
    lateinit var ampli: Ampli

    @Inject
    lateinit var analytics: AnalyticsController

    @Inject
    lateinit var mapApplication: MapApplication

    @Inject
    lateinit var overlayProvider: AreaDataProvider

    @Inject
    lateinit var styleRepository: StyleRepository

    @Inject
    lateinit var compassProvider: CompassProvider

    @Inject
    lateinit var recordingController: RecordingController

    @Inject
    lateinit var gpsProvider: CustomGpsProvider

    @Inject
    lateinit var publicTracksProvider: PublicTracksProvider

    @Inject
    lateinit var trackRepository: LocationsDao

    @Inject
    lateinit var mapInteractionHandler: MapInteractionHandler

    @Inject
    lateinit var mapSourceSwitcher: MapStyleApplier

    @Inject
    lateinit var trackStyleProvider: TrackStyleProvider

    @Inject
    lateinit var styleFeatureHandler: StyleFeatureHandler

    /**
     * Only its isConnected check is used here: updateUpgradeButton keeps the upgrade button hidden
     * while it reports no connection.
     */
    @Inject
    lateinit var upgradeChecker: NetworkMonitor

    @Inject
    lateinit var styleLayerHandler: StyleLayerHandler

    @Inject
    lateinit var locationDataProvider: MyLocationDataProvider

    @Inject
    lateinit var trackDataProvider: TrackDataProvider

    @Inject
    lateinit var routesProvider: RouteDataProvider

    @Inject
    lateinit var activeTrackProvider: ActiveTrackDataProvider

    @Inject
    lateinit var trackManager: TrackManager

    @Inject
    lateinit var waypointProvider: WaypointDataProvider

    @Inject
    lateinit var photoProvider: PhotoDataProvider

    /**
     * Draws temporary Linear items. addTemporaryElement and removeTemporaryElement invalidate this
     * provider whenever the temporary item's geometry type is Linear.
     */
    @Inject
    lateinit var trackProvider: TemporaryGeometryOverlay

    @Inject
    lateinit var entitlementManager: SubscriptionManager

    @Inject
    lateinit var mapSourceManager: MapSourceManager

    @Inject
    lateinit var mapElementIndex: MapElementIndex

    @Inject
    lateinit var routeAnalyticsHelper: RouteAnalyticsHelper

    @Inject
    lateinit var temporaryElementRepository: TemporaryElementRepository

    @Inject
    lateinit var annotationManager: AnnotationController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var routeEditor: RoutingController

    @Inject
    lateinit var directionsBehaviorFactory: DirectionsBehaviorFactory

    @Inject
    lateinit var routePlanningBehaviorFactory: RoutePlanningBehaviorFactory

    @Inject
    lateinit var measureBehaviorFactory: MeasureBehaviorFactory

    /**
     * Gates both the measure entry in the add menu, which setupControls shows or hides, and the
     * MEASURE_DIST tap action in handleTap.
     */
    @Inject
    lateinit var measureToolEnabler: RouteBuilderPaywall

    val lruCache = s9.a_2(50)
    val primaryStateLiveData = MutableLiveData<Any>()
    val secondaryStateLiveData = MutableLiveData<Any>()
    /**
     * Created on first onShow on its own HandlerThread and quit in onDestroy. While it is null,
     * throttledRefresh cannot schedule a deferred refresh, and updateLocateMode cannot post the
     * delayed heading update.
     */
    var backgroundHandler: Handler? = null
    var compassView: StripCompassView? = null
    var statPickerLayout: LinearLayout? = null
    var pickerContainer: ViewGroup? = null
    var statSelectionIndicator: ImageView? = null
    /**
     * Destination taken from the routing controller in onShow. updateRouteLine draws nothing while
     * it is null.
     */
    var guidanceTarget: Location? = null
    var currentLocation: Location? = null
    var routeLineAnnotation: PolylineCustomAnnotation? = null
    /**
     * Set in onMapStyleLoaded from the interaction handler and sorted against the style. handleTap
     * ignores DISAMBIGUATE taps while it is null or empty.
     */
    var interactionLayerIds: MutableList<String>? = null
    var polylineManager: PolylineAnnotationController? = null
    var fullscreenButton: FloatingActionButton? = null
    var locateButton: FloatingActionButton? = null
    var mapLayersButton: FloatingActionButton? = null
    var infoButton: ImageButton? = null
    var addButton: FloatingActionButton? = null
    var homeSearchButton: FloatingActionButton? = null
    var addButtonMenu: ViewGroup? = null
    /**
     * Restored from saved state. The locate button cycles it, and user drags, compass taps and
     * zoom requests reset it to SHOW.
     */
    var locateMode: LocateMode = LocateMode.SHOW
    /**
     * Counts HEADING-mode fixes that left the camera bearing unchanged. Once it passes five, the
     * next trustworthy fix rotates the map even if the bearing moved by only a small amount.
     */
    var bearingStableFrames = 0
    /**
     * Mirrors the map-arrow-course preference through bearingObserver. While false,
     * isBearingTrustworthy rejects every GPS bearing, so only the compass can rotate the map.
     */
    var headingAvailable = false
    var mapArrowCourseLiveData: SharedPreferenceLiveData? = null
    /**
     * The delayed compass-bearing update that HEADING mode posts. It is kept so that a later mode
     * change can cancel it before it runs.
     */
    var headingRunnable: Runnable? = null
    /**
     * pendingBounds, pendingPoint and pendingZoom hold camera targets from zoomToBounds and
     * zoomToPoint until onResume consumes them. When bounds and a point are both pending, the
     * bounds are applied first.
     */
    var pendingBounds: CoordinateBounds? = null
    var pendingPoint: Point? = null
    var pendingZoom = 0.0
    var scaleContainer: View? = null
    /**
     * Set when updateRouteLine runs before the polyline controller exists. onMapStyleLoaded
     * replays updateRouteLine and then clears the flag.
     */
    var annotationsPending = false
    /**
     * While true, updateRouteLine leaves the guidance line untouched.
     */
    var routeLayerSuppressed = false
    var compassVisible = true
    /**
     * Makes sure the acquiring-location toast appears at most once for the lifetime of this
     * behavior, even across repeated switches into LOCK or HEADING.
     */
    var locationToastShown = false
    var statFragment: MapStatBarFragment? = null
    /**
     * Gates compass display in updateCompassVisibility and the compass and locate-mode setup in
     * onShow.
     */
    var compassAllowed = true
    var statBarContainer: ViewGroup? = null
    var toolbar: CustomToolbar? = null
    var waypointLocation: Location? = null
    var waypointName: String? = null
    var fpsLabel: TextView? = null
    var zoomLabel: TextView? = null
    /**
     * Passed to updateMapSources as its invalidate flag on the next onBehaviorReady, then reset to
     * false.
     */
    var mapSourceChanged = false
    /**
     * lastDataRefreshTime and refreshScheduled are only touched inside the synchronized
     * throttledRefresh. Together they implement the refresh throttle.
     */
    var lastDataRefreshTime = 0L
    var refreshScheduled = false
    /**
     * Saved and restored with the behavior state. It is also reported as isTerrainEnabled.
     */
    var fullscreen = false
    /**
     * Observes the map-arrow-course preference while in HEADING mode. updateLocateMode and onHide
     * remove it when leaving that mode or hiding.
     */
    val bearingObserver: Observer<Boolean> = Observer { useCourse -> headingAvailable = useCourse }
    /**
     * locationListener and routeChangeListener hold a reference to this behavior. They are added
     * in onShow while routing is active and removed in onHide.
     */
    val locationListener = GuidanceLocationListener(this)
    val routeChangeListener = RoutingListener(this)
    /**
     * Added to the map in onShow and removed in onHide. Its style is set once providers start in
     * onStyleChanged and cleared on hide.
     */
    val styleImageMissingHandler: StyleImageMissingHandler
    /**
     * Fixed, ordered provider list. The first entry's layer id anchors the polyline annotation
     * layer in onMapStyleLoaded, so reordering it moves the guidance line in the layer stack.
     */
    val dataProviders: List<DataProvider>
    /**
     * Providers started on the current style. An empty list tells onStyleChanged to start every
     * provider again.
     */
    val activeDataProviders: MutableList<DataProvider>

    /**
     * Builds the default provider list after injection has filled the provider fields. Unlike the
     * constructor that takes explicit lists, it does not call initialize().
     */
    constructor(view: MapView, activity: MainActivity) : super(view) {
        bindActivity(activity)
        // Must come after bindActivity, because trackStyleProvider and mapApplication are only
        // available after injection.
        styleImageMissingHandler = StyleImageMissingHandler(view, trackStyleProvider, mapApplication.iconManager)
        // Any user drag of the map while following the location drops back to SHOW. This way the
        // next GPS fix does not pull the camera away from where the user moved it.
        mapGesturesManager.onUserMove = Runnable {
            if (locateMode != LocateMode.SHOW) {
                resetToShowMode()
            }
        }
        dataProviders = ImmutableList.of<DataProvider>(
            overlayProvider,
            publicTracksProvider,
            routesProvider,
            trackDataProvider,
            trackProvider,
            waypointProvider,
            photoProvider,
            activeTrackProvider,
            locationDataProvider
        )
        // Starts empty with room for every provider. onStyleChanged fills it once a style is
        // available.
        activeDataProviders = ArrayList(dataProviders.size)
    }

    /**
     * Takes both provider lists from the caller instead of building them from injected fields, and
     * calls initialize() once injection and the listener wiring are done.
     */
    constructor(
        view: MapView,
        activity: MainActivity,
        dataProviders: List<DataProvider>,
        activeDataProviders: MutableList<DataProvider>,
    ) : super(view) {
        bindActivity(activity)
        styleImageMissingHandler = StyleImageMissingHandler(view, trackStyleProvider, mapApplication.iconManager)
        mapGesturesManager.onUserMove = Runnable {
            if (locateMode != LocateMode.SHOW) {
                resetToShowMode()
            }
        }
        this.dataProviders = dataProviders
        this.activeDataProviders = activeDataProviders
        initialize()
    }

    fun bindActivity(activity: MainActivity) {
        EntryPoints.get(activity, MainMapBehaviorEntryPoint::class.java).inject(this)
    }

    /**
     * Invalidates every active provider at most once per interval: 5000 ms while recording, 500 ms
     * otherwise. A call within the interval posts one retry for the remaining time, and later
     * calls do nothing while that retry is pending. Example: not recording with the last refresh
     * 200 ms ago, so a retry is posted 300 ms later. It is synchronized because calls arrive from
     * the main thread and from the background handler.
     */
    @Synchronized
    fun throttledRefresh() {
        val interval: Long = if (recordingController.isRecording) 5000L else 500L
        val elapsed: Long = System.currentTimeMillis() - lastDataRefreshTime
        if (elapsed >= interval) {
            for (provider in activeDataProviders) {
                provider.invalidateRegion()
            }
            // The timestamp is taken after the invalidation loop, so the next interval counts from
            // the end of this refresh.
            lastDataRefreshTime = System.currentTimeMillis()
            refreshScheduled = false
        } else if (!refreshScheduled) {
            val handler = backgroundHandler
            // Before onShow has created the handler, an early call is dropped instead of
            // scheduled; a later camera change or preference edit tries again.
            if (handler != null) {
                refreshScheduled = true
                handler.postDelayed({ throttledRefresh() }, interval - elapsed)
            }
        }
    }

    /**
     * Animates the add menu open or closed, depending on whether it is visible, and rotates the
     * add button 45 degrees with it. onToggled runs when the scale animation ends, and on close
     * the menu becomes GONE just before that. addButtonMenu comes from setupControls and is
     * dereferenced with !!, so this must run after setupControls.
     */
    fun toggleAddButtonMenu(onToggled: Runnable?) {
        val menu: ViewGroup = addButtonMenu!!

        if (menu.visibility == View.VISIBLE) {
            ObjectAnimator.ofFloat(addButton, View.ROTATION, 45f, 0f).start()

            ObjectAnimator.ofFloat(menu, View.TRANSLATION_Y, 0f, menu.height / 2f).start()

            for (child in menu.children) {
                // With five keyframes the children reach full transparency in the first quarter of
                // the close animation. The opening animation mirrors this: children stay
                // transparent for three quarters and fade in during the last quarter.
                ObjectAnimator.ofFloat(child, View.ALPHA, 1f, 0f, 0f, 0f, 0f).start()
            }

            val hideMenu: ObjectAnimator = ObjectAnimator.ofFloat(menu, View.SCALE_Y, 1f, 0f)
            hideMenu.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    menu.visibility = View.GONE
                    onToggled?.run()
                }
            })

            hideMenu.start()
        } else {
            ObjectAnimator.ofFloat(addButton, View.ROTATION, 0f, 45f).start()
            // Scale is set to zero before the menu becomes visible, so it never shows at full size
            // for a frame before the animation starts.
            menu.scaleY = 0f
            menu.visibility = View.VISIBLE
            val measureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            // A menu that has never been laid out reports a height of 0. It is then measured
            // without constraints so the slide distance is still half its real height.
            val menuHeight: Int = if (menu.height > 0) {
                menu.height
            } else {
                menu.measure(measureSpec, measureSpec)
                menu.measuredHeight
            }

            // Slides up from half its height to its resting place while the scale animation grows
            // it.
            ObjectAnimator.ofFloat(menu, View.TRANSLATION_Y, menuHeight / 2f, 0f).start()

            for (child in menu.children) {
                ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 0f, 0f, 0f, 1f).start()
            }

            val showMenu: ObjectAnimator = ObjectAnimator.ofFloat(menu, View.SCALE_Y, 0f, 1f)
            if (onToggled != null) {
                showMenu.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onToggled.run()
                    }
                })
            }
            showMenu.start()
        }
    }

    /**
     * Remove the temporary item associated with the given elementId from the tracking list and
     * refresh the provider that draws it.
     */
    fun removeTemporaryElement(id: Long, elementType: ElementType, source: TemporaryElementSource?) {
        val repository = temporaryElementRepository
        val item: TemporaryMapItem? = repository.findElement(id, elementType, source)
        if (item != null) {
            repository.elements.remove(item)
            // Nothing happens when the repository has no matching item. Linear items refresh
            // trackProvider, Polygonal items refresh overlayProvider and Point items refresh
            // waypointProvider. Any other type is removed from the repository without a redraw.
            val provider: DataProvider? = when (item.type) {
                GeometryType.Linear -> trackProvider
                GeometryType.Polygonal -> overlayProvider
                GeometryType.Point -> waypointProvider
                else -> null
            }

            provider?.invalidateRegion()
        }
    }

    /**
     * Pauses the active providers only while the behavior counts as visible. onHide calls this
     * before super.onHide. It holds the same monitor as the start, stop and destroy paths, so a
     * pause cannot interleave with those list changes.
     */
    fun pauseDataProviders() {
        synchronized(this) {
            if (isVisible) {
                LOGGER.info("DataProvider: pause")
                for (dataProvider in activeDataProviders) {
                    dataProvider.pause(mapView.getMapboxMap().getStyle())
                }
            }
        }
    }

    /**
     * Asks whether to use turn-by-turn routing. The negative and positive buttons pass false and
     * true to onRespond. Cancelling the dialog goes through TurnByTurnCancelListener, which wraps
     * the same consumer.
     */
    fun showTurnByTurnPrompt(onRespond: Consumer<Boolean>) {
        val alertDialog = MaterialAlertDialogBuilder(mapApplication.mainActivity)

        alertDialog.setTitle(R.string.turn_by_turn_routing_prompt_title)
        alertDialog.setMessage(R.string.turn_by_turn_routing_prompt_message)
        alertDialog.setOnCancelListener(TurnByTurnCancelListener(onRespond))
        alertDialog.setNegativeButton(R.string.turn_by_turn_routing_prompt_negative) { _, _ ->
            onRespond.accept(false)
        }
        alertDialog.setPositiveButton(R.string.turn_by_turn_routing_prompt_positive) { _, _ ->
            onRespond.accept(true)
        }
        alertDialog.show()
    }

    /**
     * Resumes the active providers with the currently loaded style, which may be null. It is
     * skipped while hidden, and onShow calls it only on a change from hidden to visible.
     */
    @Synchronized
    fun resumeDataProviders() {
        if (isVisible) {
            LOGGER.info("DataProvider: resume")
            val style: Style? = mapView.getMapboxMap().getStyle()
            for (dataProvider in activeDataProviders) {
                dataProvider.resume(style)
            }
        }
    }

    /**
     * Apply the user settings for what is visible.
     */
    fun updateCompassVisibility() {
        // The compass is shown only when the preference (default true) and the compass provider's
        // visible value are both true and compassAllowed is set. The result is kept in
        // compassVisible, which onShow reads.
        val key = settingsKeys.context.getString(R.string.key_compass_visible)
        compassVisible = settings.getBoolean(key, true) &&
            compassProvider.visibleLiveData.value as Boolean

        val view = compassView!!
        // When shown, the view first gets the last known bearing (0 if none) and then subscribes,
        // so it does not stay blank until the next sensor reading. When hidden, it unsubscribes
        // and stays INVISIBLE, so the layout keeps its space.
        if (compassVisible && compassAllowed) {
            view.setBearing(compassProvider.lastBearing ?: 0.0)
            view.visibility = View.VISIBLE
            view.compassProvider.addListener(view)
        } else {
            view.visibility = View.INVISIBLE
            view.compassProvider.removeListener(view)
        }
    }

    /**
     * Show/hide the map stats bar depending on user setting
     */
    fun updateStatsVisibility() {
        // Does nothing until inflateOverlay has set the overlay. The preference defaults to
        // showing the bar, and hiding it uses GONE so the bar gives up its space.
        val overlay = overlayView ?: return
        val key = settingsKeys.context.getString(R.string.key_map_stats_expanded)
        val show: Boolean = settings.getBoolean(key, true)

        val view: ViewGroup? = overlay.findViewById(R.id.stat_bar_container)
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Applies the selected map sources together with the sources requested by the data providers.
     */
    fun updateMapSources(invalidate: Boolean?) {
        // Starts from the sources the user selected, or the manager's default set when none are
        // selected. A copy is made, so adding provider sources does not change the manager's list.
        val sources = ArrayList(mapSourceManager.sources)
        if (sources.isEmpty()) {
            sources.addAll(mapSourceManager.defaultSourceSet)
        }
        val dataSources = ArrayList<MapSource>()
        // A provider without a preference key adds nothing. Otherwise its source is the first
        // database row for the key, falling back to the manager's key map. That source is marked
        // hidden and given the provider's opacity. A key with no source only logs a warning.
        for (provider in dataProviders) {
            val key = provider.getPreferenceKey() ?: continue
            val matches = mapSourceManager.sourceDao.getSourcesWithKey(key)
            val source: MapSource? = if (matches.isNotEmpty()) {
                matches[0]
            } else {
                mapSourceManager.sourcesByKey?.get(key)
            }
            if (source != null) {
                source.hidden = true
                source.opacity = provider.getOpacity()
                dataSources.add(source)
                continue
            }
            LOGGER.warn(
                "Specified map source with key " + provider.getPreferenceKey() + " not found for " +
                    provider.javaClass.simpleName
            )
        }
        // Provider sources are appended only when the list does not already contain them, so a
        // source both selected and used by a provider is applied once.
        for (source in dataSources) {
            if (!sources.contains(source)) {
                sources.add(source)
            }
        }
        // invalidate is passed through as given. The preference handler passes false for dark mode
        // changes and true for font size changes, and onBehaviorReady passes mapSourceChanged.
        mapSourceSwitcher.applyMapSources(mapView, sources, isTilted, mapFragment, invalidate)
    }

    /**
     * Add an element to the map by storing the model in the repository and invalidating the region
     * for the associated temporary map item
     */
    fun addTemporaryElement(model: ElementModel?, source: TemporaryElementSource) {
        if (model == null) {
            LOGGER.warn("Temporary element model not set")
            return
        }
        val repository = temporaryElementRepository
        val repositorySettings = repository.settings
        val items = repository.elements
        val repositoryLogger = TemporaryElementRepository.LOGGER
        val geometry = model.geometry
        val elementType = model.elementType
        val name = model.name
        val item: TemporaryMapItem?
        if (geometry == null) {
            repositoryLogger.info("Temporary map item must have geometry")
            item = null
        } else {
            // The repository holds at most one temporary item. The previous item is cleared before
            // the new features are built, so a model that produces no features still leaves the
            // repository empty.
            items.clear()
            val geometryType = GeometryType.fromElementModel(model)
            // Linear and Polygonal share the feature id and bounding box setup. For Point
            // geometry, only PublicWaypointElementModel produces a feature. Every other type
            // yields an empty list, which is later logged and ignored.
            val features: List<Feature?> = when (GeometryType.fromElementModel(model)) {
                GeometryType.Linear, GeometryType.Polygonal -> {
                    val trackModel = model as? BaseTrackElementModel
                    // The feature id is the track model's featureId if present, otherwise the
                    // model id as a string. It can be null, and Feature accepts that.
                    val featureId: String? = trackModel?.featureId ?: model.id?.toString()
                    var trackColor: String? = (model as? BaseTrackElementModel)?.color
                    // Uses the geometry's own bbox when it has one. Otherwise Turf computes one as
                    // west, south, east, north, and it is rebuilt as southwest and northeast
                    // corner points.
                    val boundingBox: BoundingBox = geometry.bbox() ?: run {
                        val bbox = TurfMeasurement.bbox(geometry)
                        BoundingBox.fromPoints(Point.fromLngLat(bbox[0], bbox[1]), Point.fromLngLat(bbox[2], bbox[3]))
                    }
                    if (geometryType == GeometryType.Linear) {
                        var baseColor = ViewUtils.colorToHex(ViewUtils.getThemeColor(R.attr.mapStyleSelectedTrackBaseColor))
                        val selectedHighlight =
                            ViewUtils.colorToHex(ViewUtils.getThemeColor(R.attr.mapStyleSelectedTrackHighlightColor))
                        // With a non-blank track color outside dark mode, color stays the theme
                        // base color and highlight-color becomes the track color. Without one,
                        // highlight-color becomes the theme highlight. Example: track color
                        // #FF0000 with dark mode OFF gives color from the theme and highlight
                        // #FF0000.
                        if (trackColor != null && !trackColor.isBlank()) {
                            val systemDarkMode = repositorySettings.darkModeHelperProvider.get()
                                .isSystemDarkMode(MapApplication.getInstance())
                            // A missing dark mode setting reads as OFF. The stored text is
                            // resolved with valueOf, so it must exactly match a DarkModeSettings
                            // constant name.
                            val darkModeName =
                                repositorySettings.getString(repositorySettings.keys.darkModeKey, "OFF") ?: "OFF"
                            val darkMode = SettingsConstants.DarkModeSettings.valueOf(darkModeName)
                            // In dark mode the track's own color becomes the base and the selection color the highlight.
                            if (darkMode == SettingsConstants.DarkModeSettings.ON ||
                                darkMode == SettingsConstants.DarkModeSettings.SYSTEM && systemDarkMode
                            ) {
                                baseColor = trackColor
                                trackColor = selectedHighlight
                            }
                        } else {
                            trackColor = selectedHighlight
                        }
                        // These properties describe how the selected track is drawn.
                        // is-highlighted is always true for temporary items, and
                        // temporary-object-type records which branch built the feature.
                        val properties = JsonObject()
                        properties.addProperty("color", baseColor)
                        properties.addProperty("highlight-color", trackColor)
                        properties.addProperty("name", name)
                        properties.addProperty("temporary-object-type", "Linear")
                        properties.addProperty("element-type", elementType.toString())
                        properties.addProperty("is-highlighted", true)
                        val feature = Feature.fromGeometry(geometry, properties, featureId, boundingBox)
                        val list = ArrayList<Feature?>()
                        list.add(feature)
                        list
                    } else {
                        val list = ArrayList<Feature?>()
                        val strokeColor = ViewUtils.colorToHex(ViewUtils.getThemeColor(R.attr.mapStyleSelectedAreaStrokeColor))
                        val properties = JsonObject()
                        properties.addProperty(
                            "fill-color",
                            ViewUtils.colorToHex(ViewUtils.getThemeColor(R.attr.mapStyleSelectedAreaFillColor))
                        )
                        properties.addProperty("color", strokeColor)
                        properties.addProperty(
                            "highlight-color",
                            ViewUtils.colorToHex(ViewUtils.getThemeColor(R.attr.mapStyleSelectedAreaShadowColor))
                        )
                        properties.addProperty("name", name)
                        // The area fill is drawn at half opacity. The stroke uses the theme stroke
                        // color and highlight-color uses the theme shadow color.
                        properties.addProperty("fill-opacity", 0.5)
                        properties.addProperty("temporary-object-type", "Polygonal")
                        properties.addProperty("element-type", elementType.toString())
                        properties.addProperty("is-highlighted", true)
                        val feature = Feature.fromGeometry(geometry, properties, featureId, boundingBox)
                        list.add(feature)
                        // Polygons also get ring features from createRingFeatures, which share the
                        // same properties object. A MultiPolygon adds rings for each of its member
                        // polygons after the main feature.
                        if (geometry is Polygon) {
                            list.addAll(TemporaryElementRepository.createRingFeatures(geometry, properties))
                        } else if (geometry is MultiPolygon) {
                            for (polygon in geometry.polygons()) {
                                list.addAll(TemporaryElementRepository.createRingFeatures(polygon, properties))
                            }
                        }
                        list
                    }
                }

                GeometryType.Point -> {
                    if (model is PublicWaypointElementModel) {
                        // Labels follow the waypoint provider's labels-enabled setting, which
                        // defaults to false. The label property is added only when that setting is
                        // on.
                        val labelsEnabled =
                            repositorySettings.getBoolean("waypoint-data-provider.labels-enabled", false)
                        val location = model.location
                        val waypointName = model.name
                        // A waypoint without a location yields no feature. The item is then
                        // dropped with the "could not be created" log below.
                        val feature: Feature? = if (location == null) {
                            null
                        } else {
                            val properties = JsonObject()
                            // Falls back to the default icon's key when the model has no icon.
                            val icon = model.icon ?: IconDefaults.getDefaultIcon().key
                            properties.addProperty("icon", icon)
                            properties.addProperty("name", waypointName)
                            properties.addProperty("object-type", "waypoint")
                            properties.addProperty("temporary-object-type", "Waypoint")
                            properties.addProperty("element-type", model.elementType.toString())
                            properties.addProperty("is-highlighted", true)
                            if (labelsEnabled) {
                                properties.addProperty("label", waypointName)
                            }
                            Feature.fromGeometry(GeometryUtils.toPoint(location), properties, model.id.toString())
                        }
                        listOfNotNull(feature)
                    } else {
                        emptyList()
                    }
                }

                else -> emptyList()
            }
            // An item is stored only when at least one non-null feature exists. Each item records
            // its model, features, geometry type and source, and removeTemporaryElement later
            // matches on these.
            val nonNullFeatures = features.filterNotNull()
            if (nonNullFeatures.isNotEmpty()) {
                item = TemporaryMapItem(model, nonNullFeatures, geometryType, source)
                items.add(item)
            } else {
                repositoryLogger.info("Features could not be created for temporary item. Ignoring.")
                item = null
            }
        }
        // Refreshes the provider that draws this geometry type. The final warning is reached when
        // the geometry is null or no features could be built.
        if (item != null) {
            val provider: DataProvider? = when (item.type) {
                GeometryType.Linear -> trackProvider
                GeometryType.Polygonal -> overlayProvider
                GeometryType.Point -> waypointProvider
                else -> null
            }

            provider?.invalidateRegion()
            return
        }
        LOGGER.warn("Temporary element model not set, null returned by repository")
    }

    /**
     * Recomputed on every call. The button is shown only when a connection is available and the
     * user is not premium, with its label chosen by free trial availability. Clicking it opens the
     * upgrade screen through the main activity.
     */
    fun updateUpgradeButton() {
        val overlay = overlayView
        if (overlay == null) {
            LOGGER.warn("Not showing upgrade button -- overlay is not set")
            return
        }

        val upgradeButton: MaterialButton? = overlay.findViewById(R.id.upgrade_button)
        if (upgradeButton == null) {
            LOGGER.warn("Not showing upgrade button -- missing view")
            return
        }

        // Reset to GONE first, so a button shown earlier disappears after the device goes offline
        // or the user becomes premium.
        upgradeButton.visibility = View.GONE

        if (!upgradeChecker.isConnected()) {
            return
        }

        if (entitlementManager.isPremium()) {
            return
        }

        val buttonTitle: Int = if (entitlementManager.billingManager.isFreeTrialAvailable()) {
            R.string.main_map_upgrade_button_free_trial_text
        } else {
            R.string.main_map_upgrade_button_no_free_trial_text
        }

        upgradeButton.setText(buttonTitle)
        upgradeButton.visibility = View.VISIBLE
        upgradeButton.setOnClickListener { mapApplication.mainActivity.showUpgrade() }
    }

    /**
     * The zoom-button preference defaults to off. Each click animates the zoom one level up or
     * down from the current camera zoom over 300 ms. Calling again replaces the click listeners
     * instead of stacking them.
     */
    fun updateZoomButtons() {
        val overlay = overlayView ?: return

        val zoomIn: ImageButton? = overlay.findViewById(R.id.zoom_in_btn)
        val zoomOut: ImageButton? = overlayView!!.findViewById(R.id.zoom_out_btn)
        if (zoomIn == null || zoomOut == null) {
            return
        }

        val key = settingsKeys.context.getString(R.string.key_zoom_buttons)
        if (settings.getBoolean(key, false)) {
            zoomIn.visibility = View.VISIBLE
            zoomOut.visibility = View.VISIBLE

            zoomIn.setOnClickListener {
                animateCamera(
                    cameraBuilder().zoom(mapView.getMapboxMap().cameraState.zoom + 1.0).build(), 300L, false, null
                )
            }
            zoomOut.setOnClickListener {
                animateCamera(
                    cameraBuilder().zoom(mapView.getMapboxMap().cameraState.zoom - 1.0).build(), 300L, false, null
                )
            }
            return
        }
        zoomIn.visibility = View.GONE
        zoomOut.visibility = View.GONE
    }

    /**
     * Shows the current zoom to one decimal place in the default locale; for example, 12.46 is
     * shown as 12.5. The text is set on the main thread, and zoomLabel must already be set by
     * setupControls.
     */
    fun updateZoomLabel() {
        val key = settingsKeys.context.getString(R.string.key_zoom_visible)
        if (settings.getBoolean(key, false)) {
            zoomLabel!!.visibility = View.VISIBLE
            if (zoomLabel != null) {
                mapApplication.runOnMainThread(Runnable {
                    zoomLabel?.text = String.format(
                        Locale.getDefault(), "%.1f", mapView.getMapboxMap().cameraState.zoom
                    )
                })
            }
            return
        }
        zoomLabel!!.visibility = View.GONE
    }

    /**
     * Draws or updates the guidance polyline from the current location to the guidance target. In
     * routing modes 1 and 2, with a route set, the remaining route points follow. It defers until
     * the polyline controller exists and returns early when suppressed, when no location is known,
     * when no target exists or when the mode is outside 0 to 2.
     */
    fun updateRouteLine() {
        val manager = polylineManager
        if (manager == null) {
            annotationsPending = true
            return
        }

        if (routeLayerSuppressed) {
            return
        }

        // Falls back to the GPS provider's last fix and caches it, so a line can be drawn before
        // the guidance listener has delivered any location.
        if (currentLocation == null) {
            currentLocation = gpsProvider.lastLocation
        }

        val current = currentLocation ?: return
        val mode: Int = routeEditor.mode
        val target = guidanceTarget

        // Only routing modes 0, 1 and 2 draw a line. In mode 0 the line is just the two points
        // from location to target.
        if (target == null || mode != 0 && mode != 1 && mode != 2) {
            return
        }
        val points: MutableList<Point> = ArrayList(2)
        points.add(GeometryUtils.toPoint(current))
        points.add(GeometryUtils.toPoint(target))

        if ((mode == 1 || mode == 2) && routeEditor.isSet) {
            val routePoints = routeEditor.points
            // Appends route points after currentIndex, skipping points already passed. Example:
            // five route points with currentIndex 1 adds points 2, 3 and 4 after the target.
            for (i in routeEditor.currentIndex + 1 until routePoints.size) {
                points.add(routePoints[i])
            }
        }

        val annotation = routeLineAnnotation
        // The first call creates the annotation with width 8 and the guidance color. Later calls
        // replace its geometry and push the update through the same controller.
        if (annotation == null) {
            routeLineAnnotation = manager.create(
                PolylineAnnotationOptions()
                    .withLineWidth(8.0)
                    .withLineColor(ViewUtils.getColor2(R.color.guidance_line_color))
                    .withGeometry(LineString.fromLngLats(points))
            ) as PolylineCustomAnnotation
            return
        }
        annotation.setGeometry(LineString.fromLngLats(points))
        manager.update(annotation)
    }

    /**
     * Pads the overlay by the system insets. The bottom inset applies only in fullscreen or tablet
     * layout; otherwise the bottom padding is 0, so the overlay sits directly on the area below
     * it.
     */
    override fun onInsetsChanged(insets: Insets) {
        val overlay = overlayView ?: return

        val applyBottom = fullscreen || mapApplication.mainActivity.isTabletLayout()
        overlay.setPadding(
            insets.left,
            insets.top,
            insets.right,
            if (applyBottom) insets.bottom else 0
        )
    }

    /**
     * The download flow only runs when the user lacks the DownloadMap entitlement. Otherwise the
     * call returns without any effect.
     */
    fun startMapDownload(event: EventSource) {
        if (!entitlementManager.isEntitled(SubscriptionPlan.DownloadMap)) {
            // Unless the manager's free flag is set, a selected source with maxDownload of 0 or
            // less shows a toast instead of starting the flow.
            if (!mapSourceManager.isGaiaFree) {
                val source = mapSourceManager.selectedSource
                if (source != null && source.maxDownload <= 0) {
                    ViewUtils.showToast(R.string.toast_mapsource_cannot_be_downloaded, mapApplication, 0)
                    return
                }
            }

            // Switches the map to DownloadMapBehavior and logs the analytics event before
            // navigating to the download options screen. The bundle marks the item type as a map
            // download.
            val downloadBehavior = DownloadMapBehavior(mapView, event)
            mapFragment.setMapBehavior(downloadBehavior)

            val args = Bundle()
            args.putString("user saveable item type", "MAPDOWNLOAD")
            ampli.startDownloadMapFlow(StartDownloadMapFlow.ObjectType.MAP_DOWNLOAD, null)
            mapApplication.mainActivity.navigateTo(args, R.id.action_global_download_options, false)
        }
    }

    /**
     * Removes the guidance line, then switches to the given behavior. A create is logged as
     * CreateRoute through analytics, an edit as EditRoute through ampli. event.toString() is
     * resolved with valueOf, so EventSource names must match the event enums.
     */
    fun createOrEditRoute(mapAction: MapBehavior, event: EventSource, create: Boolean) {
        removeRouteLine()
        mapFragment.setMapBehavior(mapAction)
        if (create) {
            analytics.track(
                CreateRoute(
                    routeAnalyticsHelper.getInitialState(),
                    "map",
                    routeAnalyticsHelper.isPlanningMode(),
                    CreateRoute.EventSource.valueOf(event.toString()),
                    routeAnalyticsHelper.networkRoutingSettings.isEnabled(),
                    null,
                    routeAnalyticsHelper.routingSettings.getRoutingProfile()
                )
            )
            return
        }
        ampli.editRoute(
            routeAnalyticsHelper.getInitialState(),
            "map",
            routeAnalyticsHelper.isPlanningMode(),
            EditRoute.EventSource.valueOf(event.toString()),
            routeAnalyticsHelper.networkRoutingSettings.isEnabled(),
            routeAnalyticsHelper.routingSettings.getRoutingProfile()
        )
    }

    /**
     * Replaces everything in the control container with the overlay layout, which is mirrored when
     * the add-button-left preference is set (default right). The new overlay is stored before
     * updateUpgradeButton runs, because that method reads overlayView.
     */
    override fun inflateOverlay(inflater: LayoutInflater) {
        val container = controlContainer
        if (container == null) {
            LOGGER.error("null controlContainer in inflateOverlay")
            return
        }

        container.removeAllViews()
        val key = settingsKeys.context.getString(R.string.key_add_button_left)
        val leftHand: Boolean = settings.getBoolean(key, false)
        val overlay = inflater.inflate(
            if (leftHand) R.layout.main_map_overlay_left else R.layout.main_map_overlay_right,
            container, false
        ) as ViewGroup

        container.addView(overlay)
        overlayView = overlay
        updateUpgradeButton()
        container.addOnLayoutChangeListener(ControlContainerLayoutListener(this))
    }

    /**
     * Looks up the first and last point of the track and starts editing it once the map fragment
     * is ready.
     */
    fun editTrack(track: Track, event: EventSource) {
        // A track counts as empty only when both its loaded point count and its stored point count
        // are 0. The empty-track toast is shown in that case.
        if (track.loadPointCount() == 0 && track.pointCount == 0) {
            LOGGER.warn("Track is empty, cannot edit")
            ViewUtils.showToast(R.string.toast_track_empty, mapApplication, 0)
            return
        }
        val trackId: Long = track.id
        val resolver: ContentResolver = trackRepository.contentResolver
        // Queries the lowest point _id for this track. firstLocationId stays -1 when the cursor is
        // null, has no row, or lacks the _id column.
        val cursor: Cursor? = resolver.query(
            TrackPointTable.CONTENT_URI,
            arrayOf("_id"),
            "_id=(select min(_id) from trackpoints WHERE trackid=$trackId)",
            null,
            null
        )
        var firstLocationId = -1L
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex("_id")
                if (columnIndex >= 0) {
                    firstLocationId = it.getLong(columnIndex)
                } else {
                    LocationsDao.LOGGER.warn("column index not found, getFirstLocationId")
                }
            }
        }
        val lastLocationId: Long = trackRepository.getLastLocationId(track.id)
        // Editing starts only when both the first and last point ids are at least 0. The edit
        // runnable waits for the map fragment through runWhenFragmentReady.
        if (firstLocationId >= 0L && lastLocationId >= 0L) {
            runWhenFragmentReady(EditTrackRunnable(this, track, firstLocationId, lastLocationId, event))
            return
        }
        LOGGER.warn("Track is missing points, cannot edit")
        ViewUtils.showToast(R.string.toast_track_empty, mapApplication, 0)
    }

    /**
     * Switches to WaypointMarkingBehavior at the given location, with an optional name. The
     * behavior is created and installed only once the fragment has both a view and a map
     * container.
     */
    fun markWaypoint(
        markWaypointLocation: MarkWaypoint.Location,
        event: EventSource,
        location: Location,
        waypointName: String?,
    ) {
        runWhenFragmentReady(Runnable {
            mapFragment.setMapBehavior(
                WaypointMarkingBehavior(mapView, location, waypointName, markWaypointLocation, event)
            )
        })
    }

    /**
     * Builds the marking behavior right away from the activity's map view and the existing
     * waypoint, but installs it only once the fragment is ready.
     */
    fun editWaypoint(
        existingWaypoint: Waypoint,
        markWaypointEvent: MarkWaypoint.Location,
        event: EventSource,
    ) {
        val activity: MainActivity = mapApplication.mainActivity
        val markLocation = WaypointMarkingBehavior(
            activity.mapView, existingWaypoint, markWaypointEvent, event
        )

        runWhenFragmentReady(Runnable { mapFragment.setMapBehavior(markLocation) })
    }

    /**
     * Stops each active provider against the given style and removes it through the iterator. The
     * list ends empty, which lets the next onStyleChanged start every provider again.
     */
    fun stopDataProviders(style: Style?) {
        synchronized(this) {
            LOGGER.info("DataProvider: stop")

            val iter = activeDataProviders.listIterator()
            while (iter.hasNext()) {
                iter.next().stop(style)
                iter.remove()
            }
        }
    }

    /**
     * Removes the stat bar fragment synchronously while the map fragment is still attached. It
     * then drops the view references and unsubscribes the compass view from its provider.
     */
    fun tearDownOverlays() {
        if (statFragment != null && mapApplication.mainActivity != null) {
            val fragment = mapFragment
            if (fragment.isAdded) {
                val statContainerFragment: Fragment? =
                    fragment.childFragmentManager.findFragmentByTag("stat_container_fragment")
                if (statContainerFragment != null) {
                    fragment.childFragmentManager.beginTransaction()
                        .remove(statContainerFragment)
                        .commitNowAllowingStateLoss()
                }
            }
            statFragment = null
        }
        statBarContainer = null
        toolbar = null
        val view = compassView
        view?.compassProvider?.removeListener(view)
    }

    /**
     * A GPS bearing is trusted only in HEADING mode, when the fix carries a bearing and the course
     * preference is on. Above 2.235 m/s it is trusted outright. Slower, it is trusted only while
     * the compass is hidden. Example: 1.5 m/s with the compass shown returns false, so setBearing
     * steers with the compass.
     */
    fun isBearingTrustworthy(location: Location): Boolean {
        if (locateMode != LocateMode.HEADING || !location.hasBearing() || !headingAvailable) {
            return false
        }
        if (location.hasSpeed() && location.speed > 2.235f) {
            return true
        }
        return !(compassProvider.visibleLiveData.value as Boolean)
    }

    /**
     * Undoes the registrations from onShow and updateLocateMode: the location provider's GPS and
     * compass listeners, this behavior's own GPS and compass listeners, the course observer, the
     * route listener, the guidance listener and the missing-image handler. Providers are paused
     * before super.onHide runs.
     */
    override fun onHide() {
        val myLocationProvider = locationDataProvider
        myLocationProvider.gpsProvider.removeListener(myLocationProvider)
        myLocationProvider.compassProvider.removeListener(myLocationProvider)
        if (gpsProvider.listeners.contains(this)) {
            gpsProvider.removeListener(this)
        }
        compassProvider.removeListener(this)
        mapArrowCourseLiveData?.removeObserver(bearingObserver)
        val view = compassView
        view?.compassProvider?.removeListener(view)
        pauseDataProviders()
        routeEditor.listeners.remove(routeChangeListener)
        gpsProvider.removeListener(locationListener)
        styleImageMissingHandler.style = null
        mapView.getMapboxMap().removeOnStyleImageMissingListener(styleImageMissingHandler)

        super.onHide()
    }

    /**
     * Leaves follow mode first, so the camera is free to move. If the behavior is ready, onResume
     * applies the bounds at once; otherwise they wait for the next onResume.
     */
    fun zoomToBounds(bounds: CoordinateBounds?) {
        resetToShowMode()
        pendingBounds = bounds
        if (isReady) {
            onResume()
        }
    }

    /**
     * A missing or wrongly typed locate mode is restored as SHOW. Keys match onSaveState.
     */
    override fun onRestoreState(state: Bundle) {
        waypointName = state.getString("waypoint-name")
        waypointLocation = state.getParcelable<Location>("waypoint-location")
        locateMode = state.getSerializable("locate-mode") as? LocateMode ?: LocateMode.SHOW
        fullscreen = state.getBoolean("fullscreen")
    }

    /**
     * When the behavior is ready, onResume applies the point at once. Otherwise MapModeRunnable is
     * queued on the fragment with the same point and zoom.
     */
    fun zoomToPoint(point: Point?, zoom: Double) {
        resetToShowMode()
        pendingPoint = point
        pendingZoom = zoom

        if (isReady) {
            onResume()
            return
        }
        LOGGER.warn("location not set in zoomToPoint")
        mapFragment.runWhenReady(MapModeRunnable(this, point, zoom))
    }

    /**
     * Sets up everything the visible map needs: the background handler, compass and locate mode,
     * the missing-image handler, provider resume, route listeners and guidance, and a first
     * refresh.
     */
    override fun onShow() {
        val wasVisible: Boolean = isVisible
        // isVisible is read before super.onShow, so providers resume only on a real change from
        // hidden to visible.
        super.onShow()

        analytics.trackScreen("Main Map Behavior")

        // The handler thread is created once and reused across hide and show cycles until
        // onDestroy quits it.
        if (backgroundHandler == null) {
            val thread = HandlerThread("MainMap Background handler")
            thread.start()
            backgroundHandler = Handler(thread.looper)
        }

        if (compassAllowed) {
            val view = compassView
            if (view != null && compassVisible) {
                view.compassProvider.addListener(view)
            }
            updateLocateMode()
        }

        mapView.getMapboxMap().addOnStyleImageMissingListener(styleImageMissingHandler)

        if (!wasVisible) {
            resumeDataProviders()
        }

        val routeListeners = routeEditor.listeners
        if (!routeListeners.contains(routeChangeListener)) {
            routeListeners.add(routeChangeListener)
        }
        // A routing mode above -1 registers the guidance location listener. Modes 0 to 2 also take
        // the routing destination as the guidance target and draw the line.
        val mode: Int = routeEditor.mode
        if (mode > -1) {
            if (mode == 0 || mode == 1 || mode == 2) {
                guidanceTarget = routeEditor.destination
                updateRouteLine()
            }
            gpsProvider.addListener(locationListener)
        }

        updateUpgradeButton()
        // Requests a refresh so providers draw for the current viewport. It may be deferred by the
        // throttle.
        throttledRefresh()
        scaleContainer?.invalidate()
    }

    /**
     * Keys must match those read in onRestoreState.
     */
    override fun onSaveState(bundle: Bundle) {
        bundle.putParcelable("waypoint-location", waypointLocation)
        bundle.putString("waypoint-name", waypointName)
        bundle.putSerializable("locate-mode", locateMode)
        bundle.putBoolean("fullscreen", fullscreen)
    }

    /**
     * Pauses and stops providers and drops the polyline controller along with its line.
     * activeDataProviders ends empty, so onStyleChanged restarts the providers and
     * onMapStyleLoaded creates a new controller.
     */
    override fun onStyleLoaded(style: Style?) {
        pauseDataProviders()
        stopDataProviders(style)
        val manager = polylineManager
        if (manager != null) {
            annotationManager.removeController(manager)
            routeLineAnnotation = null
            polylineManager = null
        }
    }

    /**
     * Binds each overlay control to its view, listener and preference state. The compass and stat
     * picker views are set up before the activity check; everything after it needs a live
     * MainActivity. The method ends by installing the stat bar fragment and observing the FPS
     * preference.
     */
    override fun setupControls() {
        super.setupControls()
        val overlay: ViewGroup = overlayView ?: return

        compassView = overlay.findViewById(R.id.compass_view)
        updateCompassVisibility()

        statPickerLayout = overlay.findViewById(R.id.stat_picker_parent)
        pickerContainer = overlay.findViewById(R.id.picker_container)
        statSelectionIndicator = overlay.findViewById(R.id.stat_selection_indicator)

        // A finishing or destroyed activity stops setup here, leaving the buttons unbound.
        val activity: MainActivity = mapApplication.mainActivity
        if (activity.isFinishing || activity.isDestroyed) {
            LOGGER.warn("MainActivity is not ready in MainMapBehavior")
            return
        }

        // On tablets the activity keeps only a weak reference to the sidebar button, so the
        // overlay can be released when it is torn down. On phones the button is hidden.
        val sidebarButton: FloatingActionButton = overlay.findViewById(R.id.tablet_sidebar_btn)
        if (activity.isTabletLayout()) {
            activity.sidebarButtonRef = WeakReference(sidebarButton)
            activity.updateSidebarButton()
        } else {
            sidebarButton.visibility = View.GONE
        }

        val scale: View = overlay.findViewById(R.id.scale_container)
        scaleContainer = scale
        val scaleKey = settingsKeys.context.getString(R.string.key_scale_visible)
        // The scale preference defaults to visible.
        scale.visibility = if (settings.getBoolean(scaleKey, true)) View.VISIBLE else View.GONE

        zoomLabel = overlay.findViewById(R.id.zoom_label)
        updateZoomLabel()
        updateStatsVisibility()
        updateZoomButtons()

        infoButton = overlay.findViewById(R.id.info_button)
        infoButton!!.setOnClickListener { mapFragment.showMapInfo() }

        mapLayersButton = overlay.findViewById(R.id.map_layers_button)
        mapLayersButton!!.setOnClickListener { activity.showMapLayers() }
        mapLayersButton!!.setOnLongClickListener(MapLayersLongClickListener(this, activity))

        homeSearchButton = overlay.findViewById(R.id.home_search_button)
        val searchButton = homeSearchButton
        if (searchButton != null) {
            if (activity.isTabletLayout()) {
                searchButton.visibility = View.GONE
            } else {
                searchButton.visibility = View.VISIBLE
                searchButton.setOnClickListener { activity.openSearch() }
            }
        }

        addButton = overlay.findViewById(R.id.add_button)
        addButton!!.setOnClickListener { toggleAddButtonMenu(null) }
        addButtonMenu = overlay.findViewById(R.id.add_button_menu)
        val addWaypoint: View = overlay.findViewById(R.id.add_waypoint)
        addWaypoint.setOnClickListener {
            toggleAddButtonMenu(null)
            activity.onAddWaypointSelected()
        }
        val addRoute: View = overlay.findViewById(R.id.add_route)
        addRoute.setOnClickListener {
            toggleAddButtonMenu(null)
            activity.onAddRouteSelected()
        }
        val addArea: View = overlay.findViewById(R.id.add_area)
        addArea.setOnClickListener {
            toggleAddButtonMenu(null)
            activity.onAddAreaSelected()
        }
        val addPhoto: View = overlay.findViewById(R.id.add_photo)
        addPhoto.setOnClickListener {
            toggleAddButtonMenu(null)
            activity.onTakePhotoSelected()
        }

        // The measure entry and its divider are shown or hidden together. When disabled, the click
        // listener is also cleared.
        val measure: View = overlay.findViewById(R.id.measure_tool)
        val measureDivider: View = overlay.findViewById(R.id.measure_tool_line)
        if (measureToolEnabler.isEnabled()) {
            measureDivider.visibility = View.VISIBLE
            measure.visibility = View.VISIBLE
            measure.setOnClickListener {
                toggleAddButtonMenu(null)
                activity.onMeasureDistanceSelected()
            }
        } else {
            measureDivider.visibility = View.GONE
            measure.visibility = View.GONE
            measure.setOnClickListener(null)
        }
        TooltipCompat.setTooltipText(addWaypoint, getString(R.string.add_waypoint))
        TooltipCompat.setTooltipText(addRoute, getString(R.string.add_route))
        TooltipCompat.setTooltipText(addArea, getString(R.string.add_area))
        TooltipCompat.setTooltipText(addPhoto, getString(R.string.take_photo_button))
        TooltipCompat.setTooltipText(measure, getString(R.string.measure_distance))

        val locate: FloatingActionButton? = overlay.findViewById(R.id.locate_button)
        locateButton = locate
        locate?.setImageResource(locateMode.iconRes)
        // Each tap cycles SHOW, LOCK, HEADING and back to SHOW, then applies the new mode.
        locateButton!!.setOnClickListener {
            locateMode = when (locateMode) {
                LocateMode.SHOW -> LocateMode.LOCK
                LocateMode.LOCK -> LocateMode.HEADING
                else -> LocateMode.SHOW
            }
            updateLocateMode()
        }

        fullscreenButton = overlay.findViewById(R.id.fullscreen_button)
        // Toggles fullscreen and reapplies every button's visibility. The preference, defaulting
        // to visible, decides whether the toggle itself is shown.
        fullscreenButton!!.setOnClickListener {
            fullscreen = !fullscreen
            applyFullscreenState()
        }
        fullscreenButton!!.setOnLongClickListener(FullscreenLongClickListener(this))
        val fullscreenKey = settingsKeys.context.getString(R.string.key_fullscreen_button_visible)
        fullscreenButton!!.visibility = if (settings.getBoolean(fullscreenKey, true)) View.VISIBLE else View.GONE

        statBarContainer = overlay.findViewById(R.id.stat_bar)

        val toolbarBinding = activity.mainBinding.mapToolbar
        var bindingToolbar: CustomToolbar? = null
        if (toolbarBinding != null) {
            bindingToolbar = toolbarBinding.toolbar
        }
        toolbar = bindingToolbar ?: activity.customToolbar
        fpsLabel = overlay.findViewById(R.id.fps_label)

        activity.addCompassContainer(overlay.findViewById(R.id.mapbox_compass_container))

        // Must run after every button lookup above, because it dereferences them with !!.
        applyFullscreenState()

        val fragment = mapFragment
        if (!fragment.isAdded) {
            LOGGER.error("Failed to replace bottom bar statistics, MapFragment is not attached")
            return
        }
        val statBarFragment = MapStatBarFragment()
        statFragment = statBarFragment

        // commitNowAllowingStateLoss performs the replace immediately and does not throw if the
        // fragment manager has already saved state. tearDownOverlays removes the fragment using
        // the same tag.
        fragment.childFragmentManager.beginTransaction()
            .replace(R.id.stat_bar, statBarFragment, "stat_container_fragment")
            .commitNowAllowingStateLoss()
        val fpsKey = settingsKeys.context.getString(R.string.key_debug_mapbox_fps_display)
        // Observed with this behavior as the lifecycle owner. The FPS debug preference defaults to
        // off.
        settings.observeBoolean(fpsKey, false).observe(this, Observer<Boolean> { fpsDisplayEnabled ->
            fpsLabel?.visibility = if (fpsDisplayEnabled) View.VISIBLE else View.GONE
        })
    }

    /**
     * Starts providers only when none are active, so further style callbacks with providers
     * already running do nothing. Providers are started and added under the lock, then resumed,
     * and the missing-image handler is given the style.
     */
    override fun onStyleChanged(style: Style) {
        if (activeDataProviders.isEmpty()) {
            synchronized(this) {
                LOGGER.info("DataProvider: start")
                for (dataProvider in dataProviders) {
                    dataProvider.start(style)
                    activeDataProviders.add(dataProvider)
                }
            }
            resumeDataProviders()
            styleImageMissingHandler.style = style
        }
    }

    /**
     * Converts the base class's UseMainMapBehavior exception into IllegalStateException, since
     * this class is the main behavior.
     */
    override fun attachTouchListener() {
        try {
            super.attachTouchListener()
        } catch (e: MapBehavior.UseMainMapBehavior) {
            throw IllegalStateException("MainMapBehavior must not throw UseMainMapBehavior.")
        }
        // Clears any earlier registrations first, so calling attach again does not register the
        // same listeners twice.
        removeListeners()
        mapView.gestures.setGesturesManager(mapGesturesManager, true, true)
        mapView.gestures.addOnMapClickListener(this)
        mapView.gestures.addOnMapLongClickListener(this)
        mapView.gestures.getGesturesManager().moveGestureDetector.moveThreshold = 15.3f
        mapView.getMapboxMap().addOnCameraChangeListener(this)
        mapView.compass.addCompassClickListener(this)
        mapInteractionHandler.add(styleFeatureHandler)
        mapInteractionHandler.add(styleLayerHandler)
        settings.preferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Rotation and pitch gestures are turned on. The move threshold is 5 when the map is tilted
     * and 10 otherwise.
     */
    override fun onBehaviorActivated() {
        mapView.gestures.rotateEnabled = true
        mapView.gestures.pitchEnabled = true
        mapView.gestures.getGesturesManager().moveGestureDetector.moveThreshold = if (isTilted) 5f else 10f
    }

    /**
     * Applies sources with the pending invalidate flag, then clears it so later readiness events
     * do not invalidate again.
     */
    override fun onBehaviorReady() {
        updateMapSources(mapSourceChanged)
        mapSourceChanged = false
    }

    /**
     * Applies at most one pending camera target per call. Bounds take priority and return early,
     * so a point that is also pending waits for the next onResume.
     */
    override fun onResume() {
        val bounds = pendingBounds
        if (bounds != null) {
            pendingBounds = null
            // The bounds animation is posted to the view's message queue instead of running
            // inline. The fit uses zero padding over 10 ms.
            mapView.post {
                animateCamera(
                    mapView.getMapboxMap().cameraForCoordinateBounds(bounds, EdgeInsets(0.0, 0.0, 0.0, 0.0), null, null),
                    10L,
                    false,
                    null
                )
            }
            return
        }
        // Moves to the point with bearing and pitch reset to 0 at the pending zoom, then clears
        // the point so it is applied only once.
        val point = pendingPoint
        if (point != null) {
            animateCamera(
                cameraBuilder().bearing(0.0).center(point).pitch(0.0).zoom(pendingZoom).build(),
                10L,
                false,
                null
            )
            pendingPoint = null
        }
    }

    /**
     * Places the polyline annotation layer relative to the first provider's layer. An empty or
     * missing layer id counts as none. The controller is created only once per style, because
     * onStyleLoaded drops it.
     */
    override fun onMapStyleLoaded(style: Style) {
        val interactionLayer: String? = if (dataProviders.isNotEmpty()) {
            dataProviders[0].getLayerId()
        } else {
            null
        }
        // Fed into the polyline controller's AnnotationConfig below.
        val styleId = MapStyleUtils.getStyleId(style, if (TextUtils.isEmpty(interactionLayer)) null else interactionLayer)
        if (polylineManager == null) {
            polylineManager = annotationManager.createPolylineController(AnnotationConfig(styleId, null, null, null))
        }
        if (annotationsPending) {
            updateRouteLine()
            annotationsPending = false
        }

        mapInteractionHandler.update()
        val layerIds = mapInteractionHandler.getInteractionLayerIds()
        interactionLayerIds = layerIds
        // Sorts the interaction layer ids with StyleLayerComparator against this style.
        // DISAMBIGUATE taps are ignored until this list is set and not empty.
        layerIds?.sortWith(StyleLayerComparator(style))
    }

    override fun isGestureEnabled(): Boolean = false

    /**
     * Centers on every fix while registered, which happens in LOCK and HEADING. The pitch is kept
     * when one is set. Example in HEADING: map bearing 90 with a fix bearing of 92 leaves the
     * rotation alone and increments the counter, while a fix bearing of 95 rotates the map to 95
     * and resets the counter.
     */
    override fun onLocationChanged(location: Location) {
        val cameraBuilder = cameraBuilder()
        cameraBuilder.center(GeometryUtils.toPoint(location))
        if (locateMode == LocateMode.HEADING && isBearingTrustworthy(location)) {
            val currentCourse: Double? = getMapBearing()
            val locationHeading: Double = location.bearing.toDouble()
            // Only rotate when the heading changed noticeably or after several unchanged updates.
            if (bearingStableFrames <= 5 && (currentCourse == null || !(abs(currentCourse - locationHeading) > 3.0))) {
                bearingStableFrames++
            } else {
                cameraBuilder.bearing(locationHeading)
                bearingStableFrames = 0
            }
        }

        pitch?.let {
            cameraBuilder.pitch(it)
        }

        moveCamera(cameraBuilder.build(), true)
    }

    /**
     * Creates every provider in the list, not only active ones. Starting happens later in
     * onStyleChanged once a style exists.
     */
    override fun onCreate() {
        super.onCreate()
        synchronized(this) {
            LOGGER.info("DataProvider: create")
            for (dataProvider in dataProviders) {
                dataProvider.create()
            }
        }
    }

    /**
     * Tears down in order: the handler thread, listeners, providers, the annotation controller,
     * the overlays and the containers. An exception anywhere is logged, and super.onDestroy still
     * runs.
     */
    override fun onDestroy() {
        // Quitting first stops deferred refreshes and heading updates. quitSafely drops delayed
        // messages but lets those already due finish.
        backgroundHandler?.looper?.quitSafely()
        backgroundHandler = null
        try {
            removeListeners()
            stopDataProviders(mapView.getMapboxMap().getStyle())
            synchronized(this) {
                LOGGER.info("DataProvider: destroy")
                // Providers are destroyed only when the behavior is ready. They have already been
                // stopped and removed from the active list just above.
                if (isReady) {
                    for (dataProvider in dataProviders) {
                        dataProvider.destroy()
                    }
                }
            }
            mapInteractionHandler.clear()
            val manager = polylineManager
            if (manager != null) {
                annotationManager.removeController(manager)
                routeLineAnnotation = null
                polylineManager = null
            }
            tearDownOverlays()
            val container = controlContainer
            if (container != null) {
                container.removeAllViews()
                controlContainer = null
            }
            val overlay = overlayView
            if (overlay != null) {
                overlay.removeAllViews()
                overlayView = null
            }
            mapApplication.mainActivity.onDestroyed()
        } catch (e: Exception) {
            LOGGER.error("error cleaning up", e)
            ExceptionLogger.logThrowable(e)
        }
        super.onDestroy()
    }

    /**
     * Every camera change updates the zoom label and requests a throttled refresh, both on the
     * main thread.
     */
    override fun onCameraChanged(eventData: CameraChangedEventData) {
        mapApplication.runOnMainThread(Runnable {
            zoomLabel?.text = String.format(Locale.getDefault(), "%.1f", mapView.getMapboxMap().cameraState.zoom)
            throttledRefresh()
        })
    }

    /**
     * Tapping the compass leaves HEADING mode. In any mode it clears userMovedMap.
     */
    override fun onCompassClick() {
        if (locateMode == LocateMode.HEADING) {
            resetToShowMode()
        }
        userMovedMap = false
    }

    /**
     * Reads the tap-action preference. bubble and force_disambiguation, in any case, select
     * DISAMBIGUATE; any other value must match a TapMode name exactly. A missing or unknown value
     * falls back to DISAMBIGUATE.
     */
    override fun onMapClick(point: Point): Boolean {
        val value: String? = settings.getString(settings.keys.tapActionKey, null)
        var currentAction: TapMode = TapMode.DISAMBIGUATE
        if (value != null) {
            // valueOf is given the stored text as written, not lowercased. A name with different
            // case throws, becomes null here, and the default action is kept.
            val action: TapMode? = when (value.lowercase(Locale.getDefault())) {
                "bubble", "force_disambiguation" -> TapMode.DISAMBIGUATE
                else -> {
                    try {
                        TapMode.valueOf(value)
                    } catch (e: RuntimeException) {
                        null
                    }
                }
            }
            if (action != null) {
                currentAction = action
            }
        }
        return handleTap(point, currentAction, OpenDisambiguationDrawer.EventSource.MAP_TAP)
    }

    /**
     * Uses the same mapping as onMapClick but reads the long-press preference. A missing or
     * unknown value falls back to CREATE_ROUTE.
     */
    override fun onMapLongClick(point: Point): Boolean {
        val value: String? = settings.getString(settings.keys.longPressActionKey, null)
        var currentAction: TapMode? = null
        if (value != null) {
            currentAction = when (value.lowercase(Locale.ROOT)) {
                "bubble", "force_disambiguation" -> TapMode.DISAMBIGUATE
                else -> {
                    try {
                        TapMode.valueOf(value)
                    } catch (e: RuntimeException) {
                        null
                    }
                }
            }
        }
        // Covers both a missing preference and a value that is not a known mode name.
        if (currentAction == null) {
            currentAction = TapMode.CREATE_ROUTE
        }
        return handleTap(point, currentAction, OpenDisambiguationDrawer.EventSource.MAP_LONG_TAP)
    }

    /**
     * Reacts to preference changes by updating only the affected control or style. A null key is
     * ignored. Each branch compares against a key read from resources, so the first matching
     * branch wins.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == null) {
            return
        }
        val context = settingsKeys.context
        if (key == context.getString(R.string.key_map_stats_expanded)) {
            updateStatsVisibility()
        } else if (key == context.getString(R.string.key_compass_visible)) {
            updateCompassVisibility()
        } else if (key == context.getString(R.string.key_fullscreen_button_visible)) {
            fullscreenButton!!.visibility =
                if (settings.getBoolean(context.getString(R.string.key_fullscreen_button_visible), true)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else if (key == context.getString(R.string.key_terrain_button_visible)) {
            updateFabVisibility()
        } else if (key == context.getString(R.string.key_scale_visible)) {
            scaleContainer!!.visibility =
                if (settings.getBoolean(context.getString(R.string.key_scale_visible), true)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else if (key == context.getString(R.string.key_zoom_visible)) {
            updateZoomLabel()
        } else if (key == context.getString(R.string.key_zoom_buttons)) {
            updateZoomButtons()
        } else if (key == context.getString(R.string.key_location_marker_color)) {
            locationDataProvider.setMarkerColor(
                preferences.getInt(key, ViewUtils.getColor2(R.color.default_locator_color))
            )
        } else if (key.startsWith("map.track")) {
            // Any key starting with map.track reloads track styles and requests a redraw through
            // the throttle.
            trackStyleProvider.reloadStyles()
            throttledRefresh()
        } else if (key == settingsKeys.getDarkModeKey()) {
            // A dark mode change reapplies sources without invalidation; a font size change
            // reapplies them with invalidation.
            updateMapSources(false)
        } else if (key == context.getString(R.string.key_font_size)) {
            updateMapSources(true)
        } else if (key == context.getString(R.string.key_add_button_left)) {
            // Switching the add-button side reruns setupControls on the current overlay.
            setupControls()
        }
    }

    /**
     * After the base class swaps the map view, injection runs again from the application's current
     * main activity.
     */
    override fun setMapView(mapView: MapView) {
        super.setMapView(mapView)
        bindActivity(mapApplication.mainActivity)
    }

    /**
     * Terrain follows the fullscreen state.
     */
    override val isTerrainEnabled: Boolean
        get() = fullscreen

    /**
     * Fullscreen hides every floating control except the fullscreen button itself and switches its
     * icon to the contract state. Leaving fullscreen restores them. All of these buttons are
     * dereferenced with !!, so setupControls must have found them.
     */
    fun applyFullscreenState() {
        if (fullscreen) {
            fullscreenButton!!.setImageResource(R.drawable.topbar_contract)
            terrainButton?.visibility = View.GONE
            locateButton!!.visibility = View.GONE
            mapLayersButton!!.visibility = View.GONE
            infoButton!!.visibility = View.GONE
            homeSearchButton!!.visibility = View.GONE
            // An open add menu is first closed with animation, and the add button is hidden once
            // that animation ends, so it does not vanish while the menu is still moving.
            if (addButtonMenu!!.visibility == View.VISIBLE) {
                toggleAddButtonMenu(Runnable { addButton!!.visibility = View.GONE })
            } else {
                addButton!!.visibility = View.GONE
            }
            mapFragment.setFullScreen(true)
            return
        }
        // The terrain button visibility is left to updateFabVisibility.
        fullscreenButton!!.setImageResource(R.drawable.topbar_expand)
        updateFabVisibility()
        locateButton!!.visibility = View.VISIBLE
        mapLayersButton!!.visibility = View.VISIBLE
        infoButton!!.visibility = View.VISIBLE
        addButton!!.visibility = View.VISIBLE
        // The search button returns only on phone layouts, matching setupControls, which hides it
        // on tablets.
        if (!mapApplication.mainActivity.isTabletLayout()) {
            homeSearchButton!!.visibility = View.VISIBLE
        }
        mapFragment.setFullScreen(false)
    }

    /**
     * Applies locateMode to the compass and GPS listeners, the gesture settings, the camera focal
     * point and the locate button icon. It also clears userMovedMap and lastLocationTime, so
     * following restarts from a clean state.
     */
    fun updateLocateMode() {
        val mode = locateMode
        if (mode == LocateMode.LOCK || mode == LocateMode.SHOW) {
            compassProvider.removeListener(this)
            mapArrowCourseLiveData?.removeObserver(bearingObserver)
            val runnable = headingRunnable
            if (runnable != null) {
                backgroundHandler?.removeCallbacks(runnable)
            }
            locationDataProvider.setRotationMode(1)
        } else if (mode == LocateMode.HEADING) {
            // HEADING watches the course preference (default true) through bearingObserver and
            // subscribes to compass bearings, applying the last known bearing immediately.
            val liveData = settings.observeBoolean(settingsKeys.context.getString(R.string.key_map_arrow_course), true)
            mapArrowCourseLiveData = liveData
            liveData.observeForever(bearingObserver)
            compassProvider.addListener(this)
            val bearing: Double? = compassProvider.lastBearing
            if (bearing != null) {
                setBearing(bearing)
            }
            val previous = headingRunnable
            if (previous != null) {
                backgroundHandler?.removeCallbacks(previous)
            }
            // Any earlier heading update is cancelled first. The new one re-applies the latest
            // compass bearing on the main thread after 300 ms; without a background handler it is
            // not posted.
            val runnable = Runnable {
                mapApplication.runOnMainThread(Runnable {
                    compassProvider.lastBearing?.let { setBearing(it) }
                })
            }
            headingRunnable = runnable
            backgroundHandler?.postDelayed(runnable, 300L)
        }
        locationDataProvider.update()

        val focusMode = locateMode
        // Header height is the toolbar plus the stat bar, and the focal point is placed within the
        // map area below it. Example: a 1200 px map with a 200 px header leaves 1000 px, so LOCK
        // focuses at 700 and HEADING at about 866.7.
        val headerHeight = MapBehavior.measureViewHeight(toolbar) + MapBehavior.measureViewHeight(statBarContainer)
        val visibleMapHeight = mapView.height - headerHeight
        val plugin = mapView.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")
        if (plugin != null) {
            when (focusMode) {
                LocateMode.LOCK -> {
                    isHeadingLayout = false
                    plugin.rotateEnabled = true
                    plugin.scrollEnabled = false
                    plugin.focalPoint = ScreenCoordinate(
                        (mapView.width / 2.0f).toDouble(),
                        (visibleMapHeight / 2.0f + headerHeight).toDouble()
                    )
                }

                LocateMode.HEADING -> {
                    isHeadingLayout = true
                    plugin.rotateEnabled = false
                    plugin.scrollEnabled = false
                    plugin.focalPoint = ScreenCoordinate(
                        (mapView.width / 2.0f).toDouble(),
                        (visibleMapHeight * 2.0f / 3.0f + headerHeight).toDouble()
                    )
                }

                else -> {
                    isHeadingLayout = false
                    plugin.rotateEnabled = true
                    plugin.scrollEnabled = true
                    plugin.focalPoint = null
                }
            }
        }

        userMovedMap = false
        lastLocationTime = 0L

        val followMode = locateMode
        // SHOW stops GPS updates to this behavior. LOCK and HEADING register for them.
        if (followMode != LocateMode.LOCK && followMode != LocateMode.HEADING) {
            if (gpsProvider.listeners.contains(this)) {
                gpsProvider.removeListener(this)
            }
        } else {
            // The acquiring-location toast appears only while GPS is not available, and only once.
            if (gpsProvider.status != CustomGpsProvider.STATUS_AVAILABLE && !locationToastShown) {
                locationToastShown = true
                ViewUtils.showToast(R.string.acquiring_location, mapApplication, 0)
            }
            // On registration, the last known fix is applied at once, so the camera moves without
            // waiting for the next GPS update.
            if (!gpsProvider.listeners.contains(this)) {
                gpsProvider.addListener(this)
                val location: Location? = gpsProvider.lastLocation
                if (location != null) {
                    onLocationChanged(location)
                }
            }
        }

        val button = locateButton ?: return
        button.setImageResource(locateMode.iconRes)
    }

    /**
     * Compass bearings only matter in HEADING mode. They move the camera only when the GPS bearing
     * is not trusted, there is no fix, or the last fix is at least 10 s old; otherwise
     * onLocationChanged controls the rotation.
     */
    override fun setBearing(bearing: Double) {
        if (locateMode != LocateMode.HEADING) {
            return
        }

        val location: Location? = gpsProvider.lastLocation
        // Example: a trustworthy fix taken 4 s ago skips the compass update, while the same fix at
        // 12 s old lets the compass rotate the map.
        if (location == null || !isBearingTrustworthy(location) ||
            System.currentTimeMillis() - location.time >= 10000L
        ) {
            val cameraBuilder = cameraBuilder().bearing(bearing)
            if (location != null) {
                cameraBuilder.center(GeometryUtils.toPoint(location))
            }
            pitch?.let {
                cameraBuilder.pitch(it)
            }
            moveCamera(cameraBuilder.build(), true)
        }
    }

    /**
     * Drops to SHOW and applies it through updateLocateMode.
     */
    fun resetToShowMode() {
        locateMode = LocateMode.SHOW
        updateLocateMode()

        // Checked after updateLocateMode has run. When isHeadingLayout is still set, an idle
        // listener finishes the change once the camera settles.
        if (isHeadingLayout) {
            mapView.getMapboxMap().addOnMapIdleListener(MainMapBehaviorIdleListener(this))
        }
    }

    /**
     * Undoes every registration made in attachTouchListener. onDestroy also calls this.
     */
    fun removeListeners() {
        settings.preferences.unregisterOnSharedPreferenceChangeListener(this)
        mapView.compass.removeCompassClickListener(this)
        mapView.gestures.removeOnMapClickListener(this)
        mapView.gestures.removeOnMapLongClickListener(this)
        mapView.getMapboxMap().removeOnCameraChangeListener(this)
        mapInteractionHandler.remove(styleLayerHandler)
        mapInteractionHandler.remove(styleFeatureHandler)
    }

    /**
     * Deletes the guidance line but keeps the controller, so updateRouteLine can create a new line
     * later. It does nothing when either the controller or the line is missing.
     */
    fun removeRouteLine() {
        val manager = polylineManager ?: return
        val annotation = routeLineAnnotation ?: return
        manager.delete(annotation)
        routeLineAnnotation = null
    }

    /**
     * Runs immediately when the fragment has both a map container and a view.
     */
    fun runWhenFragmentReady(runnable: Runnable) {
        val fragment = mapFragment
        if (fragment.mapContainer != null && fragment.view != null) {
            runnable.run()
            return
        }
        // Otherwise stores a retry as the fragment's pendingRunnable, replacing any runnable
        // stored earlier, so only the latest request waits.
        fragment.pendingRunnable = Runnable { runWhenFragmentReady(runnable) }
    }

    /**
     * Gathers the detailed layer ids of each RoutesProvider in dataProviders, in list order. The
     * result is empty when none is present.
     */
    fun collectTrackOverlays(): List<String> {
        val layerIds = ArrayList<String>()
        for (provider in dataProviders) {
            if (provider is RoutesProvider) {
                layerIds.addAll(provider.getDetailedLayerIds())
            }
        }
        return layerIds
    }

    /**
     * Returns true when the tap was consumed. DISAMBIGUATE depends on interactionLayerIds.
     * MEASURE_DIST consumes the tap even when the measure tool is disabled. Modes not handled here
     * return false.
     */
    fun handleTap(
        point: Point,
        currentTapAction: TapMode,
        source: OpenDisambiguationDrawer.EventSource,
    ): Boolean {
        when (currentTapAction) {
            TapMode.DISAMBIGUATE -> {
                val layerIds = interactionLayerIds
                if (layerIds != null && layerIds.isNotEmpty()) {
                    mapInteractionHandler.onMapClick(point, source)
                    return true
                }
                LOGGER.warn("Interaction layer ids not set, ignoring map click.")
                return false
            }

            TapMode.CREATE_ROUTE -> {
                // CREATE_ROUTE opens route planning at the tapped point and records MAP_LONG_TAP
                // as its event source, as does MARK_WAYPOINT below.
                val event = EventSource.MAP_LONG_TAP
                runWhenFragmentReady(Runnable {
                    createOrEditRoute(routePlanningBehaviorFactory.create(mapView, point), event, true)
                })
                return true
            }

            TapMode.MARK_WAYPOINT -> {
                markWaypoint(
                    MarkWaypoint.Location.MAP_LONG_TAP,
                    EventSource.MAP_LONG_TAP,
                    GeometryUtils.toLocation(point),
                    null
                )
                return true
            }

            // The measure behavior starts at the tapped point and waits for the fragment like the
            // other behavior switches.
            TapMode.MEASURE_DIST -> {
                if (measureToolEnabler.isEnabled()) {
                    runWhenFragmentReady(Runnable {
                        mapFragment.setMapBehavior(measureBehaviorFactory.create(mapView, point))
                    })
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Points the track provider at this track and redraws it. Each of the track's waypoints is
     * then added to the waypoint provider's ignored ids.
     */
    fun loadTrackWaypoints(track: Track) {
        val trackOverlay = trackDataProvider
        trackOverlay.trackId = track.id
        trackOverlay.invalidateRegion()

        // The waypoint provider is invalidated once per waypoint. A track without waypoints leaves
        // that provider untouched.
        for (waypoint in track.getWaypoints(false)) {
            waypointProvider.ignoredIds.add(waypoint.id)
            waypointProvider.invalidateRegion()
        }
    }

    companion object {
        @JvmField
        val LOGGER: Logger = LoggerFactory.getLogger(MainMapBehavior::class.java)
    }
}
