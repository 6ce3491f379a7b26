// Stand-in for the Mapbox v9 markerview plugin (not served here): the manager the older app's DI hands out; it holds no markers.
package com.mapbox.mapboxsdk.plugins.markerview;

public class MarkerViewManager {
}
