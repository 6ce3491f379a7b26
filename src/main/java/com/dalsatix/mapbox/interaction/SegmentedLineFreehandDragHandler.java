/*
 * Turns a drag of a control point on a SegmentedLine into a freehand drawn segment: the dragged
 * annotation follows the finger while a new control point stays where the drag began, and the path
 * between them is collected, simplified and shown as a DRAWN segment. The drag-started callback
 * has to run first, because it copies the line's features, locates the dragged point and builds
 * the new point, segment, midpoint and temp feature that the other two callbacks update. While
 * dragging, the handler also searches outward along the line for a control point in snap range and
 * highlights it. On finish it either splices the drawn segment into the line's point, midpoint,
 * segment and feature lists and reports the changed features to listeners, or it moves the dragged
 * point back and files the new annotations as hidden or stale.
 */
package com.dalsatix.mapbox.interaction;

import android.util.Pair;

import androidx.core.util.Preconditions;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapbox.annotations.CustomAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions;
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationDragListener;
import com.dalsatix.mapviews.behaviors.ControlPointType;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.List_Kt;
import com.dalsatix.util.Simplify;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.StaticHelpers;

/**
 * Keeps all drag state in public fields shared by the three callbacks; a dragIndex of -1 means no
 * drag is active, and the drag and drag-finished callbacks then return at once.
 */
public final class SegmentedLineFreehandDragHandler implements CustomOnPointAnnotationDragListener {

    public final SegmentedLine segmentedLine;

    /**
     * Working copy of the line's features made at drag start: the feature for control point k sits
     * at 2k and the feature for the line after it at 2k+1, a layout removeFeatures and the
     * splicing code depend on. It replaces segmentedLine.features only when a drag is committed.
     */
    public ArrayList features;

    /**
     * Position of the dragged point in controlPointList while a drag is active, otherwise -1.
     */
    public int dragIndex;

    /**
     * For a polygon this is true only when it has a single control point; for an open line it is
     * true when the last point is dragged.
     */
    public boolean isEndPoint;

    /**
     * Only ever true for an open line, when its first point is dragged and that point is not also
     * the end.
     */
    public boolean isStartPoint;

    public CustomPointAnnotationOptions draggedPoint;

    public Pair<CustomPointAnnotationOptions, Boolean> snapTarget; // Boolean: true when the target lies after the dragged point

    /**
     * Created at drag start together with midPoint, newControlPoint, lineFeature and
     * tempPointFeature; on commit they are inserted into the line, on cancel they are filed as
     * stale or hidden.
     */
    public CustomPolylineAnnotationOptions lineSegment;

    public CustomPointAnnotationOptions midPoint;

    /**
     * Control point left at the drag's starting position; getPointOptions returns it for
     * dragIndex, so the snap search can find it.
     */
    public CustomPointAnnotationOptions newControlPoint;

    public SegmentedLineLineStringFeature lineFeature;

    /**
     * Feature of the dragged point, taken from features at 2*dragIndex.
     */
    public SegmentedLinePointFeature originalPointFeature;

    /**
     * Copy of originalPointFeature that receives the dragged point's waypoint data and owns
     * newControlPoint.
     */
    public SegmentedLinePointFeature tempPointFeature;

    public CustomPointAnnotationOptions originalPoint;

    /**
     * Features to report to listeners after a commit; drag finish creates a new set before
     * removeFeatures adds to it.
     */
    public HashSet dirtyFeatures;

    /**
     * Raw finger positions since the last commit into pendingPoints.
     */
    public ArrayList<Point> draggedPoints;

    /**
     * Simplified stretches already committed, in drawing order; the segment always starts with
     * them.
     */
    public ArrayList<Point> pendingPoints;

    public Point lastPoint;

    public SegmentedLineFreehandDragHandler(SegmentedLine segmentedLine) {
        this.segmentedLine = segmentedLine;

        this.dragIndex = -1;
        isEndPoint = false;
        isStartPoint = false;
    }

