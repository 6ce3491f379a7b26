/*
 * A click resets the map sources' styles through the fragment's provider utils, then deletes the
 * style files through the main activity's style manager and reports how many were removed.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.uiUtil.UIUtils;

/**
 * Debug: clears the map sources' styles and deletes the cached style files.
 */
public final class ClearMapStylesClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceListFragment fragment;

    public ClearMapStylesClickListener(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.mapsProviderUtils.updateMapSourcesClearMapStylesForDebug();
        int deleted = fragment.mainActivity.getMapStyleManager().deleteAllStyleFiles();
        UIUtils.showDefaultToast("Cleared " + deleted + " map styles from cache.");
        // True marks the click handled.
        return true;
    }
}
