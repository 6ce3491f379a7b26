/*
 * Callbacks the routing controller sends when routing starts or stops, when the target changes or
 * is reached, and on each guidance update; the map item methods carry item updates, edits and
 * deletions.
 */
package app.maneuver;

import android.location.Location;

public interface RoutingListener {

    void routingStarted(Location locationObj, String name, boolean routeToPointNav);

    void routingStopped();

    void destinationDidChange(Location dest, String name, boolean didFinishRoute);

    void reachedDestination(Location dest, String name, boolean lastDest);

    /**
     * The controller passes distances in metres and ETAs in milliseconds, or -1 when a value is
     * unknown.
     */
    void didUpdateGuidance(double feet, double bearing, long milliseconds);

    void mapItemUpdated(Location location, long itemId);

    void mapItemEditing(boolean edited);

    void mapItemDeleted(long itemId);
}
