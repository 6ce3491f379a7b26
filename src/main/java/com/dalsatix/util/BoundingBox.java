/*
 * A box with south, north, west and east edges and a zoom, all starting at the sentinel value
 * -999.
 */
package com.dalsatix.util;

public class BoundingBox {
    private static double UNSET = -999;
    public double south = UNSET;
    public double north = UNSET;
    public double west = UNSET;
    public double east = UNSET;
    public double zoom = UNSET;
    
    /**
     * Only south is checked, so the box counts as set once south is given a real value.
     */
    public boolean isSet() {
        if (south == UNSET) {
            return false;
        } else {
            return true;
        }
    }
    
    public String toString() {
    	return String.format("%.3f, %.3f, %.3f, %.3f, %.1f", north, east, south, west, zoom);
    }
}
