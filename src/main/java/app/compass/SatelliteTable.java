package app.compass;

import android.location.Location;

import java.util.TreeMap;

public final class SatelliteTable {
    /**
     * Fixes keyed by epoch second, so entries are iterated in time order.
     */
    public TreeMap<Long, Location> locations = new TreeMap<>();
}
