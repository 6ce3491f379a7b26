/*
 * Handler that shows or hides the premium support category each time the settings list prepares
 * it.
 */
package unnamed;

import androidx.preference.PreferenceCategory;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Premium support category: shown only with a premium subscription.
 */
public final class PremiumSupportHandler extends PreferenceListFragment.PreferenceHandler<PreferenceCategory> {
    public PremiumSupportHandler(PreferenceListFragment fragment, Class<PreferenceCategory> cl, Boolean clickable) {
        fragment.super(cl);
        // clickable is an inherited field that the caller chooses.
        this.clickable = clickable;
    }

    @Override
    public void prepare(PreferenceCategory preference) {
        // Visibility is set again on every prepare, so it follows the subscription state at that
        // moment.
        preference.setVisible(fragment.subscriptionController.getHasPremiumSubscription());
    }
}
