package com.dalsatix.mapviews.behaviors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.BottomDrawersTest;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.details.DetailsExportTest;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TracksColumns;
import com.dalsatix.routing.GuidanceTest;
import com.dalsatix.saveObjectFragments.SaveObjectFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A route planned on the map in snap-to-trail mode, from the launcher, saved and followed turn by turn. */
@RunWith(RobolectricTestRunner.class)
public class SnapToTrailTest {

    @Test
    public void aRoutePlannedOnATrailIsGuidedTurnByTurnAsFixesArriveAlongIt() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // The user's last route was drawn in straight lines.
        app.settingsController.putBoolean(app.settingsKeys.getRoutingSnapKey(), false);
        GaiaMainActivity activity = SignedInStart.start(null);
        // At the trailhead, the map brought to the user's position by the locate button.
        Finger.tap(activity.findViewById(R.id.locate_button));
        GuidanceTest.gpsFix(45.5101, -122.7162);
        Finger.tap(activity.findViewById(R.id.add_button));
        Finger.tap(activity.findViewById(R.id.add_route));
        SignedInStart.idle();

        // Snap to trail on (its button is lit once the routing activities have loaded and it has been tapped).
        View decor = activity.getWindow().getDecorView();
        assertNotNull(StubServer.await(() -> {
            View snap = SignedInStart.find(decor, R.id.routing_snap_button);
            if (snap != null && snap.getBackground() == null) {
                Finger.tap(snap);
            }
            return snap != null && snap.getBackground() != null ? true : null;
        }));
        // Taps beside the two ends of a stretch of the Wildwood Trail.
        MapView map = activity.getMapView();
        for (Point spot : new Point[] {Point.fromLngLat(-122.7165, 45.5105), Point.fromLngLat(-122.7805, 45.5605)}) {
            ScreenCoordinate pixel = map.getMapboxMap().pixelForCoordinate(spot);
            Finger.tapAt(map, (float) pixel.getX(), (float) pixel.getY());
        }
        RoutePlanningBehavior planning = (RoutePlanningBehavior) activity.getMapFragment().getCurrentBehavior();
        assertNotNull(StubServer.await(() -> planning.isLineReady() ? true : null));
        // The line runs along the trail through its middle vertex.
        List<Point> line = planning.getRoutePlanningLine$pro().getCoordinates();
        assertTrue(line.toString(), line.stream().anyMatch(
                p -> Math.abs(p.longitude() + 122.755) < 1e-6 && Math.abs(p.latitude() - 45.545) < 1e-6));

        Finger.tap(activity.findViewById(R.id.behavior_toolbar_save_button));
        BottomDrawersTest.awaitShown(activity, R.navigation.save_and_download_nav_graph, SaveObjectFragment.class);
        BottomSheetDrawerFragment drawer = activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph);
        // Save in the drawer's footer (a first tap opens a drawer not yet open fully).
        View save = drawer.requireView().findViewById(R.id.right_button);
        if (!Integer.valueOf(BottomSheetBehavior.STATE_EXPANDED).equals(drawer.getState())) {
            Finger.tap(save);
        }
        Finger.tap(save);
        Track route = StubServer.await(() -> newestRouteWithDirections(app));
        assertNotNull(route);

        // The route's page, and its Guide me row.
        ListView rows = DetailsExportTest.openPage(activity, route.getName());
        GuidanceTest.turnByTurnServiceOnBind();
        DetailsExportTest.tapRow(rows, app.getString(R.string.guide_me_item));

        // A fix at the start shows the trail as the next maneuver; one on the trail, the arrival.
        List<String> shown = new ArrayList<>();
        for (double[] fix : new double[][] {{45.5101, -122.7162}, {45.537, -122.743}}) {
            GuidanceTest.gpsFix(fix[0], fix[1]);
            TextView street = activity.findViewById(com.dalsatix.android.gaiagps.pro.R.id.next_maneuver_street);
            shown.add(street == null ? null : street.getText().toString());
        }
        assertEquals(List.of("Wildwood Trail", app.getString(com.dalsatix.android.gaiagps.pro.R.string.turn_by_turn_arrival)), shown);
    }

    /** The newest saved route once the routing service's directions for it are stored. */
    private static Track newestRouteWithDirections(MapApplicationImpl app) {
        try (Cursor routes = app.getLocationProviderUtils().getTracksCursor(TracksColumns.TYPE + "='route'", 1, "_id DESC")) {
            Track route = routes != null && routes.moveToFirst()
                    ? app.getLocationProviderUtils().getTrack(routes.getLong(routes.getColumnIndexOrThrow("_id"))) : null;
            return route != null && app.getLocationProviderUtils().getDirectionsForTrack(route) != null ? route : null;
        }
    }
}
