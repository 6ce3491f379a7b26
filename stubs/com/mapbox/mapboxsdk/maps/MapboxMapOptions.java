// Stand-in for the Mapbox v9 SDK (not served here): the options a map view is made with.
package com.mapbox.mapboxsdk.maps;

public class MapboxMapOptions {
}
