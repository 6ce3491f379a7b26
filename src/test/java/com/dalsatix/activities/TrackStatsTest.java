package com.dalsatix.activities;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.settle;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.widget.AbsListView;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsPageTest;
import com.dalsatix.statViews.StatView;
import com.dalsatix.statViews.graphStats.ElevationChartStat;
import com.dalsatix.stats.TripStatistics;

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
        // Ridge Loop climbs 30, 40 and 40 m and drops 20 and 30 m.
        TripStatistics trip = MapApplication.getInstance().getLocationProviderUtils()
                .getTrack(args.getLong("track_id")).getStatistics();
        assertEquals(110.0, trip.getTotalElevationGain(), 0.5);
        assertEquals(50.0, trip.getTotalElevationLoss(), 0.5);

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

    @Test
    public void aTrackOfTwoSegmentsLeavesTheGapBetweenThemOutOfItsDistance() throws Exception {
        String gpx = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
                + "<trk><name>Two Walks</name><trkseg>\n"
                + "<trkpt lat=\"45.500\" lon=\"-122.600\"><time>2024-06-01T10:00:00Z</time></trkpt>\n"
                + "<trkpt lat=\"45.502\" lon=\"-122.600\"><time>2024-06-01T10:03:00Z</time></trkpt>\n"
                + "</trkseg><trkseg>\n"
                + "<trkpt lat=\"45.600\" lon=\"-122.600\"><time>2024-06-01T11:00:00Z</time></trkpt>\n"
                + "<trkpt lat=\"45.602\" lon=\"-122.600\"><time>2024-06-01T11:03:00Z</time></trkpt>\n"
                + "</trkseg></trk>\n</gpx>\n";
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx("walks.gpx", gpx);
        activity.showSavedTab();
        settle();
        long id = DetailsPageTest.trackId(activity, "Two Walks");

        // Two walks of 0.002 degrees of latitude (222 m) each; the 11 km between them is no walk.
        assertEquals(2 * 222.4, MapApplication.getInstance().getLocationProviderUtils().getTrack(id)
                .getStatistics().getTotalDistance(), 3.0);
    }
}
