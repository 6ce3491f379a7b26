/*
 * Runs the map mode for drawing a new area or editing an existing one. inflateOverlay builds the
 * control overlay, and setupControls wires its undo, redo and draw-mode buttons to the view
 * model's planning line. The state and event flows, collected from onStart, drive the arc menu,
 * the perimeter and area fields, saving, leaving the mode and fitting the camera. Camera, layout
 * and touch callbacks feed back in: a zoom change refreshes the line, a layout change rebuilds the
 * arc menu, and a touch down clears the selection. stopShoveTracking removes what setupControls
 * and attachTouchListener registered and logs the session, and several lifecycle and style hooks
 * throw UseMainMapBehavior instead of handling the call.
 */
package com.dalsatix.mapviews.behaviors

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.capricorn.ArcMenu
import com.amplitude.ampli.CancelAreaEdit
import com.amplitude.ampli.ViewedAreaPlanningBehavior
import com.amplitude.ampli.ampli
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Track
import app.databinding.AreaEditBindingBase
import unnamed.AreaUndoRedoEnabler
import app.photo.DialogClickListener
import unnamed.TouchListener
import app.util3.GeometryUtils
import androidx.core.graphics.Insets
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.bottomsheet.EditBehavior
import com.dalsatix.mapbox.interaction.DrawingMode
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import app.sections.ViewUtils
import app.util3.AmpliEventSource
import app.util3.UnitFormat
import app.util3.GeoUtils
import com.dalsatix.util.ConversionUtils
import com.dalsatix.locations.LocationsProviderUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Map behavior for drawing and editing an area on the map.
 */
