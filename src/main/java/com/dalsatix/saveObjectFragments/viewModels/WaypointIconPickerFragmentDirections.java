/*
 * Navigation directions for WaypointIconPickerFragment; its single action delegates to the action
 * of the same name in EditWaypointNavGraphDirections, which does the actual building.
 */
package com.dalsatix.saveObjectFragments.viewModels;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.EditWaypointNavGraphDirections;

public class WaypointIconPickerFragmentDirections {
  @NonNull
  public static NavDirections actionEditWaypoint() {
    return EditWaypointNavGraphDirections.actionEditWaypoint();
  }
}
