package app.ui2;

import com.dalsatix.activities.TrackStatsFragment;

import app.elements2.StatsListener;

/**
 * Presents a TrackStatsFragment as a StatsListener and adds no behaviour of its own.
 */
public final class FragmentHolder implements StatsListener {

    public final TrackStatsFragment fragment;

    public FragmentHolder(TrackStatsFragment fragment) {
        this.fragment = fragment;
    }
}
