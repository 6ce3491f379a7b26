/*
 * Signs in online through StubServer, opens Settings and leaves it for the map, then delivers a
 * privacy link as a new intent and waits for the privacy fragment. Tapping the activity preference
 * must make the profile public on the server, and tapping the location preference must make it
 * private again. Each state is read by querying the user endpoint with the current access token,
 * and the local private-profile setting is checked last.
 */
package com.dalsatix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Privacy settings, signed in through the sign-in stand-in, opened by the privacy link after Settings was opened and
 * left: a profile made public, then private, reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateProfileTest {

    @Test
    public void aPrivateProfileChangeReachesTheServer() throws Exception {
        MapApplicationImpl app = StubServer.signInOnline();
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        // Settings opened and left for the map before the link comes.
        activity.findViewById(R.id.settings_nav_graph).performClick();
        SignedInStart.settle();
        activity.findViewById(R.id.map_nav_graph).performClick();
        SignedInStart.settle();
        activity.onNewIntent(SignedInStart.view(Uri.parse("https://www.trailmaps.example/settings/privacy")));
        // Polls until shown finds the privacy fragment and returns it. The assertion below catches
        // a wait that gives up with null.
        PreferencePrivacyFragment privacy = StubServer.await(() -> SignedInStart.shown(activity.getSupportFragmentManager(), PreferencePrivacyFragment.class));
        assertNotNull(privacy);
        SignedInStart.idle();

        // The activity preference is scrolled to before it is clicked.
        privacy.scrollToPreference(privacy.getActivityPreference());
        SignedInStart.idle();
        privacy.getActivityPreference().performClick();
        // The supplier gives true once the server reports public and null otherwise, so a non-null
        // result means the change arrived.
        assertNotNull("public on the server", StubServer.await(() -> profilePublic(app) ? true : null));
        privacy.getLocationPreference().performClick();
        assertNotNull("private on the server", StubServer.await(() -> profilePublic(app) ? null : true));
        assertEquals(true, app.settingsController.getPrivacyPrivateProfile());
    }

    /** Whether the stand-in holds the signed-in account's profile as public. */
    private static boolean profilePublic(MapApplicationImpl app) {
        try {
            // Every check opens a new connection and reads the access token at that moment, so
            // each poll sees the server's current state.
            HttpsURLConnection get = (HttpsURLConnection) new URL("https://www.mapsapp.example/api/v3/user/").openConnection();
            get.setRequestProperty("Authorization", "Bearer " + app.appAuthController.get().getAuthState().getAccessToken());
            try (InputStream body = get.getInputStream()) {
                JsonNode user = new ObjectMapper().readTree(body);
                // Jackson's get returns null for a missing field, so a reply without
                // privacy_settings ends in a NullPointerException, which is rethrown as
                // IllegalStateException.
                return user.get("privacy_settings").get("public").booleanValue();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
