/*
 * Creates a TrackRecordingService with Robolectric, records into a new track, and checks which
 * location fixes it keeps and what a pause stores. Fixes go in through onLocationChanged. The kept
 * fixes are read back from getRecordingPoints and, after the pause, from the track held by the
 * locations provider. A second test drives the static TrackRecordingPauseTimer directly.
 */
package com.dalsatix.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Which fixes the recording service keeps, what a pause does to them, and the pause timer. */
@RunWith(RobolectricTestRunner.class)
public class TrackRecordingFilterTest {
    /**
     * A fixed base time, so each fix's time is an exact offset from it.
     */
    private static final long T0 = 1_700_000_000_000L;

    private static Location fix(double lat, double lon, float accuracy, long time) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(accuracy);
        location.setTime(time);
        return location;
    }

    @Test
    public void recordingKeepsAccurateValidFixesInTimeOrderAndNoneWhilePaused() {
        LocationsProviderUtils provider = MapApplication.getInstance().getLocationProviderUtils();
        Track track = provider.createNewTrack();
        // Recording starts on the new track before any fix is sent.
        TrackRecordingService service = Robolectric.buildService(TrackRecordingService.class).create().get();
        service.recordTrack(track.getId(), null);

        Location first = fix(45.0, 7.0, 5f, T0);
        Location second = fix(45.0005, 7.0, 5f, T0 + 30_000);
        service.onLocationChanged(first);
        service.onLocationChanged(fix(45.0001, 7.0, 80f, T0 + 5_000)); // worse than 65 m
        service.onLocationChanged(fix(45.0002, 7.0, 5f, T0 - 5_000)); // older than the last fix
        service.onLocationChanged(fix(0.0, 0.0, 5f, T0 + 6_000)); // no position
        service.onLocationChanged(second);
        // The kept fixes are the same Location objects that were passed in, in arrival order.
        assertEquals(Arrays.asList(first, second), service.getRecordingPoints());

        // Pausing stores what was kept; fixes while paused are dropped.
        service.pauseCurrentTrack();
        assertTrue(service.isPaused());
        service.onLocationChanged(fix(45.001, 7.0, 5f, T0 + 60_000));
        // The in-memory list is empty after the pause, and the fix sent at T0 + 60 000 is not
        // added to it.
        assertEquals(0, service.getRecordingPoints().size());
        List<Location> stored = provider.getTrack(track.getId()).getLocations(true);
        assertEquals(45.0, stored.get(0).getLatitude(), 1e-6);
        Location last = stored.get(stored.size() - 1);
        assertEquals(45.0005, last.getLatitude(), 1e-6);
        // The stored time only has to be at or after the kept fix's time, not equal to it.
        assertTrue(last.getTime() >= T0 + 30_000);
    }

    @Test
    public void pauseTimerTotalsClosedPausesAndRunsOpenOnesToNow() {
        TrackRecordingPauseTimer.reset();
        // A start of 1 000 and an end of 4 000 give a closed pause of 3 000 ms once it is added to
        // the total.
        TrackRecordingPauseTimer.setStartTime(1_000);
        TrackRecordingPauseTimer.setEndTime(4_000);
        TrackRecordingPauseTimer.addPauseTimeToTotal();
        assertEquals(3_000, TrackRecordingPauseTimer.getTotalPauseTime());
        // Adding to the total leaves the end time as it was.
        assertEquals(4_000, TrackRecordingPauseTimer.getEndTime());

        long now = System.currentTimeMillis();
        TrackRecordingPauseTimer.setStartTime(now);
        // After a new start later than the last end, the end time is expected to be no earlier
        // than now, so the open pause runs to the present.
        assertTrue(TrackRecordingPauseTimer.getEndTime() >= now);

        TrackRecordingPauseTimer.reset();
        // The timer's state is static, so reset clears the total here, and the test calls reset
        // before it begins as well.
        assertEquals(0, TrackRecordingPauseTimer.getTotalPauseTime());
    }
}
