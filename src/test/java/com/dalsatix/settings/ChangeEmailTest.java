/*
 * Drives the change-email screen against StubServer: it signs in, walks Settings, Account and the
 * email preference, submits the new address with a wrong password and checks the
 * invalid-credentials dialog, then submits again with the right password. It ends by waiting until
 * the account screen is back and shows the new address as the email preference's summary. Both
 * tries use the same activity and page view, so the email field keeps the new address for the
 * second try.
 */
package com.dalsatix.settings;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.find;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.SignedInStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings, Account, Email, signed in through the sign-in stand-in: a wrong password is told in a dialog, a change leads back to the account with the new address. */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailTest {

    @Test
    public void changeEmailTellsTheOutcome() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        // An account of its own: the stand-in keeps the new address for the tests after this one.
        StubServer.signIn("rambler@example.com", "long-way-round-3");
        // Waits until a start of MainActivity has been recorded after sign-in. The test then
        // builds GaiaMainActivity itself rather than using that start.
        StubServer.awaitStarted(MainActivity.class.getName());
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        activity.findViewById(R.id.settings_nav_graph).performClick();
        // Each click is followed by settle so the navigation it starts has run before the next
        // screen is looked up.
        SignedInStart.settle();
        shown(activity.getSupportFragmentManager(), PreferenceMainFragment.class).findPreference("section.account").performClick();
        SignedInStart.settle();
        shown(activity.getSupportFragmentManager(), PreferenceAccountFragment.class)
                .findPreference(activity.getString(R.string.key_subscription_change_email)).performClick();
        SignedInStart.settle();

        // The decor view is the root of the whole window, so find searches the email page wherever
        // it is nested.
        View page = activity.getWindow().getDecorView();
        ((EditText) find(page, R.id.emailField)).setText("rambler.trails@example.com");
        ((EditText) find(page, R.id.passwordField)).setText("wrong-password");
        Finger.tap(find(page, R.id.changeEmailButton));
        // The dialog appears asynchronously, so this is polled. The instanceof check keeps an
        // earlier dialog of another kind from passing.
        await("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.error_invalid_credentials), message.getText().toString());
        // Dismissed before the retry so the error dialog does not stay over the page.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) find(page, R.id.passwordField)).setText("long-way-round-3");
        Finger.tap(find(page, R.id.changeEmailButton));
        // Success means the account fragment is visible again and its email preference shows the
        // new address. String.valueOf turns a null summary into "null", so the comparison stays
        // false instead of throwing while the summary is not yet set.
        await("the account page with the new address", () -> {
            PreferenceAccountFragment account = shown(activity.getSupportFragmentManager(), PreferenceAccountFragment.class);
            return account != null && account.isVisible() && "rambler.trails@example.com".equals(String.valueOf(
                    account.findPreference(activity.getString(R.string.key_subscription_change_email)).getSummary()));
        });
    }
}
