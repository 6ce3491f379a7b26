/*
 * Turns a drag of one point of a SegmentedLine into a freehand drawn section that can extend the
 * line or replace the stretch up to a nearby point. onDragStart copies the line's interleaved
 * feature list (waypoint, segment, waypoint, …) into pointFeatures, leaves a copy annotation at
 * the point's original spot and creates an empty drawn segment. onDrag thins and simplifies the
 * pointer track into that segment, then searches outward along the line for a point within snap
 * distance and highlights it. onDragEnd either splices the copy, drawn segment and midpoint into
 * the line's pending lists and pointFeatures and hands them to setFeatures, or puts the point back
 * and queues the temporary annotations as removed. The callbacks share the fields below and must
 * run start, drag, end, since later steps read what onDragStart set up and onDragEnd clears it for
 * the next drag.
 */
package app.linedraw

import android.util.Pair
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapviews.behaviors.LineSource
import com.dalsatix.mapviews.behaviors.PlanningLineSegmentType
import app.map.listener.AnnotationClickListener
import annotation.PointCustomAnnotation
import annotation.PolylineCustomAnnotation
import indexutil.EnumEntriesFactory
import app.lazy.TypedLazy
import app.lazy.LazyFactory
import listutil.ListUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.util3.GeometryUtils
import app.util3.ScaleCalculator
import app.util3.TrackSimplifier
import app.util3.UnitFormatter
import geo.GeoUtils

/**
 * Lets the user drag a point of a [SegmentedLine] to draw a freehand section that may snap onto other points.
 */
