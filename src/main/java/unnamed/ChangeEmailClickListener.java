package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dalsatix.R;
import com.dalsatix.subscription.AccountFragment;

/**
 * Change-email button of the account screen: opens the change-email screen of the settings graph.
 */
public final class ChangeEmailClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public ChangeEmailClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NavHostFragment.findNavController(fragment).navigate(R.id.changeEmailFragment);
    }
}
