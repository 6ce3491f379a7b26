package com.dalsatix.mapviews.behaviors;

import android.location.Location;

public final class RoutingListener implements app.maneuver.RoutingListener {

    public final MainMapBehavior map;

    public RoutingListener(MainMapBehavior map) {
        this.map = map;
    }

    /**
     * Guidance updates are ignored here.
     */
    @Override
    public final void didUpdateGuidance(double first, double second, long timestamp) {
    }

    @Override
    public final void destinationDidChange(Location location, String name, boolean flag) {
        map.routeStartLocation = location;
        map.updateRouteLine();
    }

    /**
     * Reaching the destination leaves the line and listener in place. Only routingStopped removes
     * them.
     */
    @Override
    public final void reachedDestination(Location location, String name, boolean flag) {

    }

    /**
     * Registration here is paired with the unregister in routingStopped. Skipping either side
     * would leave the location listener out of step with routing.
     */
    @Override
    public final void routingStarted(Location location, String name, boolean flag) {

        map.gpsProvider.register(map.locationListener);

        map.routeStartLocation = location;

        map.updateRouteLine();
    }

    @Override
    public final void routingStopped() {

        map.gpsProvider.unregister(map.locationListener);

        map.removeRouteLine();
    }

    @Override
    public final void mapItemDeleted(long id) {
        map.routeLayerSuppressed = false;
    }

    /**
     * Editing removes the line and suppresses the route layer. Deleting or updating the item lifts
     * the suppression again.
     */
    @Override
    public final void mapItemEditing(boolean editing) {

        map.removeRouteLine();

        map.routeLayerSuppressed = true;
    }

    @Override
    public final void mapItemUpdated(Location item, long id) {
        map.routeLayerSuppressed = false;
    }
}
