/*
 * Keeps an editable planned route as one segmented line whose feature list alternates waypoint
 * features and line-string segments: W0, S0, W1, S1, W2 and so on. Edit callbacks from the
 * SegmentedLineManager update waypoint locations and segment data. They then start routing jobs on
 * routeBuilder or elevation jobs on elementActions, keyed by segment id in each one's pendingJobs
 * map. When a segment's route is ready, refreshRoutes snaps the neighbouring control points to the
 * route's ends and splits the segment at its route steps, inserting new waypoint and segment
 * pairs. The lateinit dependencies must be assigned before any method that reaches them, and
 * segmentedLine must exist before most edits.
 */
package com.dalsatix.mapviews.behaviors

import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import annotations.LineAnnotationManager
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.locations.Waypoint
import app.di.ComponentHolder
import search.convert.ValidityPredicate
import geo.LineInterpolator
import geo.LocationConverter
import geometry.LineStrings
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.linedraw.DrawMode
import app.linedraw.LineStringFeature
import app.linedraw.SegmentedLineFeature
import app.linedraw.SegmentedLineManager
import app.linedraw.WaypointFeature
import listhelpers.ListAdditions
import lists.ListAccess
import mapcontrol.MapController
import mapsource.slider.MapSourceMapper
import measure.GeoMeasurement
import routing.RoutingAvailabilityTask
import java.util.AbstractSet
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import org.slf4j.LoggerFactory

/**
 * Parcelable through CREATOR and the Parcel constructor; the four lateinit dependencies are not
 * restored from the parcel and must be set again afterwards.
 */
open class RoutePlanningLine : PlanningLine {
    /**
     * Serves as the LineAnnotationManager from annotationManager(), and also builds straight
     * lines, labels and new segment data objects.
     */
    lateinit var annotationFactory: RoutePlanningAnnotationFactory

    lateinit var componentHolder: ComponentHolder

    lateinit var routeBuilder: RouteBuilder

    lateinit var elementActions: ElementActions
    /**
     * Stays null until segmentedLineManager() first builds it, then that same instance is reused.
     */
    var lineManager: SegmentedLineManager? = null

