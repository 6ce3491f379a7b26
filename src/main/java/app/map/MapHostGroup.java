package app.map;

import java.util.ArrayList;

/**
 * Holds map hosts and pauses each in list order; hosts must be set before pauseAll.
 */
public final class MapHostGroup {
    public ArrayList hosts;

    public final void pauseAll() {
        for (MapHost host : (ArrayList<MapHost>) hosts) {
            host.pause();
        }
    }
}
