/*
 * Drives the onboarding login page under Robolectric. Each test brings the app online, starts
 * StubServer and sets up the main activity. It then builds the onboarding activity from the Intent
 * that StubServer.awaitStarted returns for that class. The nav controller is sent straight to the
 * login destination, and the primary navigation fragment is awaited as the login page. The tests
 * then type into the bound fields and press the page's buttons, and read results back from a field
 * error, the current destination, the stored account or a shown message.
 */
package com.dalsatix.activities.onboarding.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The email login page of onboarding, signed out: a refused password shows the server's message on
 * the password field; an account of the sign-in stand-in is stored and onboarding goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    @Test
    public void signedOutUserSignsInWithEmailAndPassword() {
        // The cast to MapApplicationImpl is needed to reach accountController at the end of the
        // test.
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        Robolectric.buildActivity(GaiaMainActivity.class).setup();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class,
                StubServer.awaitStarted(OnboardingActivity.class.getName())).setup().get();
        NavHostFragment host = (NavHostFragment) onboarding.getSupportFragmentManager().findFragmentById(R.id.on_nav_host);
        NavController nav = host.getNavController();
        // No page of the first commit leads here; the page is opened in the onboarding graph.
        nav.navigate(R.id.loginFragment);
        // The lambda yields null until the navigation has committed a primary fragment, so the
        // login page is read only once it is in place.
        LoginFragment login = StubServer.await(() -> (LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment());
        assertNotNull(login);

        // The first attempt must be refused, so the next assertion waits for the password field's
        // error rather than for a navigation.
        submit(login, "hiker@example.com", "wrong-password");
        assertEquals(app.getString(R.string.error_invalid_credentials),
                StubServer.await(() -> login.binding.accountPassword.getError()).toString());

        // Same email with the other password. The lambda yields the destination id only once it is
        // locationInfoFragment, so a wait that never succeeds compares null against the expected
        // id.
        submit(login, "hiker@example.com", "trail-mix-42");
        assertEquals((Integer) R.id.locationInfoFragment, StubServer.await(() ->
                nav.getCurrentDestination().getId() == R.id.locationInfoFragment ? R.id.locationInfoFragment : null));
        // The account the controller now holds must carry the email typed on the page.
        assertEquals("hiker@example.com", app.accountController.get().getEmail());
    }

    /** Forgot password, from the login page: once the reset is asked for, the page says to check the email. */
    @Test
    public void forgotPasswordTellsTheUserToCheckTheirEmail() {
        LauncherTest.goOnline(RuntimeEnvironment.getApplication());
        StubServer.start();
        Robolectric.buildActivity(GaiaMainActivity.class).setup();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class,
                StubServer.awaitStarted(OnboardingActivity.class.getName())).setup().get();
        NavHostFragment host = (NavHostFragment) onboarding.getSupportFragmentManager().findFragmentById(R.id.on_nav_host);
        host.getNavController().navigate(R.id.loginFragment);
        LoginFragment login = StubServer.await(() -> (LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment());
        // An address is typed before the secondary button is pressed; the press is what opens the
        // forgot password page.
        login.binding.accountEmailAddress.getEditText().setText("hiker@example.com");
        login.binding.accountSecondaryButtton.performClick();
        // The instanceof check keeps the login page, which stays primary until the navigation
        // commits, from satisfying the wait.
        ForgotPasswordFragment forgot = StubServer.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof ForgotPasswordFragment ? (ForgotPasswordFragment) host.getChildFragmentManager().getPrimaryNavigationFragment() : null);
        assertNotNull(forgot);
        View message = forgot.binding.checkYourEmailMessageView;
        // The message is hidden before the request, so the later isShown proves the action
        // button's click made it appear.
        assertFalse(message.isShown());
        forgot.binding.accountActionButton.performClick();
        assertNotNull(StubServer.await(() -> message.isShown() ? true : null));
    }

    /**
     * Fills both fields of the login form and presses its main action button. The same helper
     * serves the refused and the accepted attempt, so state left by the first, such as the
     * password error, is still on the page when the second is typed.
     */
    private static void submit(LoginFragment login, String email, String password) {
        EditText emailField = login.binding.accountEmailAddress.getEditText();
        EditText passwordField = login.binding.accountPassword.getEditText();
        emailField.setText(email);
        passwordField.setText(password);
        login.binding.accountActionButton.performClick();
    }
}
