package com.dalsatix.activities;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.elementpages.ui.ElementPageFragment;
import com.dalsatix.settings.PreferencePrivacyFragment;
import com.mapbox.geojson.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Links opened from another app reach their screens from the launcher (issue 38). */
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

    @Test
    public void hikeLinkOpensItsElementPage() {
        GaiaMainActivity activity =
                SignedInStart.start(SignedInStart.view(Uri.parse("https://www.trailmaps.example/hike/123/bear-lake/")));
        await("the element page", () -> shown(activity.getSupportFragmentManager(), ElementPageFragment.class) != null);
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

        MapsProviderUtils maps = ((MapApplicationImpl) activity.getApplication()).mapsProviderUtils.get();
        int selected = selectedSources(maps);
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://stresstest/piano?iterations=1&delay=0")));
        await("the piano stress test's toggle", () -> selectedSources(maps) != selected);
    }
}
