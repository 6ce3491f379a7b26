package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Compass switch: the value is stored by the preference and read by the map from the settings.
 */
public final class CompassVisibleHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public CompassVisibleHandler(PreferenceListFragment fragment, Boolean clickable) {
        fragment.super();
        this.clickable = clickable;
    }
}
