package unnamed;

import androidx.lifecycle.Observer;

import com.dalsatix.subscription.AccountFragment;
import com.dalsatix.subscription.LoginStatus;

/**
 * Keeps the account screen's email field in step with the login state, as onCreateView fills it.
 */
public final class LoginStateObserver implements Observer<LoginStatus> {
    public final AccountFragment fragment;

    public LoginStateObserver(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LoginStatus status) {
        if (fragment.getAccountController().isLoggedIn()) {
            fragment.emailText.setText(fragment.getAccountController().getEmail());
        }
        fragment.updateChangeEmailButton();
    }
}
