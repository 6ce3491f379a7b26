package app.ui2;

import com.dalsatix.activities.TrackStatsFragment;
import com.dalsatix.mapbox.mapstyles.MapStyleUpdateManager;

import kotlin.coroutines.AbstractCoroutineContextElement;

/**
 * Logs exceptions passed to q. Kind 0 logs through the stats fragment and kind 1 through the style
 * update manager.
 */
public final class StatsExceptionLogger extends AbstractCoroutineContextElement implements vq.a0_2 {

    public final int kind;
    public final Object owner;

    public StatsExceptionLogger(TrackStatsFragment fragment) {
        super(vq.z_2.a);
        this.kind = 0;
        this.owner = fragment;
    }

    public StatsExceptionLogger(MapStyleUpdateManager manager) {
        super(vq.z_2.a);
        this.kind = 1;
        this.owner = manager;
    }

    @Override
    public final void q(Throwable exception) {
        switch (kind) {
            case 0: {
                int index = TrackStatsFragment.DEFAULT_INDEX;
                ((TrackStatsFragment) owner).getLogger().info("Exception while loading stats", exception);
                return;
            }
            default: {
                ((MapStyleUpdateManager) owner).getLogger().error("Exception while merging styles", exception);
                return;
            }
        }
    }
}
