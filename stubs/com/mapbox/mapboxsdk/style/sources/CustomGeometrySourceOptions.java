// Stand-in for the Mapbox v9 SDK (not served here): the options of a custom geometry source, kept by name.
package com.mapbox.mapboxsdk.style.sources;

import java.util.HashMap;

public class CustomGeometrySourceOptions extends HashMap<String, Object> {
    public CustomGeometrySourceOptions withMinZoom(int minZoom) { put("minzoom", minZoom); return this; }
    public CustomGeometrySourceOptions withMaxZoom(int maxZoom) { put("maxzoom", maxZoom); return this; }
    public CustomGeometrySourceOptions withTolerance(float tolerance) { put("tolerance", tolerance); return this; }
    public CustomGeometrySourceOptions withBuffer(int buffer) { put("buffer", buffer); return this; }
    public CustomGeometrySourceOptions withClip(boolean clip) { put("clip", clip); return this; }
}
