package details;

import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.mapbox.maps.CoordinateBounds;

import java.util.function.Consumer;

/**
 * Handed the main map behavior once it is ready. Kind 2 (a folder's show-on-map) zooms the map to
 * the captured bounds; no other kind is asked for.
 */
public final class ViewportConsumer implements Consumer<MainMapBehavior> {
    public final Object captured;
    public final int kind;

    public ViewportConsumer(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final void accept(MainMapBehavior mainMapBehavior) {
        switch (this.kind) {
            case 2:
                mainMapBehavior.zoomToBounds((CoordinateBounds) this.captured);
                return;
            default:
                return;
        }
    }
}
