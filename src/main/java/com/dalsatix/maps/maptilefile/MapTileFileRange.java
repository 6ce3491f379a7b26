/*
 * A set of cache tiles that can be iterated, tested for membership and counted.
 */
package com.dalsatix.maps.maptilefile;

public interface MapTileFileRange extends Iterable<MapTileFile>{
    public boolean contains(MapTileFile tile);
    public int tileCount();
}
