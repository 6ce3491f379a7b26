package app.data;

/**
 * Mutable holder of a folder's item counts by related type, all starting at zero.
 */
public final class TrackStats {
    public int childCount;
    public int trackCount;
    public int waypointCount;
    public int mapCount;
    public int photoCount;
    public int routeCount;
    public int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
