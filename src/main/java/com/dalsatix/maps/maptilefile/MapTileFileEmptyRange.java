/*
 * A range with no tiles: membership is always false, the count is zero, and the iterator reports
 * no elements.
 */
package com.dalsatix.maps.maptilefile;

import java.util.Iterator;

public class MapTileFileEmptyRange
    implements MapTileFileRange{

    @Override
    public boolean contains(MapTileFile tile) {
        return false;
    }

    @Override
    public int tileCount() {
        return 0;
    }

    @Override
    public Iterator<MapTileFile> iterator() {
        return new Iterator<MapTileFile>() {

            @Override
            public boolean hasNext() {
                return false;
            }

            @Override
            public MapTileFile next() {
                // Only reached if a caller ignores hasNext, which is always false here.
                return null;
            }

            @Override
            public void remove() {
            }
        };
    }

}
