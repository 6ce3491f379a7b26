/*
 * Mutable holder for a single MapView reference, null until assigned.
 */
package annotation;

import com.mapbox.maps.MapView;

public final class MapViewHolder {
    public MapView mapView;

}
