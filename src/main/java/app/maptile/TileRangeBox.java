/*
 * Turns a bounding box and zoom span into one TileRange per zoom, stored in zoom order. contains
 * indexes that list by zoom. tileCount sums the rectangle areas. iterator hands the same list to
 * TileRangeIterator, which walks each range row by row.
 */
package app.maptile;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Iterator;

import com.dalsatix.util.TileUtil;

/** TileSet implementation that consists of one TileRange per zoom level covering a bounding box */
public final class TileRangeBox implements TileSet {

    public final int minZoom;

    public final int maxZoom;

    public final String sourceId;

    public final ArrayList<TileRange> tiles;

    /**
     * The larger of north/south is paired with west to make t1, and the smaller with east to make
     * t2. At each zoom, the tile under t1 supplies endX and startY, and the tile under t2 supplies
     * startX and endY. The list therefore holds maxZoom - minZoom + 1 entries, and none when
     * minZoom > maxZoom.
     */
    public TileRangeBox(
            TileUtil tileUtil,
            double north,
            double west,
            double south,
            double east,
            int minZoom,
            int maxZoom,
            String sourceId) {
        double x1 = Math.max(north, south);
        double x2 = Math.min(north, south);
        Point t1 = Point.fromLngLat(x1, west);
        Point t2 = Point.fromLngLat(x2, east);
        ArrayList<TileRange> tiles = new ArrayList<TileRange>();
        for (int i = minZoom; i <= maxZoom; i++) {
            com.dalsatix.maps.maptile.MapTile startTileAny = tileUtil.tileAtCoordinate(t1, i);
            com.dalsatix.maps.maptile.MapTile endTileAny = tileUtil.tileAtCoordinate(t2, i);
            TileRange z = new TileRange();
            z.endX = startTileAny.x;
            z.endY = endTileAny.y;
            z.startX = endTileAny.x;
            z.startY = startTileAny.y;
            z.zoom = i;
            tiles.add(z);
        }
        this.tiles = tiles;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.sourceId = sourceId;
    }

    @Override
    public boolean contains(MapTile mapTile) {
        int zoom = mapTile.getZoom();
        if (zoom < minZoom || zoom > maxZoom) return false;
        // Ranges were added from minZoom upward, so zoom 5 with minZoom 3 reads index 2. The zoom
        // check below guards that alignment.
        TileRange range = tiles.get(zoom - minZoom);
        if (zoom != range.zoom) return false;
        int tileX = mapTile.getTileX();
        int tileY = mapTile.getTileY();
        return (tileX >= range.startX && tileX <= range.endX)
                && (tileY >= range.startY && tileY <= range.endY);
    }

    @Override
    public long tileCount() {
        long count = 0;
        for (TileRange range : tiles) {
            // Inclusive bounds give the +1. startX 2, endX 4, startY 5, endY 5 gives 3 × 1 = 3
            // tiles. The product is taken in long to avoid int overflow. Math.abs keeps a range
            // with reversed bounds from subtracting from the total.
            int rangeX = range.endX - range.startX + 1;
            int rangeY = range.endY - range.startY + 1;
            long result = (long) rangeX * rangeY;
            count += Math.abs(result);
        }
        return count;
    }

    @Override
    public Iterator<MapTile> iterator() {
        // The iterator walks x across a row, then steps y, then moves to the next zoom's range.
        return new TileRangeIterator(sourceId, tiles);
    }
}
