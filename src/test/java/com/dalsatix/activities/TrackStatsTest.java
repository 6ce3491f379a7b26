package com.dalsatix.activities;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.settle;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.widget.AbsListView;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsPageTest;
import com.dalsatix.statViews.StatView;
import com.dalsatix.statViews.graphStats.ElevationChartStat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A saved track's stats, opened from the Saved tab after a GPX import (issue 37). */
@RunWith(RobolectricTestRunner.class)
public class TrackStatsTest {

    @Test
    public void trackStatsChartTheTracksElevations() throws Exception {
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        activity.showSavedTab();
        settle();
        Bundle args = new Bundle();
        args.putLong("track_id", DetailsPageTest.trackId(activity, "Ridge Loop"));
        activity.navigate(R.id.navigate_to_track_stats, args);
        settle();
        TrackStats stats = shown(activity.getSupportFragmentManager(), TrackStats.class);
        assertNotNull(stats);

        // The elevation graph is the last row of the list, built when the user scrolls down to it.
        AbsListView list = stats.requireView().findViewById(R.id.list);
        await("the stats", () -> list.getCount() > 0);
        list.getAdapter().getView(list.getCount() - 1, null, list);
        await("the elevation chart's points", () -> {
            for (StatView view : stats.getStatViews()) {
                if (view instanceof ElevationChartStat && ((ElevationChartStat) view).elevationChart != null
                        && ((ElevationChartStat) view).elevationChart.chart.getData().getEntryCount() >= 6) {
                    return true;
                }
            }
            return false;
        });
    }
}
