// Stand-in for the Nutiteq map SDK 2.x (not served here): spherical web mercator in meters.
package com.nutiteq.projections;

import com.nutiteq.components.Bounds;
import com.nutiteq.components.MapPos;

public class EPSG3857 extends Projection {
    private static final double R = 6378137.0;
    private static final double MAX = Math.PI * R;
    @Override public MapPos fromWgs84(double lon, double lat) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        return new MapPos(Math.toRadians(lon) * R, Math.log(Math.tan(Math.PI / 4 + Math.toRadians(clamped) / 2)) * R);
    }
    @Override public MapPos toWgs84(double x, double y) {
        return new MapPos(Math.toDegrees(x / R), Math.toDegrees(2 * Math.atan(Math.exp(y / R)) - Math.PI / 2));
    }
    @Override public Bounds getBounds() { return new Bounds(-MAX, MAX, MAX, -MAX); }
}
