package com.dalsatix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.mapmenu.MapMenuRulesTest;
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment;
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment;
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;
import com.dalsatix.util.UnitUtils;

import ly.iterative.itly.MarkWaypoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher, signed in: each bottom drawer opens from the map and its screens reach their actions;
 * a long press on the map starts route planning.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomDrawersTest {
    private MapApplicationImpl app;

    @Before
    public void signedIn() {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
    }

    private static GaiaMainActivity start(Intent intent) {
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen a drawer shows, once that drawer is open. */
    private static Fragment shownIn(MainActivity activity, int navGraph) {
        BottomSheetDrawerFragment drawer = activity.getBottomDrawerForNavGraphResId(navGraph);
        if (drawer == null || !drawer.isDrawerShowing()) return null;
        Fragment host = drawer.getChildFragmentManager().findFragmentById(R.id.drawer_nav_host);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T> T awaitShown(MainActivity activity, int navGraph, Class<T> type) throws Exception {
        Fragment shown = MapMenuRulesTest.await(() -> type.isInstance(shownIn(activity, navGraph)) ? shownIn(activity, navGraph) : null);
        assertNotNull("no " + type.getSimpleName() + " in the drawer, it shows " + shownIn(activity, navGraph), shown);
        return type.cast(shown);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void tappingTheMapOpensTheFeaturesList() throws Exception {
        GaiaMainActivity activity = start(new Intent());
        View map = activity.getMapView();
        assertTrue(map.getHeight() > 0);

        tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        awaitShown(activity, R.navigation.features_nav_graph, FeaturesListFragment.class);
    }

    @Test
    public void theWeatherOfATappedPointOpensItsForecast() throws Exception {
        LauncherTest.goOnline(app);
        StubServer.start();
        GaiaMainActivity activity = start(new Intent());
        // Remote config has answered (offline, it leaves weather off); here it turns weather on.
        MapMenuRulesTest.await(() -> activity.weatherController.getWeatherEnabled());
        activity.weatherController.setWeatherEnabled(true);
        View map = activity.getMapView();
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        FeaturesListFragment features = awaitShown(activity, R.navigation.features_nav_graph, FeaturesListFragment.class);
        FeaturesListViewModel point = new ViewModelProvider(features).get(FeaturesListViewModel.class);
        MapMenuRulesTest.await(() -> point.getWeatherLiveData().getValue());

        features.requireView().findViewById(R.id.current_weather).performClick();
        WeatherDetailsFragment weather = awaitShown(activity, R.navigation.features_nav_graph, WeatherDetailsFragment.class);
        View forecast = weather.requireView().findViewById(R.id.weather_forecast3);
        MapMenuRulesTest.await(() -> forecast.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.VISIBLE, weather.requireView().findViewById(R.id.weather_content).getVisibility());
        assertEquals(View.VISIBLE, forecast.getVisibility());
        assertTrue(((TextView) forecast.findViewById(R.id.temp_high)).getText().length() > 0);
    }

    @Test
    public void addPackOpensThePresetSelection() throws Exception {
        app.settingsController.putBoolean(app.settingsKeys.KEY_MAP_PACKS(), true);
        GaiaMainActivity activity = start(new Intent());
        activity.showMapMenu();
        MapPresetMainMenuFragment menu =
                awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetMainMenuFragment.class);
        menu.onAddTileClicked();
        awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetSelectionFragment.class);
    }

    @Test
    public void aNewWaypointIsSavedBySaveUnlessItsNameIsEmptyOrItsLatitudeIs95() throws Exception {
        GaiaMainActivity activity = start(new Intent());
        Location far = new Location("gps");
        far.setLatitude(95);
        far.setLongitude(7);
        activity.getMainMapBehavior().startWaypointCreation(
                MarkWaypoint.Location.MAP_LONG_TAP, com.dalsatix.util.ItlyEventSource.MAP_LONG_TAP, far, "Spring");
        awaitShown(activity, R.navigation.edit_waypoint_nav_graph, EditWaypointFragment.class);
        View save = activity.getBottomDrawerForNavGraphResId(R.navigation.edit_waypoint_nav_graph)
                .requireView().findViewById(R.id.right_button);
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, waypoints());

        Location near = new Location("gps");
        near.setLatitude(45);
        near.setLongitude(7);
        activity.getMainMapBehavior().startWaypointCreation(
                MarkWaypoint.Location.MAP_LONG_TAP, com.dalsatix.util.ItlyEventSource.MAP_LONG_TAP, near, "Spring");
        EditWaypointFragment form = awaitShown(activity, R.navigation.edit_waypoint_nav_graph, EditWaypointFragment.class);
        EditText name = form.requireView().findViewById(R.id.waypoint_name);
        name.setText("");
        save = activity.getBottomDrawerForNavGraphResId(R.navigation.edit_waypoint_nav_graph)
                .requireView().findViewById(R.id.right_button);
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, waypoints());

        name.setText("Spring");
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, waypoints());
        try (Cursor saved = app.getLocationProviderUtils().getWaypointsCursor("name=?", 10, new String[] {"Spring"})) {
            assertEquals(1, saved.getCount());
        }
    }

    @Test
    public void aNewWaypointsFormShowsTheElevationOfItsPoint() throws Exception {
        LauncherTest.goOnline(app);
        StubServer.start();
        GaiaMainActivity activity = start(new Intent());
        Location point = new Location("gps");
        point.setLatitude(45.5);
        point.setLongitude(-122.6);
        activity.getMainMapBehavior().startWaypointCreation(
                MarkWaypoint.Location.MAP_LONG_TAP, com.dalsatix.util.ItlyEventSource.MAP_LONG_TAP, point, "Spring");
        EditWaypointFragment form = awaitShown(activity, R.navigation.edit_waypoint_nav_graph, EditWaypointFragment.class);
        TextView elevation = form.requireView().findViewById(R.id.elevation_text);

        // The elevation service's height for that point is 782.2 m.
        String expected = app.getString(R.string.elevation_format, UnitUtils.getUnreducedDistanceString(782.2, 0));
        MapMenuRulesTest.await(() -> expected.contentEquals(elevation.getText()) ? true : null);
        assertEquals(expected, elevation.getText().toString());
    }

    private int waypoints() {
        try (Cursor cursor = app.getLocationProviderUtils().getWaypointsCursor(null, 100)) {
            return cursor.getCount();
        }
    }

    @Test
    public void longPressingTheMapStartsRoutePlanning() throws Exception {
        GaiaMainActivity activity = start(new Intent());
        View map = activity.getMapView();
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
        assertNotNull(MapMenuRulesTest.await(() -> activity.getMapFragment().getCurrentBehavior() instanceof RoutePlanningBehavior ? true : null));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
