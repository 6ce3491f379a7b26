/*
 * Listener set on a formatter through setObserver; it receives a new point, or an error that
 * carries no detail.
 */
package com.dalsatix.coordinates;

import com.mapbox.geojson.Point;

public interface CoordinateEntryObserver {
    void coordinateUpdated(Point point);

    void coordinateError();
}
