// Stand-in for the Mapbox v9 SDK (not served here): where the camera stands: target, zoom, tilt and bearing.
package com.mapbox.mapboxsdk.camera;

public final class CameraPosition {
    public final double latitude, longitude, zoom, tilt, bearing;
    public CameraPosition(double latitude, double longitude, double zoom, double tilt, double bearing) {
        this.latitude = latitude; this.longitude = longitude; this.zoom = zoom; this.tilt = tilt; this.bearing = bearing;
    }
}
