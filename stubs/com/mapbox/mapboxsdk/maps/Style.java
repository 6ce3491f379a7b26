// Stand-in for the Mapbox v9 SDK (not served here): a map style holding its sources and layers by id.
package com.mapbox.mapboxsdk.maps;

import java.util.LinkedHashMap;
import java.util.Map;

public class Style {
    private final Map<String, Object> sources = new LinkedHashMap<>();
    private final Map<String, Object> layers = new LinkedHashMap<>();
    public void addSource(String id, Object source) { sources.put(id, source); }
    public void addLayer(String id, Object layer) { layers.put(id, layer); }
    public boolean removeSource(String id) { return sources.remove(id) != null; }
    public boolean removeLayer(String id) { return layers.remove(id) != null; }
}
