package app.ui2;

import com.dalsatix.activities.TrackStatsFragment;
import com.dalsatix.mapbox.mapstyles.MapStyleUpdateManager;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Logs exceptions passed to handleException. Kind 0 logs through the stats fragment and kind 1 through the style
 * update manager.
 */
public final class StatsExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int kind;
    public final Object owner;

    public StatsExceptionLogger(TrackStatsFragment fragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.owner = fragment;
    }

    public StatsExceptionLogger(MapStyleUpdateManager manager) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.owner = manager;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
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
