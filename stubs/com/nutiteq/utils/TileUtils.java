// Stand-in for the Nutiteq map SDK 2.x (not served here): tile arithmetic in web mercator tiles.
package com.nutiteq.utils;

import com.nutiteq.components.Envelope;

public final class TileUtils {
    private TileUtils() {}
    private static double lat(int y, int zoom) { double n = Math.PI - 2 * Math.PI * y / (1 << zoom); return Math.toDegrees(Math.atan(Math.sinh(n))); }
    private static double lon(int x, int zoom) { return x * 360.0 / (1 << zoom) - 180.0; }
    /** The WGS84 box of tile (x, y) at [zoom], y counted from the north. */
    public static Envelope TileBoundsLatLon(int x, int y, int zoom) { return new Envelope(lon(x, zoom), lon(x + 1, zoom), lat(y + 1, zoom), lat(y, zoom)); }
}
