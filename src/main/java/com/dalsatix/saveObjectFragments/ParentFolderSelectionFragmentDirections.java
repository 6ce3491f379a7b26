/*
 * Exposes one navigation action for the parent folder selection screen, delegating to the
 * edit-waypoint graph's shared action.
 */
package com.dalsatix.saveObjectFragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.EditWaypointNavGraphDirections;

public class ParentFolderSelectionFragmentDirections {
    @NonNull
    public static NavDirections actionEditWaypoint() {
        return EditWaypointNavGraphDirections.actionEditWaypoint();
    }
}