class AreaPlanningBehavior(
    mapView: MapView,
    private val ampliEventSource: AmpliEventSource,
) : MapBehavior(mapView), RouteSourceProvider, OnCameraChangeListener, View.OnLayoutChangeListener {

    /**
     * The owner producer returns this behavior, so the view model lives in the behavior's own
     * viewModelStore rather than in a fragment's or the activity's.
     */
    internal val viewModel: AreaPlanningBehaviorViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(AreaPlanningBehaviorViewModel::class) { ownerProducer().viewModelStore }
    }
    /**
     * Starts at 0.0, so the first camera change with a non-null zoom always redraws the
     * line.
     */
    private var lastZoom = 0.0
    /**
     * Holds at most one menu at a time: showArcMenu always removes the previous one first, and
     * removeArcMenu detaches it from controlContainer and clears the field.
     */
    private var arcMenu: ArcMenu? = null
    /**
     * The jobs are kept so that each onStart can cancel the previous collectors before launching
     * new ones, and no flow is collected twice.
     */
    private var viewStateJob: Job? = null
    private var viewEventsJob: Job? = null
    /**
     * Stays null until inflateOverlay succeeds, so setupControls and updateUi skip all binding
     * work before then.
     */
    internal var overlayBinding: AreaEditBindingBase? = null

    @Inject
    lateinit var conversionUtils: ConversionUtils
    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils
    @Inject
    lateinit var activityMainCoroutineScope: CoroutineScope
    /**
     * Created in inflateOverlay, so onInsetsChanged is a no-op until the overlay exists.
     */
    private var insetsController: OverlayInsetsHelper? = null

    /**
     * Read by cancelEdit to name the drawing mode in the cancel analytics event.
     */
    internal var drawingMode: DrawingMode = DrawingMode.NONE

    /**
     * Set only in setupControls, so stopShoveTracking checks isInitialized before removing these
     * observers.
     */
    private lateinit var undoObserver: AreaUndoRedoEnabler
    private lateinit var redoObserver: AreaUndoRedoEnabler

    private val logger: Logger by lazy {
        LoggerFactory.getLogger(AreaPlanningBehavior::class.java)
    }

    init {
        // Runs again from updateMapView, so controllers are fetched again whenever the map view is
        // replaced.
        injectDependencies()
    }

    override fun getSecondaryId(): Int? {
        return R.string.unsaved_edits_area_planning_behavior
    }

    /**
     * Only the left, right and bottom insets reach the overlay; the top inset is not applied.
     */
    override fun onInsetsChanged(currentInsets: Insets) {
        insetsController?.let {
            it.applyInsets(currentInsets.left, currentInsets.right, currentInsets.bottom)
        }
    }

    /**
     * Leaving the screen goes through the same path as a user cancel: the cancel is logged, and a
     * discard dialog appears if there are unsaved changes.
     */
    override fun onPause() {
        cancelEdit()
    }

    override fun onTouchDismiss(event: MotionEvent) {
        super.onTouchDismiss(event)
        // Selection is cleared only at the start of a gesture. Move and up events of the same
        // touch leave it alone, and the cleared selection removes the arc menu through state.
        if(event.action == MotionEvent.ACTION_DOWN) {
            viewModel.clearSelection()
        }
    }


    override fun isGestureEnabled(): Boolean {
        return true
    }

    /**
     * The container is emptied first, so only this overlay remains in it. The inflated root
     * listens to its own layout changes to reposition the arc menu, animates added and removed
     * children, and becomes overlayView.
     */
    override fun inflateOverlay(inflater: LayoutInflater) {
        controlContainer?.apply {
            removeAllViews()
            overlayBinding = DataBindingUtil.inflate<AreaEditBindingBase>(
                inflater,
                R.layout.area_maker_overlay,
                this,
                true
            ).apply {
                (root as ViewGroup).apply {
                    addOnLayoutChangeListener(this@AreaPlanningBehavior)
                    layoutTransition = LayoutTransition()
                    insetsController = OverlayInsetsHelper(this)
                    overlayView = this
                }
            }
        } ?: run {
            // Without a container, overlayBinding, insetsController and overlayView stay unset,
            // and the later steps that use them do nothing.
            logger.error("null controlContainer in inflateOverlay")
        }
    }

    override fun onStart() {
        super.onStart()
        // Each onStart launches both collectors in lifecycleScope. state drives the arc menu and
        // the fields, and start point updates can show the one-time hint.
        viewStateJob?.cancel()
        viewStateJob = lifecycleScope.launch {
            viewModel.viewState.collect { updateUi(it) }
        }
        viewEventsJob?.cancel()
        viewEventsJob = lifecycleScope.launch {
            viewModel.viewEvents.collect { handleViewEvents(it) }
        }
    }

    override fun onShow() {
        super.onShow()
        analyticsController.trackScreen("Area Planning Behavior")
    }


    override fun getRoutePlanner(): EditBehavior {
       // The label follows hasArea, so the planner is rebuilt after a track loads (see
       // loadTrack).
       return EditBehavior(getAppString(if(viewModel.isEditingArea()) R.string.edit_area else R.string.create_area)
        , PlanningClickListener(this, 0)
        , PlanningClickListener(this, 3)
        , null)
    }

    override fun setupControls() {
        super.setupControls()
        val mainActivity = app.mainActivity
        overlayBinding?.apply {
            val fab = toggleDrawModeFab
            val line = viewModel.areaPlanningLine
            // Index 0 is bound to canUndo and index 1 to canRedo. Both observers are tied to the
            // main activity's lifecycle and kept in fields so stopShoveTracking can remove them.
            AreaUndoRedoEnabler(this, 0).also { observer ->
                line.canUndo.observe(mainActivity, observer)
                undoObserver = observer
            }
            AreaUndoRedoEnabler(this, 1).also { observer ->
                line.canRedo.observe(mainActivity, observer)
                redoObserver = observer
            }

            mapMenuFab.setOnClickListener(ActivityClickListener(mainActivity, 0))
            fab.also {
               it.visibility = View.VISIBLE
                it.setOnClickListener(PlanningClickListener(this@AreaPlanningBehavior, 1))
            }
            undoFab.setOnClickListener(AreaPlanningClickListener(this@AreaPlanningBehavior, line, 0))
            redoFab.setOnClickListener(AreaPlanningClickListener(this@AreaPlanningBehavior, line, 1))
        }

        overlayView?.apply {
            // The compass is moved into this overlay's container and detached again in
            // stopShoveTracking.
            mainActivity.attachMapboxCompass(findViewById<ViewGroup>(R.id.mapbox_compass_container))
        }

        // Renders the current state at once, so the fields and arc menu are correct before the
        // collector's first emission arrives.
        viewModel.viewState.value.also {
            updateUi(it)
        }
    }

    override fun attachTouchListener() {
        super.attachTouchListener()
        // Touches of the map clear the selection (down) and let the next tap's edit push its undo
        // state again (up); a tap's append locks the push for the updates it sets off.
        mapView.setOnTouchListener(TouchListener(this, 5))
        mapboxMap.addOnCameraChangeListener(this)
        // While editing, the saved area is hidden on the map so it does not draw under the
        // editable line. stopShoveTracking unhides it.
        withMap { map -> viewModel.editingTrack?.let { map.hideArea(it) } }
    }

    override fun onCameraChanged(eventData: CameraChangedEventData) {
        // getZoom() serves as the zoom key. When it is null the method returns early and
        // lastZoom is kept. While the value stays the same (e.g. 12.0 to 12.0) panning does no
        // editor work.
        val zoomLevel = getZoom() ?: return
        if (lastZoom != zoomLevel) {
            viewModel.areaPlanningLine.refresh()
        }
        lastZoom = zoomLevel
    }

    /**
     * Undoes the registrations from setupControls and attachTouchListener, then logs the session.
     * super runs last, after shoveStartTime has been read.
     */
    override fun stopShoveTracking() {
        mapView.setOnTouchListener(null)
        if (::undoObserver.isInitialized) {
            viewModel.areaPlanningLine.canUndo.removeObserver(undoObserver)
        }
        if (::redoObserver.isInitialized) {
            viewModel.areaPlanningLine.canRedo.removeObserver(redoObserver)
        }
        mapboxMap.removeOnCameraChangeListener(this)

        overlayView?.removeOnLayoutChangeListener(this)

        if(viewModel.isEditingArea()) {
            withMap { it.unhideArea() }
        }

        viewModel.hideStartPointSnackbar()

        app.mainActivity.detachMapboxCompass()

        val start = shoveStartTime
        // For example, a start of 1000 and a current time of 4500 give 3500 ms. With no recorded
        // start the time is 0, and toInt truncates values beyond the Int range.
        val timeSpent = if (start != null) System.currentTimeMillis() - start.toLong() else 0L

        // EventSource.valueOf needs ampliEventSource.toString() to match a constant name exactly,
        // or it throws. Bearing and zoom fall back to 0.0 when unavailable.
        ampli.viewedAreaPlanningBehavior(
            getBearing() ?: 0.0,
            timeSpent.toInt(),
            mapContextPropertyGroup.sources,
            getZoom() ?: 0.0,
            globalMobilePropertyGroup.carrier,
            globalMobilePropertyGroup.isCellular,
            ViewedAreaPlanningBehavior.EventSource.valueOf(ampliEventSource.toString()),
            globalMobilePropertyGroup.isRecording,
            null,
            globalMobilePropertyGroup.isOnline,
            mapContextPropertyGroup.overlays,
            mapContextPropertyGroup.terrain,
            getPitch(),
        )

        super.stopShoveTracking()
    }

    fun cancelEdit() {
        // Sent before any dialog, so the cancel is logged even if the user keeps editing. The
        // first argument is true when no area exists. drawingMode.toConstantName() must name a
        // DrawingMode constant, or valueOf throws.
        ampli.cancelAreaEdit(
            !viewModel.isEditingArea(),
            CancelAreaEdit.RoutingMode.POINT_TO_POINT,
            globalMobilePropertyGroup.carrier,
            globalMobilePropertyGroup.isCellular,
            CancelAreaEdit.DrawingMode.valueOf(drawingMode.toConstantName()),
            CancelAreaEdit.EventSource.AREA_PLANNING_BEHAVIOR,
            globalMobilePropertyGroup.isRecording,
            globalMobilePropertyGroup.isOnline,
        )

        // Unsaved changes need confirmation: the negative button and the behavior's own positive
        // listener handle the choice. With no pending changes the sidebar closes and the view
        // model clears at once.
        if (viewModel.areaPlanningLine.hasPendingChanges) {

            MaterialAlertDialogBuilder(app.mainActivity).apply {
                setTitle(R.string.clear_route_title)
                setMessage(R.string.clear_route_message)
                setNegativeButton(R.string.clear_route_negative, DialogClickListener(2))
                setPositiveButton(
                    R.string.clear_route_positive,
                    DialogConsumerListener(this@AreaPlanningBehavior, 2)
                )
                show()
            }
        } else {
            app.mainActivity?.apply {
                hideTabletSidebar()
            }
            viewModel.confirmClear()

        }
    }

    fun loadTrack(track: Track?) {
        viewModel.editExistingArea(track)
        // This runs even for a null track, so the label always matches hasArea.
        app.mainActivity.mapFragment.setToolbarState(getRoutePlanner())
    }

    /**
     * Renders one state snapshot: the arc menu follows the selected feature, and the fields are
     * filled only for a valid shape.
     */
    private fun updateUi(it: AreaPlanningBehaviorViewModel.ViewState) {
        val feature = it.selectedFeature
        if (feature != null) {
            showArcMenu(feature)
        } else {
            removeArcMenu()
        }
        overlayBinding?.apply {
            val area = areaField
            val pmetr = perimeterField
            // The controls are hidden by the same isValid flag that decides whether the
            // measurements are shown.
            setControlsHidden(it.isValid)
            if (it.isValid) {
                pmetr.setText(conversionUtils.formatLength(true, it.perimeter ?: 0.0))
                area.setText(
                    conversionUtils.formatArea(
                        true,
                        (it.area ?: 0.0).absoluteValue
                    )
                )
            } else {
                // An invalid shape clears both fields instead of leaving the stale values of the
                // previous valid shape.
                pmetr.setText(null)
                area.setText(null)
            }
        }
    }

    // Each handled flag is reset on the view model so it doesn't fire again: the save screen opens
    // for a saved area as after a route save, and a loaded area is fitted like a loaded route.
    fun handleViewEvents(events: AreaPlanningBehaviorViewModel.ViewEvents) {
        val saveAndExitBundle = events.saveAndExitBundle
        if (events.endPlanning) {
            viewModel.planningEnded()
            // Planning has ended (saved, refused or cleared) and its line is released: the map goes
            // back to the main behavior once this event is handled, as the route planner leaves.
            val mapFragment = app.mainActivity.mapFragment
            // The switch is posted so it runs after the current event handling. The identity check
            // means it only switches when this behavior is still the current one.
            mapFragment.view?.post { if (mapFragment.currentBehavior === this) mapFragment.showMainMapBehavior() }
        }
        if (saveAndExitBundle != null) {
            app.mainActivity.navigateToDestination(saveAndExitBundle, R.id.action_global_save_object, false)
            viewModel.savedAndExited()
        }
        if (events.needsBoundsRefresh) {
            val line = viewModel.areaPlanningLine
            // Several points give bounds to fit. When no bounds are computed, the camera centers
            // on the first coordinate, and with no coordinates it does not move. The flag is reset
            // either way.
            val bounds = line.computeBounds()
            if (bounds != null) {
                moveCamera(mapboxMap.cameraForCoordinateBounds(bounds, MapBehavior.DEFAULT_EDGE_INSETS, 0.0, 0.0), false)
            } else {
                line.coordinates?.firstOrNull()?.let { moveCamera(cameraOptionsBuilder.center(it).build(), false) }
            }
            viewModel.updatedMapBounds()
        }
    }

    /**
     * Calling this with no menu shown does nothing, so it can be called repeatedly.
     */
    internal fun removeArcMenu() {
        arcMenu?.let {
            controlContainer?.removeView(it)
            arcMenu = null
        }
    }

    fun injectDependencies() {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    /**
     * A null point is stored like any other. The first null request also shows the start-point
     * hint, and the stored flag is written before the snackbar so the hint appears only once.
     */
    fun setStartPoint(point: Point?) {
        viewModel.requestedPosition = point
        if (point == null && !settingsController.getBoolean(settingsKeys.areaStartPointHintShownKey, false)) {
            settingsController.putBoolean(settingsKeys.areaStartPointHintShownKey, true)
            viewModel.showStartPointSnackbar(mapView)
        }
    }

    /**
     * Builds a fresh menu for the selected point. The pencil item is added only when the line has
     * more than one point, and the distance item only when featureDistanceAndDirection returns a
     * value.
     */
    private fun showArcMenu(feature: SegmentedLinePointFeature) {
        removeArcMenu()
        ArcMenu(app.mainActivity).also { menu ->
            val params = ViewGroup.LayoutParams(defaultMarkerWidth.value, defaultMarkerWidth.value)
            menu.arcLayout.childSize = defaultMarkerWidth.value
            viewModel.areaPlanningLine.points?.apply {
                if(size > 1) {
                    ImageView(app.mainActivity).apply {
                        layoutParams = params
                        setImageResource(R.drawable.ic_pencil)
                        imageTintList = ColorStateList.valueOf(ViewUtils.getThemeColor(R.attr.colorOnBackground))
                        scaleType = ImageView.ScaleType.CENTER
                        setBackgroundResource(R.drawable.route_maker_menu_button_item_background)
                        menu.addItem(this, RouteMenuClickListener(3, this@AreaPlanningBehavior, feature))
                    }
                }
            }
            val distanceAway = viewModel.featureDistanceAndDirection()
            distanceAway?.apply {
                // The pair gives the formatted distance for line1, followed by a comma, and the
                // bearing text for line2.
                val (distance, bearing) = this
                LayoutInflater.from(app.mainActivity).inflate(
                    R.layout.route_maker_distance_away_item, menu, false)
                    .apply {
                    val item = this
                   // The distance item is added only if the inflated root is a ViewGroup;
                   // otherwise it is silently dropped.
                   if(item is ViewGroup) {
                       item.setBackgroundResource(R.drawable.route_maker_menu_item_background)
                       menu.addItem(item, PlanningClickListener(this@AreaPlanningBehavior, 2))
                       item.apply {
                           findViewById<AppCompatTextView>(R.id.line1).apply {
                               this?.setText(distance)
                               this?.append(",")
                           }
                           findViewById<TextView>(R.id.line2).apply {
                               this?.text = bearing
                           }
                           findViewById<AppCompatTextView>(R.id.line3).apply {
                               this?.setText(R.string.from_me)
                           }
                       }

                   }
                }
            }

            // createMarkerLayoutParams places the menu over the feature. The menu is then added to
            // controlContainer and expanded immediately.
            menu.layoutParams = createMarkerLayoutParams(feature)
        }.also {menu->
            arcMenu = menu
            controlContainer?.addView(menu)
            menu.arcLayout.expand()
        }
    }

    override fun onResume() {
        throw UseMainMapBehavior()
    }

    override fun onSaveState(state: Bundle) {
        viewModel.saveState(state)
    }

    /**
     * The state is restored first and then rendered directly, since the collectors may not have
     * run yet.
     */
    override fun onRestoreState(state: Bundle) {
        viewModel.restoreState(state)
        viewModel.viewState.value.also {
            updateUi(it)
        }
    }

    /*** all that we don't support or should be overridden **/

    override fun isTerrainEnabled(): Boolean {
        return false
    }

    override fun onStyleChanged(style: Style) {
        throw UseMainMapBehavior()
    }

    override fun onStyleLoaded(style: Style) {
        throw UseMainMapBehavior()
    }
    override fun onBehaviorActivated() {
        throw UseMainMapBehavior()
    }
    override fun onBehaviorReady() {
        throw UseMainMapBehavior()
    }

    /**
     * The menu is rebuilt only when a point is selected and the overlay's bounds actually changed.
     * A layout pass with identical bounds leaves it in place.
     */
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val feature = viewModel.viewState.value.selectedFeature
        if(feature != null && (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)) {
            showArcMenu(feature)
        }
    }

    /**
     * The planning line is initialized on every style load.
     */
    override fun onMapStyleLoaded(style: Style) {
        viewModel.initializeAreaPlanningLine()
    }

    /**
     * Dependencies are injected again after the base class swaps the map view.
     */
    override fun updateMapView(mapView: MapView) {
        super.updateMapView(mapView)
        injectDependencies()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
