/*
 * Settings click handler that asks the fragment's application for its GPS provider, has it write
 * its status to the log, and returns true so the click counts as handled.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Debug: writes the GPS status to the log.
 */
public final class LogGpsClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;

    public LogGpsClickListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.mapApplication.getGpsProvider().logGpsStatus();
        return true;
    }
}
