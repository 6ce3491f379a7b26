package unnamed;

import com.dalsatix.subscription.AccountFragment;

/**
 * Runs after each edit of the account email or password field and re-checks the change-email
 * button.
 */
public final class FieldTextWatcher implements Runnable {
    public final AccountFragment fragment;

    public FieldTextWatcher(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateChangeEmailButton();
    }
}
