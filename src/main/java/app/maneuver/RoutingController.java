/*
 * Guides the user either to a single location or along a track's points, recomputing distance,
 * bearing and ETA on each location fix and broadcasting them to registered listeners. A start
 * method sets the mode, prepares the destination, resets the speed smoother and registers with the
 * database as a location listener. From then on, onLocationChanged feeds speed into the smoother
 * and drives processLocationUpdate, which advances currentIndex along the points and notifies
 * listeners; stopRouting unregisters and resets the state. The public fields are shared mutable
 * state, and every notification pass walks a copy of the listener list, removing any listener that
 * throws.
 */
package app.maneuver;

import android.location.Location;

import app.compass.LocationCallback;

import data.Track;

import lists.ListUtils;

import util.GeoUtils;
import app.util3.GeometryUtils;
import app.util3.LogSetup;

import smoothing.SpeedSmoother;

import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfMeasurement;
import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.locations.Waypoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * routes location updates to routing listeners
 */

public final class RoutingController implements LocationCallback {

    public static final Logger log;

    static {
        // LogSetup is touched before the logger is created
        boolean loggingReady = LogSetup.enabled;
        log = LoggerFactory.getLogger(RoutingController.class);
    }

    /**
     * Routing modes; updateCurrentDestination treats any value at or above ROUTE_FROM_START as
     * track routing.
     */
    static final int ROUTING_DISABLED = -1;
    static final int ROUTE_TO_POINT = 0;
    static final int ROUTE_FROM_START = 1;
    static final int ROUTE_FROM_END = 2;
    /**
     * Metres added to the fix accuracy, which is capped at 500, to form the arrival radius; a fix
     * with accuracy 8 gives an 18 m radius.
     */
    private static final double REACHED_DESTINATION_DISTANCE = 10.0;

    /**
     * Marks distances and bearings that are not known yet; the ETA fields use -1 directly.
     */
    private static final double INVALID_NUM = -1;
    /**
     * Set by loadRoute from the new points through ListUtils.getFromEnd; updateDistances computes
     * bearingToNext and remainingDistance only while it is non-null.
     */
    public Location lastPoint;
    /**
     * Track points with longitude first; waypoints runs parallel to it and holds the matched
     * waypoint for each point, or null.
     */
    public ArrayList<Point> points;
    public ArrayList<Waypoint> waypoints;
    public Track route;
    public final boolean useCurrentLocation = true;
    public long itemId;
    public double bearingToDestination = INVALID_NUM;
    public double bearingToNext = INVALID_NUM;
    /**
     * Index of the current target in points; -1 means not chosen yet, which makes
     * updateCurrentIndex pick the nearest point.
     */
    public int currentIndex = -1;
    public double distanceToDestination = INVALID_NUM;
    public double remainingDistance = INVALID_NUM;
    public long etaToDestination = -1;
    public long etaRemaining = -1;
    public int routingMode = ROUTING_DISABLED;
    public boolean reversed;
    public Location destination;
    public String destinationName;
    public final ArrayList<RoutingListener> listeners = new ArrayList<>();
    /**
     * Averages the speeds reported with each fix; each ETA is a distance divided by this average.
     */
    public final SpeedSmoother speedAverager = new SpeedSmoother(5);

    /**
     * Recomputes guidance from a fix. With no destination, every value is reset to -1 and nothing
     * else is computed. remainingDistance is the straight distance to the destination plus the
     * summed point-to-point lengths from currentIndex to the end. An ETA is updated only while the
     * average speed is positive, so it keeps its old value while the user is stopped. The quotient
     * is truncated to whole seconds and then multiplied by 1000, so 100 m at 2 m/s gives 50 and
     * then 50000 ms.
     */
    public void updateDistances(Location loc) {
        if (destination == null) {
            bearingToDestination = -1;
            bearingToNext = -1;
            distanceToDestination = -1;
            remainingDistance = -1;
            etaToDestination = -1;
            etaRemaining = -1;
            return;
        }

        double avgSpeed = speedAverager.getAverage(false);

        distanceToDestination = loc.distanceTo(destination);
        if (lastPoint != null) {
            bearingToNext = loc.bearingTo(lastPoint);
            double remaining = 0;
            for (int i = currentIndex; i < points.size() - 1; ++i) {
                remaining += TurfMeasurement.distance(points.get(i), points.get(i + 1), "meters");
            }
            remainingDistance = distanceToDestination + remaining;
            if (avgSpeed > 0) {
                etaRemaining = (long) (remainingDistance / speedAverager.getAverage(false)) * 1000;
            }
        }
        bearingToDestination = loc.bearingTo(destination);
        // Location.bearingTo yields degrees from -180 to 180; negative values are shifted into 0
        // to 360, so -90 becomes 270.
        if (bearingToDestination < 0) {
            bearingToDestination = 360 + bearingToDestination;
        }
        if (distanceToDestination > 0 && avgSpeed > 0) {
            etaToDestination =
                    (long) (distanceToDestination / speedAverager.getAverage(false)) * 1000;
        }
    }

