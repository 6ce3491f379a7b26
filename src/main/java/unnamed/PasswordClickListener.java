package unnamed;

import android.view.View;

import com.dalsatix.subscription.AccountFragment;

/**
 * Password button of the account screen: asks the server to mail a password reset link to the
 * signed-in user.
 */
public final class PasswordClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public PasswordClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getAccountController().sendPasswordResetEmailToLoggedInUser();
    }
}
