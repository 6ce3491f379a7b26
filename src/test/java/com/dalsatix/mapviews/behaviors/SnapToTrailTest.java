package com.dalsatix.mapviews.behaviors;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.mapmenu.MapMenuRulesTest;
import com.dalsatix.directions.TrackDirectionData;
import com.dalsatix.directions.TrackDirectionManeuver;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TracksColumns;
import com.mapbox.geojson.Point;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A route planned on the map in snap-to-trail mode, from the launcher, with the routing service answering. */
@RunWith(RobolectricTestRunner.class)
public class SnapToTrailTest {

    @Test
    public void aRoutePlannedOnATrailFollowsItAndGetsItsDirectionsWhenSaved() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.start(null);
        View map = activity.getMapView();
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
        RoutePlanningBehavior planning = MapMenuRulesTest.await(() -> activity.getMapFragment().getCurrentBehavior()
                instanceof RoutePlanningBehavior ? (RoutePlanningBehavior) activity.getMapFragment().getCurrentBehavior() : null);
        assertNotNull(planning);

        // Snap to trail, then two taps beside the two ends of a stretch of the Wildwood Trail.
        planning.setRoutingMode(RoutingMode.PEDESTRIAN);
        RoutePlanningLine line = planning.getRoutePlanningLine$pro();
        for (Point tap : new Point[] {Point.fromLngLat(-122.7165, 45.5105), Point.fromLngLat(-122.7805, 45.5605)}) {
            line.onMapClick(tap);
            line.setPreventUndoStackPush(false);
        }
        assertNotNull(MapMenuRulesTest.await(() -> !line.hasActiveSegments() && indexOf(line.getCoordinates(), -122.755, 45.545) >= 0 ? true : null));
        List<Point> points = line.getCoordinates();
        int vertex = indexOf(points, -122.73, 45.528);
        assertTrue(points.toString(), vertex >= 0 && vertex < indexOf(points, -122.755, 45.545));

        planning.saveRoute(false);
        BottomSheetDrawerFragment drawer = MapMenuRulesTest.await(() -> {
            BottomSheetDrawerFragment shown = activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph);
            return shown != null && shown.getView() != null ? shown : null;
        });
        assertNotNull(drawer);
        // Save, tapped until the drawer has let it save (a first tap only opens the drawer fully), asks for directions.
        View save = drawer.requireView().findViewById(R.id.right_button);
        MapMenuRulesTest.await(() -> {
            save.performClick();
            return drawer.isDrawerShowing() ? null : true;
        });
        TrackDirectionData directions = MapMenuRulesTest.await(
                () -> newestRoute(app) == null ? null : app.getLocationProviderUtils().getDirectionsForTrack(newestRoute(app)));
        assertNotNull(directions);
        List<String> streets = new ArrayList<>();
        for (TrackDirectionManeuver maneuver : directions.getTrip().getLegs()[0].getManeuvers()) {
            streets.add(maneuver.getStreet_names() == null ? null : maneuver.getStreet_names()[0]);
        }
        assertTrue(streets.toString(), streets.contains("Wildwood Trail"));
    }

    /** Where the line passes the trail's vertex at [lon], [lat]; -1 if it doesn't. */
    private static int indexOf(List<Point> points, double lon, double lat) {
        for (int i = 0; i < points.size(); i++) {
            if (Math.abs(points.get(i).longitude() - lon) < 1e-6 && Math.abs(points.get(i).latitude() - lat) < 1e-6) {
                return i;
            }
        }
        return -1;
    }

    private static Track newestRoute(MapApplicationImpl app) {
        try (Cursor routes = app.getLocationProviderUtils().getTracksCursor(TracksColumns.TYPE + "='route'", 1, "_id DESC")) {
            return routes != null && routes.moveToFirst()
                    ? app.getLocationProviderUtils().getTrack(routes.getLong(routes.getColumnIndexOrThrow("_id"))) : null;
        }
    }
}
