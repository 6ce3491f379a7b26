/*
 * Plain holder for a UTM position: copies x and y from a Proj4J result and records the zone number
 * and the southern-hemisphere flag.
 */
package com.dalsatix.coordinates;

import org.osgeo.proj4j.ProjCoordinate;

class UtmCoordinate {
    public boolean south;
    public double x, y;
    public int zone;

    static UtmCoordinate fromProj4(ProjCoordinate proj, int zone, boolean south){
        UtmCoordinate coord = new UtmCoordinate();
        coord.x = proj.x;
        coord.y = proj.y;
        coord.zone = zone;
        coord.south = south;
        return coord;
    }
}
