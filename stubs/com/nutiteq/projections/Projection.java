// Stand-in for the Nutiteq map SDK 2.x (not served here): a map projection between WGS84 and map units.
package com.nutiteq.projections;

import com.nutiteq.components.Bounds;
import com.nutiteq.components.MapPos;

public abstract class Projection {
    public abstract MapPos fromWgs84(double lon, double lat);
    public abstract MapPos toWgs84(double x, double y);
    public abstract Bounds getBounds();
}
