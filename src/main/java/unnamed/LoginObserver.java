package unnamed;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.subscription.LoginStatus;

/**
 * Login entry: follows the login state with the stored login as summary. Kind 0 (MainActivity) is
 * registered while the privacy check waits for a login; once a status with an email arrives it
 * unregisters itself and checks the privacy acknowledgement again.
 */
public final class LoginObserver implements Observer<LoginStatus> {
    public final PreferenceListFragment fragment;
    public final Preference preference;
    public final MainActivity activity;
    public final int kind;

    public LoginObserver(PreferenceListFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
        this.activity = null;
        this.kind = 1;
    }

    public LoginObserver(MainActivity activity, int kind) {
        this.fragment = null;
        this.preference = null;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(LoginStatus status) {
        if (kind == 0) {
            if (status != null && status.getEmail() != null) {
                activity.accountController.getLoginLiveData().removeObserver(this);
                activity.handlePrivacyPolicy();
            }
            return;
        }
        if (fragment.accountController.isLoggedInAnonymous() || !fragment.accountController.isLoggedIn()) {
            preference.setSummary("");
        } else {
            preference.setSummary(fragment.settingsController.getString("subscription.login", ""));
            preference.setTitle(R.string.login_title_logged_in);
        }
    }
}
