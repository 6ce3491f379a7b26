/*
 * Settings handler for the map section. A click opens the map-controls preference XML as its own
 * screen, titled with the clicked entry's title, and reports the click as handled.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Opens the "section.map" entry as its own screen (preference_section_map_controls).
 */
public final class MapSectionHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public MapSectionHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        PreferenceListFragment.showPreferenceScreen(fragment, R.xml.preference_section_map_controls, preference.getTitle());
        return Boolean.TRUE;
    }
}
