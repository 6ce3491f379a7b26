/*
 * Keeps a planned line or polygon as an alternating list of point and line features and mirrors it
 * onto map annotations: one control point per point feature, and one labelled mid point plus one
 * polyline segment per line feature. setFeatures validates and copies the list. updateAnnotations
 * then rebuilds the annotation lists, reusing each feature's existing annotations, recording
 * updated ones in the changed maps and leaving unused ones in the stale or hidden maps.
 * annotationFactory must be set and setFeatures called before updateAnnotations.
 */
package com.dalsatix.mapbox.interaction;

import android.util.Log;

import androidx.annotation.Nullable;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.dalsatix.mapbox.annotations.CustomAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationDragListener;
import com.dalsatix.mapviews.behaviors.ControlPointType;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;

import unnamed.SegmentedLineClickListener;
import unnamed.SegmentedLineDragHandler;
import unnamed.StaticHelpers;

public class SegmentedLine {
    public static final Logger LOGGER = LogUtil.getLogger(SegmentedLine.class);
    public static final int SNAP_DISTANCE = UIUtils.getPixelValue(25);
    public static final int TOUCH_PADDING = UIUtils.getPixelValue(10);
    public static final int MIN_STROKE_WIDTH = UIUtils.getPixelValue(1);
    public static final int MAX_DISTANCE = UIUtils.getPixelValue(50);
    public static final int LINE_WIDTH = UIUtils.getPixelValue(1);

    /**
     * Filled by field injection in SegmentedLine_Factory.get, not by a constructor, so these
     * fields stay null on an instance built with new.
     */
    @Inject
    public MapUtils mapUtils;
    @Inject
    public ConversionUtils conversionUtils;
    @Inject
    public MapCamera mapCamera;

    /**
     * Each handler keeps a reference to this line; two classes are named SegmentedLineDragHandler,
     * so the same-package one is written out in full.
     */
    public final SegmentedLineClickListener indexHandler = new SegmentedLineClickListener(this, 0);
    public final SegmentedLineDragHandler dragHandler = new SegmentedLineDragHandler(this);
    public final SegmentedLineClickHandler pointHandler = new SegmentedLineClickHandler(this);
    public final com.dalsatix.mapbox.interaction.SegmentedLineDragHandler segmentHandler = new com.dalsatix.mapbox.interaction.SegmentedLineDragHandler(this);
    public final SegmentedLineFreehandDragHandler freehandDragHandler = new SegmentedLineFreehandDragHandler(this);
    public final SegmentedLineHiddenPointDragHandler hiddenPointDragHandler = new SegmentedLineHiddenPointDragHandler(this);

    /**
     * Not injected and not set anywhere in this class; updateAnnotations, createMidPoint,
     * updateMidPoint and createHiddenControlPoints all call through it.
     */
    public SegmentedLineAnnotationFactory annotationFactory;

    @Nullable
    public List<SegmentedLineManager.SegmentedLineListener> listeners;
    /**
     * While this is null, updateAnnotations builds a hidden control point at every mid point at
     * the end of each pass.
     */
    @Nullable
    public CustomOnPointAnnotationDragListener dragListener;

    /**
     * Keyed by annotation id. The changed maps collect existing annotations whose geometry or
     * label was updated. The stale maps and hiddenControlPoints collect annotations the latest
     * pass did not reclaim. Newly created annotations go into none of these maps.
     */
    public final HashMap<Long, CustomPointAnnotationOptions> changedControlPoints = new HashMap<>();
    public final HashMap<Long, CustomPointAnnotationOptions> hiddenControlPoints = new HashMap<>();
    public final HashMap<Long, CustomPointAnnotationOptions> midPoints = new HashMap<>();
    public final HashMap<Long, CustomPointAnnotationOptions> staleMidPoints = new HashMap<>();
    public final HashMap<Long, CustomPolylineAnnotationOptions> changedSegments = new HashMap<>();
    public final HashMap<Long, CustomPolylineAnnotationOptions> staleSegments = new HashMap<>();

