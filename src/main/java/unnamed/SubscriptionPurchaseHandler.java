/*
 * A preference handler that opens the paywall from the main activity each time the purchase entry
 * is clicked.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.paywall.PaywallTriggerSource;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Purchase entry: shows the paywall (as the account screen does).
 */
public final class SubscriptionPurchaseHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public SubscriptionPurchaseHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        // Every click from this entry passes the same trigger source, Other.
        fragment.mainActivity.showPaywall(PaywallTriggerSource.Other);
        return Boolean.TRUE;
    }
}
