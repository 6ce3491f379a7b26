/*
 * Forms the shared base for map behaviors: each behavior drives one MapView's camera, overlay
 * controls, popups and touch handling, and is its own lifecycle owner and view-model store owner.
 * The host creates it, sets its lateinit controllers and behaviorLifecycleStore, and then runs the
 * lifecycle methods and setup steps (setControls through setVectorOverlays). Camera moves go
 * through moveCamera/animateCamera, which share the cameraAnimating, firstCameraMove and
 * lastCameraMoveTime state, and every camera call is padded by getPadding. Steps that a behavior
 * leaves to the main map behavior throw UseMainMapBehavior, and withMap runs them on that behavior
 * instead.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.analytics.AnalyticsController
import android.animation.Animator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import callbacks.MapBehaviorCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.dalsatix.uiUtil.UIUtils
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.compass.CompassViewPlugin
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.addOnShoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.gestures.removeOnShoveListener
import com.mapbox.maps.toCameraOptions
import com.dalsatix.MapApplication
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceController
import com.dalsatix.mapviews.MapFragment
import com.dalsatix.util.union
import com.dalsatix.mapbox.MapGesturesManager
import com.dalsatix.mapbox.interaction.SegmentedLineFeature
import com.dalsatix.paywall.PaywallTriggerSource
import androidx.core.graphics.Insets
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.settings.TerrainFeature
import com.dalsatix.subscription.SubscriptionController
import app.sections.ViewUtils
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import org.slf4j.LoggerFactory

/**
 * Base class for behaviors that control the map view.
 */
abstract class MapBehavior(var mapView: MapView) : LifecycleOwner, ViewModelStoreOwner {

    /** Thrown by a behavior that hands a step (layers, location, markers) to the main map behavior. */
    class UseMainMapBehavior : RuntimeException()

    companion object {
        private val LOG = LoggerFactory.getLogger(MapBehavior::class.java)

        /**
         * Resolved from app resources on first read, so MapApplication.instance must exist by
         * then; the pixel value is cached afterwards.
         */
        val defaultMarkerWidth: Lazy<Int> = lazy {
            MapApplication.instance.resources.getDimensionPixelSize(R.dimen.nav_marker_width)
        }

        /**
         * Reads through to defaultMarkerWidth, so both give the same cached pixel width.
         */
        val markerWidth: Lazy<Int> = lazy {
            defaultMarkerWidth.value
        }

        val markerHeight: Lazy<Int> = lazy {
            MapApplication.instance.resources.getDimensionPixelSize(R.dimen.nav_marker_height)
        }

        /**
         * A negative pixel offset of 4 dp, computed once on first read.
         */
        val markerAnchorOffset: Lazy<Int> = lazy {
            -ViewUtils.dpToPx(4)
        }

        /** Margin kept around bounds the camera is fitted to: 20 on every side, as the other bound fits use. */
        val DEFAULT_EDGE_INSETS: EdgeInsets
            get() = UIUtils.getEdgeInsets(20.0)

        /**
         * Generic method for inflating a layout
         */
        @JvmStatic
        fun inflateView(
                mapBehavior: MapBehavior,
                id: Int
        ): View {
            // The view is inflated with no parent, so it is not attached, and the root's layout_
            // attributes from XML are not applied.
            val from = MapApplication.instance.mainActivity.layoutInflater
            return from.inflate(id, null)
        }

        /**
         * Measured height of the view, or 0 if it is missing or not visible.
         */
        @JvmStatic
        fun getVisibleHeight(view: View?): Int {
            if (view != null && view.visibility == View.VISIBLE) {
                return view.measuredHeight
            }
            return 0
        }

        @JvmStatic
        fun <VM : ViewModel> createViewModelLazy(
                viewModelClass: KClass<VM>,
                storeProducer: () -> ViewModelStore
        ): ViewModelLazy<VM> {
            // Nothing is created here: the store and the factory are resolved when the lazy value
            // is first read, and view models come from the application-scoped
            // AndroidViewModelFactory with empty creation extras.
            return ViewModelLazy(
                    viewModelClass,
                    storeProducer,
                    { ViewModelProvider.AndroidViewModelFactory.getInstance(MapApplication.instance) },
                    { CreationExtras.Empty }
            )
        }

    }

