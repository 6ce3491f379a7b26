package com.dalsatix.notifications;

import static com.dalsatix.activities.SignedInStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The notifications inbox on the Saved tab, with a photo the app took earlier. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    /** FileUtil keeps one app directory for the process, as on a device: later starts in this JVM would find the photo too. */
    @After
    public void removeThePhoto() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        new File(app.fileUtil.getSubDirInAppDir(FileUtil.UserData.PHOTOS_DIR), "camp_large.jpg").delete();
    }

    /** A large photo the app's camera left in its photos folder. */
    private static void takePhoto(MapApplicationImpl app) throws Exception {
        File photos = app.fileUtil.getSubDirInAppDir(FileUtil.UserData.PHOTOS_DIR);
        try (FileOutputStream out = new FileOutputStream(new File(photos, "camp_large.jpg"))) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
    }

    /** The exportphotos link looks for photos again: one taken after the start's look gets its inbox row. */
    @Test
    public void exportPhotosLinkFindsAPhotoTakenAfterTheStart() throws Exception {
        MapApplicationImpl app = SignedInStart.signIn();
        GaiaMainActivity activity = SignedInStart.start(null);
        activity.findViewById(R.id.saved_nav_graph).performClick();
        await("the start's look for photos", () -> app.settingsController.getBoolean("SaveToPhotoGalleryNotification.done", false));
        takePhoto(app);

        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://exportphotos")));
        View decor = activity.getWindow().getDecorView();
        assertNotNull("the inbox row", StubServer.await(() -> SignedInStart.find(decor, R.id.accept_button)));
    }

    @Test
    public void inboxRowAtStartSavesThePhotoToTheGallery() throws Exception {
        MapApplicationImpl app = SignedInStart.signIn();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        takePhoto(app);
        GaiaMainActivity activity = SignedInStart.start(null);
        // On a device the launch's map source load ends after the launcher has opened; here the
        // application started well before this launcher, so the load runs again with it open.
        app.mapSourceController.get().initializeSources();
        StubServer.await(() -> activity.localNotificationProvider.getNotifications().isEmpty() ? null : true);
        Finger.tap(activity.findViewById(R.id.saved_nav_graph));
        View decor = activity.getWindow().getDecorView();
        assertNotNull("the inbox row", StubServer.await(() -> SignedInStart.find(decor, R.id.accept_button)));
        assertEquals(1, activity.getBottomNavigationView().getBadge(R.id.saved_nav_graph).getNumber());

        Finger.tap(SignedInStart.find(decor, R.id.accept_button));
        await("the photo in the gallery", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Saved 1 photo"));
        assertNull("the Saved tab's badge", activity.getBottomNavigationView().getBadge(R.id.saved_nav_graph));
    }

    /** What a friend does on the cloud site: signs in; returns the friend's token. */
    private static String friendSignsIn() throws Exception {
        return new JSONObject(call("POST", "oauth/token/", null, "application/x-www-form-urlencoded",
                "grant_type=password&username=friend%40example.com&password=summit-77&client_id=mapsapp-android-local"))
                .getString("access_token");
    }

    /** The friend makes a folder and invites the user to it; returns the invitation the site answers. */
    private static JSONObject friendInvitesTheHiker(String friend) throws Exception {
        call("POST", "api/changes/v3/bulk/", friend, "application/json",
                "{\"changes\": [{\"data_type\": \"folder\", \"data\": {\"id\": \"f-creek\", \"title\": \"Creek camps\"}}]}");
        return new JSONObject(call("POST", "api/objects/folder/f-creek/invite/", friend, "application/json", "{\"email\": \"hiker@example.com\"}"));
    }

    private static String call(String method, String path, String token, String type, String body) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://www.mapsapp.example/" + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signed in from the launcher: a friend's invitation sent after the sign-in shows on the main screen it opens, with the badge, without a restart. */
    @Test
    public void anInvitationSentAfterSignInShowsWithoutARestart() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        StubServer.signIn("hiker@example.com", "trail-mix-42");
        Intent main = StubServer.awaitStarted(MainActivity.class.getName());
        // The main screen the sign-in opens exists when the friend invites, and shows itself after.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main).create();
        String friend = friendSignsIn();
        friendInvitesTheHiker(friend);
        MainActivity activity = screen.start().postCreate(null).resume().visible().get();

        activity.findViewById(R.id.saved_nav_graph).performClick();
        View decor = activity.getWindow().getDecorView();
        await("the invitation row", () -> SignedInStart.shows(decor, "Friend shared the folder Creek camps with you"));
        assertEquals(1, activity.getBottomNavigationView().getBadge(R.id.saved_nav_graph).getNumber());
        // The friend takes the folder back, so other tests' syncs meet none of it.
        call("POST", "api/changes/v3/bulk/", friend, "application/json", "{\"deletes\": [{\"id\": \"f-creek\"}]}");
    }

    /**
     * Signed in, the Saved tab open: a friend's invitation sent now arrives as the push the host hands the app's
     * messaging service (a notification with the invitation as its data), and shows with the badge.
     */
    @Test
    public void anInvitationSentWhileTheMainScreenRunsShowsByItsPush() throws Exception {
        StubServer.signInOnline();
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        activity.findViewById(R.id.saved_nav_graph).performClick();
        await("the inbox loaded at the start", () -> !activity.notificationsLoading);
        String friend = friendSignsIn();
        JSONObject invitation = friendInvitesTheHiker(friend);

        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-" + invitation.get("id"))
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Shared folder");
        for (String key : new String[] {"id", "token", "noticeType", "folder", "folder_name", "sender_name", "to_email"}) {
            push.putExtra(key, invitation.get(key).toString());
        }
        Robolectric.setupService(GaiaFirebaseMessagingService.class).handleIntent(push);
        View decor = activity.getWindow().getDecorView();
        await("the invitation row", () -> SignedInStart.shows(decor, "Friend shared the folder Creek camps with you"));
        assertEquals(1, activity.getBottomNavigationView().getBadge(R.id.saved_nav_graph).getNumber());
        call("POST", "api/changes/v3/bulk/", friend, "application/json", "{\"deletes\": [{\"id\": \"f-creek\"}]}");
    }
}
