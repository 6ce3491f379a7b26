package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Active track width: the value is stored by the preference and read by the map from the settings.
 */
public final class ActiveTrackWidthHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public ActiveTrackWidthHandler(PreferenceListFragment fragment) {
        fragment.super();
    }
}
