/*
 * Walks a list of tile ranges in order and yields one MapTile per cell, row by row: x runs from
 * startX to endX, then y steps up, and after a range's end corner the next range starts. Every
 * tile carries the shared cacheKey and its own range's zoom.
 */
package com.dalsatix.maps.maptile;

import java.util.Iterator;
import java.util.List;

class TileRangeIterator implements Iterator<MapTile> {
    private List<TileRange> ranges;
    private String cacheKey;
    private int currRangeIdx;
    private TileRange currRange;

    private int currX;
    private int currY;

    TileRangeIterator(List<TileRange> ranges, String cacheKey) {
        this.ranges = ranges;
        this.cacheKey = cacheKey;
        currRangeIdx = 0;
        // An empty list leaves currRange null, so hasNext() is false from the start.
        if (ranges.size() > 0) {
            currRange = ranges.get(currRangeIdx);
            currX = currRange.startX;
            currY = currRange.startY;
        }
    }

    @Override
    public boolean hasNext() {
        return (currRange != null && currRangeIdx < ranges.size());
    }

    @Override
    public MapTile next() {
        // The tile is built before the cursor moves. A range with x 3..4 and y 7..8 yields (3,7),
        // (4,7), (3,8), (4,8).
        MapTile ret = new MapTile(cacheKey, currX, currY, currRange.zoom);

        // Last tile of the range: move to the next range, or leave currRangeIdx at size() so
        // hasNext() becomes false.
        if (currX == currRange.endX && currY == currRange.endY) {
            currRangeIdx++;
            if (currRangeIdx < ranges.size()) {
                currRange = ranges.get(currRangeIdx);
                currX = currRange.startX;
                currY = currRange.startY;
            }
        } else if (currX == currRange.endX) {
            // End of a row: x goes back to startX on the next y.
            currX = currRange.startX;
            currY++;
        } else {
            currX++;
        }

        return ret;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
