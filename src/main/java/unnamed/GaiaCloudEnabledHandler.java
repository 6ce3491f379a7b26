package unnamed;

import androidx.preference.SwitchPreference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Cloud sync switch: switching it on starts a sync (logging in first when needed).
 */
public final class GaiaCloudEnabledHandler extends PreferenceListFragment.PreferenceHandler<SwitchPreference> {
    public GaiaCloudEnabledHandler(PreferenceListFragment fragment, Class<SwitchPreference> cl) {
        fragment.super(cl);
    }

    @Override
    public Boolean isChangeBlocked(SwitchPreference preference, Object newValue) {
        if (Boolean.TRUE.equals(newValue)) {
            fragment.doSync();
        }
        return !changeable;
    }
}
