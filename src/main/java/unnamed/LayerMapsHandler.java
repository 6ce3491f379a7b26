package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Layered maps choice: the value is stored by the preference and read by the map from the settings.
 */
public final class LayerMapsHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public LayerMapsHandler(PreferenceListFragment fragment) {
        fragment.super();
    }
}
