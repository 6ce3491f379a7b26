// Stand-in for java-vector-tile (not served here): which layers a decode keeps.
package no.ecc.vectortile;

public abstract class Filter {
    public abstract boolean include(String layerName);

    public static final Filter ALL = new Filter() {
        @Override public boolean include(String layerName) { return true; }
    };
}
