/*
 * Models one leg of a planned route between two RouteMarkers. It keeps the leg's WGS84 coordinate
 * list, an on-map Line built from those coordinates after projection by the main map behavior, a
 * distance, and a MidPointMarker that shows the distance label. Setting start or end recomputes
 * the straight-line distance and redraws the line, splitting it into evenly spaced points when
 * segmenting is enabled. setCoordinates swaps in a routed path and measures it, and
 * lookupElevations replaces the coordinates asynchronously before notifying registered listeners.
 * Writes to the coordinate list synchronize on the list itself.
 */
package com.dalsatix.routePlanning;

import com.nutiteq.components.Bounds;
import com.nutiteq.components.Envelope;
import com.nutiteq.components.MapPos;
import com.nutiteq.geometry.Line;
import com.nutiteq.style.LineStyle;
import com.nutiteq.style.PointStyle;
import com.nutiteq.style.TextStyle;
import com.dalsatix.MapApplication;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;

class RoutePlanningSegment {

    /**
     * Size of the current path; setCoordinates sets it to 0 for a null or empty list, and while it
     * is 0 the straight-line distance is copied into distance.
     */
    private int coordinateCount = 0;

    private boolean segmentizeLine = false;
    
    private boolean routingInProgress = false;

    private final List<MapPos> coordinates = new ArrayList<>();

    private RouteMarker start;

    private RouteMarker end;

    private MidPointMarker midPoint;

    private Line line;

    private double distance;

    private double pointToPointDistance;

    private List<Runnable> elevationListeners = new ArrayList<>();

    private boolean elevationLookupInProgress = false;

    private boolean elevationChanged = false;

    private RoutePlanningMode mode;

    /**
     * Resolved once at construction, so the main activity and map must already exist when a
     * segment is created.
     */
    private MainMapBehavior map = MapApplication.getInstance().getMainActivity().getMainMap().getMainBehavior();

    private ElevationLookup elevationLookup;

    private List<String> wayNames;

    private LineStyle lineStyle;

    private TextStyle labelStyle;

    private PointStyle midPointStyle;

    /**
     * Styles are assigned before setStart and setEnd because the Line is created with lineStyle as
     * soon as both ends exist; if either end is null no Line is built and line stays null.
     */
    RoutePlanningSegment(RouteMarker start, RouteMarker end, LineStyle lineStyle, PointStyle pointStyle, TextStyle labelStyle) {
        this.lineStyle = lineStyle;
        this.labelStyle = labelStyle;
        this.midPointStyle = pointStyle;
        setStart(start);
        setEnd(end);
    }

    /**
     * Attaching a lookup also enables segmenting; passing null leaves the segmenting flag as it
     * was.
     */
    RoutePlanningSegment setElevationLookup(ElevationLookup lookup) {
        elevationLookup = lookup;
        if (elevationLookup != null)
            setSegmentizeLine(true);
        return this;
    }

    RoutePlanningMode getMode() {
        return mode;
    }