    /**
     * Annotations in use after the latest updateAnnotations pass, in feature order; each pass
     * empties and refills them.
     */
    public final ArrayList<CustomPointAnnotationOptions> controlPointList = new ArrayList<>();
    public final ArrayList<CustomPointAnnotationOptions> hiddenControlPointList = new ArrayList<>();
    public final ArrayList<CustomPointAnnotationOptions> midPointList = new ArrayList<>();
    public final ArrayList<CustomPolylineAnnotationOptions> segmentList = new ArrayList<>();

    public boolean updatePending;
    /**
     * Selects polygon handling: every control point is Normal and, with three or more features,
     * the last point feature reuses the first one's control point.
     */
    public boolean polygon;
    @SuppressWarnings("FieldCanBeLocal")
    public DrawingMode drawingMode = DrawingMode.NONE;

    public CustomPolygonAnnotationOptions polygonAnnotation = null;

    // Builds a mid point annotation labelled with the length of the given line.
    public static CustomPointAnnotationOptions createMidPoint(SegmentedLine line, LineString lineString) {
        // The label is the line's length measured in meters by Turf and formatted by
        // conversionUtils; the rotation is made camera-relative by toTextRotation.
        MidPointAndBearing midAndBearing = line.annotationFactory.calculateMidpointAndBearing(lineString.coordinates());
        String length = line.conversionUtils.formatLength(true, TurfMeasurement.length(lineString, TurfConstants.UNIT_METERS));
        double rotation = line.toTextRotation(midAndBearing.getBearing());
        return line.annotationFactory.createMidPoint(midAndBearing.getMidpoint(), length, rotation);
    }

    /**
     * Calls syncGeometry on the features at the given indices, in argument order. A null index or
     * a null entry throws IndexOutOfBoundsException, and features earlier in the argument list
     * have already been synced by then. A null list throws even when no indices are given.
     */
    public static void syncFeatureGeometries(SegmentedLine line, List<SegmentedLineFeature<?, ?>> features, Integer... indices) {
        if (features == null) {
            throw new IllegalStateException("Features not initialized.");
        }
        for (Integer index : indices) {
            SegmentedLineFeature<?, ?> feature;
            if (index != null) {
                feature = features.get(index);
            } else {
                feature = null;
            }
            if (feature == null) {
                throw new IndexOutOfBoundsException("Index out of range.");
            }
            feature.syncGeometry();
        }
    }

    // Moves an existing mid point annotation to the middle of the given line and refreshes its label.
    public static void updateMidPoint(SegmentedLine line, LineString lineString, CustomPointAnnotationOptions midPoint) {
        MidPointAndBearing midAndBearing = line.annotationFactory.calculateMidpointAndBearing(lineString.coordinates());
        midPoint.setTextField(line.conversionUtils.formatLength(true, TurfMeasurement.length(lineString, TurfConstants.UNIT_METERS)));
        midPoint.setTextRotate(line.toTextRotation(midAndBearing.getBearing()));
        midPoint.setGeometry(midAndBearing.getMidpoint());
        // Records the mid point under its id in midPoints, so a repeated update replaces the
        // earlier entry.
        line.midPoints.put(midPoint.getId(), midPoint);
    }

    /**
     * A later annotation with the same id overwrites an earlier one; the list itself is left
     * untouched.
     */
    public static <T extends CustomAnnotationOptions> void indexById(ArrayList<T> annotations, HashMap<Long, T> index2p) {
        for (T annotationOptions : annotations) {
            index2p.put(annotationOptions.getId(), annotationOptions);
        }
    }

    /*
    Converts a line bearing into a text rotation relative to the camera bearing,
    flipping it by 180 degrees so the label never reads upside down.
     */
    public final double toTextRotation(Double direction) {
        if (direction == null) {
            return 0.0;
        }
        // Example with camera bearing 0: direction 45 gives dir -45, and degrees -45 folds to 315,
        // outside (90, 270], so -45 is returned. Direction 200 gives dir 110, which is inside that
        // range, so 110 - 180 = -70 is returned. Only the test value is folded into 0 to 360; the
        // returned value is not.
        double dir = direction - 90;
        double bearing = mapCamera.getCameraState().getBearing();
        double degrees = dir - bearing;
        while (degrees < 0.) {
            degrees += 360.;
        }
        degrees = degrees % 360.;
        return (degrees > 90 && degrees <= 270 ? dir - 180 : dir);
    }

