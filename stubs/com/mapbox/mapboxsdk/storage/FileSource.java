// Stand-in for the Mapbox v9 SDK (not served here): the map's resource source; the transform set on it rewrites resource urls.
package com.mapbox.mapboxsdk.storage;

public class FileSource {
    public interface ResourceTransformCallback { String onURL(int kind, String url); }
    public ResourceTransformCallback transform;
}
