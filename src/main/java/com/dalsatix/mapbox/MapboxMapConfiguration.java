/*
 * Limits a map's camera: pitch up to 45 degrees, zoom from 0 to 20.
 */
package com.dalsatix.mapbox;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public class MapboxMapConfiguration {

	public static void configureMainMap(MapboxMap map) {
		map.setMaxPitchPreference(45);
		map.setMinZoomPreference(0);
		map.setMaxZoomPreference(20);
	}
}
