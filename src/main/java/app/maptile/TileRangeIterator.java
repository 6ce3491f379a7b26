package app.maptile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** An iterator over a pre-determined set of TileRanges. */
public final class TileRangeIterator implements Iterator<MapTile> {
    public final List<TileRange> tiles;

    public final String sourceId;

    /**
     * index selects the range in tiles; x and y are the next tile within current.
     */
    public int index;
    public TileRange current;
    public int x, y;

    public TileRangeIterator(String sourceId, ArrayList<TileRange> tiles) {
        this.tiles = tiles;
        this.sourceId = sourceId;
        this.index = 0;
        // With an empty list current stays null, so hasNext() is false from the start.
        if (tiles.size() > 0) {
            this.current = tiles.get(index);
            this.x = current.startX;
            this.y = current.startY;
        }
    }

    @Override
    public boolean hasNext() {
        return current != null && index < tiles.size();
    }

    @Override
    public MapTile next() {
        MapTile result = new MapTile(sourceId, x, y, current.zoom);
        // Tiles come out row by row, left to right; a range ends only when x and y both equal the
        // end bounds exactly, so start must not be past end.
        if (x == current.endX && y == current.endY) {
            // we are at the end of a range, go to next range
            index++;
            // After the last range, index equals the size and hasNext() turns false.
            if (index < tiles.size()) {
                current = tiles.get(index);
                x = current.startX;
                y = current.startY;
            }
        } else if (x == current.endX) {
            // we are at then end of a row, loop to front of row
            x = current.startX;
            y++;
        } else {
            // we are in the middle of a row, increment x
            x++;
        }
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
