/*
 * Drives cloud sync end to end under Robolectric against StubServer, with each test signed in
 * first by signedIn. The UI tests tap through the activity and then poll with StubServer.await
 * until a condition holds: the lambda returns null to keep waiting and a value to stop. Most waits
 * check that the controller is not syncing and that no row is still marked dirty. Three helpers
 * support them: gpsFix feeds GPS fixes to the shadow LocationManager, dirtyTracks counts unsent
 * tracks, and newestTrackRevision asks the server for the newest track revision. The last two
 * tests run no UI: one reads map presets inside a database transaction, the other round-trips a
 * MapDownload through its JSON.
 */
package com.dalsatix.gaiaCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.auth.AuthActivity;
import com.dalsatix.activities.details.DetailsExportTest;
import com.dalsatix.activities.onboarding.OnboardingActivity;
import com.dalsatix.data.MapPreset;
import com.dalsatix.data.MapPresetDao;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.services.TrackRecordingService;
import com.dalsatix.settings.PreferenceAccountFragment;
import com.dalsatix.settings.PreferenceMainFragment;
import com.dalsatix.statViews.RecordButtonOnClickListener;

import app.util3.DateFormats;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Cloud sync through the stand-in server, signed in from the launcher: a track recorded on the Trip
 * tab from GPS fixes and a waypoint added from the map's add menu sync up, and come back down after
 * logging out (which empties the app's data) and in again.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    /**
     * Assigned in signedIn before each test and used by every helper, so the helpers must not run
     * before it.
     */
    private MapApplicationImpl app;
    /**
     * Base wall-clock time for gpsFix. JUnit builds a new instance for each test, so each test
     * gets its own base.
     */
    private final long start = System.currentTimeMillis();

    @Before
    public void signedIn() throws Exception {
        // Signs in online against StubServer and keeps the application it returns.
        app = StubServer.signInOnline();
    }

    /** A GPS fix from the location manager, [seconds] after the first. */
    private void gpsFix(double lat, double lon, int seconds) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5f);
        // Wall time is offset by the argument, so gpsFix(…, 60) stamps start + 60000 ms.
        fix.setTime(start + seconds * 1000L);
        // The shadow clock moves 30 s on every call, whatever the seconds argument is. Successive
        // fixes are therefore 30 s apart in elapsed realtime even when their wall times are 60 s
        // apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        // Read after advancing the clock, so each fix carries a later elapsed-realtime stamp than
        // the one before.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivers the fix to whatever listeners are registered on the shadowed LocationManager,
        // such as the recording service.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Lets queued work handle the fix before the next one arrives.
        SignedInStart.idle();
    }

    private int dirtyTracks() {
        // Counts tracks whose dirty flag is 1, meaning not yet sent. The try-with-resources block
        // closes the cursor before the count is returned.
        try (Cursor c = app.getLocationProviderUtils().getTracksCursor("dirty = 1", 0)) {
            return c.getCount();
        }
    }

    /** The revision of the signed-in account's newest track on the stand-in, or null when it holds none. */
    private String newestTrackRevision() {
        try {
            // Asks the bulk-changes endpoint for track objects only.
            HttpsURLConnection get = (HttpsURLConnection) new URL(
                    "https://www.mapsapp.example/api/changes/v3/bulk/?object_type=track").openConnection();
            // Sends the current account's access token as a bearer token, so the answer is for the
            // signed-in account.
            get.setRequestProperty("Authorization", "Bearer " + app.appAuthController.get().getAuthState().getAccessToken());
            try (InputStream body = get.getInputStream()) {
                // If the JSON has no latest_available_revision field, get returns null and the
                // next line throws; the catch below then wraps that error.
                JsonNode revision = new ObjectMapper().readTree(body).get("latest_available_revision");
                // A JSON null means the account holds no tracks, and becomes a Java null.
                return revision.isNull() ? null : revision.asText();
            }
        } catch (Exception e) {
            // Wraps every failure unchecked, so the helper can be called inside await lambdas.
            throw new IllegalStateException(e);
        }
    }

    /** With the tracks synced, the force-push link marks every track for sync, and the sync sends them to the stand-in again. */
    @Test
    public void theForceTrackPushLinkSendsTheTracks() throws Exception {
        GaiaCloudController sync = app.gaiaCloudController.get();
        // Starts the launcher with a GPX file already imported, so there are tracks to sync.
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        // The launch's sync drops any request made while it runs: the user waits for it to end.
        assertNotNull(StubServer.await(() -> sync.isSyncing() ? null : true));
        // Settings, Account, its last-sync row tapped: the imported tracks are sent.
        activity.findViewById(R.id.settings_nav_graph).performClick();
        SignedInStart.settle();
        SignedInStart.shown(activity.getSupportFragmentManager(), PreferenceMainFragment.class)
                .findPreference("section.account").performClick();
        SignedInStart.settle();
        SignedInStart.shown(activity.getSupportFragmentManager(), PreferenceAccountFragment.class)
                .findPreference(app.getString(R.string.key_cloud_sync_date)).performClick();
        // Waits until the sync has ended and no track is still dirty, meaning everything was sent.
        assertNotNull("the tracks synced", StubServer.await(() -> sync.isSyncing() || dirtyTracks() > 0 ? null : true));
        // Baseline revision taken after the first sync, used to detect the second push.
        String synced = newestTrackRevision();
        assertNotNull(synced);

        // The force-push deep link is delivered to the running activity as a new intent.
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://sync.forcetrackpush")));
        assertNotNull("the tracks sent again", StubServer.await(() -> {
            String sent = sync.isSyncing() ? null : newestTrackRevision();
            // Stops only once a revision newer than the baseline appears, with revisions compared
            // as strings. A revision read while a sync is still running is treated as not yet
            // known.
            return sent != null && sent.compareTo(synced) > 0 ? true : null;
        }));
    }

    /**
     * A file opened in the running app is imported and reaches the stand-in by itself, once the
     * save's delayed sync is due; Settings -> Account's last-sync row then shows when.
     */
    @Test
    public void anImportSyncsByItselfAndTheLastSyncRowShowsWhen() throws Exception {
        GaiaCloudController sync = app.gaiaCloudController.get();
        // Built directly, with no file in its launch intent, so the import below comes from the
        // running app.
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        // Waits out the launch sync before opening the file.
        assertNotNull(StubServer.await(() -> sync.isSyncing() ? null : true));
        // A VIEW intent for a GPX file, handed to the running activity.
        activity.onNewIntent(SignedInStart.view(Uri.fromFile(SignedInStart.file("walk.gpx", SignedInStart.GPX))));
        // The imported tracks start out dirty, which shows the import has landed.
        assertNotNull("the import", StubServer.await(() -> dirtyTracks() > 0 ? true : null));
        // The save's sync is due 30 s later; WorkManager counts that in real time.
        Boolean sent = null;
        // Up to three await rounds. A round that ends with null (not yet sent) starts another.
        // Each poll moves the shadow clock 1 s toward the 30 s delay.
        for (int i = 0; i < 3 && sent == null; i++) {
            sent = StubServer.await(() -> {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
                return sync.isSyncing() || dirtyTracks() > 0 ? null : true;
            });
        }
        assertNotNull("the tracks sent", sent);

        activity.findViewById(R.id.settings_nav_graph).performClick();
        SignedInStart.settle();
        SignedInStart.shown(activity.getSupportFragmentManager(), PreferenceMainFragment.class)
                .findPreference("section.account").performClick();
        SignedInStart.settle();
        // Read once, after the account screen is shown. The lambda below captures this fixed value
        // and only rechecks the view.
        long synced = app.settingsController.getLong(app.getString(R.string.key_cloud_sync_date), 0L);
        // Passes once a sync time is stored and the decor view shows it formatted by
        // DateFormats.formatDateTime.
        assertNotNull("the last-sync row", StubServer.await(() -> synced > 0
                && SignedInStart.shows(activity.getWindow().getDecorView(), DateFormats.formatDateTime(synced)) ? true : null));
    }

    @Test
    public void aRecordedTrackAndWaypointSyncUpAndComeBackDownAfterLoggingOutAndIn() throws Exception {
        LocationsProviderUtils provider = app.getLocationProviderUtils();
        GaiaCloudController sync = app.gaiaCloudController.get();
        // The system binds the app's own recording service.
        TrackRecordingService service = Robolectric.buildService(TrackRecordingService.class).create().get();
        // Registers the service's binder, so binding to TrackRecordingService from the app returns
        // this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TrackRecordingService.class), service.onBind(new Intent()));
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertNotNull(StubServer.await(() -> sync.isSyncing() ? null : true));

        // Recorded from the Trip tab: started, three fixes, then finished from the button's menu.
        activity.showTripTab();
        SignedInStart.idle();
        // First tap on the record button starts recording.
        Finger.tap(SignedInStart.find(decor, R.id.pauseresumebutton));
        SignedInStart.idle();
        // Three fixes 0, 60 and 120 s apart in wall time, moving north-east.
        gpsFix(46.5000, 8.0000, 0);
        gpsFix(46.5010, 8.0010, 60);
        gpsFix(46.5020, 8.0030, 120);
        // Second tap opens the button's popup menu rather than finishing directly.
        Finger.tap(SignedInStart.find(decor, R.id.pauseresumebutton));
        SignedInStart.idle();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Taps the menu row whose text matches the finish_track item's title.
        DetailsExportTest.tapRow(menu.getMenuListView(), menu.getMenu().findItem(R.id.finish_track).getTitle().toString());
        SignedInStart.idle();
        // The track just finished. Its guid and point count are kept to compare with the copy
        // downloaded after signing back in.
        Track recorded = RecordButtonOnClickListener.getRecordingTrack();
        String trackGuid = recorded.getGuid();
        int points = recorded.getLocations(true).size();

        // A waypoint from the map's add menu, saved from its sheet.
        activity.findViewById(R.id.map_nav_graph).performClick();
        SignedInStart.settle();
        Finger.tap(activity.findViewById(R.id.add_button));
        Finger.tap(activity.findViewById(R.id.add_waypoint));
        SignedInStart.settle();
        // Polls until the edit-waypoint drawer exists and its view holds the name field, then uses
        // that view.
        View sheet = StubServer.await(() -> {
            BottomSheetDrawerFragment drawer = activity.getBottomDrawerForNavGraphResId(R.navigation.edit_waypoint_nav_graph);
            View view = drawer == null ? null : drawer.getView();
            return view != null && view.findViewById(R.id.waypoint_name) != null ? view : null;
        });
        assertNotNull("the new waypoint's sheet", sheet);
        ((EditText) sheet.findViewById(R.id.waypoint_name)).setText("Spring");
        Finger.tap(sheet.findViewById(R.id.right_button));
        SignedInStart.settle();
        // Looks the saved waypoint up by name to get its guid for the later checks.
        String waypointGuid = StubServer.await(() -> {
            try (Cursor c = provider.getWaypointsCursor("name=?", 1, new String[] {"Spring"})) {
                return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow("guid")) : null;
            }
        });
        assertNotNull("the waypoint saved", waypointGuid);

        // Settings tab, Account, then its last-sync row, tapped.
        activity.findViewById(R.id.settings_nav_graph).performClick();
        SignedInStart.settle();
        SignedInStart.shown(activity.getSupportFragmentManager(), PreferenceMainFragment.class)
                .findPreference("section.account").performClick();
        SignedInStart.settle();
        PreferenceAccountFragment account = SignedInStart.shown(activity.getSupportFragmentManager(), PreferenceAccountFragment.class);
        account.findPreference(app.getString(R.string.key_cloud_sync_date)).performClick();
        // Waits until the sync has ended and neither the track nor the waypoint is still dirty.
        assertNotNull(StubServer.await(() -> sync.isSyncing() || provider.getTrack(trackGuid).isDirty()
                || provider.getWaypoint(waypointGuid).isDirty() ? null : true));

        // Its log-out row, confirmed.
        account.findPreference(app.getString(R.string.key_subscription_logout)).performClick();
        // Confirms the log-out dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Robolectric only records the start request, so the AuthActivity it asked for is built
        // here from that intent.
        Robolectric.buildActivity(AuthActivity.class, StubServer.awaitStarted(AuthActivity.class.getName())).setup();
        assertNotNull(StubServer.awaitStarted(OnboardingActivity.class.getName()));
        // Logging out removed the recorded track from the local database.
        assertNull(provider.getTrack(trackGuid));
        assertFalse(app.accountController.get().isLoggedIn());

        // Signs back in. The sync that follows should restore the data from the server.
        StubServer.signIn("hiker@example.com", "trail-mix-42");
        // Polls until the track with the saved guid is back.
        Track back = StubServer.await(() -> provider.getTrack(trackGuid));
        assertNotNull(back);
        // The downloaded track keeps every point recorded before log-out.
        assertEquals(points, back.getLocations(true).size());
        Waypoint waypointBack = StubServer.await(() -> provider.getWaypoint(waypointGuid));
        assertNotNull(waypointBack);
        assertEquals("Spring", waypointBack.getName());
    }

    /** Presets waiting for the sync are read for it with every layer they hold, so none is sent cut short. */
    @Test
    public void presetsWaitingForTheSyncAreReadWithAllTheirLayers() throws Exception {
        MapPresetDao presets = app.getMapsProviderUtils().getMapPresetDao();
        // Collects mismatches from the worker thread, because a failure thrown there would not
        // fail the test. The list is checked after join.
        List<String> wrong = new ArrayList<>();
        // The inserts and reads share one transaction on a separate thread, so the reads see the
        // just-inserted presets and their layers.
        Thread read = new Thread(() -> presets.getDatabase().runInTransaction(() -> {
            try {
                // Two presets, each with three layers.
                for (int i = 0; i < 2; i++) {
                    MapPreset preset = new MapPreset();
                    preset.addLayer("GaiaTopoRasterFeet", 1.0, null);
                    preset.addLayer("air-quality-today", 0.5, null);
                    preset.addLayer("usfs-current", 0.5, null);
                    presets.insertWithLayers(preset);
                }
                // Passing -1 reads every dirty preset, at least the two just inserted. The count
                // is then used as the limit for the real read.
                int dirty = presets.getDirtyMapPresets(-1).size();
                List<MapPreset> batch = presets.getDirtyMapPresets(dirty);
                // The limited read must return exactly that many presets; for example, 2 dirty
                // must give 2.
                if (batch.size() != dirty) wrong.add(batch.size() + " of " + dirty + " presets");
                for (MapPreset preset : batch) {
                    // Each preset's layers are compared with a fresh read of the same id, so all
                    // three must be present.
                    int stored = presets.getMapPreset(preset.getId()).getLayers().size();
                    if (preset.getLayers().size() != stored) wrong.add(preset.getLayers().size() + " of " + stored + " layers");
                }
            } catch (RuntimeException e) {
                // Records runtime errors instead of letting them end the thread silently.
                wrong.add(e.toString());
            }
        }));
        read.start();
        read.join();
        // Comparing against an empty list shows every collected message if the test fails.
        assertEquals(new ArrayList<String>(), wrong);
    }

    /** A layer of a layered map download, which the user did not make, is still not user-made when its cloud JSON comes back. */
    @Test
    public void aLayerMapComesBackFromItsCloudJsonNotUserCreated() {
        MapDownload layer = new MapDownload();
        layer.setUserCreated(false);

        MapDownload back = new MapDownload();
        // A fresh object filled only from the first one's JSON, so the flag must survive the round
        // trip.
        back.updateFromJson(layer.asJson());

        assertFalse(back.getUserCreated());
    }
}
