// Stand-in for the Mapbox v9 SDK (not served here): the map object: its camera, style and zoom and tilt limits as plain state.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapboxMap {
    private CameraPosition cameraPosition = new CameraPosition(0, 0, 0, 0, 0);
    private Style style;
    private double minZoom = 0, maxZoom = 25.5, maxPitch = 60;
    public CameraPosition getCameraPosition() { return cameraPosition; }
    public void setCameraPosition(CameraPosition position) {
        double zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        cameraPosition = new CameraPosition(position.latitude, position.longitude, zoom, Math.min(maxPitch, position.tilt), position.bearing);
    }
    public Style getStyle() { return style; }
    public void setStyle(Style style) { this.style = style; }
    public void setMinZoomPreference(double zoom) { minZoom = zoom; setCameraPosition(cameraPosition); }
    public void setMaxZoomPreference(double zoom) { maxZoom = zoom; setCameraPosition(cameraPosition); }
    public void setMaxPitchPreference(double pitch) { maxPitch = pitch; setCameraPosition(cameraPosition); }
}