class SegmentedLineEditor(
    private val segmentedLine: SegmentedLine,
    private val conversionUtils: UnitFormatter,
    private val mapUtils: ScaleCalculator,
) : AnnotationClickListener {
    /**
     * Created lazily on first use; only the out-of-bounds warnings in removePointAt and removePair
     * touch it.
     */
    private val logger: TypedLazy<Logger> = LazyFactory.create { LoggerFactory.getLogger(SegmentedLineEditor::class.java) }
    /**
     * Index of the dragged point in pendingPointAnnotations, set by onDragStart and reset to -1 by
     * onDragEnd; while set, getPointAt answers this index with newAnnotation, and onDragEnd
     * returns early when it is negative.
     */
    var selectedIndex: Int = -1
    /**
     * Working copy of the line's features during a drag, interleaved so that point i sits at 2i
     * and the segment after it at 2i + 1; onDragEnd edits it, passes it to setFeatures and then
     * clears it.
     */
    private val pointFeatures = ArrayList<LineElement>()
    /**
     * Features collected while committing and passed to beforeFeaturesChanged and
     * afterFeaturesChanged; being a LinkedHashSet it keeps insertion order and ignores duplicates.
     */
    private val removedFeatures = LinkedHashSet<LineElement>()
    /**
     * Annotation of the copy left at the dragged point's original position; it joins the line on
     * commit and is queued as removed on cancel.
     */
    private var newAnnotation: PointCustomAnnotation? = null
    /**
     * Copy of the dragged waypoint feature that carries its original data; paired with
     * newAnnotation.
     */
    private var newFeature: WaypointFeature? = null
    /**
     * The annotation being dragged; at drag end it is moved onto the snap target or back to the
     * copy's position.
     */
    private var currentAnnotation: PointCustomAnnotation? = null
    /**
     * Waypoint feature of the dragged point, read from pointFeatures at selectedIndex * 2.
     */
    private var selectedFeature: WaypointFeature? = null
    /**
     * Same annotation as currentAnnotation; onDrag returns at once when it or its geometry is
     * null.
     */
    private var draggedAnnotation: PointCustomAnnotation? = null
    /**
     * True for the last point of an open line, or for the only point of a closed one.
     */
    private var atEnd: Boolean = false
    /**
     * True only for index 0 (or lower) of an open line that is not also atEnd, so a single-point
     * open line counts as end, not start.
     */
    private var atStart: Boolean = false
    /**
     * Midpoint annotation of the drawn segment; addMidPoint repositions it whenever the drawn
     * geometry changes.
     */
    private var segmentAnnotation: PointCustomAnnotation? = null
    /**
     * Feature wrapping the drawn segment; onDragStart sets its labelAnnotation to the polyline and
     * its lineAnnotation to the midpoint.
     */
    private var segmentFeature: LineStringFeature? = null
    /**
     * Polyline showing the freehand segment; its geometry is rewritten on every onDrag and once
     * more in onDragEnd.
     */
    private var lineAnnotation: PolylineCustomAnnotation? = null

    /**
     * Snapshots the features, classifies the point as start, end or inner, splits it into the
     * moving annotation and a copy at its old spot, and creates a zero-length drawn segment.
     * pointFeatures must be empty on entry, because addAll appends to it; the cleanup at the end
     * of onDragEnd ensures that.
     */
    override fun onDragStart(annotation: PointCustomAnnotation) {
        val pointAnnotations = segmentedLine.pendingPointAnnotations
        val features = segmentedLine.features
        pointFeatures.addAll(features)

        segmentedLine.lineListener?.onDragStarted()
        draggedAnnotation = annotation
        selectedIndex = pointAnnotations.indexOf(annotation)
        // Any snap target from an earlier drag is forgotten, so the first onDrag compares its
        // result against null.
        nearestPair = null

        val pointCount = pointAnnotations.size
        val size = pointCount
        // Example: an open line of 4 points at index 3 gives atEnd; a closed line with 1 point
        // gives atEnd; a closed line with 4 points never does.
        atEnd = if (segmentedLine.isClosed && size == 1 ||
            !segmentedLine.isClosed && selectedIndex >= size - 1
        ) {
            true
        } else {
            false
        }
        atStart =
            if (segmentedLine.isClosed || atEnd || selectedIndex > 0) {
                false
            } else {
                true
            }
        currentAnnotation = annotation

        val segmentedLineAnnotationFactory = segmentedLine.segmentedLineAnnotationFactory
        // Point i's waypoint lives at 2i in the interleaved list.
        val currentFeature = pointFeatures[selectedIndex * 2] as WaypointFeature
        // The copy keeps the original data and goes back on the line at the old position if the
        // drag is committed.
        newFeature = WaypointFeature(currentFeature)
        val currentData = currentFeature.data
        // When the point has data, the copy takes it over and the dragged feature gets a fresh
        // Waypoint at its current geometry, restyled by role; the three branches below differ only
        // in the segment type passed to updatePointFeature.
        if (currentData != null) {
            newFeature!!.data = currentData
            val currentGeometry = currentFeature.geometry as Point
            var planningLineSegmentType: PlanningLineSegmentType
            val originGeometry: Point
            if (atEnd) {
                originGeometry = currentGeometry
                currentFeature.data = Waypoint(originGeometry)
                planningLineSegmentType = PlanningLineSegmentType.End
                segmentedLineAnnotationFactory.updatePointFeature(currentFeature, planningLineSegmentType)
            } else {
                if (atStart) {
                    originGeometry = currentGeometry
                    currentFeature.data = Waypoint(originGeometry)
                    planningLineSegmentType = PlanningLineSegmentType.Start
                    segmentedLineAnnotationFactory.updatePointFeature(currentFeature, planningLineSegmentType)
                } else {
                    planningLineSegmentType = PlanningLineSegmentType.Normal
                    originGeometry = currentGeometry
                    currentFeature.data = Waypoint(originGeometry)
                    segmentedLineAnnotationFactory.updatePointFeature(currentFeature, planningLineSegmentType)
                }
            }
        }

        // The copy is styled Start only for the single point of an open line (atEnd at index 0),
        // because the end-extension branch of onDragEnd then inserts it at index 0, making it the
        // first point.
        newAnnotation = segmentedLine.segmentedLineAnnotationFactory.createPointAnnotation(
            newFeature,
            if (atEnd && selectedIndex == 0) PlanningLineSegmentType.Start else PlanningLineSegmentType.Normal,
        )
        val tempFeature = newFeature
        if (tempFeature != null) {
            tempFeature.pointAnnotation = newAnnotation
        }

        val annotationPoint = annotation.geometry
        // The drawn segment starts at zero length, from the point to itself; onDrag grows it.
        val lineString = segmentedLineAnnotationFactory.createLineBetween(annotationPoint, annotationPoint)
        segmentFeature = LineStringFeature(lineString!!)
        lineAnnotation = segmentedLineAnnotationFactory.createLineAnnotation(segmentFeature, LineSource.DRAWN)

        segmentAnnotation = segmentedLine.createMidPoint2(lineString)

        segmentFeature?.let {
            it.labelAnnotation = lineAnnotation
            it.lineAnnotation = segmentAnnotation
        }

        val copy = currentFeature.geometry as Point
        // Seeds the vertex track with the starting position; lastPoint is null here after the
        // previous cleanup, so this vertex is always kept and the drawn line begins at the
        // original spot.
        addVertex(copy)

        selectedFeature = currentFeature
    }

    /**
     * Last vertex kept by addVertex; null between drags.
     */
    private var lastPoint: Point? = null
    /**
     * Kept vertices not yet committed to pendingLines; onDrag re-simplifies all of them on every
     * call.
     */
    private val pendingPoints = ArrayList<Point>()
    /**
     * Simplified vertices already committed; the drawn line is these followed by the simplified
     * pendingPoints.
     */
    private val pendingLines = ArrayList<Point>()

    /**
     * Thins the pointer track: a point is kept only if it is the first or lies farther than
     * MIN_POINT_SPACING pixels, converted to meters at its latitude, from the last kept one.
     */
    private fun addVertex(point: Point) {
        val scale = ConversionScale.MIN_POINT_SPACING
        val lastPoint = this.lastPoint
        val calculator = mapUtils
        val latitude = point.latitude()
        val pixelsToMeters = calculator.metersForPixels(scale, latitude)
        if (lastPoint == null || GeoUtils.distance(lastPoint, point, "meters") > pixelsToMeters) {
            this.lastPoint = point
            pendingPoints.add(point)
        }
    }

    /**
     * Extends the drawn segment to the new pointer position and picks a snap target. The
     * simplified tail moves into pendingLines once its path is longer than COMMIT_LENGTH pixels in
     * meters, so later calls only reprocess points gathered since the last commit.
     */
    override fun onDrag(annotation: PointCustomAnnotation) {
        var pendingLines: ArrayList<Point>
        val annotation2 = draggedAnnotation ?: return

        val lineGeometry = annotation2.geometry ?: return

        addVertex(lineGeometry)

        val segmentedLine = segmentedLine
        val annotationFactory = segmentedLine.segmentedLineAnnotationFactory
        val lastPoint = lastPoint

        val mapUtils = mapUtils

        pendingLines = this.pendingLines

        if (lastPoint != null) {
            val latitude = lastPoint.latitude()
            val pixelsToMeters = mapUtils.metersForPixels(ConversionScale.SIMPLIFY_TOLERANCE, latitude)
            // Tolerance in degrees, roughly 111111 meters per degree
            val meters = pixelsToMeters / 111111.0

            // Only the uncommitted vertices go through TrackSimplifier.dp, with the degree
            // tolerance computed above.
            val latLngs = GeometryUtils.toSimplifierPoints(pendingPoints)
            val locations = TrackSimplifier.dp(latLngs, meters)
            val latLngList = GeometryUtils.toPoints(locations)

            // An empty result counts as zero length.
            val size: Double = if (latLngList.isEmpty()) 0.0 else GeoUtils.pathLength(latLngList)

            val threshold = mapUtils.metersForPixels(ConversionScale.COMMIT_LENGTH, latitude)
            // A long enough tail is committed and a fresh tail started; a short one is only joined
            // to the committed points in a throwaway list, leaving the field unchanged so the tail
            // is recomputed next time.
            if (size > threshold) {
                pendingLines.addAll(latLngList)
                pendingPoints.clear()
            } else {
                pendingLines = ArrayList(pendingLines + latLngList)
            }
        }

        val lineString = annotationFactory.createLineString(pendingLines)
        val lineAnnotation = this.lineAnnotation
        // The polyline is updated, re-stored under its serial number and its midpoint moved only
        // when both the polyline and midpoint annotations exist.
        if (lineAnnotation != null) {
            val segmentAnnotation = this.segmentAnnotation
            if (segmentAnnotation != null) {
                lineAnnotation.setGeometry(lineString)
                segmentedLine.labelAnnotationsById[lineAnnotation.serialNumber] = lineAnnotation
                segmentedLine.addMidPoint(lineString, segmentAnnotation)
            }
        }

        val pointAnnotation = annotation.geometry
        val mapUtils2 = mapUtils
        val latitude2 = pointAnnotation.latitude()
        // Snap radius: SNAP_DISTANCE pixels expressed in meters at the pointer's latitude.
        val pixelsToMeters2 = mapUtils2.metersForPixels(ConversionScale.SNAP_DISTANCE, latitude2)
        // Previous snap target, used below to move the highlight only when the target changes.
        val first = nearestPair?.first
        val segmentedLine2 = segmentedLine
        val isClosed = segmentedLine2.isClosed
        val isClosedInt = if (isClosed) 1 else 0
        val pointAnnotations = segmentedLine2.pointAnnotationsById
        // On an open line both searches start at selectedIndex itself, which getPointAt answers
        // with newAnnotation, so the original spot is the first candidate; on a closed line they
        // start at the two neighbours.
        var nearestPointAnnotation = getPointAt(selectedIndex - isClosedInt)
        var nearestPointAnnotation2 = getPointAt(isClosedInt + selectedIndex)
        val cumulativeAroundBefore = 0.0
        val cumulativeAroundAfter = 0.0

        var nearest: PointCustomAnnotation? = null
        var calculateCumulative = true
        var cumulativeAroundBefore3 = cumulativeAroundBefore
        var cumulativeAroundAfter2 = cumulativeAroundAfter
        var loopCount = 0
        // isAroundPoint is the current offset from selectedIndex; loopCount equals it on open
        // lines and trails it by one on closed lines.
        var isAroundPoint = isClosedInt
        // Search outwards from the dragged point for the nearest point within snapping distance
        while (true) {
            // On an open line the search ends once both offsets run past the ends of the list,
            // where getPointAt returns null.
            if (nearestPointAnnotation == null && nearestPointAnnotation2 == null) break
            // From the first step away from selectedIndex, segment lengths are summed per side:
            // cumulativeAroundBefore3 collects segments at higher indices, cumulativeAroundAfter2
            // those at lower ones; on a closed line the first step adds the segment at
            // selectedIndex to both.
            if (isAroundPoint > 0) {
                val segmentBefore = getSegmentAt(selectedIndex - loopCount)
                if (segmentBefore != null) {
                    cumulativeAroundAfter2 += GeoUtils.lineLength(segmentBefore.geometry)
                }
                val segmentAfter = getSegmentAt(selectedIndex + loopCount)
                if (segmentAfter != null) {
                    cumulativeAroundBefore3 += GeoUtils.lineLength(segmentAfter.geometry)
                }
            }

            val nearBefore = nearestPointAnnotation != null &&
                GeoUtils.distance(nearestPointAnnotation.geometry, pointAnnotation, "meters") < pixelsToMeters2
            val nearAfter = nearestPointAnnotation2 != null &&
                GeoUtils.distance(nearestPointAnnotation2.geometry, pointAnnotation, "meters") < pixelsToMeters2

            // With both candidates in range, the side with the shorter summed length wins and a
            // tie goes to the higher index. Example: open line, selectedIndex 2, nothing near at
            // offset 0; at offset 1 segment 3 (40 m) joins the higher sum and segment 1 (25 m) the
            // lower, so with points 1 and 3 both in range, 40 > 25 picks point 1 with the flag
            // false.
            if (nearBefore && nearAfter) {
                if (cumulativeAroundBefore3 <= cumulativeAroundAfter2) {
                    nearest = nearestPointAnnotation2
                    break
                } else {
                    // calculateCumulative ends false for a lower-index pick and true otherwise; it
                    // becomes the second half of nearestPair.
                    calculateCumulative = false
                    nearest = nearestPointAnnotation
                    break
                }
            } else if (nearAfter) {
                nearest = nearestPointAnnotation2
                break
            } else if (nearBefore) {
                calculateCumulative = false
                nearest = nearestPointAnnotation
                break
            } else {
                // Nothing in range at this offset: widen the search by one on both sides.
                isAroundPoint++
                loopCount += 1
                nearestPointAnnotation = getPointAt(selectedIndex - isAroundPoint)
                nearestPointAnnotation2 = getPointAt(selectedIndex + isAroundPoint)
            }
        }

        val wasCalculatingBefore = calculateCumulative
        val nearestPoint = nearest

        // New target drawn at icon size 2 and the previous one back at 1, each re-stored in
        // pointAnnotationsById under its serial number.
        if (nearestPoint != first) {
            if (nearestPoint != null) {
                segmentedLine.segmentedLineAnnotationFactory
                nearestPoint.iconSize = 2.0
                pointAnnotations[nearestPoint.serialNumber] = nearestPoint
            }
            if (first != null) {
                segmentedLine.segmentedLineAnnotationFactory
                first.iconSize = 1.0
                pointAnnotations[first.serialNumber] = first
            }
        }
        // Null when nothing was in range, which onDragEnd reads as no snap.
        val newPair = nearestPoint?.let { Pair(it, wasCalculatingBefore) }
        nearestPair = newPair
    }

    /**
     * Looks up a point as the snap search sees it: the dragged slot is answered with the copy at
     * the original spot, a closed line maps indices through EnumEntriesFactory.getCircular and
     * hides the dragged annotation, and an open line returns null outside 0 until size.
     */
    private fun getPointAt(index: Int): PointCustomAnnotation? {
        val segmentedLine = segmentedLine
        val pointAnnotations = segmentedLine.pendingPointAnnotations

        return when {
            index == selectedIndex -> newAnnotation
            segmentedLine.isClosed -> {
                val item = EnumEntriesFactory.getCircular(index, pointAnnotations) as PointCustomAnnotation?
                if (item == draggedAnnotation) null else item
            }
            index < 0 -> null
            index >= pointAnnotations.size -> null
            else -> pointAnnotations[index] as PointCustomAnnotation
        }
    }

    /**
     * Segment lookup for the search's length sums; a closed line maps indices through getCircular,
     * an open one returns null outside the list.
     */
    private fun getSegmentAt(index: Int): PolylineCustomAnnotation? {
        val segmentedLine = segmentedLine
        val segments = segmentedLine.pendingLabelAnnotations

        return when {
            segmentedLine.isClosed -> EnumEntriesFactory.getCircular(index, segments) as PolylineCustomAnnotation?
            index < 0 -> null
            index >= segments.size -> null
            else -> segments[index] as PolylineCustomAnnotation
        }
    }

    /**
     * Removes the point, midpoint and segment at index from the line's pending lists and records
     * each in the matching removed map by serial number. The point index is not range-checked
     * here; the midpoint and segment are skipped with a warning when index lies outside their
     * lists.
     */
    private fun removePointAt(index: Int) {
        val segments = segmentedLine.pendingLabelAnnotations
        val midPoints = segmentedLine.pendingLineAnnotations
        val segmentedLine = segmentedLine
        val pointAnnotations = segmentedLine.pendingPointAnnotations
        val removedFromPoints = pointAnnotations.removeAt(index)
        val annotation4 = removedFromPoints
        segmentedLine.removedPointAnnotations[annotation4.serialNumber] = annotation4
        if (index in 0..<midPoints.size) {
            val removedFromMidPoints = midPoints.removeAt(index)
            val annotation3 = removedFromMidPoints
            segmentedLine.removedLineAnnotations[annotation3.serialNumber] = annotation3
        } else {
            logger.value.warn("midPoints index $index is out of bounds. Collection: $midPoints. Error in removeAnnotations")
        }
        if (index in 0..<segments.size) {
            val removedAt = segments.removeAt(index)
            val annotation2 = removedAt
            segmentedLine.removedLabelAnnotations[annotation2.serialNumber] = annotation2
        } else {
            logger.value.warn("Segments index $index in collection $segments is out of bounds. Error in removeAnnotations")
        }
    }

    /**
     * Rewrites the drawn segment to end exactly at the release position, then commits or cancels.
     * It returns early when onDragStart state is missing or selectedIndex is negative; the
     * splicing code shifts a local copy of selectedIndex while the field is already reset.
     */
    override fun onDragEnd(annotation: PointCustomAnnotation) {
        val newFeature1 = newFeature ?: return
        val labelAnnotation = lineAnnotation ?: return
        val lineFeature = segmentFeature ?: return
        val selected =
            selectedFeature ?: return
        var selectedIndex = selectedIndex.takeIf { it >= 0 } ?: return
        this.selectedIndex = -1
        annotation.draggable = true
        val drawGeometry = labelAnnotation.geometry
        val coordinates = drawGeometry.coordinates()
        // Final geometry is the drawn coordinates followed by the release position.
        val points = ArrayList(coordinates.toMutableList() + annotation.geometry)
        val segmentedLine = segmentedLine
        val segmentedLineAnnotationFactory = segmentedLine.segmentedLineAnnotationFactory
        val segments = segmentedLine.labelAnnotationsById
        val midPoints = segmentedLine.pointAnnotationsById
        val segments3 = segmentedLine.pendingLabelAnnotations
        val midPoints2 = segmentedLine.pendingLineAnnotations
        val features = segmentedLine.pendingPointAnnotations
        val lineString = segmentedLineAnnotationFactory.createLineString(points)
        val lineAnnotation1 = lineAnnotation
        if (lineAnnotation1 != null) {
            val lineString3 = segmentAnnotation
            if (lineString3 != null) {
                lineAnnotation1.setGeometry(lineString)
                segments[lineAnnotation1.serialNumber] = lineAnnotation1
                segmentedLine.addMidPoint(lineString, lineString3)
            }
        }
        // Closed state before any splicing, compared afterwards to detect that this drag closed
        // the line.
        val isReallyClosed = segmentedLine.isClosedArea(pointFeatures)
        val pair = nearestPair
        val annotationPoint = annotation.geometry
        run commit@{
            val lineGeometry = lineAnnotation?.geometry
            if (lineGeometry != null) {
                val lineLength = GeoUtils.pathLength(lineGeometry.coordinates())
                val threshold = mapUtils.metersForPixels(ConversionScale.MIN_DRAG_LENGTH, annotationPoint.latitude())
                // A commit needs a drawn length above MIN_DRAG_LENGTH pixels in meters and either
                // an end being extended or a snap target, so an inner point dragged without
                // snapping is cancelled.
                val conditionMet = lineLength > threshold && (atStart || atEnd || pair != null)
                if (conditionMet) {
                    segmentedLine.lineListener?.onLineChanged(false, true)

                    // Snap the end of the drawn line onto the nearest point
                    val snapPair = nearestPair
                    val lineAnnotation2 = lineAnnotation
                    val segmentAnnotation2 = segmentAnnotation
                    val currentAnnotation = currentAnnotation
                    val selectedFeature = selectedFeature
                    val draggedGeometry = draggedAnnotation?.geometry
                    if (snapPair != null && lineAnnotation2 != null && segmentAnnotation2 != null &&
                        currentAnnotation != null && selectedFeature != null && draggedGeometry != null
                    ) {
                        val draggedLatitude = draggedGeometry.latitude()
                        val nearestPoint = snapPair.first
                        val newGeometry =
                            nearestPoint.geometry
                        // The dragged annotation moves onto the target's geometry and its feature
                        // is refreshed.
                        currentAnnotation.setGeometry(newGeometry)
                        midPoints[currentAnnotation.serialNumber] = currentAnnotation
                        selectedFeature.refresh()
                        val pixelDistance = mapUtils.metersForPixels(
                            ConversionScale.SNAP_DISTANCE,
                            draggedLatitude,
                        )
                        // While ListUtils.elementFromEnd(1, coords) is within snap distance of the
                        // target, the last coordinate is dropped, keeping at least one; then the
                        // target itself is appended so the line ends exactly on it.
                        val coords = lineAnnotation2.geometry.coordinates()
                        while (coords.size > 1 &&
                            GeoUtils.distance(
                                newGeometry,
                                ListUtils.elementFromEnd(1, coords),
                                "meters",
                            ) < pixelDistance
                        ) {
                            coords.removeAt(coords.size - 1)
                        }
                        coords.add(newGeometry)
                        val snappedLine = LineString.fromLngLats(coords)
                        lineAnnotation2.setGeometry(snappedLine)
                        segments[lineAnnotation2.serialNumber] = lineAnnotation2
                        segmentedLine.addMidPoint(snappedLine, segmentAnnotation2)
                        segmentedLine.segmentedLineAnnotationFactory
                        // The target's highlight returns to normal size.
                        nearestPoint.iconSize = 1.0
                        midPoints[nearestPoint.serialNumber] = nearestPoint
                    }

                    // Extending an open line at its end: the copy goes before the last point and
                    // the drawn segment is appended, so the dragged point stays last at its new
                    // position. Example: pointFeatures [P0, S0, P1] gives i = 3 and becomes [P0,
                    // S0, N, D, P1], with N the copy and D the drawn segment; entries 2 to 4 are
                    // invalidated.
                    if (!segmentedLine.isClosedArea(pointFeatures) && atEnd) {
                        val pre = newAnnotation
                        val nFeature = newFeature
                        val nSegAnno = lineAnnotation
                        val nSegFeat = segmentFeature
                        val nPointAnno = segmentAnnotation
                        if (pre != null && nFeature != null && nSegAnno != null && nSegFeat != null && nPointAnno != null) {
                            features.add(features.size - 1, pre)
                            midPoints2.add(nPointAnno)
                            segments3.add(nSegAnno)
                            val i: Int = pointFeatures.size
                            pointFeatures.add(i - 1, nFeature)
                            pointFeatures.add(i, nSegFeat)
                            segmentedLine.invalidateAt(pointFeatures, i - 1, i, i + 1)
                        }
                    } else if (!segmentedLine.isClosedArea(pointFeatures) && atStart && nearestPair == null) {
                        val strt = newAnnotation
                        val nFeat = newFeature
                        val lineString2 = lineAnnotation
                        val lineFeat = segmentFeature
                        val pntAnno = segmentAnnotation
                        if (strt != null && nFeat != null && lineString2 != null && lineFeat != null && pntAnno != null) {
                            lineString2.setGeometry(GeometryUtils.reversed(lineString2.geometry))
                            segments[lineString2.serialNumber] = lineString2
                            lineFeat.refresh()
                            features.add(1, strt)
                            midPoints2.add(0, pntAnno)
                            segments3.add(0, lineString2)
                            pointFeatures.add(1, lineFeat)
                            pointFeatures.add(2, nFeat)
                            segmentedLine.invalidateAt(pointFeatures, 0, 1, 2)
                        }
                    } else {
                        // Snapped onto a point: the points between the dragged one and the target
                        // are removed and the drawn segment takes their place. idx is the target's
                        // index, or selectedIndex when the target is the copy at the original
                        // spot.
                        val nearest = nearestPair
                        if (nearest != null) {
                            val anno = nearest.first
                            var idx = if (anno == newAnnotation) {
                                selectedIndex
                            } else {
                                features.indexOf(anno)
                            }
                            // Target on the higher-index side. Without wrap-around, before = idx -
                            // selectedIndex entries are removed at selectedIndex; when the target
                            // lies below selectedIndex, removal runs to the end of the list and
                            // then takes after = idx entries from the front, each shifting
                            // selectedIndex down.
                            if (nearest.second) {
                                val lineString2 = lineAnnotation
                                val pntAnno2 = segmentAnnotation
                                val lineFeat2 = segmentFeature
                                val selectedCopy = this.selectedFeature
                                val nPoint2 = newAnnotation
                                val nFeat = newFeature
                                if (lineString2 != null && pntAnno2 != null && lineFeat2 != null &&
                                    selectedCopy != null && nPoint2 != null && nFeat != null
                                ) {
                                    var before = idx - selectedIndex
                                    var after: Int
                                    if (selectedIndex > idx) {
                                        before = features.size - selectedIndex
                                        after = idx
                                    } else {
                                        after = 0
                                    }

                                    // Read before any removal shifts the list; its data is handed
                                    // to the dragged feature below.
                                    val featureAtNearest = pointFeatures[idx * 2] as WaypointFeature
                                    // Example: five points, selectedIndex 1, idx 3: before = 2
                                    // removes the dragged point and point 2, then the copy is
                                    // inserted at 1, giving 0, copy, 3, 4 with the drawn segment
                                    // from the copy to point 3.
                                    while (--before >= 0) {
                                        removePointAt(selectedIndex)
                                        removePair(selectedIndex)
                                    }

                                    while (--after >= 0) {
                                        removePointAt(0)
                                        removePair(0)
                                        selectedIndex--
                                    }
                                    // When the splice lands at index 0 of a closed line, the last
                                    // waypoint of pointFeatures is bound to the copy and put into
                                    // the listener set.
                                    if (selectedIndex == 0 && segmentedLine.isClosed) {
                                        val lastFeature = ListUtils.getFromEnd(1, pointFeatures) as? WaypointFeature

                                        if (lastFeature != null) {
                                            lastFeature.pointAnnotation = nPoint2
                                            removedFeatures.add(lastFeature)
                                        }
                                    }
                                    selectedCopy.data = featureAtNearest.data
                                    features.add(selectedIndex, nPoint2)
                                    midPoints2.add(selectedIndex, pntAnno2)
                                    segments3.add(selectedIndex, lineString2)
                                    // Both adds use the same position, so the segment is added
                                    // first and the result reads copy, then segment, at 2 *
                                    // selectedIndex.
                                    val start = selectedIndex * 2
                                    pointFeatures.add(start, lineFeat2)
                                    pointFeatures.add(start, nFeat)
                                    segmentedLine.invalidateAt(pointFeatures, start, start + 1, start + 2)
                                }
                            } else {
                                // Target on the lower-index side: the drawn line is reversed to
                                // run from the target toward the copy, and removal starts at the
                                // target index itself.
                                val lineString2 = lineAnnotation
                                val lineFeat2 = segmentFeature
                                val pntAnno3 = this.currentAnnotation
                                val selectedCopy = this.selectedFeature
                                val nPoint2 = newAnnotation
                                val nFeat = newFeature
                                val pntAnno2 = segmentAnnotation
                                if (lineString2 != null && lineFeat2 != null && pntAnno3 != null &&
                                    selectedCopy != null && nPoint2 != null && nFeat != null && pntAnno2 != null
                                ) {
                                    // Without wrap-around before = selectedIndex - idx. When the
                                    // target has the higher index, everything from idx to the end
                                    // is removed, then selectedIndex entries from the front,
                                    // moving selectedIndex and idx down together.
                                    var before = selectedIndex - idx
                                    var after: Int
                                    val wrapped: Boolean
                                    if (selectedIndex < idx) {
                                        before = features.size - idx
                                        after = selectedIndex
                                        wrapped = true
                                    } else {
                                        wrapped = false
                                        after = 0
                                    }
                                    val featureAtNearest = pointFeatures[idx * 2] as WaypointFeature
                                    lineString2.setGeometry(GeometryUtils.reversed(lineString2.geometry))

                                    segments[lineString2.serialNumber] = lineString2
                                    // Example: five points, selectedIndex 3, idx 1: points 1 and 2
                                    // are removed, leaving 0, dragged, 4 with the dragged point
                                    // now at point 1's position; pointFeatures [P0, S0, P3, S3,
                                    // P4] then becomes [P0, S0, P3, D, N, S3, P4].
                                    while (--before >= 0) {
                                        removePointAt(idx)
                                        removePair(idx)
                                    }

                                    while (--after >= 0) {
                                        removePointAt(0)
                                        removePair(0)
                                        selectedIndex--
                                        idx--
                                    }
                                    // When selectedIndex reaches 0, the last entry of
                                    // pointFeatures is cast to a waypoint, bound to the copy and
                                    // put into the listener set.
                                    if (selectedIndex == 0) {
                                        val lastFeature = (pointFeatures[pointFeatures.size - 1] as WaypointFeature)

                                        lastFeature.pointAnnotation = nPoint2
                                        removedFeatures.add(lastFeature)
                                    }
                                    selectedCopy.data = featureAtNearest.data
                                    // Wrapped: the copy replaces the front entry of the point
                                    // list, the dragged annotation and its feature are re-inserted
                                    // at idx with the drawn segment, and pointFeatures[0] becomes
                                    // the copy's feature.
                                    if (wrapped) {
                                        features[selectedIndex] = nPoint2
                                        features.add(idx, pntAnno3)
                                        midPoints2.add(idx, pntAnno2)
                                        segments3.add(idx, lineString2)
                                        val start = idx * 2
                                        pointFeatures.add(start, lineFeat2)
                                        pointFeatures.add(start, selectedCopy)
                                        pointFeatures[0] = nFeat
                                        segmentedLine.invalidateAt(pointFeatures, 0, start, start + 1, start + 2)
                                    } else {
                                        // Not wrapped: the copy goes right after the target's
                                        // slot, and the segment then the copy follow the waypoint
                                        // at 2 * idx.
                                        features.add(idx + 1, nPoint2)
                                        midPoints2.add(idx, pntAnno2)
                                        segments3.add(idx, lineString2)
                                        val start = idx * 2
                                        val insertPos = start + 1
                                        pointFeatures.add(insertPos, nFeat)
                                        pointFeatures.add(insertPos, lineFeat2)
                                        segmentedLine.invalidateAt(pointFeatures, start, insertPos, start + 2)
                                    }
                                }
                            }
                        }
                    }
                    // The line became closed: add the closing segment from the last to the first point
                    if (!isReallyClosed && segmentedLine.isClosedArea(pointFeatures)) {
                        val firstPoint = features[0].geometry
                        val lastPoint = ListUtils.getFromEnd(1, features).geometry

                        // Nothing is added when first and last already share a position. Otherwise
                        // a STRAIGHT segment from last to first gets a label at its midpoint
                        // showing the formatted length, rotated from the midpoint bearing, and is
                        // registered in the pending lists.
                        if (firstPoint != lastPoint) {
                            val segmentFeature =
                                segmentedLine.segmentedLineAnnotationFactory.createLineBetween(lastPoint, firstPoint)
                            val segmentAnnotation3 =
                                segmentedLine.segmentedLineAnnotationFactory.calculateMidpoint(segmentFeature.coordinates())
                            val coordCopy = segmentAnnotation3.point
                            val pointAnnotation = segmentAnnotation3.bearing

                            val distance =
                                GeoUtils.pathLength(segmentFeature.coordinates())
                            val string = conversionUtils.formatDistance(true, distance)
                            val lineString2 =
                                segmentedLine.labelRotation(pointAnnotation)
                            val lineString3 = segmentedLine.segmentedLineAnnotationFactory
                            val anno = lineString3.createLabelAnnotation(coordCopy, string, lineString2)
                            val lineFeat = LineStringFeature(segmentFeature)
                            val anno2 = segmentedLine.segmentedLineAnnotationFactory
                            val labelAnno =
                                anno2.createLineAnnotation(lineFeat, LineSource.STRAIGHT)
                            lineFeat.labelAnnotation = labelAnno
                            lineFeat.lineAnnotation = anno
                            segments3.add(labelAnno)
                            midPoints2.add(anno)
                            segments[labelAnno.serialNumber] = labelAnno
                            // A new waypoint at the first point's position, bound to the first
                            // annotation, ends pointFeatures so the interleaved list still closes
                            // on a waypoint.
                            val pointFeature = WaypointFeature(firstPoint)
                            val lastPoint2 = features[0]
                            pointFeature.pointAnnotation = lastPoint2
                            pointFeatures.add(lineFeat)
                            pointFeatures.add(pointFeature)
                            // The closing features also join the listener set.
                            removedFeatures.add(lineFeat)
                            removedFeatures.add(pointFeature)
                        }
                    }
                    // Copy, drawn segment and dragged feature join the listener set, which
                    // listeners receive both before and after setFeatures replaces the line's
                    // features.
                    removedFeatures.add(newFeature1)
                    removedFeatures.add(lineFeature)
                    removedFeatures.add(selected)
                    segmentedLine.lineListener?.beforeFeaturesChanged(removedFeatures)
                    segmentedLine.setFeatures(pointFeatures)
                    segmentedLine.lineListener?.afterFeaturesChanged(removedFeatures, false)
                    return@commit
                }
            }

            // The drag did not produce a usable line: put the point back and drop the temporary annotations
            val currentAnnotation1 = currentAnnotation
            val selectedFeature1 = selectedFeature
            val annotation2 = newAnnotation
            val lineAnnotation3 = lineAnnotation
            val segmentAnnotation3 = segmentAnnotation
            if (currentAnnotation1 != null && selectedFeature1 != null && annotation2 != null &&
                lineAnnotation3 != null && segmentAnnotation3 != null
            ) {
                // The copy's geometry still holds the original spot, so the dragged annotation
                // returns there; nothing is restored if any of these references is null.
                currentAnnotation1.setGeometry(annotation2.geometry)
                midPoints[currentAnnotation1.serialNumber] = currentAnnotation1
                selectedFeature1.refresh()
                segmentedLine.removedPointAnnotations[annotation2.serialNumber] = annotation2
                segmentedLine.removedLineAnnotations[segmentAnnotation3.serialNumber] = segmentAnnotation3
                segmentedLine.removedLabelAnnotations[lineAnnotation3.serialNumber] = lineAnnotation3
                // A highlighted snap target returns to normal size.
                val first = nearestPair?.first
                if (first != null) {
                    segmentedLine.segmentedLineAnnotationFactory
                    first.iconSize = 1.0
                    midPoints[first.serialNumber] = first
                }
                segmentedLine.lineListener?.onDragCancelled()
            }
        }
        // Runs after both commit and cancel: onDragStart appends to pointFeatures, and a null
        // lastPoint lets the next drag's first vertex through addVertex unconditionally.
        pointFeatures.clear()
        removedFeatures.clear()
        pendingPoints.clear()
        pendingLines.clear()
        lastPoint = null
        annotation.draggable = true
    }

    /**
     * Snap target and the side it was found on: second is false for the lower-index side and true
     * otherwise.
     */
    private var nearestPair: Pair<PointCustomAnnotation, Boolean>? = null

    /**
     * Removes waypoint 2 * index and the segment after it from pointFeatures, adding both to the
     * listener set; it is skipped with a warning unless both lie in the list. Example: index 2 on
     * a list of 7 removes entries 4 and 5; on a list of 5 it is skipped, since entry 5 does not
     * exist.
     */
    private fun removePair(index: Int) {
        val intPortion = index * 2

        val list = pointFeatures
        if (intPortion < 0 || intPortion + 1 >= list.size) {
            logger.value.warn("Cannot remove pair: target index $intPortion and subsequent segment are out of bounds for size ${list.size}")
            return
        }

        val removed = list.removeAt(intPortion)
        removedFeatures.add(removed)
        removedFeatures.add(list.removeAt(intPortion))
    }
}
