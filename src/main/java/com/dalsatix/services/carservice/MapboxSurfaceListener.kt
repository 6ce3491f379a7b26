/*
 * Draws an interactive Mapbox map on a car app surface and keeps its camera, style and geometry
 * overlays in step with GPS fixes, touch gestures, night mode and settings changes. When the host
 * supplies a surface, a MapSurface is built with a restored or default camera, the geometry data
 * providers are created, and a style is requested. When that first style loads, the pending camera
 * is applied, the providers are started and resumed, and the class subscribes to preference and
 * location updates. Every camera move goes through one builder for pitch, zoom, padding and
 * bearing and one animation helper. Later restyles stop the providers and restart them when the
 * new style loads, and destroying the surface tears everything down and saves the camera for the
 * next surface.
 */
package com.dalsatix.services.carservice

import android.content.SharedPreferences
import android.graphics.Rect
import android.location.Location
import android.view.animation.LinearInterpolator

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.SurfaceCallback
import androidx.car.app.SurfaceContainer
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapControllable
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapSurface
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.animation.CameraAnimationsUtils
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.toCameraOptions
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.gps.LocationListener
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.mapbox.OnMapStyleLoaded
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider
import com.dalsatix.mapbox.dataproviders.GeometryDataProvider
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider
import com.dalsatix.mapbox.dataproviders.RouteDataProvider
import com.dalsatix.mapbox.dataproviders.TrackDataProvider
import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.mapbox.mapstyles.MapStyle
import com.dalsatix.mapbox.mapstyles.TerrainMapStyle
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.mapviews.MainMap
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.MapBehavior
import com.dalsatix.mapviews.behaviors.StyleImageMissingListener
import com.dalsatix.services.di.CarAppServiceScope
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.union

import java.util.function.Consumer

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

import org.slf4j.Logger

/**
 * Acts as the app's main map while a surface exists: it registers itself with app in
 * onSurfaceAvailable and unregisters in onSurfaceDestroyed. Surface, gesture, location and
 * preference callbacks all change its state, and only the three creation and stop flags are
 * volatile.
 */
