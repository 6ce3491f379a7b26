/*
 * A flow collector that, on each emitted Unit, walks the fragment's stat views and refreshes the
 * ones that ask for timer updates. Track stats get updateFromTrack with the fragment's current
 * track, and all others get update().
 */
package com.dalsatix.statViews;

import com.dalsatix.activities.TrackStatsFragment;

import com.dalsatix.locations.Track;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.slf4j.Logger;

public final class StatUpdateCollector implements FlowCollector {
    public final MapStatBarFragment owner;

    public StatUpdateCollector(MapStatBarFragment mapStatBarFragment) {
        this.owner = mapStatBarFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        Logger logger = MapStatBarFragment.LOGGER;
        TrackStatsFragment trackStatsFragment = this.owner;
        // The list is a CopyOnWriteArrayList, so the loop iterates over a snapshot; views added or
        // removed during the loop do not disturb it.
        for (StatView statView : (CopyOnWriteArrayList<StatView>) trackStatsFragment.statViews) {
            if (statView.requiresTimerUpdates()) {
                if (statView.isTrackStat()) {
                    Track track = trackStatsFragment.track;
                    if (track != null) {
                        statView.updateFromTrack(track);
                    }
                } else {
                    statView.update();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
