// Stand-in for the Mapbox Maps SDK v10 (not served here): a map object that keeps its camera, style and listeners as plain state; no rendering.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.delegates.listeners.OnStyleImageMissingListener
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

class ResourceOptions(val accessToken: String, val cachePath: String? = null)

class ResourceOptionsManager(val resourceOptions: ResourceOptions) {
    companion object {
        private var default: ResourceOptionsManager? = null
        @JvmStatic @JvmOverloads fun getDefault(context: Context, defaultToken: String? = null): ResourceOptionsManager =
            default?.takeIf { defaultToken == null || it.resourceOptions.accessToken == defaultToken }
                ?: ResourceOptionsManager(ResourceOptions(defaultToken ?: "", context.cacheDir?.path)).also { default = it }
    }
}

class MapOptions(val pixelRatio: Float)

class MapInitOptions @JvmOverloads constructor(
    val context: Context,
    val resourceOptions: ResourceOptions = getDefaultResourceOptions(context),
    val mapOptions: MapOptions = getDefaultMapOptions(context),
    val plugins: List<Plugin> = Plugin.defaults(),
    val cameraOptions: CameraOptions? = null,
    val textureView: Boolean = false,
    val styleUri: String? = null,
    val attrs: AttributeSet? = null,
) {
    companion object {
        @JvmStatic fun getDefaultResourceOptions(context: Context): ResourceOptions = ResourceOptionsManager.getDefault(context).resourceOptions
        @JvmStatic fun getDefaultMapOptions(context: Context): MapOptions = MapOptions(context.resources.displayMetrics.density)
    }
}


fun interface QueryFeaturesCallback { fun run(features: Expected<String, List<QueriedFeature>>) }
fun interface AsyncOperationResultCallback { fun run(result: Expected<String, None>) }

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?, val state: Any?)

class RenderedQueryGeometry private constructor(val screenBox: ScreenBox?, val screenCoordinate: ScreenCoordinate?, val list: List<ScreenCoordinate>?) {
    constructor(box: ScreenBox) : this(box, null, null)
    constructor(point: ScreenCoordinate) : this(null, point, null)
    constructor(shape: List<ScreenCoordinate>) : this(null, null, shape)
}

class RenderedQueryOptions(val layerIds: List<String>?, val filter: com.mapbox.bindgen.Value?)

/**
 * The map's state: the camera (web mercator, 512 px tiles, sized by the owning view), the style, and
 * the listeners, which hear of each camera change. Nothing is drawn.
 */
class MapboxMap internal constructor(private val sizeOf: () -> Pair<Int, Int>, initialCamera: CameraOptions?, private val pixelRatio: Float = 1f) {
    private var center: Point = initialCamera?.center ?: Point.fromLngLat(0.0, 0.0)
    private var zoom = initialCamera?.zoom ?: 0.0
    private var bearing = initialCamera?.bearing ?: 0.0
    private var pitch = initialCamera?.pitch ?: 0.0
    private var padding = initialCamera?.padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
    private var bounds = CameraBounds(CoordinateBounds.world(), 22.0, 0.0, 85.0, 0.0)
    private var currentStyle: Style? = null
    private val pendingStyle = ArrayList<Style.OnStyleLoaded>()
    private val cameraListeners = ArrayList<OnCameraChangeListener>()
    private val idleListeners = ArrayList<OnMapIdleListener>()
    private val imageMissingListeners = ArrayList<OnStyleImageMissingListener>()
    private var debugOptions: List<MapDebugOptions> = emptyList()
    /** The view that shows this map, if any; its plugins (gestures, ...) serve the map's extension calls. */
    var view: MapView? = null; internal set

    val cameraState: CameraState @JvmName("cameraStateValue") get() = getCameraState()
    fun getCameraState(): CameraState = CameraState(center, padding, zoom, bearing, pitch)
    fun getSize(): Size = sizeOf().let { Size(it.first.toFloat(), it.second.toFloat()) }
    fun getMapOptions(): MapOptions = MapOptions(pixelRatio)

