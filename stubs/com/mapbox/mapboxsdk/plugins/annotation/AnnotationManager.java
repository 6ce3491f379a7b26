// Stand-in for the Mapbox v9 SDK (not served here): the annotation plugin's manager base: it adds its source and layer to the style.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

public abstract class AnnotationManager {
    public static final class Layer {
        private final String id, sourceId;
        Layer(String id, String sourceId) { this.id = id; this.sourceId = sourceId; }
        public String getId() { return id; }
        public String getSourceId() { return sourceId; }
    }
    private static int count;
    protected final MapboxMap mapboxMap;
    protected final Layer layer;
    protected AnnotationManager(String kind, MapboxMap mapboxMap, Style style, String belowLayerId, GeoJsonOptions options) {
        this.mapboxMap = mapboxMap;
        layer = new Layer("mapbox-android-" + kind + "-layer-" + ++count, "mapbox-android-" + kind + "-source-" + count);
        style.addSource(layer.getSourceId(), options);
        style.addLayer(layer.getId(), belowLayerId);
    }
    public void onDestroy() {}
}
