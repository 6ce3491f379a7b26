package unnamed;

import android.view.View;

import com.dalsatix.subscription.AccountFragment;

/**
 * Logout button of the account screen: logs out and restarts at onboarding (AccountFragment.deleteAccount).
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public LogoutClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.deleteAccount();
    }
}
