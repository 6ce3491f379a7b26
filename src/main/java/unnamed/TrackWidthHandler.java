package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Track width: the value is stored by the preference and read by the map from the settings.
 */
public final class TrackWidthHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public TrackWidthHandler(PreferenceListFragment fragment) {
        fragment.super();
    }
}
