package app.details;

import com.dalsatix.activities.MainActivity;
import com.mapbox.maps.CoordinateBounds;

import java.util.function.Consumer;

/**
 * Handed the main activity once it is there. Kind 3 (a route's show-on-map) opens the map tab and
 * zooms the main map to the captured bounds; no other kind is asked for.
 */
public final class DownloadState implements Consumer<MainActivity> {
    public final Object captured;
    public final int kind;

    public DownloadState(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final void accept(MainActivity mainActivity) {
        switch (this.kind) {
            case 3:
                mainActivity.showMapTab();
                mainActivity.ensureMainMapReady(behavior -> behavior.zoomToBounds((CoordinateBounds) this.captured));
                return;
            default:
                return;
        }
    }
}
