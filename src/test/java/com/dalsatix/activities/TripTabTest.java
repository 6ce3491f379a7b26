/*
 * Drives the Trip tab of the main activity under Robolectric with a recording in progress. Setup
 * stores a login, grants location permissions, binds the recording service, opens the Trip tab,
 * waits for its stat list, taps record and feeds a first fix. Each test then feeds more fixes
 * through gpsFix, switches between the map and trip tabs or picks from the record button's popup
 * menu, and checks the recording track, the map's stat bar, the tab's graphs or the stored
 * statistics. Work that finishes off the main thread is polled with waitFor, which runs the main
 * looper until a condition holds, or let run with idle. The fields app, activity and trip are set
 * in setup and used by every helper.
 */
package com.dalsatix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment;
import com.dalsatix.locations.Track;
import com.dalsatix.services.TrackRecordingService;
import com.dalsatix.statViews.graphStats.ElevationChartStat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;

/** The Trip tab of a signed-in launcher: recording started there, with GPS fixes from the location manager. */
@RunWith(RobolectricTestRunner.class)
public class TripTabTest {

    /**
     * The Robolectric application, cast to reach its settings, controllers and location provider
     * utilities.
     */
    private MapApplicationImpl app;
    private GaiaMainActivity activity;
    /**
     * The Trip tab's current screen, looked up once in setup; recordingMenu and layOutTheTab act
     * on its view.
     */
    private TripComputer trip;
    /**
     * Wall-clock time when the test instance is built; gpsFix stamps each fix as an offset in
     * seconds from it.
     */
    private final long start = System.currentTimeMillis();

    /**
     * Order matters: the login and permissions are in place and the service binding is registered
     * before the activity is built, and the record button is tapped only once the stat list has
     * rows.
     */
    @Before
    public void recordFromTheTripTab() throws InterruptedException {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The system binds the app's own recording service.
        TrackRecordingService service = Robolectric.buildService(TrackRecordingService.class).create().get();
        // Any bindService call for this component then gets the binder of the service built just
        // above, so the app and the test share that one instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TrackRecordingService.class), service.onBind(new Intent()));

        activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        // Taps the tab's navigation item; idle lets the navigation transaction commit before the
        // fragment lookup below.
        activity.findViewById(R.id.trip_nav_graph).performClick();
        idle();
        // The activity's primary navigation fragment hosts the tabs; its child manager's primary
        // fragment is the tab's current screen.
        trip = (TripComputer) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The tab lists its stats (loaded off the main thread) before the record button is tapped.
        waitFor(() -> ((ListView) trip.requireView().findViewById(R.id.list)).getCount() > 0);
        TextView record = trip.requireView().findViewById(R.id.pauseresumebutton);
        record.performClick();
        idle();
        // The recording's first fix, at offset 0 s; the tests measure distances and graph times
        // from it.
        gpsFix(39.95, 0);
    }

    /** A GPS fix at latitude [lat] on the trail's meridian, [seconds] after recording began. */
    private void gpsFix(double lat, int seconds) throws InterruptedException {
        // Every fix shares one longitude, so the distance between two fixes is only the latitude
        // step; 0.0005 degrees is about 55.5 m.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(-105.28);
        fix.setAccuracy(5f);
        // Fix time in wall-clock milliseconds: 60 seconds gives start + 60,000.
        fix.setTime(start + seconds * 1000L);
        // The shadow clock moves 30 s per fix whatever [seconds] is, so each fix's
        // elapsed-realtime stamp is later than the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow location manager hands the fix to the listeners registered for the GPS
        // provider.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
    }

    @Test
    public void activityPickedInTheMenuIsStoredOnTheRecordingTrack() throws InterruptedException {
        trip.requireView().findViewById(R.id.track_activity_field).performClick();
        idle();
        Fragment menu = null;
        // Keeps the last ActivitiesMenuFragment the tab's parent manager holds.
        for (Fragment fragment : trip.getParentFragmentManager().getFragments()) {
            if (fragment instanceof ActivitiesMenuFragment) {
                menu = fragment;
            }
        }
        RecyclerView list = menu.requireView().findViewById(R.id.activities_list);
        View first = StubServer.await(() -> {
            // The list is measured and laid out on each try because it creates no rows until laid
            // out; getChildAt(0) is null until the first row exists, and the await repeats while
            // it is null.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.getChildAt(0);
        });
        first.performClick();
        idle();
        activity.findViewById(R.id.map_nav_graph).performClick();
        // Leaving the tab saves the track off the main thread.
        waitFor(() -> Collections.singletonList("hiking").equals(recordingTrack().getActivity()));

        assertEquals(Collections.singletonList("hiking"), recordingTrack().getActivity());
    }

