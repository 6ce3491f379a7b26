/*
 * Renders a map for an Android for Cars screen onto a host-supplied surface and keeps the camera
 * following GPS fixes until the user pans, flings or pinches. onSurfaceAvailable builds the
 * MapSurface, registers the data providers and applies map sources, and stylesChangedListener then
 * starts the providers against the loaded style. onSurfaceDestroyed undoes this in reverse and
 * saves the camera under ".car", which onSurfaceAvailable reads back. Every camera change goes
 * through newCameraBuilder, which applies the mode pitch, zoom, padding and bearing, and then
 * through moveCamera or animateCamera. cameraAnimating and lastCameraUpdateMillis are shared
 * between those calls and applyCameraMode.
 */
package app.car

import android.content.SharedPreferences
import android.graphics.Rect
import android.location.Location
import android.view.animation.LinearInterpolator
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.SurfaceCallback
import androidx.car.app.SurfaceContainer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a0_2
import app.cache.ActiveTrackDataProvider
import app.cache.DataProvider
import app.cache.MyLocationDataProvider
import app.cache.RoutesProvider
import app.cache.TrackDataProvider
import app.cache.TurnByTurnRouteDataProvider
import app.cache.WaypointDataProvider
import app.compass.CustomGpsProvider
import app.compass.LocationCallback
import app.data.LocationPermissionChecker
import app.geometry.plus
import app.linedraw.MapInteractionController
import app.map.MapHost
import app.math.clamp
import app.sections.MapIcons
import app.sections.ViewUtils
import app.subscription.SubscriptionManager
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.util3.toPoint
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapControllable
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapSurface
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.toCameraOptions
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapbox.mapstyles.SkyTerrainHelper
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceManager
import com.dalsatix.maps.MapStyleApplier
import com.dalsatix.mapviews.behaviors.StyleImageMissingHandler
import java.util.function.Consumer
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import org.slf4j.LoggerFactory

