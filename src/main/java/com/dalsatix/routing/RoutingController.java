/*
 * Drives on-foot or on-road guidance from GPS fixes toward one location, through a track's points
 * in order, or along a whole track. A guide* call sets the mode and direction, loads the track's
 * points, picks the starting index, registers for location updates and tells every listener that
 * routing started. Each fix then arrives through setLocation, feeds the speed smoother and runs
 * processLocation, which recomputes distance, bearing and ETA, advances the index on arrival or
 * jumps ahead to the nearest segment, and notifies listeners. All guidance state lives in the
 * public fields shared by these methods, so currentPointIndex must be set before
 * updateDestination, and updateDistances must run after the destination changes.
 */
package com.dalsatix.routing;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.gps.LocationListener;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import smoothing.SpeedSmoother;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;

import unnamed.StaticHelpers;

@Singleton
public class RoutingController implements LocationListener {
    public static final int GUIDE_MODE_NOT_GUIDING = -1;
    public static final int GUIDE_MODE_SINGLE_POINT = 0;
    public static final int GUIDE_MODE_POINT_TO_POINT = 1;
    public static final int GUIDE_MODE_TRACK = 2;
    public static final long ETA_UNSET = -1;
    public static final double UNSET = -1;
    public static final int POINT_UNSET = -1;
    public static final double VERY_LARGE_DISTANCE = 40075000;
    public static final Logger logger = LogUtil.getLogger(RoutingController.class);
    /**
     * Listeners notified of guidance events; each notify loop iterates over a copy, so a listener
     * that throws can be removed mid-loop.
     */
    public final ArrayList<RoutingListener> routingListeners = new ArrayList<>();
    /**
     * Smooths recent GPS speeds; the ETAs divide distance by its average.
     */
    public final SpeedSmoother speedBuffer = new SpeedSmoother(5);
    public Location destination;
    public Location finalDestination;
    public String destinationName;
    public long destinationId;
    public Track track;
    /**
     * Bearing in degrees to the current destination, shifted into 0 to 360 by updateDistances;
     * UNSET when there is no fix or destination.
     */
    public double bearing = UNSET;
    public double bearingToEnd = UNSET;
    public double distance = UNSET;
    public double distanceToEnd = UNSET;
    /**
     * ETA in milliseconds, not seconds: updateDistances multiplies whole seconds by 1000.
     */
    public long etaToPoint = ETA_UNSET;
    public long etaToEnd = ETA_UNSET;
    /**
     * Meters added to the fix's capped accuracy to form the arrival radius in processLocation.
     */
    public double arrivedDistance = 10.0;
    public int guideMode = GUIDE_MODE_NOT_GUIDING;
    /**
     * Read by loadTrackPoints when ordering points, so it must be set before the track is loaded.
     */
    public boolean reversed;
    /**
     * When true, guidance starts at the track point nearest the current fix instead of index 0.
     */
    public boolean startAtClosestPoint = true;
    /**
     * Index into points of the current destination; POINT_UNSET before the first fix picks a start
     * point.
     */
    public int currentPointIndex = POINT_UNSET;

    /**
     * Track points in guidance order, parallel to waypoints: both lists get the same entries,
     * reversals and index.
     */
    protected ArrayList<Point> points;
    /**
     * One entry per point, null where no waypoint sits at that point.
     */
    protected ArrayList<Waypoint> waypoints;
    /**
     * Enables processLocation's search for a nearer segment ahead when the user is not at the
     * current point.
     */
    public boolean allowPointSkipping = true;

    @Inject
    public RoutingController() {}

    /**
     * Scans points from startIndex and keeps the one with the smallest distance to location;
     * returns -1 when startIndex is at or past the end, since the loop never runs.
     */
    public int getClosestPointIndex(Location location, int startIndex) {
        double minDistance = 40075000;
        int minIndex = -1;
        for (int i = startIndex; i < points.size(); i++) {
            Point point = points.get(i);
            Point userPoint = GeometryUtil.pointFromLocation(location);
            double distance = TurfMeasurement.distance(userPoint, point, TurfConstants.UNIT_METERS);
            if (distance < minDistance) {
                minDistance = distance;
                minIndex = i;
            }
        }
        return minIndex;
    }

