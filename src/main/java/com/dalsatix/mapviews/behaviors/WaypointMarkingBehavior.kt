/*
 * Lets the user place one waypoint by dragging a single map marker while the edit-waypoint drawer
 * is open. The init block injects dependencies and takes the EditWaypointViewModel from that
 * drawer's nav graph. onMapStyleLoaded creates the marker and starts three LiveData observers that
 * copy the view model's icon, name and location onto it. Drags write the location back, and the
 * elevation is updated when a drag ends. onShow and onHide attach and detach the drawer listeners.
 * stopShoveTracking undoes the setup and reports one analytics event.
 */
package com.dalsatix.mapviews.behaviors

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin
import com.dalsatix.mapbox.annotations.CustomPointAnnotationManager
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationDragListener
import com.amplitude.ampli.MarkWaypoint
import com.amplitude.ampli.ViewedWaypointMarkingBehavior
import com.amplitude.ampli.ampli
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.toCameraOptions
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.mapstyles.MapStyle
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.util.DeviceUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.routing.RoutingController
import app.ui2.BooleanCallback
import app.ui2.StateListener
import app.util3.AmpliEventSource
import app.util3.GeometryUtils
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel

/**
 * Marker placement for one waypoint. The marker's position, icon and name are kept in step with
 * the EditWaypointViewModel scoped to the edit-waypoint nav graph, and drags are written back to
 * it.
 */
