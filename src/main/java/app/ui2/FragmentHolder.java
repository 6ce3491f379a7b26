package app.ui2;

import com.dalsatix.activities.TrackStatsFragment;
import com.dalsatix.statViews.StatView;
import com.mobeta.android.dslv.DragSortListView;

/**
 * Drop listener of a TrackStatsFragment's stat list: a dragged stat moves to its new place and the
 * order is saved.
 */
public final class FragmentHolder implements DragSortListView.DropListener {

    public final TrackStatsFragment fragment;

    public FragmentHolder(TrackStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void drop(int from, int to) {
        StatView statView = fragment.getStatViews().remove(from);
        fragment.getStatViews().add(to, statView);
        if (fragment.getStatsAdapter() != null) {
            fragment.getStatsAdapter().clear();
            fragment.getStatsAdapter().addAll(fragment.getStatViews());
        }
        fragment.saveStatClasses(fragment.getStatViews());
    }
}
