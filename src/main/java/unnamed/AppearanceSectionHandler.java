/*
 * Turns a click on its settings entry into a nested screen inflated from
 * preference_section_appearance.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Opens the "section.appearance" entry as its own screen (preference_section_appearance).
 */
public final class AppearanceSectionHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public AppearanceSectionHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        // Passing the clicked entry's title makes the new screen's heading match the label the
        // user tapped.
        PreferenceListFragment.showPreferenceScreen(fragment, R.xml.preference_section_appearance, preference.getTitle());
        return Boolean.TRUE;
    }
}
