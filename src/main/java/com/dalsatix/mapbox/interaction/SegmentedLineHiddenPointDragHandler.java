/*
 * Turns a hidden point between two control points of a segmented line into a real control point
 * while the user drags it, and reshapes the line around it. onAnnotationDragStarted must run
 * first: it copies the line's feature list, moves the point from the hidden list into the control
 * list, splits the segment it sat on into two segments with their own midpoints, and fills the
 * neighbour fields that the other callbacks read. onAnnotationDrag then redraws both neighbouring
 * segments as straight lines through the point. onAnnotationDragFinished syncs the three changed
 * features back into the line and publishes the working list. pauseDrag ends the drag that way,
 * and resumeDrag rebuilds the neighbour fields from the point's current control-point index.
 */
package com.dalsatix.mapbox.interaction;

import androidx.core.util.Preconditions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.mapbox.geojson.Point;
import com.dalsatix.mapbox.annotations.CustomAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions;
import com.dalsatix.mapbox.annotations.interfaces.CustomPausableOnPointAnnotationDragListener;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Features alternate control point and segment, so control point i sits at index 2i and segment i,
 * joining control points i and i+1, sits at 2i+1.
 */
public final class SegmentedLineHiddenPointDragHandler implements CustomPausableOnPointAnnotationDragListener {

    /**
     * Every list, map and listener this handler reads or changes belongs to this line.
     */
    public final SegmentedLine segmentedLine;
    public CustomPointAnnotationOptions prevPoint;
    public CustomPolylineAnnotationOptions prevSegment;
    public CustomPointAnnotationOptions prevMidPoint;
    public CustomPointAnnotationOptions nextPoint;
    public CustomPolylineAnnotationOptions nextSegment;
    public CustomPointAnnotationOptions nextMidPoint;
    public CustomPointAnnotationOptions draggedPoint;
    /**
     * Working copy of the line's features, edited during a drag and handed back to the line only
     * when the drag finishes.
     */
    public ArrayList features;
    /**
     * Index of the dragged point, starting at -1 so the drag and finish callbacks do nothing
     * before a drag has started.
     */
    public int dragIndex;
    /**
     * Feature index of the dragged control point, so the changed features are at featureIndex - 1,
     * featureIndex and featureIndex + 1.
     */
    public int featureIndex;
    /**
     * Set at drag start so the first drag event marks both segments straight once rather than on
     * every move.
     */
    public boolean lineTypeDirty;

    public SegmentedLineHiddenPointDragHandler(SegmentedLine segmentedLine) {
        this.segmentedLine = segmentedLine;
        dragIndex = -1;
        featureIndex = -1;
    }

    @Override
    public final void onAnnotationDragFinished(CustomPointAnnotationOptions draggedPoint) {
        // Each check throws IllegalArgumentException if the drag-start callback has not filled the
        // field.
        Preconditions.checkArgument(features != null);
        Preconditions.checkArgument(prevSegment != null);
        Preconditions.checkArgument(prevMidPoint != null);
        Preconditions.checkArgument(nextSegment != null);
        Preconditions.checkArgument(nextMidPoint != null);
        if (dragIndex < 0) {
            return;
        }
        long t = System.currentTimeMillis();

        // For dragIndex 1 this is features 3, 4 and 5: the first half of the split segment, the
        // new control point and the second half.
        Integer[] featureIdsToReset = {
                featureIndex - 1,
                featureIndex,
                featureIndex + 1
        };
        SegmentedLine.syncFeatureGeometries(segmentedLine, features, featureIdsToReset);
        // The working list replaces the line's list only here, so the line keeps its pre-drag
        // features for the whole drag.
        segmentedLine.features = features;

        if (segmentedLine.listeners != null) {
            ArrayList<SegmentedLineFeature<?, ?>> updatedFeatures = new ArrayList<>(4);
            updatedFeatures.add((SegmentedLineFeature) features.get(featureIndex - 1));
            updatedFeatures.add((SegmentedLineFeature) features.get(featureIndex));
            updatedFeatures.add((SegmentedLineFeature) features.get(featureIndex + 1));
            for (var listener : segmentedLine.listeners) {
                // copyOf drops duplicates, and each listener gets the same three features with
                // false as the second argument.
                listener.onFeaturesUpdated(ImmutableSet.copyOf(updatedFeatures), false);
            }
        }
        // The argument passed in is made draggable, not the draggedPoint field.
        draggedPoint.setDraggable(true);
        SegmentedLine.LOGGER.debug("[DRAG][FINISH][TIME][{}]", System.currentTimeMillis() - t);
    }

