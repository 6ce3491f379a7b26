/*
 * Reads resources through a plain Application. One test pins a string id to a fixed value and
 * checks its text. The other inflates the settings navigation graph with the navigators its
 * destinations need, then checks the graph's start destination and one global action.
 */
package com.dalsatix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.dalsatix.navigation.CrossTabNavigator;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The packaged resources (app.ap_ made by aapt2) as the app sees them; a plain Application keeps the app's start out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void firstCommitIdResolvesToItsPreferenceKey() {
        Context context = RuntimeEnvironment.getApplication();
        // Pins the generated id to a fixed value, so any shift in how ids are assigned fails here.
        // The next line then reads the string by that raw value.
        assertEquals(0x7f1203d6, R.string.key_datum);
        assertEquals("datum", context.getString(0x7f1203d6));
    }

    @Test
    public void settingsGraphInflatesWithItsStartAndActions() {
        // setup() takes the activity through create, start and resume before its fragment manager
        // is given to the FragmentNavigator.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        // Each tab's host also navigates the graph's cross-tab destinations.
        provider.addNavigator(new CrossTabNavigator((destination, args) -> Unit.INSTANCE));
        // Inflation fails when a destination names a navigator the provider lacks, which is why
        // the three navigators are added first.
        NavGraph graph = new NavInflater(activity, provider).inflate(R.navigation.settings_nav_graph);
        assertEquals(R.id.preferenceMainFragment, graph.getStartDestinationId());
        NavAction action = graph.getAction(R.id.action_global_settings_privacy);
        assertEquals(R.id.privacySettingsFragment, action.getDestinationId());
    }
}
