package com.dalsatix.gaiaCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.StubServer;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.auth.AuthActivity;
import com.dalsatix.activities.onboarding.OnboardingActivity;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.services.TrackRecordingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cloud sync through the stand-in server, signed in from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    private MapApplicationImpl app;

    @Before
    public void signedIn() throws Exception {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StubServer.start();
        StubServer.signIn("hiker@example.com", "trail-mix-42");
        assertNotNull(StubServer.awaitStarted(MainActivity.class.getName()));
    }

    private static Location fix(double lat, double lon, long time) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setTime(time);
        return location;
    }

    @Test
    public void aRecordedTrackAndWaypointSyncUpAndComeBackDownAfterLoggingOutAndIn() throws Exception {
        LocationsProviderUtils provider = app.getLocationProviderUtils();
        GaiaCloudController sync = app.gaiaCloudController.get();
        assertNotNull(StubServer.await(() -> sync.isSyncing() ? null : true));
        Track track = provider.createNewTrack();
        TrackRecordingService recorder = Robolectric.buildService(TrackRecordingService.class).create().get();
        recorder.recordTrack(track.getId(), null);
        long start = System.currentTimeMillis() - 600_000;
        recorder.onLocationChanged(fix(46.5000, 8.0000, start));
        recorder.onLocationChanged(fix(46.5010, 8.0010, start + 60_000));
        recorder.onLocationChanged(fix(46.5020, 8.0030, start + 120_000));
        recorder.endCurrentTrack();
        String trackGuid = provider.getTrack(track.getId()).getGuid();
        int points = provider.getTrack(track.getId()).getLocations(true).size();
        Waypoint spring = new Waypoint(fix(46.5015, 8.0020, start + 90_000));
        spring.setName("Spring");
        spring.save(true, true);
        String waypointGuid = spring.getGuid();

        sync.sync(app, SyncTrigger.PULL_TO_REFRESH);
        assertNotNull(StubServer.await(() -> sync.isSyncing() || provider.getTrack(trackGuid).isDirty()
                || provider.getWaypoint(waypointGuid).isDirty() ? null : true));

        Robolectric.buildActivity(AuthActivity.class, AuthActivity.createLogoutIntent(app)).setup();
        assertNotNull(StubServer.awaitStarted(OnboardingActivity.class.getName()));
        assertNull(provider.getTrack(trackGuid));
        assertFalse(app.accountController.get().isLoggedIn());

        StubServer.signIn("hiker@example.com", "trail-mix-42");
        Track back = StubServer.await(() -> provider.getTrack(trackGuid));
        assertNotNull(back);
        assertEquals(points, back.getLocations(true).size());
        Waypoint waypointBack = StubServer.await(() -> provider.getWaypoint(waypointGuid));
        assertNotNull(waypointBack);
        assertEquals("Spring", waypointBack.getName());
    }
}
