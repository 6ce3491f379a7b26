package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * "section.other" entry: no preference XML of the tree holds this section, so the entry keeps the
 * default click handling.
 */
public final class OtherSectionHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public OtherSectionHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

}
