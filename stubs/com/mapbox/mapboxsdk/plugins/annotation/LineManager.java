// Stand-in for the Mapbox v9 SDK (not served here): the annotation manager of lines.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

public class LineManager extends AnnotationManager {
    public LineManager(MapView mapView, MapboxMap mapboxMap, Style style) { this(mapView, mapboxMap, style, null, null); }
    public LineManager(MapView mapView, MapboxMap mapboxMap, Style style, String belowLayerId) { this(mapView, mapboxMap, style, belowLayerId, null); }
    /**
     * The view is ignored in this stub; the plugin's manager uses it to drag annotations.
     */
    public LineManager(MapView mapView, MapboxMap mapboxMap, Style style, String belowLayerId, GeoJsonOptions geoJsonOptions) {
        super("line", mapboxMap, style, belowLayerId, geoJsonOptions);
    }
}
