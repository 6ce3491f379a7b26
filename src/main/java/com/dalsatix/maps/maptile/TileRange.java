/*
 * Inclusive rectangle of tile x/y coordinates at a single zoom level, with counting and membership
 * tests.
 */
package com.dalsatix.maps.maptile;

public class TileRange {
    public int startX, startY, endX, endY, zoom;

    public long getTileCount() {
        // Both bounds are inclusive, so x 2..4 with y 3..3 gives 3 × 1 = 3 tiles.
        int stepX = endX - startX + 1;
        int stepY = endY - startY + 1;
        return Math.abs(stepX * stepY);
    }

    public boolean contains(MapTile o) {
        // A tile matches only if its zoom is equal to this range's zoom and its coordinates fall
        // inside the rectangle.
        return o.zoom == zoom && contains(o.x, o.y);
    }

    /**
     * Checks coordinates only and ignores zoom; the edges count as inside.
     */
    public boolean contains(int x, int y) {
        return x >= startX && x <= endX && y >= startY && y <= endY;
    }

    @Override
    public String toString() {
        return "TileRange<start: "
                + startX
                + ","
                + startY
                + " end: "
                + endX
                + ","
                + endY
                + " zoom: "
                + zoom
                + ">";
    }
}