    RoutePlanningSegment setMode(RoutePlanningMode mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Throws NullPointerException if setMode has not been called.
     */
    boolean isMode(RoutePlanningMode mode) {
        return this.mode.equals(mode);
    }

    boolean hasEndPoint(RouteMarker m) {
        return m != null && (m.equals(start) || m.equals(end));
    }

    List<String> getWayNames() {
        return wayNames;
    }

    RoutePlanningSegment setWaynames(List<String> names) {
        this.wayNames = names;
        return this;
    }

    /**
     * Disabling is always accepted; enabling is ignored while no elevation lookup is attached.
     */
    RoutePlanningSegment setSegmentizeLine(boolean value) {
        if (!value || elevationLookup != null)
            segmentizeLine = value;
        return this;
    }

    RoutePlanningSegment setRoutingInProgress(boolean value) {
        routingInProgress = value;
        return this;
    }

    /**
     * True while either a routing request or an elevation lookup is pending; the routing flag
     * changes only through setRoutingInProgress.
     */
    boolean isCalculationInProgress() {
        return routingInProgress || elevationLookupInProgress;
    }

    RoutePlanningSegment setStyle(LineStyle style) {
        getLine().setStyle(style);
        return this;
    }

    RoutePlanningSegment setStart(RouteMarker start) {
        this.start = start;
        calculatePointToPointDistance();
        setLineCoordinatesFromStartAndEnd();
        return this;
    }

    RouteMarker getStart() {
        return start;
    }

    RouteMarker getCopyOfStart() {
        return start != null ? start.copy() : null;
    }

    RoutePlanningSegment setEnd(RouteMarker end) {
        this.end = end;
        calculatePointToPointDistance();
        setLineCoordinatesFromStartAndEnd();
        return this;
    }

    RouteMarker getEnd() {
        return end;
    }

    RouteMarker getCopyOfEnd() {
        return end != null ? end.copy() : null;
    }

    /**
     * Passes min x, max y, max x, min y from the line's internal envelope; requires the line to
     * exist.
     */
    public Bounds getBounds() {
        Envelope e = line.getInternalEnvelope();
        return new Bounds(e.getMinX(), e.getMaxY(), e.getMaxX(), e.getMinY());
    }

    double getDistance() {
        return distance;
    }

    /**
     * distance is overwritten only while coordinateCount is 0; otherwise it keeps the measured
     * path length until setDistancePointToPoint copies this value over.
     */
    RoutePlanningSegment calculatePointToPointDistance() {
        if (start != null && end != null) {
            pointToPointDistance = GeoMath.haversineDistance(start.getMapPos(), end.getMapPos());
            if (coordinateCount == 0)
                distance = pointToPointDistance;
        } else {
            pointToPointDistance = 0d;
        }
        return this;
    }

    RoutePlanningSegment setDistancePointToPoint() {
        distance = pointToPointDistance;
        return this;
    }

    /**
     * Sums haversine distances over consecutive pairs among the first coordinateCount points, e.g.
     * points at 0, 100 and 250 m along a line give 250.
     */
    private void setDistanceFromCoordinates() {
        float distance= 0f;
        synchronized(coordinates) {
            for (int i = 1; i < coordinateCount; i++) {
                distance += GeoMath.haversineDistance(coordinates.get(i-1), coordinates.get(i));
            }
        }
        this.distance = distance;
    }

    /**
     * The equality check skips the copy when nothing changed; clear and addAll run under the lock,
     * so readers holding it never see a half-filled list.
     */
    private RoutePlanningSegment lockAndReplaceCoordinates(List<MapPos> coords) {
        if (!coordinates.equals(coords)) {
            synchronized(coordinates) {
                coordinates.clear();
                coordinates.addAll(coords);
            }
        }
        return this;
    }

    Line getLine() {
        return line;
    }

    /**
     * A null or empty list only zeroes coordinateCount and keeps the old coordinates and line;
     * otherwise the line must already exist, is redrawn in map projection, and distance becomes
     * the path length.
     */
    RoutePlanningSegment setCoordinates(List<MapPos> coords) {
        if (coords != null && coords.size() > 0) {
            this.coordinateCount = coords.size();
            lockAndReplaceCoordinates(coords);
            line.setVertexList(map.fromWgs84(coordinates));
            setDistanceFromCoordinates();
        } else {
            this.coordinateCount = 0;
        }
        return this;
    }

    /**
     * Rebuilds the Line from its current vertices with lineStyle, discarding a style set through
     * setStyle; returns null if no line exists yet.
     */
    Line resetLine() {
        if (line != null)
            line = new Line(line.getVertexList(), null, lineStyle, null);
        return line;
    }

    int size() {
        return line != null ? line.getVertexList().size() : 0;
    }

    /**
     * Returns the live list, not a copy, and the lock ends on return, so callers iterating it must
     * synchronize on it themselves.
     */
    List<MapPos> getCoordinates() {
        synchronized(coordinates) {
            return coordinates;
        }
    }

    /**
     * Example: ends 5 km apart give an interval of max(50, 30) = 50 m, so points at 50 to 4950 m
     * plus both ends make 101 coordinates; 1 km apart gives 30 m, points up to 990 m, 35
     * coordinates.
     */
    RoutePlanningSegment setLineCoordinatesFromStartAndEnd() {
        // Splitting needs segmenting enabled and a previous path of more than one point; otherwise
        // a plain two-point line is drawn.
        if (coordinateCount > 1 && segmentizeLine) {
            double distance = GeoMath.haversineDistance(start.getMapPos(), end.getMapPos());
            double pointInterval = Math.max(distance / 100, 30);  // minimum of 30 meters between points
            double bearing = GeoMath.calculateBearing(start, end);
            List<MapPos> coords = new ArrayList<>();
            coords.add(start.getMapPos());
            for (int i=1; (i * pointInterval) < distance; i++) {
                coords.add(GeoMath.projectPoint(start, bearing, (i * pointInterval) / 1000)); // needed in kilometers
            }
            coords.add(end.getMapPos());
            this.coordinateCount = coords.size();
            lockAndReplaceCoordinates(coords);
            line.setVertexList(map.fromWgs84(coords));
            setDistanceFromCoordinates();
        } else {
            List<MapPos> coords = new ArrayList<>();
            if (start != null)
                coords.add(start.getMapPos());
            if (end != null)
                coords.add(end.getMapPos());
            this.coordinateCount = coords.size();
            // The line is created or updated only when both ends exist; with one end missing the
            // old line stays while coordinateCount drops below 2.
            if (coordinateCount == 2) {
                if (line == null)
                    line = new Line(map.fromWgs84(coords), null, lineStyle, null);
                else
                    line.setVertexList(map.fromWgs84(coords));
            }
        }
        return this;
    }

    MidPointMarker getMidPoint() {
        return midPoint;
    }

    RoutePlanningSegment clearMidPoint() {
        midPoint = null;
        return this;
    }

    /**
     * For a routed path, accumulates segment lengths until the half-way mark falls inside one,
     * then projects from that segment's start along its bearing. E.g. distance 300 m with segments
     * of 100 and 250 m: 100 is below 150, so the remaining 50 m is projected along the second
     * segment. Segmented or two-point lines use the mean of the end coordinates and the
     * start-to-end bearing.
     */
    RoutePlanningSegment updateMidpoint() {

        double bearing = 0;

        MapPos midCoord = null;
        if (coordinateCount > 2 && !segmentizeLine) {
            double targetPointDistance = distance/2;
            double cumulativeDistance = 0;
            MapPos lastPoint;
            synchronized(coordinates) {
                lastPoint = coordinates.get(0);
                for (int i = 1; i < coordinates.size(); i++) {
                    MapPos coord = coordinates.get(i);
                    double segmentDistance = GeoMath.haversineDistance(lastPoint, coord);
                    if ((cumulativeDistance + segmentDistance) == targetPointDistance) {
                        midCoord = coord;
                    } else if ((cumulativeDistance + segmentDistance) > targetPointDistance) {
                        double distanceFromLastPoint = targetPointDistance - cumulativeDistance;
                        bearing = GeoMath.calculateBearing(lastPoint, coord);
                        midCoord = GeoMath.projectPoint(lastPoint, bearing, distanceFromLastPoint / 1000);
                        break;
                    } else {
                        lastPoint = coord;
                        cumulativeDistance += segmentDistance;
                    }
                }
            }
        } else {
            MapPos startCoord = start.getMapPos();
            MapPos endCoord = end.getMapPos();
            midCoord =  new MapPos(
                    (startCoord.x + endCoord.x) / 2,
                    (startCoord.y + endCoord.y) / 2
            );
            bearing = GeoMath.calculateBearing(startCoord, endCoord);
        }

        // midCoord is WGS84, so it is projected into map coordinates whether the marker is created
        // or moved.
        if (midPoint == null)
            midPoint = MidPointMarker.forMapPos(map.fromWgs84(midCoord), midPointStyle, labelStyle);
        else
            midPoint.setMapPos(map.fromWgs84(midCoord));

        // Label shows the current distance and its text rotation follows the computed bearing.
        midPoint.setLabelText(UnitUtils.getDistanceString(getDistance(), true))
                .setBearing(bearing);

        return this;
    }

    boolean hasElevationChanged() {
        return elevationChanged;
    }

    /**
     * The pending and changed flags are set before the request, and the live coordinate list is
     * handed to the lookup; the callback clears the pending flag, and only a non-empty result
     * replaces the coordinates and notifies listeners.
     */
    RoutePlanningSegment lookupElevations() {
        if (elevationLookup != null) {
            elevationChanged = true;
            elevationLookupInProgress = true;
            elevationLookup.forCoordinates(
                    coordinates, new ElevationLookup.ElevationCallback() {
                        @Override
                        public void response(List<MapPos> elevations) {
                            elevationLookupInProgress = false;
                            if (elevations.size() > 0) {
                                lockAndReplaceCoordinates(elevations);
                                elevationChanged = true;
                                emitElevationChange();
                            }
                        }
                    });
        }
        return this;
    }

    /**
     * Repeat registrations are ignored, so each listener runs once per change.
     */
    RoutePlanningSegment onElevationChange(Runnable listener) {
        if (!elevationListeners.contains(listener))
            elevationListeners.add(listener);
        return this;
    }

    /**
     * Runs on whichever thread delivers the elevation callback.
     */
    private RoutePlanningSegment emitElevationChange() {
        for (Runnable fn : elevationListeners) {
            fn.run();
        }
        return this;
    }

    RoutePlanningSegment removeListener(Runnable listener) {
        elevationListeners.remove(listener);
        return this;
    }
}
