package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * "section.mapdownloads" entry: no preference XML of the tree holds this section, so the entry keeps the
 * default click handling.
 */
public final class MapDownloadsSectionHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public MapDownloadsSectionHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

}
