package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Shared change listener of the settings list: every new value is stored; the summaries follow through onSharedPreferenceChanged.
 */
public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final PreferenceListFragment fragment;

    public PreferenceChangeListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
