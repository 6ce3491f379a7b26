package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Keep-screen-on switch: applies the new value to the main window at once.
 */
public final class KeepScreenOnHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public KeepScreenOnHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isChangeBlocked(Preference preference, Object newValue) {
        fragment.mainActivity.toggleKeepScreenOn(Boolean.TRUE.equals(newValue));
        return !changeable;
    }
}
