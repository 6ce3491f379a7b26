/*
 * Implements an editable planning line on a Mapbox map, with undo and redo history. Map clicks and
 * long clicks snapshot the current features and then add a waypoint; the base addPoint closes the
 * shape back to its first point once it has two points. The features live in a SegmentedLine that
 * attach creates through the subclass's SegmentedLineManager, and detach tears the manager's
 * annotations down. History is a list of Bundle snapshots with the newest at index 0, navigated by
 * stackIndex; the canUndo and canRedo LiveData follow each move, and the list is trimmed under
 * memory pressure. Lines can also be loaded from track data, reversed, mirrored, parcelled, or
 * read back as waypoints, route points and bounds.
 */
package com.dalsatix.mapviews.behaviors

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.linedraw.DrawMode
import app.linedraw.LineEventListener
import app.linedraw.LineStringFeature
import app.linedraw.SegmentedLine
import app.linedraw.SegmentedLineFeature
import app.linedraw.SegmentedLineManager
import app.linedraw.WaypointFeature
import app.data.TrackWaypointSegmentData
import app.map.listener.MapClickCallback
import app.map.listener.MapLongClickCallback
import app.notify.params.ParcelReader
import app.util3.GeoUtils
import app.util3.GeometryUtils
import annotation.MapClickHandler
import annotation.PointCustomAnnotation
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import manager.AnnotationManager2
import ranges.CoordinateRange2
import bundles.BundleUtils
import lists.ListUtils
import org.slf4j.LoggerFactory

/**
 * Subclasses supply the annotation and segmented-line managers. While attached, the class is
 * registered as memory, click and line-event callback. The parcel constructor only restores
 * features into pendingFeatures, for attach to use later.
 */
abstract class PlanningLine constructor() : ComponentCallbacks2, MapClickCallback, MapLongClickCallback, Parcelable, LineEventListener {
    var listener: TileUtil? = null
    var segmentedLine: SegmentedLine? = null
    /**
     * Holds features waiting for attach. It is filled from a parcel, or from attach's initial list
     * when still empty; createInitialFeatures(null) makes it start empty in the base class.
     */
    val pendingFeatures = createInitialFeatures(null as Point?)
    lateinit var context: Context
    /**
     * Scratch ranges reused by getBounds, which resets them on each call.
     */
    val latRange = CoordinateRange2(0)
    val lngRange = CoordinateRange2(1)
    lateinit var mapClickHandler: MapClickHandler
    var isAttached = false
    val canUndo = MutableLiveData<Boolean>(false)
    /**
     * undoEnabled and redoEnabled are the same LiveData objects as canUndo and canRedo.
     */
    val undoEnabled = canUndo
    val canRedo = MutableLiveData<Boolean>(false)
    val redoEnabled = canRedo
    var drawMode = DrawMode.NONE
    var detached  = false
    /**
     * Snapshots from saveState, newest at index 0; a larger index is an older state.
     */
    var undoStack: ArrayList<Bundle> = ArrayList()
    /**
     * Index of the snapshot currently shown; -1 means the live line is not on the stack, so undo
     * must save it first.
     */
    var stackIndex = -1
    // state kept by subclasses alongside the line features
    var opaqueState: Bundle? = Bundle()

    /*
     * State saved ahead of a change; when set, it is pushed onto the stack
     * instead of a fresh snapshot of the line.
     */
    var pendingState: Bundle? = null

    abstract fun getAnnotationManager(): AnnotationManager2
    abstract fun getSegmentedLineManager(): SegmentedLineManager

    /**
     * Restores only the features; the undo history starts empty.
     */
    constructor(parcel: Parcel) : this() {
        ParcelReader.readList(parcel, pendingFeatures, SegmentedLineFeature::class.java)
    }

    /**
     * With a point, the line starts as one waypoint carrying a Waypoint for that point; without
     * one, the list is empty.
     */
    open fun createInitialFeatures(point: Point?): ArrayList<SegmentedLineFeature> =
        if (point != null) {
            val startFeature = WaypointFeature(point).also { it.data = Waypoint(point) }
            arrayListOf<SegmentedLineFeature>(startFeature)
        } else {
            arrayListOf()
        }


    // Map and lifecycle event handling
    override fun onMapClick(point: Point): Boolean {
        // Returning false leaves the click unconsumed while a point is being dragged.
        if (getSegmentedLineManager().hasActiveDrag()) return false
        // The snapshot is taken before the point is added, so undo returns the line to how it was
        // before the click.
        pushState()
        addPoint(point)
        return true
    }

