package unnamed;

import com.dalsatix.activities.MapMenuFragment;

/**
 * Runs after an overlay of the map menu was switched on or off and saved: the main maps reload
 * their layers and the current sources are reported, as for a base map selection.
 */
public final class MapSourceChangedTask implements Runnable {
    public final MapMenuFragment fragment;

    public MapSourceChangedTask(MapMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reloadMapLayers();
        fragment.mapUsageReporter.reportCurrentSources();
    }
}
