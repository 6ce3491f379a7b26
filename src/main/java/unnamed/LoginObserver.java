package unnamed;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.subscription.LoginStatus;

/**
 * Login entry: follows the login state with the stored login as summary.
 */
public final class LoginObserver implements Observer<LoginStatus> {
    public final PreferenceListFragment fragment;
    public final Preference preference;

    public LoginObserver(PreferenceListFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public void onChanged(LoginStatus status) {
        if (fragment.accountController.isLoggedInAnonymous() || !fragment.accountController.isLoggedIn()) {
            preference.setSummary("");
        } else {
            preference.setSummary(fragment.settingsController.getString("subscription.login", ""));
            preference.setTitle(R.string.login_title_logged_in);
        }
    }
}