    /**
     * Appends a point to draggedPoints only when it is more than MIN_STROKE_WIDTH pixels,
     * converted to meters at that point's latitude, away from the last collected point, so
     * movement smaller than the stroke is dropped. The first point after drag start is always
     * taken because lastPoint is reset to null.
     */
    public final void collectPoint(Point point) {
        SegmentedLine segmentedLine = this.segmentedLine;
        // If the point exists, see if it's different enough to warrant collecting.
        double metersPerPixel =
                segmentedLine.mapUtils.convertPixelsToMeters(
                        SegmentedLine.MIN_STROKE_WIDTH, point.latitude());
        if (lastPoint == null ||
                TurfMeasurement.distance(lastPoint, point, TurfConstants.UNIT_METERS) > metersPerPixel) {
            lastPoint = point;
            draggedPoints.add(lastPoint);
        }
    }

    /**
     * Returns the control point at index as seen during the drag: dragIndex yields
     * newControlPoint; a polygon wraps the index and yields null for the dragged point itself; an
     * open line yields null outside its bounds. These nulls end the snap search.
     */
    public final CustomPointAnnotationOptions getPointOptions(int index) {
        CustomPointAnnotationOptions pointOptions = null;
        SegmentedLine segmentedLine = this.segmentedLine;
        List<CustomPointAnnotationOptions> controlPoints = segmentedLine.controlPointList;
        if(index == dragIndex) {
            pointOptions = newControlPoint;
        } else if (segmentedLine.polygon) {
            pointOptions = List_Kt.circularGet(controlPoints, index);
            if(pointOptions == draggedPoint) {
                pointOptions = null;
            }
        } else if (index >= 0 && index < controlPoints.size()) {
            pointOptions = controlPoints.get(index);
        }
        return pointOptions;
    }

    /**
     * Segment counterpart of getPointOptions: wraps for a polygon, bounds-checked with null for an
     * open line.
     */
    public final CustomPolylineAnnotationOptions getLineOptions(int index) {
        CustomPolylineAnnotationOptions lineOptions = null;
        SegmentedLine segmentedLine = this.segmentedLine;
        List<CustomPolylineAnnotationOptions> lineList = segmentedLine.segmentList;
        if(segmentedLine.polygon) {
            lineOptions = List_Kt.circularGet(lineList, index);
        } else if(index >= 0 && index < lineList.size()) {
            lineOptions = lineList.get(index);
        }
        return lineOptions;
    }

    /**
     * Removes index from the control point, midpoint and segment lists together so the three stay
     * aligned, and records each removed annotation by id in the line's hidden or stale map.
     * Callers pair it with removeFeatures(index) so the feature list stays aligned too.
     */
    public final void removeControlPoint(int index) {
        SegmentedLine segmentedLine = this.segmentedLine;

        CustomPointAnnotationOptions removed = segmentedLine.controlPointList.remove(index);
        segmentedLine.hiddenControlPoints.put(removed.getId(), removed);

        removed = segmentedLine.midPointList.remove(index);
        segmentedLine.staleMidPoints.put(removed.getId(), removed);

        CustomPolylineAnnotationOptions removedSegment =
                segmentedLine.segmentList.remove(index);
        segmentedLine.staleSegments.put(removedSegment.getId(), removedSegment);
    }

    /**
     * Removes the point feature at 2*index and then its line feature, which has shifted down into
     * the same slot, adding both to dirtyFeatures.
     */
    public final void removeFeatures(int index) {
        dirtyFeatures.add(this.features.remove(2*index));
        dirtyFeatures.add(this.features.remove(2*index));
    }

    @Override
    public final void onAnnotationDrag(CustomPointAnnotationOptions annotation) {
        inlineOnAnnotationDrag(annotation);
    }

