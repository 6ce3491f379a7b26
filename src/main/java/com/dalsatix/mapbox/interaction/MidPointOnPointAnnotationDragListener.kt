/*
 * Turns a hidden midpoint handle into a real control point when it is dragged, splitting the
 * segment it sat on into two and keeping both halves straight while it moves. Drag start copies
 * the line's features into featureList, inserts the new control point, midpoint and segment into
 * the line's lists, and records the three touched features in changedFeatures. Each drag event
 * redraws the two adjacent segments and their midpoints from the neighbouring control points. Drag
 * finish writes the copy back to the line and reports the changed features. pauseDrag and
 * resumeDrag close and reopen that bookkeeping for the same annotation, which stays in
 * draggedAnnotation.
 */
package com.dalsatix.mapbox.interaction

import com.mapbox.geojson.Point
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions
import com.dalsatix.mapbox.annotations.interfaces.CustomPausableOnPointAnnotationDragListener
import com.dalsatix.mapviews.behaviors.PlanningLineSegment

internal class MidPointOnPointAnnotationDragListener(
    private val segmentedLine: SegmentedLine
) : CustomPausableOnPointAnnotationDragListener {

    /**
     * Neighbours of the dragged point, captured at drag start or resume; onAnnotationDrag does
     * nothing until all six are set.
     */
    private var previousControlPoint: CustomPointAnnotationOptions? = null
    private var previousMidPoint: CustomPointAnnotationOptions? = null
    private var previousSegment: CustomPolylineAnnotationOptions? = null
    private var nextControlPoint: CustomPointAnnotationOptions? = null
    private var nextMidPoint: CustomPointAnnotationOptions? = null
    private var nextSegment: CustomPolylineAnnotationOptions? = null


    /**
     * Set only at drag start and cleared on the first drag event, so both adjacent segments switch
     * to straight input type once per drag, not on every move.
     */
    private var straightenPending = false

    private val lazyHelper = lazy { SegmentedLineAnnotationFactory(segmentedLine.pointAnnotationManager) }
    /**
     * Working copy of the line's features for one drag. Control point k sits at index 2k and
     * segment k at 2k+1, so the dragged point's features are found by index arithmetic.
     */
    private val featureList = mutableListOf<SegmentedLineFeature>()
    /**
     * Features touched by the current drag, reported at start or resume and at finish, then
     * cleared.
     */
    private val changedFeatures = mutableSetOf<SegmentedLineFeature>()
    /**
     * After drag start this is the split segment's index (the handle's position in
     * hiddenControlPoints); after resumeDrag it is the control point's own index.
     */
    private var dragIndex = -1
    private var draggedAnnotation: CustomPointAnnotationOptions? = null
    /**
     * Feature index of the dragged control point; the features at -1 and +1 are the segments on
     * either side of it.
     */
    private var dragFeatureIndex = -1


    override fun onAnnotationDrag(annotation: CustomPointAnnotationOptions) {
        if (previousMidPoint == null || previousControlPoint == null || previousSegment == null || nextMidPoint == null || nextControlPoint == null || nextSegment == null) {
            return
        }

        // Both segments are rebuilt as two-point lines, replacing any multi-point geometry
        // produced by the split at drag start.
        var newLineString = segmentedLine.segmentedLineAnnotationFactory.createLineString(
            previousControlPoint!!.geometry, annotation.geometry
        )
        previousSegment!!.geometry = newLineString
        segmentedLine.updatedSegments[previousSegment!!.id] = previousSegment!!
        segmentedLine.updateMidPoint(newLineString!!, previousMidPoint!!)

        newLineString = segmentedLine.segmentedLineAnnotationFactory.createLineString(
            annotation.geometry, nextControlPoint!!.geometry
        )
        nextSegment!!.geometry = newLineString
        segmentedLine.updatedSegments[nextSegment!!.id] = nextSegment!!
        segmentedLine.updateMidPoint(newLineString!!, nextMidPoint!!)

        // With dragIndex 1, the segment features at 3 and 5 are the two halves around the new
        // point at 4.
        if (straightenPending) {
            segmentedLine.segmentedLineAnnotationFactory.updateSegmentInputLineType(
                featureList[dragIndex * 2 + 1] as SegmentedLineLineStringFeature,
                PlanningLineSegment.LineType.STRAIGHT
            )

            segmentedLine.segmentedLineAnnotationFactory.updateSegmentInputLineType(
                featureList[dragIndex * 2 + 3] as SegmentedLineLineStringFeature,
                PlanningLineSegment.LineType.STRAIGHT
            )

            straightenPending = false
        }
    }

    override fun onAnnotationDragFinished(annotation: CustomPointAnnotationOptions) {
        val features = featureList

        segmentedLine.syncFeatureGeometries(features, dragFeatureIndex - 1, dragFeatureIndex, dragFeatureIndex + 1)

        // A copy is stored because featureList is cleared below and reused by the next drag.
        segmentedLine.features = features.toMutableList()

        val listener = segmentedLine.segmentedLineListener
        val pendingFeatures = changedFeatures
        listener?.onFeaturesUpdated(pendingFeatures, false)

        features.clear()
        pendingFeatures.clear()

        annotation.isDraggable = true
    }

    override fun onAnnotationDragStarted(annotation: CustomPointAnnotationOptions) {

        val features = featureList
        // Snapshot of the line's features; every insert below goes into this copy until drag
        // finish stores it back.
        features.addAll(segmentedLine.features)
        segmentedLine.segmentedLineListener?.let { listener ->
            listener.onControlPointAdded(true, false)
            listener.onFeaturesWillUpdate()
        }


        // previousControlPoint and nextControlPoint are the original annotations;  use these to build the new ones

        draggedAnnotation = annotation

        // The handle's position in hiddenControlPoints is the index of the segment it sits on,
        // which runs from controlPoints[dragIndex] to the following control point.
        dragIndex = segmentedLine.hiddenControlPoints.indexOf(annotation)

        straightenPending = true

        val size = segmentedLine.controlPoints.size
        previousControlPoint = segmentedLine.controlPoints[dragIndex]
        previousMidPoint = segmentedLine.midPoints[dragIndex]
        previousSegment = segmentedLine.segments[dragIndex]
        // The modulo wraps to the first control point when the last segment is split. For example,
        // dragIndex 3 with 4 points gives 0.
        nextControlPoint = segmentedLine.controlPoints[(dragIndex + 1) % size]


        // handle the calcs to turn the previous and next segments into replacements for the current one,
        // and recreate midpoints appropriately.
        var firstSegment: MutableList<Point>
        var secondSegment: MutableList<Point>
        val previousSegmentLength = previousSegment!!.geometry.coordinates()

        // When splitIndex is present, the segment's coordinates are cut there, and the midpoint's
        // geometry closes the first half and opens the second.
        val splitIndex =
            segmentedLine.segmentedLineAnnotationFactory.calculateMidpointAndBearing(previousSegmentLength).splitIndex

        if (splitIndex != null) {
            firstSegment = previousSegmentLength.subList(0, splitIndex).toMutableList()
            secondSegment = previousSegmentLength.subList(splitIndex, previousSegmentLength.size).toMutableList()

            previousMidPoint?.let { midPoint ->
                firstSegment.add(midPoint.geometry)
                secondSegment.add(0, midPoint.geometry)
            }

        } else {
            // Without a split index, each half is a straight line from a neighbouring control
            // point to the dragged point.
            firstSegment = previousControlPoint?.let { mutableListOf(it.geometry, annotation.geometry) } ?: mutableListOf()
            secondSegment = nextControlPoint?.let { mutableListOf(annotation.geometry, it.geometry) } ?: mutableListOf()
        }


        // now add the new control point, midpoint, and segment
        annotation.iconOpacity = 1.0
        // The new control point goes right after the segment's start point. The handle leaves the
        // hidden list, so resumeDrag later finds it among the control points.
        segmentedLine.controlPoints.add(dragIndex + 1, annotation)
        segmentedLine.hiddenControlPoints.removeAt(dragIndex)
        val controlPointFeature = SegmentedLinePointFeature(annotation.geometry)
        segmentedLine.segmentedLineAnnotationFactory.convertHiddenControlPoint(controlPointFeature)
        controlPointFeature.controlPointAnnotation = annotation
        // add and convert the control point
        features.add(dragIndex * 2 + 2, controlPointFeature)
        segmentedLine.updatedControlPoints[annotation.id] = annotation

        val firstSegmentLineString =
            segmentedLine.segmentedLineAnnotationFactory.createLineString(points = firstSegment)
        // The existing midpoint is moved onto the first half; the second half gets a new midpoint
        // inserted right after it.
        previousMidPoint?.let { midPoint ->
            segmentedLine.updateMidPoint(firstSegmentLineString!!, midPoint)
            segmentedLine.updatedMidPoints[midPoint.id] = midPoint
        }

        val secondSegmentLineString =
            segmentedLine.segmentedLineAnnotationFactory.createLineString(points = secondSegment)
        val newMidPoint2 = segmentedLine.createMidPoint(secondSegmentLineString!!)
        segmentedLine.midPoints.add(dragIndex + 1, newMidPoint2)
        nextMidPoint = newMidPoint2

        // Read before the new segment feature is inserted, so index dragIndex*2+1 still holds the
        // original segment, whose line type is copied to the second half.
        val segmentFeatureToCopy = features[dragIndex * 2 + 1] as SegmentedLineLineStringFeature
        val inputLineType = segmentedLine.segmentedLineAnnotationFactory.getSegmentInputLineType(segmentFeatureToCopy)

        previousSegment?.let { segment ->
            segment.geometry = firstSegmentLineString
            segmentedLine.updatedSegments[segment.id] = segment
        }

        val newFeature = SegmentedLineLineStringFeature(lineString = secondSegmentLineString)

        val newSegment2 = segmentedLine.segmentedLineAnnotationFactory.createSegment(newFeature, inputLineType)

        segmentedLine.segments.add(dragIndex + 1, newSegment2!!)
        nextSegment = newSegment2

        newFeature.setMidPoint(nextMidPoint)
        newFeature.setSegment(nextSegment)
        // Inserted after the control point at dragIndex*2+2, so the point ends up between both
        // halves.
        features.add(dragIndex * 2 + 3, newFeature)

        dragFeatureIndex = dragIndex * 2 + 2

        val pendingFeatures = changedFeatures
        // The three features from the first half to the second half, for example indices 3 to 5
        // when dragIndex is 1.
        pendingFeatures.addAll(features.subList(dragFeatureIndex - 1, dragFeatureIndex + 2))

        segmentedLine.segmentedLineListener?.onFeaturesUpdating(pendingFeatures)
    }

    override fun pauseDrag() {
        // Finishes the bookkeeping but keeps draggedAnnotation, so resumeDrag can pick up the same
        // annotation again.
        draggedAnnotation?.let {
            onAnnotationDragFinished(it)
        }
    }

    override fun resumeDrag() {
        draggedAnnotation?.let { annotation ->
            val features = featureList
            features.clear()
            // The annotation is now a regular control point, so it is looked up in controlPoints.
            // If it is no longer there, the else branch makes it non-draggable.
            dragIndex = segmentedLine.controlPoints.indexOf(annotation)
            if (dragIndex >= 0) {
                features.addAll(segmentedLine.features)
                draggedAnnotation = annotation

                val size = segmentedLine.controlPoints.size
                dragIndex = segmentedLine.controlPoints.indexOf(annotation)
                previousControlPoint = segmentedLine.controlPoints[(dragIndex - 1) % size]
                nextControlPoint = segmentedLine.controlPoints[(dragIndex + 1) % size]

                // The previous segment ends at this point and the next one starts there. Midpoints
                // are re-centred on the current geometry; a missing one leaves a null field, so
                // onAnnotationDrag ignores moves.
                val previousSegment = segmentedLine.segments[dragIndex - 1]
                val previousMidPoint = segmentedLine.midPoints.getOrNull(dragIndex - 1)
                if (previousMidPoint != null) {
                    segmentedLine.updateMidPoint(previousSegment.geometry, previousMidPoint)
                    segmentedLine.updatedMidPoints[previousMidPoint.id] = previousMidPoint
                }
                this.previousMidPoint = previousMidPoint
                this.previousSegment = previousSegment

                val nextSegment = segmentedLine.segments[dragIndex]
                val nextMidPoint = segmentedLine.midPoints.getOrNull(dragIndex)
                if (nextMidPoint != null) {
                    segmentedLine.updateMidPoint(nextSegment.geometry, nextMidPoint)
                    segmentedLine.updatedMidPoints[nextMidPoint.id] = nextMidPoint
                }
                this.nextMidPoint = nextMidPoint
                this.nextSegment = nextSegment

                // Control point k sits at feature 2k, with its segments at 2k-1 and 2k+1.
                // straightenPending is not set here, so line types are left as they are.
                dragFeatureIndex = dragIndex * 2
                val pendingFeatures = changedFeatures
                pendingFeatures.addAll(features.subList(dragFeatureIndex - 1, dragFeatureIndex+2))

                segmentedLine.segmentedLineListener?.onFeaturesUpdating(pendingFeatures)
            } else {
                annotation.isDraggable = false
            }
        }
    }
}
