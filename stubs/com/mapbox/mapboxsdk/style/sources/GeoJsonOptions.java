// Stand-in for the Mapbox v9 SDK (not served here): the options of a GeoJSON source, kept by name.
package com.mapbox.mapboxsdk.style.sources;

public class GeoJsonOptions extends java.util.HashMap<String, Object> {
}