    /**
     * Runs for each move: rebuilds the drawn segment from the collected path, then looks for a
     * snap target and updates highlighting.
     */
    private void inlineOnAnnotationDrag(CustomPointAnnotationOptions dragPointOptions) {
        Preconditions.checkArgument(features != null);
        if (dragIndex < 0) {
            return;
        }

        long startTime = System.currentTimeMillis();
        // Collects the position of the annotation stored at drag start rather than the argument.
        collectPoint(draggedPoint.getGeometry());
        SegmentedLineAnnotationFactory annotationFactory = segmentedLine.annotationFactory;

        double segmentStrokeWidth =
                segmentedLine.mapUtils.convertPixelsToMeters(
                        SegmentedLine.LINE_WIDTH, lastPoint.latitude());
        // The tolerance is the line width in meters divided by this figure; for example, 11.1111
        // meters gives a tolerance of 0.0001 degrees.
        double metersPerDegree = 111111; // 111km
        // Simplify the collected points, with the tolerance converted from meters to degrees.
        List<Point> simplified = GeometryUtil.pointsFromLocations(
                Simplify.dp(segmentStrokeWidth / metersPerDegree, GeometryUtil.locationsFromPoints(draggedPoints)));
        // An empty simplified list counts as zero length.
        double simplifiedLength =
                simplified.isEmpty()
                        ? 0
                        : TurfMeasurement.length(simplified, TurfConstants.UNIT_METERS);

        // Once the simplified stretch is long enough, commit it to the pending points.
        List<Point> newPoints;
        double nearEnoughMeters =
                segmentedLine.mapUtils.convertPixelsToMeters(
                        SegmentedLine.MAX_DISTANCE, lastPoint.latitude());
        // Once the simplified path since the last commit is longer than MAX_DISTANCE pixels in
        // meters, it is moved to pendingPoints and the raw list restarts, so later simplification
        // works only on the new stretch. Otherwise the segment is previewed from a copy, leaving
        // pendingPoints unchanged.
        if (simplifiedLength > nearEnoughMeters) {
            SegmentedLine.LOGGER.debug("strayed too far from the simplified line (" +
                    simplified.size() + " points, " +
                    simplifiedLength + " meters).");
            pendingPoints.addAll(simplified);
            draggedPoints.clear();
            // newPoints is pendingPoints itself here, not a copy.
            newPoints = pendingPoints;
        } else {
            newPoints = new ArrayList<>(pendingPoints);
            newPoints.addAll(simplified);
        }

        // The segment and its midpoint label are redrawn on every move and recorded in
        // changedSegments.
        LineString segmentLineString = annotationFactory.createLineString(newPoints);
        lineSegment.setGeometry(segmentLineString);
        segmentedLine.changedSegments.put(lineSegment.getId(), lineSegment);
        SegmentedLine.updateMidPoint(segmentedLine, segmentLineString, midPoint);

        // Snapping. If the point is too near another control point, highlight that point.
        double snapDistance =
                segmentedLine.mapUtils.convertPixelsToMeters(
                        SegmentedLine.SNAP_DISTANCE, draggedPoint.getGeometry().latitude());
        CustomPointAnnotationOptions prevSnapTarget =
                snapTarget == null ? null : snapTarget.first;
        // For a polygon the search starts at the neighbors dragIndex-1 and dragIndex+1. For an
        // open line it starts at dragIndex, where getPointOptions gives newControlPoint, so
        // drawing back to where the drag began can snap to it.
        int offset = segmentedLine.polygon ? 1 : 0;
        CustomPointAnnotationOptions bestTarget = getPointOptions(dragIndex - offset);
        CustomPointAnnotationOptions consideration = getPointOptions(dragIndex + offset);
        double beforeDistance = 0;
        double afterDistance = 0;
        boolean considerEndpoint = true;

        // Steps outward one point per side per pass, adding up segment lengths on each side. For a
        // polygon with dragIndex 3, the first pass tests points 2 and 4 and adds segments 2 and 3,
        // and the next pass tests points 1 and 5 and adds segments 1 and 4.
        for (int i=1; bestTarget != null || consideration != null; ++i) {
            // On an open line the first pass only tests newControlPoint, so no segment length is
            // added yet.
            if(offset > 0 || i > 1) {
                CustomPolylineAnnotationOptions line = getLineOptions(dragIndex - i + 1 - offset);
                if(line != null) {
                    beforeDistance +=
                            TurfMeasurement.length(line.getGeometry(), TurfConstants.UNIT_METERS);
                }
                line = getLineOptions(dragIndex + i - 1);
                if(line != null) {
                    afterDistance +=
                            TurfMeasurement.length(line.getGeometry(), TurfConstants.UNIT_METERS);
                }
            }
            boolean onBest =
                    bestTarget != null &&
                    TurfMeasurement.distance(bestTarget.getGeometry(), draggedPoint.getGeometry(), TurfConstants.UNIT_METERS)
                            < snapDistance;
            boolean onConsider =
                    consideration != null &&
                    TurfMeasurement.distance(consideration.getGeometry(), draggedPoint.getGeometry(), TurfConstants.UNIT_METERS)
                            < snapDistance;

            // When both sides are in range, the side with the shorter path along the line wins,
            // and a tie goes to the after side.
            if (onBest && onConsider) {
                considerEndpoint = afterDistance <= beforeDistance;
                if(considerEndpoint) {
                    bestTarget = consideration;
                }
                break;
            } else if (onConsider) {
                bestTarget = consideration;
                break;
            } else if (onBest) {
                // considerEndpoint false marks that the target lies before the dragged point.
                considerEndpoint = false;
                break;
            }
            // Moves one point further out on each side; the loop ends when both sides are null,
            // which leaves bestTarget null.
            bestTarget = getPointOptions(dragIndex - i - offset);
            consideration = getPointOptions(dragIndex + i + offset);
        }

        // Highlighting changes only when the target changes; both the new and the old target are
        // recorded in changedControlPoints so they are redrawn.
        if(!Objects.equals(bestTarget, prevSnapTarget)) {
            Map<Long, CustomPointAnnotationOptions> changedControlPoints =
                    segmentedLine.changedControlPoints;
            if (bestTarget != null) {
                segmentedLine.annotationFactory.highlightSnapPoint(bestTarget);
                changedControlPoints.put(bestTarget.getId(), bestTarget);
            }
            if (prevSnapTarget != null) {
                segmentedLine.annotationFactory.unhighlightSnapPoint(prevSnapTarget);
                changedControlPoints.put(prevSnapTarget.getId(), prevSnapTarget);
            }
        }

        // The flag is true when the target came from the after side, including a tie.
        snapTarget = bestTarget == null ? null : new Pair<>(bestTarget, considerEndpoint);
        SegmentedLine.LOGGER.debug("inlineOnAnnotationDrag took " + (System.currentTimeMillis() - startTime) + "ms");
    }

