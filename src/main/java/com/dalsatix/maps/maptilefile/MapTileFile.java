/*
 * A map tile that also carries a cache key; position, zoom and id are passed through to MapTile.
 */
package com.dalsatix.maps.maptilefile;

import com.nutiteq.components.MapTile;

/**
 * Extends MapTile with a cache key
 * 
 */
public class MapTileFile extends MapTile {
    private String cacheKey = null;

    public MapTileFile(int x, int y, int zoom, int id, String cacheKey) {
        super(x, y, zoom, id);
        this.cacheKey = cacheKey;
    }
}
