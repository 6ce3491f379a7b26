/*
 * Holds a fixed byte array shared by every implementor of this interface.
 */
package unnamed;

public interface MarkerConstants {
    public static final byte[] markerBytes = {35, 63, 82, 65, 68, 73, 65, 78, 67, 69};
}
