/*
 * Lets the user draw a freehand line out of a control point of a SegmentedLine by dragging it,
 * then either commits the drawn path or undoes it when the finger lifts. onAnnotationDragStarted
 * copies the line's features into originalFeatures and splits the touched point feature into two
 * parts: a copy with its own annotation (newControlPoint) that stays at the drag origin, and the
 * original, which follows the finger. It also builds an empty drawn segment with a mid point. Each
 * onAnnotationDrag adds the finger position, rebuilds the simplified path into dragSegment and
 * searches outward along the control points for a snap target. onAnnotationDragFinished extends an
 * open end, prepends at the start, or splices the drawn segment in place of the control points it
 * bypasses, closes a polygon if that results, and reports the changed features to the listener.
 * All three callbacks share the mutable fields, so they must arrive in the order started, drag
 * events, finished.
 */
package com.dalsatix.mapbox.interaction

import android.util.Pair
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationDragListener
import com.dalsatix.mapviews.behaviors.ControlPointType
import com.dalsatix.mapviews.behaviors.PlanningLineSegment
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.MapUtils
import com.dalsatix.util.Simplify
import com.dalsatix.util.circularGet
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds the state of one drag at a time in mutable fields; the collections are cleared when a drag
 * finishes, and the remaining fields are overwritten at the next drag start.
 */