    @Override
    public final void onAnnotationDragStarted(CustomPointAnnotationOptions draggedPoint) {
        var segmentedLine = this.segmentedLine;
        Preconditions.checkArgument(segmentedLine.features != null);

        if (segmentedLine.listeners != null) {
            for (var listener : segmentedLine.listeners) {
                // Listeners hear about the new control point and the coming update before any list
                // is changed.
                listener.onControlPointAdded(true, false);
                listener.onFeaturesWillUpdate();
            }
        }
        // The line's list is copied so edits made during the drag stay local until the finish
        // callback.
        features = new ArrayList<>(segmentedLine.features);

        this.draggedPoint = draggedPoint;
        this.lineTypeDirty = true;

        long t = System.currentTimeMillis();

        var controlPoints = segmentedLine.controlPointList;
        var lastIdx = controlPoints.size();
        var hiddenControlPoints = segmentedLine.hiddenControlPointList;

        // Hidden point i lies between control points i and i+1, so its index in the hidden list
        // selects both neighbours and the segment it splits.
        dragIndex = hiddenControlPoints.indexOf(draggedPoint);
        prevPoint = controlPoints.get(dragIndex);
        // The index wraps past the end: with three control points and dragIndex 2, the next point
        // is control point 0.
        nextPoint = controlPoints.get((dragIndex + 1) % lastIdx);
        prevSegment = segmentedLine.segmentList.get(dragIndex);
        prevMidPoint = segmentedLine.midPointList.get(dragIndex);

        List<Point> prevLinePoints = null;
        List<Point> nextLinePoints = null;

        // Split the previous segment in two at the index the factory finds for its midpoint
        var pts = prevSegment.getGeometry().coordinates();
        var splitIdx = segmentedLine.annotationFactory.calculateMidpointAndBearing(pts).getSplitIndex();
        if (splitIdx != null) {
            prevLinePoints = new ArrayList<>(pts.subList(0, splitIdx));
            nextLinePoints = new ArrayList<>(pts.subList(splitIdx, pts.size()));
            // Without a midpoint each half keeps only its own share of the original coordinates;
            // with one, the midpoint's position ends the first half and starts the second, so the
            // halves meet there.
            if (prevMidPoint != null) {
                prevLinePoints.add(prevMidPoint.getGeometry());
                nextLinePoints.add(0, prevMidPoint.getGeometry());
            }
        } else {
            // No split index: use straight lines through the dragged point
            if (prevPoint != null) {
                // Two-point straight lines from the previous control point to the dragged point
                // and on to the next.
                prevLinePoints = ImmutableList.of(prevPoint.getGeometry(), this.draggedPoint.getGeometry());
            } else {
                prevLinePoints = new ArrayList<>();
            }
            if (nextPoint != null) {
                nextLinePoints = ImmutableList.of(this.draggedPoint.getGeometry(), nextPoint.getGeometry());
            } else {
                nextLinePoints = new ArrayList<>();
            }
        }

        // copy the control point into next controlPoints spot, remove the hiddenPoint
        this.draggedPoint.setIconOpacity(1.0);
        // Inserting before removing keeps dragIndex valid for the hidden list: with dragIndex 1,
        // the point becomes control point 2 and hidden entry 1 goes away.
        controlPoints.add(dragIndex + 1, this.draggedPoint);
        hiddenControlPoints.remove(dragIndex);

        SegmentedLinePointFeature controlPoint = new SegmentedLinePointFeature(this.draggedPoint.getGeometry());
        segmentedLine.annotationFactory.convertHiddenControlPoint(controlPoint);
        controlPoint.setControlPointAnnotation(this.draggedPoint);

        // Goes right after segment feature dragIndex at 2 * dragIndex + 1, so with dragIndex 1 the
        // new point lands at index 4.
        features.add(2 * dragIndex + 2, controlPoint);
        // Entries are keyed by annotation id, so recording the same point again replaces the
        // earlier entry.
        segmentedLine.changedControlPoints.put(this.draggedPoint.getId(), this.draggedPoint);

        var prevLineString = segmentedLine.annotationFactory.createLineString(prevLinePoints);
        if (prevMidPoint != null) {
            // The existing midpoint is reused for the first half and moved onto its new geometry.
            SegmentedLine.updateMidPoint(segmentedLine, prevLineString, prevMidPoint);
            segmentedLine.midPoints.put(prevMidPoint.getId(), prevMidPoint);
        }
        var nextLineString = segmentedLine.annotationFactory.createLineString(nextLinePoints);
        nextMidPoint = SegmentedLine.createMidPoint(segmentedLine, nextLineString);
        // Inserted at dragIndex + 1 so midPointList stays aligned with segmentList, which gets the
        // new segment at the same index.
        segmentedLine.midPointList.add(dragIndex + 1, nextMidPoint);

        var prevSegFeature = (SegmentedLineLineStringFeature) features.get(2 * dragIndex + 1);
        // The line type is read from the original segment's feature before that segment is
        // reshaped, and is given to the new second half so both halves start with the same type.
        var lineType = segmentedLine.annotationFactory.getSegmentInputLineType(prevSegFeature);

        prevSegment.setGeometry(prevLineString);
        segmentedLine.changedSegments.put(prevSegment.getId(), prevSegment);

        var nextSegFeature = new SegmentedLineLineStringFeature(nextLineString);

        nextSegment = segmentedLine.annotationFactory.createSegment(nextSegFeature, lineType);
        segmentedLine.segmentList.add(dragIndex + 1, nextSegment);

        nextSegFeature.setMidPoint(nextMidPoint);
        nextSegFeature.setSegment(nextSegment);
        // Goes right after the new control point, keeping the point and segment alternation.
        features.add(2 * dragIndex + 3, nextSegFeature);

        // The new control point's feature index, which the finish callback uses to pick the three
        // features to sync.
        featureIndex = 2 * dragIndex + 2;
        if (segmentedLine.listeners != null) {
            // Listeners get the first half, the new point and the second half while the line's own
            // list still holds the old features.
            var updatedFeatures = ImmutableSet.<SegmentedLineFeature<?, ?>>of(
                    (SegmentedLineFeature) features.get(2 * dragIndex + 1),
                    (SegmentedLineFeature) features.get(featureIndex),
                    (SegmentedLineFeature) features.get(featureIndex + 1));
            for (var listener : segmentedLine.listeners) {
                listener.onFeaturesUpdating(updatedFeatures);
            }
        }
        SegmentedLine.LOGGER.debug("[DRAG][START][TIME][{}]", System.currentTimeMillis() - t);
    }

