/*
 * Location callback that stores each new fix in the map behavior's currentLocation and then asks
 * it to redraw the route line, in that order.
 */
package com.dalsatix.mapviews.behaviors;

import android.location.Location;

import app.compass.LocationCallback;

public final class LocationUpdateListener implements LocationCallback {

    public final MainMapBehavior map;

    public LocationUpdateListener(MainMapBehavior map) {
        this.map = map;
    }

    @Override
    public final void onLocationChanged(Location location) {
        map.currentLocation = location;
        map.updateRouteLine();
    }
}
