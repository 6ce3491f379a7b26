/*
 * Preference handler for the power section entry. It replaces the default click handling by
 * opening a nested settings screen.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Opens the "section.power" entry as its own screen (preference_section_performance).
 */
public final class PowerSectionHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public PowerSectionHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        // The clicked entry's title becomes the title of the new screen.
        PreferenceListFragment.showPreferenceScreen(fragment, R.xml.preference_section_performance, preference.getTitle());
        // TRUE tells the caller that the click is consumed.
        return Boolean.TRUE;
    }
}
