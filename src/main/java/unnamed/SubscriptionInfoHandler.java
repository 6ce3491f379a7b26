/*
 * A preference handler that runs an internet check first; only when that passes does it ask the
 * subscription controller to refresh and show a toast.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.uiUtil.UIUtils;

/**
 * Subscription entry: when online, refreshes the subscription status (as the account screen does).
 */
public final class SubscriptionInfoHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public SubscriptionInfoHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        // When offline, neither the refresh nor the toast happens, yet the click still counts as
        // handled.
        if (fragment.checkInternet()) {
            fragment.subscriptionController.refreshSubscriptions();
            UIUtils.showDefaultToast(R.string.refreshing_subscription_status_toast);
        }
        return Boolean.TRUE;
    }
}
