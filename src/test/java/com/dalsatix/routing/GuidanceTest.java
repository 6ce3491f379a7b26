/*
 * Tests turn-by-turn and point-to-point guidance on saved routes while simulated GPS fixes come
 * in. Before each test, a login and the location and notification permissions are set. Routes are
 * built from ROUTE and can carry DIRECTIONS. Fixes go through the shadow location manager, and
 * then the main looper is idled so the panel, the notification and the service can be checked.
 * turnByTurnServiceOnBind must run before guidance binds, so the bind reaches the created service.
 * gpsFix and turnByTurnServiceOnBind are public and shared with other test classes. The static
 * fixTime gives every fix in the JVM a later timestamp.
 */
package com.dalsatix.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.details.DetailsExportTest;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.directions.TrackDirectionData;
import com.dalsatix.locations.Track;
import com.dalsatix.util.UnitUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Guide me on a saved route, from the launcher, as GPS fixes arrive along it. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceTest {
    /** The route's three points, and the directions the routing service gives for it. */
    private static final double[][] ROUTE = {{45.520, -122.620}, {45.522, -122.624}, {45.525, -122.628}};
    /** Also the directions of the sample GPX's "Creek Route" (the same three points). */
    public static final String DIRECTIONS = "{\"trip\":{\"language\":\"en-US\",\"status\":0,\"units\":\"kilometers\","
            + "\"status_message\":\"Found route between points\",\"legs\":[{\"shape\":\"_giyuA~dc{hF_|B~xFozD~xF\","
            + "\"summary\":{\"has_time_restrictions\":false,\"max_lon\":-122.62,\"max_lat\":45.525,\"min_lon\":-122.628,"
            + "\"min_lat\":45.52,\"time\":70,\"length\":0.82},\"maneuvers\":["
            + maneuver(1, "Drive northwest on Creek Road.", "Creek Road", 0, 1, 0.37) + ","
            + maneuver(16, "Bear left onto Ridge Lane.", "Ridge Lane", 1, 2, 0.45) + ","
            + maneuver(4, "You have arrived at your destination.", null, 2, 2, 0) + "]}],"
            + "\"summary\":{\"has_time_restrictions\":false,\"max_lon\":-122.62,\"max_lat\":45.525,\"min_lon\":-122.628,"
            + "\"min_lat\":45.52,\"time\":70,\"length\":0.82},\"locations\":["
            + "{\"original_index\":0,\"lon\":-122.62,\"lat\":45.52,\"type\":\"break\"},"
            + "{\"original_index\":1,\"lon\":-122.628,\"lat\":45.525,\"type\":\"break\"}]}}";

    private MapApplicationImpl app;
    private GaiaMainActivity activity;
    /**
     * Static: it keeps rising across tests and classes in one JVM, 5000 ms per fix, so no fix is
     * ever older than the one before it.
     */
    private static long fixTime = System.currentTimeMillis();

    /**
     * Builds one maneuver's JSON. A null street writes JSON null instead of a one-name list. The
     * time is km times 100 seconds, so 0.37 km gives 37 and 0.45 km gives 45. begin and end are
     * indexes into the leg's shape, and the arrival maneuver's begin and end are both 2.
     */
    private static String maneuver(int type, String instruction, String street, int begin, int end, double km) {
        return "{\"travel_type\":\"car\",\"travel_mode\":\"drive\",\"type\":" + type + ",\"instruction\":\"" + instruction
                + "\",\"verbal_pre_transition_instruction\":\"" + instruction + "\",\"street_names\":"
                + (street == null ? "null" : "[\"" + street + "\"]") + ",\"time\":" + (km * 100) + ",\"length\":" + km
                + ",\"begin_shape_index\":" + begin + ",\"end_shape_index\":" + end + ",\"verbal_multi_cue\":false}";
    }

    @Before
    public void signedInWithLocation() {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // A stored login is what counts as signed in. Permissions are granted here, before any
        // activity starts, so each test's start finds them already granted.
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** A route planned on the map and saved; with directions when the routing service gave them. */
    private Track savedRoute(boolean withDirections) {
        List<Location> points = new ArrayList<>();
        // Each point goes through fixAt, so building the route also moves both clocks 5 s per
        // point.
        for (double[] p : ROUTE) {
            points.add(fixAt(p[0], p[1]));
        }
        Track route = Track.Companion.createRoute(points);
        route.save(true, true);
        if (withDirections) {
            // The directions are stored against the saved route. With false, the route has no
            // maneuvers.
            app.locationsProviderUtils.get().insertDirections(TrackDirectionData.Companion.fromJson(DIRECTIONS), route);
        }
        return route;
    }

    private static Location fixAt(double lat, double lon) {
        // Accuracy 5 m and speed 5 m/s for every fix.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5);
        fix.setSpeed(5);
        // The clock is advanced before elapsedRealtimeNanos is read and before the wall time is
        // bumped. Successive fixes are therefore 5 s apart on both clocks.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        fix.setTime(fixTime += 5000);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** A GPS fix at lat, lon comes in through the location manager. */
    public static void gpsFix(double lat, double lon) {
        // simulateLocation hands the fix to the manager's registered listeners. The idle then runs
        // the main-looper work it triggers, so assertions see the updated views.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fixAt(lat, lon));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String notificationText() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // String.valueOf turns a missing text extra into "null", which fails the contains checks
        // with a readable message. A missing notification 323 throws instead.
        return String.valueOf(shadowOf(manager).getNotification(323).extras.getCharSequence("android.text"));
    }

    /** The system creates the turn-by-turn service when the app binds to it. */
    public static TurnByTurnRoutingService turnByTurnServiceOnBind() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // The service is created outside the app's own bind. Registering its binder for this
        // component makes a later bindService deliver this same instance.
        TurnByTurnRoutingService service = Robolectric.buildService(TurnByTurnRoutingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TurnByTurnRoutingService.class), service.onBind(new Intent()));
        return service;
    }

    /** The button that says what, as the app draws it. */
    private View button(String what) {
        ArrayList<View> found = new ArrayList<>();
        // Text matching only, not content descriptions. Asserting exactly one match makes an
        // ambiguous label fail instead of tapping the wrong view.
        activity.getWindow().getDecorView().findViewsWithText(found, what, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(what, 1, found.size());
        return found.get(0);
    }

    @Test
    public void turnByTurnShowsTheManeuversAsFixesArriveAndTellsTheWayBackOffTheRoute() {
        activity = SignedInStart.start(null);
        Track route = savedRoute(true);
        turnByTurnServiceOnBind();
        // The callback runs once the main map behavior is ready, and the idle lets it start.
        activity.ensureMainMapReady(behavior -> behavior.startTurnByTurnRouting(route));
        idle();
        // Guidance asks whether to record a track too; the driver declines.
        Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));

        // Just past the route's first point, the panel already names the next maneuver's street.
        // The notification still carries the current maneuver's instruction.
        gpsFix(45.5205, -122.621);
        TextView street = activity.findViewById(R.id.next_maneuver_street);
        assertNotNull(street);
        assertEquals("Ridge Lane", street.getText().toString());
        assertTrue(notificationText(), notificationText().contains("Drive northwest on Creek Road."));
        TextView distance = activity.findViewById(R.id.next_maneuver_distance);
        // Digits with optional commas and at most one decimal, then a space and a unit, whatever
        // unit system is active.
        assertTrue(distance.getText().toString(), distance.getText().toString().matches("[\\d,]+(\\.\\d)? \\D+"));

        gpsFix(45.5235, -122.626);
        assertTrue(notificationText(), notificationText().contains("Bear left onto Ridge Lane."));

        // Well off the route, the panel switches to the proceed-to-route text.
        gpsFix(45.530, -122.600);
        assertEquals(app.getString(R.string.turn_by_turn_proceed_to_route), street.getText().toString());
        // 1,916 m back to the route's start, the nearest of it.
        assertEquals(UnitUtils.getRoundedDistanceString(1916, true), distance.getText().toString());

        // Close to the route's last point, the arrival text shows.
        gpsFix(45.5248, -122.6278);
        assertEquals(app.getString(R.string.turn_by_turn_arrival), street.getText().toString());

        // The driver opens the list of steps, and hides it again.
        View steps = activity.findViewById(R.id.maneuver_list);
        assertFalse(steps.isShown());
        Finger.tap(button("Show steps"));
        assertTrue(steps.isShown());
        Finger.tap(button("Hide steps"));
        assertFalse(steps.isShown());

        // The driver ends the guidance with the button that says so; the guidance panel goes, and so do the
        // "Navigating" notification and the service behind it.
        Finger.tap(button("End route"));
        idle();
        // Once guidance has ended the panel is gone, and the service was stopped. A fix after that
        // posts no notification 323.
        assertNull(activity.findViewById(R.id.next_maneuver_street));
        assertEquals(TurnByTurnRoutingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        gpsFix(45.5205, -122.621);
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(323));
    }

    @Test
    public void turnByTurnTimeLeftOnAOneLegRouteIsTheTimeLeftOnTheLeg() {
        activity = SignedInStart.start(null);
        Track route = savedRoute(true);
        TurnByTurnRoutingController controller = turnByTurnServiceOnBind().getTurnByTurnRoutingController();
        activity.ensureMainMapReady(behavior -> behavior.startTurnByTurnRouting(route));
        idle();
        Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));

        gpsFix(45.5205, -122.621);
        // The arrival time counts the way to the next maneuver, as the leg's time left does.
        double legTime = controller.getTotalRemainingTimeOnLeg().getValue();
        assertTrue(String.valueOf(legTime), legTime > 45);
        // There is only one leg, so the total must equal the leg's time within 1e-9.
        assertEquals(legTime, controller.getTotalRemainingTime().getValue(), 1e-9);
    }

    @Test
    public void guideMeOnAnImportedRouteWithoutDirectionsShowsThePointToPointPanel() throws Exception {
        activity = SignedInStart.startWithImportedGpx();
        // The phone knows where it is before Guide me: guidance starts at the route point nearest it.
        gpsFix(45.5199, -122.6199);
        DetailsExportTest.tapRow(DetailsExportTest.openPage(activity, "Creek Route"), app.getString(R.string.guide_me_item));
        // The panel builds asynchronously after Guide me, so the test waits for its name label.
        SignedInStart.await("the point-to-point panel", () -> activity.findViewById(R.id.name_label) != null);
        TextView name = activity.findViewById(R.id.name_label);
        assertEquals(app.getString(R.string.default_point_name, 1), name.getText().toString());
        // A fix partway along gives the distance label text.
        gpsFix(45.5205, -122.621);
        assertTrue(((TextView) activity.findViewById(R.id.distance_label)).getText().length() > 0);

        // A fix on point 1 itself advances the target to point 2.
        gpsFix(45.52, -122.62);
        assertEquals(app.getString(R.string.default_point_name, 2), name.getText().toString());
    }
}
