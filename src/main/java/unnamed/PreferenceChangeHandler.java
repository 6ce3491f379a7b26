/*
 * Bridges androidx preference change events to the handler objects of PreferenceListFragment.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Asks a preference's PreferenceHandler whether a new value may be stored.
 */
public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    public final PreferenceListFragment.PreferenceHandler handler;
    public final Preference preference;

    public PreferenceChangeHandler(PreferenceListFragment.PreferenceHandler handler, Preference preference) {
        this.handler = handler;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference changed, Object newValue) {
        // The result is inverted because this listener returns true to accept a value. The
        // preference captured at construction is passed instead of the changed argument.
        return !handler.isChangeBlocked(preference, newValue);
    }
}