    val style: Style? @JvmName("styleValue") get() = getStyle()
    fun getStyle(): Style? = currentStyle
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) { currentStyle?.let { onStyleLoaded.onStyleLoaded(it) } ?: pendingStyle.add(onStyleLoaded) }
    /**
     * The style counts as loaded at once and its callback runs before this returns, and the error
     * listener is never called, unlike the SDK, which loads the style asynchronously and reports
     * failures to that listener.
     */
    @JvmOverloads
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null, onMapLoadErrorListener: OnMapLoadErrorListener? = null) =
        setStyle(Style(styleURI = styleUri, pixelRatio = pixelRatio), onStyleLoaded)
    @JvmOverloads
    fun loadStyle(styleExtension: StyleContract.StyleExtension, onStyleLoaded: Style.OnStyleLoaded? = null, onMapLoadErrorListener: OnMapLoadErrorListener? = null) {
        val s = Style(styleURI = styleExtension.styleUri, pixelRatio = pixelRatio)
        styleExtension.applyTo(s)
        setStyle(s, onStyleLoaded)
    }
    private fun setStyle(s: Style, onStyleLoaded: Style.OnStyleLoaded?) {
        currentStyle?.isValid = false
        currentStyle = s
        onStyleLoaded?.onStyleLoaded(s)
        val waiting = ArrayList(pendingStyle); pendingStyle.clear()
        waiting.forEach { it.onStyleLoaded(s) }
    }

    /**
     * Camera-change and idle listeners run synchronously inside this call, and idle follows every
     * change at once; in the SDK these events come later from the render loop.
     */
    fun setCamera(options: CameraOptions) {
        options.center?.let { center = it }
        options.zoom?.let { zoom = it.coerceIn(bounds.minZoom, bounds.maxZoom) }
        options.bearing?.let { bearing = it }
        options.pitch?.let { pitch = it.coerceIn(bounds.minPitch, bounds.maxPitch) }
        options.padding?.let { padding = it }
        val event = CameraChangedEventData(System.currentTimeMillis(), null)
        ArrayList(cameraListeners).forEach { it.onCameraChanged(event) }
        val idle = MapIdleEventData(System.currentTimeMillis(), null)
        ArrayList(idleListeners).forEach { it.onMapIdle(idle) }
    }

    /**
     * Any values are accepted and success is always returned, unlike the SDK, which answers
     * inconsistent bounds with an error.
     */
    fun setBounds(options: CameraBoundsOptions): Expected<String, None> {
        bounds = CameraBounds(options.bounds ?: bounds.bounds, options.maxZoom ?: bounds.maxZoom, options.minZoom ?: bounds.minZoom,
            options.maxPitch ?: bounds.maxPitch, options.minPitch ?: bounds.minPitch)
        return ExpectedFactory.createNone()
    }
    fun getBounds(): CameraBounds = bounds

    fun setDebug(options: List<MapDebugOptions>, value: Boolean) { debugOptions = if (value) (debugOptions + options).distinct() else debugOptions - options.toSet() }
    fun getDebug(): List<MapDebugOptions> = debugOptions
    val debug: List<MapDebugOptions> @JvmName("debugValue") get() = debugOptions

    private fun worldSize(z: Double) = 512.0 * 2.0.pow(z)

    fun project(point: Point, zoomScale: Double): MercatorCoordinate {
        val size = worldSize(zoomScale)
        val lat = point.latitude().coerceIn(-85.051128779806, 85.051128779806)
        val x = (point.longitude() + 180.0) / 360.0 * size
        val y = (1.0 - ln(tan(PI / 4 + lat * PI / 360.0)) / PI) / 2.0 * size
        return MercatorCoordinate(x, y)
    }
    fun unproject(coordinate: MercatorCoordinate, zoomScale: Double): Point {
        val size = worldSize(zoomScale)
        val lon = coordinate.x / size * 360.0 - 180.0
        val lat = (2.0 * atan(exp(PI * (1.0 - 2.0 * coordinate.y / size))) - PI / 2) * 180.0 / PI
        return Point.fromLngLat(lon, lat)
    }
    private fun viewCenter(): Pair<Double, Double> {
        val (w, h) = sizeOf()
        return (padding.left + (w - padding.left - padding.right) / 2.0) to (padding.top + (h - padding.top - padding.bottom) / 2.0)
    }
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val c = project(center, zoom); val p = project(coordinate, zoom); val (cx, cy) = viewCenter()
        return ScreenCoordinate(cx + p.x - c.x, cy + p.y - c.y)
    }
    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val c = project(center, zoom); val (cx, cy) = viewCenter()
        return unproject(MercatorCoordinate(c.x + pixel.x - cx, c.y + pixel.y - cy), zoom)
    }
    fun getMetersPerPixelAtLatitude(latitude: Double, zoom: Double): Double =
        cos(latitude * PI / 180.0) * 2 * PI * 6378137.0 / worldSize(zoom)
    fun getMetersPerPixelAtLatitude(latitude: Double): Double = getMetersPerPixelAtLatitude(latitude, zoom)

    /** The camera that shows [bounds] inside the view less [padding]. */
    fun cameraForCoordinateBounds(bounds: CoordinateBounds, padding: EdgeInsets?, bearing: Double? = null, pitch: Double? = null): CameraOptions {
        // Only the box in web mercator is fitted, so the bearing and pitch given are copied into
        // the result without changing the zoom, unlike the SDK, which fits the rotated and tilted
        // view.
        val pad = padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val (w, h) = sizeOf()
        val sw = project(bounds.southwest, 0.0); val ne = project(bounds.northeast, 0.0)
        val spanX = max(ne.x - sw.x, 1e-9); val spanY = max(sw.y - ne.y, 1e-9)
        val availW = max(w - pad.left - pad.right, 1.0); val availH = max(h - pad.top - pad.bottom, 1.0)
        val z = min(log2(availW / spanX), log2(availH / spanY)).coerceIn(this.bounds.minZoom, this.bounds.maxZoom)
        val mid = unproject(MercatorCoordinate((sw.x + ne.x) / 2, (sw.y + ne.y) / 2), 0.0)
        return CameraOptions.Builder().center(mid).zoom(z).bearing(bearing ?: this.bearing).pitch(pitch ?: this.pitch).padding(EdgeInsets(0.0, 0.0, 0.0, 0.0)).build()
    }
    /** Asks for a new frame; nothing is rendered here, so there is nothing to redraw. */
    fun triggerRepaint() {}

    /** Nothing is rendered, so a query finds no features. */
    fun queryRenderedFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryFeaturesCallback) =
        callback.run(ExpectedFactory.createValue(emptyList()))

    fun addOnCameraChangeListener(l: OnCameraChangeListener) { cameraListeners.add(l) }
    fun removeOnCameraChangeListener(l: OnCameraChangeListener) { cameraListeners.remove(l) }
    fun addOnMapIdleListener(l: OnMapIdleListener) { idleListeners.add(l) }
    fun removeOnMapIdleListener(l: OnMapIdleListener) { idleListeners.remove(l) }
    /**
     * Listeners added here are stored but never called, since this stub loads no images.
     */
    fun addOnStyleImageMissingListener(l: OnStyleImageMissingListener) { imageMissingListeners.add(l) }
    fun removeOnStyleImageMissingListener(l: OnStyleImageMissingListener) { imageMissingListeners.remove(l) }


    companion object {
        /** There is no tile cache here, so clearing it always succeeds. */
        @JvmStatic fun clearData(resourceOptions: ResourceOptions, callback: AsyncOperationResultCallback) = callback.run(ExpectedFactory.createNone())
    }
}

