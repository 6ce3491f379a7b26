// Stand-in for the Mapbox v9 SDK (not served here): the map's resource source; the transform set on it rewrites each resource url.
package com.mapbox.mapboxsdk.storage;

public class FileSource {
    public interface ResourceTransformCallback { String onURL(int kind, String url); }
    private ResourceTransformCallback transform;
    public void setResourceTransform(ResourceTransformCallback callback) { transform = callback; }
    public String resolve(int kind, String url) { return transform == null ? url : transform.onURL(kind, url); }
}
