package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * App directory entry: opens the root-folder chooser for the current app directory.
 */
public final class AppDirHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public AppDirHandler(PreferenceListFragment fragment) {
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        fragment.showRootSelectionDialog(preference, fragment.fileUtil.getAppDir());
        return Boolean.TRUE;
    }
}
