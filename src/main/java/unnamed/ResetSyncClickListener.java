/*
 * Debug preference click that resets the cloud sync state to a fixed start time and then flags
 * every syncable item in the local store as dirty.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;
import java.time.Instant;

/**
 * Debug: forgets all sync progress and marks every syncable item dirty.
 */
public final class ResetSyncClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;

    public ResetSyncClickListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        PreferenceListFragment.logger.info("Resetting sync state");
        // Instant.ofEpochSecond(0) passes the Unix epoch as the reset time.
        fragment.mapApplication.getGaiaCloudController().resetSyncState(Instant.ofEpochSecond(0L));
        fragment.locationsProviderUtils.dirtyAllSyncables();
        return true;
    }
}
