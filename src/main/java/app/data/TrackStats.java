package app.data;

/**
 * Mutable holder of seven int counters, all starting at zero.
 */
public final class TrackStats {
    public int slot1;
    public int slot2;
    public int slot3;
    public int slot4;
    public int slot5;
    public int slot6;
    public int slot7;
}