class WaypointMarkingBehavior(
  mapView: MapView,
  val waypoint: Waypoint,
  val markLocation: MarkWaypoint.Location?,
  val ampliEventSource: AmpliEventSource
) : MapBehavior(mapView), CustomOnPointAnnotationDragListener {
  val logger: Logger by lazy { LoggerFactory.getLogger(WaypointMarkingBehavior::class.java) }
  /**
   * Style image ids added by the icon observer; stopShoveTracking removes each of them from the
   * map style.
   */
  val addedImageIds = mutableSetOf<String>()
  val navGraphId = R.navigation.edit_waypoint_nav_graph
  @Inject lateinit var customAnnotationPlugin: CustomAnnotationPlugin
  @Inject lateinit var routingController: RoutingController
  @Inject lateinit var deviceUtils: DeviceUtils
  @Inject lateinit var elevationLookup: ElevationLookup
  @Inject lateinit var mainMapProvider: MainMapProvider
  @Inject lateinit var mapStyleUtils: MapStyleUtils
  /**
   * Created in onMapStyleLoaded and set to null in stopShoveTracking; while it is null, onShow and
   * all three observers skip marker updates.
   */
  var pointAnnotation: CustomPointAnnotationOptions? = null
  @Inject lateinit var appMainCoroutineScope: CoroutineScope
  /**
   * Read by the name observer each time a name arrives; it stays false until the end of
   * onMapStyleLoaded loads it from settings.
   */
  var labelsEnabled = false
  var pointAnnotationManager: CustomPointAnnotationManager? = null
  /**
   * The observers are kept as fields so stopShoveTracking can remove these exact instances from
   * the view model.
   */
  lateinit var currentIconImageMapstyleObserver: Observer<Any?>
  lateinit var givenNameObserver: Observer<Any?>
  lateinit var locationLiveDataObserver: Observer<Any?>
  val viewModel: EditWaypointViewModel

  init {
    // Must run first, because routingController below is an injected lateinit field.
    injectDependencies()
    // Guidance listeners hear of the edit only when this waypoint is the single-point destination.
    routingController.mapItemEditing(waypoint.rowId, false)
    val mainActivity: MainActivity = app.mainActivity
    val fragment =
      mainActivity.getBottomDrawerForNavGraphResId(R.navigation.edit_waypoint_nav_graph)
        ?: throw IllegalStateException("No BottomSheetDrawerFragment found for editing waypoints")
    val dashboardNavController =
      fragment.navController
        ?: throw IllegalStateException("BottomSheetDrawerFragment does not have a NavController")
    // Reuse the view model of the nav graph's back stack entry once it has been created
    viewModel =
      try {
        val navGraphBackStackEntry = dashboardNavController.getBackStackEntry(R.id.edit_waypoint_nav_graph)
        // An entry that is missing, not yet CREATED, or that throws on lookup falls through to the
        // elvis branch, which asks the same back stack entry again.
        if (navGraphBackStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
          ViewModelProvider(navGraphBackStackEntry)[EditWaypointViewModel::class.java]
        } else {
          null
        }
      } catch (e: IllegalArgumentException) {
        MainActivity.logger.warn("No entry found for R.id.edit_waypoint_nav_graph")
        null
      } catch (e: IllegalStateException) {
        MainActivity.logger.warn("Illegal State while accessing the backstack for R.id.edit_waypoint_nav_graph")
        null
      }
        ?: ViewModelProvider(
          dashboardNavController.getBackStackEntry(R.id.edit_waypoint_nav_graph)
        )[EditWaypointViewModel::class.java]
  }

  // Held on the drawer's state listeners while the behavior shows; it acts on no state (the
  // style callbacks of the older sheet-listener API it stood for were empty as well).
  val mapStyleListener = StateListener { }

  /**
   * Added as an offset listener in onShow and removed in onHide, so it only reacts while the
   * behavior is showing.
   */
  val sheetListener =
    object : BooleanCallback {
      // Recomputed on every call so the map padding follows the sheet while it moves.
      override fun onResult(res: Boolean) {
        // The camera padding follows getOverlayEdgeInsets(), which reads the sheet's offsets.
        recenterCamera(false)
      }
    }

  override fun getBottomSheetId(): Int {
    return navGraphId
  }

  override fun getSecondaryId(): Int = R.string.unsaved_edits_waypoint_marking_behavior

  /**
   * EdgeInsets takes (top, left, bottom, right), so the sheet's visible width pads the left side
   * and its visible height pads the bottom. For example, a 400 by 300 visible area gives (0, 400,
   * 300, 0); with no sheet fragment all four values are 0.
   */
  override fun getOverlayEdgeInsets(): EdgeInsets {
    val sheetSize =
      getBottomSheetFragment()?.let {
        val sheetWidth = it.getVisibleOffsets()
        sheetWidth.run { width.toDouble() to height.toDouble() }
      } ?: (0.0 to 0.0)
    return EdgeInsets(0.0, sheetSize.first, sheetSize.second, 0.0)
  }

  override fun onInsetsChanged(currentInsets: Insets) {
    overlayView?.setPadding(currentInsets.left, currentInsets.top, currentInsets.right, currentInsets.bottom)
  }

  /**
   * apply returns early once the overlay is added and stored in overlayView, which setupControls
   * and onInsetsChanged use; the log line is reached only when controlContainer is null.
   */
  override fun inflateOverlay(inflater: LayoutInflater) {
    controlContainer?.apply {
      removeAllViews()
      addView((inflater.inflate(R.layout.waypoint_marking_overlay, this, false) as ViewGroup).also { overlayView = it })
      return
    }
    logger.error("null controlContainer in inflateOverlay")
  }

  override fun onDestroy() {
    // stopShoveTracking reads itemToSave to decide whether waypoints are reloaded.
    viewModel.itemToSave.value = null

    super.onDestroy()
  }

  /**
   * Removes the same listener instances that onShow added, before the base class hides.
   */
  override fun onHide() {
    getBottomSheetFragment()?.also {
      it.removeOffsetListener(sheetListener)
      it.removeStateListener(mapStyleListener)
    }
    super.onHide()
  }

  override fun onShow() {
    super.onShow()
    analyticsController.trackScreen("Waypoint Marking Behavior")
    // Moves the marker to the view model's latest location before the drawer is expanded and the
    // listeners are attached.
    pointAnnotation?.also {
      val b = viewModel.locationLiveData.value
      if (b != null) {
        it.apply { geometry = GeometryUtils.toPoint(b.first) }
      }
      pointAnnotationManager?.apply { update(it) }
    }
    getBottomSheetFragment()?.also {
      if (!it.isDrawerShowing()) {
        it.expand()
      }
      it.addStateListener(mapStyleListener)
      it.addOffsetListener(sheetListener)
    }
  }

  override fun onAnnotationDragStarted(annotation: CustomPointAnnotationOptions) {
    // no-op
  }

  /**
   * Runs on every drag step, not only at the end, so the view model follows the marker
   * continuously, with "mapmove" as the source.
   */
  override fun onAnnotationDrag(annotation: CustomPointAnnotationOptions) {
    val asLocation = GeometryUtils.toLocation(annotation.geometry)
    viewModel.updateLocation(asLocation, "mapmove")
  }

  /**
   * The elevation is looked up once per drag, when the drag ends, rather than on each step.
   */
  override fun onAnnotationDragFinished(annotation: CustomPointAnnotationOptions) {
    viewModel.updateElevation()
  }

  /**
   * onStyleLoaded, onStyleChanged and onBehaviorReady all throw UseMainMapBehavior; the marker
   * setup happens in onMapStyleLoaded instead.
   */
  override fun onStyleLoaded(style: Style) {
    throw MapBehavior.UseMainMapBehavior()
  }

  override fun onStyleChanged(style: Style) {
    throw MapBehavior.UseMainMapBehavior()
  }

  override fun setupControls() {
    super.setupControls()
    overlayView?.also { overlayView ->
      val compassContainer = overlayView.findViewById<ViewGroup>(R.id.mapbox_compass_container)
      // The compass is moved into this overlay's container and is detached again in
      // stopShoveTracking.
      app.mainActivity.attachMapboxCompass(compassContainer)
      val recenter: View? = overlayView.findViewById(R.id.recenter_fab)
      recenter?.setOnClickListener {
        recenterOnLocation()
      }
    }
  }

  override fun onMapStyleLoaded(style: Style) {
    val manager = customAnnotationPlugin.createPointAnnotationManager()
    // Overlap is allowed so the marker and its label are not hidden by other symbols nearby.
    manager.iconAllowOverlap = true
    manager.textAllowOverlap = true
    manager.textFont = MapStyle.DEFAULT_FONTSTACK
    // This object receives the drag callbacks; stopShoveTracking removes it along with the
    // manager.
    manager.addDragListener(this)
    pointAnnotationManager = manager
    val center: Point? = mapboxMap.cameraState.toCameraOptions(null).center
    // A new waypoint without a location yet is placed at the map center
    if (waypoint.rowId < 0L && waypoint.location.distanceTo(Location("mapapp")) < 1.0 && center != null) {
      waypoint.location = GeometryUtils.toLocation(center)
    } else {
      app.mainActivity.ensureMainMapReady {
        moveCamera(cameraOptionsBuilder.center(GeometryUtils.toPoint(waypoint.location)).build(), false)
      }
    }
    // The draggable marker at the waypoint; the observers below keep its icon, name and place.
    pointAnnotation = manager.create(
      PointAnnotationOptions()
        .withPoint(GeometryUtils.toPoint(waypoint.location))
        .withIconAnchor(IconAnchor.BOTTOM)
        .withDraggable(true)
    )
    currentIconImageMapstyleObserver = Observer { icon ->
      pointAnnotation?.also {
        // The view model posts (image id, bitmap); the bitmap is added to the style under its id.
        val (imageId, bitmap) = icon as? Pair<*, *> ?: return@Observer
        if (imageId is String && bitmap is android.graphics.Bitmap) {
          mapboxMap.style?.addImage(imageId, bitmap)
          addedImageIds.add(imageId)
        }
        // An id that is not a String clears the icon; the id is still applied when its bitmap is
        // missing.
        it.iconImage = imageId as? String
        pointAnnotationManager?.update(it)
      }
    }
    givenNameObserver = Observer { name ->
      pointAnnotation?.also {
        // The name is shown only when labels are enabled; otherwise any label text is cleared.
        it.textField = if (labelsEnabled) name as? String else null
        pointAnnotationManager?.update(it)
      }
    }
    locationLiveDataObserver = Observer { value ->
      val location = (value as? Pair<*, *>)?.first as? Location ?: return@Observer
      pointAnnotation?.also {
        it.geometry = GeometryUtils.toPoint(location)
        pointAnnotationManager?.update(it)
      }
    }
    // The observers are bound to this behavior as their lifecycle owner.
    viewModel.currentIconImageMapstyle.observe(this, currentIconImageMapstyleObserver)
    viewModel.givenName.observe(this, givenNameObserver)
    viewModel.locationLiveData.observe(this, locationLiveDataObserver)
    val currentWaypoint = viewModel.itemToSave.value
    // The view model reports the itly event location of the same name as the ampli one.
    val eventSource = markLocation?.let { ly.iterative.itly.MarkWaypoint.Location.valueOf(it.name) }
    // If the view model already holds this same waypoint id, its current state is kept and only
    // the event source is set. Otherwise the view model is reset from the waypoint, its name is
    // copied in, and an elevation lookup starts.
    if (currentWaypoint != null && currentWaypoint.getId() == waypoint.rowId) {
      viewModel.setEventSource(eventSource)
    } else {
      viewModel.initialize(waypoint, eventSource)
      viewModel.givenName.value = waypoint.name
      viewModel.updateElevation()
    }
    labelsEnabled = settingsController.getBoolean("waypoint-data-provider.labels-enabled", false)
  }

  /**
   * Centers the camera on the waypoint's current location. Without a location the camera stays
   * where it is.
   */
  fun recenterOnLocation() {
    val location = viewModel.locationLiveData.value?.first ?: return
    moveCamera(cameraOptionsBuilder.center(GeometryUtils.toPoint(location)).build(), false)
  }

  /**
   * Any map selection is cleared after the base touch listener is attached.
   */
  override fun attachTouchListener() {
    super.attachTouchListener()
    withMap { it.clearSelection() }
  }

  override fun onBehaviorReady() {
    throw MapBehavior.UseMainMapBehavior()
  }

  override fun isGestureEnabled(): Boolean {
    return false
  }

  override fun stopShoveTracking() {
    controlContainer?.removeAllViews()
    val savedItem = viewModel.itemToSave.value
    var duration = 0L
    // Waypoints are reloaded only for an item with a non-negative id; an unsaved item with id -1
    // does not trigger a reload.
    if (savedItem != null && savedItem.getId() >= 0L) {
      withMap { it.reloadWaypoints() }
    }
    pointAnnotation = null
    // All three observers are set together in onMapStyleLoaded, so one initialization check covers
    // all of them.
    if (this::locationLiveDataObserver.isInitialized) {
      viewModel.currentIconImageMapstyle.removeObserver(currentIconImageMapstyleObserver)
      viewModel.givenName.removeObserver(givenNameObserver)
      viewModel.locationLiveData.removeObserver(locationLiveDataObserver)
    }
    mapboxMap.style?.let { style ->
      for (imageId in addedImageIds) {
        // runCatching keeps one failed removal from stopping the removal of the remaining images.
        runCatching { style.removeStyleImage(imageId) }
      }
    }
    pointAnnotationManager?.let {
      it.removeDragListener(this)
      customAnnotationPlugin.removeAnnotationManager(it)
    }
    pointAnnotationManager = null
    getBottomSheetFragment()?.also {
      if (it.isDrawerShowing()) {
        it.hide(true)
      }
    }
    app.mainActivity.detachMapboxCompass()
    // The duration stays 0 when shoveStartTime is null; bearing and zoom likewise fall back to
    // 0.0.
    shoveStartTime?.let { duration = System.currentTimeMillis() - it.toLong() }
    val ampliClient = ampli
    val bearing = getBearing() ?: 0.0
    val durationMs = duration.toInt()
    val zoom = getZoom() ?: 0.0
    // valueOf throws IllegalArgumentException if ampliEventSource's string does not match a
    // constant name exactly.
    val source = ViewedWaypointMarkingBehavior.EventSource.valueOf(ampliEventSource.toString())
    ampliClient.viewedWaypointMarkingBehavior(
      bearing,
      durationMs,
      mapContextPropertyGroup.sources,
      zoom,
      globalMobilePropertyGroup.carrier,
      globalMobilePropertyGroup.isCellular,
      source,
      globalMobilePropertyGroup.isRecording,
      null,
      globalMobilePropertyGroup.isOnline,
      mapContextPropertyGroup.overlays,
      mapContextPropertyGroup.terrain,
      getPitch()
    )
    // The base teardown runs last, after the annotations, listeners and style images have been
    // removed.
    super.stopShoveTracking()
  }

  override fun updateMapView(mapView: MapView) {
    super.updateMapView(mapView)
    // Injection runs again so the injected fields are refreshed for the new map view.
    injectDependencies()
  }

  override fun isTerrainEnabled(): Boolean {
    return true
  }

  override fun onResume() {}

  fun injectDependencies() {
    // Called from init and from updateMapView; every @Inject field is set here.
    MapApplication.mainActivitySubcomponent().inject(this)
  }
}
