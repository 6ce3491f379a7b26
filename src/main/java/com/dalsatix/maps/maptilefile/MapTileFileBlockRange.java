/*
 * Builds one rectangular tile range per zoom level from a bounding box, given either as corner
 * coordinates or as a MapDownload, and answers membership, count and iteration over them. The
 * ranges list holds one entry per zoom from minZoom to maxZoom in order, so a zoom's range sits at
 * index zoom minus minZoom. Iteration walks the ranges in that order through TileRangeIterator and
 * tags each tile with the cache key.
 */
package com.dalsatix.maps.maptilefile;

import com.nutiteq.components.MapPos;
import com.nutiteq.components.MapTile;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.util.TileUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class MapTileFileBlockRange implements MapTileFileRange {
    private ArrayList<TileRange> ranges;
    private int minZoom;
    private int maxZoom;
    private String cacheKey;

    public MapTileFileBlockRange(double neLon, double neLat,
            double swLon, double swLat, int minZoom, int maxZoom,
            String cacheKey) {

        // East is whichever longitude is larger, so the corner longitudes may be passed in either
        // order; latitudes are used as given.
        double eLon = Math.max(neLon, swLon);
        double wLon = Math.min(neLon, swLon);

        ranges = getTileRanges(minZoom, maxZoom,
                new MapPos(eLon, neLat), 
                new MapPos(wLon, swLat));

        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.cacheKey = cacheKey;
    }

    public MapTileFileBlockRange(MapDownload download) {
        this(download.getNeLon(), download.getNeLat(),
            download.getSwLon(), download.getSwLat(),
            download.getMinZoom(), download.getMaxZoom(),
            download.getSource());
    }

    public ArrayList<TileRange> getTileRanges() {
        return ranges;
    }

    @Override
    public boolean contains(MapTileFile tile) {
        boolean contains = false;
        if (tile.zoom >= minZoom && tile.zoom <= maxZoom) {
            // With minZoom 3, a zoom-5 tile reads ranges.get(2); the zoom check above keeps the
            // index inside the list.
            TileRange range = ranges.get(tile.zoom - minZoom);
            contains = range.contains(tile);
        }
        return contains;
    }

    @Override
    public int tileCount() {
        int count = 0;
        for (TileRange range : ranges) {
            count += range.getTileCount();
        }
        return count;
    }

    @Override
    public Iterator<MapTileFile> iterator() {
        return new TileRangeIterator(ranges, cacheKey);
    }

    private static ArrayList<TileRange> getTileRanges(int minZoom, int maxZoom, 
            MapPos ne, MapPos sw) {
        ArrayList<TileRange> ranges = new ArrayList<>();
        for (int z = minZoom; z <= maxZoom; z++) {
            MapTile neTile = TileUtil.tileAtCoordinate(ne, z);
            MapTile swTile = TileUtil.tileAtCoordinate(sw, z);
            // The south-west tile supplies the start x and end y, and the north-east tile the end
            // x and start y.
            TileRange range = new TileRange(
                    swTile.x, neTile.y,
                    neTile.x, swTile.y,
                    z);
            ranges.add(range);
        }
        return ranges;
    }
}