    @Override
    public final void onAnnotationDragFinished(CustomPointAnnotationOptions annotation) {
        inlineOnAnnotationDragFinished(annotation);
    }

    private void inlineOnAnnotationDragFinished(CustomPointAnnotationOptions dragPointOptions) {
        Preconditions.checkArgument(features != null);
        if (dragIndex < 0) {
            return;
        }

        long startTime = System.currentTimeMillis();
        SegmentedLine segmentedLine = this.segmentedLine;
        // dragIndex is cleared before any work so that later drag events return early.
        int insertIndex = dragIndex;
        dragIndex = -1;
        dragPointOptions.setDraggable(true);

        ArrayList<SegmentedLineFeature<?, ?>> features = this.features;
        Integer[] dirtyIndices;
        SegmentedLine.LOGGER.debug("dragFinished");
        // Closure is checked before any change so the closing segment is added only when this drag
        // closes the line.
        boolean polygon = segmentedLine.isClosedPolygon(features);
        double minSegmentLength =
                segmentedLine.mapUtils.convertPixelsToMeters(
                        SegmentedLine.SNAP_DISTANCE, draggedPoint.getGeometry().latitude());
        double lineLength = TurfMeasurement.length(lineSegment.getGeometry(), TurfConstants.UNIT_METERS);
        Map<Long, CustomPointAnnotationOptions> changedControlPoints =
                segmentedLine.changedControlPoints;

        // Commit requires a drawn segment longer than SNAP_DISTANCE pixels (the snap range, as in
        // DrawPointOnPointAnnotationDragListener's drag finish) and either an
        // endpoint drag or a snap target.
        if(lineLength > minSegmentLength && (isStartPoint || isEndPoint || snapTarget != null)) {
            if(segmentedLine.listeners != null) {
                for (SegmentedLineManager.SegmentedLineListener listener : segmentedLine.listeners) {
                    listener.onControlPointAdded(false, true);
                }
            }

            // dirtyFeatures must exist before removeFeatures is called below.
            dirtyFeatures = new HashSet();
            // On a snap the dragged point moves onto the target. Tail points of the drawn path
            // that lie within snap range of the target are dropped, keeping at least one, and the
            // target's position is appended so the segment ends exactly on it.
            if(snapTarget != null) {
                CustomPointAnnotationOptions target = snapTarget.first;
                Point point = target.getGeometry();
                originalPoint.setGeometry(point);
                changedControlPoints.put(originalPoint.getId(), originalPoint);
                originalPointFeature.syncGeometry();

                double eraseDistance =
                        segmentedLine.mapUtils.convertPixelsToMeters(
                                SegmentedLine.SNAP_DISTANCE, draggedPoint.getGeometry().latitude());
                List<Point> line = lineSegment.getGeometry().coordinates();
                while (line.size() > 1 && TurfMeasurement.distance(point, StaticHelpers.getFromEnd(line, 1), TurfConstants.UNIT_METERS)
                        < eraseDistance) {
                    line.remove(line.size()-1);
                }
                line.add(point);
                LineString segmentLineString = LineString.fromLngLats(line);
                lineSegment.setGeometry(segmentLineString);
                segmentedLine.changedSegments.put(lineSegment.getId(), lineSegment);
                SegmentedLine.updateMidPoint(segmentedLine, segmentLineString, midPoint);

                segmentedLine.annotationFactory.unhighlightSnapPoint(target);
                changedControlPoints.put(target.getId(), target);
            }

            List<CustomPolylineAnnotationOptions> lines = segmentedLine.segmentList;
            List<CustomPointAnnotationOptions> points = segmentedLine.controlPointList;
            List<CustomPointAnnotationOptions> midPoints = segmentedLine.midPointList;
            boolean closedPolygon = segmentedLine.isClosedPolygon(this.features);
            // Open line with its end dragged: newControlPoint goes just before the dragged point,
            // which stays last. For points [A,B,C] with C dragged, points become [A,B,N,C] and
            // features [a,ab,b,bc,c] become [a,ab,b,bc,n,line,c].
            if (!closedPolygon && isEndPoint) {
                points.add(points.size() - 1, newControlPoint);
                midPoints.add(midPoint);
                lines.add(lineSegment);

                int end = features.size();
                int beforeEnd = end - 1;
                features.add(beforeEnd, tempPointFeature);
                features.add(end, lineFeature);
                dirtyIndices = new Integer[]{beforeEnd, end, end + 1};
                SegmentedLine.syncFeatureGeometries(segmentedLine, this.features, dirtyIndices);
            } else if (!segmentedLine.isClosedPolygon(this.features) && isStartPoint && snapTarget == null) {
                lineSegment.setGeometry(GeometryUtil.reverseLineString(lineSegment.getGeometry()));
                segmentedLine.changedSegments.put(lineSegment.getId(), lineSegment);
                lineFeature.syncGeometry();

                points.add(1, newControlPoint);
                midPoints.add(0, midPoint);
                lines.add(0, lineSegment);
                features.add(1, lineFeature);
                features.add(2, tempPointFeature);
                dirtyIndices = new Integer[]{0, 1, 2};
                SegmentedLine.syncFeatureGeometries(segmentedLine, this.features, dirtyIndices);
            } else {
                // With no snap target this branch leaves all the lists as they were.
                if (snapTarget != null) {
                    CustomPointAnnotationOptions target = snapTarget.first;
                    // Drawing back to newControlPoint gives a goal at the drag's own index.
                    int goalIndex = target == newControlPoint ? insertIndex : points.indexOf(target);
                    // Target after the dragged point. For [A,B,C,D] with A dragged onto C, A and B
                    // are removed and N is inserted before C, giving [N,C,D] with features
                    // [n,line,c,cd,d].
                    if (snapTarget.second) {
                        int steps = goalIndex - insertIndex;
                        int extraPoints = 0;
                        if (insertIndex > goalIndex) {
                            // When the goal lies before the start index, the removal wraps past
                            // the end. For 6 points, dragged index 4 and goal 1, points 4 and 5
                            // are removed, then point 0, and the insert index drops to 3.
                            extraPoints = goalIndex; // may wrap around
                            steps = points.size() - insertIndex;
                        }

                        // Sub out the temp point feature for the original control point feature.
                        // The temp point gets repositioned to the original.
                        SegmentedLinePointFeature originalFeature = (SegmentedLinePointFeature) features.get(goalIndex * 2);

                        // The first removal takes the dragged point itself, and the later ones
                        // take the points up to but not including the goal.
                        while (--steps >= 0) {
                            removeControlPoint(insertIndex);
                            removeFeatures(insertIndex);
                        }
                        while (--extraPoints >= 0) {
                            removeControlPoint(0); // NOTE THIS MODIFIES POINTS
                            removeFeatures(0);
                            --insertIndex;
                        }
                        // The closing point feature at the end of the list pointed at the old
                        // first control point, which was removed.
                        if(insertIndex == 0 && segmentedLine.polygon) {
                            // In case the polygon was popped open: the last point feature
                            // must now target the new first control point.
                            SegmentedLinePointFeature newFirstPoint =
                                    (SegmentedLinePointFeature) StaticHelpers.getFromEnd(this.features, 1);
                            newFirstPoint.setControlPointAnnotation(newControlPoint);
                            dirtyFeatures.add(newFirstPoint);
                        }
                        // The original feature takes over the data of the goal's feature.
                        originalPointFeature.setData(originalFeature.getData());
                        points.add(insertIndex, newControlPoint);
                        midPoints.add(insertIndex, midPoint);
                        lines.add(insertIndex, lineSegment);
                        features.add(2 * insertIndex, lineFeature);
                        // Both inserts use the same slot, so the result is the temp feature, then
                        // the line, then the goal's feature.
                        features.add(2 * insertIndex, tempPointFeature);
                        dirtyIndices = new Integer[]{2 * insertIndex, 2 * insertIndex + 1, 2 * insertIndex + 2};
                        SegmentedLine.syncFeatureGeometries(segmentedLine, this.features, dirtyIndices);
                    } else {
                        // Target before the dragged point. For [A,B,C,D] with C dragged onto A, A
                        // and B are removed, C keeps its feature at A's position and N follows it,
                        // giving [C,N,D] with features [c,line,n,cd,d].
                        int steps = insertIndex - goalIndex;
                        boolean reversed = false;
                        int extraPoints = 0;
                        if (insertIndex < goalIndex) {
                            reversed = true;
                            extraPoints = insertIndex; // may wrap around
                            steps = points.size() - goalIndex;
                        }

                        // Sub out the temp point feature for the original control point feature.
                        // The temp point gets repositioned to the original.
                        SegmentedLinePointFeature originalFeature = (SegmentedLinePointFeature) features.get(goalIndex * 2);
                        // The path was drawn from newControlPoint toward the target, and here it
                        // must run from the target to newControlPoint.
                        lineSegment.setGeometry(GeometryUtil.reverseLineString(lineSegment.getGeometry()));
                        segmentedLine.changedSegments.put(lineSegment.getId(), lineSegment);

                        // Removes the goal and the points after it up to the dragged point, which
                        // ends up at goalIndex.
                        while (--steps >= 0) {
                            removeControlPoint(goalIndex);
                            removeFeatures(goalIndex);
                        }
                        while (--extraPoints >= 0) {
                            removeControlPoint(0); // NOTE THIS MODIFIES POINTS
                            removeFeatures(0);
                            --insertIndex;
                            --goalIndex;
                        }
                        if(insertIndex == 0) {
                            // In case the polygon was popped open: the last point feature
                            // must now target the new first control point.
                            SegmentedLinePointFeature newFirstPoint =
                                    (SegmentedLinePointFeature) StaticHelpers.getFromEnd(this.features, 1);
                            newFirstPoint.setControlPointAnnotation(newControlPoint);
                            dirtyFeatures.add(newFirstPoint);
                        }
                        originalPointFeature.setData(originalFeature.getData());
                        // Wrapped case. For 6 points, dragged index 1 and goal 4, points 4, 5 and
                        // 0 are removed, leaving the dragged point first. N then replaces it at
                        // the front, and the dragged point and segment are appended, with the temp
                        // feature put in slot 0.
                        if(reversed) {
                            points.set(insertIndex, newControlPoint);
                            points.add(goalIndex, originalPoint);
                            midPoints.add(goalIndex, midPoint);
                            lines.add(goalIndex, lineSegment);
                            features.add(2 * goalIndex, lineFeature);
                            features.add(2 * goalIndex, originalPointFeature);
                            features.set(0, tempPointFeature);
                            dirtyIndices = new Integer[]{0, 2 * goalIndex, 2 * goalIndex + 1, 2 * goalIndex + 2};
                        } else {
                            points.add(goalIndex + 1, newControlPoint);
                            midPoints.add(goalIndex, midPoint);
                            lines.add(goalIndex, lineSegment);
                            features.add(2 * goalIndex + 1, tempPointFeature);
                            features.add(2 * goalIndex + 1, lineFeature);
                            dirtyIndices = new Integer[]{2 * goalIndex, 2 * goalIndex + 1, 2 * goalIndex + 2};
                        }
                        SegmentedLine.syncFeatureGeometries(segmentedLine, this.features, dirtyIndices);
                    }
                }

            }

            // The line has just become a closed polygon: add the closing segment
            // and its point feature.
            if (!polygon && segmentedLine.isClosedPolygon(this.features)) {
                Point headPoint = points.get(0).getGeometry();
                Point tailPoint = StaticHelpers.getFromEnd(points, 1).getGeometry();
                if (!headPoint.equals(tailPoint)) { // Not a degenerate case
                    LineString closingLine = segmentedLine.annotationFactory.createLineString(tailPoint, headPoint);
                    MidPointAndBearing midPointAndBearing = segmentedLine.annotationFactory
                            .calculateMidpointAndBearing(closingLine.coordinates());
                    String prettyLength =
                            segmentedLine.conversionUtils.formatLength(true,
                                    TurfMeasurement.length(closingLine, TurfConstants.UNIT_METERS));
                    // The label shows the closing segment's formatted length, rotated by the
                    // bearing at its midpoint.
                    double bearing = segmentedLine.toTextRotation(midPointAndBearing.getBearing());
                    CustomPointAnnotationOptions midPoint = segmentedLine.annotationFactory
                            .createMidPoint(midPointAndBearing.getMidpoint(), prettyLength, bearing);
                    SegmentedLineLineStringFeature newHeadLineString = new SegmentedLineLineStringFeature(closingLine);

                    CustomPolylineAnnotationOptions headSegment =
                            segmentedLine.annotationFactory.createSegment(newHeadLineString, PlanningLineSegment.LineType.STRAIGHT);
                    newHeadLineString.setSegment(headSegment);
                    newHeadLineString.setMidPoint(midPoint);
                    lines.add(headSegment);
                    midPoints.add(midPoint);
                    segmentedLine.changedSegments.put(headSegment.getId(), headSegment);
                    SegmentedLinePointFeature newHaltPoint = new SegmentedLinePointFeature(headPoint);
                    newHaltPoint.setControlPointAnnotation(points.get(0));
                    features.add(newHeadLineString);
                    features.add(newHaltPoint);
                    dirtyFeatures.add(newHeadLineString);
                    dirtyFeatures.add(newHaltPoint);
                }
            }

            // Only a committed drag publishes the working copy; a cancel leaves the line's
            // features untouched.
            segmentedLine.features = features;
            dragPointOptions.setDraggable(true);

            // The three drag features are always reported, in addition to those removed or created
            // during splicing.
            if (segmentedLine.listeners != null) {
                dirtyFeatures.add(tempPointFeature);
                dirtyFeatures.add(lineFeature);
                dirtyFeatures.add(originalPointFeature);

                for (SegmentedLineManager.SegmentedLineListener listener : segmentedLine.listeners) {
                    listener.onFeaturesUpdating(dirtyFeatures);
                    listener.onFeaturesUpdated(dirtyFeatures, false);
                }
            }
            SegmentedLine.LOGGER.debug("dragFinished took " + (System.currentTimeMillis() - startTime) + "ms");
        } else {
            // Cancel: the dragged point returns to the drag's start, where newControlPoint still
            // sits, and gets back the waypoint data that drag start moved to the temp feature.
            originalPoint.setGeometry(newControlPoint.getGeometry());
            changedControlPoints.put(originalPoint.getId(), originalPoint);
            if(tempPointFeature.getData() != null) {
                originalPointFeature.setData(tempPointFeature.getData());
                segmentedLine.annotationFactory.updateControlPoint(originalPointFeature, isEndPoint ? ControlPointType.End
                        : isStartPoint ? ControlPointType.Start : ControlPointType.Normal);
            }
            originalPointFeature.syncGeometry();

            // None of the annotations created at drag start are kept.
            segmentedLine.hiddenControlPoints.put(newControlPoint.getId(), newControlPoint);
            segmentedLine.staleMidPoints.put(midPoint.getId(), midPoint);
            segmentedLine.staleSegments.put(lineSegment.getId(), lineSegment);

            if(snapTarget != null) {
                CustomPointAnnotationOptions target = snapTarget.first;
                segmentedLine.annotationFactory.unhighlightSnapPoint(target);
                changedControlPoints.put(target.getId(), target);
            }

            if (segmentedLine.listeners != null) {
                for (SegmentedLineManager.SegmentedLineListener listener : segmentedLine.listeners) {
                    listener.onSnapCanceled();
                }
            }
        }
    }

