/*
 * Routing listener that keeps the map behavior's guidance line in step with routing. Start
 * registers the behavior's location listener with the GPS provider and draws a line to the
 * destination; a destination change redraws it; stop unregisters the listener and clears the line.
 * Map item edits clear the line and set guidanceUpdating, while updates and deletes reset it;
 * guidance value updates and arrival do nothing.
 */
package com.dalsatix.mapviews.behaviors;

import android.location.Location;

public final class RoutingListener implements com.dalsatix.routing.RoutingController.RoutingListener {

    public final MainMapBehavior map;

    public RoutingListener(MainMapBehavior map) {
        this.map = map;
    }

    @Override
    public final void didUpdateGuidance(double first, double second, long timestamp) {
    }

    @Override
    public final void didUpdateTrackGuidance(double distance, double bearing, double distanceToEnd, double bearingToEnd, long etaSeconds) {
    }

    @Override
    public final void destinationDidChange(Location location, String name, boolean flag) {
        map.guideDestination = location;
        map.updateGuidancePolyline();
    }

    @Override
    public final void reachedDestination(Location location, String name, boolean flag) {

    }

    @Override
    public final void routingStarted(Location location, String name, boolean flag) {

        map.gpsProvider.addLocationListener(map.locationListener);

        // The destination is stored before updateGuidancePolyline is called.
        map.guideDestination = location;

        map.updateGuidancePolyline();
    }

    @Override
    public final void routingStopped() {

        map.gpsProvider.removeLocationListener(map.locationListener);

        map.clearGuidancePolyline();
    }

    @Override
    public final void mapItemDeleted(long id) {
        map.guidanceUpdating = false;
    }

    @Override
    public final void mapItemEditing(boolean editing) {

        map.clearGuidancePolyline();

        map.guidanceUpdating = true;
    }

    @Override
    public final void mapItemUpdated(Location item, long id) {
        map.guidanceUpdating = false;
    }
}
