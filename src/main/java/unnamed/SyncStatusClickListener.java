package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Sync status entry after a finished sync: starts another sync (logging in first when needed).
 */
public final class SyncStatusClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;

    public SyncStatusClickListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.doSync();
        return true;
    }
}
