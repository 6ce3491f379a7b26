/*
 * Map tap callback that receives the tapped point and returns a boolean to its caller.
 */
package app.map.listener;

import com.mapbox.geojson.Point;

public interface MapClickCallback {
    boolean onMapClick(Point point);
}
