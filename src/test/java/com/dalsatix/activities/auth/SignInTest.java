/*
 * Signs in through StubServer from a signed-out launcher and checks three outcomes: the account
 * stored and logged in with the main activity started, the error dialog for a wrong password, and
 * map packs turned on for a new account in an experiment variant. Setup marks the app online,
 * grants location permissions and starts the server; each test then calls StubServer.signIn and
 * waits for its result with awaitStarted or await.
 */
package com.dalsatix.activities.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.StubServer;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.experimentation.ExperimentController;

import com.amplitude.experiment.LocalExperimentClient;
import com.amplitude.experiment.Variant;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in from the launcher through the stand-in sign-in service (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Set fresh in setup for each test.
     */
    private MapApplicationImpl app;

    @Before
    public void signedOut() {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StubServer.start();
    }

    @Test
    public void signInStoresTheAccountAndOpensTheMap() throws Exception {
        // The sign-in runs through StubServer; awaitStarted then waits for the main activity's
        // start.
        StubServer.signIn("hiker@example.com", "trail-mix-42");

        assertNotNull(StubServer.awaitStarted(MainActivity.class.getName()));
        // The login setting must hold the signed-in email exactly.
        assertEquals("hiker@example.com", app.settingsController.getString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), null));
        assertTrue(app.accountController.get().isLoggedIn());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheLoginError() throws Exception {
        StubServer.signIn("hiker@example.com", "not-my-password");

        // Waits until a dialog has been shown and returns the latest one.
        Dialog dialog = StubServer.await(ShadowDialog::getLatestDialog);
        assertNotNull(dialog);
        // The message text must match exactly.
        assertEquals("The email or password is not correct.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * A new account (the stand-in makes newcomer@example.com when it starts) in the experiment's
     * "activation" variant signs in with map packs turned on.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aNewAccountInTheMapPacksOnByDefaultVariantSignsInWithMapPacksOn() throws Exception {
        // Reflection reaches the controller's private experiment client and that client's private
        // map of variants, so the test can set one.
        ExperimentController experiments = app.accountController.get().getExperimentController();
        Field client = ExperimentController.class.getDeclaredField("experimentClient");
        client.setAccessible(true);
        Field variants = LocalExperimentClient.class.getDeclaredField("variants");
        variants.setAccessible(true);
        ((Map<String, Variant>) variants.get(client.get(experiments))).put("map-packs-android-on-by-default", new Variant("activation"));

        StubServer.signIn("newcomer@example.com", "first-steps-9");

        assertNotNull(StubServer.awaitStarted(MainActivity.class.getName()));
        // Map packs may turn on after the main activity starts, so the flag is polled, with false
        // mapped to null.
        assertNotNull("map packs on", StubServer.await(() -> app.settingsController.mapPacksIsActive() ? true : null));
    }
}
