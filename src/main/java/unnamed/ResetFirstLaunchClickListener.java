package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.uiUtil.UIUtils;

/**
 * Debug: stores -1 as the last launch version, so the next start counts as a first launch.
 */
public final class ResetFirstLaunchClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;

    public ResetFirstLaunchClickListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.settingsController.putInt(fragment.getString(R.string.key_last_app_launch_version), -1);
        UIUtils.showDefaultToast("TIME MACHINE!");
        return true;
    }
}