    @Test
    public void nameTypedOnTheTabIsStoredOnTheRecordingTrackWhenLeavingIt() throws InterruptedException {
        ((EditText) trip.requireView().findViewById(R.id.track_name_field)).setText("Mesa Trail loop");
        activity.findViewById(R.id.map_nav_graph).performClick();
        waitFor(() -> "Mesa Trail loop".equals(recordingTrack().getName()));

        assertEquals("Mesa Trail loop", recordingTrack().getName());
    }

    /**
     * The stat bar tests run on a 900 by 400 dp screen configuration.
     */
    @Test
    @Config(qualifiers = "w900dp-h400dp")
    public void mapStatBarShowsTheRecordingTrackDistance() throws InterruptedException {
        activity.findViewById(R.id.map_nav_graph).performClick();
        idle();
        // Fixes at 39.95, 39.952 and 39.954: two steps of about 222 m, about 444 m in all, 0.276
        // mi, shown rounded as 0.28 mi.
        gpsFix(39.952, 60);
        gpsFix(39.954, 120);

        // statBar lists one string per TextView, so contains needs a view whose whole text is
        // exactly "0.28 mi".
        waitFor(() -> statBar().contains("0.28 mi"));
        assertTrue(statBar().toString(), statBar().contains("0.28 mi"));
    }

    @Test
    @Config(qualifiers = "w900dp-h400dp")
    public void mapStatBarCountsEveryFixAcrossABufferFlush() throws InterruptedException {
        activity.findViewById(R.id.map_nav_graph).performClick();
        idle();
        // Eleven more steps of 0.0005 degrees (55.5 m); the tenth fix fills the buffer and flushes it.
        for (int i = 1; i <= 11; i++) {
            // Eleven steps of 55.5 m from the setup fix come to about 610 m, 0.379 mi, shown as
            // 0.38 mi.
            gpsFix(39.95 + i * 0.0005, i * 30);
        }

        waitFor(() -> statBar().contains("0.38 mi"));
        assertTrue(statBar().toString(), statBar().contains("0.38 mi"));
    }

    @Test
    @Config(qualifiers = "w900dp-h400dp")
    public void aPausedGapIsLeftOutOfTheStoredAndShownDistance() throws InterruptedException {
        // Nine more steps of 0.0005 degrees (55.5 m), then paused; a fix 3.9 km on while paused.
        for (int i = 1; i <= 9; i++) {
            // Offsets 30 to 270 s; these nine steps reach 39.9545, about 500 m from the setup fix.
            gpsFix(39.95 + i * 0.0005, i * 30);
        }
        recordingMenu(R.id.pause_track);
        // This fix arrives while paused; the jump from 39.9545 to it is the gap left out.
        gpsFix(39.99, 300);
        recordingMenu(R.id.resume_track);
        activity.findViewById(R.id.map_nav_graph).performClick();
        idle();
        // Four steps on from the paused fix: thirteen steps in all, 0.45 mi.
        for (int i = 0; i <= 4; i++) {
            // The first of these, i = 0, repeats the paused fix's position, so the four later
            // fixes add the four steps, about 222 m.
            gpsFix(39.99 + i * 0.0005, 330 + i * 30);
        }
        waitFor(() -> statBar().contains("0.45 mi"));
        assertTrue(statBar().toString(), statBar().contains("0.45 mi"));

        // Back on the Trip tab, because recordingMenu taps that tab's record button.
        activity.findViewById(R.id.trip_nav_graph).performClick();
        idle();
        // The id is read while the track is still the recording one, before it is finished.
        long id = recordingTrack().getId();
        recordingMenu(R.id.finish_track);
        float[] walked = new float[1];
        // The expected stored distance in metres: the span before the pause plus the span after
        // it, matched within 1 m.
        Location.distanceBetween(39.95, -105.28, 39.9545, -105.28, walked);
        float[] after = new float[1];
        Location.distanceBetween(39.99, -105.28, 39.992, -105.28, after);
        waitFor(() -> Math.abs(walked[0] + after[0] - storedDistance(id)) <= 1.0);
        assertEquals(walked[0] + after[0], storedDistance(id), 1.0);
    }

