package app.maptile;

/**
 * A finite set of map tiles that can be tested, counted and iterated.
 */
public interface TileSet extends Iterable<MapTile> {

    /** Returns true if the given tile is inside the tile set, and false otherwise. */
    boolean contains(MapTile tile);

    /** Returns the number of tiles that this TileSet contains. */
    long tileCount();
}