@CarAppServiceScope
class MapboxSurfaceListener @Inject constructor() :
    SurfaceCallback,
    LocationListener,
    OnCameraChangeListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    MainMap,
    LifecycleObserver {
    companion object {
        val LOG: Logger = LogUtil.getLogger(MapboxSurfaceListener::class.java)
    }

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var carContext: CarContext

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var locationPermissionManager: LocationPermissionManager

    @Inject
    lateinit var styleManager: MapStyleManager

    @Inject
    lateinit var mapStyleUtils: MapStyleUtils

    @Inject
    lateinit var activeTrackDataProvider: ActiveTrackDataProvider

    @Inject
    lateinit var waypointDataProvider: WaypointDataProvider

    @Inject
    lateinit var locationDataProvider: MyLocationDataProvider

    @Inject
    lateinit var turnByTurnRouteDataProvider: TurnByTurnRouteDataProvider

    @Inject
    lateinit var trackDataProvider: TrackDataProvider

    @Inject
    lateinit var routeDataProvider: RouteDataProvider

    @Inject
    lateinit var mapSourceController: MapSourceController

    @Inject
    lateinit var gpsProvider: CustomGpsProvider

    @Inject
    lateinit var subscriptionController: SubscriptionController

    /**
     * Null until a usable surface arrives. Every map call goes through it or through mapboxMap and
     * is skipped while it is null.
     */
    private var mapSurface: MapSurface? = null

    /**
     * Pixel size of the current surface, stored in onSurfaceAvailable. It is used to turn the
     * visible-area rectangle into insets and to size the top padding in heading mode.
     */
    private var surfaceHeight: Int = 0
    private var surfaceWidth: Int = 0
    /**
     * Camera padding for the part of the surface covered by host UI, in the order top, left,
     * bottom, right. It stays zero until onVisibleAreaChanged reports a valid area.
     */
    private var visibleInsets: EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0)

    /**
     * While false, the next camera move uses flyTo. runCameraAnimation then sets it to true so
     * later moves ease linearly, and startLocating resets it to false.
     */
    private var cameraAnimated = false
    /**
     * Pitch seen at the previous camera change. onCameraChanged compares against it to detect a
     * crossing between flat and pitched.
     */
    private var lastPitch: Double = 0.0
    /**
     * Wall-clock millis of the last camera animation. Zero means no animation since startLocating,
     * which makes animateCamera use 300 ms.
     */
    private var lastAnimationTime = 0L
    /**
     * Changed only by locate(). Its pitchValue also decides whether terrain is requested each time
     * a style is applied.
     */
    var locateMode = LocateMode.LOCK
        private set
    /**
     * Fixed at true, so start() always calls startLocating.
     */
    private val autoLocate: Boolean = true
    /**
     * Becomes true after any pan, fling or pinch. While it is true, setLocation ignores fixes;
     * locate() clears it to re-center.
     */
    private val hasScrolledMutable = MutableLiveData(false)
    val hasScrolled: LiveData<Boolean> = hasScrolledMutable
    /**
     * Preset zoom that zoom() cycles through when called without an amount. A non-null
     * zoomOverride takes precedence over it in zoom.
     */
    var zoomLevel = ZoomLevel.MID
        private set

    /**
     * Set only after the MapSurface has been constructed. onSurfaceDestroyed uses it to decide
     * whether to save the camera and tear the surface down.
     */
    @Volatile var mapSurfaceCreationComplete = false

    /**
     * Set after every provider has been created. onSurfaceDestroyed stops and destroys providers
     * only when it is true.
     */
    @Volatile var dataProviderCreationComplete = false

    /**
     * Re-entry guard: a nested call to stopDataProviders returns at once instead of walking the
     * list that is being emptied.
     */
    @Volatile var stoppingProviders = false

    /**
     * All providers for this surface, in the order listed in onSurfaceAvailable. The list is
     * cleared and refilled for each new surface.
     */
    private val geometryProviders = arrayListOf<GeometryDataProvider>()
    /**
     * Providers started against the current style. stopDataProviders empties it, and an empty list
     * tells the style callback to start them again.
     */
    private val activeDataProviders = arrayListOf<GeometryDataProvider>()
    /**
     * Copies locateMode == HEADING at each startLocating. When true, buildCameraOptionsBuilder
     * adds extra top padding.
     */
    private var headingMode = false

    // number of location updates since the bearing was last applied to the camera
    private var stableBearingCount: Int = 0
    /**
     * Null until nightModeToggle first runs, so that first call always re-applies the map style.
     */
    private var nightMode: Boolean? = null
    /**
     * The missing-image listener registered on the current map. It is kept so it can be detached,
     * and its style cleared, when it is replaced or the surface is destroyed.
     */
    private var styleImageMissingListener: StyleImageMissingListener? = null

    /**
     * Camera to apply after the first style loads. applyPendingCameraOptions uses it once and then
     * clears it.
     */
    private var pendingCameraOptions: CameraOptions? = null

    // scale/pan guesses for android auto
    private var zoomOverride: Double? = null

    override fun ensureMainMapReady(consumer: Consumer<in MainMapBehavior>) {
        LOG.info("ensure main map ready")
    }

    override fun getMainMapBehavior(): MapBehavior? = null
    override fun getInteractionController(): MapInteractionController? = null
    /**
     * Exposes the current MapSurface, which is null before any surface is available.
     */
    override val mapControllable: MapControllable?
        get() = mapSurface
    override val mapStyleManager: MapStyleManager
        get() = styleManager
    override val styleLoaderCallback: OnMapStyleLoaded
        get() = styleLoadedCallback
    /**
     * Requests the style again with the current sources and terrain flag. Its load callback then
     * restarts the providers.
     */
    override fun reloadLayers() {
        applyMapStyle()
    }

    /**
     * Reaches only providers in the active list. While a style is loading that list is empty, so
     * the call then does nothing.
     */
    override fun invalidateDataProviders() {
        activeDataProviders.forEach { it.invalidate() }
    }

    override fun invalidateActiveTrack() {
        activeTrackDataProvider.invalidateTrack()
    }

    /**
     * Runs each time the host provides a surface. Both creation flags are cleared first, so a
     * destroy after the null-surface early return touches neither providers nor the map.
     */
    override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) {
        dataProviderCreationComplete = false
        mapSurfaceCreationComplete = false
        if (surfaceContainer.surface == null) {
            LOG.error("unable to draw onto null surface")
            return
        }
        app.addMainMap(this)
        // The theme follows car dark mode before the map is built.
        carContext.theme.applyStyle(
            if (carContext.isDarkMode) R.style.DarkMapTheme else R.style.LightMapTheme,
            true,
        )

        // Restores the camera saved at the last surface destruction but overrides its pitch and
        // zoom with the current mode and level. For example, a saved zoom of 10 becomes 14 at MID.
        // With nothing saved, the default builder supplies pitch, zoom and padding but no center.
        pendingCameraOptions =
            settingsController.getLastCarCameraPosition()
                ?.toBuilder()
                ?.pitch(locateMode.pitchValue)
                ?.zoom(zoomLevel.value)
                ?.build() ?: buildCameraOptionsBuilder().build()

        val initOptions =
            MapInitOptions(
                carContext,
                cameraOptions =
                    pendingCameraOptions,
            )
        mapSurface =
            MapSurface(
                context = carContext,
                surface =
                    surfaceContainer.surface!!,
                mapInitOptions = initOptions,
            )
        // Set right after construction and before the providers are created. A later destroy then
        // knows the surface exists even if provider creation throws.
        mapSurfaceCreationComplete = true

        // Icon size scales with screen density relative to 160 dpi. At 320 dpi it is 0.5 * 320 /
        // 160 = 1.0; at 160 dpi it is 0.5.
        val size = 0.5 * surfaceContainer.dpi / 160
        locationDataProvider.iconSize = size

        // Picks one of two track line colors by dark mode. nightModeToggle later switches it the
        // same way.
        activeTrackDataProvider.trackLineColorOverride =
            if (carContext.isDarkMode) "#CE0D0D" else "#EE3232"

        geometryProviders.clear()
        geometryProviders.addAll(
            listOf(
                turnByTurnRouteDataProvider,
                routeDataProvider,
                trackDataProvider,
                activeTrackDataProvider,
                waypointDataProvider,
                locationDataProvider,
            ),
        )
        // Providers that stay created from an earlier surface are not created again.
        geometryProviders.forEach {
            if (!it.isCreated) {
                it.onCreate()
            }
        }
        dataProviderCreationComplete = true

        // Built here but registered on the map only after the surface is sized. startDataProviders
        // supplies its style once a style exists.
        val myLocationIconMissingListener =
            StyleImageMissingListener(
                mapSurface!!,
                mapStyleUtils,
                carContext,
            )
        // Terrain is requested only when all three hold: premium privileges, the terrain setting
        // on (default true), and a pitched locate mode, which means HEADING at 55 degrees. In LOCK
        // the pitch is 0, so terrain is off.
        styleManager.applyStyleToMapControllable(
            mapSurface!!,
            getVisibleMapSources(),
            subscriptionController.hasPremiumPrivileges &&
                settingsController.getBoolean(
                    settingsKeys.KEY_ANDROID_AUTO_TERRAIN_ENABLED,
                    true,
                ) &&
                locateMode.pitchValue > 0,
            object : OnMapStyleLoaded {
                override fun onStyleLoading(loadedStyle: MapStyle?) {}

                // On the first style only, the steps run in this order: pending camera, then
                // providers started with the loaded style, then the preference listener, then
                // resume and locating. Exceptions are logged and reported instead of propagating
                // into the map callback.
                override fun onStyleLoaded(loadedStyle: Style) {
                    try {
                        applyPendingCameraOptions()
                        startDataProviders()
                        settingsController.sharedPreferences
                            .registerOnSharedPreferenceChangeListener(this@MapboxSurfaceListener)
                        start()
                        startLocating()
                    } catch (e: Exception) {
                        LOG.error("Exception in onStyleLoaded", e)
                        LogUtil.crashLibrary(e)
                    }
                }
            },
        )
        // Surface size is recorded here, and onVisibleAreaChanged later computes insets from it.
        surfaceHeight = surfaceContainer.height
        surfaceWidth = surfaceContainer.width
        // The surface is created and sized only after the style has been requested.
        mapSurface!!.surfaceCreated()
        mapSurface!!.surfaceChanged(surfaceContainer.width, surfaceContainer.height)
        // Clears the style of any listener from a previous surface and detaches it before the new
        // listener takes its place.
        styleImageMissingListener?.style = null
        styleImageMissingListener?.let {
            mapSurface?.mapboxMap?.removeOnStyleImageMissingListener(it)
        }
        styleImageMissingListener = myLocationIconMissingListener
        mapSurface?.mapboxMap?.addOnStyleImageMissingListener(myLocationIconMissingListener)

        // The map still renders without fine location permission; the user only sees a long toast.
        if (!locationPermissionManager.hasFinePermissions()) {
            CarToast
                .makeText(
                    carContext,
                    R.string.map_without_location,
                    CarToast.LENGTH_LONG,
                ).show()
        }
        // Registered last. onCameraChanged uses it to add or remove terrain as the pitch changes.
        mapboxMap?.addOnCameraChangeListener(this)
    }

    override fun onStableAreaChanged(stableArea: Rect) {
    }

    override fun onVisibleAreaChanged(visibleArea: Rect) {
        if (mapSurface == null) {
            return
        }
        // A bottom of zero or less is treated as invalid and ignored. Example: on an 800x480
        // surface, a visible area with left 200, right 800 and bottom 480 gives insets of top 0,
        // left 200, bottom 0, right 0.
        if (visibleArea.bottom > 0) {
            val newVisibleInsets =
                EdgeInsets(
                    0.0,
                    visibleArea.left.toDouble(),
                    surfaceHeight.toDouble() - visibleArea.bottom,
                    surfaceWidth.toDouble() - visibleArea.right,
                )
            // Only a real change triggers a 100 ms animation to a camera rebuilt with the new
            // padding.
            val changed = newVisibleInsets != visibleInsets
            visibleInsets = newVisibleInsets
            if (changed) {
                val cameraOptions = buildCameraOptionsBuilder().build()
                runCameraAnimation(cameraOptions, 100L)
            }
        } else {
            LOG.warn("Skipping adjustCameraInsets due to invalid area bottom")
        }
    }

    /**
     * Teardown runs in this order: location feed, marker updates and the camera listener first,
     * then the providers (only if created), then the map surface (only if constructed).
     */
    override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) {
        app.removeMainMap(this)
        gpsProvider.removeLocationListener(this)
        locationDataProvider.stopUpdating()
        mapboxMap?.removeOnCameraChangeListener(this)
        if (dataProviderCreationComplete) {
            stopDataProviders()
            geometryProviders.forEach {
                it.onDestroy()
            }
        }
        if (mapSurfaceCreationComplete) {
            // Saved before the surface is destroyed, so the next onSurfaceAvailable can restore
            // this camera.
            cameraOptions?.let {
                settingsController.setLastCarCameraPosition(it)
            }
            styleImageMissingListener?.style = null
            styleImageMissingListener?.let {
                mapSurface?.mapboxMap?.removeOnStyleImageMissingListener(it)
            }
            // The surface is stopped, then destroyed, then released.
            mapSurface?.onStop()
            mapSurface?.surfaceDestroyed()
            mapSurface?.onDestroy()
        }
    }

    /**
     * Callback for every later restyle through applyMapStyle. Unlike the first-load callback, it
     * stops the providers when loading starts and does not touch the camera or the listeners.
     */
    private val styleLoadedCallback =
        object : OnMapStyleLoaded {
            override fun onStyleLoading(loadedStyle: MapStyle?) {
                stopDataProviders()
            }

            override fun onStyleLoaded(loadedStyle: Style) {
                try {
                    // stopDataProviders leaves the list empty, so after a restyle this re-adds all
                    // providers and starts those not yet resumed with the new style.
                    if (activeDataProviders.isEmpty()) {
                        startDataProviders()
                    }
                    for (it in activeDataProviders) {
                        if (it.isCreated && !it.isResumed) {
                            it.onResume(loadedStyle)
                            // A provider that needs an underlying map source triggers another
                            // style application, and getVisibleMapSources then includes that
                            // source.
                            if (it.getUnderlyingMapSourceKey() != null) {
                                applyMapStyle()
                            }
                        }
                    }
                } catch (e: Exception) {
                    LOG.error("Exception in onStyleLoaded", e)
                    LogUtil.crashLibrary(e)
                }
            }
        }

    /**
     * Does nothing once the pending camera has been used. While cameraAnimated is still false, the
     * 10 ms move is a flyTo.
     */
    private fun applyPendingCameraOptions() {
        pendingCameraOptions?.let {
            runCameraAnimation(it, 10L)
            pendingCameraOptions = null
        }
    }

    /**
     * Does nothing while the map has no style. Otherwise every provider is added to the active
     * list, started or not, so later stop and invalidate calls reach them all.
     */
    private fun startDataProviders() {
        mapboxMap?.style?.let { style ->
            for (it in geometryProviders) {
                if (it.isCreated && !it.isResumed) {
                    it.onStart(style)
                }
                activeDataProviders.add(it)
            }
            styleImageMissingListener?.let { it.style = style }
        }
    }

    /**
     * Besides locating, resumes providers that are created and started but not resumed, passing
     * the current style, which may be null.
     */
    private fun start() {
        if (autoLocate) {
            startLocating()
        }
        for (it in geometryProviders) {
            if (it.isCreated && it.isStarted && !it.isResumed) {
                it.onResume(mapboxMap?.style)
            }
        }
    }

    /**
     * Works in two passes. First it pauses every resumed provider. Then it stops every started one
     * and removes each provider from the active list regardless of state, leaving the list empty.
     */
    private fun stopDataProviders() {
        if (this.stoppingProviders) return
        this.stoppingProviders = true
        for (it in activeDataProviders) {
            if (it.isCreated && it.isStarted && it.isResumed) {
                it.onPause(mapboxMap?.style)
            }
        }
        val iter = activeDataProviders.listIterator()
        while (iter.hasNext()) {
            val provider = iter.next()
            if (provider.isCreated && provider.isStarted) {
                provider.onStop(mapboxMap?.style)
            }
            iter.remove()
        }
        this.stoppingProviders = false
    }

    /**
     * Returns the visible sources, or the default source when none is visible, followed by each
     * provider's underlying source. An underlying source is looked up first among sources with its
     * key, then among the JSON sources. A missing one is logged and skipped. A found one is marked
     * hidden, given the provider's opacity, and appended only if the list does not already contain
     * it.
     */
    private fun getVisibleMapSources(): MutableList<MapSource> {
        val visibleSources = mapSourceController.getVisibleSources().toMutableList()
        if (visibleSources.isEmpty()) {
            mapSourceController.defaultMapSource?.let {
                visibleSources.add(it)
            }
        }
        val underlyingSources =
            geometryProviders
                .mapNotNull { provider ->
                    val sourceKey = provider.getUnderlyingMapSourceKey() ?: return@mapNotNull null
                    val source =
                        mapSourceController
                            .getSourcesBySourceKey(sourceKey)
                            .ifEmpty { null }
                            ?.first()
                            ?: mapSourceController.getJsonMapSourcesBySourceKey()?.get(sourceKey)
                    if (source == null) {
                        val message =
                            "Specified map source with key $sourceKey not found for ${provider.javaClass.simpleName}"
                        LOG.warn(message)
                    }
                    source?.also {
                        it.hidden = true
                        it.opacity = provider.getUnderlyingMapSourceOpacity()
                    }
                }
        underlyingSources
            .filter {
                !visibleSources.contains(it)
            }.forEach { visibleSources.add(it) }

        return visibleSources
    }

    /**
     * Applies the same terrain condition as the first style request, but with styleLoadedCallback.
     * Does nothing without a surface.
     */
    private fun applyMapStyle() {
        mapSurface?.let {
            styleManager.applyStyleToMapControllable(
                it,
                getVisibleMapSources(),
                subscriptionController.hasPremiumPrivileges &&
                    settingsController.getBoolean(
                        settingsKeys.KEY_ANDROID_AUTO_TERRAIN_ENABLED,
                        true,
                    ) &&
                    locateMode.pitchValue > 0,
                styleLoaderCallback,
            )
        }
    }

    /**
     * The first move after cameraAnimated is reset is a flyTo. Later moves use easeTo with a
     * linear interpolator. The time is recorded for animateCamera, and the flag and time are
     * updated even when there is no map.
     */
    private fun runCameraAnimation(
        cameraOptions: CameraOptions,
        duration: Long,
    ) {
        val opts = MapAnimationOptions.Builder()
        opts.duration(duration)
        if (cameraAnimated) {
            opts.interpolator(LinearInterpolator())
            mapboxMap?.let {
                CameraAnimationsUtils.easeTo(
                    it,
                    cameraOptions,
                    opts.build(),
                )
            }
        } else {
            mapboxMap?.let {
                CameraAnimationsUtils.flyTo(
                    it,
                    cameraOptions,
                    opts.build(),
                )
            }
            cameraAnimated = true
        }
        lastAnimationTime = System.currentTimeMillis()
    }

    /**
     * Example: the first call after startLocating takes 300 ms. Afterwards, 50 ms since the last
     * animation gives 100 ms, 400 ms gives 400 ms, and 2500 ms gives 1000 ms.
     */
    private fun animateCamera(cameraOptions: CameraOptions) {
        // scale animation between 100 and 1000 ms depending on
        // time since last animation
        val timeDiff = System.currentTimeMillis() - lastAnimationTime
        var duration = 300L
        if (lastAnimationTime > 0) {
            duration = minOf(timeDiff, 1000L)
            duration = maxOf(duration, 100L)
        }
        runCameraAnimation(cameraOptions, duration)
    }

    /**
     * Ignored while the user has moved the map by gesture. Otherwise it re-centers on the fix with
     * the current pitch, zoom and padding.
     */
    override fun setLocation(location: Location) {
        if (hasScrolledMutable.value == true) {
            return
        }
        val cameraOptionsBuilder = buildCameraOptionsBuilder()

        cameraOptionsBuilder.center(GeometryUtil.pointFromLocation(location))
        // Bearing is used only in HEADING mode, when the fix has a bearing and its speed is above
        // 5 * 0.447 = 2.235 (Location.speed is in m/s).
        if (locateMode == LocateMode.HEADING &&
            locateMode == LocateMode.HEADING &&
            location.hasBearing() &&
            location.speed > 5 * 0.447f
        ) {
            // Compares against the live map bearing; when there is no camera, only the skip count
            // can trigger an update. Example: with the map at 90, a fix at 92 is skipped and the
            // count grows; a fix at 95 is applied and the count resets.
            val headingMap = cameraOptions?.bearing
            val locationBearing = location.bearing.toDouble()
            // Only update the bearing if it differs from the map bearing by more than
            // 3 degrees, or after more than 5 skipped updates.
            if (stableBearingCount > 5 ||
                (headingMap != null && abs(headingMap - locationBearing) > 3)
            ) {
                cameraOptionsBuilder.bearing(locationBearing)
                stableBearingCount = 0
            } else {
                stableBearingCount++
            }
        }
        animateCamera(cameraOptionsBuilder.build())
    }

    /**
     * LOCK sets rotation mode 1 on the marker provider and animates to bearing 0, while HEADING
     * moves in 300 ms. Animation state is then reset, so the next fix flies rather than eases. The
     * method subscribes to GPS and applies the last known fix at once if there is one.
     */
    private fun startLocating() {
        when (locateMode) {
            LocateMode.LOCK -> {
                locationDataProvider.setRotationMode(1)
                val cameraOptions = buildCameraOptionsBuilder().build()
                animateCamera(cameraOptions)
            }
            LocateMode.HEADING -> {
                val cameraOptions = buildCameraOptionsBuilder().build()
                runCameraAnimation(cameraOptions, 300L)
            }
        }
        locationDataProvider.startUpdating()
        // buildCameraOptionsBuilder reads this to decide on the heading-mode top padding.
        headingMode = (locateMode == LocateMode.HEADING)
        cameraAnimated = false
        lastAnimationTime = 0L
        gpsProvider.addLocationListener(this)
        val currentLocation = gpsProvider.location
        if (null != currentLocation) {
            setLocation(currentLocation)
        }
        locationDataProvider.startUpdating()
    }

    /**
     * If the user has scrolled, the mode stays the same and the call only re-centers. Otherwise it
     * toggles between LOCK and HEADING. In both cases the scrolled flag is cleared.
     */
    fun locate() {
        if (hasScrolled.value != true) {
            locateMode = locateMode.next()
        }
        hasScrolledMutable.value = false
        startLocating()
    }

    /**
     * With an amount, it adjusts the current zoom and clamps it to 6 to 16: 14 + 3 gives 16, and
     * 14 - 10 gives 6. Without an amount, it drops the override and steps FAR to MID to CLOSE and
     * back to FAR. The camera then animates to the new zoom.
     */
    fun zoom(amount: Double? = null) {
        if (amount != null) {
            zoomOverride = zoom?.let { currentZoom ->
                (currentZoom + amount).coerceIn(6.0, 16.0)
            }
        } else {
            zoomOverride = null
            zoomLevel = zoomLevel.next()
        }
        val opts = buildCameraOptionsBuilder().build()
        animateCamera(opts)
    }

    /**
     * The theme and track color are applied on every call. The map style is re-applied only when
     * the mode differs from the last call, which is always true on the first call.
     */
    fun nightModeToggle(nightModeActive: Boolean) {
        val theme = if (nightModeActive) R.style.DarkMapTheme else R.style.LightMapTheme
        carContext.theme.applyStyle(theme, true)

        if (nightMode != nightModeActive) {
            applyMapStyle()
        }

        activeTrackDataProvider.trackLineColorOverride =
            if (nightModeActive) "#CE0D0D" else "#EE3232"

        nightMode = nightModeActive
    }

    /**
     * No center or anchor is set here; callers add them, and a camera built only from this keeps
     * its current center. Padding is the visible insets, combined in heading mode through union
     * with a top inset of a third of the surface height (480 gives 160). LOCK forces bearing 0,
     * while HEADING leaves bearing to setLocation.
     */
    private fun buildCameraOptionsBuilder(): CameraOptions.Builder {
        val opts =
            CameraOptions
                .Builder()
                .pitch(locateMode.pitchValue)
                .zoom(zoom)
        var insets = visibleInsets
        if (headingMode) {
            insets = insets.union(EdgeInsets(surfaceHeight.toDouble() / 3, 0.0, 0.0, 0.0))
        }
        opts.padding(insets)
        if (locateMode == LocateMode.LOCK) {
            opts.bearing(0.0)
        }
        return opts
    }

    enum class LocateMode {
        LOCK,
        HEADING,
        ;

        /**
         * Wraps around: HEADING has ordinal 1, so (1 + 1) % 2 = 0 gives LOCK.
         */
        fun next(): LocateMode {
            val values = values()
            return values[(ordinal + 1) % values.size]
        }

        /**
         * HEADING's 55 degrees is what makes pitchValue > 0, which enables terrain.
         */
        val pitchValue: Double get() =
            when (this) {
                LOCK -> 0.0
                HEADING -> 55.0
            }
    }

    enum class ZoomLevel {
        FAR,
        MID,
        CLOSE,
        ;

        /**
         * Wraps around: CLOSE has ordinal 2, so (2 + 1) % 3 = 0 gives FAR.
         */
        fun next(): ZoomLevel {
            val values = values()
            return values[(ordinal + 1) % values.size]
        }

        val value: Double get() =
            when (this) {
                FAR -> 12.0
                MID -> 14.0
                CLOSE -> 16.0
            }

        companion object {
            /**
             * Matches exact values only; 13.0 or 15.5 fall back to MID.
             */
            fun from(zoomLevel: Double): ZoomLevel =
                when (zoomLevel) {
                    12.0 -> FAR
                    14.0 -> MID
                    16.0 -> CLOSE
                    else -> MID
                }
        }
    }

    private val mapboxMap: MapboxMap?
        get() = mapSurface?.mapboxMap
    /**
     * Null while there is no surface. It is saved in onSurfaceDestroyed and read by setLocation
     * and panCamera.
     */
    val cameraOptions: CameraOptions?
        get() = mapboxMap?.cameraState?.toCameraOptions(null)

    /**
     * Never null as written, because zoomLevel.value is the fallback. An override from
     * zoom(amount) or onScale takes precedence.
     */
    val zoom: Double?
        get() = zoomOverride ?: zoomLevel.value

    override fun onScroll(
        distanceX: Float,
        distanceY: Float,
    ) {
        // Scroll distances are used directly as pixel offsets with duration 0, so the map jumps
        // with no animation.
        this.panCamera(distanceX, distanceY, 0L)
    }

    override fun onFling(
        velocityX: Float,
        velocityY: Float,
    ) {
        // Fling velocity is negated and scaled by 0.2, with a 200 ms animation. For example,
        // velocityX 1000 gives an offset of -200.
        this.panCamera(-(velocityX * 0.2).toFloat(), -(velocityY * 0.2).toFloat(), (1000 * 0.2).toLong())
    }

    /**
     * Converts pixel offsets into degree offsets. Meters per pixel at the center latitude times
     * the offset is divided by 111111; the longitude offset is also divided by cos(latitude), so
     * it grows toward the poles. Returns without moving if there is no camera center or no map.
     */
    private fun panCamera(
        velocityX: Float,
        velocityY: Float,
        duration: Long,
    ) {
        val cameraOptionsBuilder = buildCameraOptionsBuilder()
        val cp = cameraOptions?.center ?: return
        val cpLon = cp.longitude()
        val cpLat = cp.latitude()
        val mapboxMap = mapboxMap ?: return
        val scale = mapboxMap.getMetersPerPixelAtLatitude(cp.latitude())
        val northVelocity = scale * velocityY / 111111
        val eastVelocity = scale * velocityX / (cos(Math.toRadians(cpLat)) * 111111)

        // effectively project the velocity vector on to the north/east axis
        val angle = cameraOptions?.bearing
        // At bearing 0 the offsets are unchanged. At 90, east becomes minus north and north
        // becomes east. Latitude subtracts the north component, so a positive y offset moves the
        // center south.
        if (angle != null) {
            val eastComp =
                cos(Math.toRadians(angle)) * eastVelocity -
                    sin(Math.toRadians(angle)) * northVelocity
            val northComp =
                sin(Math.toRadians(angle)) * eastVelocity +
                    cos(Math.toRadians(angle)) * northVelocity
            cameraOptionsBuilder.center(
                Point.fromLngLat(cpLon + eastComp, cpLat - northComp),
            )
        } else {
            cameraOptionsBuilder.center(
                Point.fromLngLat(cpLon + eastVelocity, cpLat - northVelocity),
            )
        }
        val opts = cameraOptionsBuilder.build()
        runCameraAnimation(opts, duration)
        // From now on setLocation stops following fixes, until locate() clears the flag.
        if (hasScrolledMutable.value == false) {
            hasScrolledMutable.value = true
        }
    }

    override fun onScale(
        focusX: Float,
        focusY: Float,
        scaleFactor: Float,
    ) {
        // Example: at zoom 14, a scaleFactor of 1.2 gives 14.2 and 0.8 gives 13.8. Unlike
        // zoom(amount), this is not clamped.
        val delta = 1 - scaleFactor
        zoomOverride = zoom?.let { it - delta }
        val cameraOptionsBuilder = buildCameraOptionsBuilder()
        // Zoom is applied about the pinch focus point rather than the center.
        cameraOptionsBuilder.anchor(ScreenCoordinate(focusX.toDouble(), focusY.toDouble()))
        val opts = cameraOptionsBuilder.build()

        // Duration is 50 * |1 - scaleFactor| ms, so a factor of 1.2 gives 10 ms.
        runCameraAnimation(opts, (50.0 * abs(1.0 - scaleFactor)).toLong())
        if (hasScrolledMutable.value == false) {
            hasScrolledMutable.value = true
        }
    }

    override fun onCameraChanged(eventData: CameraChangedEventData) {
        val currentPitch = cameraOptions?.pitch ?: 0.0
        val wasPitched = this.lastPitch > 0.0
        val nowPitched = currentPitch > 0.0
        // Updated even without premium privileges, so a later transition is measured from the real
        // previous pitch.
        this.lastPitch = currentPitch
        if ((!subscriptionController.hasPremiumPrivileges)) return

        // Terrain is added only on the change from flat to pitched, and only if the setting is on.
        // It is removed on the change from pitched to flat whatever the setting. Other changes
        // leave the style alone.
        mapboxMap?.style?.let { mutableStyle ->
            // pitched
            if (subscriptionController.hasPremiumPrivileges &&
                settingsController.getBoolean(
                    settingsKeys.KEY_ANDROID_AUTO_TERRAIN_ENABLED,
                    true,
                ) &&
                !wasPitched &&
                nowPitched
            ) {
                TerrainMapStyle.applyToStyle(mapSourceController, mutableStyle)
            } else if (wasPitched && !nowPitched) {
                TerrainMapStyle.removeFromStyle(mutableStyle)
            }
        }
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?,
    ) {
        // A null key is ignored.
        if (key == null) {
            return
        }

        // The marker color is read with the default locator color as fallback.
        if (key == settingsKeys.KEY_LOCATION_MARKER_COLOR) {
            locationDataProvider.updateColor(
                sharedPreferences.getInt(key, UIUtils.getColorInt(R.color.default_locator_color)),
            )
        } else if (key.startsWith("map.track")) {
            mapStyleUtils.resetTrackStyle()
            geometryProviders.forEach { it.invalidate() }
        }
    }
}
