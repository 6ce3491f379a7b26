/*
 * Mutable rectangle of tiles at one zoom level. TileRangeBox and TileRangeIterator treat both
 * start and end bounds as inclusive. For example, startX 2 and endX 4 cover three columns.
 */
package app.maptile;

/** A rectangular range of tiles at a particular zoom level */
public final class TileRange {

    public int zoom;

    public int startX;

    public int startY;

    public int endX;

    public int endY;

    @Override
    public String toString() {
        return "TileRange<start: "
                + startX
                + ","
                + startY
                + " end: "
                + endX
                + ","
                + endY
                + " zoom: "
                + zoom
                + ">";
    }
}
