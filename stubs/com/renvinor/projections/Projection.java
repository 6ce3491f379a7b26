// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a map projection between WGS84 and map units.
package com.renvinor.projections;

import com.renvinor.components.Bounds;
import com.renvinor.components.MapPos;

public abstract class Projection {
    public abstract MapPos fromWgs84(double lon, double lat);
    public abstract MapPos toWgs84(double x, double y);
    public abstract Bounds getBounds();
}
