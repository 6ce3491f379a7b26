/*
 * Wraps the annotation plugin's circle manager so it can be torn down exactly once, taking its
 * style layer and source off the map when a style is loaded and the main activity reports the map
 * view ready, and exposes the ids of that layer and source.
 */
package com.dalsatix.mapbox.interaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.CircleManager;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.dalsatix.MapApplication;

public class CustomCircleManager extends CircleManager {

    /**
     * Set by the first destroy call, so any later call throws instead of removing the layer and
     * source a second time.
     */
    public boolean destroyed;

    public CustomCircleManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        super(mapView, mapboxMap, style);
    }

    public CustomCircleManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style, @Nullable String belowLayerId) {
        super(mapView, mapboxMap, style, belowLayerId);
    }

    public CustomCircleManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style, @Nullable String belowLayerId, @Nullable GeoJsonOptions geoJsonOptions) {
        super(mapView, mapboxMap, style, belowLayerId, geoJsonOptions);
    }

    // Removes this manager's layer and source from the current style, then destroys the manager.
    public void destroy() {
        if (destroyed) {
            throw new IllegalStateException("Manager already destroyed.");
        }
        // The flag is raised before any removal, so even if the removal below throws, a repeat
        // call is refused.
        destroyed = true;
        // The style is read now rather than kept from the constructor, so whichever style is
        // current gets cleaned; if it is null or the view is not ready, only the base teardown
        // runs.
        Style mapboxStyle = mapboxMap.getStyle();
        if (mapboxStyle != null && MapApplication.getInstance().getMainActivity().isMapViewReady()) {
            // The layer goes first because a style will not drop a source that a layer still uses.
            mapboxStyle.removeLayer(getLayerId());
            mapboxStyle.removeSource(getSourceId());
        }
        super.onDestroy();
    }

    /**
     * Both ids come from the layer the base class built, so they match what it added to the style.
     */
    public String getLayerId() {
        return layer.getId();
    }

    public String getSourceId() {
        return layer.getSourceId();
    }

}
