/*
 * Bridges androidx preference click events to the handler objects of PreferenceListFragment.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Hands a preference click to its PreferenceHandler; true means the handler took it.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment.PreferenceHandler handler;
    public final Preference preference;

    public PreferenceClickListener(PreferenceListFragment.PreferenceHandler handler, Preference preference) {
        this.handler = handler;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        // The preference captured at construction is passed instead of the clicked argument, and
        // the handler's Boolean is unboxed for the listener.
        return handler.isClickHandled(preference);
    }
}