    override fun annotationManager(): LineAnnotationManager {
        return annotationFactory
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True while any routing or elevation job is still registered; it gives the same result as
     * hasPendingWork().
     */
    val isBusy: Boolean
        get() = routeBuilder.pendingJobs.isNotEmpty() || elementActions.pendingJobs
            .isNotEmpty()

    /**
     * The first call needs componentHolder and annotationFactory to be set, and passes this line
     * itself to the new manager; later calls return the cached manager.
     */
    override fun segmentedLineManager(): SegmentedLineManager {
        if (lineManager == null) {
            val graph = componentHolder.component.graph
            lineManager = SegmentedLineManager(
                graph.mapControllerProvider.get() as MapController,
                graph.lineSettingsProvider,
                annotationFactory,
                this
            )
        }
        return lineManager!!
    }

    /**
     * Removes a waypoint and merges or drops the segments around it, relying on the list
     * alternating waypoints and segments.
     */
    fun removeControlPoint(controlPoint: WaypointFeature?) {
        if (segmentedLine == null) {
            logger.warn("Can't delete control point until segmentedLine is initialized.")
            return
        }
        // beforeEdit runs first, and any drag in progress is cancelled before the feature list is
        // read.
        beforeEdit()
        segmentedLineManager().cancelDrag()
        val features = segmentedLine!!.features
        var controlPointIndex = -1
        // Matches with ==, so the argument must equal a feature in the current list; a null or
        // unknown feature only logs a warning.
        for (i in features.indices) {
            if (features[i] == controlPoint) {
                controlPointIndex = i
                break
            }
        }
        if (controlPointIndex < 0) {
            logger.warn("Could not find control point feature.")
            return
        }
        var previousControlPoint: WaypointFeature? = null
        var previousSegment: LineStringFeature? = null
        // Neighbours sit two places away and segments one place away. Example: in
        // [W0,S0,W1,S1,W2], removing W1 at index 2 gives previous W0/S0 at 0/1, and next W2/S1 at
        // 4/3 because 2 < 5 - 2.
        if (controlPointIndex > 1) {
            previousControlPoint = features[controlPointIndex - 2] as WaypointFeature
            previousSegment = features[controlPointIndex - 1] as LineStringFeature
        }
        var nextControlPoint: WaypointFeature? = null
        var nextSegment: LineStringFeature? = null
        if (controlPointIndex < features.size - 2) {
            nextControlPoint = features[controlPointIndex + 2] as WaypointFeature
            nextSegment = features[controlPointIndex + 1] as LineStringFeature
        }
        // An interior waypoint merges its two segments into the previous one; a first waypoint
        // only drops itself and the segment after it.
        if (nextControlPoint != null && nextSegment != null) {
            if (previousControlPoint != null && previousSegment != null) {
                val previousLineSegment = previousSegment.data as PlanningLineSegment?
                val nextLineSegment = nextSegment.data as PlanningLineSegment?
                val previousDrawState = previousLineSegment?.startInfo
                val nextDrawState = nextLineSegment?.startInfo
                // Only when both sides are straight is the merged segment redrawn as one straight
                // line; otherwise the two geometries are concatenated.
                if (previousDrawState == DrawState.STRAIGHT && nextDrawState == DrawState.STRAIGHT
                ) {
                    previousSegment.updateGeometry(
                        annotationFactory.straightLine(previousControlPoint.geometry as Point, nextControlPoint.geometry as Point)
                    )
                } else {
                    val previousPoints = (previousSegment.geometry as LineString).coordinates()
                    val nextPoints = (nextSegment.geometry as LineString).coordinates()

                    // join both lines, skipping the shared point at the start of the next one
                    val joinedCoordinates = ArrayList<Point>(
                        previousPoints.size + nextPoints.size - 1
                    )
                    joinedCoordinates.addAll(previousPoints)
                    joinedCoordinates.addAll(
                        nextPoints.subList(1, nextPoints.size)
                    )
                    previousSegment.updateGeometry(annotationFactory.lineFromPoints(joinedCoordinates))
                }
                // The merged segment loses its label and its startInfo, so it counts as not yet
                // routed.
                annotationFactory.resetLabel(previousSegment.labelAnnotation)
                val data = previousSegment.data
                if (data != null) {
                    (data as PlanningLineSegment).startInfo = null
                }
            }
            // The same index is removed twice, because after the waypoint goes the following
            // segment shifts into its place: [W0,S0,W1,S1,W2] becomes [W0,S0,W2].
            features.removeAt(controlPointIndex)
            features.removeAt(controlPointIndex)
        } else if (previousControlPoint != null) {
            features.removeAt(controlPointIndex)
            features.removeAt(controlPointIndex - 1)
        } else {
            return
        }
        segmentedLine!!.replaceFeatures(features)
        segmentedLineManager().refreshSegmentedLine(segmentedLine!!)
        // The listener is only released when a feature was actually removed.
        if (listener is ResettableListener) {
            (listener as ResettableListener).release()
        }
    }

    /**
     * Measures the inherited linePoints() as one LineString; a null or empty list gives 0.0.
     */
    fun routeDistance(): Double {
        val points = linePoints()
        return if (points == null || points.isEmpty()) {
            0.0
        } else {
            GeoMeasurement.length(LineString.fromLngLats(points))
        }
    }

    /**
     * Concatenates the routePoints of every route segment in list order; returns null before
     * segmentedLine exists, and segments without route points add nothing.
     */
    fun routePoints(): ArrayList<Point?>? {
        if (segmentedLine == null) {
            return null
        }
        val points = ArrayList<Point?>()
        for (f: SegmentedLineFeature? in segmentedLine!!.features) {
            val data = f!!.data
            if (data is RoutePlanningLineSegment) {
                if (data.routePoints != null) {
                    points.addAll(data.routePoints!!)
                }
            }
        }
        return points
    }

    /**
     * Collects each waypoint feature's Waypoint in order, and throws IllegalStateException if any
     * waypoint feature carries other data or none.
     */
    fun waypoints(): ArrayList<Waypoint?>? {
        if (segmentedLine == null) {
            return null
        }
        val waypoints: ArrayList<Waypoint?> = ArrayList()
        for (f: SegmentedLineFeature? in segmentedLine!!.features) {
            if (f is WaypointFeature) {
                val data = f.data
                if (data is Waypoint) {
                    waypoints.add(data)
                } else {
                    throw IllegalStateException("Control point does not have a valid waypoint set.")
                }
            }
        }
        return waypoints
    }

    fun hasPendingWork(): Boolean {
        return !routeBuilder.pendingJobs.isEmpty() || !elementActions.pendingJobs
            .isEmpty()
    }

    /**
     * Applies a finished route for one segment: it snaps the control points next to that segment,
     * may split the segment, and refreshes every other feature's geometry.
     */
    fun refreshRoutes(segment: RoutePlanningLineSegment) {
        segmentedLineManager().cancelDrag()
        val line = segmentedLine
        val features = line!!.features
        // The loop walks this snapshot, so features inserted into the real list by splitSegment do
        // not lengthen the loop.
        val mutableFeatures = ArrayList(features)
        // A released line is left untouched, although the drag has already been cancelled.
        if (released) {
            return
        }
        // refreshedFeatures holds neighbour segments already reshaped by snapping, so their
        // geometry is not refreshed over; setControlPoints holds segments created by splitting,
        // which are then handled like the target segment.
        val refreshedFeatures: MutableSet<PlanningLineSegment?> = HashSet()
        val setControlPoints: MutableSet<PlanningLineSegment?> = HashSet()
        for (i in mutableFeatures.indices) {
            val f = mutableFeatures[i] as SegmentedLineFeature
            if (f is WaypointFeature) {
                // A waypoint marked dirty was just moved by snapControlPoint, so its flag is
                // cleared instead of refreshing its geometry.
                if (f.isDirty) {
                    f.isDirty = false
                } else {
                    f.refreshGeometry()
                }
            } else if (f is LineStringFeature) {
                val data = f.data as PlanningLineSegment?
                // snap the control points of refreshed lines
                if (data is RoutePlanningLineSegment && (data === segment || setControlPoints.contains(data))) {
                    f.isDirty = true
                    val line1 = segment.line
                    // Snapping and geometry updates only happen once the segment has a startInfo;
                    // the label is updated either way.
                    if (segment.startInfo != null) {
                        val routingMode = segment.routingMode
                        val snappedSegments: List<RoutePlanningLineSegment>
                        // POINT_TO_POINT and POLYGON segments keep their control points where they
                        // are.
                        if (routingMode != RoutingMode.POINT_TO_POINT && routingMode != RoutingMode.POLYGON
                        ) {
                            val snapped = ArrayList<RoutePlanningLineSegment>()
                            val points = line1!!.coordinates()
                            if (points.isEmpty()) {
                                logger.warn("Bad timing, the line is not ready in snapControlPoints")
                                snappedSegments = Collections.emptyList()
                            } else {
                                // snap the control point before the line to its first point
                                ListAdditions.addIfNotNull(
                                    snapControlPoint(i - 1, i - 2, features, points[0], segment, true),
                                    snapped
                                )
                                // with a single point the same point was already snapped
                                if (points.size != 1) {
                                    ListAdditions.addIfNotNull(
                                        snapControlPoint(
                                            i + 1, i + 2, features,
                                            ListAccess.fromEnd(1, points) as Point, segment, false
                                        ),
                                        snapped
                                    )
                                }
                                snappedSegments = snapped
                            }
                        } else {
                            snappedSegments = Collections.emptyList()
                        }
                        refreshedFeatures.addAll(snappedSegments)
                        val routeSteps = segment.routeSteps
                        // With route steps the segment is split into several; if splitting throws,
                        // the whole routed line is applied unsplit instead.
                        if (routeSteps?.size ?: 0 > 0) {
                            try {
                                setControlPoints.addAll(splitSegment(features, i, segment))
                            } catch (e: Exception) {
                                logger.warn("Exception while splitting line string", e)
                                f.updateGeometry(line1)
                            }
                        } else {
                            f.updateGeometry(line1)
                        }
                    }
                    // The label shows the routed style only when startInfo is ROUTED.
                    val labelAnnotation = f.labelAnnotation
                    if (labelAnnotation != null) {
                        annotationFactory.updateLabel(
                            labelAnnotation,
                            segment.startInfo == DrawState.ROUTED
                        )
                    }
                } else if (!refreshedFeatures.contains(data)) {
                    // Any segment not already reshaped by snapping gets its geometry refreshed.
                    f.refreshGeometry()
                }
            }
        }
        // Commits the real list, which splitSegment may have grown, then redraws.
        line.replaceFeatures(features)
        segmentedLineManager().refreshSegmentedLine(line)
    }

    /**
     * Forwarded to the listener if there is one; otherwise nothing happens.
     */
    override fun requestRedraw(fitBounds: Boolean, forceRedraw: Boolean) {
        if (listener != null) {
            listener!!.onRedrawRequested(fitBounds, forceRedraw)
        }
    }

    /**
     * Requires segmentedLine to be non-null.
     */
    fun refreshAll() {
        segmentedLineManager().cancelDrag()
        segmentedLineManager().refreshSegmentedLine(segmentedLine!!)
    }

    /**
     * The mode is stored even before the line exists; once the line exists the mode must be
     * non-null.
     */
    fun setDrawMode(mode: DrawMode?) {
        drawMode = mode
        if (null != segmentedLine) {
            segmentedLine!!.editState = mode!!
            segmentedLineManager().refreshSegmentedLine(segmentedLine!!)
        }
    }

    override fun onCameraMoved() {
        cameraBounds = visibleBounds()
    }

    /**
     * The annotation factory takes the new mode before the checks, even when the line is missing
     * or skipRefresh is true.
     */
    fun setRoutingMode(mode: RoutingMode?, skipRefresh: Boolean) {
        annotationFactory.routingMode = mode!!
        if (segmentedLine == null) {
            logger.warn("Can't set route planning mode until segmentedLine is initialized.")
            return
        } else if (skipRefresh) {
            return
        }
        // Every route segment gets its jobs cancelled and is marked dirty. Routed modes clear
        // startInfo and the label so the segment must be routed again; POINT_TO_POINT marks it
        // STRAIGHT and shows data.line.
        segmentedLineManager().cancelDrag()
        for (f: SegmentedLineFeature? in segmentedLine!!.features) {
            if (f is LineStringFeature) {
                f.isDirty = true
                val data = f.data as PlanningLineSegment?
                if (data is RoutePlanningLineSegment) {
                    val segmentId = data.segmentId
                    if (mode != RoutingMode.POINT_TO_POINT) {
                        data.startInfo = null
                    }
                    data.routingMode = mode ?: RoutingMode.POINT_TO_POINT
                    routeBuilder.cancelRequest(segmentId)
                    elementActions.cancelJob(segmentId)
                    if (mode != RoutingMode.POINT_TO_POINT) {
                        annotationFactory.resetLabel(f.labelAnnotation)
                    } else {
                        // The label is styled from the startInfo before it is overwritten with
                        // STRAIGHT on the next line.
                        annotationFactory.updateLabel(
                            f.labelAnnotation,
                            data.startInfo == DrawState.ROUTED
                        )
                        data.startInfo = DrawState.STRAIGHT
                        f.updateGeometry(data.line)
                    }
                }
            }
        }
        segmentedLineManager().refreshSegmentedLine(segmentedLine!!)
    }

    /**
     * Runs when a drag begins: each route segment being edited loses its result and its label, and
     * its pending jobs are cancelled.
     */
    override fun onFeaturesEditStarted(features: AbstractSet<SegmentedLineFeature?>?) {
        beforeEdit()
        for (feature: SegmentedLineFeature? in features!!) {
            if (feature !is LineStringFeature) {
                continue
            }
            val data = feature.data
            if (data is RoutePlanningLineSegment) {
                val segmentId = data.segmentId
                data.startInfo = null
                // The current camera zoom is stored in distance; snapControlPoint later passes it
                // to RouteValidator.routeToleranceMeters.
                data.distance = MapApplication.instance.mainMap.mapView.getMapboxMap().cameraState.zoom
                annotationFactory.resetLabel(feature.labelAnnotation)
                routeBuilder.cancelRequest(segmentId)
                elementActions.cancelJob(segmentId)
            }
        }
        if (listener != null) {
            listener!!.onEditStarted()
        }
    }

    /**
     * A false clearSel marks the line as edited. Waypoints get their Waypoint location updated or
     * created, and segments are sorted into those needing elevation only (editedSegments) and
     * those needing routing (drawnSegments).
     */
    override fun onFeaturesModified(modified: LinkedHashSet<SegmentedLineFeature?>, clearSel: Boolean) {
        if (!clearSel) {
            edited = true
        }

        val editedSegments: MutableSet<PlanningLineSegment> = HashSet()
        val drawnSegments: MutableSet<PlanningLineSegment> = HashSet()
        var feature: SegmentedLineFeature?
        val modIterator: MutableIterator<SegmentedLineFeature?> = modified.iterator()
        while (modIterator.hasNext()) {
            feature = modIterator.next()
            if (feature is WaypointFeature) {
                val controlPoint = feature.data as Waypoint?
                if (null != controlPoint) {
                    val newLocation = LocationConverter.toLocation(feature.geometry as Point)
                    controlPoint.location = newLocation
                } else {
                    // A waypoint feature without data gets a new Waypoint at its current geometry.
                    feature.data = Waypoint(feature.geometry as Point)
                }
                if (listener != null) {
                    listener!!.onControlPointMoved(feature)
                }
            } else if (feature is LineStringFeature) {
                val data = feature.data as PlanningLineSegment?
                if (data is RoutePlanningLineSegment) {
                    // A segment that already has a startInfo takes the new geometry as its result
                    // and is never re-routed.
                    if (data.startInfo != null) {
                        data.updateReverse(
                            feature.geometry as LineString,
                            data.startInfo!!
                        )
                        annotationFactory.updateLabel(
                            feature.labelAnnotation,
                            data.startInfo == DrawState.ROUTED
                        )
                        if (data.isDirty) editedSegments.add(data)
                        continue
                    }
                    data.updateForward(
                        feature.geometry as LineString,
                        data.endInfo
                    )
                    // Point-to-point segments use the drawn line as their result and only need
                    // elevation when dirty; other segments are queued for routing.
                    if (data.routingMode == RoutingMode.POINT_TO_POINT) {
                        data.updateReverse(data.line!!, data.endInfo)
                        annotationFactory.updateLabel(feature.labelAnnotation, false)
                        if (data.isDirty) editedSegments.add(data)
                    } else {
                        // add segment for routing
                        drawnSegments.add(data)
                    }
                }
            }
        }
        // Earlier requests are cancelled first. Under the builder's lock, routing availability is
        // checked once and blocks the caller, then one job is launched per changed segment that
        // has at least two coordinates.
        if (!drawnSegments.isEmpty()) {
            for (s: PlanningLineSegment in drawnSegments) {
                routeBuilder.cancelRequest(s.segmentId)
            }
            val builder = routeBuilder
            synchronized(builder) {
                val startTime = System.currentTimeMillis()
                val isRoutingAvailable: Boolean =
                    runBlocking(EmptyCoroutineContext, RoutingAvailabilityTask(builder, null, 3))
                RouteBuilder.logger.info("Starting routing of " + drawnSegments.size + " segments")
                for (s: PlanningLineSegment in drawnSegments) {
                    if (s is RoutePlanningLineSegment) {
                        val coordinates = s.line!!.coordinates()
                        if (coordinates.size >= 2) {
                            val start = coordinates.first()
                            val end = coordinates.last()
                            // drawn lines are compared as a whole, others by their end points
                            val requestHash = if (s.endInfo == DrawState.DRAWN) {
                                s.line.hashCode()
                            } else {
                                Objects.hash(start, end)
                            }
                            val previousHash = builder.routeResults[s.segmentId]
                            // skip segments whose request did not change
                            if (previousHash == null || previousHash != requestHash) {
                                builder.routeResults[s.segmentId] = requestHash
                                // Any job still stored under this id is cancelled before its map
                                // entry is replaced.
                                builder.pendingJobs[s.segmentId]?.cancel(null)
                                builder.pendingJobs[s.segmentId] = builder.scope.launch(
                                    block = RouteSegmentJob(
                                        s, coordinates, drawnSegments, builder, isRoutingAvailable,
                                        start, end, startTime, this, null
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Edited segments get fresh elevation jobs, and all of them report to one shared
        // ElevationUpdateListener.
        if (!editedSegments.isEmpty()) {
            for (s: PlanningLineSegment in editedSegments) {
                elementActions.cancelJob(s.segmentId)
            }
            val actions = elementActions
            val elevationListener = ElevationUpdateListener(this, 2)
            val jobs = actions.pendingJobs
            for (s: PlanningLineSegment in editedSegments) {
                if (s is RoutePlanningLineSegment) {
                    val segmentId = s.segmentId
                    jobs[segmentId]?.cancel(null)
                    jobs[segmentId] = actions.scope.launch(
                        block = androidx.lifecycle.u0(s, actions, elevationListener, null, 3)
                    )
                }
            }
        }
        // The listener hears about the change after all jobs are launched.
        if (listener != null) {
            listener!!.onLineModified()
        }
    }

    /**
     * Cuts data.line at each route step's pointIndex. The first piece stays in the original
     * feature; each later piece becomes a new waypoint and segment inserted after it. The method
     * throws when there are no steps and returns only the new segments.
     */
    @Throws(Exception::class)
    fun splitSegment(
        features: ArrayList<SegmentedLineFeature>,
        segment: Int,
        data: RoutePlanningLineSegment?
    ): ArrayList<RoutePlanningLineSegment?> {
        val steps = data!!.routeSteps
        if (steps == null || steps.size == 0) {
            throw Exception("Segment must have one or more split points to be split")
        }
        val newSegments = ArrayList<RoutePlanningLineSegment?>()
        val line = data.line
        val originalFeature = features[segment] as LineStringFeature
        val newFirstSegmentLine = LineStrings.slice(
            line,
            0,
            steps[0]!!.pointIndex
        )
        originalFeature.updateGeometry(newFirstSegmentLine)
        // A step whose section was drawn keeps the DRAWN state, otherwise the piece is stored as a
        // route.
        if (steps[0]!!.isSectionDrawn) {
            data.updateReverse(newFirstSegmentLine, DrawState.DRAWN)
        } else {
            data.setRoute(newFirstSegmentLine, null)
        }
        for (i in 1 until steps.size) {
            val currentLine = LineStrings.slice(
                line, steps[i - 1]!!.pointIndex,
                steps[i]!!.pointIndex
            )
            // The new control point is the first coordinate of its piece.
            val controlPoint = currentLine!!.coordinates()[0]
            // Pairs land at segment+2i-1 and segment+2i. With the segment at 3 and three steps,
            // i=1 inserts at 4 and 5, and i=2 at 6 and 7, keeping the alternation.
            features.add(segment + i + i - 1, WaypointFeature(controlPoint))
            val feature = LineStringFeature(currentLine)
            val newData = annotationFactory.createSegment() as RoutePlanningLineSegment
            newData.updateForward(currentLine, data.endInfo)
            newSegments.add(newData)
            feature.data = newData
            // New pieces of a point-to-point segment use their own line as the result; in routed
            // modes each step's isSectionDrawn decides as above.
            if (data.routingMode == RoutingMode.POINT_TO_POINT) {
                newData.updateReverse(newData.line!!, newData.endInfo)
            } else {
                if (steps[i]!!.isSectionDrawn) {
                    newData.updateReverse(currentLine, DrawState.DRAWN)
                } else {
                    newData.setRoute(currentLine, null)
                }
            }
            features.add(segment + i + i, feature)
        }
        return newSegments
    }

    /**
     * Configuration changes are ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {}

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Appends a point. On an empty list it starts a new SegmentList holding one waypoint with
     * Waypoint data; otherwise it adds a straight, labelled segment from the last waypoint plus a
     * new waypoint.
     */
    override fun addPoint(loc: Point) {
        if (listener != null) {
            listener!!.onRedrawRequested(false, false)
        }
        segmentedLineManager().cancelDrag()
        val line = segmentedLine
        var features = line!!.features
        if (features.isEmpty()) {
            val previousControlPoint = WaypointFeature(loc).also {
                it.data = Waypoint(loc)
            }
            features = SegmentList()
            features.add(previousControlPoint)
        } else {
            val lastFeature = features[features.size - 1]
            // The list must end with a waypoint so the new segment has a start point.
            if (lastFeature !is WaypointFeature) throw IllegalStateException("Invalid features list.")
            val newSegmentGeometry = annotationFactory.straightLine(
                lastFeature.geometry as Point,
                loc
            )
            val newSegment = LineStringFeature(newSegmentGeometry)
            newSegment.labelAnnotation = annotationFactory.createLabel(
                newSegment,
                DrawState.STRAIGHT
            )
            features.add(newSegment)
            // This appended waypoint gets no Waypoint data here, unlike the first one.
            features.add(WaypointFeature(loc))
        }
        line.replaceFeatures(features)
        segmentedLineManager().refreshSegmentedLine(line)
    }

    /**
     * Clearing routeResults means the next modification routes every segment again, even unchanged
     * ones. Routing jobs are cancelled under the builder's lock; elevation jobs are cancelled
     * without one.
     */
    override fun cancelAllRequests() {
        val builder = routeBuilder
        synchronized(builder) {
            builder.routeResults.clear()
            val f = builder.pendingJobs
            if (f.isNotEmpty()) {
                RouteBuilder.logger.info("Canceling all " + f.size + " route lookups")
                for (l in f.entries) {
                    l.value.cancel(null)
                }
                f.clear()
            }
        }

        val f = elementActions.pendingJobs
        if (f.isNotEmpty()) {
            ElementActions.logger.info("Canceling all " + f.size + " elevation lookups")
            for (l in f.entries) {
                l.value.cancel(null)
            }
            f.clear()
        }
    }

    /**
     * Hands the first feature that passes the filter and map chain and matches controlPoint to a
     * WaypointAssigner along with the waypoint. Nothing happens when no feature matches or the
     * line does not exist.
     */
    fun assignWaypoint(controlPoint: WaypointFeature?, waypoint: Waypoint?) {
        if (segmentedLine == null) {
            return
        }
        segmentedLineManager().cancelDrag()
        val f = segmentedLine!!.features.stream()
            .filter(ValidityPredicate(3))
            .map(MapSourceMapper(22))
            .filter(
                RouteEqualityPredicate(
                    controlPoint
                )
            )
            .findFirst()
        f.ifPresent(WaypointAssigner(this, waypoint))
    }

    companion object {
        @JvmField
        val logger = LoggerFactory.getLogger(RoutePlanningLine::class.java)

        @JvmField
        val CREATOR: Parcelable.Creator<RoutePlanningLine> =
            object : Parcelable.Creator<RoutePlanningLine> {
                override fun createFromParcel(`in`: Parcel): RoutePlanningLine {
                    return RoutePlanningLine(`in`)
                }

                override fun newArray(size: Int): Array<RoutePlanningLine?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Moves the waypoint at newIndex onto newPoint and reshapes the segment at previousIndex
         * to meet it, returning that segment. It returns null when the index is not a waypoint,
         * the move is outside the tolerance, or there is no usable neighbour.
         */
        @JvmStatic
        fun snapControlPoint(
            newIndex: Int, previousIndex: Int,
            features: ArrayList<SegmentedLineFeature>, newPoint: Point,
            data: RoutePlanningLineSegment, isFirst: Boolean
        ): RoutePlanningLineSegment? {
            if (newIndex < 0 || newIndex >= features.size) {
                return null
            }
            if (features[newIndex] !is WaypointFeature) {
                return null
            }
            val controlPoint = features[newIndex] as WaypointFeature
            val oldPoint = controlPoint.geometry as Point
            val dist = GeoMeasurement.distance(
                oldPoint, newPoint, "meters"
            )
            // Example: a shift of 0.005 m counts as no change. The upper bound depends on the old
            // latitude and the zoom stored in data.distance.
            if (dist < 0.01 || dist >= RouteValidator.routeToleranceMeters(oldPoint.latitude(), data.distance)) {
                // very close, probably no changes
                // very very far. Not probably, for sure no changes
                return null
            }

            // snap control point
            controlPoint.geometry = newPoint
            val waypoint = controlPoint.data as Waypoint?
            if (null != waypoint) {
                val newLocation = LocationConverter.toLocation(newPoint)
                waypoint.location = newLocation
            }
            if (controlPoint.labelFeature != null) {
                // Only a waypoint with a label feature is marked dirty, which refreshRoutes then
                // clears instead of refreshing.
                controlPoint.isDirty = true
            }

            // adjust the neighboring segment and return it
            // from this method
            if ((previousIndex < 0) || (previousIndex >= features.size) || (features[previousIndex] !is LineStringFeature)) {
                return null
            }
            val neighborSegment = features[previousIndex] as LineStringFeature
            val neighborData = neighborSegment.data
            if (neighborData is RoutePlanningLineSegment) {
                // Adjust the line assuming we update that start
                // point or that end point.
                val line = neighborData
                // A neighbour with no result yet or no line is left alone.
                if (line.startInfo == null || line.line == null) {
                    return null
                }
                val coordinates = ArrayList<Point>()
                // adjust the line coordinates
                if (line.startInfo == DrawState.STRAIGHT) {
                    // With isFirst the neighbour ends at the moved waypoint, so a straight
                    // neighbour is re-interpolated from its start point; otherwise from newPoint
                    // to its end point.
                    if (isFirst) {
                        coordinates.addAll(
                            LineInterpolator.pointsBetween(
                                line.startPoint,
                                newPoint
                            )
                        )
                    } else {
                        coordinates.addAll(
                            LineInterpolator.pointsBetween(
                                newPoint,
                                line.endPoint
                            )
                        )
                    }
                } else {
                    // A routed neighbour with fewer than two coordinates gets its geometry
                    // reapplied and is returned unchanged.
                    if (line.line == null || line.line!!.coordinates().size < 2) {
                        line.log.warn("Not enough coordinates for snapSegment")
                        neighborSegment.updateGeometry(line.line)
                        return line
                    }
                    coordinates.addAll(
                        line.line!!.coordinates()
                    )
                    // For a routed neighbour only the touching end coordinate is replaced: the
                    // last one when isFirst, otherwise the first.
                    if (isFirst && coordinates.size > 1) {
                        coordinates[coordinates.size - 1] = newPoint
                    } else {
                        coordinates[0] = newPoint
                    }
                }
                // The neighbour's result is only rewritten when at least two points remain; its
                // feature geometry is reapplied either way.
                if (coordinates.size > 1) {
                    val tempLine = LineString.fromLngLats(coordinates)
                    line.updateReverse(tempLine, line.startInfo!!)
                } else {
                    line.log.warn("Could not snap segment; fewer than 2 points.")
                }
                neighborSegment.updateGeometry(neighborData.line)
                return line
            }
            return null
        }
    }
}