    /**
     * Recomputes distance, bearing and ETAs to the current destination and, when a final
     * destination exists, totals along the remaining points. A null location or destination resets
     * every value to its unset marker.
     */
    public final void updateDistances(Location location) {
        if (location == null || destination == null) {
            bearing = UNSET;
            bearingToEnd = UNSET;
            distance = UNSET;
            distanceToEnd = UNSET;
            etaToPoint = ETA_UNSET;
            etaToEnd = ETA_UNSET;
        } else {
            double speed = speedBuffer.getAverage(false);
            distance = location.distanceTo(destination);
            // only points guides have an end to track...
            if (finalDestination != null) {
                bearingToEnd = location.bearingTo(finalDestination);
                distanceToEnd = distance;
                // add distance for all future points
                for (int i = currentPointIndex; i < points.size() - 1; i++) {
                    distanceToEnd +=
                            TurfMeasurement.distance(
                                    points.get(i), points.get(i + 1), TurfConstants.UNIT_METERS);
                }
                if (speed > 0) {
                    // Division is truncated to whole seconds before scaling: 125 m at 2 m/s gives
                    // 62.5, cast to 62, then 62000 ms.
                    etaToEnd = (long) (distanceToEnd / speedBuffer.getAverage(false)) * 1000;
                }
            }
            bearing = location.bearingTo(destination);
            // bearingTo returns -180 to 180, so -90 becomes 270; bearingToEnd is left in the raw
            // range.
            if (bearing < 0) {
                bearing += 360;
            }
            // With zero speed neither ETA is touched, so they keep their last values rather than
            // resetting.
            if (distance > 0 && speed > 0) {
                double secondsLeft = distance / speedBuffer.getAverage(false);
                etaToPoint = (long) secondsLeft * 1000;
            }
        }
    }

    /**
     * Moves currentPointIndex to the next guidance point, then refreshes the destination. From
     * unset it picks the closest point to the current GPS fix, or 0 when startAtClosestPoint is
     * off; otherwise it steps forward and stops at the last index.
     */
    public final void advanceCurrentPoint() {
        if (points == null) {
            currentPointIndex = POINT_UNSET;
        } else if (currentPointIndex == POINT_UNSET) {
            if (startAtClosestPoint) {
                // No fix yet leaves the index unset, so processLocation will retry on the first
                // fix.
                Location l = MapApplication.getInstance().getGpsProvider().getLocation();
                if (l != null) {
                    currentPointIndex = getClosestPointIndex(l, 0);
                } else {
                    currentPointIndex = POINT_UNSET;
                }
            } else {
                currentPointIndex = 0;
            }
        } else if (currentPointIndex < track.getNumberOfPoints() - 1) {
            currentPointIndex++;
        }
        updateDestination();
    }

    /**
     * Sets destination and destinationName from the point at currentPointIndex.
     */
    public final void updateDestination() {
        // Single-point and not-guiding modes set their destination directly, so there is nothing
        // to look up.
        if (guideMode < GUIDE_MODE_POINT_TO_POINT) {
            return;
        }
        // An index outside points clears the destination, which makes updateDistances report unset
        // values.
        if (currentPointIndex <= POINT_UNSET || currentPointIndex >= points.size()) {
            destination = null;
            destinationName = null;
        } else {
            destination = GeometryUtil.locationFromPoint(points.get(currentPointIndex));
            if (waypoints != null && waypoints.get(currentPointIndex) != null) {
                destinationName = waypoints.get(currentPointIndex).getName();
            } else {
                // Without a waypoint the name is numbered from 1, so index 0 is shown as point 1.
                destinationName =
                        String.format(
                                MapApplication.getInstance()
                                        .getString(R.string.default_point_name),
                                currentPointIndex + 1);
            }
            logger.debug(
                    "Switching destination to point index "
                            + currentPointIndex
                            + ": "
                            + destinationName
                            + " at "
                            + destination);
        }
        // In track mode the track's name replaces the per-point name, so listeners always see the
        // track name.
        if (guideMode == GUIDE_MODE_TRACK && track != null) {
            destinationName = track.getName();
        }
    }

    public double getArrivedDistance() {
        return arrivedDistance;
    }

    public double getBearing() {
        return bearing;
    }

