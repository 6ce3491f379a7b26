/*
 * Moves one control point of a SegmentedLine during a drag and keeps the segments on either side,
 * and their midpoints, attached to it. At drag start it copies the line's features, finds the
 * neighbouring control points, midpoints and segments (wrapping to the closing segment for a
 * polygon), and reports which features will change. Each move rebuilds the neighbouring segment
 * geometries from the dragged point and records them in updatedSegments. At finish it syncs the
 * affected features in the copy, assigns the copy to the line and reports the updated set. The
 * neighbour fields and the copy are shared between the three calls, so start must precede drag and
 * finish.
 */
package com.dalsatix.mapbox.interaction

import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationDragListener
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class ControlPointOnPointAnnotationDragListener(private val segmentedLine: SegmentedLine) :
    CustomOnPointAnnotationDragListener {
    /**
     * Neighbours on each side of the dragged point. They are set at drag start, read on every move
     * and at finish, and are null where the line has no such neighbour.
     */
    private var previousControlPoint: CustomPointAnnotationOptions? = null
    private var previousMidPoint: CustomPointAnnotationOptions? = null
    private var previousSegment: CustomPolylineAnnotationOptions? = null
    private var nextControlPoint: CustomPointAnnotationOptions? = null
    private var nextMidPoint: CustomPointAnnotationOptions? = null
    private var nextSegment: CustomPolylineAnnotationOptions? = null
    private val logger: Logger by lazy { LoggerFactory.getLogger(ControlPointOnPointAnnotationDragListener::class.java) }
    /**
     * Working copy of the line's features, filled at start and cleared at finish. Control point i
     * sits at 2i and its following segment at 2i+1. A 3-point polygon gives 7 entries, the last
     * sharing the first point's geometry.
     */
    private val draggedFeatures = ArrayList<SegmentedLineFeature>()
    private val updatedFeatures = mutableSetOf<SegmentedLineFeature>()
    /**
     * -1 outside a drag. Finish returns early in that case, so a second finish for the same drag
     * does nothing.
     */
    private var dragIndex = -1

    override fun onAnnotationDragStarted(annotation: CustomPointAnnotationOptions) {
        draggedFeatures.addAll(segmentedLine.features)
        segmentedLine.segmentedLineListener?.onFeaturesWillUpdate()
        // The annotation is expected to be in controlPoints; its index selects the neighbours
        // below.
        val draggedControlIndex = segmentedLine.controlPoints.indexOf(annotation)
        dragIndex = draggedControlIndex

        if (draggedControlIndex > 0) {
            previousControlPoint = segmentedLine.controlPoints.getOrNull(draggedControlIndex - 1)
            previousMidPoint = segmentedLine.midPoints.getOrNull(draggedControlIndex - 1)
            previousSegment = segmentedLine.segments.getOrNull(draggedControlIndex - 1)
        } else if (segmentedLine.isPolygon && segmentedLine.controlPoints.size >= 2) {
            previousControlPoint = segmentedLine.controlPoints.last()
            previousMidPoint = segmentedLine.midPoints.last()
            previousSegment = segmentedLine.segments.last()
        } else {
            previousControlPoint = null
            previousMidPoint = null
            previousSegment = null
        }

        val previousControl = previousControlPoint
        val previousMid = previousMidPoint
        val previousSeg = previousSegment
        if (previousControl != null && previousMid != null && previousSeg != null) {
            // Segments are rebuilt right away, so they meet the point's starting position before
            // any move arrives.
            val segment = segmentedLine.segmentedLineAnnotationFactory.createLineString(
                previousControl.geometry,
                annotation.geometry
            )
            previousSeg.geometry = segment
            segmentedLine.updateMidPoint(segment!!, previousMid)
        }

        val nextIndex = draggedControlIndex + 1
        // For a polygon the next index wraps around: dragging the last of 3 points gives nextIndex
        // 3, and 3 % 3 selects point 0.
        if (nextIndex < segmentedLine.controlPoints.size ||
            (segmentedLine.isPolygon && segmentedLine.controlPoints.size >= 2)) {
            nextControlPoint = segmentedLine.controlPoints[nextIndex % segmentedLine.controlPoints.size]
            nextMidPoint = segmentedLine.midPoints.getOrNull(draggedControlIndex)
            nextSegment = segmentedLine.segments[draggedControlIndex]

            nextControlPoint?.let {
                val segment = segmentedLine.segmentedLineAnnotationFactory.createLineString(
                    annotation.geometry,
                    it.geometry
                )
                nextSegment?.geometry = segment
                nextMidPoint?.let { midPoint -> segmentedLine.updateMidPoint(segment!!, midPoint) }
            }
        } else {
            nextControlPoint = null
            nextMidPoint = null
            nextSegment = null
        }

        segmentedLine.segmentedLineListener?.onFeaturesUpdating(
            buildSet {
                // Features alternate between control points and segments, so the previous
                // segment's feature sits right before this control point's feature (index * 2).
                if (previousSegment != null) {
                    // For the first point of a polygon, -1 wraps to size - 2, which is the closing
                    // segment: index 5 for a 3-point polygon with 7 features.
                    val previousSegmentFeatureIndex = (draggedControlIndex * 2) - 1
                    add(
                        draggedFeatures[
                            if (previousSegmentFeatureIndex < 0) {
                                draggedFeatures.size - 2
                            } else {
                                previousSegmentFeatureIndex
                            }
                        ]
                    )
                }
                add(draggedFeatures[draggedControlIndex * 2])
                // For a polygon, the last feature shares the geometry of the first control point.
                if (segmentedLine.isPolygon && draggedControlIndex == 0) {
                    add(draggedFeatures.last())
                }
                if (nextSegment != null) {
                    add(draggedFeatures[(draggedControlIndex * 2) + 1])
                }
            }
        )
    }

    override fun onAnnotationDrag(annotation: CustomPointAnnotationOptions) {
        val previousControl = previousControlPoint
        val previousMid = previousMidPoint
        val previousSeg = previousSegment
        if (previousControl != null && previousMid != null && previousSeg != null) {
            // Rebuild the segment geometry from the dragged point on every move.
            previousSeg.geometry = segmentedLine.segmentedLineAnnotationFactory.createLineString(
                previousControl.geometry,
                annotation.geometry
            )
            // Keyed by id, so repeated moves overwrite a single entry for each segment.
            segmentedLine.updatedSegments[previousSeg.id] = previousSeg
            segmentedLine.updateMidPoint(previousSeg.geometry, previousMid)
        }

        val nextControl = nextControlPoint
        val nextMid = nextMidPoint
        val nextSeg = nextSegment
        if (nextControl != null && nextMid != null && nextSeg != null) {
            nextSeg.geometry = segmentedLine.segmentedLineAnnotationFactory.createLineString(
                annotation.geometry,
                nextControl.geometry
            )
            segmentedLine.updatedSegments[nextSeg.id] = nextSeg
            segmentedLine.updateMidPoint(nextSeg.geometry, nextMid)
        }
    }

    override fun onAnnotationDragFinished(annotation: CustomPointAnnotationOptions) {
        // Nothing to update if the dragged control point is unknown.
        if (dragIndex < 0) return

        // Reset before the updates so this drag is finished only once.
        val draggedIndex = dragIndex
        dragIndex = -1
        val draggedFeatureIndex = draggedIndex * 2

        previousSegment?.let {
            segmentedLine.updatedSegments[it.id] = it

            // Same wrap as at drag start: the first point of a polygon takes the closing segment
            // at size - 2.
            var previousSegmentFeatureIndex = draggedFeatureIndex - 1
            if (previousSegmentFeatureIndex < 0)
                previousSegmentFeatureIndex = draggedFeatures.size - 2
            segmentedLine.syncFeatureGeometries(draggedFeatures, previousSegmentFeatureIndex)
            updatedFeatures.add(draggedFeatures[previousSegmentFeatureIndex])
        }

        segmentedLine.syncFeatureGeometries(draggedFeatures, draggedFeatureIndex)
        updatedFeatures.add(draggedFeatures[draggedFeatureIndex])
        // If this is a polygon, before saving the updated feature to the list,
        // ensure we also update the polygon's last feature so that they both
        // share the same geometry.
        if (draggedIndex == 0 && segmentedLine.isLogicalPolygon(draggedFeatures)) {
            val firstFeature = draggedFeatures.first() as? SegmentedLinePointFeature
            val lastFeature = draggedFeatures.last() as? SegmentedLinePointFeature
            if (firstFeature != null && lastFeature != null) {
                lastFeature.geometry = firstFeature.geometry
                updatedFeatures.add(lastFeature)
            }
        }

        nextSegment?.let {
            segmentedLine.updatedSegments[it.id] = it
            val index = draggedFeatureIndex + 1
            segmentedLine.syncFeatureGeometries(draggedFeatures, index)
            updatedFeatures.add(draggedFeatures[index])
        }

        // updatedFeatures is a set, so a feature added twice is reported once.
        segmentedLine.features = draggedFeatures
        segmentedLine.segmentedLineListener?.onFeaturesUpdated(updatedFeatures, false)
        draggedFeatures.clear()
        updatedFeatures.clear()
        annotation.isDraggable = true
    }
}