    @Override
    public final void onAnnotationDrag(CustomPointAnnotationOptions captureIt) {
        var point = captureIt;
        Preconditions.checkArgument(features != null);
        Preconditions.checkArgument(prevPoint != null);
        Preconditions.checkArgument(prevMidPoint != null);
        Preconditions.checkArgument(prevSegment != null);
        Preconditions.checkArgument(nextPoint != null);
        Preconditions.checkArgument(nextMidPoint != null);
        Preconditions.checkArgument(nextSegment != null);

        if (dragIndex < 0) {
            return;
        }

        long t = System.currentTimeMillis();
        var segmentedLine = this.segmentedLine;
        var factory = segmentedLine.annotationFactory;
        // Each move redraws the previous segment as a straight line from the previous control
        // point to the current drag position.
        var lineString = factory.createLineString(prevPoint.getGeometry(), point.getGeometry());

        this.prevSegment.setGeometry(lineString);
        segmentedLine.changedSegments.put(prevSegment.getId(), prevSegment);
        SegmentedLine.updateMidPoint(segmentedLine, lineString, prevMidPoint);

        // The next segment runs straight from the drag position to the next control point, and its
        // midpoint is moved to match.
        lineString = factory.createLineString(point.getGeometry(), nextPoint.getGeometry());

        nextSegment.setGeometry(lineString);
        segmentedLine.changedSegments.put(nextSegment.getId(), nextSegment);
        SegmentedLine.updateMidPoint(segmentedLine, lineString, nextMidPoint);

        // Only the first move after a drag start or resume marks both neighbouring segment
        // features as straight lines.
        if (lineTypeDirty) {
            var segFeature = (SegmentedLineLineStringFeature)features.get(2 * dragIndex + 1);
            factory.updateSegmentInputLineType(segFeature, PlanningLineSegment.LineType.STRAIGHT);
            segFeature = (SegmentedLineLineStringFeature)features.get(2 * dragIndex + 3);
            factory.updateSegmentInputLineType(segFeature, PlanningLineSegment.LineType.STRAIGHT);
            lineTypeDirty = false;
        }

        SegmentedLine.LOGGER.debug("[DRAG][TIME][{}]", System.currentTimeMillis() - t);
    }

