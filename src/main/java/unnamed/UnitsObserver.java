/*
 * A units change makes every entry on the fragment's current screen, except the entry this
 * observer was built for, recompute its summary.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Units entry: a change of units refreshes the summaries of the screen, which show values in units.
 */
public final class UnitsObserver implements Observer<Boolean> {
    public final PreferenceListFragment fragment;
    public final Preference preference;

    public UnitsObserver(PreferenceListFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public void onChanged(Boolean metric) {
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // With no screen there is nothing to refresh.
        if (screen == null) {
            return;
        }
        // Only the screen's direct children are visited, in index order.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference p = screen.getPreference(i);
            // The identity check skips exactly the units entry passed to the constructor.
            if (p != preference) {
                fragment.updateSummaries(p);
            }
        }
    }
}