    @Override
    public final void onAnnotationDragStarted(CustomPointAnnotationOptions point) {
        inlineOnAnnotationDragStarted(point);
    }

    /**
     * Sets up every field the other two callbacks read, so it must run before them.
     */
    private void inlineOnAnnotationDragStarted(final CustomPointAnnotationOptions dragPointOptions) {
        SegmentedLine segmentedLine = this.segmentedLine;
        Preconditions.checkArgument(segmentedLine.features != null);

        long startTime = System.currentTimeMillis();

        if(segmentedLine.listeners != null) {
            for (SegmentedLineManager.SegmentedLineListener listener : segmentedLine.listeners) {
                listener.onFeaturesWillUpdate();
            }
        }

        // Changes go to this copy so a cancelled drag leaves the line's own list intact.
        features = new ArrayList(segmentedLine.features); // copy in case we modify
        draggedPoint = dragPointOptions;
        snapTarget = null;

        // Locate the dragged point and whether it ends or starts the line.
        List<CustomPointAnnotationOptions> pointOptionses = segmentedLine.controlPointList;
        int length = pointOptionses.size();
        dragIndex = pointOptionses.indexOf(draggedPoint);
        isEndPoint = segmentedLine.polygon ? length == 1 : dragIndex >= length - 1;
        isStartPoint = !segmentedLine.polygon && !isEndPoint && dragIndex <= 0;
        originalPoint = dragPointOptions;
        // The dragged point's feature is found at twice its control point index.
        SegmentedLinePointFeature pointFeature = (SegmentedLinePointFeature)features.get(2*dragIndex);
        originalPointFeature = pointFeature;
        tempPointFeature = new SegmentedLinePointFeature(originalPointFeature);

        // Move the point's waypoint data to the temp feature and give the original a fresh waypoint.
        if(originalPointFeature.getData() != null) {
            tempPointFeature.setData(originalPointFeature.getData());
            originalPointFeature.setData(new Waypoint(originalPointFeature.getGeometry()));

            ControlPointType controlPointType = this.isEndPoint ? ControlPointType.End
                    : this.isStartPoint ? ControlPointType.Start : ControlPointType.Normal;
            segmentedLine.annotationFactory.updateControlPoint(originalPointFeature, controlPointType);
        }

        // Create the new control point for the temp feature.
        ControlPointType controlPointType = isEndPoint && dragIndex == 0 ?
                ControlPointType.Start : ControlPointType.Normal;
        newControlPoint =
                segmentedLine.annotationFactory.createControlPoint(tempPointFeature, controlPointType);
        tempPointFeature.setControlPointAnnotation(newControlPoint);

        // Drawn segment from the new control point to the original one.
        LineString lineString = segmentedLine.annotationFactory
                .createLineString(newControlPoint.getGeometry(), originalPoint.getGeometry());
        lineFeature = new SegmentedLineLineStringFeature(lineString);
        lineSegment = segmentedLine.annotationFactory.createSegment(lineFeature, PlanningLineSegment.LineType.DRAWN);
        midPoint = SegmentedLine.createMidPoint(segmentedLine, lineString);

        lineFeature.setSegment(lineSegment);
        lineFeature.setMidPoint(midPoint);

        // Seeding the collection with the start position makes the drawn path begin at the
        // original point.
        draggedPoints = new ArrayList();
        pendingPoints = new ArrayList();
        lastPoint = null;
        collectPoint(originalPointFeature.getGeometry());
        SegmentedLine.LOGGER.debug("dragStarted took " + (System.currentTimeMillis() - startTime) + "ms");
    }
}
