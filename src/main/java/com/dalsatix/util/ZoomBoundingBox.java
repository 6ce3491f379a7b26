package com.dalsatix.util;

import com.nutiteq.components.MapPos;

/**
 * Class representing a geographic bounding box and zoom levels
 */
public class ZoomBoundingBox {

    // Marker for unset coordinates; -999 is out of range for a latitude.
    private static double UNSET = -999;

    public double south = UNSET;
    public double north = UNSET;
    public double east = UNSET;
    public double west = UNSET;
    public int minZoom = 0;
    public int maxZoom = 0;

    public ZoomBoundingBox() {
    }


    /**
     * The argument order is north, east, south, west, which differs from the field declaration
     * order.
     */
    public ZoomBoundingBox(double north, double east,
            double south, double west,
            int minZoom, int maxZoom) {

        this.north = north;
        this.south = south;
        this.east = east;
        this.west = west;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }


    /**
     * Has this bounding box been set?
     * @return true if the box been set; false otherwise.
     */
    public boolean isSet() {
        // presume north, east, west are set
        return south != UNSET;
    }


    /**
     * Does this bounding box contain the given MapPos?
     *
     * @return true if pos is inside this bbox and the zooom level is within the set min/max zoom
     */
    public boolean contains(MapPos pos, int zoomLevel) {
        // All bounds are inclusive. pos.x is compared with east and west and pos.y with north and
        // south, so pos must use the box's units. With the default zooms of 0, only zoom 0 passes.
        return (zoomLevel >= this.minZoom && zoomLevel <= this.maxZoom)
                && (pos.x <= this.east && pos.x >= this.west)
                && (pos.y <= this.north && pos.y >= this.south);
    }

    /**
     * Prints values for north, east, south, west, minZoom, maxZoom
     */
    @Override
    public String toString() {
        // Coordinates print with three decimals, in constructor order.
        return String.format("%.3f, %.3f, %.3f, %.3f, %d - %d", this.north, this.east, this.south, this.west,
                this.minZoom, this.maxZoom);
    }
}
