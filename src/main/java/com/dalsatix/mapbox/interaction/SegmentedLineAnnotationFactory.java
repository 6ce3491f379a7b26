/*
 * Declares the annotation operations that SegmentedLine delegates to: creating and updating
 * control points, hidden control points, labelled mid points, segment polylines and area polygons,
 * plus midpoint and bearing math and line construction. setup receives the polygon, point,
 * optional hidden point and polyline managers, and destroy is its counterpart.
 */
package com.dalsatix.mapbox.interaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.dalsatix.mapbox.annotations.CustomPointAnnotationManager;
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationManager;
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationManager;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions;
import com.dalsatix.mapviews.behaviors.ControlPointType;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment;

import java.util.List;

public interface SegmentedLineAnnotationFactory {
    void setup(@NonNull CustomPolygonAnnotationManager polygonManager,
                     @NonNull CustomPointAnnotationManager pointManager,
                     @Nullable CustomPointAnnotationManager hiddenPointManager,
                     @NonNull CustomPolylineAnnotationManager polylineManager);

    void destroy();
    void updateSegmentInputLineType(@NonNull SegmentedLineLineStringFeature feature,
                                           @NonNull PlanningLineSegment.LineType lineType);
    PlanningLineSegment.LineType getSegmentInputLineType(@NonNull SegmentedLineLineStringFeature feature);

    CustomPolygonAnnotationOptions createAreaPolygonAnnotation(Polygon polygon);

    CustomPointAnnotationOptions createControlPoint(@NonNull SegmentedLinePointFeature pointFeature, @NonNull ControlPointType controlPointType);
    CustomPointAnnotationOptions createHiddenControlPoint(@NonNull SegmentedLinePointFeature pointFeature);
    void convertHiddenControlPoint(@NonNull SegmentedLinePointFeature feature);
    void updateControlPoint(@NonNull SegmentedLinePointFeature pointFeature, @NonNull ControlPointType controlPointType);

    /**
     * SegmentedLine passes the formatted length as the label and the camera-relative value from
     * toTextRotation as direction.
     */
    @NonNull CustomPointAnnotationOptions createMidPoint(@NonNull Point point, String length, double direction);

    /**
     * SegmentedLine places labels at the returned midpoint and feeds the bearing into
     * toTextRotation, which turns a null bearing into zero rotation.
     */
    MidPointAndBearing calculateMidpointAndBearing(List<Point> points);

    CustomPolylineAnnotationOptions createSegment(SegmentedLineLineStringFeature feature, PlanningLineSegment.LineType lineType);
    void highlightSnapPoint(CustomPointAnnotationOptions snappablePoint);
    void unhighlightSnapPoint(CustomPointAnnotationOptions snappablePoint);

    /**
     * SegmentedLine replaces every two-coordinate line with this result and treats an empty
     * coordinate list as an error.
     */
    LineString createLineString(@NonNull Point p1, @NonNull Point p2);

    LineString createLineString(@NonNull List<Point> points);
}
