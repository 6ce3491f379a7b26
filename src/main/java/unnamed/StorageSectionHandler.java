/*
 * A preference handler that opens the storage section screen and uses the clicked entry's title as
 * the title of that screen.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Opens the "section.storage" entry as its own screen (preference_section_storage).
 */
public final class StorageSectionHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public StorageSectionHandler(PreferenceListFragment fragment) {
        // The qualified super call makes the given fragment the enclosing instance of this inner
        // PreferenceHandler.
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        PreferenceListFragment.showPreferenceScreen(fragment, R.xml.preference_section_storage, preference.getTitle());
        // TRUE reports the click as handled.
        return Boolean.TRUE;
    }
}
