// Stand-in for the Mapbox v9 SDK (not served here): the options of a GeoJSON source, kept by name.
package com.mapbox.mapboxsdk.style.sources;

import java.util.HashMap;

public class GeoJsonOptions extends HashMap<String, Object> {
    public GeoJsonOptions withMaxZoom(int maxZoom) { put("maxzoom", maxZoom); return this; }
    public GeoJsonOptions withBuffer(int buffer) { put("buffer", buffer); return this; }
    public GeoJsonOptions withTolerance(float tolerance) { put("tolerance", tolerance); return this; }
}
