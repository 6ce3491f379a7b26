/*
 * Long-press counterpart of MapClickCallback, receiving the pressed point and returning a boolean.
 */
package app.map.listener;

import com.mapbox.geojson.Point;

public interface MapLongClickCallback {
    boolean onMapLongClick(Point point);
}
