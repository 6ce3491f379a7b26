/*
 * An inclusive rectangle of tile x and y indices at a single zoom level, with bounds fixed at
 * construction.
 */
package com.dalsatix.maps.maptilefile;

import com.nutiteq.components.MapTile;

public class TileRange {
    public int endX;
    public int endY;
    public int startX;
    public int startY;
    public int zoom;

    TileRange(int startX, int startY, int endX, int endY, int zoom) {
        this.endX = endX;
        this.endY = endY;
        this.startX = startX;
        this.startY = startY;
        this.zoom = zoom;
    }

    public int getTileCount() {
        // Both ends are inclusive: start (2,5) and end (4,6) give 3 columns by 2 rows, 6 tiles.
        return Math.abs((endX - startX + 1) * (endY - startY + 1));
    }

    public boolean contains(MapTile tile) {
        // A tile at another zoom is rejected even if its x and y fall inside the bounds.
        return (tile.zoom == zoom && contains(tile.x, tile.y));
    }

    public boolean contains(int x, int y) {
        return (x >= startX && x <= endX &&
                y >= startY && y <= endY);
    }

    @Override
    public String toString() {
        return "TileRange<start: " + 
            startX + 
            "," + 
            startY + 
            " end: " + 
            endX + 
            "," + 
            endY + 
            " zoom: " +
            zoom + ">";
    }
}
