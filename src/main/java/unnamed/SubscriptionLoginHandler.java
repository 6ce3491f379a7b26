package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Login entry: a signed-in user gets the account screen, anyone else the login screen.
 */
public final class SubscriptionLoginHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public SubscriptionLoginHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        if (fragment.accountController.isLoggedIn() && !fragment.accountController.isLoggedInAnonymous()) {
            fragment.showAccountScreen();
        } else {
            fragment.showLoginScreen();
        }
        return Boolean.TRUE;
    }
}