    public double getBearingToEnd() {
        return bearingToEnd;
    }

    public int getCurrentPointIndex() {
        return currentPointIndex;
    }

    public Location getDestination() {
        return destination;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public double getDistance() {
        return distance;
    }

    public double getDistanceToEnd() {
        return distanceToEnd;
    }

    public long getEtaToEnd() {
        return etaToEnd;
    }

    public Location getFinalDestination() {
        return finalDestination;
    }

    public int getGuideMode() {
        return guideMode;
    }

    public List<Point> getPoints() {
        return points;
    }

    public Track getTrack() {
        return track;
    }

    /**
     * Reads the track's locations into points and a parallel waypoints list, orders both by the
     * reversed flag, and sets finalDestination from the reordered points.
     */
    public final void loadTrackPoints(Track track) {
        HashMap<Point, Waypoint> waypointHashMap = new HashMap<>();
        for (Waypoint w : track.getWaypoints()) {
            Point waypointPoint =
                    Point.fromLngLat(
                            w.getLocation().getLatitude(), w.getLocation().getLongitude());
            // Keys are built with latitude as the first argument, the same order used for the
            // lookup below, so the lookup matches.
            waypointHashMap.put(waypointPoint, w);
        }
        ArrayList<Point> trackPoints = null;
        ArrayList<Waypoint> trackWaypoints = null;
        try {
            List<Location> trackLocations = track.getLocations(true);

            trackPoints = new ArrayList<>(trackLocations.size());
            trackWaypoints = new ArrayList<>(trackLocations.size());
            for (Location loc : trackLocations) {
                double latitude = loc.getLatitude();
                double longitude = loc.getLongitude();
                double altitude = loc.getAltitude();
                // Also drops NaN latitudes, which fail both comparisons; a dropped location gets
                // no point and no waypoint entry.
                if (!(latitude < 90 && latitude > -90)) {
                    continue;
                }

                Point location = Point.fromLngLat(longitude, latitude, altitude);
                trackPoints.add(location);
                Waypoint waypoint = waypointHashMap.get(Point.fromLngLat(latitude, longitude));
                trackWaypoints.add(waypoint);
            }

        } catch (Exception e) {
            logger.error("Error reading track points", e);
            LogUtil.crashLibrary(e);
        }
        // Both lists are reversed together so their indexes stay aligned; this happens when
        // reversed is false.
        if (trackPoints != null && trackWaypoints != null && !reversed) {
            Collections.reverse(trackPoints);
            Collections.reverse(trackWaypoints);
        }
        // An empty or unreadable track leaves finalDestination with its previous value.
        if (trackPoints != null && trackPoints.size() > 0) {
            Point finalPoint = StaticHelpers.getFromEnd(trackPoints, 1);
            finalDestination = GeometryUtil.locationFromPoint(finalPoint);
        }
        points = trackPoints;
        waypoints = trackWaypoints;
    }

    /**
     * Starts point-to-point guidance over the track's points, with reached-destination notices at
     * each point.
     */
    public void guideAlongRoute(Track track, boolean reversed) {
        guideMode = GUIDE_MODE_POINT_TO_POINT;
        this.reversed = reversed;
        currentPointIndex = POINT_UNSET;
        this.track = track;
        // reversed and the unset index must already be in place: loading reads reversed, and
        // advancing from unset picks the start point.
        loadTrackPoints(track);
        advanceCurrentPoint();
        speedBuffer.reset();
        MapApplication.getInstance().getGpsProvider().addLocationListener(this);
        for (RoutingListener routingListener : new ArrayList<>(routingListeners)) {
            try {
                routingListener.routingStarted(destination, destinationName, true);
            } catch (Exception e) {
                routingListeners.remove(routingListener);
            }
        }
    }

    /**
     * Same sequence as guideAlongRoute, but track mode reports distance to the end and gives no
     * per-point arrival notice.
     */
    public void guideAlongTrack(Track track, boolean reversed) {
        guideMode = GUIDE_MODE_TRACK;
        this.reversed = reversed;
        currentPointIndex = POINT_UNSET;
        this.track = track;
        loadTrackPoints(track);
        advanceCurrentPoint();
        speedBuffer.reset();
        MapApplication.getInstance().getGpsProvider().addLocationListener(this);
        for (RoutingListener routingListener : new ArrayList<>(routingListeners)) {
            try {
                routingListener.routingStarted(destination, destinationName, true);
            } catch (Exception e) {
                routingListeners.remove(routingListener);
            }
        }
    }

    /**
     * Guides to one fixed location; no track points are loaded.
     */
    public void guideToLocation(Location location, String name, long itemId) {
        guideMode = GUIDE_MODE_SINGLE_POINT;
        destination = location;
        destinationName = name;
        destinationId = itemId;
        // Setting 0 instead of unset keeps processLocation from calling advanceCurrentPoint on
        // every fix.
        currentPointIndex = 0;
        speedBuffer.reset();
        MapApplication.getInstance().getGpsProvider().addLocationListener(this);
        for (RoutingListener routingListener : new ArrayList<>(routingListeners)) {
            try {
                routingListener.routingStarted(destination, destinationName, true);
            } catch (Exception e) {
                routingListeners.remove(routingListener);
            }
        }
    }

    /**
     * Handles one GPS fix while guiding: refreshes the figures, then either treats the user as
     * arrived or, in the track modes, looks ahead for a closer segment.
     */
    public final void processLocation(Location location) {
        if (guideMode == GUIDE_MODE_NOT_GUIDING) {
            return;
        }
        // Covers guidance that started before any fix was available, when advanceCurrentPoint
        // could not pick a start point.
        if (currentPointIndex == POINT_UNSET) {
            // If we're guiding to a whole track and the distance changes between when we start
            // guiding and the first fix, start guiding to the closest point of the track
            advanceCurrentPoint();
        }
        updateDistances(location);
        logger.trace(
                String.format(
                        "update guidance, %f meters %f degrees, %d seconds eta",
                        distance, bearing, etaToPoint / 1000));
        // split the difference between the point the user is already inside of - the bearing
        // is meaningless if you're at the point, so we should count the user at arriving at
        // dest when he is in the radius of the point, not just once the circles touch
        double accuracy = Math.min(location.getAccuracy(), 500);
        if (distance < accuracy + arrivedDistance) {
            if (guideMode == GUIDE_MODE_SINGLE_POINT) {
                notifyReachedDestination(true);
            } else if (guideMode == GUIDE_MODE_POINT_TO_POINT || guideMode == GUIDE_MODE_TRACK) {
                // On the last point nothing advances, so every later fix inside the radius repeats
                // the arrival notice.
                boolean isFinalDestination = !hasMorePoints();
                if (guideMode == GUIDE_MODE_POINT_TO_POINT) {
                    notifyReachedDestination(isFinalDestination);
                }
                if (!isFinalDestination) {
                    advanceCurrentPoint();
                    // Distances are recomputed after advancing so the notifications below carry
                    // figures for the new point.
                    updateDistances(location);
                    notifyDestinationChanged();
                    notifyGuidanceUpdated();
                }
            }
        } else {
            // Single-point guidance, or track modes with skipping off, only report the fresh
            // figures.
            if ((guideMode != GUIDE_MODE_POINT_TO_POINT && guideMode != GUIDE_MODE_TRACK)
                    || !allowPointSkipping) {
                notifyGuidanceUpdated();
                return;
            }

            // search points ahead for a better point to guide to
            int startIndex = currentPointIndex;
            Point userLocation = GeometryUtil.pointFromLocation(location);
            double minDistance = VERY_LARGE_DISTANCE;
            int bestIndex = POINT_UNSET;
            // we can't search for the next point of the last track point, so the last point
            // should not be in our search space
            for (int i = startIndex; i < points.size() - 1; i++) {
                Point a = points.get(i);
                Point b = points.get(i + 1);
                double distance = GeoMath.distance(userLocation, a, b);
                if (distance < minDistance) {
                    minDistance = distance;
                    bestIndex = i;
                }
            }
            logger.trace("searched for closest track point, delta was " + (bestIndex - startIndex));
            // If the best pair starts at the current point, nothing changes.
            if (bestIndex != currentPointIndex && bestIndex != POINT_UNSET) {
                // The index moves to the end of the best pair: with current 3 and best pair 5-6,
                // guidance jumps to point 6.
                currentPointIndex = bestIndex + 1;
                updateDestination();
                updateDistances(location);
                notifyDestinationChanged();
            }
            notifyGuidanceUpdated();
        }
    }

    /**
     * False when there are no points or the index is at or past the last one; an unset index with
     * a non-empty list counts as having more.
     */
    public boolean hasMorePoints() {
        return (points != null && currentPointIndex < points.size() - 1);
    }

    public boolean isAllowPointSkipping() {
        return allowPointSkipping;
    }

    public boolean isStartAtClosestPoint() {
        return startAtClosestPoint;
    }

    /**
     * Stops single-point guidance when its target item is deleted; stopGuidance keeps
     * destinationId, so listeners still get the deleted id.
     */
    public void mapItemDeleted(long itemId) {
        if (guideMode == GUIDE_MODE_SINGLE_POINT && destinationId == itemId) {
            stopGuidance();
            for (RoutingListener routingListener : new ArrayList<>(routingListeners)) {
                try {
                    routingListener.mapItemDeleted(destinationId);
                } catch (Exception e) {
                    routingListeners.remove(routingListener);
                    logger.error("failed to notify listener of map item deleted");
                }
            }
        }
    }

    /**
     * Passes edit state to listeners only when the item being edited is the single-point target.
     */
    public void mapItemEditing(long itemId, boolean isEditing) {
        if (guideMode == GUIDE_MODE_SINGLE_POINT && destinationId == itemId) {
            for (RoutingListener routingListener : new ArrayList<>(routingListeners)) {
                try {
                    routingListener.mapItemEditing(isEditing);
                } catch (Exception e) {
                    routingListeners.remove(routingListener);
                    logger.error("failed to notify listener of map item editing");
                }
            }
        }
    }

    /**
     * Re-targets single-point guidance when its item changes; the comparison is by reference, so
     * an equal but new Location still counts as changed.
     */
    public void mapItemUpdated(long itemId, Location location, String name) {
        if (guideMode == GUIDE_MODE_SINGLE_POINT
                && destinationId == itemId
                && destination != location) {
            for (RoutingListener routingListener : new ArrayList<>(routingListeners)) {
                try {
                    // Listeners get the old destination here, before guideToLocation replaces it.
                    routingListener.mapItemUpdated(destination, destinationId);
                } catch (Exception e) {
                    routingListeners.remove(routingListener);
                    logger.error("failed to notify listener of map item updated");
                }
            }
            guideToLocation(location, name, itemId);
        }
    }

    /**
     * Tells listeners about the current destination, flagging it final when no later point
     * remains.
     */
    public final void notifyDestinationChanged() {
        for (RoutingListener routingListener : new ArrayList<>(routingListeners)) {
            try {
                routingListener.destinationDidChange(
                        destination, destinationName, !hasMorePoints());
            } catch (Exception e) {
                routingListeners.remove(routingListener);
                logger.error("failed to notify listener of destination did change");
            }
        }
    }

    public final void notifyReachedDestination(boolean isFinalDestination) {
        for (RoutingListener routingListener : new ArrayList<>(routingListeners)) {
            try {
                routingListener.reachedDestination(
                        destination, destinationName, isFinalDestination);
            } catch (Exception e) {
                routingListeners.remove(routingListener);
                logger.error("failed to notify listener of reached destination");
            }
        }
    }

    /**
     * Track mode reports distance, bearing and ETA to the end of the track; the other modes report
     * them to the current point.
     */
    public final void notifyGuidanceUpdated() {
        for (RoutingListener routingListener : new ArrayList<>(routingListeners)) {
            try {
                if (guideMode == GUIDE_MODE_TRACK) {
                    routingListener.didUpdateGuidance(distanceToEnd, bearingToEnd, etaToEnd);
                } else {
                    routingListener.didUpdateGuidance(distance, bearing, etaToPoint);
                }
            } catch (Exception e) {
                routingListeners.remove(routingListener);
                logger.error("failed to notify listener of updated guidance");
            }
        }
    }

    public void removeRoutingListener(RoutingListener routingListener) {
        routingListeners.remove(routingListener);
    }

    /**
     * Flips direction mid-guidance: reverses points and waypoints in place, recomputes
     * finalDestination, and restarts point selection from unset.
     */
    public void reverseDirection() {
        reversed = !reversed;
        currentPointIndex = POINT_UNSET;
        if (points != null) {
            Collections.reverse(points);
            if (points.size() > 0) {
                Point finalPoint = StaticHelpers.getFromEnd(points, 1);
                finalDestination = GeometryUtil.locationFromPoint(finalPoint);
            }
        }
        if (waypoints != null) {
            Collections.reverse(waypoints);
        }
        // Advancing from unset picks the closest point or index 0 in the new order before the
        // current fix is processed.
        advanceCurrentPoint();
        Location location =
                MapApplication.getInstance().getGpsProvider().getLocation(); // can be null
        if (location != null) {
            processLocation(location);
        }
        notifyDestinationChanged();
    }

    /**
     * Jumps guidance to the given index; returns false when there are no points or the index is
     * past the end.
     */
    public boolean selectPoint(int index) {
        if (points == null || index >= points.size()) {
            return false;
        }
        currentPointIndex = index;
        updateDestination();
        notifyDestinationChanged();
        Location location = MapApplication.getInstance().getGpsProvider().getLocation(); // can be null
        if (location != null) {
            processLocation(location);
        }
        return true;
    }

    public void setAllowPointSkipping(boolean allowPointSkipping) {
        this.allowPointSkipping = allowPointSkipping;
    }

    public void setArrivedDistance(double arrivedDistance) {
        this.arrivedDistance = arrivedDistance;
    }

    /**
     * Entry point for each GPS fix while registered as a location listener.
     */
    @Override
    public void setLocation(Location location) {
        double speed = location.getSpeed();
        // The speed goes into the smoother before processing, so this fix's ETAs already include
        // it.
        speedBuffer.add(speed);
        processLocation(location);
    }

    public void setStartAtClosestPoint(boolean startAtClosestPoint) {
        this.startAtClosestPoint = startAtClosestPoint;
    }

    /**
     * Unregisters from GPS first, then resets guidance state to its unset markers; points,
     * waypoints, finalDestination and destinationId are left as they were.
     */
    public void stopGuidance() {
        MapApplication.getInstance().getGpsProvider().removeLocationListener(this);
        destinationName = null;
        destination = null;
        track = null;
        guideMode = GUIDE_MODE_NOT_GUIDING;
        currentPointIndex = POINT_UNSET;
        distance = UNSET;
        distanceToEnd = UNSET;
        bearing = UNSET;
        bearingToEnd = UNSET;
        etaToPoint = ETA_UNSET;
        etaToEnd = ETA_UNSET;

        for (RoutingListener routingListener : new ArrayList<>(routingListeners)) {
            try {
                routingListener.routingStopped();
            } catch (Exception e) {
                routingListeners.remove(routingListener);
            }
        }
    }

    /**
     * Brings a newly attached listener up to date; track mode is not covered, and an exception
     * here reaches the caller instead of removing the listener.
     */
    public void updateListener(RoutingListener listener) {
        if (guideMode == GUIDE_MODE_SINGLE_POINT || guideMode == GUIDE_MODE_POINT_TO_POINT) {
            listener.destinationDidChange(destination, destinationName, !hasMorePoints());
        }
    }

    /**
     * Adding the same listener twice has no effect, so each is notified once per event.
     */
    public void addRoutingListener(RoutingListener routingListener) {
        if (!routingListeners.contains(routingListener)) {
            routingListeners.add(routingListener);
        }
    }

    public interface RoutingListener {
        /**
         * The controller passes its ETA fields here, which are in milliseconds.
         */
        void didUpdateGuidance(double distance, double bearing, long etaSeconds);

        void didUpdateTrackGuidance(
                double distance,
                double bearing,
                double distanceToEnd,
                double bearingToEnd,
                long etaSeconds);

        void destinationDidChange(
                Location destination, String destinationName, boolean isFinalDestination);

        void reachedDestination(
                Location destination, String destinationName, boolean isFinalDestination);

        void routingStopped();

        void routingStarted(Location destination, String destinationName, boolean isGuiding);

        void mapItemDeleted(long id);

        void mapItemUpdated(Location destination, long id);

        void mapItemEditing(boolean isEditing);
    }
}
