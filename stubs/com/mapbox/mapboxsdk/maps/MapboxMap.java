// Stand-in for the Mapbox v9 SDK (not served here): the map object: its camera, style and zoom and tilt limits as plain state.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapboxMap {
    public CameraPosition cameraPosition = new CameraPosition(0, 0, 0, 0, 0);
    public Style style;
    public double minZoom, maxZoom = 25.5, maxPitch = 60;
    public CameraPosition getCameraPosition() { return cameraPosition; }
    public Style getStyle() { return style; }
    public void setMinZoomPreference(double zoom) { minZoom = zoom; }
    public void setMaxZoomPreference(double zoom) { maxZoom = zoom; }
    public void setMaxPitchPreference(double pitch) { maxPitch = pitch; }
}