    @Override
    public void pauseDrag() {
        // Pausing ends the drag fully, so the line gets the working features and listeners are
        // told they were updated.
        if (draggedPoint != null) {
            onAnnotationDragFinished(draggedPoint);
        }
    }

    @Override
    public void resumeDrag() {
        if (draggedPoint != null) {
            if (segmentedLine.features != null) {
                features = new ArrayList<>(segmentedLine.features);
            } else {
                features = new ArrayList<>();
            }
            // The point is looked up among control points here, because starting the drag promoted
            // it from the hidden list.
            dragIndex = segmentedLine.controlPointList.indexOf(this.draggedPoint);
            // A negative index means the point is no longer a control point.
            if (dragIndex >= 0) {
                var draggedPoint = this.draggedPoint;
                Preconditions.checkArgument(segmentedLine.features != null);
                this.features = new ArrayList<>(segmentedLine.features);

                this.draggedPoint = draggedPoint;

                long t = System.currentTimeMillis();
                int size = segmentedLine.controlPointList.size();
                dragIndex = segmentedLine.controlPointList.indexOf(this.draggedPoint);
                prevPoint = segmentedLine.controlPointList.get((dragIndex - 1) % size);
                nextPoint = segmentedLine.controlPointList.get((dragIndex + 1) % size);
                // Segment dragIndex - 1 ends at the dragged point and segment dragIndex starts
                // there, following the segment i layout.
                prevSegment = segmentedLine.segmentList.get(dragIndex - 1);
                if (segmentedLine.midPointList.size() >= dragIndex) {
                    prevMidPoint = segmentedLine.midPointList.get(dragIndex - 1);
                    if (prevMidPoint != null) {
                        // The midpoint is repositioned on the segment's current geometry and
                        // recorded under its id.
                        SegmentedLine.updateMidPoint(segmentedLine, prevSegment.getGeometry(), prevMidPoint);
                        segmentedLine.midPoints.put(prevMidPoint.getId(), prevMidPoint);
                    }
                }
                nextSegment = segmentedLine.segmentList.get(dragIndex);
                if (segmentedLine.midPointList.size() >= dragIndex + 1) {
                    nextMidPoint = segmentedLine.midPointList.get(dragIndex);
                    if (nextMidPoint != null) {
                        SegmentedLine.updateMidPoint(segmentedLine, nextSegment.getGeometry(), nextMidPoint);
                        segmentedLine.midPoints.put(nextMidPoint.getId(), nextMidPoint);
                    }
                }
                // The point is control point dragIndex, so its feature is at 2 * dragIndex with
                // its two segments on either side.
                featureIndex = 2 * dragIndex;
                if (segmentedLine.listeners != null) {
                    var updatedFeatures = ImmutableSet.<SegmentedLineFeature<?, ?>>of(
                            (SegmentedLineFeature) features.get(featureIndex - 1),
                            (SegmentedLineFeature) features.get(featureIndex),
                            (SegmentedLineFeature) features.get(featureIndex + 1));
                    for (var listener : segmentedLine.listeners) {
                        listener.onFeaturesUpdating(updatedFeatures);
                    }
                }
                SegmentedLine.LOGGER.debug("[DRAG][START][TIME][{}]", System.currentTimeMillis() - t);
            } else {
                // The point is no longer a control point, so it can't be dragged again.
                draggedPoint.setDraggable(false);
            }
        }
    }
}
