package com.dalsatix.activities.sharing;

import static com.dalsatix.activities.SignedInStart.settle;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.auth.AuthActivity;
import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.activities.onboarding.OnboardingActivity;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gaiaCloud.SyncTrigger;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.LocationsProviderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A synced folder shared with a second user: its details page opens the sharing options, whose
 * invitation screen sends the invitation to the stand-in server (it answers 201 only for a folder
 * it holds from the signed-in owner), and the screen reports it sent; the owner logs out, the
 * friend signs in from the launcher and starts the app again, the invitation shows in the Saved
 * tab's inbox, and its accept button answers it (the stand-in accepts only an invitation made to
 * the signed-in user) (issue 35).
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
        sync.sync(app, SyncTrigger.PULL_TO_REFRESH);
        assertNotNull(StubServer.await(() -> provider.getFolder(guid).isDirty() ? null : true));

        activity.showSavedTab();
        settle();
        Bundle args = new Bundle();
        args.putLong("map_item_id", folder.getId());
        activity.navigate(R.id.folder_details, args);
        settle();
        shown(activity.getSupportFragmentManager(), FolderDetails.class).showShareOptions();
        settle();
        SharingOptionsFragment options = shown(activity.getSupportFragmentManager(), SharingOptionsFragment.class);
        options.plainListView.performItemClick(null, options.getLinkPosition(), 0);
        settle();
        SharingInvitationFragment invitation = shown(activity.getSupportFragmentManager(), SharingInvitationFragment.class);
        invitation.binding.emailEntry.setText("friend@example.com");
        shadowOf(activity).clickMenuItem(R.id.send_button);
        String sent = app.getString(R.string.sharing_invitation_send_success);
        assertNotNull(StubServer.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()) ? true : null));

        activity.logoutAlertDialog.get().showWarning();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robolectric.buildActivity(AuthActivity.class, StubServer.awaitStarted(AuthActivity.class.getName())).setup();
        assertNotNull(StubServer.awaitStarted(OnboardingActivity.class.getName()));
        StubServer.signIn("friend@example.com", "summit-77");
        assertNotNull(StubServer.awaitStarted(MainActivity.class.getName()));
        // The friend starts the app again from the launcher. The inbox loads with the launch's map
        // source load, which on a device ends after the launcher has opened; here the application
        // started well before, so that load runs again with the launcher open (as in InboxTest).
        GaiaMainActivity friends = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        app.mapSourceController.get().initializeSources();
        friends.showSavedTab();
        View decor = friends.getWindow().getDecorView();
        assertNotNull("the invitation row", StubServer.await(() -> SignedInStart.find(decor, R.id.accept_button)));
        // A sync asked for while another runs is dropped: the friend's first sync ends before the answer.
        assertNotNull(StubServer.await(() -> sync.isSyncing() ? null : true));
        SignedInStart.find(decor, R.id.accept_button).performClick();
        String accepted = app.getString(R.string.invitation_accepted);
        assertNotNull("the invitation accepted",
                StubServer.await(() -> accepted.equals(ShadowToast.getTextOfLatestToast()) ? true : null));
    }
}
