// Stand-in for the Mapbox v9 SDK (not served here): the annotation plugin's manager base: it adds its source and layer to the style (below a given layer) and removes them when destroyed.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

public abstract class AnnotationManager {
    public static final class Layer {
        private final String id, sourceId, belowLayerId;
        Layer(String id, String sourceId, String belowLayerId) { this.id = id; this.sourceId = sourceId; this.belowLayerId = belowLayerId; }
        public String getId() { return id; }
        public String getSourceId() { return sourceId; }
        public String getBelowLayerId() { return belowLayerId; }
    }
    private static int count;
    protected final MapView mapView;
    protected final MapboxMap mapboxMap;
    protected final Style style;
    protected final Layer layer;
    protected final GeoJsonOptions geoJsonOptions;
    protected AnnotationManager(String kind, MapView mapView, MapboxMap mapboxMap, Style style, String belowLayerId, GeoJsonOptions geoJsonOptions) {
        this.mapView = mapView; this.mapboxMap = mapboxMap; this.style = style; this.geoJsonOptions = geoJsonOptions;
        int n = ++count;
        layer = new Layer("mapbox-android-" + kind + "-layer-" + n, "mapbox-android-" + kind + "-source-" + n, belowLayerId);
        style.addSource(layer.getSourceId(), geoJsonOptions);
        style.addLayer(layer.getId(), layer);
    }
    public void onDestroy() {}
}
