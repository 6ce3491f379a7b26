package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.uiUtil.UIUtils;

/**
 * Debug: stores a bad app directory and restarts, so the app starts with an invalid root folder.
 */
public final class InvalidRootPathClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;

    public InvalidRootPathClickListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.settingsController.putString(fragment.getString(R.string.key_app_dir), "/badpath/");
        UIUtils.showDefaultToast("Restarting with bad root path");
        PreferenceListFragment.doRestart(fragment.getActivity());
        return true;
    }
}
