/*
 * Holds two Coordinate2 values, first and second, in final fields.
 */
package unnamed;

public final class CoordinatePair {
    public final Coordinate2 first;
    public final Coordinate2 second;

    public CoordinatePair(Coordinate2 first, Coordinate2 second) {
        this.first = first;
        this.second = second;
    }
}