    @Test
    public void liveGraphOnTheTabGetsEachFixOfTheRecording() throws InterruptedException {
        // With the setup fix at offset 0, these two put the last fix 120 s after the first:
        // 120,000 ms on the time axis.
        gpsFix(39.952, 60);
        gpsFix(39.954, 120);
        View tab = layOutTheTab();

        XYPlot plot = null;
        // The speed graph is found by its title's text, and its plot is taken from the title's
        // parent.
        for (View view : descendants(tab)) {
            if (view.getId() == R.id.title && ((TextView) view).getText().toString().startsWith("Speed profile")) {
                plot = ((View) view.getParent()).findViewById(R.id.plot);
            }
        }
        // The speed graph's time axis runs over the two minutes between the first and the last fix;
        // the graph takes each fix on a background thread.
        XYSeries speeds = plot.getRegistry().getSeriesList().get(0);
        waitFor(() -> speeds.size() > 0 && speeds.getX(speeds.size() - 1).longValue() == 120_000);
        assertEquals(120_000, speeds.getX(speeds.size() - 1).longValue());
    }

    @Test
    public void theTabsElevationChartTakesANewRecordingWhoseFixesAreNotStoredYet() throws InterruptedException {
        layOutTheTab();
        // Exceptions on background threads are gathered through a replaced default handler,
        // restored in finally, and must be none at the end.
        List<Throwable> thrown = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> thrown.add(error));
        try {
            // A second recording: its first fixes wait in the recorder's buffer, so the chart gets a track with no points.
            recordingMenu(R.id.finish_track);
            // With the first recording finished, the record button starts a second one.
            trip.requireView().findViewById(R.id.pauseresumebutton).performClick();
            idle();
            gpsFix(39.952, 60);
            // The chart takes the new recording off the main thread.
            long second = app.getTrackRecordingController().getRecordingTrackId();
            // Long.valueOf(second).equals(...) stays false while the chart's currentTrackId is
            // still null or the first track's id.
            BooleanSupplier taken = () -> trip.getStatViews().stream().anyMatch(stat -> stat instanceof ElevationChartStat
                    && Long.valueOf(second).equals(((ElevationChartStat) stat).currentTrackId));
            waitFor(taken);
            // One more idle lets any work the chart queued after taking the track run, so its
            // exceptions are caught before the handler is restored.
            idle();
            assertTrue("the chart took the second recording", taken.getAsBoolean());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), thrown);
    }

    @Test
    public void aFixFromAMomentAgoIsTheFirstPointOfTheNextRecording() throws InterruptedException {
        recordingMenu(R.id.finish_track);
        // A fix taken just now, then the record button.
        gpsFix(39.96, (int) ((System.currentTimeMillis() - start) / 1000));
        trip.requireView().findViewById(R.id.pauseresumebutton).performClick();
        idle();

        // The new recording must hold just that one fix, at 39.96.
        List<Location> points = app.getTrackRecordingController().getTrackRecordingService().getRecordingPoints();
        assertEquals(points.toString(), 1, points.size());
        assertEquals(39.96, points.get(0).getLatitude(), 1e-6);
    }

    /** Lays the Trip tab out tall enough for every stat, its graphs too. */
    private View layOutTheTab() throws InterruptedException {
        // A 480 by 4000 px layout gives each stat, graphs too, room to be laid out, so their views
        // exist for lookups.
        View tab = trip.requireView();
        tab.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 480, 4000);
        idle();
        return tab;
    }

    /** Taps the record button and picks [item] from the menu it opens. */
    private void recordingMenu(int item) throws InterruptedException {
        // With a recording going, the record button opens a popup menu; the test calls its click
        // listener with the item found by id.
        trip.requireView().findViewById(R.id.pauseresumebutton).performClick();
        idle();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    /**
     * Depth-first list of the view and all views under it, the view itself first.
     */
    private static List<View> descendants(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(descendants(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /**
     * Collects each TextView's text in depth-first order; a TextView is taken whole and not
     * searched further.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private List<String> statBar() {
        List<String> shown = new ArrayList<>();
        texts(activity.findViewById(R.id.stat_bar), shown);
        return shown;
    }

    /**
     * The track's total distance from its stored statistics, read anew on each call so polling
     * sees updates.
     */
    private double storedDistance(long id) {
        return app.getLocationProviderUtils().getTrack(id).getStatistics().getTotalDistance();
    }

    /** Runs the main looper until [done] holds, or 30 s pass; the assertion after it then tells what is wrong. */
    private static void waitFor(BooleanSupplier done) {
        // await waits for a non-null result, so false maps to null and true to TRUE.
        StubServer.await(() -> done.getAsBoolean() ? Boolean.TRUE : null);
    }

    private Track recordingTrack() {
        // Rereads the recording track from storage on each call, so polling sees changes saved in
        // the background.
        return app.getLocationProviderUtils().getTrack(app.getTrackRecordingController().getRecordingTrackId());
    }

    /** Runs the main looper while the app's IO work finishes. */
    private static void idle() throws InterruptedException {
        // Five rounds of running the main looper and sleeping 100 ms, about half a second, let
        // background threads post results and the looper run them.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
