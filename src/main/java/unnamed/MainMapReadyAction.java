package unnamed;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.mapbox.geojson.Point;

import java.util.function.Consumer;

/**
 * Kind 0: the ready main map is moved to the linked point at the linked zoom, or at its current
 * zoom when none came. Expects a MainMapBehavior.
 */
public final class MainMapReadyAction implements Consumer {
    public final MainActivity activity;
    public final int kind;
    public final Point point;
    public final Double zoom;

    public MainMapReadyAction(MainActivity activity, int kind, Point point, Double zoom) {
        this.activity = activity;
        this.kind = kind;
        this.point = point;
        this.zoom = zoom;
    }

    @Override
    public final void accept(Object obj) {
        MainMapBehavior behavior = (MainMapBehavior) obj;
        behavior.animateToPoint(point, zoom != null ? zoom : behavior.getZoom());
    }
}
