package app.elevation;

import java.util.List;

import app.data.WaypointTarget;

/**
 * Implementations receive the whole batch at once, with one source shared by every item.
 */
public interface ConnectivityListener {
    /**
     * Called with a list of items and whether they are online or offline.
     *
     * @param items           the items
     * @param elevationSource whether the items are online or offline
     */
    void onConnectivityChanged(List items, WaypointTarget elevationSource);
}
