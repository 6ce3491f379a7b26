/*
 * Static navigation actions available from the map download options screen: three delegate to the
 * save-and-download graph's shared actions, and one builds a direct action to the name-and-save
 * destination.
 */
package com.dalsatix.saveObjectFragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SaveAndDownloadNavGraphDirections;

public class MapDownloadOptionsFragmentDirections {
    @NonNull
    public static NavDirections actionSaveObject() {
        return SaveAndDownloadNavGraphDirections.actionSaveObject();
    }

    @NonNull
    public static NavDirections actionDownloadOptions() {
        return SaveAndDownloadNavGraphDirections.actionDownloadOptions();
    }

    @NonNull
    public static SaveAndDownloadNavGraphDirections.ActionActivitiesMenu actionActivitiesMenu(@Nullable String firstArg, @Nullable String secondArg, @Nullable String thirdArg) {
        // The three nullable strings pass straight through unchanged; their meaning is set by the
        // graph-level action.
        return SaveAndDownloadNavGraphDirections.actionActivitiesMenu(firstArg, secondArg, thirdArg);
    }

    @NonNull
    public static NavDirections actionMapDownloadDrawerToNameAndSaveDrawer() {
        // ActionOnlyNavDirections carries only the action id and no arguments.
        return new ActionOnlyNavDirections(R.id.action_mapDownloadDrawer_to_nameAndSaveDrawer);
    }
}
