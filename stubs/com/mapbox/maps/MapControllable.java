// Stand-in for the Mapbox Maps SDK v10 (not served here): what a map view or map surface offers its owner.
package com.mapbox.maps;

public interface MapControllable {
    MapboxMap getMapboxMap();
    <T> T getPlugin(String id);
    default void onStart() {}
    default void onStop() {}
    default void onDestroy() {}
    default void onLowMemory() {}
}
