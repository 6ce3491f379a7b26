package unnamed;

import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.settings.ProgressPreference;

/**
 * Missing-tiles entry: starts a check of all map downloads unless one is running.
 */
public final class MissingTilesPreferenceHandler extends PreferenceListFragment.PreferenceHandler<ProgressPreference> {
    public MissingTilesPreferenceHandler(PreferenceListFragment fragment, Class<ProgressPreference> cl) {
        fragment.super(cl);
    }

    @Override
    public Boolean isClickHandled(ProgressPreference preference) {
        preference.showProgress();
        fragment.mapSourceController.checkAllDownloadsForMissingTiles();
        return Boolean.TRUE;
    }
}
