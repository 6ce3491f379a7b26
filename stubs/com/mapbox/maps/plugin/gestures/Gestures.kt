// Stand-in for the Mapbox Maps SDK v10 gestures plugin (not served here): gesture settings and listeners; a tap or long press on the plain map view is turned into a map click.
package com.mapbox.maps.plugin.gestures

import android.view.GestureDetector
import android.view.MotionEvent
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.ShoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.gestures.generated.GesturesSettingsInterface

fun interface OnMapClickListener { fun onMapClick(point: Point): Boolean }
fun interface OnMapLongClickListener { fun onMapLongClick(point: Point): Boolean }
interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}
interface OnShoveListener {
    fun onShoveBegin(detector: ShoveGestureDetector)
    fun onShove(detector: ShoveGestureDetector)
    fun onShoveEnd(detector: ShoveGestureDetector)
}

interface GesturesPlugin : GesturesSettingsInterface, MapPlugin {
    fun addOnMapClickListener(listener: OnMapClickListener)
    fun removeOnMapClickListener(listener: OnMapClickListener)
    fun addOnMapLongClickListener(listener: OnMapLongClickListener)
    fun removeOnMapLongClickListener(listener: OnMapLongClickListener)
    fun addOnMoveListener(listener: OnMoveListener)
    fun removeOnMoveListener(listener: OnMoveListener)
    fun addOnShoveListener(listener: OnShoveListener)
    fun removeOnShoveListener(listener: OnShoveListener)
    fun getGesturesManager(): AndroidGesturesManager?
    fun setGesturesManager(manager: AndroidGesturesManager, attachDefaultListeners: Boolean, setDefaultMutuallyExclusives: Boolean)
}

class GesturesPluginImpl(private val view: MapView) : GesturesPlugin {
    /**
     * Only panning and shove-tilting are handled in this stub. The rotate, pinch-to-zoom,
     * quick-zoom and double-tap-zoom flags and focalPoint are stored but drive no gesture, unlike
     * the SDK, which uses them to rotate and zoom the map.
     */
    override var scrollEnabled = true
    override var rotateEnabled = true
    override var pitchEnabled = true
    override var pinchToZoomEnabled = true
    override var quickZoomEnabled = true
    override var doubleTapToZoomInEnabled = true
    override var focalPoint: ScreenCoordinate? = null
    private val clicks = ArrayList<OnMapClickListener>()
    private val longClicks = ArrayList<OnMapLongClickListener>()
    private val moves = ArrayList<OnMoveListener>()
    private val shoves = ArrayList<OnShoveListener>()
    private var manager: AndroidGesturesManager = AndroidGesturesManager(view.context).also { attach(it) }

