package unnamed;

import androidx.preference.SwitchPreference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Metric-units switch: the switch stores its value itself; UnitsObserver refreshes the units summary.
 */
public final class UnitsMetricHandler extends PreferenceListFragment.PreferenceHandler<SwitchPreference> {
    public UnitsMetricHandler(PreferenceListFragment fragment, Class<SwitchPreference> cl, Boolean clickable) {
        fragment.super(cl);
        this.clickable = clickable;
    }
}
