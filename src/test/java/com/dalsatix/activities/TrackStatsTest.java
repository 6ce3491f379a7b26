/*
 * Imports GPX tracks through SignedInStart and checks the statistics computed for them. Two tests
 * open a track's details page, tap Statistics, scroll the stats list to its last row so the
 * elevation chart gets built, and wait until the chart holds enough entries. The other test builds
 * a two-segment track, works out the expected distance with Location.distanceBetween over the same
 * legs, and compares it, along with the elevation gain and loss, to the stored TripStatistics.
 */
package com.dalsatix.activities;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.settle;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.location.Location;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsExportTest;
import com.dalsatix.activities.details.DetailsPageTest;
import com.dalsatix.statViews.StatView;
import com.dalsatix.statViews.graphStats.ElevationChartStat;
import com.dalsatix.stats.TripStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A saved track's stats, opened from the Saved tab after a GPX import. */
@RunWith(RobolectricTestRunner.class)
public class TrackStatsTest {

    @Test
    public void trackStatsChartTheTracksElevations() throws Exception {
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        DetailsExportTest.tapRow(DetailsExportTest.openPage(activity, "Ridge Loop"), activity.getString(R.string.statistics));
        // shown searches every nested fragment manager, so TrackStats is found at whatever depth
        // it was added.
        TrackStats stats = shown(activity.getSupportFragmentManager(), TrackStats.class);
        assertNotNull(stats);

        // The elevation graph is the last row of the list, built when the user scrolls down to it.
        AbsListView list = stats.requireView().findViewById(R.id.list);
        // Waits for the list adapter to have rows before scrolling to the last of them.
        await("the stats", () -> list.getCount() > 0);
        DetailsExportTest.drawnRow((ListView) list, list.getCount() - 1);
        await("the elevation chart's points", () -> {
            for (StatView view : stats.getStatViews()) {
                // The chart field stays null until its row is built; Ridge Loop in
                // SignedInStart.GPX has six track points, so at least 6 entries means all of them
                // are charted.
                if (view instanceof ElevationChartStat && ((ElevationChartStat) view).elevationChart != null
                        && ((ElevationChartStat) view).elevationChart.chart.getData().getEntryCount() >= 6) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aTrackOfTwoSegmentsLeavesTheGapOutAndCountsEveryClimb() throws Exception {
        // Each row is latitude, longitude, elevation; row 3 lies about 0.098 degrees of latitude,
        // roughly 11 km, north of row 2 and starts the second segment.
        double[][] points = {{45.500, -122.600, 100}, {45.501, -122.599, 130}, {45.502, -122.600, 170},
                {45.600, -122.600, 170}, {45.601, -122.599, 150}, {45.602, -122.600, 190}};
        StringBuilder gpx = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
                + "<trk><name>Two Walks</name><trkseg>\n");
        float walked = 0f;
        for (int i = 0; i < points.length; i++) {
            // At i == 3 the first segment closes, and the leg from point 2 to point 3 is not
            // added, so walked sums only the four legs inside segments: 0-1, 1-2, 3-4 and 4-5.
            if (i == 3) {
                gpx.append("</trkseg><trkseg>\n");
            } else if (i > 0) {
                float[] leg = new float[1];
                Location.distanceBetween(points[i - 1][0], points[i - 1][1], points[i][0], points[i][1], leg);
                walked += leg[0];
            }
            // The timestamp's hour is "1" followed by i, so the points are an hour apart, from
            // 10:00 to 15:00; this only works while i stays below 10.
            gpx.append("<trkpt lat=\"").append(points[i][0]).append("\" lon=\"").append(points[i][1])
                    .append("\"><ele>").append(points[i][2]).append("</ele><time>2024-06-01T1").append(i)
                    .append(":00:00Z</time></trkpt>\n");
        }
        gpx.append("</trkseg></trk>\n</gpx>\n");
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx("walks.gpx", gpx.toString());
        com.dalsatix.Finger.tap(activity.findViewById(R.id.saved_nav_graph));
        settle();
        long id = DetailsPageTest.trackId(activity, "Two Walks");

        // Two zigzag walks 11 km apart: the gap is no walk; up 70 m, then down 20 m and up 40 m.
        TripStatistics trip = MapApplication.getInstance().getLocationProviderUtils().getTrack(id).getStatistics();
        // The distance is allowed to differ from the summed legs by up to 3 m.
        assertEquals(walked, trip.getTotalDistance(), 3.0);
        // Gain: 100 to 130 to 170 is 70 m, the gap from 170 to 170 adds nothing, and 150 to 190
        // adds 40 m, for 110 m in all; the loss is the single 20 m drop from 170 to 150.
        assertEquals(110.0, trip.getTotalElevationGain(), 0.5);
        assertEquals(20.0, trip.getTotalElevationLoss(), 0.5);
    }

    @Test
    public void aTrackBelowSeaLevelChartsItsSmallClimbs() throws Exception {
        StringBuilder gpx = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
                + "<trk><name>Shore Walk</name><trkseg>\n");
        // The seven points lie 0.002 degrees of latitude apart; an even i gives -400 and an odd i
        // gives -397, so the elevations run -400, -397, -400, -397, -400, -397, -400.
        for (int i = 0; i < 7; i++) {
            gpx.append("<trkpt lat=\"").append(31.500 + i * 0.002).append("\" lon=\"35.500\"><ele>")
                    .append(i % 2 == 0 ? -400 : -397).append("</ele><time>2024-06-01T1").append(i)
                    .append(":00:00Z</time></trkpt>\n");
        }
        gpx.append("</trkseg></trk>\n</gpx>\n");
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx("shore.gpx", gpx.toString());
        DetailsExportTest.tapRow(DetailsExportTest.openPage(activity, "Shore Walk"), activity.getString(R.string.statistics));
        TrackStats stats = shown(activity.getSupportFragmentManager(), TrackStats.class);
        assertNotNull(stats);

        // A walk 397-400 m below sea level, up and down 3 m: the chart keeps each of its 7 turns.
        AbsListView list = stats.requireView().findViewById(R.id.list);
        await("the stats", () -> list.getCount() > 0);
        DetailsExportTest.drawnRow((ListView) list, list.getCount() - 1);
        await("the elevation chart's turns", () -> {
            for (StatView view : stats.getStatViews()) {
                if (view instanceof ElevationChartStat && ((ElevationChartStat) view).elevationChart != null
                        && ((ElevationChartStat) view).elevationChart.chart.getData().getEntryCount() >= 7) {
                    return true;
                }
            }
            return false;
        });
    }
}
