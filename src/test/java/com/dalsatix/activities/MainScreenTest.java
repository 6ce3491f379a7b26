/*
 * Tests the launcher when a subscription login is already stored in settings and StubServer is
 * running. GaiaMainActivity then stays open: it adds its map fragment, and tapping the Saved tab
 * puts a SavedListWithSwitcher on screen. A navigation in the search drawer that its graph cannot
 * perform is expected to leave the activity running.
 */
package com.dalsatix.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.StubServer;
import com.dalsatix.R;
import com.dalsatix.activities.savedLists.SavedListWithSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher with a stored login: the main map opens with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void signedIn() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // This stored login is what differs from LauncherTest, which has none and expects
        // onboarding to start instead.
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        StubServer.start();
    }

    @Test
    public void signedInStartOpensTheMapAndSwitchesTabs() {
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getMapFragment().isAdded());

        activity.findViewById(R.id.saved_nav_graph).performClick();
        // The tab click's navigation runs through posted work; idling the main looper applies it
        // before the tab and fragments are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getTabBar().getSelectedItemId() == R.id.saved_nav_graph);
        // The shown screen lies two levels down: the activity's primary navigation fragment, then
        // that fragment's own primary navigation child.
        Fragment saved = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The message String.valueOf(saved) prints the fragment actually found, or "null", when
        // the check fails.
        assertTrue(String.valueOf(saved), saved instanceof SavedListWithSwitcher);
    }

    @Test
    public void aDrawerNavigationThatFailsIsLoggedNotThrown() {
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        BottomSheetDrawerFragment search = (BottomSheetDrawerFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.search_drawer);
        assertNotNull(search.getBottomSheetNavController());

        // The search drawer's graph has no such action: the navigation fails and the drawer logs it.
        search.navigate(R.id.saved_nav_graph, null);
        assertFalse(activity.isFinishing());
    }
}