class DrawPointOnPointAnnotationDragListener(
    val segmentedLine: SegmentedLine,
    val conversionUtils: ConversionUtils,
    val mapUtils: MapUtils,
): CustomOnPointAnnotationDragListener {

    /**
     * Created on first use, so the logger is looked up only when an overflow is logged.
     */
    val logger: Lazy<Logger> = lazy {
        LoggerFactory.getLogger(DrawPointOnPointAnnotationDragListener::class.java)
    }

    /**
     * Working copy of segmentedLine.features taken at drag start, holding the same feature
     * objects. Point features sit at even indices and the line feature after control point i sits
     * at 2 * i + 1, which is the layout that removeFeaturePair and all the index * 2 arithmetic
     * rely on; it replaces segmentedLine.features only when a drag is committed.
     */
    val originalFeatures: MutableList<SegmentedLineFeature> = mutableListOf()
    /**
     * Features whose geometry, data or annotation changed during the drag; being a set, a feature
     * touched more than once is reported once.
     */
    val updatedFeatures: MutableSet<SegmentedLineFeature> = mutableSetOf()
    /**
     * Raw finger positions of the current group, thinned by addDraggedPoint; cleared whenever a
     * simplified group grows past the maximum length.
     */
    val draggedPoints: MutableList<Point> = mutableListOf()
    /**
     * Simplified groups that overflowed the maximum length; they are frozen, and only points
     * dragged after them are simplified again on each drag event.
     */
    val simplifiedPoints: MutableList<Point> = mutableListOf()
    /**
     * Last accepted finger position, used as the reference for the distance tolerance; null before
     * the first point of a drag.
     */
    var lastDragPoint: Point? = null

    /**
     * Index of the dragged annotation in segmentedLine.controlPoints; reset to -1 when a drag
     * finishes, which turns a repeated finish call into a no-op.
     */
    var dragIndex: Int = -1
    /**
     * Set at drag start: true for the last control point of an open line, or for a polygon with a
     * single control point.
     */
    var isEnd: Boolean = false
    /**
     * Set at drag start: true only for index 0 of an open line that is not also its end.
     */
    var isStart: Boolean = false
    /**
     * The annotation under the finger; onAnnotationDrag reads its geometry as the current touch
     * position instead of the callback parameter.
     */
    var draggedAnnotation: CustomPointAnnotationOptions? = null
    /**
     * Set to the same annotation as draggedAnnotation at drag start; this is the reference moved
     * onto the snap target, or back to the origin on cancel.
     */
    var dragAnnotation: CustomPointAnnotationOptions? = null
    /**
     * Annotation of pointFeatureCopy, fixed at the position where the drag began;
     * getControlPointAt returns it for the dragged index.
     */
    var newControlPoint: CustomPointAnnotationOptions? = null
    /**
     * Copy of the dragged point feature that keeps its data and becomes the fixed origin end of
     * the drawn segment.
     */
    var pointFeatureCopy: SegmentedLinePointFeature? = null
    /**
     * The original point feature at dragIndex * 2, which moves with the finger and holds a plain
     * Waypoint during the drag.
     */
    var dragPointFeature: SegmentedLinePointFeature? = null
    /**
     * Line feature of the drawn path, created at drag start from a line whose two ends are both at
     * the start position.
     */
    var dragLineFeature: SegmentedLineLineStringFeature? = null
    /**
     * Polyline annotation of the drawn path, of type DRAWN; its geometry is rebuilt from the
     * simplified points on every drag event.
     */
    var dragSegment: CustomPolylineAnnotationOptions? = null
    /**
     * Mid point annotation of the drawn segment, moved with updateMidPoint whenever dragSegment
     * changes.
     */
    var dragMidPoint: CustomPointAnnotationOptions? = null
    /**
     * Current snap candidate and the side it was found on: the flag is true for the higher-index
     * side (or, for an open line, the fixed copy found at distance 0) and false for the
     * lower-index side. It is null when nothing is within the snap threshold.
     */
    var snapTarget: Pair<CustomPointAnnotationOptions, Boolean>? = null

    /**
     * Appends a finger position unless it lies within the stroke width, converted to meters at
     * that latitude, of the previous accepted point; the first point of a drag is always accepted
     * because lastDragPoint is null. Example: if the stroke converts to 4 meters and the finger
     * moved 3 meters, the point is dropped and lastDragPoint stays where it was.
     */
    fun addDraggedPoint(point: Point) {
        val strokePx = strokePixels
        val toleranceMeters = mapUtils.convertPixelsToMeters(strokePx, point.latitude())
        lastDragPoint?.let {
            // Skip points within the tolerance of the last added point.
            if (TurfMeasurement.distance(it, point, TurfConstants.UNIT_METERS) <= toleranceMeters) {
                return
            }
        }
        // Only accepted points move the reference, so slow movement builds up until it clears the
        // tolerance.
        lastDragPoint = point
        draggedPoints.add(point)
    }

    /**
     * Returns the control point that the snap search tests at index. The dragged index maps to
     * newControlPoint, the fixed copy at the drag origin. For polygons the index goes through
     * circularGet, and the dragged annotation itself is answered with null so it cannot become its
     * own snap target. For open lines an index outside the list gives null, which is how the
     * search stops at the ends.
     */
    fun getControlPointAt(index: Int): CustomPointAnnotationOptions? {
        if (index == dragIndex) {
            return newControlPoint
        }
        if (segmentedLine.isPolygon()) {
            val controlPoint = segmentedLine.controlPoints.circularGet(index)
            return if (controlPoint == draggedAnnotation) null else controlPoint
        }
        return segmentedLine.controlPoints.getOrNull(index)
    }

    /**
     * Segment lookup for the path-length sums of the snap search, with the same polygon versus
     * open-line index handling as getControlPointAt; a missing segment on an open line adds
     * nothing.
     */
    fun getSegmentAt(index: Int): CustomPolylineAnnotationOptions? {
        if (segmentedLine.isPolygon()) {
            return segmentedLine.segments.circularGet(index)
        }
        return segmentedLine.segments.getOrNull(index)
    }

    /**
     * Removes the control point, mid point and segment at one index from the three parallel lists
     * and records each in its deleted map by id, so the lists stay index-aligned; the caller
     * removes the matching features separately with removeFeaturePair.
     */
    fun removeControlPointAt(index: Int) {
        segmentedLine.apply {
            controlPoints.removeAt(index).let { deletedControlPoints[it.id] = it }
            midPoints.removeAt(index).let { deletedMidPoints[it.id] = it }
            segments.removeAt(index).let { deletedSegments[it.id] = it }
        }
    }

    /**
     * Removes the point feature at index * 2 and then, because the list has shifted left, the line
     * feature that was at index * 2 + 1, recording both as updated. Example: features [P0, L0, P1,
     * L1, P2] with index 1 lose P1 and then L1, leaving [P0, L0, P2].
     */
    fun removeFeaturePair(index: Int) {
        updatedFeatures.add(originalFeatures.removeAt(index * 2))
        updatedFeatures.add(originalFeatures.removeAt(index * 2))
    }

    /**
     * Runs for each drag event after onAnnotationDragStarted; it does nothing when
     * draggedAnnotation, its geometry, dragSegment or dragMidPoint is null.
     */
    override fun onAnnotationDrag(annotation: CustomPointAnnotationOptions) {
        draggedAnnotation?.let { draggedAnnotation ->
            draggedAnnotation.geometry?.let { point ->
                dragSegment?.let { dragSegment ->
                    dragMidPoint?.let { dragMidPoint ->
                        addDraggedPoint(point)
                        // Starts as the very same list object as simplifiedPoints, so after an
                        // overflow the newly frozen group is included without reassignment.
                        var points: List<Point> = simplifiedPoints
                        // lastDragPoint is non-null here once drag start has added the origin
                        // point.
                        lastDragPoint?.apply {
                            // Simplify the dragged points with a tolerance based on screen pixels.
                            // When the simplified points get longer than the maximum length, they
                            // are moved to simplifiedPoints and a new group of dragged points is
                            // started.
                            GeometryUtil.pointsFromLocations(
                                Simplify.dp(
                                    mapUtils.convertPixelsToMeters(lineStrokePixels, latitude()) / 111111.0,
                                    GeometryUtil.locationsFromPoints(draggedPoints)
                                )
                            ).let {
                                // The overflow limit is maxTouchPixels converted to meters at the
                                // latest point's latitude.
                                val maxLen = mapUtils.convertPixelsToMeters(maxTouchPixels, latitude())
                                // An empty result, for example right after an overflow cleared
                                // draggedPoints and the next point fell within tolerance, counts
                                // as length zero.
                                val newLen = if (it.isNotEmpty()) TurfMeasurement.length(it, TurfConstants.UNIT_METERS) else 0.0
                                if (newLen > maxLen) {
                                    logger.value.info(
                                        "Overflowing line max length, simplified points: ${it.size}")
                                    // Freezes this group; the next group is simplified on its own,
                                    // and the drawn line joins the two with a straight step
                                    // between their end points.
                                    simplifiedPoints.addAll(it)
                                    draggedPoints.clear()
                                    // Leaves only the apply block; points still refers to
                                    // simplifiedPoints, so the segment below is built from all
                                    // frozen groups.
                                    return@apply
                                } else {
                                    // Builds a new list of the frozen groups followed by the
                                    // current simplified group, leaving simplifiedPoints itself
                                    // unchanged.
                                    points = simplifiedPoints + it
                                }
                            }
                        }
                        // The drawn segment gets the combined points and is flagged in
                        // updatedSegments; the result of createLineString is asserted non-null
                        // before it is passed to updateMidPoint.
                        segmentedLine.segmentedLineAnnotationFactory.createLineString(points).let {
                            dragSegment.geometry = it
                            segmentedLine.updatedSegments[dragSegment.id] = dragSegment
                            segmentedLine.updateMidPoint(it!!, dragMidPoint)
                        }

                        // Evaluates to the new snapTarget pair, or to null when draggedAnnotation
                        // has no geometry or no candidate is within range.
                        val newSnapTarget = this.draggedAnnotation?.geometry?.let { geometry ->
                            // Walk outward from the dragged index on both sides and take the first
                            // control point within the snap threshold. For polygons the segment
                            // lengths on each side are summed, and when points on both sides are in
                            // range the side with the shorter distance is used.
                            val threshold = mapUtils.convertPixelsToMeters(
                                smallTouchPixels, geometry.latitude())
                            // Kept so that highlights change only when the candidate actually
                            // changes.
                            val oldSnapTarget = snapTarget?.first
                            var distance1 = 0.0
                            var distance2 = 0.0
                            // An open line starts the search at distance 0, where both sides
                            // return newControlPoint, so snapping back to the drag origin is
                            // tested first; polygons start at the direct neighbours.
                            var angle = if (segmentedLine.isPolygon()) 1 else 0
                            // step trails angle by one for polygons and equals it for open lines,
                            // which sets the first segment index added to distance1.
                            var step = 0
                            var nextPoint1 = getControlPointAt(dragIndex - angle)
                            var nextPoint2 = getControlPointAt(dragIndex + angle)
                            // If the loop runs out without a match, isFirst stays true and
                            // nextPoint2 is null, so the result is null.
                            var isFirst = true
                            // Ends when neither side has a candidate left; for an open line that
                            // is past both ends of the list.
                            while (nextPoint1 != null || nextPoint2 != null) {
                                // Path lengths are summed for every ring of a polygon and, for an
                                // open line, from the second ring outward. distance2 sums segments
                                // on the lower-index side and distance1 on the higher-index side.
                                // Example for a polygon at dragIndex 3: the first pass adds
                                // segment 2 to distance2 and segment 3 to distance1.
                                if (angle > 0) {
                                    getSegmentAt(dragIndex - angle)?.let {
                                        distance2 += TurfMeasurement.length(it.geometry, TurfConstants.UNIT_METERS)
                                    }
                                    getSegmentAt(dragIndex + step)?.let {
                                        distance1 += TurfMeasurement.length(it.geometry, TurfConstants.UNIT_METERS)
                                    }
                                }
                                // A candidate counts when its straight-line distance to the finger
                                // is below the threshold of smallTouchPixels in meters.
                                val isInRange1 = (nextPoint1 != null && TurfMeasurement.distance(
                                    nextPoint1.geometry, geometry, TurfConstants.UNIT_METERS) < threshold)
                                val isInRange2 = (nextPoint2 != null && TurfMeasurement.distance(
                                    nextPoint2.geometry, geometry, TurfConstants.UNIT_METERS) < threshold)
                                // Both sides in range on the same ring: the higher-index side wins
                                // when its summed path is no longer. Example: distance1 of 40 m
                                // and distance2 of 55 m give isFirst true, so nextPoint2 is
                                // chosen.
                                if (isInRange1 && isInRange2) {
                                    isFirst = distance1 <= distance2
                                    break
                                } else if (isInRange1) {
                                    // Only the lower-index candidate is close, so nextPoint1 is
                                    // chosen.
                                    isFirst = false
                                    break
                                } else if (isInRange2) {
                                    isFirst = true
                                    break
                                }
                                // Moves one ring further out on both sides.
                                angle += 1
                                step += 1
                                nextPoint1 = getControlPointAt(dragIndex - angle)
                                nextPoint2 = getControlPointAt(dragIndex + angle)
                            }
                            val nextPoint = if (isFirst) nextPoint2 else nextPoint1
                            // Each annotation whose highlight changes is also put in
                            // updatedControlPoints so the change is recorded.
                            if (nextPoint != oldSnapTarget) {
                                nextPoint?.apply {
                                    segmentedLine.segmentedLineAnnotationFactory.highlightSnapPoint(this)
                                    segmentedLine.updatedControlPoints[id] = this
                                }
                                oldSnapTarget?.apply {
                                    segmentedLine.segmentedLineAnnotationFactory.unhighlightSnapPoint(this)
                                    segmentedLine.updatedControlPoints[id] = this
                                }
                            }
                            // The side flag travels with the target because
                            // onAnnotationDragFinished uses it to choose the direction of the
                            // splice.
                            nextPoint?.let { Pair(it, isFirst) }
                        }
                        snapTarget = newSnapTarget
                    }
                }
            }
        }
    }

    /**
     * Ends the drag. Without the drag-start state or with a negative dragIndex it returns at once,
     * which also skips the cleanup at the end.
     */
    override fun onAnnotationDragFinished(annotation: CustomPointAnnotationOptions) {
        pointFeatureCopy?.let { pointFeatureCopy ->
            dragLineFeature?.let { dragLineFeature ->
                dragPointFeature?.let { dragPointFeature ->
                    dragIndex.takeIf { it >= 0 }?.let { startIndex ->
                        var index = startIndex
                        // Reset first, so later getControlPointAt calls and any repeated finish
                        // call no longer treat the old index as dragged.
                        dragIndex = -1
                        annotation.isDraggable = true
                        // Polygon status before any change, compared at the end to detect that
                        // this drag closed the line.
                        val isLogicalPolygon = segmentedLine.isLogicalPolygon(originalFeatures)
                        val targetPair = snapTarget
                        // Drawn paths no longer than largeTouchPixels in meters lead to the cancel
                        // branch.
                        val midPointSnapRange = mapUtils.convertPixelsToMeters(
                            largeTouchPixels, annotation.geometry.latitude())
                        // Commits only when the drawn path is long enough and it either starts at
                        // an open end or ends on a snap target. Example: a long path from the
                        // middle of an open line that snaps nowhere is undone.
                        if (dragSegment?.geometry
                            ?.let { TurfMeasurement.length(it, TurfConstants.UNIT_METERS) > midPointSnapRange } == true &&
                            (isStart || isEnd || targetPair != null)) {

                            // Reported before any list is changed.
                            segmentedLine.segmentedLineListener?.onControlPointAdded(
                                immediateSnap = false, isControlPointConfirmed = true)

                            // Move the dragged annotation and the end of the drawn segment onto the snap target.
                            snapTarget?.let { targetPair ->
                                dragSegment?.let { dragSegment ->
                                    dragMidPoint?.let { dragMidPoint ->
                                        dragAnnotation?.let { dragAnnotation ->
                                            dragPointFeature?.let { dragPointFeature ->
                                                draggedAnnotation?.geometry?.let { draggedPoint ->

                                                    val closeEndPoint = draggedPoint.latitude()
                                                    val closingNodeAnnotation = targetPair.first

                                                    /* update dragAnnotation with the snapTarget point's closingNode annotation */
                                                    val updatedPoint = closingNodeAnnotation.geometry
                                                    dragAnnotation.geometry = updatedPoint
                                                    segmentedLine.updatedControlPoints[dragAnnotation.id] = dragAnnotation
                                                    // Copies the moved annotation position into its
                                                    // point feature.
                                                    dragPointFeature.syncGeometry()

                                                    /* remove the last points of dragSegment that are within snap range
                                                     * and add the updatedPoint from above (snapTarget point) */
                                                    val snapRange = mapUtils.convertPixelsToMeters(smallTouchPixels, closeEndPoint)
                                                    // Trailing coordinates within snapRange of the
                                                    // target are removed from the end of the segment's
                                                    // coordinate list, always keeping at least one, and
                                                    // then the target is appended. Example: [A, B, C, D]
                                                    // with D 2 m, C 5 m and B 9 m from the target and a
                                                    // 6 m range becomes [A, B, target].
                                                    val points = dragSegment.geometry.coordinates()
                                                    while (points.size > 1 && TurfMeasurement.distance(updatedPoint,
                                                            points[points.size - 1], TurfConstants.UNIT_METERS) < snapRange) {
                                                        points.removeAt(points.size - 1)
                                                    }
                                                    points.add(updatedPoint)
                                                    // A new geometry is built from the edited list and
                                                    // assigned, so the segment and its mid point end
                                                    // exactly on the target.
                                                    val newSegmentGeometry = LineString.fromLngLats(points)
                                                    dragSegment.geometry = newSegmentGeometry
                                                    segmentedLine.updatedSegments[dragSegment.id] = dragSegment

                                                    /* update the mid point from the new segment geometry */
                                                    segmentedLine.updateMidPoint(newSegmentGeometry!!, dragMidPoint)

                                                    /* unhighlight the used controlPoint annotation */
                                                    segmentedLine.segmentedLineAnnotationFactory
                                                        .unhighlightSnapPoint(closingNodeAnnotation)
                                                    // Recorded so the removed highlight is applied.
                                                    segmentedLine.updatedControlPoints[closingNodeAnnotation.id] = closingNodeAnnotation
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Open line dragged from its end: the drawn path extends the line. The
                            // dragged annotation stays last, the copy is inserted just before it,
                            // and the drawn segment and mid point are appended. Example: features
                            // [P0, L0, P1] become [P0, L0, copy, drawn, P1] and positions 2, 3 and
                            // 4 are synced.
                            if (!segmentedLine.isLogicalPolygon(originalFeatures) && isEnd) {
                                newControlPoint?.also { newControlPoint ->
                                    pointFeatureCopy.also { pointFeature ->
                                        dragSegment?.also { dragSegment ->
                                            dragLineFeature.also { lineFeature ->
                                                dragMidPoint?.also { dragMidPoint ->
                                                    segmentedLine.controlPoints.add(
                                                        segmentedLine.controlPoints.size - 1,
                                                        newControlPoint
                                                    )
                                                    // Appending keeps the new segment aligned with the
                                                    // copy, which is now the second-to-last control
                                                    // point, so that segment runs from the copy to the
                                                    // dragged end.
                                                    segmentedLine.midPoints.add(dragMidPoint)
                                                    segmentedLine.segments.add(dragSegment)
                                                    val size = originalFeatures.size
                                                    originalFeatures.add(size - 1, pointFeature)
                                                    originalFeatures.add(size, lineFeature)
                                                    segmentedLine.syncFeatureGeometries(originalFeatures, size - 1, size, size + 1)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (!segmentedLine.isLogicalPolygon(originalFeatures) && isStart && snapTarget == null) {
                                // Open line dragged from its start without a snap target: the
                                // drawn path is prepended. Because it was drawn from the old start
                                // outward, it is reversed to run from the dragged annotation,
                                // which stays at index 0, to the copy at index 1. Example:
                                // features [P0, L0, P1] become [P0, drawn, copy, L0, P1].
                                newControlPoint?.also { newControlPoint ->
                                    pointFeatureCopy.also { pointFeature ->
                                        dragSegment?.also { dragSegment ->
                                            dragLineFeature.also { lineFeature ->
                                                dragMidPoint?.also { dragMidPoint ->
                                                    dragSegment.geometry = GeometryUtil.reverseLineString(dragSegment.geometry)
                                                    segmentedLine.updatedSegments[dragSegment.id] = dragSegment
                                                    // Copies the reversed geometry into the line feature
                                                    // before it is inserted.
                                                    lineFeature.syncGeometry()
                                                    segmentedLine.controlPoints.add(1, newControlPoint)
                                                    segmentedLine.midPoints.add(0, dragMidPoint)
                                                    segmentedLine.segments.add(0, dragSegment)
                                                    originalFeatures.add(1, lineFeature)
                                                    originalFeatures.add(2, pointFeature)
                                                    segmentedLine.syncFeatureGeometries(originalFeatures, 0, 1, 2)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The remaining commits splice the drawn segment between the drag
                                // origin and the snap target and remove the control points it
                                // bypasses; without a snap target nothing is spliced here.
                                snapTarget?.also { snapEndPair ->
                                    val snapEndPoint = snapEndPair.first
                                    // If the dragged point was snapped back to its original position, the
                                    // snap target is the new control point, which is not in the
                                    // controlPoints list, so use the index of the dragged point.
                                    var snapEndIndex = if (snapEndPoint == newControlPoint) index else segmentedLine.controlPoints.indexOf(snapEndPoint)
                                    // Target on the higher-index side, or the fixed copy itself:
                                    // the points from the dragged index up to the target are
                                    // removed, and the copy is reinserted at index, followed by
                                    // the drawn segment that ends at the target.
                                    if (snapEndPair.second) {
                                        dragSegment?.also { dragSegment ->
                                            dragMidPoint?.also { dragMidPoint ->
                                                dragLineFeature?.also { lineFeature ->
                                                    dragPointFeature?.also { pointFeature ->
                                                        newControlPoint?.also { newControlPoint ->
                                                            pointFeatureCopy?.also { pointFeatureCopy ->

                                                                // Moving forward until reach endpoint.
                                                                var forward = snapEndIndex - index
                                                                // Moving backward until reach endpoint.
                                                                var backward = 0
                                                                // A target below index on this side can only come
                                                                // from a polygon, since an open line's search
                                                                // returns higher indices there; removal then runs
                                                                // from index to the end of the list and then from
                                                                // the front up to the target. Example: 5 points,
                                                                // index 3 and target 1 give forward 2 and backward
                                                                // 1.
                                                                if (index > snapEndIndex) {
                                                                    forward = segmentedLine.controlPoints.size - index
                                                                    backward = snapEndIndex
                                                                }

                                                                // The target's data is read before removals shift
                                                                // the feature list, and is handed to
                                                                // dragPointFeature below.
                                                                val data = (originalFeatures[snapEndIndex * 2] as SegmentedLinePointFeature).data

                                                                // Example: 6 points, index 2, target 4: forward is
                                                                // 2, so control points 2 and 3 go with their feature
                                                                // pairs, and the target moves down to index 2.
                                                                while (--forward >= 0) {
                                                                    removeControlPointAt(index)
                                                                    removeFeaturePair(index)
                                                                }
                                                                // Each removal from the front shifts the dragged
                                                                // slot down by one, so index is decremented with it.
                                                                while (--backward >= 0) {
                                                                    removeControlPointAt(0)
                                                                    removeFeaturePair(0)
                                                                    index--
                                                                }

                                                                // When the splice lands at index 0 of a polygon, the
                                                                // closing point feature at the end of the list,
                                                                // which stands for the first control point, is
                                                                // pointed at newControlPoint.
                                                                if (index == 0 && segmentedLine.isPolygon()) {
                                                                    originalFeatures[originalFeatures.size - 1].let {
                                                                        (it as? SegmentedLinePointFeature)?.apply {
                                                                            setControlPointAnnotation(
                                                                                newControlPoint
                                                                            )
                                                                            updatedFeatures.add(this)
                                                                        }
                                                                    }
                                                                }

                                                                // dragPointFeature takes over the target's data.
                                                                pointFeature.data = data

                                                                // Copy, mid point and drawn segment are inserted at
                                                                // the same index so the parallel lists stay aligned;
                                                                // the target now follows at index + 1, and the
                                                                // segment at index runs from the copy to it.
                                                                segmentedLine.controlPoints.add(
                                                                    index,
                                                                    newControlPoint
                                                                )
                                                                segmentedLine.midPoints.add(
                                                                    index,
                                                                    dragMidPoint
                                                                )
                                                                segmentedLine.segments.add(
                                                                    index,
                                                                    dragSegment
                                                                )
                                                                // Both inserts use index * 2, so the second pushes
                                                                // the first along: the result is the copy, then the
                                                                // drawn line, then the target's point feature.
                                                                originalFeatures.add(index * 2, lineFeature)
                                                                originalFeatures.add(index * 2, pointFeatureCopy)

                                                                // Syncs geometries at the three positions just
                                                                // filled or shifted.
                                                                segmentedLine.syncFeatureGeometries(
                                                                    originalFeatures,
                                                                    index * 2,
                                                                    index * 2 + 1,
                                                                    index * 2 + 2
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Target on the lower-index side: the drawn path ends at
                                        // the target, which comes before the drag origin, so the
                                        // dragged annotation, already moved onto the target, takes
                                        // the target's place and the points between them are
                                        // removed.
                                        dragSegment?.also { dragSegment ->
                                            dragLineFeature?.also { lineFeature ->
                                                dragAnnotation?.also { dragAnnotation ->
                                                    dragPointFeature?.also { pointFeature ->
                                                        newControlPoint?.also { newControlPoint ->
                                                            pointFeatureCopy?.also { pointFeatureCopy ->
                                                                dragMidPoint?.also { dragMidPoint ->

                                                                    // Moving forward until reach endpoint.
                                                                    var forward = index - snapEndIndex
                                                                    // backward stays 0 unless the search wrapped, in
                                                                    // which case it counts the points before the dragged
                                                                    // one.
                                                                    var backward = 0
                                                                    // True only when the target index is above index on
                                                                    // this side, which happens only in a polygon, since
                                                                    // an open line's lower-side search returns smaller
                                                                    // indices.
                                                                    var isForward = false

                                                                    // Moving backward until reach endpoint
                                                                    if (index < snapEndIndex) {
                                                                        // Wrapped case: removal runs from the target to the
                                                                        // end of the list, then from the front up to the
                                                                        // dragged point. Example: 5 points, index 1 and
                                                                        // target 3 give forward 2 and backward 1.
                                                                        forward = segmentedLine.controlPoints.size - snapEndIndex
                                                                        backward = index
                                                                        isForward = true
                                                                    }

                                                                    // Read before the removals, as in the other branch.
                                                                    val data = (originalFeatures[snapEndIndex * 2] as SegmentedLinePointFeature).data

                                                                    // Reversed so the drawn segment runs from the target
                                                                    // end back toward the drag origin, matching its new
                                                                    // place after the target.
                                                                    dragSegment.geometry = GeometryUtil.reverseLineString(dragSegment.geometry)
                                                                    segmentedLine.updatedSegments[dragSegment.id] = dragSegment

                                                                    // Example without wrap: 6 points, index 4, target 1:
                                                                    // control points 1, 2 and 3 are removed, so the
                                                                    // dragged annotation slides to index 1 and replaces
                                                                    // the target.
                                                                    while (--forward >= 0) {
                                                                        removeControlPointAt(snapEndIndex)
                                                                        removeFeaturePair(snapEndIndex)
                                                                    }
                                                                    // Removing from the front shifts both tracked
                                                                    // positions down by one.
                                                                    while (--backward >= 0) {
                                                                        removeControlPointAt(0)
                                                                        removeFeaturePair(0)
                                                                        index--
                                                                        snapEndIndex--
                                                                    }

                                                                    // In the wrapped case index always reaches 0 here
                                                                    // because backward equals the starting index; the
                                                                    // closing point feature at the end of the list is
                                                                    // then pointed at newControlPoint.
                                                                    if (index == 0) {
                                                                        val snapEndFeature = originalFeatures[
                                                                            originalFeatures.size - 1] as SegmentedLinePointFeature
                                                                        snapEndFeature.apply {
                                                                            setControlPointAnnotation(
                                                                                newControlPoint
                                                                            )
                                                                            updatedFeatures.add(this)
                                                                        }
                                                                    }

                                                                    pointFeature.data = data
                                                                    // Wrapped case traced with 5 points, index 1 and
                                                                    // target 3: after removals the control points are
                                                                    // [1, 2] with index 0 and snapEndIndex 2; the copy
                                                                    // replaces the dragged annotation at 0 and the
                                                                    // dragged annotation is inserted at 2, giving [copy,
                                                                    // 2, dragged].
                                                                    if (isForward) {
                                                                        segmentedLine.controlPoints.set(index, newControlPoint)
                                                                        segmentedLine.controlPoints.add(
                                                                            snapEndIndex,
                                                                            dragAnnotation
                                                                        )
                                                                        segmentedLine.midPoints.add(
                                                                            snapEndIndex,
                                                                            dragMidPoint
                                                                        )
                                                                        segmentedLine.segments.add(
                                                                            snapEndIndex,
                                                                            dragSegment
                                                                        )
                                                                        // Inserting the line and then the point at the same
                                                                        // slot gives point then line; the first feature is
                                                                        // then replaced by the copy to match
                                                                        // controlPoints[0]. Example: [P1, L1, P2, L2, Pc]
                                                                        // becomes [copy, L1, P2, L2, dragged, drawn, Pc].
                                                                        originalFeatures.add(snapEndIndex * 2, lineFeature)
                                                                        originalFeatures.add(snapEndIndex * 2, pointFeature)
                                                                        originalFeatures.set(0, pointFeatureCopy)

                                                                        // Synced positions are the new first feature and the
                                                                        // three around snapEndIndex.
                                                                        segmentedLine.syncFeatureGeometries(
                                                                            originalFeatures,
                                                                            0,
                                                                            snapEndIndex * 2,
                                                                            snapEndIndex * 2 + 1,
                                                                            snapEndIndex * 2 + 2)
                                                                    } else {
                                                                        // Without wrap the dragged annotation already sits
                                                                        // at snapEndIndex, so the copy goes right after it
                                                                        // and the reversed drawn segment joins the two.
                                                                        // Example: [0, dragged, 5] becomes [0, dragged,
                                                                        // copy, 5].
                                                                        segmentedLine.controlPoints.add(
                                                                            snapEndIndex + 1,
                                                                            newControlPoint
                                                                        )
                                                                        segmentedLine.midPoints.add(
                                                                            snapEndIndex,
                                                                            dragMidPoint
                                                                        )
                                                                        segmentedLine.segments.add(
                                                                            snapEndIndex,
                                                                            dragSegment
                                                                        )
                                                                        // Inserting the copy and then the line at the same
                                                                        // slot puts the line first and then the copy, right
                                                                        // after the dragged point feature.
                                                                        originalFeatures.add(snapEndIndex * 2 + 1, pointFeatureCopy)
                                                                        originalFeatures.add(snapEndIndex * 2 + 1, lineFeature)

                                                                        segmentedLine.syncFeatureGeometries(
                                                                            originalFeatures,
                                                                            snapEndIndex * 2,
                                                                            snapEndIndex * 2 + 1,
                                                                            snapEndIndex * 2 + 2
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Close the polygon with a straight segment from the last control point to the first.
                            if (!isLogicalPolygon && segmentedLine.isLogicalPolygon(originalFeatures)) {
                                // Reached only when this drag turned an open line into a logical
                                // polygon; when the last control point already sits on the first,
                                // no closing segment is made.
                                val startEndPoint = segmentedLine.controlPoints[0].geometry
                                val endEndPoint = segmentedLine.controlPoints[segmentedLine.controlPoints.size - 1].geometry
                                if (startEndPoint != endEndPoint) {
                                    val linestring = segmentedLine.segmentedLineAnnotationFactory.createLineString(
                                        endEndPoint,
                                        startEndPoint)
                                    // The closing mid point carries the formatted length and a
                                    // text rotation derived from the segment's bearing.
                                    val (midPointGeometry, bearing) = segmentedLine.segmentedLineAnnotationFactory.calculateMidpointAndBearing(
                                        linestring.coordinates())

                                    val distance = TurfMeasurement.length(linestring,
                                        TurfConstants.UNIT_METERS)
                                    val displayText = conversionUtils.formatLength(true, distance)
                                    val textRotation = segmentedLine.calculateTextRotation(bearing)
                                    val midPoint = segmentedLine.segmentedLineAnnotationFactory.createMidPoint(
                                        midPointGeometry,
                                        displayText,
                                        textRotation)

                                    // The new line feature and its STRAIGHT segment reference each
                                    // other, and a closing point feature for controlPoints[0]
                                    // follows, keeping the alternating layout with the first
                                    // control point repeated at the end.
                                    val newLineFeature = SegmentedLineLineStringFeature(linestring!!)
                                    val newSegment = segmentedLine.segmentedLineAnnotationFactory.createSegment(
                                        newLineFeature,
                                        PlanningLineSegment.LineType.STRAIGHT)
                                    newLineFeature.setSegment(newSegment)
                                    newLineFeature.setMidPoint(midPoint)

                                    // Segments and mid points are appended so the closing segment
                                    // follows the last control point; no control point is added.
                                    segmentedLine.segments.add(newSegment!!)
                                    segmentedLine.midPoints.add(midPoint!!)
                                    segmentedLine.updatedSegments[newSegment.id] = newSegment
                                    val newPointFeature = SegmentedLinePointFeature(startEndPoint)
                                    newPointFeature.setControlPointAnnotation(
                                        segmentedLine.controlPoints[0]
                                    )

                                    // Both new features go into the working list and into the
                                    // reported set.
                                    originalFeatures.add(newLineFeature)
                                    originalFeatures.add(newPointFeature)
                                    updatedFeatures.add(newLineFeature)
                                    updatedFeatures.add(newPointFeature)
                                }
                            }

                            // Put the features back into SegmentedLine and notify the listener of
                            // all features changed by the drag.
                            segmentedLine.features = originalFeatures.toMutableList()
                            // Reported only when a listener is set; the copy, the drawn line and
                            // the dragged point feature are added to the set, and
                            // onFeaturesUpdating precedes onFeaturesUpdated.
                            segmentedLine.segmentedLineListener?.also {
                                updatedFeatures.add(pointFeatureCopy)
                                updatedFeatures.add(dragLineFeature)
                                updatedFeatures.add(dragPointFeature)
                                it.onFeaturesUpdating(updatedFeatures)
                                it.onFeaturesUpdated(updatedFeatures, false)
                            }
                        } else {
                            // Cancel: the drag origin is restored. The dragged annotation returns
                            // to the copy's position, its feature gets back the data that was
                            // moved to the copy at drag start along with its control point type,
                            // and the new annotations are recorded as deleted.
                            dragAnnotation?.also { dragAnnotation ->
                                dragPointFeature?.also { pointFeature ->
                                    newControlPoint?.also { newControlPoint ->
                                        dragSegment?.also { dragSegment ->
                                            dragMidPoint?.also { dragMidPoint ->
                                                dragAnnotation.geometry = newControlPoint.geometry
                                                segmentedLine.updatedControlPoints[dragAnnotation.id] = dragAnnotation
                                                pointFeature.syncGeometry()
                                                // This restore is needed because drag start replaced
                                                // this feature's data with a plain Waypoint, and
                                                // segmentedLine.features still holds the same
                                                // feature object, since it is not reassigned in this
                                                // branch.
                                                pointFeatureCopy.data?.let {
                                                    pointFeature.data = it
                                                    segmentedLine.segmentedLineAnnotationFactory.updateControlPoint(pointFeature,
                                                        if (isEnd) ControlPointType.End else if (isStart) ControlPointType.Start else ControlPointType.Normal)
                                                }
                                                // The copy's annotation, the drawn segment and its
                                                // mid point were never added to the line's lists, so
                                                // they are only recorded as deleted.
                                                segmentedLine.deletedControlPoints[newControlPoint.id] = newControlPoint
                                                segmentedLine.deletedMidPoints[dragMidPoint.id] = dragMidPoint
                                                segmentedLine.deletedSegments[dragSegment.id] = dragSegment
                                                // Unhighlight the snap point.
                                                snapTarget?.also {
                                                    val snapTargetAnnotation = it.first
                                                    if (snapTargetAnnotation != null) {
                                                        segmentedLine.segmentedLineAnnotationFactory.unhighlightSnapPoint(snapTargetAnnotation)
                                                        segmentedLine.updatedControlPoints[snapTargetAnnotation.id] = snapTargetAnnotation
                                                    }
                                                }
                                                // Sent after the snap highlight is removed.
                                                segmentedLine.segmentedLineListener?.onSnapCanceled()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Runs after commit or cancel: clears the per-drag collections so the next
                        // drag copies segmentedLine.features afresh; the annotation and feature
                        // fields are overwritten at the next drag start.
                        originalFeatures.clear()
                        updatedFeatures.clear()
                        draggedPoints.clear()
                        simplifiedPoints.clear()
                        lastDragPoint = null
                        annotation.isDraggable = true
                    }
                }
            }
        }
    }

    /**
     * Prepares a drag. The annotation must be in segmentedLine.controlPoints, and
     * segmentedLine.features must hold its point feature at dragIndex * 2.
     */
    override fun onAnnotationDragStarted(annotation: CustomPointAnnotationOptions) {
        // The list is copied, but the feature objects in it are shared with segmentedLine.
        originalFeatures.addAll(segmentedLine.features)
        // The listener is told before any feature is changed.
        segmentedLine.segmentedLineListener?.onFeaturesWillUpdate()

        draggedAnnotation = annotation
        dragIndex = segmentedLine.controlPoints.indexOf(annotation)
        // Cleared so each drag starts without a target; the commit test in
        // onAnnotationDragFinished depends on it.
        snapTarget = null

        // Example: in an open line of 3 points, index 2 is an end, index 0 a start and index 1
        // neither; a one-point open line is an end, not a start; a polygon is never a start and is
        // an end only with a single control point.
        isEnd = (segmentedLine.controlPoints.size == 1 && segmentedLine.isPolygon() ||
                !segmentedLine.isPolygon() && dragIndex >= segmentedLine.controlPoints.size - 1)
        isStart = (!segmentedLine.isPolygon() && !isEnd && dragIndex <= 0)


        // Save the control point for updating later.
        dragAnnotation = annotation
        (originalFeatures[dragIndex * 2] as SegmentedLinePointFeature).run {

            // Copy the point feature; the copy gets the data and the new control point, while the
            // original feature gets a plain waypoint at its geometry.
            pointFeatureCopy = SegmentedLinePointFeature(this)

            // Only a feature with data is split this way: the copy keeps the data, and the
            // original carries a plain Waypoint at its position with its control point type
            // refreshed.
            if (data != null) {
                pointFeatureCopy?.data = data
                // Because the feature object is shared with segmentedLine.features, this change
                // stays visible there until finish either commits or restores the data.
                data = Waypoint(geometry)

                val pointType = when {
                    isEnd -> ControlPointType.End
                    isStart -> ControlPointType.Start
                    else -> ControlPointType.Normal
                }
                segmentedLine.segmentedLineAnnotationFactory.updateControlPoint(this, pointType)
            }

            // Create the control point annotation for the copied feature.
            val pointAnnotation = segmentedLine.segmentedLineAnnotationFactory.createControlPoint(
                pointFeatureCopy,
                if (isEnd && dragIndex == 0) ControlPointType.Start else ControlPointType.Normal
            )
            // The copy's annotation, created just above, is marked Start only when isEnd holds at
            // index 0, that is for the sole point of a line or polygon; otherwise it is Normal.
            pointFeatureCopy?.setControlPointAnnotation(pointAnnotation)
            newControlPoint = pointAnnotation

            // Create the drawn line feature with its segment and mid point.
            val lineString = segmentedLine.segmentedLineAnnotationFactory.createLineString(
                annotation.geometry,
                annotation.geometry
            )
            // The drawn line starts with zero length and gets its real geometry on the first drag
            // event.
            dragLineFeature = SegmentedLineLineStringFeature(lineString!!)
            dragSegment = segmentedLine.segmentedLineAnnotationFactory.createSegment(
                dragLineFeature,
                PlanningLineSegment.LineType.DRAWN)
            dragMidPoint = segmentedLine.createMidPoint(lineString)
            // The line feature keeps references to its segment and mid point, as the closing
            // segment's feature does at finish.
            dragLineFeature?.setSegment(dragSegment)
            dragLineFeature?.setMidPoint(dragMidPoint)

            // Start the dragged points at the geometry of the dragged feature.
            addDraggedPoint(geometry)

            // Stored last; onAnnotationDragFinished checks this field, pointFeatureCopy and
            // dragLineFeature before doing anything.
            dragPointFeature = this
        }
    }
}
