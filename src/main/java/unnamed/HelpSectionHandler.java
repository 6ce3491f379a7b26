/*
 * Handles a click on one preference by opening a separate preference screen under that
 * preference's title, then reporting the click as consumed.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Opens the "section.help" entry as its own screen (preference_section_help).
 */
public final class HelpSectionHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public HelpSectionHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        PreferenceListFragment.showPreferenceScreen(fragment, R.xml.preference_section_help, preference.getTitle());
        // Returning TRUE reports the click as handled.
        return Boolean.TRUE;
    }
}
