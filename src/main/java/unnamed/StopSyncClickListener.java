/*
 * Gets the cloud controller through the fragment's application and asks it to cancel a sync.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Debug: cancels a running sync.
 */
public final class StopSyncClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;

    public StopSyncClickListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.mapApplication.getGaiaCloudController().cancelSync();
        // Returning true marks the click as consumed.
        return true;
    }
}
