package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.uiUtil.UIUtils;

/**
 * Restore-purchases entry: when online, asks the store for the purchases again (as the account screen does).
 */
public final class RestorePurchasesHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public RestorePurchasesHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        if (fragment.checkInternet()) {
            fragment.subscriptionController.doStartupCheck();
            UIUtils.showDefaultToast(R.string.restoring_purchases_toast);
        }
        return Boolean.TRUE;
    }
}