    private fun pointAt(e: MotionEvent): Point = view.getMapboxMap().coordinateForPixel(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
    private val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean { val p = pointAt(e); return ArrayList(clicks).any { it.onMapClick(p) } }
        override fun onLongPress(e: MotionEvent) { val p = pointAt(e); ArrayList(longClicks).any { it.onMapLongClick(p) } }
    })

    /** A drag pans the camera unless a move listener takes it; a two-finger shove tilts it. */
    private fun attach(m: AndroidGesturesManager) {
        m.setMoveGestureListener(object : MoveGestureDetector.OnMoveGestureListener {
            override fun onMoveBegin(d: MoveGestureDetector): Boolean { if (!scrollEnabled) return false; ArrayList(moves).forEach { it.onMoveBegin(d) }; return true }
            override fun onMove(d: MoveGestureDetector, dx: Float, dy: Float): Boolean {
                if (ArrayList(moves).any { it.onMove(d) }) return true
                val map = view.getMapboxMap()
                val c = map.pixelForCoordinate(map.cameraState.center)
                map.setCamera(CameraOptions.Builder().center(map.coordinateForPixel(ScreenCoordinate(c.x + dx, c.y + dy))).build())
                return true
            }
            override fun onMoveEnd(d: MoveGestureDetector, vx: Float, vy: Float) { ArrayList(moves).forEach { it.onMoveEnd(d) } }
        })
        m.setShoveGestureListener(object : ShoveGestureDetector.OnShoveGestureListener {
            override fun onShoveBegin(d: ShoveGestureDetector): Boolean { if (!pitchEnabled) return false; ArrayList(shoves).forEach { it.onShoveBegin(d) }; return true }
            override fun onShove(d: ShoveGestureDetector, delta: Float, deltaSinceStart: Float): Boolean {
                ArrayList(shoves).forEach { it.onShove(d) }
                val map = view.getMapboxMap()
                map.setCamera(CameraOptions.Builder().pitch((map.cameraState.pitch - delta / 10.0).coerceIn(0.0, 85.0)).build())
                return true
            }
            override fun onShoveEnd(d: ShoveGestureDetector, vx: Float, vy: Float) { ArrayList(shoves).forEach { it.onShoveEnd(d) } }
        })
    }

    /** Fed by the map view's own touch handling, so a touch listener the app sets still comes first. */
    fun onTouchEvent(event: MotionEvent): Boolean = manager.onTouchEvent(event) or detector.onTouchEvent(event)

    override fun addOnMapClickListener(listener: OnMapClickListener) { clicks.add(listener) }
    override fun removeOnMapClickListener(listener: OnMapClickListener) { clicks.remove(listener) }
    override fun addOnMapLongClickListener(listener: OnMapLongClickListener) { longClicks.add(listener) }
    override fun removeOnMapLongClickListener(listener: OnMapLongClickListener) { longClicks.remove(listener) }
    override fun addOnMoveListener(listener: OnMoveListener) { moves.add(listener) }
    override fun removeOnMoveListener(listener: OnMoveListener) { moves.remove(listener) }
    override fun addOnShoveListener(listener: OnShoveListener) { shoves.add(listener) }
    override fun removeOnShoveListener(listener: OnShoveListener) { shoves.remove(listener) }
    override fun getGesturesManager(): AndroidGesturesManager? = manager
    /**
     * setDefaultMutuallyExclusives is ignored in this stub, whereas the SDK uses it to set the
     * manager's default mutually exclusive gesture sets.
     */
    override fun setGesturesManager(manager: AndroidGesturesManager, attachDefaultListeners: Boolean, setDefaultMutuallyExclusives: Boolean) {
        this.manager = manager
        if (attachDefaultListeners) attach(manager)
    }
}

val MapView.gestures: GesturesPlugin get() = getPlugin<GesturesPlugin>(Plugin.MAPBOX_GESTURES_PLUGIN_ID)!!

private val MapboxMap.gesturesPlugin: GesturesPlugin? get() = view?.getPlugin<GesturesPlugin>(Plugin.MAPBOX_GESTURES_PLUGIN_ID)
fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) { gesturesPlugin?.addOnMapClickListener(listener) }
fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) { gesturesPlugin?.removeOnMapClickListener(listener) }
fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) { gesturesPlugin?.addOnMapLongClickListener(listener) }
fun MapboxMap.removeOnMapLongClickListener(listener: OnMapLongClickListener) { gesturesPlugin?.removeOnMapLongClickListener(listener) }
fun MapboxMap.addOnMoveListener(listener: OnMoveListener) { gesturesPlugin?.addOnMoveListener(listener) }
fun MapboxMap.removeOnMoveListener(listener: OnMoveListener) { gesturesPlugin?.removeOnMoveListener(listener) }
fun MapboxMap.addOnShoveListener(listener: OnShoveListener) { gesturesPlugin?.addOnShoveListener(listener) }
fun MapboxMap.removeOnShoveListener(listener: OnShoveListener) { gesturesPlugin?.removeOnShoveListener(listener) }
fun MapboxMap.setGesturesManager(manager: AndroidGesturesManager, attachDefaultListeners: Boolean, setDefaultMutuallyExclusives: Boolean) {
    gesturesPlugin?.setGesturesManager(manager, attachDefaultListeners, setDefaultMutuallyExclusives)
}
