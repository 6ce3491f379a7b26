package com.dalsatix.activities.auth;

import static com.dalsatix.activities.SignedInStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.Finger;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.onboarding.OnboardingActivity;
import com.dalsatix.settings.ContactSupportPreferenceDialog;

import net.openid.appauth.AuthorizationManagementActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A stored login the server refuses: the app asks to sign in again. */
@RunWith(RobolectricTestRunner.class)
public class ReauthScreenTest {
    private MapApplicationImpl app;

    @Before
    public void legacyLogin() {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
    }

    /** The launcher with the stored login, refused when the app next refreshes it: the reauth screen, settled. */
    private AuthActivity reauthScreen() {
        SignedInStart.start(null);
        app.onAuthorizationDenied();
        AuthActivity reauth = Robolectric.buildActivity(AuthActivity.class,
                StubServer.awaitStarted(AuthActivity.class.getName())).setup().get();
        settle();
        return reauth;
    }

    @Test
    public void itsLoginButtonOpensTheSignInPage() {
        AuthActivity reauth = reauthScreen();
        // The screen says in words what it asks.
        assertTrue(((TextView) reauth.findViewById(R.id.title)).getText().length() > 0);
        assertTrue(((TextView) reauth.findViewById(R.id.description)).getText().length() > 0);
        reauth.findViewById(R.id.login).performClick();
        assertNotNull(StubServer.awaitStarted(AuthorizationManagementActivity.class.getName()));
    }

    @Test
    public void moreOptionsShowsContactSupportWhichOpensTheSupportForm() {
        AuthActivity reauth = reauthScreen();
        Finger.tap(reauth.findViewById(R.id.more_options));
        settle();
        Finger.tap(reauth.findViewById(R.id.contact_support));
        settle();
        assertNotNull(SignedInStart.shown(reauth.getSupportFragmentManager(), ContactSupportPreferenceDialog.class));
    }

    @Test
    public void logOutClearsTheLoginAndOpensOnboarding() {
        AuthActivity reauth = reauthScreen();
        // The button that says so opens the more options that hold log out.
        ArrayList<View> moreOptions = new ArrayList<>();
        reauth.getWindow().getDecorView().findViewsWithText(moreOptions, "More options", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, moreOptions.size());
        Finger.tap(moreOptions.get(0));
        settle();
        Finger.tap(reauth.findViewById(R.id.logout));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Data not yet synced brings a second warning, confirmed the same way.
        AlertDialog unsaved = ShadowAlertDialog.getLatestAlertDialog();
        if (unsaved != warning && unsaved.isShowing()) {
            unsaved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The reauth screen also opened a sign-in screen on its way; the log-out screen comes after it.
        Intent logout;
        do {
            logout = StubServer.awaitStarted(AuthActivity.class.getName());
        } while (logout != null && !logout.getBooleanExtra("logout", false));
        Robolectric.buildActivity(AuthActivity.class, logout).setup();

        assertNotNull(StubServer.awaitStarted(OnboardingActivity.class.getName()));
        assertNull(app.settingsController.getString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), null));
    }
}