    /**
     * Cached from mapView, so it must be refreshed together with it (see updateMapView), or camera
     * calls would still reach the old map.
     */
    var mapboxMap: MapboxMap = mapView.getMapboxMap()

    var paused = false

    /**
     * Must be set before viewModelStore is read or onDestroy runs, because both index into its
     * viewModelStores map.
     */
    lateinit var behaviorLifecycleStore: BehaviorLifecycleStore

    /**
     * Created on first use in the INITIALIZED state; onCreate, onStart, onResume, onPause, stop
     * and onDestroy are the only code in this class that move it.
     */
    val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }
    /**
     * Holds the popup from the last showNuxPopup call so that touches, dismissPopups and the close
     * button can dismiss it.
     */
    var nuxPopup: PopupWindow? = null

    /** The host's container for behavior controls (controlContainer), as the measure tool names it. */
    val topOverlay: ViewGroup? get() = controlContainer
    var overlayView: ViewGroup? = null
    var terrainButton: FloatingActionButton? = null
    lateinit var app: MapApplication
    lateinit var mapSourceController: MapSourceController
    lateinit var mapGesturesManager: MapGesturesManager
    lateinit var globalMobilePropertyGroup: GlobalMobilePropertyGroup
    lateinit var mapContextPropertyGroup: MapContextPropertyGroup
    lateinit var settingsController: SettingsController
    lateinit var settingsKeys: SettingsKeys
    lateinit var subscriptionController: SubscriptionController
    lateinit var terrainFeature: TerrainFeature
    /**
     * Shove state: shoveStartTime and shoveTracking are set by startShoveTracking, and
     * shoveTracking is cleared by stopShoveTracking.
     */
    var lastPitch: Double? = null
    var shoveStartTime: Long? = null
    var shoveTracking = false
    val shoveListener = ShoveZoomListener(this)

    /**
     * Rebinds the behavior to another MapView. The gesture and compass plugins need no update
     * because their getters read mapView on every access.
     */
    open fun updateMapView(mapView: MapView) {
        this.mapView = mapView
        mapboxMap = mapView.getMapboxMap()
    }

    abstract fun isGestureEnabled(): Boolean

    open fun getSecondaryId(): Int? {
        return null
    }

    /** Insets of the behavior's overlay, the base of the camera padding. */
    open fun getOverlayEdgeInsets(): EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0)

    open fun getBottomSheetId(): Int? = null

    /**
     * Returns null when the behavior declares no bottom sheet id, without asking the activity.
     */
    fun getBottomSheetFragment(): BottomSheetDrawerFragment? {
        return getBottomSheetId()?.let { id ->
            app.mainActivity.getBottomDrawerForNavGraphResId(id)
        }
    }

    fun getMapFragment(): MapFragment {
        return app.mainActivity.mapFragment
    }

    /**
     * Steps in order: non-premium users get the paywall and false, with nothing else changed.
     * Otherwise a one-time prompt dialog is shown, the button switches to the 2D icon, and the
     * behavior is activated. Returns true once terrain is turned on.
     */
    fun enableTerrain(): Boolean {
        if (!subscriptionController.isPremium()) {
            app.mainActivity.showPaywall(PaywallTriggerSource.Terrain)
            return false
        }

        val terrainSettings = terrainFeature.settingsController
        // The prompt flag lives in the terrain feature's settings controller and is written before
        // the dialog opens, so the prompt appears only once even if the dialog is never dismissed.
        if (!terrainSettings.getBoolean("terrain.hasSeenPrompt", false)) {
            terrainSettings.putBoolean("terrain.hasSeenPrompt", true)
            MaterialAlertDialogBuilder(terrainFeature.app.mainActivity, 0)
                    .setTitle(R.string.terrain_3d_prompt_title)
                    .setMessage(R.string.terrain_3d_prompt_text)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
        }

        terrainButton?.setImageResource(R.drawable.fab_2d)

        // A behavior that hands activation to the main map throws UseMainMapBehavior, so the main
        // map behavior is activated instead.
        try {
            onBehaviorActivated()
        } catch (ubc: UseMainMapBehavior) {
            withMap { it.onBehaviorActivated() }
        }

        return true
    }

    abstract fun isTerrainEnabled(): Boolean

    /** Window insets reached the map; behaviors pad their overlays by them. */
    open fun onInsetsChanged(currentInsets: Insets) {}

    fun withMap(
            callback: MapBehaviorCallback
    ) {
        // Does nothing when the activity has no main map behavior, so callbacks must not depend on
        // running.
        val map = app.mainActivity.getMainMapBehavior()
        if (map != null) callback.accept(map)
    }

    /**
     * Inflates the behavior's overlay. Behaviors that get their inflater themselves override the
     * no-argument form.
     */
    open fun inflateOverlay(inflater: LayoutInflater) {
        inflateOverlay()
    }

    open fun inflateOverlay() {}

    final override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Stores are keyed by the behavior's class name in the shared behaviorLifecycleStore. Each
     * instance of the same class therefore gets the same store, and the store outlives this object
     * until onDestroy removes it. The first read creates and registers an empty store.
     */
    final override val viewModelStore: ViewModelStore
        get() {
            val fqName = javaClass.name
            val stores = behaviorLifecycleStore.viewModelStores
            val existing = stores[fqName]
            if (existing != null) {
                return existing
            }
            val store = ViewModelStore()
            stores[fqName] = store
            return store
        }

    lateinit var analyticsController: AnalyticsController

    /**
     * Each of these getters builds fresh camera options from the current camera state, so the
     * value can be null and is not cached.
     */
    fun getPitch(): Double? {
        return mapboxMap.cameraState.toCameraOptions(null).pitch
    }

    fun getZoom(): Double? {
        return mapboxMap.cameraState.toCameraOptions(null).zoom
    }

    fun getBearing(): Double? {
        return mapboxMap.cameraState.toCameraOptions(null).bearing
    }

    val cameraCenter: Point?
        get() = mapboxMap.cameraState.toCameraOptions(null).center

    /** Pitch a running camera animation is heading for; cleared when the animation ends. */
    var requestedCameraPitch: Double? = null

    /** A camera builder with the current padding; each read gives a new builder. */
    val cameraOptionsBuilder: CameraOptions.Builder
        get() = CameraOptions.Builder().padding(getPadding())

    val isPitched: Boolean
        // An unknown (null) pitch counts as not pitched.
        get() = getPitch()?.let { it > 0.0 }
                ?: false

    val gesturesPlugin: GesturesPlugin
        get() = mapView.gestures

    val compassPlugin: CompassViewPlugin
        get() = mapView.compass

    fun getAppString(id: Int): String {
        return MapApplication.instance.getString(id)
    }

    /**
     * Shows the hint at most once per settingsKey. If the anchor has no ViewGroup parent it
     * returns before the key is written, so a later call tries again.
     */
    fun showNuxPopup(anchorView: View, titleId: Int, messageId: Int, settingsKey: String) {
        if (settingsController.getBoolean(settingsKey, false)) return

        val parent = anchorView.parent as? ViewGroup ?: return
        val inflater = LayoutInflater.from(anchorView.context)
        val nuxLayout = inflater.inflate(R.layout.map_behavior_nux, parent, false)
        val titleText = nuxLayout.findViewById<TextView>(R.id.title_text)
        titleText.setText(titleId)
        val messageText = nuxLayout.findViewById<TextView>(R.id.message_text)
        messageText.setText(messageId)

        val pw = PopupWindow(nuxLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pw.setBackgroundDrawable(null)
        pw.elevation = 10f
        pw.isFocusable = false
        pw.isOutsideTouchable = true
        // A 0 spec is UNSPECIFIED, so the popup reports its natural size before it is shown, which
        // the centering offset needs.
        nuxLayout.measure(0, 0)
        // Centers the popup under the anchor: an anchor 100 px wide and a popup 300 px wide give
        // 50 - 150 = -100.
        val offsetX = anchorView.width / 2 - nuxLayout.measuredWidth / 2
        pw.showAsDropDown(anchorView, offsetX, ViewUtils.dpToPx(12))
        nuxPopup = pw

        // setup close button
        val closeButton = nuxLayout.findViewById<ImageView>(R.id.close_button)
        // Dismisses whatever nuxPopup holds when the button is clicked.
        closeButton.setOnClickListener {
            nuxPopup?.dismiss()
        }

        // Written only after the popup is shown, which marks the hint as seen.
        settingsController.putBoolean(settingsKey, true)
    }

    open fun onTouchDismiss(event: MotionEvent) {
        nuxPopup?.dismiss()
    }

    open fun dismissPopups() {
        nuxPopup?.dismiss()
    }

    /**
     * LifecycleRegistry dispatches the events for every state passed on the way to the new one.
     */
    open fun onStart() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    open fun onShow() {
        LOG.debug("onShow({})", javaClass)
        paused = true
    }

    open fun onRestoreState(state: Bundle) {
        //no-op
    }

    open fun onSaveState(state: Bundle) {
        //no-op
    }

    /**
     * Hiding a behavior makes the main map behavior reapply its padding and recenter the camera on
     * the padded area.
     */
    open fun onHide() {
        LOG.debug("onHide({})", javaClass)
        paused = false
        withMap {
            it.recenterCamera(true)
        }
    }

    open fun onResume() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    open fun onPause() {
        // The step back from onResume, guarded like stop(): a paused behavior stays started.
        if (isResumed()) {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    /**
     * The lifecycle reaches DESTROYED first. Then the store is cleared, which clears its view
     * models, and the store is removed, so a later instance of the same class starts with a fresh
     * store.
     */
    open fun onDestroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        val fqName = javaClass.name
        val stores = behaviorLifecycleStore.viewModelStores
        stores[fqName]?.clear()
        stores.remove(fqName)
    }

    open fun onMapStyleLoaded(style: Style) {}

    /** A behavior that leaves style handling to the main map behavior throws UseMainMapBehavior. */
    open fun onStyleLoaded(style: Style) {}

    /** Step 6 of the host's setup: the current style is about to be replaced. */
    open fun onUnloadStyle(style: Style?) {}
    open fun onBehaviorActivated() {}
    open fun onBehaviorReady() {}

    /**
     * animateCamera reads and updates these flags: before the first move it jumps the camera, and
     * once a fly-to has started it eases follow-up moves.
     */
    open var cameraAnimating = false
    open var firstCameraMove = true
    /**
     * 0 means no camera move has happened yet; moveCamera then uses a 300 ms duration.
     */
    var lastCameraMoveTime: Long = 0
    /**
     * When true, getPadding adds extra top padding.
     */
    open var useAltitudeOffset = false

    /**
     * Worked example: the map is 1200 px high with base insets top 100 and bottom 200. The extra
     * top inset is (1200 - 300) / 3 = 300, combined with the base insets through union.
     */
    fun getPadding(): EdgeInsets {
        val baseInsets = getOverlayEdgeInsets()
        if (!useAltitudeOffset) {
            return baseInsets
        } else {
            // shift the focus point down by a third of the unpadded map height
            val cameraTopDrawerFractionOfScreenAcquiredOnCentering =
                    (mapView.height - (baseInsets.top + baseInsets.bottom)) / 3.0
            return baseInsets union EdgeInsets(
                    cameraTopDrawerFractionOfScreenAcquiredOnCentering,
                    0.0,
                    0.0,
                    0.0
            )
        }

    }

    /**
     * Order matters: inflateOverlay must set overlayView. If it is still null the error is logged
     * and the method returns before terrainButton or its icon is touched.
     */
    open fun setupControls() {
        val inflater = app.mainActivity.layoutInflater
        inflateOverlay(inflater)
        val overlay = overlayView
        if (overlay == null) {
            LOG.error("null overlay in setControls")
            return
        }
        val button = overlay.findViewById<FloatingActionButton>(R.id.terrain_button)
        button?.setOnClickListener {
            // The toggled state is computed from isTerrainEnabled before anything changes. Only
            // the turn-on path calls enableTerrain, which may still show the paywall and return
            // false after the icon has already changed.
            val terrainEnabled = !this@MapBehavior.isTerrainEnabled()
            button.setImageResource(
                    if (terrainEnabled) R.drawable.fab_2d
                    else R.drawable.fab_3d
            )
            if (terrainEnabled) {
                this@MapBehavior.enableTerrain()
            }
        }
        terrainButton = button
        // The starting icon follows the current camera pitch (2D icon when pitched), not
        // isTerrainEnabled.
        val tilted = isPitched
        terrainButton?.setImageResource(
                if (tilted) R.drawable.fab_2d
                else R.drawable.fab_3d
        )
        updateFabVisibility() // set initial state
    }

    open fun onStyleChanged(style: Style) {}

    /** The host fragment's container for behavior controls, set before the behavior starts. */
    var controlContainer: ViewGroup? = null

    /**
     * isAtLeast makes RESUMED count as started, and RESUMED is also the only state that counts as
     * resumed.
     */
    fun isStarted(): Boolean = lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)

    fun isResumed(): Boolean = lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * Moves the lifecycle only out of INITIALIZED, so repeated calls, or calls after destruction,
     * leave the state alone.
     */
    open fun onCreate() {
        if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    open fun start() {
        onStart()
    }

    /**
     * Drops a started or resumed behavior back to CREATED; a behavior that was never started keeps
     * its state.
     */
    open fun stop() {
        if (isStarted()) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    open fun onStop() {}

    /**
     * The save chain: saveInstanceState -> onSaveInstanceState -> onSaveState. Subclasses that
     * override the middle step must call super to reach onSaveState.
     */
    open fun saveInstanceState(outState: Bundle) {
        onSaveInstanceState(outState)
    }

    /** Subclasses add their keys and call super, which hands on to onSaveState. */
    open fun onSaveInstanceState(outState: Bundle) {
        onSaveState(outState)
    }

    /** MapFragment hands the saved bundle back here; without one nothing is restored. */
    open fun restoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    open fun onRestoreInstanceState(savedInstanceState: Bundle) {
        onRestoreState(savedInstanceState)
    }

    /*
     * Setup steps the host map fragment runs, in this order, when the behavior becomes current
     * (MapFragment.runBehaviorStep). Steps 7 and 8 wait for a loaded style. Event listeners hand on
     * to attachTouchListener, data providers to onStyleChanged and vector overlays to
     * onMapStyleLoaded, the behavior hooks those steps stand for.
     */
    open fun setControls() {
        setupControls()
    }

    open fun setGestures() {}

    open fun setLocation() {}

    open fun setLayers() {}

    open fun setEventListener() {
        attachTouchListener()
    }

    /**
     * With no style loaded yet, the hook is skipped.
     */
    open fun setDataProviders(style: Style?) {
        style?.let { onStyleChanged(it) }
    }

    open fun setVectorOverlays(style: Style?) {
        style?.let { onMapStyleLoaded(it) }
    }

    /** Back leaves this behavior for the main map behavior. */
    open fun onBackPressed() {
        getMapFragment().showMainMapBehavior()
    }

    open fun wantsFullscreenLayout(): Boolean = false

    open fun useTransparentStatusBar(): Boolean = false

    open fun shouldClearMainMapOverlaysBeforeShowing(): Boolean = true

    open fun shouldHideTabletSidebar(): Boolean = false

    open fun attachTouchListener() {
        mapView.setOnTouchListener(MapTouchListener(this))
    }

    /**
     * Clamp examples: a previous move 50 ms ago gives 100 ms, 400 ms ago gives 400 ms, and 5 s ago
     * gives 1000 ms.
     */
    fun moveCamera(
            newCameraOptions: CameraOptions,
            animate: Boolean
    ) {
        /* The duration follows the time since the last camera move, clamped to 100..1000 ms */
        val delay =
                if (lastCameraMoveTime > 0) {
                    val timeDelta = System.currentTimeMillis() - lastCameraMoveTime
                    Math.max(Math.min(timeDelta, 1000L), 100L)
                } else {
                    300L
                }
        animateCamera(newCameraOptions, delay, animate)
    }

    fun animateCamera(
            newCameraOptions: CameraOptions,
            duration: Long,
            animate: Boolean = false,
            animatorListener: Animator.AnimatorListener? = null
    ) {
        val animationOptions = MapAnimationOptions.Builder()

        animationOptions.duration(duration)
        animatorListener?.let {
            animationOptions.animatorListener(it)
        }

        // Three cases. On the first move, or with a 0 duration, the camera jumps without
        // animation. An animated move during a running animation eases linearly. Anything else
        // flies to the target and marks the camera as animating.
        if (firstCameraMove || duration == 0L) {
            mapboxMap.setCamera(newCameraOptions)
        } else if (cameraAnimating && animate) {
            // after the first fly-to, follow-up moves ease linearly
            animationOptions.interpolator(LinearInterpolator())
            mapboxMap.easeTo(newCameraOptions, animationOptions.build())
        } else {
            mapboxMap.flyTo(newCameraOptions, animationOptions.build())
            cameraAnimating = true
        }
        // Every call counts as a move, whichever case ran, so the next moveCamera measures from
        // now.
        firstCameraMove = false
        lastCameraMoveTime = System.currentTimeMillis()
    }

    /**
     * Applies the current padding to the camera and, if requested, centers it on the padded area.
     */
    fun recenterCamera(recenter: Boolean) {
        // When the padding is unchanged it returns early, so no recentering happens even if
        // recenter is true.
        val contentInsets = getPadding()
        if (contentInsets == mapboxMap.cameraState.padding) return

        val cameraOptionsBuilder = CameraOptions.Builder().padding(contentInsets)
        if (recenter) {
            // Example: a map 1000 px wide with left 0 and right 200 insets gives halfWidth 400 and
            // centerX 400. The geographic point now at that pixel becomes the new center, so the
            // content at the padded center stays in place while the padding changes.
            val halfWidth = (mapView.width - contentInsets.left - contentInsets.right) / 2.0
            val screenCenterX = contentInsets.left + halfWidth
            val halfHeight = (mapView.height - contentInsets.top - contentInsets.bottom) / 2.0
            val screenCenterY = contentInsets.top + halfHeight

            cameraOptionsBuilder.center(
                    mapboxMap.coordinateForPixel(
                            ScreenCoordinate(screenCenterX, screenCenterY)
                    )
            )
        }
        mapboxMap.easeTo(cameraOptionsBuilder.build())
    }

    fun setTerrainToggleVisibility(visibility: Int) {
        terrainButton?.visibility = visibility
    }

    /**
     * A missing setting counts as visible.
     */
    fun updateFabVisibility() {
        val startMapFullyLoaded =
                settingsController.getBoolean(settingsKeys.KEY_TERRAIN_BUTTON_VISIBLE, true)
        terrainButton?.visibility = (if (startMapFullyLoaded) View.VISIBLE else View.GONE);
    }

    /**
     * Records when tracking began and registers the shared shoveListener; stopShoveTracking
     * removes the same instance.
     */
    open fun startShoveTracking() {
        LOG.debug("Start map shove tracking in {}", javaClass.simpleName)
        shoveStartTime = System.currentTimeMillis()
        shoveTracking = true
        mapboxMap.addOnShoveListener(shoveListener)
    }

    open fun stopShoveTracking() {
        LOG.debug("Stop map shove tracking in {}", javaClass.simpleName)
        shoveTracking = false
        mapboxMap.removeOnShoveListener(shoveListener)
    }

    /**
     * The feature's geometry must be a Point, or the cast throws ClassCastException. The overlay's
     * screen origin is subtracted and stays (0, 0) when topOverlay is null.
     */
    fun createMarkerLayoutParams(
            feature: SegmentedLineFeature<*, *>
    ): FrameLayout.LayoutParams {
        val markerDimens = FrameLayout.LayoutParams(
                markerWidth.value,
                markerHeight.value
        )

        val location = IntArray(2)
        topOverlay?.getLocationOnScreen(location)

        val pointToPixel = mapboxMap.pixelForCoordinate(
                feature.geometry as Point
        )
        val mapX =
                pointToPixel.x.roundToInt() -
                        location[0]
        // Centers the marker vertically: a pixel y of 500, an overlay top of 100 and a marker
        // height of 40 give 500 - 100 - 20 = 380.
        markerDimens.topMargin = pointToPixel.y.roundToInt() -
                location[1] -
                markerHeight.value / 2

        // In RTL layouts marginStart counts from the right edge. Example: a map 1080 px wide, mapX
        // 300 and a marker 40 px wide give 300 - 20 = 280 in LTR and 780 - 20 = 760 in RTL.
        val marginSpacing =
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    mapView.width - mapX
                } else {
                    mapX
                }
        markerDimens.marginStart =
                marginSpacing -
                        markerWidth.value / 2
        return markerDimens
    }

}
