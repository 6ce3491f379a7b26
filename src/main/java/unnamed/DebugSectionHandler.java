/*
 * Handles a click by opening the debug preference XML as a new screen titled with the tapped
 * entry's title.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Opens the "section.debug" entry as its own screen (preference_section_debug).
 */
public final class DebugSectionHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public DebugSectionHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        PreferenceListFragment.showPreferenceScreen(fragment, R.xml.preference_section_debug, preference.getTitle());
        // TRUE tells the fragment the click is handled.
        return Boolean.TRUE;
    }
}
