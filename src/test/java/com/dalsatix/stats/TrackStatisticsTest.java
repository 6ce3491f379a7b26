package com.dalsatix.stats;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.dalsatix.locations.LocationsProviderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Distance, ascent and moving time of a recording, built point by point as the recording service
 * does, over a stop and a session separator.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackStatisticsTest {
    /** 0.0009 degrees of latitude at the equator, in meters on WGS84. */
    private static final double STEP = 99.517;

    private static Location fix(double lat, double altitude, long seconds) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(0.001);
        location.setAltitude(altitude);
        location.setTime(seconds * 1000);
        return location;
    }

    @Test
    public void distanceAscentAndMovingTime() {
        TripStatisticsBuilder builder = new TripStatisticsBuilder();
        builder.addLocation(fix(0.0, 100, 0));
        builder.addLocation(fix(0.0009, 120, 60));
        // Standing still for a minute: time passes, no distance, not moving.
        builder.addLocation(fix(0.0009, 120, 120));
        builder.addLocation(fix(0.0018, 100, 180));
        // A new session: the jump to the next point counts neither distance nor time moving.
        builder.addLocation(LocationsProviderUtils.getSEPARATOR());
        builder.addLocation(fix(0.0100, 100, 240));
        builder.addLocation(fix(0.0109, 100, 300));
        TripStatistics stats = builder.getStatistics();

        assertEquals(3 * STEP, stats.getTotalDistance(), 0.5);
        assertEquals(180_000L, stats.getMovingTime());
        assertEquals(300_000L, stats.getTotalTime());
        // Up 20 m and down 20 m again.
        assertEquals(20.0, stats.getTotalElevationGain(), 1e-6);
        assertEquals(20.0, stats.getTotalElevationLoss(), 1e-6);
    }

    @Test
    public void gradeRunsOverTheWholeDistanceAcrossAFixWithoutAltitude() {
        TripStatisticsBuilder builder = new TripStatisticsBuilder();
        builder.addLocation(fix(0.0, 100, 0));
        Location noAltitude = new Location("gps");
        noAltitude.setLatitude(0.0009);
        noAltitude.setLongitude(0.001);
        noAltitude.setTime(60_000);
        builder.addLocation(noAltitude);
        builder.addLocation(fix(0.0018, 120, 120));

        // Up 20 m over both steps, the one to the fix without altitude too.
        assertEquals(20.0 / (2 * STEP), builder.getStatistics().getMaxGrade(), 1e-4);
    }
}
