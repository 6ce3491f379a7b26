package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Location marker choice: the value is stored by the preference and read by the map from the settings.
 */
public final class LocationMarkerHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public LocationMarkerHandler(PreferenceListFragment fragment) {
        fragment.super();
    }
}
