/*
 * No-argument function over a track stats fragment. By kind, it returns either the value of the
 * fragment's lazyKey setting or a new stats exception logger for that fragment.
 */
package app.ui2;

import com.dalsatix.activities.TrackStatsFragment;

import kotlin.jvm.functions.Function0;

public final class TrackStatsSupplier implements Function0 {

    public final int kind;
    public final TrackStatsFragment fragment;

    public TrackStatsSupplier(TrackStatsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                int index = TrackStatsFragment.DEFAULT_INDEX;
                return fragment.getSettingsKeys().lazyKey.getValue();
            }
            // Any kind other than 0 builds a fresh exception logger on each call.
            default: {
                int index = TrackStatsFragment.DEFAULT_INDEX;
                return new StatsExceptionLogger(fragment);
            }
        }
    }
}