    /**
     * Starts track routing. The order matters: the mode, route and currentIndex of -1 must be set
     * before loadRoute and updateCurrentIndex run, so that the point nearest the last known
     * location becomes the destination before listeners hear routingStarted.
     */
    public void startRouteFromStart(Track route) {

        routingMode = ROUTE_FROM_START;
        reversed = true;
        currentIndex = -1;
        this.route = route;
        loadRoute(route);
        updateCurrentIndex();

        speedAverager.count = 0;
        speedAverager.full = false;
        MapApplication.instance.getDatabase().addLocationListener(this);
        ArrayList<RoutingListener> copy = new ArrayList<>(listeners);
        for (RoutingListener listener : copy) {
            try {
                listener.routingStarted(destination, destinationName, true);
            } catch (Exception e) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Follows the same sequence as startRouteFromStart but in ROUTE_FROM_END mode. In this mode
     * guidance reports the along-track remainder, the destination name becomes the track name, and
     * reaching a point sends no reachedDestination callback.
     */
    public void startRouteFromEnd(Track route) {

        routingMode = ROUTE_FROM_END;
        reversed = true;
        currentIndex = -1;
        this.route = route;
        loadRoute(route);
        updateCurrentIndex();

        speedAverager.count = 0;
        speedAverager.full = false;
        MapApplication.instance.getDatabase().addLocationListener(this);
        ArrayList<RoutingListener> copy = new ArrayList<>(listeners);
        for (RoutingListener listener : copy) {
            try {
                listener.routingStarted(destination, destinationName, true);
            } catch (Exception e) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Routes straight to one location. currentIndex starts at 0, so processLocationUpdate never
     * calls updateCurrentIndex for this mode and only reports distance, bearing and arrival.
     */
    public void startRouteToPoint(Location destination, String destinationName, long itemId) {
        routingMode = ROUTE_TO_POINT;
        this.destination = destination;
        this.destinationName = destinationName;
        this.itemId = itemId;
        currentIndex = 0;
        speedAverager.count = 0;
        speedAverager.full = false;
        MapApplication.instance.getDatabase().addLocationListener(this);
        ArrayList<RoutingListener> copy = new ArrayList<>(listeners);
        for (RoutingListener listener : copy) {
            try {
                listener.routingStarted(destination, destinationName, true);
            } catch (Exception e) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * True while currentIndex is before the last point; with 5 points it is true up to index 3. It
     * is false when there are no points.
     */
    public boolean hasNextPoint() {
        return points != null && currentIndex < points.size() - 1;
    }

    /**
     * Converts the track into points and parallel waypoints, keeping only fixes whose latitude
     * lies strictly between -90 and 90. Waypoints are looked up by Point keys built the same way
     * for waypoints and track points, so a track point gets a waypoint only when the keys are
     * equal. A failure while reading points is logged and leaves points null or partly filled.
     */
    public void loadRoute(Track track) {

        HashMap<Point, Waypoint> wayMap = new HashMap<>();
        for (Waypoint waypoint : track.getWaypoints(false)) {
            wayMap.put(
                    Point.fromLngLat(waypoint.location.getLatitude(), waypoint.location.getLongitude()),
                    waypoint);
        }

        ArrayList<Point> newPoints = null;
        ArrayList<Waypoint> newWaypoints = null;
        try {
            List<Location> trackPoints = track.getPoints();
            newPoints = new ArrayList<>(trackPoints.size());
            newWaypoints = new ArrayList<>(trackPoints.size());
            for (Location point : trackPoints) {
                double latitude = point.getLatitude();
                double longitude = point.getLongitude();
                double elevation = point.getAltitude();

                if (latitude < 90 && latitude > -90) {
                    newPoints.add(Point.fromLngLat(longitude, latitude, elevation));
                    newWaypoints.add(wayMap.get(Point.fromLngLat(latitude, longitude)));
                }
            }
        } catch (Exception e) {
            log.error("Error reading track points", e);
            LogSetup.logThrowable(e);
        }

        if (points != null && !reversed) {
            Collections.reverse(points);
            Collections.reverse(waypoints);
        }

        if (newPoints != null && newPoints.size() > 0) {
            lastPoint = GeometryUtils.toLocation((Point) ListUtils.getFromEnd(1, newPoints));
        }

        points = newPoints;
        waypoints = newWaypoints;
    }

    /**
     * The third argument tells listeners that the current point is the last one.
     */
    public void notifyDestinationChanged() {
        ArrayList<RoutingListener> copy = new ArrayList<>(listeners);
        for (RoutingListener listener : copy) {
            try {
                listener.destinationDidChange(destination, destinationName, !hasNextPoint());
            } catch (Exception e) {
                listeners.remove(listener);
                log.error("failed to notify listener of destination did change");
            }
        }
    }

    public void notifyReachedDestination(boolean lastPoint) {
        ArrayList<RoutingListener> copy = new ArrayList<>(listeners);
        for (RoutingListener listener : copy) {
            try {
                listener.reachedDestination(destination, destinationName, lastPoint);
            } catch (Exception e) {
                listeners.remove(listener);
                log.error("failed to notify listener of reached destination");
            }
        }
    }

    /**
     * Track-end mode reports the along-track remainder and the bearing toward lastPoint; the other
     * modes report straight-line values to the current destination.
     */
    public void notifyGuidanceUpdated() {
        ArrayList<RoutingListener> copy = new ArrayList<>(listeners);
        for (RoutingListener listener : copy) {
            try {
                if (routingMode == ROUTE_FROM_END) {
                    listener.didUpdateGuidance(remainingDistance, bearingToNext, etaRemaining);
                } else {
                    listener.didUpdateGuidance(
                            distanceToDestination, bearingToDestination, etaToDestination);
                }
            } catch (Exception e) {
                listeners.remove(listener);
                log.error("failed to notify listener of updated guidance");
            }
        }
    }

    /**
     * Chooses the target point. With no points the index is -1. From -1 it scans every point for
     * the one nearest the database's last known location. The starting minimum of 40075000 m,
     * about the Earth's circumference, lets any real point win; with no known location the index
     * stays -1. Otherwise the index steps forward by one until it reaches route.pointCount - 1.
     * The destination is refreshed afterwards.
     */
    public void updateCurrentIndex() {
        if (points == null) {
            currentIndex = -1;
        } else if (currentIndex == -1) {
            if (useCurrentLocation) {
                Location current = MapApplication.instance.getDatabase().lastLocation;
                if (current != null) {
                    double min = 40075000;
                    int index = -1;
                    for (int i = 0; i < points.size(); i++) {
                        Point pt = points.get(i);
                        double dist = TurfMeasurement.distance(GeometryUtils.toPoint(current), pt, "meters");
                        if (dist < min) {
                            min = dist;
                            index = i;
                        }
                    }
                    currentIndex = index;
                } else {
                    currentIndex = -1;
                }
            } else {
                currentIndex = 0;
            }
        } else if (currentIndex < route.pointCount - 1) {
            currentIndex++;
        }
        updateCurrentDestination();
    }

    /**
     * Unregisters from location updates first, so later fixes no longer reach
     * processLocationUpdate, then resets the target and guidance values before telling listeners.
     * points and waypoints are kept.
     */
    public void stopRouting() {
        MapApplication.instance.getDatabase().removeLocationListener(this);
        destinationName = null;
        destination = null;
        route = null;
        routingMode = ROUTING_DISABLED;
        currentIndex = -1;
        bearingToDestination = INVALID_NUM;
        bearingToNext = INVALID_NUM;
        distanceToDestination = INVALID_NUM;
        remainingDistance = INVALID_NUM;
        etaToDestination = -1;
        etaRemaining = -1;

        ArrayList<RoutingListener> copy = new ArrayList<>(listeners);
        for (RoutingListener listener : copy) {
            try {
                listener.routingStopped();
            } catch (Exception e) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Acts only in track modes. A valid index makes that point the destination, named after its
     * waypoint or by the default name format with a 1-based number, so index 2 becomes point 3. An
     * out-of-range index clears both. In ROUTE_FROM_END the track name then replaces the point
     * name.
     */
    public void updateCurrentDestination() {
        if (routingMode >= ROUTE_FROM_START) {
            if (currentIndex > -1 && currentIndex < points.size()) {
                destination = GeometryUtils.toLocation(points.get(currentIndex));

                if (waypoints != null && waypoints.get(currentIndex) != null) {
                    destinationName = waypoints.get(currentIndex).name;
                } else {
                    destinationName =
                            String.format(MapApplication.instance.getString(R.string.default_point_name), currentIndex + 1);
                }
                log.debug("Current destination: " + destination + " waypoint: " + destinationName);
            } else {
                destination = null;
                destinationName = null;
            }

            if (routingMode == ROUTE_FROM_END && route != null) {
                destinationName = route.name;
            }
        }
    }

    /**
     * Speed is added to the smoother before processing, so the ETA for this fix already includes
     * it.
     */
    @Override
    public void onLocationChanged(Location location) {
        double speed = location.getSpeed();
        speedAverager.add(speed);
        processLocationUpdate(location);
    }

    /**
     * Handles one fix. Disabled routing ignores it, and an unset index is resolved before
     * distances are computed.
     */
    public void processLocationUpdate(Location loc) {

        if (routingMode == ROUTING_DISABLED) {
            return;
        }

        if (currentIndex == -1) {
            updateCurrentIndex();
        }
        updateDistances(loc);
        log.debug(
                String.format(
                        "update guidance, %f meters %f degrees, %d seconds eta",
                        distanceToDestination,
                        bearingToDestination,
                        (etaToDestination / 1000)));

        double buffer = Math.min(loc.getAccuracy(), 500) + REACHED_DESTINATION_DISTANCE;
        if (distanceToDestination < buffer) {
            // Point routing reports a final arrival and returns, so no guidance is sent for that
            // fix.
            if (routingMode == ROUTE_TO_POINT) {
                notifyReachedDestination(true);
                return;
            } else if (routingMode == ROUTE_FROM_START || routingMode == ROUTE_FROM_END) {
                boolean hasNext = hasNextPoint();
                boolean lastPoint = !hasNext;
                // Only start mode announces each reached point. In both track modes a further
                // point becomes the target, and listeners get the new destination and fresh
                // guidance. Reaching the last point sends no guidance for that fix.
                if (routingMode == ROUTE_FROM_START) {
                    notifyReachedDestination(lastPoint);
                }
                if (hasNext) {
                    updateCurrentIndex();
                    updateDistances(loc);
                    notifyDestinationChanged();
                    notifyGuidanceUpdated();
                    return;
                }
            }
        } else if (routingMode == ROUTE_FROM_START || routingMode == ROUTE_FROM_END) {

            // When the fix is off target in a track mode, this finds the segment nearest the fix
            // from currentIndex onward. If that segment is not the current one, the target jumps
            // to its end point, so a nearest segment from 4 to 5 sets index 5.
            int closestIndex = -1;
            double minDist = 40075000;
            Point rawPoint = GeometryUtils.toPoint(loc);
            for (int i = currentIndex; i < points.size() - 1; i++) {
                Point start = points.get(i);
                Point end = points.get(i + 1);
                double segmentDist = GeoUtils.distanceToSegment(rawPoint, start, end);
                if (segmentDist < minDist) {
                    minDist = segmentDist;
                    closestIndex = i;
                }
            }
            if (closestIndex != currentIndex && closestIndex != -1) {
                currentIndex = closestIndex + 1;
                updateCurrentDestination();
                updateDistances(loc);
                notifyDestinationChanged();
            }
            notifyGuidanceUpdated();
        } else {
            notifyGuidanceUpdated();
        }
    }
}
