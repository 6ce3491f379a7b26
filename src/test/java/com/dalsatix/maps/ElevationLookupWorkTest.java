/*
 * Runs an elevation lookup for a waypoint saved at a fixed point with no altitude. The test goes
 * online, starts the stub server, stores a login and starts the main activity, then calls the
 * details action and confirms its dialog. It polls the waypoint stored under the saved id until
 * its location has a nonzero altitude.
 */
package com.dalsatix.maps;

import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.details.actions.LookupElevationsAction;
import com.dalsatix.locations.Waypoint;
import com.mapbox.geojson.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A waypoint saved without elevation, looked up from its details: the app queues the lookup and WorkManager runs it. */
@RunWith(RobolectricTestRunner.class)
public class ElevationLookupWorkTest {

    @Test
    public void aLookupTheAppQueuesGivesTheWaypointItsElevation() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        // The activity is set up only for its effect on the app's state; the test keeps no
        // reference to it.
        Robolectric.buildActivity(GaiaMainActivity.class).setup();
        Waypoint waypoint = new Waypoint(Point.fromLngLat(-105.3, 40.6));
        waypoint.setName("Spring");
        waypoint.save(false, false);
        // The id lets the check below re-read the stored waypoint, so it sees what the background
        // work saved rather than this object.
        long id = waypoint.getId();

        new LookupElevationsAction(R.string.lookup_elevation, waypoint).actionSelected(waypoint);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The action asks before it looks anything up; the positive button confirms.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertNotNull(StubServer.await(() -> {
            Waypoint saved = app.getLocationProviderUtils().getWaypoint(id);
            // An altitude of 0 counts as not yet looked up. The lambda returns null until both
            // conditions hold, so assertNotNull fails if await gives up first.
            return saved.getLocation().hasAltitude() && saved.getLocation().getAltitude() != 0 ? saved : null;
        }));
    }
}
