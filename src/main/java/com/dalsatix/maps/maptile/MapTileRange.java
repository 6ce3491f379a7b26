/*
 * Set of map tiles that can be iterated, counted and tested for membership.
 */
package com.dalsatix.maps.maptile;

public interface MapTileRange extends Iterable<MapTile> {
    long tileCount();

    boolean contains(MapTile mapTile);
}
