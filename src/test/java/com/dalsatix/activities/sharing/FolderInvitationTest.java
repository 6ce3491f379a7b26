package com.dalsatix.activities.sharing;

import static com.dalsatix.activities.SignedInStart.settle;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.auth.AuthActivity;
import com.dalsatix.activities.details.DetailsExportTest;
import com.dalsatix.activities.onboarding.OnboardingActivity;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gaiaCloud.SyncTrigger;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Waypoint;
import com.mapbox.geojson.Point;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A synced folder with a waypoint in it, shared with a second user: its details page opens the
 * sharing options, whose invitation screen sends the invitation to the stand-in server (it answers
 * 201 only for a folder it holds from the signed-in owner), and the screen reports it sent; the
 * owner logs out, the friend signs in from the launcher, the invitation shows in the Saved tab's
 * inbox, and its accept button answers it (the stand-in accepts only an invitation made to the
 * signed-in user); the folder then shows in the Saved tab's Folders list, its waypoint synced down.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderInvitationTest {

    @Test
    public void aFolderSharedToAFriendShowsInTheFriendsInboxAndIsAccepted() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StubServer.start();
        LocationsProviderUtils provider = app.getLocationProviderUtils();
        StubServer.signIn("hiker@example.com", "trail-mix-42");
        assertNotNull(StubServer.awaitStarted(MainActivity.class.getName()));
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        GaiaCloudController sync = app.gaiaCloudController.get();
        assertNotNull(StubServer.await(() -> sync.isSyncing() ? null : true));
        Folder folder = new Folder();
        folder.setName("Ridge trips");
        folder.save(true, true);
        String guid = folder.getGuid();
        Waypoint waypoint = new Waypoint(Point.fromLngLat(8.01, 46.51));
        waypoint.setName("Lookout");
        waypoint.save(true, true);
        waypoint.setParentFolder(folder);
        String lookout = waypoint.getGuid();
        sync.sync(app, SyncTrigger.PULL_TO_REFRESH);
        assertNotNull(StubServer.await(() -> provider.getFolder(guid).isDirty()
                || provider.getWaypoint(lookout).isDirty() ? null : true));

        // The folder's page from the Saved tab, and its Share button.
        DetailsExportTest.showSaved(activity, "Folders");
        DetailsExportTest.openPage(activity, "Ridge trips");
        DetailsExportTest.tapMenuItem(activity, R.id.sharebutton);
        settle();
        SharingOptionsFragment options = shown(activity.getSupportFragmentManager(), SharingOptionsFragment.class);
        // Its owner makes it public, shares its link, and opens the invitation screen from the authorized users row.
        String everyone = app.getString(R.string.sharing_option_public);
        DetailsExportTest.tapRow(options.plainListView, everyone);
        assertTrue("public checked", DetailsExportTest.drawnRow(options.plainListView, everyone).findViewById(R.id.checkbox).isShown());
        DetailsExportTest.tapRow(options.plainListView, app.getString(R.string.sharing_option_share_link));
        assertNotNull("the link shared", StubServer.awaitStarted(Intent.ACTION_CHOOSER));
        DetailsExportTest.tapRow(options.plainListView, app.getString(R.string.authorized_users));
        SharingInvitationFragment invitation = shown(activity.getSupportFragmentManager(), SharingInvitationFragment.class);
        Finger.type(invitation.binding.emailEntry, "friend@example.com");
        DetailsExportTest.tapMenuItem(activity, R.id.send_button);
        String sent = app.getString(R.string.sharing_invitation_send_success);
        assertNotNull(StubServer.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()) ? true : null));

        activity.logoutAlertDialog.get().showWarning();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robolectric.buildActivity(AuthActivity.class, StubServer.awaitStarted(AuthActivity.class.getName())).setup();
        assertNotNull(StubServer.awaitStarted(OnboardingActivity.class.getName()));
        StubServer.signIn("friend@example.com", "summit-77");
        MainActivity friends = Robolectric.buildActivity(MainActivity.class,
                StubServer.awaitStarted(MainActivity.class.getName())).setup().get();
        // The sign-in's sync and inbox load run together; a sync asked for while another runs is
        // dropped, so the friend's first sync ends before the invitation is answered.
        assertNotNull(StubServer.await(() -> sync.isSyncing() ? null : true));
        Finger.tap(friends.findViewById(R.id.saved_nav_graph));
        View decor = friends.getWindow().getDecorView();
        assertNotNull("the invitation row", StubServer.await(() -> SignedInStart.find(decor, R.id.accept_button)));
        Finger.tap(SignedInStart.find(decor, R.id.accept_button));
        String accepted = app.getString(R.string.invitation_accepted);
        assertNotNull("the invitation accepted",
                StubServer.await(() -> accepted.equals(ShadowToast.getTextOfLatestToast()) ? true : null));

        // The accept's sync ends some seconds later on the device's clock: the user looks at the Folders list as time passes.
        DetailsExportTest.showSaved(friends, "Folders");
        assertNotNull("the shared folder listed", asTimePasses(() -> SignedInStart.shows(decor, "Ridge trips") ? true : null));
        assertNotNull("its waypoint synced down", asTimePasses(() -> provider.getWaypoint(lookout)));
    }

    /** Waits as a user does while the device's clock moves on (a tenth of a second a step, at most two minutes of it). */
    private static <T> T asTimePasses(Supplier<T> check) throws InterruptedException {
        for (int step = 0; step < 1200; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = check.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
