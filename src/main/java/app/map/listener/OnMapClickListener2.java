package app.map.listener;

import com.mapbox.geojson.Point;

/**
 * Callback for a map tap, given the tapped position as a GeoJSON point.
 */
public interface OnMapClickListener2 {
    boolean onMapClick(Point point);
}
