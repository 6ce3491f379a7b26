/*
 * Debug preference click that clears the saved locations through the fragment's
 * locationsProviderUtils at once, with no confirmation step.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Debug: deletes every saved location, without asking.
 */
public final class ResetLocationsClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;

    public ResetLocationsClickListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.locationsProviderUtils.deleteAll();
        // Returning true marks the click as consumed.
        return true;
    }
}
