package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Sync status entry: starts a sync (logging in first when needed).
 */
public final class SyncStatusHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public SyncStatusHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        fragment.doSync();
        return Boolean.TRUE;
    }
}
