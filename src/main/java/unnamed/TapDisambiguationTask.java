package unnamed;

import com.dalsatix.activities.MainActivity;
import com.mapbox.geojson.Point;

import ly.iterative.itly.OpenDisambiguationDrawer;

/**
 * Opens what a tap at [point] would open on the main map (the element page of a single feature or
 * the disambiguation drawer), for a point that a link or search result zoomed to. The query reads
 * the map view, so it runs on the main thread. Every kind reports the link resolver as its source.
 */
public final class TapDisambiguationTask implements Runnable {
    public final MainActivity activity;
    public final Point point;
    public final int kind;

    public TapDisambiguationTask(MainActivity activity, Point point, int kind) {
        this.activity = activity;
        this.point = point;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(() -> activity.getInteractionController()
                .handleMapClick(point, OpenDisambiguationDrawer.EventSource.GAIA_LINK_RESOLVER));
    }
}
