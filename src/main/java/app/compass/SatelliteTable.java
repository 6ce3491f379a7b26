package app.compass;

import java.util.TreeMap;

public final class SatelliteTable {
    /**
     * Raw TreeMap, so entries are iterated in sorted key order.
     */
    public TreeMap entries;
}