    /**
     * Checks only the polygon flag and a size of at least three; endpoint equality is enforced
     * separately in setFeatures. [point, line, point] with polygon set counts as closed.
     */
    public final boolean isClosedPolygon(List<SegmentedLineFeature<?, ?>> features) {
        if (!polygon || features == null || features.size() < 3) {
            return false;
        }
        return true;
    }

    /**
     * Adds to the list without clearing it; updateAnnotations empties the list first through
     * hideControlPointsExcept(null).
     */
    public final void createHiddenControlPoints() {
        for (CustomPointAnnotationOptions midPoint : midPointList) {
            SegmentedLinePointFeature pointFeature = new SegmentedLinePointFeature(midPoint.getGeometry());
            hiddenControlPointList.add(annotationFactory.createHiddenControlPoint(pointFeature));
        }
    }

    /**
     * Moves every entry except keep into the hiddenControlPoints map; with keep null the list ends
     * empty. Removing through the iterator avoids a concurrent modification error.
     */
    public final void hideControlPointsExcept(CustomPointAnnotationOptions keep) {
        ListIterator<CustomPointAnnotationOptions> iterator = hiddenControlPointList.listIterator();
        while (iterator.hasNext()) {
            CustomPointAnnotationOptions point = iterator.next();
            if (keep != null && point.getId() == keep.getId()) {
                continue;
            }
            hiddenControlPoints.put(point.getId(), point);
            iterator.remove();
        }
    }

    @Nullable
    public List<SegmentedLineFeature<?, ?>> getFeatures() {
        return features;
    }

    @Nullable
    public List<SegmentedLineFeature<?, ?>> features;

    public void setFeatures(List<SegmentedLineFeature<?, ?>> incomingFeatures) {
        if (incomingFeatures == null) {
            throw new IllegalArgumentException("Invalid geometries for SegmentedLine: null features.");
        }
        // Validate features.
        if (!incomingFeatures.isEmpty()) {
            // The list must alternate point, line, point and so on, starting and ending with a
            // point, so its length is odd. [P, L, P] passes, [P, L] fails with "must end in
            // point", and [P, P] fails at the second entry. Both the feature class and the
            // geometry type are checked.
            boolean pointExpected = true;
            for (SegmentedLineFeature<?, ?> feature : incomingFeatures) {
                if (pointExpected) {
                    if (!(feature instanceof SegmentedLinePointFeature) )
                        throw new IllegalArgumentException("Invalid geometries for SegmentedLine: expecting point, feature is " + LogUtil.safeClassSimpleName(feature));
                    if (!(feature.getGeometry() instanceof Point)) {
                        throw new IllegalArgumentException("Invalid geometries for SegmentedLine: expecting point, geometry is " + LogUtil.safeClassSimpleName(feature.getGeometry()));
                    }
                } else {
                    if (!(feature instanceof SegmentedLineLineStringFeature))
                        throw new IllegalArgumentException("Invalid geometries for SegmentedLine: expecting line, feature is " + LogUtil.safeClassSimpleName(feature));
                    if (!(feature.getGeometry() instanceof LineString)) {
                        throw new IllegalArgumentException("Invalid geometries for SegmentedLine: expecting line, geometry is " + LogUtil.safeClassSimpleName(feature.getGeometry()));
                    }
                    ((SegmentedLineLineStringFeature)feature).maybeShowSyncWarning();
                }
                pointExpected = !pointExpected;
            }
            if (pointExpected) {
                throw new IllegalArgumentException("Invalid geometries for SegmentedLine: must end in point");
            }
            // The first and last points of a closed polygon must match exactly in latitude and
            // longitude.
            if (isClosedPolygon(incomingFeatures)) {
                Point p1 = (Point) incomingFeatures.get(0).getGeometry();
                Point p2 = (Point) StaticHelpers.getFromEnd(incomingFeatures, 1).getGeometry();
                if (!pointsEqual(p1, p2)) {
                    throw new IllegalArgumentException("Invalid geometries for SegmentedLine: first and last features for polygons must be equal");
                }
            }
        }
        // Stores a copy, so later changes to the caller's list do not reach this line; an empty
        // list is accepted.
        features = new ArrayList<>(incomingFeatures);
    }