class CarMapScreen :
    MapHost,
    SurfaceCallback,
    LocationCallback,
    OnCameraChangeListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    a0_2 {
    private val active = true

    lateinit var carContext: CarContext

    @Inject
    lateinit var locationPermissionManager: LocationPermissionChecker

    private var mapSurface: MapSurface? = null

    @Inject
    lateinit var locationDataProvider: MyLocationDataProvider

    @Inject
    lateinit var waypointDataProvider: WaypointDataProvider

    @Inject
    lateinit var routeDataProvider: RoutesProvider

    @Inject
    lateinit var trackDataProvider: TrackDataProvider

    @Inject
    lateinit var activeTrackDataProvider: ActiveTrackDataProvider

    @Inject
    lateinit var turnByTurnRouteDataProvider: TurnByTurnRouteDataProvider

    @Inject
    lateinit var mapSourceController: MapSourceManager

    @Inject
    lateinit var gpsProvider: CustomGpsProvider

    @Inject
    lateinit var mapStyleUtils: MapIcons

    @Inject
    lateinit var styleManager: MapStyleApplier

    @Inject
    lateinit var settingsController: SettingsStore

    @Inject
    lateinit var subscriptionController: SubscriptionManager

    @Inject
    lateinit var settingsKeys: PreferenceKeys

    @Inject
    lateinit var app: MapApplication

    private var surfaceHeight = 0

    private var surfaceWidth = 0

    /**
     * Pitch seen on the previous camera event; onCameraChanged compares against it to detect
     * entering or leaving 3D.
     */
    private var lastPitch = 0.0

    private var lastStyleFlag: Boolean? = null

    /**
     * False means the next animateCamera uses flyTo; after that, calls use a linear easeTo until
     * applyCameraMode resets it.
     */
    private var cameraAnimating = false

    /**
     * Camera restored from settings under the ".car" suffix, with pitch and zoom replaced by the
     * current mode and preset.
     */
    private var savedCameraOptions: CameraOptions? = null

    /**
     * Padding from the screen edges to the visible area, kept up to date by onVisibleAreaChanged
     * and applied by newCameraBuilder.
     */
    private var visibleInsets: EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0)

    private var cameraMode: MapDownload = MapDownload.LOCK

    /**
     * Counts GPS fixes whose bearing was not applied; onLocationChanged forces a bearing update
     * once it exceeds 5.
     */
    private var bearingSamples = 0

    /**
     * Set by applyCameraMode; when true, newCameraBuilder adds a third of the surface height to
     * the top padding.
     */
    private var headingActive = false

    /**
     * Zero means no recent camera move, so moveCamera falls back to a 300 ms duration.
     */
    private var lastCameraUpdateMillis: Long = 0

    /**
     * Zoom set by pinch or adjustZoom; when non-null it takes precedence over the zoomLevel preset
     * in getZoom.
     */
    private var zoomOverride: Double? = null

    var imageMissingListener: StyleImageMissingHandler? = null

    private var zoomLevel = CoordinateDetector.MID

    private val userInteracting = MutableLiveData(false)

    /**
     * The same LiveData object as userInteracting; once it is true, onLocationChanged stops moving
     * the camera.
     */
    private val interactionState = userInteracting

    /**
     * Every provider registered for the current surface, in drawing-list order; set in
     * onSurfaceAvailable.
     */
    private val dataProviders = mutableListOf<DataProvider>()

    /**
     * Providers attached to a style; filled by attachStyleToProviders and emptied by
     * detachProviders.
     */
    private val activeProviders = mutableListOf<DataProvider>()

    /**
     * Set once the MapSurface exists; onSurfaceDestroyed only saves the camera and tears the
     * surface down when it is true.
     */
    @Volatile
    private var surfaceReady = false

    /**
     * Set once providers are created; onSurfaceDestroyed only detaches and destroys providers when
     * it is true.
     */
    @Volatile
    private var styleReady = false

    @Volatile
    private var updatingLayers = false

    companion object {
        private val LOG = LoggerFactory.getLogger(CarMapScreen::class.java)

        /**
         * Returns without doing anything until the map has a style. It starts each provider that
         * is created but not resumed, and adds every provider to activeProviders even if it was
         * not started. It then hands the style to the missing-image handler.
         */
        fun CarMapScreen.attachStyleToProviders() {
            val style = getMapboxMap()?.style ?: return
            dataProviders.forEach { provider ->
                if (provider.created && !provider.resumed) {
                    provider.start(style)
                }
                activeProviders.add(provider)
            }
            imageMissingListener?.style = style
        }
    }

    /**
     * Passed to applyMapSources, so providers are attached again each time the styles are applied.
     */
    private val stylesChangedListener = MapStyleListener {
        if (active) {
            attachStyleToProviders()
        }
    }

    override fun addListener(callback: Consumer<CarMapScreen?>) {
        LOG.info("ensure main map ready")
    }
    override fun getMapView(): MapInteractionController? {
        return null
    }
    /**
     * Invalidates the region of each attached provider; providers stay attached.
     */
    override fun pause() {
        for (provider in activeProviders) {
            provider.invalidateRegion()
        }
    }

    /**
     * Reloads the current track by its id so the active track is redrawn after resume.
     */
    override fun resume() {
        activeTrackDataProvider.currentTrack?.let {
            activeTrackDataProvider.loadTrack(it.trackId)
        }
    }

    override fun getMapController(): MapControllable? {
        return mapSurface
    }

    /**
     * The duration matches the time since the last camera update, clamped to 100–1000 ms, so
     * consecutive moves run smoothly together. For example, 50 ms gives 100, 400 ms gives 400,
     * 2500 ms gives 1000, and no previous update gives 300.
     */
    fun moveCamera(options: CameraOptions) {
        val elapsed =
            if (lastCameraUpdateMillis > 0L) {
                max(min(System.currentTimeMillis() - lastCameraUpdateMillis, 1000L), 100L)
            } else {
                300L
            }
        animateCamera(options, elapsed)
    }

    override fun destroy() {
        reloadStyles()
    }

    /**
     * Both branches do nothing when there is no map yet, but the timestamp and the flag are still
     * updated.
     */
    fun animateCamera(
        options: CameraOptions,
        durationMs: Long,
    ) {
        val builder = MapAnimationOptions.Builder().duration(durationMs)
        if (cameraAnimating) {
            builder.interpolator(LinearInterpolator())
            val mapInstance = getMapboxMap()
            mapInstance?.let { it.easeTo(options, builder.build()) }
        } else {
            val mapInstance = getMapboxMap()
            mapInstance?.let { it.flyTo(options, builder.build()) }
            cameraAnimating = true
        }
        lastCameraUpdateMillis = System.currentTimeMillis()
    }

    /**
     * LOCK sets rotation mode 1 and moves with a derived duration; HEADING animates over 300 ms.
     * Resetting cameraAnimating and lastCameraUpdateMillis makes the next move a flyTo with the
     * 300 ms default. The GPS listener is removed before it is added, so it is registered once,
     * and the last known fix is replayed at once.
     */
    fun applyCameraMode() {
        when (cameraMode) {
            MapDownload.LOCK -> {
                locationDataProvider.setRotationMode(1)
                moveCamera(newCameraBuilder().build())
            }
            MapDownload.HEADING -> {
                animateCamera(newCameraBuilder().build(), 300L)
            }
        }
        locationDataProvider.registerProviders()
        headingActive = cameraMode == MapDownload.HEADING
        cameraAnimating = false
        lastCameraUpdateMillis = 0
        gpsProvider.removeListener(this)
        gpsProvider.addListener(this)
        val lastLocation = gpsProvider.lastLocation
        if (lastLocation != null) {
            onLocationChanged(lastLocation)
        }
        locationDataProvider.registerProviders()
    }

    /**
     * Returns null before a surface exists; otherwise converts the current camera state to options
     * with no padding given.
     */
    fun getCameraOptions(): CameraOptions? {
        val map = getMapboxMap()
        val camera = map?.cameraState ?: return null
        return camera.toCameraOptions(null)
    }

    /**
     * Fixes are ignored while the user is interacting.
     */
    override fun onLocationChanged(location: Location) {
        if (interactionState.value == true) {
            return
        }
        val builder =
            newCameraBuilder()
                .center(location.toPoint())
                .also { camera ->
                    // follow the heading only above about 5 mph (2.235 m/s)
                    if (cameraMode == MapDownload.HEADING &&
                        (location.hasBearing()) &&
                        location.speed > 2.235f
                    ) {
                        val currentOptions = getCameraOptions()
                        val currentBearing = currentOptions?.bearing
                        val newBearing: Double = location.bearing.toDouble()
                        // Applies the new bearing when it differs from the camera by more than 3
                        // degrees, or after six fixes were skipped. For example, with the camera
                        // at 90 and fixes at 92, six calls only count, and the seventh applies 92
                        // and resets the count.
                        if (bearingSamples > 5 || (currentBearing != null && abs(currentBearing - newBearing) > 3.0)) {
                            camera.bearing(newBearing)
                            bearingSamples = 0
                        } else {
                            bearingSamples += 1
                        }
                    }
                }
        moveCamera(builder.build())
    }

    /**
     * Builds the base for every camera move: mode pitch, effective zoom and visible-area padding,
     * with north-up bearing in LOCK. HEADING leaves the bearing unset so the current one is kept.
     */
    fun newCameraBuilder(): CameraOptions.Builder {
        val builder =
            CameraOptions.Builder()
                .pitch(cameraMode.pitch())
                .zoom(getZoom())
        val insets =
            if (headingActive) visibleInsets + EdgeInsets(surfaceHeight / 3.0, 0.0, 0.0, 0.0) else visibleInsets
        builder.padding(insets)
        if (cameraMode == MapDownload.LOCK) {
            builder.bearing(0.0)
        }
        return builder
    }

    /**
     * Only a change in pitch across zero matters: going from flat to pitched adds 3D terrain, and
     * going back removes it. Both need premium, and adding also needs the terrain setting, which
     * defaults to true.
     */
    override fun onCameraChanged(eventData: CameraChangedEventData) {
        val pitch = getCameraOptions()?.pitch ?: 0.0
        val was3D = lastPitch > 0
        val is3D = pitch > 0.0
        lastPitch = pitch
        if (subscriptionController.isPremium()) {
            val basicFeatures = getMapboxMap()?.style ?: return
            if (subscriptionController.isPremium() &&
                settingsController.getBoolean(settingsKeys.terrain3dKey.value, true) && !was3D && is3D
            ) {
                SkyTerrainHelper.applyTerrain3d(mapSourceController, basicFeatures)
                // Returns so the removal check below is not run in the same event.
                return
            }
            if (was3D && !is3D) {
                SkyTerrainHelper.removeTerrain3d(basicFeatures)
            }
        }
    }

    /**
     * Scales velocity by 0.2 and reverses the sign to get a pan distance, and runs the pan over
     * 200 ms. For example, velocityX 1000 gives deltaX -200.
     */
    override fun onFling(
        velocityX: Float,
        velocityY: Float,
    ) {
        val deltaX =
            -(velocityX * 0.2).toFloat()
        val deltaY =
            -(velocityY * 0.2).toFloat()
        panCamera(deltaX, deltaY, (1000 * 0.2).toLong())
    }

    override fun onScale(
        focusX: Float,
        focusY: Float,
        scaleFactor: Float,
    ) {
        // The scale factor is turned into a zoom delta. For example, 1.2 at zoom 14 gives 14.2,
        // animated over about 10 ms and anchored at the pinch focus.
        zoomOverride = scaleFactor - 1.0 + getZoom()
        val screenPoint = ScreenCoordinate(focusX.toDouble(), focusY.toDouble())
        val builder = newCameraBuilder()
        builder.anchor(screenPoint)
        animateCamera(builder.build(), (abs(scaleFactor - 1.0) * 50.0).toLong())
        if (userInteracting.value == false) {
            userInteracting.value = true
        }
    }

    /**
     * Scroll distances are passed straight to panCamera with zero duration, so the map follows the
     * finger at once.
     */
    override fun onScroll(
        distanceX: Float,
        distanceY: Float,
    ) {
        panCamera(distanceX, distanceY, 0)
    }

    override fun onSharedPreferenceChanged(
        prefs: SharedPreferences,
        prefKey: String?,
    ) {
        if (prefKey == null) {
            return
        }
        // A marker-colour change recolours the arrow; the colour resource is the default when the
        // preference is missing. Any key starting with "map.track" refreshes the style helper and
        // invalidates every registered provider.
        when (prefKey) {
            settingsKeys.getLocationMarkerColor().value -> {
                locationDataProvider.updateArrowColor(
                    prefs.getInt(
                        prefKey,
                        ViewUtils.getColor2(R.color.default_locator_color)
                    )
                )
                return
            }
            else -> {
                if (prefKey.startsWith("map.track")) {
                    mapStyleUtils.warmUpDataProviders()
                    for (provider in dataProviders) {
                        provider.invalidateRegion()
                    }
                }
            }
        }
    }

    override fun onStableAreaChanged(stableArea: Rect) {
        // no-op
    }

    /**
     * Both flags are cleared first, so an early return on a null surface leaves onSurfaceDestroyed
     * with nothing to tear down.
     */
    override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) {
        styleReady = false
        surfaceReady = false
        val surface = surfaceContainer.surface ?: run {
            LOG.error("unable to draw onto null surface")
            return
        }
        // Registers this screen with the application object before the injected providers below
        // are used.
        app.onInitialize(this)
        carContext.theme.applyStyle(
            when (carContext.isDarkMode) {
                true -> R.style.DarkMapTheme
                else -> R.style.LightMapTheme
            },
            true,
        )
        savedCameraOptions = settingsController.getCameraOptions(".car")
        // The saved centre is kept but pitch and zoom follow the current mode and preset. Without
        // a saved camera, a fresh builder from newCameraBuilder is used.
        savedCameraOptions =
            savedCameraOptions
                ?.toBuilder()
                ?.pitch(cameraMode.pitch())
                ?.zoom(
                    when (zoomLevel) {
                        CoordinateDetector.LOW -> 12.0
                        CoordinateDetector.MID -> 14.0
                        CoordinateDetector.HI -> 16.0
                    },
                )?.build()
                ?: newCameraBuilder().build()
        val initOptions =
            MapInitOptions(
                context = carContext,
                cameraOptions = savedCameraOptions,
            )
        val mapView = MapSurface(carContext, surface, initOptions)
        mapSurface = mapView
        surfaceReady = true
        // Icon size grows with surface density; for example, 320 dpi gives 1.0.
        val scaledZoom = surfaceContainer.dpi * 0.5 / 160
        locationDataProvider.iconSize = scaledZoom
        activeTrackDataProvider.lineColor = if (carContext.isDarkMode) "#CE0D0D" else "#EE3232"
        // The list is rebuilt on each new surface. Providers are created only if not already
        // created, so one that survives a surface change is not created twice.
        dataProviders.clear()
        dataProviders.addAll(
            listOf(
                turnByTurnRouteDataProvider,
                routeDataProvider,
                trackDataProvider,
                activeTrackDataProvider,
                waypointDataProvider,
                locationDataProvider,
            ),
        )
        for (provider in dataProviders) {
            if (provider.created.not()) {
                provider.create()
            }
        }
        styleReady = true
        val imageHandler = StyleImageMissingHandler(mapView, mapStyleUtils, carContext)
        // Terrain is requested only for premium users with the terrain setting on and a mode whose
        // pitch is above zero. stylesChangedListener attaches providers once the style is applied.
        styleManager.applyMapSources(
            mapView,
            getMapSources(),
            subscriptionController.isPremium() && settingsController.getBoolean(settingsKeys.terrain3dKey.value, true) && cameraMode.pitch() > 0.0,
            stylesChangedListener,
            false,
        )
        surfaceHeight = surfaceContainer.height
        surfaceWidth = surfaceContainer.width
        mapView.surfaceCreated()
        mapView.surfaceChanged(surfaceContainer.width, surfaceContainer.height)
        // The previous handler is cleared and unregistered before the new one replaces it, so only
        // one handler receives missing-image events.
        imageMissingListener?.let { handler ->
            handler.style = null
            mapView.mapboxMap.removeOnStyleImageMissingListener(handler)
        }
        imageMissingListener = imageHandler
        mapView.mapboxMap.addOnStyleImageMissingListener(imageHandler)
        if (locationPermissionManager.hasFineLocationPermission().not()) {
            CarToast
                .makeText(carContext, R.string.map_without_location, CarToast.LENGTH_LONG)
                .show()
        }
        val map = getMapboxMap()
        map?.addOnCameraChangeListener(this)
    }

    /**
     * Listeners are removed first so no location or camera callback reaches a map being torn down.
     * Providers are detached before they are destroyed.
     */
    override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) {
        app.onBindComponent(this)
        gpsProvider.removeListener(this)
        val locationProvider = locationDataProvider
        locationProvider.gpsProvider.removeListener(locationProvider)
        locationProvider.compassProvider.removeListener(locationProvider)
        getMapboxMap()?.removeOnCameraChangeListener(this)
        if (styleReady) {
            detachProviders()
            for (provider in dataProviders) {
                provider.destroy()
            }
        }
        if (surfaceReady) {
            // Saves the camera under ".car" so the next onSurfaceAvailable restores it.
            getCameraOptions()?.also {
                settingsController.putCameraOptions(it, ".car")
            }
            imageMissingListener?.let {
                it.style = null
                getMapboxMap()?.removeOnStyleImageMissingListener(it)
            }
            mapSurface?.onStop()
            mapSurface?.surfaceDestroyed()
            mapSurface?.onDestroy()
        }
    }

    /**
     * Converts the visible rectangle into edge padding: top 0, and left, bottom and right as the
     * gap to the surface edges. For example, on an 800x480 surface, a visible area from left 100
     * to right 800 and bottom 480 gives left 100 and the other sides 0.
     */
    override fun onVisibleAreaChanged(visibleArea: Rect) {
        if (mapSurface == null) return
        if (visibleArea.bottom > 0) {
            val insets =
                EdgeInsets(
                    0.0,
                    visibleArea.left.toDouble(),
                    surfaceHeight - visibleArea.bottom.toDouble(),
                    surfaceWidth - visibleArea.right.toDouble(),
                )
            val unchanged = (insets == visibleInsets)
            visibleInsets = insets
            // only adjust if there's a change.
            if (unchanged.not()) {
                // Re-centres within the new padding over 100 ms.
                animateCamera(newCameraBuilder().build(), 100L)
            }
        } else {
            LOG.warn("Skipping adjustCameraInsets due to invalid area bottom")
        }
    }

    /**
     * Starts from the selected sources, or the default topo raster if none are selected. It then
     * adds the source named by each provider. A base-key match is preferred to a direct key
     * lookup, and the source is hidden with opacity taken from the provider's tileScale. A source
     * already in the list is not added twice, and a missing one is only logged.
     */
    fun getMapSources(): ArrayList<MapSource> {
        val sources = ArrayList<MapSource>(mapSourceController.selectedSources)
        if (sources.isEmpty()) {
            mapSourceController.defaultTopoRaster?.let {
                sources.add(it)
            }
        }
        val providerSources = mutableListOf<MapSource>()
        for (dataProvider in dataProviders) {
            dataProvider.sourceName?.let { sourceKey ->
                val matches =
                    mapSourceController.mapsProviderUtils.getSourcesByBaseKey(
                        sourceKey,
                    )
                val source =
                    if (matches.isNotEmpty()) {
                        matches[0]
                    } else {
                        mapSourceController.sourcesByKey?.get(sourceKey)
                    }
                if (source == null) {
                    LOG.warn(
                        "Specified map source with key ${dataProvider.sourceName} not found for ${dataProvider::class.java.simpleName}",
                    )
                } else {
                    source.setHidden(true)
                    source.setOpacity(dataProvider.tileScale)
                    providerSources.add(source)
                }
            }
        }
        for (source in providerSources) {
            if (!sources.contains(source)) {
                sources.add(source)
            }
        }
        return sources
    }

    fun getMapboxMap(): MapboxMap? {
        return mapSurface?.mapboxMap
    }

    /**
     * Preset zooms are 12, 14 and 16 for LOW, MID and HI, unless a pinch or adjustZoom set an
     * override.
     */
    fun getZoom(): Double {
        return zoomOverride ?: when (zoomLevel) {
            CoordinateDetector.LOW -> 12.0
            CoordinateDetector.MID -> 14.0
            CoordinateDetector.HI -> 16.0
        }
    }

    /**
     * Pauses each started, resumed provider first, then stops each started one and removes every
     * entry, so activeProviders is empty afterwards. The updatingLayers flag makes nested calls
     * return at once.
     */
    fun detachProviders() {
        // early return if we're already detaching the layers.
        if (updatingLayers) return
        updatingLayers = true
        for (provider in activeProviders) {
            if (provider.created && provider.started && provider.resumed) {
                provider.pause(getMapboxMap()?.style)
            }
        }
        val iterator = activeProviders.iterator()
        while (iterator.hasNext()) {
            val provider = iterator.next()
            if (provider.created && provider.started) {
                provider.stop(getMapboxMap()?.style)
            }
            iterator.remove()
        }
        updatingLayers = false
    }

    /**
     * Does nothing before the map has a camera centre. The pixel offset is scaled by metres per
     * pixel at the centre latitude, and the longitude part is divided by the cosine of the
     * latitude. Both parts are rotated by the camera bearing so the drag follows screen axes.
     * Latitude is subtracted because screen y grows downward.
     */
    fun panCamera(
        dx: Float,
        dy: Float,
        durationMs: Long,
    ) {
        val builder = newCameraBuilder()
        val center = getCameraOptions()?.center ?: return
        val longitude = center.longitude()
        val latitude = center.latitude()
        val map = getMapboxMap() ?: return
        val metersPerPixel = map.getMetersPerPixelAtLatitude(center.latitude())
        var dLng: Double = (metersPerPixel * dx) / (cos(Math.toRadians(latitude)) * 111111)
        var dLat: Double = (metersPerPixel * dy) / 111111
        val bearing = getCameraOptions()?.bearing
        if (bearing != null) {
            val bearingRadians = Math.toRadians(bearing)
            val rotatedDx: Double =
                dLng * cos(bearingRadians) -
                dLat * sin(
                    bearingRadians,
                )
            val rotatedDy: Double =
                dLng * sin(bearingRadians) +
                dLat * cos(
                    bearingRadians,
                )
            dLng = rotatedDx
            dLat = rotatedDy
        }
        val newLongitude = longitude + dLng
        val newLatitude = latitude - dLat
        builder.center(Point.fromLngLat(newLongitude, newLatitude))
        animateCamera(builder.build(), durationMs)
        // Marks the user as interacting, which stops onLocationChanged from re-centring the
        // camera.
        if (userInteracting.value == false) {
            userInteracting.value = true
        }
    }

    /**
     * Applies the map sources again with the same terrain rule as onSurfaceAvailable; returns
     * early when there is no surface.
     */
    fun reloadStyles() {
        val mapView = mapSurface ?: return
        styleManager.applyMapSources(
            mapView,
            getMapSources(),
            subscriptionController.isPremium() && settingsController.getBoolean(
                settingsKeys.terrain3dKey.value,
                true,
            ) && cameraMode.pitch() > 0.0,
            stylesChangedListener,
            false,
        )
    }

    fun adjustZoom(delta: Double?) {
        // null cycles to the next preset zoom level.
        zoomOverride =
            if (delta != null) {
                // A delta changes the zoom within 6 to 16. For example, 14 plus 3 gives 16.
                clamp(getZoom() + delta, 6.0, 16.0)
            } else {
                zoomOverride = null
                val values = CoordinateDetector.values()
                // Moves to the next CoordinateDetector value, wrapping from the last to the first,
                // and clears any override so the preset zoom applies.
                zoomLevel = values[(zoomLevel.ordinal + 1) % values.size]
                null
            }
        moveCamera(newCameraBuilder().build())
    }
}