    /**
     * Handled the same way as a plain click.
     */
    override fun onMapLongClick(point: Point): Boolean {
        if (getSegmentedLineManager().hasActiveDrag()) return false
        pushState()
        addPoint(point)
        return true
    }

    override fun onConfigurationChanged(configuration: Configuration) {}
    /**
     * Treated as the most severe trim level, which keeps a single snapshot.
     */
    override fun onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
    }

    override fun onTrimMemory(level: Int) {
        // Picks how many snapshots to keep: 1 for the listed severe levels, half the stack (at
        // least 5) for RUNNING_MODERATE, and a quarter (at least 10) otherwise. For 40 snapshots
        // that is 20 or 10; 8 snapshots give 5 or 10, and 10 removes nothing.
        val max = when (level) {
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE,
            ComponentCallbacks2.TRIM_MEMORY_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> 1
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> (undoStack.size * .5).toInt().coerceAtLeast(5)
            else -> (undoStack.size * .25).toInt().coerceAtLeast(10)
        }
        trimHistory(max)
    }

    /**
     * Keeps the newest max snapshots by removing from the old end, then pulls stackIndex back onto
     * the last remaining entry if it fell off. With 8 snapshots and max 5, indices 7, 6 and 5 go
     * and stackIndex 6 becomes 4; a stackIndex of -1 is left as is.
     */
    fun trimHistory(max: Int) {
        var idx = undoStack.size
        while (--idx >= max) undoStack.removeAt(idx)
        if (stackIndex >= undoStack.size) stackIndex = undoStack.size - 1
        // Undo needs an older snapshot beyond the current one, and redo needs a newer one before
        // it.
        canUndo.value = stackIndex < undoStack.size - 1
        canRedo.value = stackIndex > 0
    }

    override fun onSnapFailed() {
        // Uses the application instance rather than the context field.
        Toast.makeText(MapApplication.instance, R.string.draw_snap_failed, Toast.LENGTH_SHORT).show()
    }

    override fun describeContents(): Int = 0

    override fun onFeatureSelected(feature: SegmentedLineFeature): Boolean {
        // let the listener handle waypoint features, or return false if there is no listener
        val listener = listener
        if (listener != null && feature is WaypointFeature) {
            listener.onWaypointSelected(feature)
            return true
        }
        return false
    }

    // Line management
    /**
     * Pass a list of initial features to be used to populate the line.
     * They are only used when no features were read from a parcel, and are
     * handed to the SegmentedLine created by the line manager.
     * @param initial an initial list of SegmentedLineFeature
     */
    fun attach(initial: ArrayList<SegmentedLineFeature>) {
        // Registering here lets onTrimMemory and onLowMemory shrink the history while attached;
        // detach unregisters it.
        context.registerComponentCallbacks(this)

        // context and mapClickHandler are lateinit and must be assigned before attach, or
        // accessing them throws.
        val mapHandler = mapClickHandler
        mapHandler.clickListeners.add(this)
        mapHandler.longClickListeners.add(this)

        // register the handler with the map's gestures plugin, removing any earlier registration first
        val oldGestures = mapHandler.mapView?.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")
        // Removing before adding keeps the handler from being registered twice when attach runs
        // again on the same map view.
        if (oldGestures != null) {
            oldGestures.removeOnMapClickListener(mapHandler)
            oldGestures.removeOnMapLongClickListener(mapHandler)
        }
        val gestures = mapHandler.mapView?.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")
        if (gestures != null) {
            gestures.addOnMapClickListener(mapHandler)
            gestures.addOnMapLongClickListener(mapHandler)
        }

        // Features restored from a parcel take precedence over the caller's initial list.
        if (pendingFeatures.isEmpty()) {
            pendingFeatures.addAll(initial)
        }
        // Until this runs, segmentedLine is null, and the methods that use it with !! throw.
        segmentedLine = getSegmentedLineManager().createSegmentedLine(pendingFeatures)
    }

    fun detach() {
        // Memory callbacks stop first; the click listeners are removed next, so later clicks add
        // no points.
        context.unregisterComponentCallbacks(this)
        detached = true

        val mapHandler = mapClickHandler
        mapHandler.clickListeners.remove(this)
        mapHandler.longClickListeners.remove(this)

        // tear down the line manager and its annotations
        val lineManager = getSegmentedLineManager()
        val polygonController = lineManager.polygonController
        val pointGroup = lineManager.pointGroup
        val polylineController = lineManager.polylineController
        val draggablePointGroup = lineManager.draggablePointGroup
        val annotationController = lineManager.annotationController
        // A second detach logs an error and stops here, leaving the annotations alone.
        if (lineManager.destroyed) {
            lineManager.lazyLogger.value.error("Manager already destroyed.")
            return
        }
        lineManager.destroyed = true
        val annotationManager = lineManager.annotationManager
        // Images registered for points, selected points, midpoints, labels and the start and end
        // markers are dropped before the controllers are cleared.
        annotationManager.getImages().remove(annotationManager.getPointImageId())
        annotationManager.getImages().remove(annotationManager.getSelectedPointImageId())
        annotationManager.getImages().remove(annotationManager.getMidpointImageId())
        annotationManager.getImages().remove(annotationManager.getLabelImageId())
        annotationManager.getImages().remove("planning-line-annotation-factory-start-point-image")
        annotationManager.getImages().remove("planning-line-annotation-factory-end-point-image")
        polylineController.clear()
        annotationController.removePolylineController(polylineController)
        // The drag listener is taken off before the draggable group is cleared and removed from
        // the controller.
        val dragListener = lineManager.pointDragListener
        draggablePointGroup.dragListeners.remove(dragListener)
        draggablePointGroup.clear()
        annotationController.removePointGroup(draggablePointGroup)
        pointGroup.clear()
        annotationController.removePointGroup(pointGroup)
        polygonController.clear()
        annotationController.removePolygonController(polygonController)
    }

    /**
     * Hook that applyState runs after decoding a snapshot's features and before setting them on
     * the line.
     */
    open fun onStateApplied() { }

    fun recreateAnnotations() {
        val line = segmentedLine
            ?: throw IllegalStateException("Unable to recreate annotation before creating SegmentedLine.")

        // Clears the point, line and label annotation references held by each feature before the
        // annotations are refreshed or synced below.
        for (feature in line.features) {
            if (feature is WaypointFeature) {
                feature.pointAnnotation = null
            } else if (feature is LineStringFeature) {
                feature.lineAnnotation = null
                feature.labelAnnotation = null
            }
        }

        val lineManager = getSegmentedLineManager()
        // When attached, the line goes through the manager's refresh; otherwise annotations are
        // synced on the line and then passed to updateAnnotations.
        if (isAttached) lineManager.refreshSegmentedLine(line)
        else {
            line.syncAnnotations(true)
            lineManager.updateAnnotations(line)
        }
    }

    /**
     * Adds a straight segment from the list's end waypoint to pt, then a new waypoint at pt, so
     * the list keeps alternating waypoint, line, waypoint. The end feature must be a
     * WaypointFeature, or the cast throws.
     */
    fun appendPoint(list: ArrayList<SegmentedLineFeature>, pt: Point) {
        (ListUtils.peekFromEnd(1, list) as WaypointFeature).let { lastFeature ->
            val line = getAnnotationManager().lineBetween(lastFeature.geometry as Point, pt)
            val feature = LineStringFeature(line).also {
                it.labelAnnotation = getAnnotationManager().createLabelAnnotation(it, LineSource.STRAIGHT)
            }
            list.add(feature)
            list.add(WaypointFeature(pt).also {
                it.data = Waypoint(pt)
            })
        }
    }

    open fun addPoint(point: Point) {
        // Any selection is cleared and any drag cancelled before the features change.
        listener?.clearSelection(false, false)
        getSegmentedLineManager().cancelDrag()

        // This is the live feature list, edited in place except when it is empty.
        var annotations: ArrayList<SegmentedLineFeature> = segmentedLine!!.features
        // First point: the line becomes a single waypoint.
        if (annotations.isEmpty()) {
            annotations = createInitialFeatures(point)
        } else if (annotations.size < 3) {
            appendPoint(annotations, point)
            val firstPoint = annotations[0].geometry as Point
            appendPoint(annotations, firstPoint)
        } else {
            // Later points go in before the closing waypoint. The closing segment is re-pointed to
            // start at the new point, and a segment from the old last point plus the new waypoint
            // are inserted before it. With [A, L1, B, L2, A'] and point C, L2 becomes C-A', M =
            // B-C goes in at index 3 and C at index 4, giving [A, L1, B, M, C, L2, A'].
            val lastPoint = annotations[annotations.size - 1] as WaypointFeature
            val line = annotations[annotations.size - 2] as LineStringFeature
            val oldLastPoint = annotations[annotations.size - 3] as WaypointFeature

            line.geometry = getAnnotationManager().lineBetween(point, lastPoint.geometry as Point)
            annotations[annotations.size - 2] = line

            val newMiddleLine = getAnnotationManager().lineBetween(oldLastPoint.geometry as Point, point)
            val newMiddleFeature = LineStringFeature(newMiddleLine).also {
                it.labelAnnotation = getAnnotationManager().createLabelAnnotation(it, LineSource.STRAIGHT)
            }
            val size = annotations.size
            // Both inserts use the size taken before the first add, so the waypoint lands right
            // after the new segment.
            annotations.add(size - 2, newMiddleFeature)
            annotations.add(size - 1, WaypointFeature(point).also {
                it.data = Waypoint(point)
            })
        }

        // setFeatures is still needed for the empty case, where a new list was built.
        segmentedLine!!.setFeatures(annotations)
        getSegmentedLineManager().refreshSegmentedLine(segmentedLine!!)
    }

    /**
     * Returns null when no line exists yet; otherwise returns the geometry of each waypoint in
     * order.
     */
    fun getWaypointPoints(): ArrayList<Point>? {
        val pts = segmentedLine?.features?.filterIsInstance<WaypointFeature>()
            ?.mapTo(arrayListOf<Point>()) { feature -> feature.geometry as Point }
        return pts
    }

    /**
     * Only features whose data is a PlanningLineSegment contribute. Each uses its stored line when
     * that has coordinates, otherwise a line through GeoUtils.segmentPoints between its start and
     * end points. Segments [a, b] and [b, c] give [a, b, c].
     */
    fun getRoutePoints(): ArrayList<Point>? {
        val pts = segmentedLine?.features?.mapNotNull { feature ->
            feature.data as? PlanningLineSegment
        } ?: return null

        val result: ArrayList<Point> = arrayListOf()
        var lastPt: Point? = null

        for (segment in pts) {
            val points = segment.line
                ?.takeIf { it.coordinates().isNotEmpty() }?.coordinates()
                    ?: getAnnotationManager().lineThrough(
                        GeoUtils.segmentPoints(segment.startPoint, segment.endPoint)
                    ).coordinates()

            points.forEachIndexed { i, pt ->
                // since the first point in a line is also the last point of the previous line,
                // don't add it twice
                if (i != 0 || pt != lastPt) {
                    result.add(pt)
                    lastPt = pt
                }
            }
        }
        return result
    }

    /**
     * Rebuilds the line from track data as alternating features: waypoint i, then the line from
     * segments[i], for every waypoint but the last, then the last waypoint alone. N waypoints give
     * 2N-1 features, so segments must hold at least N-1 entries. With a single waypoint the loop
     * range is empty and only the end waypoint is added.
     */
    open fun loadRoute(data: TrackWaypointSegmentData) {
        val line = segmentedLine
            ?: throw IllegalStateException("Unable to load route before creating SegmentedLine.")

        val waypoints = data.waypoints
        val segments = data.segments
        val newFeatures: ArrayList<SegmentedLineFeature> = ArrayList(waypoints.size * 2 + 1)
        var reversePointAnnotation: PointCustomAnnotation? = null

        for (i in 0.. waypoints.size - 2) {
            val waypoint = waypoints[i]
            val point = GeometryUtils.toPoint(waypoint.location)

            val segment = segments[i]
            val lines = GeometryUtils.toPoints(segment)

            val polyLine = LineString.fromLngLats(lines)
            val lineStringFeature = LineStringFeature(polyLine).also {
                it.labelAnnotation = getAnnotationManager().createLabelAnnotation(it, LineSource.STRAIGHT)
            }

            (lineStringFeature.data as PlanningLineSegment?)?.let { segmentData ->
                if (segmentData is RoutePlanningLineSegment) {
                    // A routed segment takes the loaded polyline as its route, is marked not
                    // dirty, and keeps the coordinates as its line when there are at least two.
                    segmentData.setRoute(polyLine, null)
                    segmentData.dirty = false

                    if (lines.size > 1) {
                        segmentData.line = LineString.fromLngLats(lines)
                    }
                }
            }

            // The first waypoint gets the Start annotation type and the other loop waypoints get
            // Normal; the last waypoint gets End below.
            val pointType = if (i == 0)
                    PlanningLineSegmentType.Start
                else
                    PlanningLineSegmentType.Normal

            val wpFeature = WaypointFeature(point).also {
                it.data = waypoint
                it.pointAnnotation = getAnnotationManager().createPointAnnotation(it, pointType)
            }

            newFeatures.add(wpFeature)
            newFeatures.add(lineStringFeature)

            // For area lines, the first waypoint's annotation is remembered and reused for the
            // last waypoint instead of creating an End annotation.
            if (this is AreaPlanningLine) {
                if (null == reversePointAnnotation) {
                    reversePointAnnotation = wpFeature.pointAnnotation
                }
            }
        }

        val lastWaypoint: Waypoint = ListUtils.getFromEnd(1, waypoints)
        val lastPoint = GeometryUtils.toPoint(lastWaypoint.location)

        val pointType = PlanningLineSegmentType.End

        val wpFeature = WaypointFeature(lastPoint).also {
            it.data = lastWaypoint
            it.pointAnnotation =
                reversePointAnnotation ?: getAnnotationManager().createPointAnnotation(it, pointType)
        }
        newFeatures.add(wpFeature)

        // Annotations are synced and passed on directly rather than through refreshSegmentedLine,
        // and a ResettableListener is released afterwards.
        line.setFeatures(newFeatures)

        val lineManager = getSegmentedLineManager()
        line.syncAnnotations(true)
        lineManager.updateAnnotations(line)
        val listener = listener
        if (listener is ResettableListener) listener.release()
    }

    /**
     * Returns null when there is no line, or when either range is not valid after every route
     * point is included. Both ranges are reset to inverted extremes before the points are
     * included.
     */
    fun getBounds(): CoordinateBounds? {
        return getRoutePoints()?.let {
            latRange.min = 90.0
            latRange.max = -90.0
            lngRange.min = 180.0
            lngRange.max = -180.0
            it.forEach { pt ->
                latRange.include(pt.latitude())
                lngRange.include(pt.longitude())
            }
            if (latRange.isValid() && lngRange.isValid())
                CoordinateBounds(
                    Point.fromLngLat(lngRange.min, latRange.min),
                    Point.fromLngLat(lngRange.max, latRange.max),
                    false
                )
            else null
        }
    }

    // State management
    open fun pushState() {
        // drop the redo states and the current one; the live state is pushed below instead
        while (stackIndex >= 0) {
            // Removes stackIndex + 1 entries from the front and leaves stackIndex at -1. With
            // stackIndex 2, the three newest snapshots go: the shown one and two redo states.
            undoStack.removeAt(0)
            stackIndex--
        }
        // Caps the older history at 50 before adding, so the stack holds at most 51 entries after
        // the push.
        trimHistory(50)
        // A pendingState saved before the change is used in place of a snapshot of the current
        // line, and is consumed here.
        val newState = pendingState ?: saveState()
        undoStack.add(0, newState)
        pendingState = null
        // stackIndex is -1 here, so undo is enabled once anything is on the stack.
        canUndo.value = stackIndex < undoStack.size
        canRedo.value = false
        logger.debug("pushState: Size now {}, index now {}", undoStack.size, stackIndex)
    }

    open fun undo() {
        if (canUndo.value != true) return

        // When the live line is not on the stack, it is saved at index 0 first so redo can return
        // to it. The increment then shows index 1, the state from the last push.
        if (stackIndex <= -1) {
            trimHistory(50)
            val newState = pendingState ?: saveState()
            undoStack.add(0, newState)
            pendingState = null
            stackIndex = 0
        }
        stackIndex++
        applyState()

        logger.debug("undo: Size now {}, index now {}", undoStack.size, stackIndex)
        // Undo stays possible while an older snapshot remains beyond the one shown.
        canUndo.value = undoStack.size > 1 && stackIndex < undoStack.size - 1
        canRedo.value = true
    }

    open fun redo() {
        if (canRedo.value != true) return

        // Moving toward index 0 shows newer states; at 0 the line is back to the state undo saved,
        // and redo turns off.
        stackIndex--
        applyState()
        logger.debug("redo: Size now {}, index now {}", undoStack.size, stackIndex)
        canUndo.value = true
        canRedo.value = stackIndex > 0
    }

    fun applyState() {
        // These guards log and return without changing the line or opaqueState.
        if (stackIndex < 0) {
            logger.error("Attempting to apply line state without saving unsaved state data to stack")
            return
        }
        if (stackIndex >= undoStack.size) {
            logger.error("Attempting to apply line state but out-of-bounds stack position")
            return
        }
        val bundle = undoStack[stackIndex]
        if (bundle == null) {
            logger.error("Attempting to apply line state but unable to get bundle for position $stackIndex")
            return
        }
        // opaqueState is replaced before the features are rebuilt, so onStateApplied sees the
        // restored value.
        opaqueState = bundle.getBundle("opaqueState")

        // Each feature bundle is rebuilt according to its type key; an unknown type throws, and a
        // missing features list leaves the line unchanged.
        BundleUtils.getParcelableList(bundle, "features", Bundle::class.java)?.let {
            val features: ArrayList<SegmentedLineFeature> =
                ArrayList(it.map { bundleFeature ->
                    val type = bundleFeature.getString("type")
                    return@map when (type) {
                        "linestring" -> LineStringFeature(bundleFeature)
                        "point" -> WaypointFeature(bundleFeature)
                        else -> throw IllegalArgumentException("Bundle is an invalid type.")
                    }
                })

            onStateApplied()
            segmentedLine!!.setFeatures(features)
            getSegmentedLineManager().refreshSegmentedLine(segmentedLine!!)
        }
    }

    /**
     * Stores opaqueState and one bundle per feature, written by the feature itself, in the layout
     * applyState reads; a line must exist.
     */
    fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putBundle("opaqueState", opaqueState)
        val features = segmentedLine!!.features
            .mapTo(ArrayList<Bundle>()) { feature ->
                val bundleFeature = Bundle()
                feature.saveState(bundleFeature)
                return@mapTo bundleFeature
            }
        bundle.putParcelableArrayList("features", features)

        return bundle
    }

    // Line manipulation helpers
    fun reverseRoute() {
        // After cancelling any drag, reverses the feature order in place and then each feature's
        // own direction data.
        val line = segmentedLine!!
        val features = line.features
        getSegmentedLineManager().cancelDrag()
        features.reverse()
        features.forEach { reverseFeature(it) }
        line.setFeatures(features)
        getSegmentedLineManager().refreshSegmentedLine(line)
    }

    fun duplicateFeatures() {
        val line = segmentedLine!!
        val features = line.features
        getSegmentedLineManager().cancelDrag()
        // Walks back from the second-to-last feature and appends a reversed copy of each,
        // mirroring the path back to its start. [A, L1, B] becomes [A, L1, B, L1', A']; the end
        // feature B is not copied because it is the turning point.
        for (i in features.size - 2 downTo 0) {
            var feature = features[i]
            when (feature) {
                is WaypointFeature -> feature = WaypointFeature(feature)
                is LineStringFeature -> {
                    val oldFeature = feature
                    feature = LineStringFeature(feature)
                    // Copied segments get reversed coordinates and segment data from the segment's
                    // copy(), which reverseFeature then flips as well.
                    feature.geometry = LineString.fromLngLats(
                        (oldFeature.geometry as LineString).coordinates().reversed()
                    )
                    val segment = oldFeature.data as PlanningLineSegment?
                    feature.data = segment?.copy()
                }
            }
            reverseFeature(feature)
            features.add(feature)
        }
        line.setFeatures(features)
        getSegmentedLineManager().refreshSegmentedLine(line)
    }

    /**
     * Flips a feature's stored direction. A line feature's label annotation is removed, the
     * segment's line is replaced with reversed coordinates of a copy, forward and reverse hashes
     * are swapped, and a ROUTED start source is cleared to null.
     */
    fun reverseFeature(feature: SegmentedLineFeature) {
        feature.syncGeometry()
        (feature as? LineStringFeature)?.labelAnnotation?.let {
            getAnnotationManager().removeAnnotation(it)
        }
        (feature.data as? PlanningLineSegment)?.let {
            it.line = GeometryUtils.copyLineString(it.line)?.let { copied ->
                LineString.fromLngLats(copied.coordinates().reversed())
            }
            val forward = it.reverseHash
            it.reverseHash = it.forwardHash
            it.forwardHash = forward

            if (it.startInfo == LineSource.ROUTED) it.startInfo = null
        }
    }

    /**
     * Writes only the features, matching the parcel constructor; the line must exist.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(segmentedLine!!.features)
    }

    private companion object {
        @JvmStatic private val logger  = LoggerFactory.getLogger(PlanningLine::class.java)
    }
}
