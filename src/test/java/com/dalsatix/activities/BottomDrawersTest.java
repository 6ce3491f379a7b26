package com.dalsatix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.fragment.app.Fragment;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.activities.mapmenu.LayerSearchFragment;
import com.dalsatix.activities.mapmenu.MapMenuFragment;
import com.dalsatix.activities.mapmenu.MapMenuRulesTest;
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment;
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment;
import com.dalsatix.downloads.DownloadCenterFragment;
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;

import ly.iterative.itly.MarkWaypoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher, signed in: each bottom drawer opens from the map and its screens reach their actions;
 * the downloads intent opens the download center and a long press on the map starts route planning.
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
    public void mapMenuOpensTheLayerCatalogAndCloses() throws Exception {
        LauncherTest.goOnline(app);
        GaiaMainActivity activity = start(new Intent());
        activity.showMapMenu();
        MapMenuFragment menu = awaitShown(activity, R.navigation.map_menu_nav_graph, MapMenuFragment.class);
        menu.requireView().findViewById(R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.mapMenuVisible());

        activity.showMapMenu();
        MapMenuFragment closed = menu;
        MapMenuFragment reopened = MapMenuRulesTest.await(() -> {
            Fragment shown = shownIn(activity, R.navigation.map_menu_nav_graph);
            return shown instanceof MapMenuFragment && shown != closed ? (MapMenuFragment) shown : null;
        });
        reopened.requireView().findViewById(R.id.add_button).performClick();
        awaitShown(activity, R.navigation.map_menu_nav_graph, LayerSearchFragment.class);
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

    /** The screen the selected tab shows, once it is of the given type. */
    private static <T> T awaitTabShows(MainActivity activity, Class<T> type) throws Exception {
        return type.cast(MapMenuRulesTest.await(() -> {
            Fragment tab = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
            Fragment screen = tab == null ? null : tab.getChildFragmentManager().getPrimaryNavigationFragment();
            return type.isInstance(screen) ? screen : null;
        }));
    }

    @Test
    public void theDownloadsIntentOpensTheDownloadCenter() throws Exception {
        assertNotNull(awaitTabShows(start(new Intent("downloads")), DownloadCenterFragment.class));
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