    public void setDrawingMode(DrawingMode mode) {
        drawingMode = mode;
    }

    /**
     * First moves every current annotation into the hidden or stale maps and empties the lists.
     * Each feature then reclaims its annotations by removing their ids from those maps and
     * re-adding them to the lists, creating any that are missing. force is only passed on to
     * listeners.
     */
    public final void updateAnnotations(boolean force) {
        if (features == null) {
            throw new IllegalArgumentException("Must call setFeatures before updating.");
        }
        indexById(controlPointList, hiddenControlPoints);
        controlPointList.clear();
        indexById(midPointList, staleMidPoints);
        midPointList.clear();
        indexById(segmentList, staleSegments);
        segmentList.clear();
        hideControlPointsExcept(null);
        updatePending = true;
        // An empty feature list stops here, after every annotation has been marked stale and
        // updatePending has been set.
        if (features.isEmpty()) {
            return;
        }
        Set<SegmentedLineFeature<?, ?>> changedFeatures = new HashSet<>();
        SegmentedLineFeature<?, ?> lastFeature = StaticHelpers.getFromEnd(features, 1);
        SegmentedLineFeature<?, ?> firstFeature = features.get(0);
        for (SegmentedLineFeature<?, ?> feature : features) {
            // The dirty flag is read and cleared up front, so it forces at most one refresh even
            // when the geometry is unchanged.
            boolean dirty = feature.getDirty();
            feature.setDirty(false);
            boolean didUpdate = false;
            if (feature instanceof SegmentedLinePointFeature) {
                SegmentedLinePointFeature pointFeature = (SegmentedLinePointFeature) feature;
                // The closing point of a polygon borrows the first point's control point and is
                // not added to controlPointList a second time.
                if (isClosedPolygon(features) && feature.equals(lastFeature)) {
                    if (features != null && features.get(0) != null) {
                        pointFeature.setControlPointAnnotation(((SegmentedLinePointFeature) features.get(0)).getControlPointAnnotation());
                    }
                    continue;
                }

                // Start and End apply only to open lines. For an open [P0, L, P1], P0 is Start and
                // P1 is End.
                ControlPointType pointType = ControlPointType.Normal;
                if (polygon) {
                    pointType = ControlPointType.Normal;
                } else if (feature == firstFeature) {
                    pointType = ControlPointType.Start;
                } else if (feature == lastFeature) {
                    pointType = ControlPointType.End;
                }
                CustomPointAnnotationOptions controlPoint = pointFeature.getControlPointAnnotation();
                if (controlPoint != null) {
                    hiddenControlPoints.remove(controlPoint.getId());
                    annotationFactory.updateControlPoint(pointFeature, pointType);
                    // Rewritten and recorded as changed when the feature was dirty or its point
                    // moved; pointsEqual compares exact doubles.
                    if (!dirty && pointsEqual(pointFeature.getGeometry(), controlPoint.getGeometry())) {
                        // Nothing to update.
                    } else {
                        controlPoint.setGeometry(pointFeature.getGeometry());
                        changedControlPoints.put(controlPoint.getId(), controlPoint);
                        didUpdate = true;
                    }
                } else {
                    controlPoint = annotationFactory.createControlPoint(pointFeature, pointType);
                    pointFeature.setControlPointAnnotation(controlPoint);
                    didUpdate = true;
                }
                controlPointList.add(controlPoint);
            } else if (feature instanceof SegmentedLineLineStringFeature) {
                SegmentedLineLineStringFeature lineFeature = (SegmentedLineLineStringFeature) feature;

                LineString geometry = lineFeature.getGeometry();
                // A line with fewer than two coordinates logs an error and ends the whole pass:
                // later features are skipped, no hidden control points are built and no listener
                // is called.
                if (geometry.coordinates().size() < 2) {
                    String message = "Error in LineString coordinate list, not enough coordinates";
                    LOGGER.error(message);
                    LogUtil.consoleFirebase(LOGGER, Log.ERROR, message);
                    return;
                }

                // A two-coordinate line is rebuilt through the factory, and the rebuilt geometry
                // is used for the mid point and segment below.
                if (geometry.coordinates().size() == 2) {
                    geometry = annotationFactory.createLineString(geometry.coordinates().get(0), geometry.coordinates().get(1));
                    if (geometry.coordinates().size() == 0) {
                        String message = "Error in segmentedLineAnnotationFactory.createLineString. Coordinate list came back empty with size == 2";
                        LOGGER.error(message);
                        LogUtil.consoleFirebase(LOGGER, Log.ERROR, message);
                        return;
                    }
                }
                MidPointAndBearing midAndBearing = annotationFactory.calculateMidpointAndBearing(geometry.coordinates());
                CustomPointAnnotationOptions midPoint = lineFeature.getMidPoint();
                if (midPoint != null) {
                    staleMidPoints.remove(midPoint.getId());
                    // Refreshed only when dirty or when the mid point's position moved; the label
                    // and rotation are recomputed with it.
                    if (!dirty && pointsEqual(midAndBearing.getMidpoint(), midPoint.getGeometry())) {
                        // Nothing to do here.
                    } else {
                        midPoint.setGeometry(midAndBearing.getMidpoint());
                        midPoint.setTextField(conversionUtils.formatLength(true, TurfMeasurement.length(geometry, TurfConstants.UNIT_METERS)));
                        midPoint.setTextRotate(toTextRotation(midAndBearing.getBearing()));
                        midPoints.put(midPoint.getId(), midPoint);
                        didUpdate = true;
                    }
                } else {
                    midPoint = annotationFactory.createMidPoint(midAndBearing.getMidpoint(), conversionUtils.formatLength(true, TurfMeasurement.length(geometry, TurfConstants.UNIT_METERS)), toTextRotation(midAndBearing.getBearing()));
                    lineFeature.setMidPoint(midPoint);
                    didUpdate = true;
                }
                midPointList.add(midPoint);
                CustomPolylineAnnotationOptions segment = lineFeature.getSegment();
                if (segment != null) {
                    staleSegments.remove(segment.getId());
                    boolean allCoordsSame = false;
                    // Unchanged only when not dirty and every coordinate matches pairwise; a
                    // different coordinate count forces an update.
                    if (!dirty && segment.getGeometry() != null &&
                            geometry.coordinates().size() == segment.getGeometry().coordinates().size()) {
                        allCoordsSame = true;
                        for (int i=0; i < geometry.coordinates().size(); i++) {
                            if (!pointsEqual(geometry.coordinates().get(i), segment.getGeometry().coordinates().get(i))) {
                                allCoordsSame = false;
                                break;
                            }
                        }
                    }
                    if (!allCoordsSame) {
                        segment.setGeometry(geometry);
                        changedSegments.put(segment.getId(), segment);
                        didUpdate = true;
                    }
                } else {
                    segment = annotationFactory.createSegment(lineFeature, PlanningLineSegment.LineType.ROUTED);
                    lineFeature.setSegment(segment);
                }
                segmentList.add(segment);
            } else {
                throw new IllegalArgumentException("Feature geometry not supported");
            }
            if (didUpdate) {
                changedFeatures.add(feature);
            }
        }
        // Hidden control points come from the mid points collected in this pass.
        if (dragListener == null) {
            createHiddenControlPoints();
        }
        // Listeners receive the set of features whose annotations changed; a pass that changed
        // nothing calls no listener.
        if (listeners != null && !changedFeatures.isEmpty()) {
            for (SegmentedLineManager.SegmentedLineListener listener : listeners) {
                listener.onFeaturesUpdated(changedFeatures, force);
            }
        }
    }

    /**
     * Two nulls are equal and a single null is not; otherwise latitude and longitude must match
     * exactly, with no tolerance.
     */
    public static boolean pointsEqual(Point p1, Point p2) {
        if (p1 != null && p2 != null) {
            return p1.latitude() != p2.latitude() || p1.longitude() != p2.longitude() ? false : true;
        } else if (p1 == null && p2 == null) {
            return true;
        } else {
            return false;
        }
    }

    public void setPolygon(boolean polygon) {
        this.polygon = polygon;
    }

    public void setSegmentedLineListeners(@Nullable List<SegmentedLineManager.SegmentedLineListener> listeners) {
        this.listeners = listeners;
    }
}
