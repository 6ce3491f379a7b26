/*
 * Coroutine exception handler bound to a track stats fragment; it logs each exception it receives
 * at info level through the fragment's logger.
 */
package app.ui2;

import com.dalsatix.activities.TrackStatsFragment;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Logs exceptions passed to handleException through the stats fragment (MapStyleController keeps its own
 * style-merge handler).
 */
public final class StatsExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int kind;
    public final Object owner;

    public StatsExceptionLogger(TrackStatsFragment fragment) {
        // Registered under CoroutineExceptionHandler.Key, so a coroutine context that holds it
        // finds it as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.owner = fragment;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The only constructor sets kind to 0, so this case always runs. The exception is logged
        // and not rethrown.
        switch (kind) {
            case 0: {
                int index = TrackStatsFragment.DEFAULT_INDEX;
                ((TrackStatsFragment) owner).getLogger().info("Exception while loading stats", exception);
                return;
            }
        }
    }
}
