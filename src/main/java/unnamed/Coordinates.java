/*
 * An immutable latitude and longitude pair, stored as doubles and set once.
 */
package unnamed;

public final class Coordinates {
    public final double latitude;
    public final double longitude;

    public Coordinates(double latitude, double longitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
