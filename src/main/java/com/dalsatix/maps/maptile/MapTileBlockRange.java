/*
 * Describes a download area as one rectangle of tiles for each zoom level from minZoom to maxZoom,
 * all computed once from a bounding box. The constructor turns the corners into tile coordinates
 * at each zoom through TileUtil and stores one TileRange per level in ascending zoom order.
 * tileCount adds up those ranges, and iteration walks them with a TileRangeIterator tagged with
 * the cache key. contains finds the range for a tile's zoom by its position in the list.
 */
package com.dalsatix.maps.maptile;

import androidx.annotation.NonNull;

import com.mapbox.geojson.Point;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.util.TileUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class MapTileBlockRange implements MapTileRange {
    public final ArrayList<TileRange> tileRanges;
    public final int minZoom, maxZoom;
    public final String cacheKey;
    public final TileUtil tileUtil;

    /**
     * Takes the bounds, zoom limits and source id from a MapDownload; the source id becomes the
     * cache key.
     */
    public MapTileBlockRange(MapDownload mapDownload) {
        this(
            mapDownload.tileUtil,
            mapDownload.getNelon(),
            mapDownload.getNelat(),
            mapDownload.getSwlon(),
            mapDownload.getSwlat(),
            mapDownload.getMinZoom(),
            mapDownload.getMaxZoom(),
            mapDownload.getSourceId());
    }

    public MapTileBlockRange(
            TileUtil tileUtil,
            double neLon,
            double neLat,
            double swLon,
            double swLat,
            int minZoom,
            int maxZoom,
            String cacheKey) {
        this.tileUtil = tileUtil;
        // Only longitudes are put in order so that east is the larger value; latitudes are used as
        // given, so neLat must be the northern edge.
        var maxLon = Math.max(neLon, swLon);
        var minLon = Math.min(neLon, swLon);
        Point neCoord = Point.fromLngLat(maxLon, neLat);
        Point swCoord = Point.fromLngLat(minLon, swLat);

        tileRanges = new ArrayList<>();
        for (int i = minZoom; i <= maxZoom; i++) {
            // The north-east corner gives startY and endX and the south-west corner gives startX
            // and endY, so start is the top-left tile; for example tiles (3,1) and (2,2) give x
            // 2..3, y 1..2, or 4 tiles.
            var neTile = tileUtil.tileAtCoordinate(neCoord, i);
            var swTile = tileUtil.tileAtCoordinate(swCoord, i);
            var range = new TileRange();
            range.endX = neTile.x;
            range.endY = swTile.y;
            range.startX = swTile.x;
            range.startY = neTile.y;
            range.zoom = i;
            tileRanges.add(range);
        }
        // If minZoom is greater than maxZoom the loop adds no ranges, so the object counts zero
        // tiles and contains nothing.
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.cacheKey = cacheKey;
    }

    @Override
    public long tileCount() {
        var count = 0L;
        for (var tileRange : tileRanges) {
            count += tileRange.getTileCount();
        }
        return count;
    }

    @NonNull @Override
    public Iterator<MapTile> iterator() {
        return new TileRangeIterator(tileRanges, cacheKey);
    }

    @Override
    public boolean contains(MapTile mapTile) {
        if (mapTile.zoom >= minZoom && mapTile.zoom <= maxZoom) {
            // The index zoom - minZoom relies on the list holding exactly one range per zoom,
            // starting at minZoom; with minZoom 5, a tile at zoom 7 uses index 2.
            return tileRanges.get(mapTile.zoom - minZoom).contains(mapTile);
        }
        return false;
    }

    /**
     * Returns the live list rather than a copy, so any change to it also changes tileCount,
     * iteration and contains.
     */
    public ArrayList<TileRange> getTileRanges() {
        return tileRanges;
    }
}
