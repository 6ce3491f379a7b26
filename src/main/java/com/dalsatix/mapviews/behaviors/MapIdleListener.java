/*
 * One-shot map idle listener: the first idle event after registration recenters the map behavior's
 * camera with true, then the listener removes itself from the Mapbox map, so later idle events do
 * nothing.
 */
package com.dalsatix.mapviews.behaviors;

import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData;
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener;

public final class MapIdleListener implements OnMapIdleListener {

    public final MainMapBehavior map;

    public MapIdleListener(MainMapBehavior map) {
        this.map = map;
    }

    @Override
    public final void onMapIdle(MapIdleEventData it) {
        map.recenterCamera(true);
        map.getMapView().getMapboxMap().removeOnMapIdleListener(this);
    }
}