/** A plain view that owns a [MapboxMap] sized by the view and the plugins asked for. */
open class MapView @JvmOverloads constructor(context: Context, val mapInitOptions: MapInitOptions = MapInitOptions(context)) : FrameLayout(context), MapControllable {
    constructor(context: Context, attrs: AttributeSet?) : this(context, MapInitOptions(context, attrs = attrs))

    private val map = MapboxMap({ width to height }, mapInitOptions.cameraOptions, mapInitOptions.mapOptions.pixelRatio)
    private val plugins = HashMap<String, Any>()

    init {
        map.view = this
        mapInitOptions.plugins.forEach { createPlugin(it) }
        mapInitOptions.styleUri?.let { map.loadStyleUri(it) }
    }

    override fun getMapboxMap(): MapboxMap = map
    /** The plugin loaded under [id]; null when the init options did not ask for it. */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getPlugin(id: String): T? = plugins[id] as T?
    fun createPlugin(plugin: Plugin) {
        (if (plugin is Plugin.Custom) plugin.instance else com.mapbox.maps.plugin.createPlugin(plugin.id, this))?.let { plugins[plugin.id] = it }
    }
    override fun onTouchEvent(event: android.view.MotionEvent): Boolean =
        (plugins[Plugin.MAPBOX_GESTURES_PLUGIN_ID] as? com.mapbox.maps.plugin.gestures.GesturesPluginImpl)?.onTouchEvent(event) ?: super.onTouchEvent(event)
    /** No frames are drawn here, so the listener is kept but never called. */
    fun setOnFpsChangedListener(listener: com.mapbox.maps.renderer.OnFpsChangedListener?) { fpsListener = listener }
    private var fpsListener: com.mapbox.maps.renderer.OnFpsChangedListener? = null
    /**
     * These lifecycle calls do nothing here, whereas the SDK's view starts, stops and trims its
     * renderer through them.
     */
    override fun onStart() {}
    override fun onStop() {}
    override fun onDestroy() { plugins.values.forEach { (it as? MapPlugin)?.cleanup() } }
    override fun onLowMemory() {}
}

/** A map drawn into a given surface (car screens); holds the same state as [MapView]. */
class MapSurface(val context: Context, val surface: android.view.Surface, val mapInitOptions: MapInitOptions) : MapControllable {
    private var w = 0; private var h = 0
    private val map = MapboxMap({ w to h }, mapInitOptions.cameraOptions, mapInitOptions.mapOptions.pixelRatio)
    override fun getMapboxMap(): MapboxMap = map
    /**
     * No plugins are ever created for a surface in this stub, so every id gives null; the SDK's
     * surface loads plugins from its init options.
     */
    override fun <T> getPlugin(id: String): T? = null
    fun surfaceCreated() {}
    fun surfaceChanged(width: Int, height: Int) { w = width; h = height }
    fun surfaceDestroyed() {}
}
