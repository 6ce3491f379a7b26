/*
 * Keeps an ordered list of waypoint and line-segment features and turns it into map annotations.
 * The features setter accepts only lists that alternate point, line, point and end on a point.
 * syncAnnotations moves last sync's annotations into the removed maps, reclaims and updates those
 * still backed by a feature, and creates the missing ones through the factory. It records changed
 * annotations in the ById maps and reports changed features to lineListener. The handler objects
 * get this line at construction and work on the same shared collections.
 */
package app.linedraw

import app.map.listener.AnnotationClickListener
import app.util3.DistanceUnit
import app.util3.ScaleCalculator
import app.util3.UnitFormatter
import annotation.CustomAnnotation
import annotation.MapViewHolder
import annotation.PointCustomAnnotation
import annotation.PolygonCustomAnnotation
import annotation.PolylineCustomAnnotation
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.dalsatix.mapviews.behaviors.LineSource
import com.dalsatix.mapviews.behaviors.PlanningLineSegment
import com.dalsatix.mapviews.behaviors.PlanningLineSegmentType
import manager.AnnotationManager2
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import geo.GeoUtils

class SegmentedLine(
    val conversionUtils: UnitFormatter,
    val mapCamera: MapViewHolder,
    mapUtils: ScaleCalculator
) {
    val logger: Logger by lazy { LoggerFactory.getLogger(SegmentedLine::class.java) }

    /**
     * Read once at construction from the formatter's settings; every distance label below is
     * formatted with this unit.
     */
    var distanceUnits: DistanceUnit =
        if (conversionUtils.settings.isMetric()) DistanceUnit.METRIC_AUTO else DistanceUnit.IMPERIAL_AUTO

    /**
     * Each ById map is keyed by the annotation's serialNumber; syncAnnotations adds an annotation
     * only when its geometry or text changed.
     */
    val pointAnnotationsById = linkedMapOf<Long, PointCustomAnnotation>()
    /**
     * Each removed map holds annotations from the previous sync that no feature reclaimed in the
     * current one.
     */
    val removedPointAnnotations = linkedMapOf<Long, PointCustomAnnotation>()
    val lineAnnotationsById = linkedMapOf<Long, PointCustomAnnotation>()
    val removedLineAnnotations = linkedMapOf<Long, PointCustomAnnotation>()
    val labelAnnotationsById = linkedMapOf<Long, PolylineCustomAnnotation>()
    val removedLabelAnnotations = linkedMapOf<Long, PolylineCustomAnnotation>()

    var features: List<SegmentedLineFeature> = ArrayList()
        set(value) {
            // An empty list skips validation and is always accepted.
            if (value.isNotEmpty()) {
                // Features must alternate point, line, point, ... and end with a point
                var valid = true
                var expectingPoint = true
                for (feature in value) {
                    if (expectingPoint) {
                        if (feature !is WaypointFeature) {
                            logger.error("Invalid geometries for SegmentedLine: expecting point, feature is ${feature.javaClass.simpleName}")
                            valid = false
                            break
                        }
                    } else {
                        if (feature !is LineStringFeature) {
                            valid = false
                            break
                        }
                        val data = feature.data as PlanningLineSegment?
                        if (data != null) {
                            val geometrySize = (feature.geometry as LineString).coordinates().size
                            val lineStringSize = data.line?.coordinates()?.size ?: 0
                            // A length mismatch only logs a warning; the list is still accepted.
                            if (lineStringSize != geometrySize) {
                                PlanningLineSegment.logger.warn("LineString lengths are not synced, this could indicate a deep issue that could lead to poor UX. lineStringSize=$lineStringSize, geometrySize=$geometrySize")
                            }
                        }
                    }
                    // Toggling per feature means a valid list ends with expectingPoint false: for
                    // [W, L, W] it goes true, false, true, false.
                    expectingPoint = !expectingPoint
                }

                if (valid) {
                    // Still expecting a point means the list ended on a line, for example [W, L],
                    // which is rejected.
                    if (expectingPoint) {
                        // For a closed loop such as [W1, L, W2, L, W3], W3 must have exactly W1's
                        // coordinates.
                        valid = false
                    } else if (isClosedLoop(value)) {
                        // Check for closed area
                        valid = pointsEqual(
                            value.first().geometry as? Point,
                            value.last().geometry as? Point
                        )
                    }
                }

                if (!valid) {
                    logger.error("Not accepting invalid features list: $value")
                    // A rejected list leaves the previous features unchanged.
                    return
                }
            }

            // A mutable copy is stored, so later changes to the caller's list do not affect this
            // line.
            field = value.toMutableList()
        }
    var isClosed = false
    var dragState: PolygonCustomAnnotation? = null
    var lineListener: LineEventListener? = null
    var isLoaded = false

    val pendingPointAnnotations = arrayListOf<PointCustomAnnotation>()
    val pointAnnotations = arrayListOf<PointCustomAnnotation>()
    val pendingLineAnnotations = arrayListOf<PointCustomAnnotation>()
    val pendingLabelAnnotations = arrayListOf<PolylineCustomAnnotation>()

    lateinit var segmentedLineAnnotationFactory: AnnotationManager2

    val annotationTapListener = SelectionHandler(this)
    val dragHandler = DragDispatcher(this)
    val selectionHandler = AnnotationSelector(this)
    val changeHandler = LineDragHandler(this)
    var interactionHandler: AnnotationClickListener? = null
    var editState: DrawMode = DrawMode.NONE

    val distanceLabelManager = SegmentedLineEditor(this, conversionUtils, mapUtils)
    val vertexHandler = SegmentSplitter(this)

    /**
     * Returns the text rotation for a segment label. Example with camera bearing 0: a 30° segment
     * gives a label bearing of -60, which normalizes to 300 and is returned as -60. A 200° segment
     * gives 110, which falls in (90, 270], so -70 is returned instead and the text is not drawn
     * upside down.
     */
    fun toCameraRelativeBearing(bearing: Double?): Double {
        if (bearing == null) {
            return 0.0
        }

        // When there is no map view or map, the camera is treated as unrotated.
        val cameraState = mapCamera.mapView?.getMapboxMap()?.cameraState
            ?: CameraState(
                Point.fromLngLat(0.0, 0.0),
                EdgeInsets(0.0, 0.0, 0.0, 0.0),
                0.0,
                0.0,
                0.0
            )

        val cameraBearing = cameraState.bearing
        // Label text runs perpendicular to the segment bearing
        val labelBearing = bearing - 90

        // Label bearing relative to the camera rotation, normalized to [0, 360)
        var relativeBearing = labelBearing - cameraBearing
        while (relativeBearing < 0.0) {
            relativeBearing += 360.0
        }
        // After the loop the value is already non-negative; the modulo brings values of 360 or
        // more into range.
        relativeBearing %= 360.0

        // Flip labels if they would render upside down
        if (relativeBearing > 90.0 && relativeBearing <= 270.0) {
            return labelBearing - 180.0
        }

        return labelBearing
    }

    // Adds a hidden, draggable control point on every segment midpoint
    fun syncControlPoints() {
        // Each midpoint annotation from the current sync gets an invisible, draggable point at the
        // same position, created through controlPointManager.
        val controlPoints = pendingLineAnnotations.map {
            val feature = WaypointFeature(it.geometry)
            val icon = segmentedLineAnnotationFactory.controlPointIconImage()
            segmentedLineAnnotationFactory.controlPointManager.createAnnotation(
                PointAnnotationOptions()
                    .withDraggable(true)
                    .withIconAnchor(IconAnchor.CENTER)
                    .withIconImage(icon)
                    .withIconOpacity(0.0)
                    .withIconSize(1.0)
                    .withPoint(feature.geometry as Point)) as PointCustomAnnotation
        }
        pointAnnotations.addAll(controlPoints)
    }

    /**
     * Builds a new midpoint label for a segment: the factory supplies the midpoint and bearing,
     * and the text is the GeoUtils line length in distanceUnits.
     */
    fun createMidPoint2(midPointLocation: LineString): PointCustomAnnotation {
        val data = segmentedLineAnnotationFactory.midpointAndBearing(midPointLocation.coordinates())
        val point = data.midpoint
        val bearing = data.bearing

        val length = GeoUtils.lineLength(midPointLocation.coordinates())
        val labelFormatted = conversionUtils.formatWithUnit(true, length, distanceUnits)
        return segmentedLineAnnotationFactory.createMidPoint(
            point,
            labelFormatted,
            toCameraRelativeBearing(bearing))
    }

    // Moves every control point except [ex] into the removed annotations
    fun stashPointsExcept(ex: PointCustomAnnotation?) {
        // Matching is by serialNumber; a null argument moves every control point.
        val removeList = pointAnnotations.filter { ex == null || it.serialNumber != ex.serialNumber }
        removedPointAnnotations.putAll(removeList.associateBy { it.serialNumber })
        pointAnnotations.removeAll(removeList)
    }

    /**
     * Three features, [W, L, W], is the smallest list that forms a loop.
     */
    fun isClosedLoop(features: List<SegmentedLineFeature>?): Boolean {
        return isClosed && features != null && features.size >= 3
    }

    /**
     * Updates an existing midpoint annotation in place, in the same way createMidPoint2 builds a
     * new one, and records it as changed.
     */
    fun addMidPoint(lineString: LineString, midPoint: PointCustomAnnotation) {
        // Calculate and generate a midpoint annotation
        val data = segmentedLineAnnotationFactory.midpointAndBearing(lineString.coordinates())
        val point = data.midpoint
        val bearing = data.bearing

        val distance = GeoUtils.lineLength(lineString.coordinates())
        val distanceText = distance.let { conversionUtils.formatWithUnit(true, it, distanceUnits) }
        midPoint.textField = distanceText
        midPoint.textRotate = toCameraRelativeBearing(bearing)
        midPoint.point = point

        lineAnnotationsById[midPoint.serialNumber] = midPoint
    }

    fun syncAnnotations(forceRecenterCamera: Boolean) {
        // These locals are the same collections as the fields, not copies.
        val removedPoints = removedPointAnnotations
        val pendingPoints = pendingPointAnnotations
        // Every annotation from the last sync is first treated as removed. Each one a feature
        // still owns is taken back out below, so what stays in the removed maps is no longer
        // backed by any feature.
        removedPoints.putAllById(pendingPoints)
        pendingPoints.clear()
        val removedLines = removedLineAnnotations
        val pendingLines = pendingLineAnnotations
        removedLines.putAllById(pendingLines)
        pendingLines.clear()
        val removedLabels = removedLabelAnnotations
        val pendingLabels = pendingLabelAnnotations
        removedLabels.putAllById(pendingLabels)
        pendingLabels.clear()

        // All control points are stashed; they are rebuilt from the new midpoints at the end if no
        // interactionHandler is set.
        stashPointsExcept(null)

        // Set even when there are no features.
        isLoaded = true

        if (features.isNotEmpty()) {
            val dirtyFeatures = mutableSetOf<SegmentedLineFeature>()
            val first = features.first()
            val last = features.last()
            for (feature in features) {

                var updated = false
                // Captured before the reset, so a dirty flag forces exactly one refresh.
                val wasDirty = feature.dirty

                feature.dirty = false

                if (feature is WaypointFeature) {
                    // The closing point of an area shares the start point's annotation
                    if (isClosedLoop(features) && feature == last) {
                        feature.pointAnnotation = (first as? WaypointFeature)?.pointAnnotation
                        continue
                    }

                    // On a closed line every waypoint is Normal. On an open line the first is
                    // Start, the last is End and the rest are Normal.
                    val role = when {
                        isClosed -> PlanningLineSegmentType.Normal
                        feature === first -> PlanningLineSegmentType.Start
                        feature === last -> PlanningLineSegmentType.End
                        else -> PlanningLineSegmentType.Normal
                    }

                    var pointAnnotation = feature.pointAnnotation

                    if (pointAnnotation != null) {
                        removedPoints.remove(pointAnnotation.serialNumber)
                        // The current role is passed on every sync, even when the geometry is
                        // unchanged.
                        segmentedLineAnnotationFactory.updatePointAnnotation(feature, role)
                        // The comparison uses exact coordinate equality; a dirty feature is
                        // refreshed even when its point has not moved.
                        if (wasDirty || !(pointsEqual(
                                feature.geometry as Point,
                                pointAnnotation.geometry
                            ))) {
                            pointAnnotation.geometry = feature.geometry as Point
                            updated = true
                            pointAnnotationsById[pointAnnotation.serialNumber] = pointAnnotation
                        }
                    } else {
                        pointAnnotation =
                            segmentedLineAnnotationFactory.createPointAnnotation(
                                feature,
                                role
                            )
                        feature.pointAnnotation = pointAnnotation
                        // Since we know the annotation is new, we know that its geometry + rendering need to be updated
                        updated = true
                    }
                    pendingPoints.add(pointAnnotation)
                }
                else if (feature is LineStringFeature) {
                    // Fewer than two coordinates ends the whole sync. Later features are not
                    // processed, control points are not rebuilt and no change is reported.
                    if ((feature.geometry as LineString).coordinates().size < 2) {
                        logger.error("Error in LineString coordinate list, not enough coordinates")
                        return
                    }
                    if ((feature.geometry as LineString).coordinates().size == 2) {
                        // A two-point segment is rebuilt by the factory from its two endpoints; an
                        // empty result ends the sync the same way.
                        feature.geometry = segmentedLineAnnotationFactory.createLineString((feature.geometry as LineString).coordinates().first(), (feature.geometry as LineString).coordinates().last())
                        if ((feature.geometry as LineString).coordinates().size == 0) {
                            logger.error("Error in segmentedLineAnnotationFactory.createLineString. Coordinate list came back empty with size == 2")
                            return
                        }
                    }

                    val longAndShortLineData = segmentedLineAnnotationFactory.midpointAndBearing((feature.geometry as LineString).coordinates())
                    val bearing = longAndShortLineData.bearing
                    val point = longAndShortLineData.midpoint

                    val distance = conversionUtils
                    var lineAnn: PointCustomAnnotation? = feature.lineAnnotation
                    if (lineAnn != null) {
                        removedLines.remove(lineAnn.serialNumber)
                        // The label text and rotation are recomputed only when the feature is
                        // dirty or its midpoint moved. A camera rotation on its own does not
                        // re-rotate an existing label.
                        if (wasDirty || !pointsEqual(point, lineAnn.geometry)) {
                            lineAnn.point = point
                            val label = distance.formatWithUnit(true, GeoUtils.lineLength((feature.geometry as LineString).coordinates()), distanceUnits)
                            lineAnn.textField = label
                            val rotation = toCameraRelativeBearing(bearing)
                            lineAnn.textRotate = rotation
                            lineAnnotationsById[lineAnn.serialNumber] = lineAnn
                            updated = true
                        }
                    } else {
                        val label = distance.formatWithUnit(true, GeoUtils.lineLength((feature.geometry as LineString).coordinates()), distanceUnits)
                        lineAnn =
                            segmentedLineAnnotationFactory.createMidPoint(
                                point,
                                label,
                                    toCameraRelativeBearing(bearing)
                            )
                        feature.lineAnnotation = lineAnn
                        updated = true
                    }
                    pendingLines.add(lineAnn)

                    // Create the label annotation!
                    var labelAnn: PolylineCustomAnnotation? = feature.labelAnnotation
                    if (labelAnn != null) {
                        removedLabels.remove(labelAnn.serialNumber)
                        // This is really trying to detect if anything meaningful has changed
                        // Keep in mind the LineString could have been replaced or edited in place
                        val lineString = feature.geometry as LineString
                        val labelGeometry = labelAnn.geometry
                        // A LineString edited in place is still the same object as the label's
                        // geometry, so only the dirty flag can reveal that change. A replaced
                        // LineString with identical coordinates counts as unchanged.
                        val unchanged = !wasDirty && (
                            lineString === labelGeometry ||
                            (
                                labelGeometry != null &&
                                lineString.coordinates().size == labelGeometry.coordinates().size &&
                                lineString.coordinates().zip(labelGeometry.coordinates()).all { (point1, point2) ->
                                    pointsEqual(point1, point2)
                                })
                            )
                        if (!unchanged) {
                            labelAnn.geometry = feature.geometry as LineString
                            labelAnnotationsById[labelAnn.serialNumber] = labelAnn
                            updated = true
                        }
                    } else {
                        labelAnn = segmentedLineAnnotationFactory.createLineAnnotation(feature, LineSource.ROUTED)
                        feature.labelAnnotation = labelAnn
                    }
                    pendingLabels.add(labelAnn)
                }
                else {
                    // Any feature that is neither a waypoint nor a line segment aborts the sync
                    // with an exception.
                    throw IllegalArgumentException("Feature geometry not supported")
                }

                if (updated) {
                    dirtyFeatures += feature
                }
            }

            val isFreshLine = interactionHandler == null
            if (isFreshLine) {
                // Control points are created only while no interactionHandler is assigned.
                syncControlPoints()
            }
            if (dirtyFeatures.isNotEmpty()) {
                // The listener is not called when nothing changed; forceRecenterCamera is passed
                // through unchanged.
                lineListener?.onFeaturesChanged(dirtyFeatures, forceRecenterCamera)
            }
        }
    }

    companion object {
        /**
         * Each index must be inside the list, otherwise indexing throws. For a LineStringFeature
         * this copies the geometry back from its label annotation.
         */
        fun invalidateAt(features: List<SegmentedLineFeature>, vararg indices: Int) {
            indices.forEach {
                features[it].refreshGeometry()
            }
        }

        fun <E: CustomAnnotation> LinkedHashMap<Long, E>.putAllById(iterable: ArrayList<E>) {
            // When two annotations share a serialNumber, the later one in the list wins.
            this.putAll(iterable.associateBy { it.serialNumber })
        }

        fun pointsEqual(p1: Point?, p2: Point?): Boolean {
            // Identity comes first, so two nulls count as equal; otherwise both latitude and
            // longitude must match exactly.
            return p1 === p2 ||
                null != p1 && null != p2 && p1.latitude() == p2.latitude() && p1.longitude() == p2.longitude()
        }
    }
}
