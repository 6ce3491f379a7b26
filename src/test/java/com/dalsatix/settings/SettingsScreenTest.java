/*
 * Drives the real settings screens the way a user would. Setup stores a subscription login, builds
 * the main activity and taps the settings tab. Each test then taps preference rows to reach a
 * screen or change a value, and checks the value where another part of the app reads it:
 * coordinate text, distance strings, track width, the long-press action, map packs, turn alerts or
 * the privacy flag. current() finds the fragment shown inside the navigation host, and
 * navController() gets its controller. row() scrolls that fragment's list to a preference key and
 * returns the bound row, and tap() taps it. idle() runs after each step so that navigation and
 * dialogs settle before the next lookup.
 */
package com.dalsatix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.elementpages.rowdefinitions.LocationDetailsElementRowDefinition;
import com.dalsatix.routing.TurnByTurnRoutingService;
import com.dalsatix.util.UnitUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Signed in, from the launcher's Settings tab: the groups open by their rows and store what is set. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private MapApplicationImpl app;
    private GaiaMainActivity activity;

    @Before
    public void openSettingsTab() {
        // The cast needs the test application to be MapApplicationImpl, because the settings
        // controller and keys are read from it.
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // The login is stored before the activity is built, so the activity sees it from its first
        // setup.
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        // Robolectric's setup() takes the activity through create, start and resume, so its views
        // exist for findViewById.
        activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        Finger.tap(activity.findViewById(R.id.settings_nav_graph));
        // Without idling, the navigation started by the tap would not have committed, and
        // current() would not yet be the settings fragment.
        idle();
    }

    @Test
    public void eachGroupOpensByTappingItsRow() {
        // Each path alternates the preference key to tap with the resource entry name of the
        // destination expected after that tap. For example, {"section.account",
        // "preferenceAccountFragment", "privacy_section", "privacySettingsFragment"} opens the
        // account group and then its privacy screen.
        String[][] paths = {
                {"section.account", "preferenceAccountFragment"},
                {"section.account", "preferenceAccountFragment", "privacy_section", "privacySettingsFragment"},
                {"section.account", "preferenceAccountFragment", "subscription_change_email", "changeEmailFragment"},
                {"section.profile", "profilePreferenceFragment"},
                {"section.appearance", "preferenceAppearanceFragment"},
                {"map_controls", "preferenceMapControlFragment"},
                {"section.storage", "preferenceStorageFragment"},
                {"section.performance", "preferencePerformanceFragment"},
                {"section.turnbyturn", "preferenceTurnByTurnFragment"},
                {"section.labs", "preferenceLabsFragment"},
                {"section.help", "preferenceHelpFragment"},
                {"section.help", "preferenceHelpFragment", "acknowledgements", "acknowledgementsFragment"},
                {"section.debug", "preferenceDebugFragment"},
                {"section.debug", "preferenceDebugFragment", "section.offlinerouting", "preferenceOfflineRoutingFragment"},
        };
        for (String[] path : paths) {
            // The index steps by two, so every path must have an even length or path[i + 1] runs
            // off the end.
            for (int i = 0; i < path.length; i += 2) {
                tap(path[i]);
                String expected = path[i + 1];
                // The tapped key is the failure message, so a wrong destination names the row that
                // led there.
                assertEquals(path[i], expected, app.getResources().getResourceEntryName(
                        navController().getCurrentDestination().getId()));
            }
            // Popping until the main preference screen returns every path to the top list; a
            // four-entry path needs two pops. idle() after each pop lets the pop commit before the
            // destination is read again.
            while (navController().getCurrentDestination().getId() != R.id.preferenceMainFragment) {
                navController().popBackStack();
                idle();
            }
        }
    }

    @Test
    public void aListChoiceIsReadByTheCoordinatesShownForAWaypoint() {
        Location waypoint = new Location("gps");
        waypoint.setLatitude(40.015);
        waypoint.setLongitude(-105.2705);
        tap("section.appearance");
        tap(app.getString(R.string.key_coordinate_type));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // getChildAt counts from the first visible item, so subtracting getFirstVisiblePosition
        // turns adapter position 3, the fourth choice, into its child view.
        Finger.tap(choices.getChildAt(3 - choices.getFirstVisiblePosition()));
        // The waypoint page's location row, in UTM (the fourth choice): zone 13T for Boulder.
        TextView row = new TextView(activity);
        // setLocation writes the location as text using the coordinate type just chosen, so the
        // "13T" prefix shows the choice was stored.
        LocationDetailsElementRowDefinition.setLocation(row, waypoint);
        assertTrue(row.getText().toString(), row.getText().toString().startsWith("13T"));
    }

    @Test
    public void aSwitchIsReadByTheDistancesShown() {
        tap("section.appearance");
        // This string is taken before the switch is tapped, so it shows the default setting; the
        // assert below expects the default to give miles and the tap to turn on metric.
        String miles = UnitUtils.getDistanceString(5000);
        tap(app.getString(R.string.key_metric_units));
        String kilometers = UnitUtils.getDistanceString(5000);
        assertTrue(miles, miles.endsWith(app.getString(R.string.unit_mile_abbreviation)));
        assertTrue(kilometers, kilometers.endsWith(app.getString(R.string.unit_kilometer_abbreviation)));
    }

    @Test
    public void aSeekBarIsReadByTheTrackWidth() {
        tap("map_controls");
        PreferenceMapControlFragment controls = (PreferenceMapControlFragment) current();
        RecyclerView.ViewHolder row = row(app.getString(R.string.key_track_width));
        // The finger drags the thumb from where it is drawn to progress 18.
        SeekBar bar = row.itemView.findViewById(R.id.settingsSeekbar);
        // The thumb of progress p sits at paddingLeft + track * p / max. For example, with a width
        // of 300 and paddings of 20, the track is 260, and if max were 26, progress 18 would sit
        // at 20 + 180 = 200. The drag therefore starts on the current thumb and ends on progress
        // 18.
        float start = bar.getPaddingLeft();
        float track = bar.getWidth() - start - bar.getPaddingRight();
        Finger.drag(bar, start + track * bar.getProgress() / bar.getMax(), bar.getHeight() / 2f,
                start + track * 18 / bar.getMax(), bar.getHeight() / 2f);
        // The fragment's own seek bar handling turns progress 18 into a width of 0.2; the test
        // only fixes that pair.
        assertEquals(0.2, controls.mapStyleUtils.getTrackWidth(), 1e-6);
        // Opened a second time, the screen builds its rows from the stored widths and keeps them.
        navController().popBackStack();
        idle();
        tap("map_controls");
        // row() is called only for its side effect: scrolling to the track width row binds it, and
        // binding sets the seek bar from storage before the width is read again.
        row(app.getString(R.string.key_track_width));
        assertEquals(0.2, ((PreferenceMapControlFragment) current()).mapStyleUtils.getTrackWidth(), 1e-6);
    }

    @Test
    public void aLongPressActionPickedByItsWordsIsReadByTheMap() {
        tap("map_controls");
        tap(app.getString(R.string.key_map_long_press_action));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int choice = 0;
        // The choice is found by its label rather than its index, so reordering the list does not
        // break the test.
        while (!"Add a waypoint".equals(String.valueOf(choices.getAdapter().getItem(choice)))) {
            choice++;
        }
        Finger.tap(choices.getChildAt(choice - choices.getFirstVisiblePosition()));
        assertEquals(SettingsConstants.MapTapActionType.CREATE_WAYPOINT, app.settingsController.getSelectedMapLongPressAction());
    }

    @Test
    public void theMapPacksSwitchInMapControlsIsReadByTheMapMenu() {
        tap("map_controls");
        // The value is read first, so the test holds whatever the default is: a tap on the switch
        // must invert it.
        boolean before = app.settingsController.mapPacksIsActive();
        tap(app.getString(R.string.key_map_packs));
        assertEquals(!before, app.settingsController.mapPacksIsActive());
    }

    @Test
    public void anEditedTextIsReadByTheTurnAlerts() {
        tap("section.turnbyturn");
        tap(app.getString(R.string.key_turn_by_turn_first_alert_miles));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("2");
        Finger.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The service is created after the value is stored, so it reads the new alert distance.
        TurnByTurnRoutingService service = Robolectric.buildService(TurnByTurnRoutingService.class).create().get();
        // 2 miles × 1609.344 m = 3218.688 m, which is within 0.1 of 3218.7.
        assertEquals(3218.7, service.voiceDirections.farAnnouncementDistance(), 0.1);
    }

    @Test
    public void aPrivacyChoiceIsStoredThroughTheViewModel() throws InterruptedException {
        LauncherTest.goOnline(app);
        tap("section.account");
        tap(app.getString(R.string.key_privacy_section));
        tap(app.getString(R.string.key_privacy_private_profile_private));
        // The flag is stored asynchronously, so the test polls up to 100 times, 50 ms apart (about
        // 5 s), idling the main looper each time; it stops as soon as the flag is true.
        for (int i = 0; i < 100 && !app.settingsController.getPrivacyPrivateProfile(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(app.settingsController.getPrivacyPrivateProfile());
    }

    private NavController navController() {
        return NavHostFragment.findNavController(current());
    }

    private Fragment current() {
        // The activity's primary navigation fragment is taken as the host, and its child manager's
        // primary navigation fragment is the destination shown inside it.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the row of the shown preference screen that holds the key. */
    private void tap(String key) {
        Finger.tap(row(key).itemView);
    }

    private RecyclerView.ViewHolder row(String key) {
        RecyclerView list = ((PreferenceFragmentCompat) current()).getListView();
        // getPreferenceAdapterPosition returns a negative position when the key is not on this
        // screen, which the assert reports by key.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter())
                .getPreferenceAdapterPosition(key);
        assertTrue(key, position >= 0);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // scrolls and idles first.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(key, row);
        return row;
    }

    private static void idle() {
        // idleFor runs the main looper tasks that fall due within the next 100 ms of its clock,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
