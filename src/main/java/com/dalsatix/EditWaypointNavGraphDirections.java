/*
 * Supplies a navigation action, with no arguments, that leads to waypoint editing.
 */
package com.dalsatix;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class EditWaypointNavGraphDirections {
  @NonNull
  public static NavDirections actionEditWaypoint() {
    return new ActionOnlyNavDirections(R.id.action_edit_waypoint);
  }
}
