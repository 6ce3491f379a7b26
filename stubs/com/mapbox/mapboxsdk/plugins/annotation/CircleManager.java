// Stand-in for the Mapbox v9 SDK (not served here): the annotation manager of circles.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

public class CircleManager extends AnnotationManager {
    public CircleManager(MapView mapView, MapboxMap mapboxMap, Style style) { this(mapView, mapboxMap, style, null, null); }
    public CircleManager(MapView mapView, MapboxMap mapboxMap, Style style, String belowLayerId) { this(mapView, mapboxMap, style, belowLayerId, null); }
    /**
     * The view is ignored in this stub; the plugin's manager uses it to drag annotations.
     */
    public CircleManager(MapView mapView, MapboxMap mapboxMap, Style style, String belowLayerId, GeoJsonOptions geoJsonOptions) {
        super("circle", mapboxMap, style, belowLayerId, geoJsonOptions);
    }
}
