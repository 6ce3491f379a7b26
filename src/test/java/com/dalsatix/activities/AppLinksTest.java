package com.dalsatix.activities;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.StubServer;
import com.dalsatix.R;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.activities.legends.MapInfoFragment;
import com.dalsatix.activities.mapmenu.LayerSearchFragment;
import com.dalsatix.activities.mapmenu.MapMenuFragment;
import com.dalsatix.elementpages.ui.ElementPageFragment;
import com.dalsatix.paywall.PurchaseSubscriptionActivity;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;
import com.dalsatix.settings.DevicesPreference;
import com.dalsatix.settings.PreferencePrivacyFragment;
import com.mapbox.geojson.Point;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Links opened from another app reach their screens or actions from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {

    @Test
    public void settingsAndGeoLinksReachTheirScreens() {
        GaiaMainActivity activity = SignedInStart.start(SignedInStart.view(Uri.parse("gaiagps://settings/devices")));
        assertEquals(R.id.settings_nav_graph, activity.getTabBar().getSelectedItemId());

        activity.onNewIntent(SignedInStart.view(Uri.parse("geo:0,0?q=Lake%20Nowhere")));
        await("the search for the geo query", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Lake Nowhere"));
    }

    @Test
    public void settingsPrivacyAndMapPathLinksReachTheirScreens() {
        GaiaMainActivity activity = SignedInStart.start(SignedInStart.view(Uri.parse("gaiagps://settings")));
        assertEquals(R.id.settings_nav_graph, activity.getTabBar().getSelectedItemId());

        activity.onNewIntent(SignedInStart.view(Uri.parse("https://www.trailmaps.example/settings/privacy")));
        await("the privacy settings", () -> shown(activity.getSupportFragmentManager(), PreferencePrivacyFragment.class) != null);

        activity.onNewIntent(SignedInStart.view(Uri.parse("https://www.trailmaps.example/map/12/-122.6/45.5")));
        await("the map at the link's place", () -> {
            Point center = activity.getMapView().getMapboxMap().getCameraState().getCenter();
            return activity.getTabBar().getSelectedItemId() == R.id.map_nav_graph
                    && Math.abs(center.latitude() - 45.5) < 0.001 && Math.abs(center.longitude() + 122.6) < 0.001;
        });
    }

    /** A hike link opens the hike's page with its name; a hike the server does not know opens the page the app shows for any hike. */
    @Test
    public void hikeLinkOpensItsElementPage() {
        LauncherTest.goOnline((MapApplicationImpl) RuntimeEnvironment.getApplication());
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.start(
                SignedInStart.view(Uri.parse("https://www.trailmaps.example/hike/5001/wildwood-trail-to-pittock-mansion/")));
        View decor = activity.getWindow().getDecorView();
        await("the hike's page", () -> onScreen(activity, ElementPageFragment.class)
                && SignedInStart.shows(decor, "Wildwood Trail to Pittock Mansion"));

        activity.onNewIntent(SignedInStart.view(Uri.parse("https://www.trailmaps.example/hike/123/bear-lake/")));
        await("the unknown hike's page", () -> SignedInStart.shows(decor, "Hike"));
    }

    private static int selectedSources(MapsProviderUtils maps) {
        int selected = 0;
        for (MapSource source : maps.getMapSources()) {
            selected += source.isSelected() ? 1 : 0;
        }
        return selected;
    }

    @Test
    public void debugLinksRunTheirActions() {
        GaiaMainActivity activity = SignedInStart.start(SignedInStart.view(Uri.parse("gaiagps://sync.forceallpush")));
        await("the force push", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Sending all your data"));

        MapApplicationImpl app = (MapApplicationImpl) activity.getApplication();
        // The stress test toggles the sources that it finds, once the launch has loaded them. One
        // iteration toggles one source once, so the count stays changed even when the main looper
        // runs several toggles before the test looks.
        SignedInStart.awaitIoWork(app);
        MapsProviderUtils maps = app.mapsProviderUtils.get();
        int selected = selectedSources(maps);
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://stresstest/piano?iterations=1&delay=100")));
        await("the piano stress test's toggle", () -> selectedSources(maps) != selected);
    }

    /** Each maintenance link does its work and says so; the cookies a web page left are gone, the map shows its debug layers. */
    @Test
    public void maintenanceLinksDoTheirWorkAndSaySo() {
        MapApplicationImpl app = SignedInStart.signIn();
        SharedPreferences cookies = app.getSharedPreferences("cookie_jar", Context.MODE_PRIVATE);
        cookies.edit().putStringSet("trailmaps.example", Collections.singleton("session=abc; Domain=trailmaps.example; Path=/")).commit();
        GaiaMainActivity activity = SignedInStart.start(null);
        String[][] links = {
            {"gaiagps://clearcookies", "Cleared the cookies of the web pages shown in the app."},
            {"gaiagps://mapbox.clearstylecache", "Cleared \\d+ map styles from cache\\."},
            {"gaiagps://mapbox.cycledebugoptions", "Map debug options changed"},
            {"gaiagps://sync.forcetrackpush", "Sending all your data to the cloud…"},
        };
        for (String[] link : links) {
            ShadowToast.reset();
            activity.onNewIntent(SignedInStart.view(Uri.parse(link[0])));
            await(link[0], () -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches(link[1]));
        }
        await("the cookies gone", () -> cookies.getAll().isEmpty());
        assertFalse(activity.getMapView().getMapboxMap().getDebug().isEmpty());
    }

    /** Whether an added fragment of that class is on screen. */
    private static boolean onScreen(GaiaMainActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = shown(activity.getSupportFragmentManager(), type);
        return fragment != null && fragment.getView() != null && fragment.getView().isShown();
    }

    /** App links to the map menu, the map source search, a map layer's page and two tabs open them, from the map. */
    @Test
    public void screenLinksOpenTheirScreens() {
        GaiaMainActivity activity = SignedInStart.start(null);
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://openmapmenu")));
        await("the map menu", () -> onScreen(activity, MapMenuFragment.class));
        // The map menu's own button closes an open menu; a second link leaves it open.
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://openmapmenu")));
        SignedInStart.idle();
        assertTrue(onScreen(activity, MapMenuFragment.class));

        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://startaddingmap")));
        await("the map source search", () -> onScreen(activity, LayerSearchFragment.class));
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://maplayer/GaiaTopoRasterFeet")));
        await("the layer's page", () -> onScreen(activity, MapInfoFragment.class));
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://opensaved")));
        await("the saved tab", () -> activity.getTabBar().getSelectedItemId() == R.id.saved_nav_graph);
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://home/feed")));
        await("the community feed", () -> activity.getTabBar().getSelectedItemId() == R.id.community_nav_graph);
    }

    /** The map layers link, sent from the map after the home links, leaves the map on its tab, and later links work. */
    @Test
    public void mapLayerLinkKeepsTheMap() {
        GaiaMainActivity activity = SignedInStart.start(null);
        View map = activity.findViewById(R.id.map_nav_graph);
        for (String link : new String[] {"gaiagps://home", "gaiagps://home/feed", "gaiagps://maplayer/GaiaTopoRasterFeet"}) {
            map.performClick();
            activity.onNewIntent(SignedInStart.view(Uri.parse(link)));
            SignedInStart.idle();
        }
        assertTrue(onScreen(activity, MapInfoFragment.class));
        map.performClick();
        SignedInStart.idle();
        assertTrue(activity.getMapFragment().getView().isShown());

        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://settings")));
        map.performClick();
        SignedInStart.idle();
        assertTrue(activity.getMapFragment().getView().isShown());
    }

    /** The devices link opens its page after Settings was opened and left; the map layers link from the Community tab shows the layer. */
    @Test
    public void linksReachTheirPagesFromOtherTabs() {
        GaiaMainActivity activity = SignedInStart.start(null);
        activity.findViewById(R.id.settings_nav_graph).performClick();
        SignedInStart.settle();
        activity.findViewById(R.id.map_nav_graph).performClick();
        SignedInStart.settle();
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://settings/devices")));
        await("the devices page", () -> onScreen(activity, DevicesPreference.class));

        activity.findViewById(R.id.community_nav_graph).performClick();
        SignedInStart.settle();
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://maplayer/GaiaTopoRasterFeet")));
        await("the layer's page", () -> onScreen(activity, MapInfoFragment.class));
    }

    /** The route planner link as the launcher's very first intent shows the planner. */
    @Test
    public void routeLinkOpensThePlannerOnAColdStart() {
        GaiaMainActivity activity = SignedInStart.start(SignedInStart.view(Uri.parse("gaiagps://startroutecreation")));
        await("the route planner", () -> SignedInStart.find(activity.getWindow().getDecorView(), R.id.routing_activity_button) != null);
    }

    /** The new-waypoint link as the launcher's very first intent opens the new waypoint's page. */
    @Test
    public void waypointLinkOpensItsPageOnAColdStart() {
        GaiaMainActivity activity = SignedInStart.start(SignedInStart.view(Uri.parse("gaiagps://startwaypointcreation")));
        await("the new waypoint's page", () -> onScreen(activity, EditWaypointFragment.class));
    }

    /** Links that start a map tool start it: the route planner, a new waypoint's page; an unpaid user's map download shows the paywall. */
    @Test
    public void toolLinksStartTheirToolsOnTheMap() {
        GaiaMainActivity activity = SignedInStart.start(null);
        View decor = activity.getWindow().getDecorView();
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://startroutecreation")));
        await("the route planner", () -> SignedInStart.find(decor, R.id.routing_activity_button) != null);
        // The planner, left for the waypoint, hands the map over (it once went back to the main map over and over).
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://startwaypointcreation")));
        await("the new waypoint's page", () -> onScreen(activity, EditWaypointFragment.class));

        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://openmapdownloader")));
        await("the paywall", () -> {
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            return next != null && PurchaseSubscriptionActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
