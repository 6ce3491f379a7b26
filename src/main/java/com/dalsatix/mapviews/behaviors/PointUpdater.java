/*
 * MapViewConsumer that, when bound, stores its point and distance as pendingPoint and pendingZoom
 * on the captured map behavior. It then calls onResume on the behavior passed in, which need not
 * be the same object.
 */
package com.dalsatix.mapviews.behaviors;

import com.mapbox.geojson.Point;

public final class PointUpdater implements MapViewConsumer {

    public final MainMapBehavior map;

    public final Point point;

    public final double distance;

    public PointUpdater(MainMapBehavior map, Point point, double distance) {
        this.map = map;
        this.point = point;
        this.distance = distance;
    }

    @Override
    public final void bindMap(MainMapBehavior behavior) {

        map.pendingPoint = point;

        map.pendingZoom = distance;

        behavior.onResume();
    }
}
