/*
 * Provides navigation actions leading away from the waypoint edit screen for the Android
 * Navigation component. Two of these actions take no arguments, and one carries a long parentId.
 * actionEditWaypoint forwards to EditWaypointNavGraphDirections, so the graph-level action can be
 * reached from here as well. The folder-picker action keeps its argument in a map and converts it
 * into a Bundle when asked. Its equality and hash are based on parentId and the action id.
 */
package com.dalsatix.saveObjectFragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.EditWaypointNavGraphDirections;
import com.dalsatix.R;

import java.util.HashMap;

public class EditWaypointFragmentDirections {
  @NonNull
  public static NavDirections actionWaypointEditDrawerToWaypointIconPickerDrawer() {
    return new ActionOnlyNavDirections(R.id.action_waypointEditDrawer_to_waypointIconPickerDrawer);
  }

  @NonNull
  public static NavDirections actionEditWaypoint() {
    return EditWaypointNavGraphDirections.actionEditWaypoint();
  }

  /**
   * The parentId passed here becomes the sole argument of the returned action and can be replaced
   * later through setParentId.
   */
  @NonNull
  public static ActionWaypointEditDrawerToFolderPickerDrawer actionWaypointEditDrawerToFolderPickerDrawer(
      long parentId) {
    return new ActionWaypointEditDrawerToFolderPickerDrawer(parentId);
  }

  /**
   * Arguments are held in a raw HashMap keyed by name. The constructor always puts parentId, so
   * any instance built through it holds that key.
   */
  public static class ActionWaypointEditDrawerToFolderPickerDrawer implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionWaypointEditDrawerToFolderPickerDrawer(long parentId) {
      this.arguments.put("parentId", parentId);
    }

    /**
     * Overwrites the stored value and returns this, so calls can be chained before the action is
     * handed to the navigator.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionWaypointEditDrawerToFolderPickerDrawer setParentId(long parentId) {
      this.arguments.put("parentId", parentId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key check leaves the Bundle empty if parentId is absent. For an action built with
      // parentId 42, the Bundle holds the long 42 under the key parentId.
      if (arguments.containsKey("parentId")) {
        long parentId = (long) arguments.get("parentId");
        __result.putLong("parentId", parentId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_waypointEditDrawer_to_folderPickerDrawer;
    }

    /**
     * The value is stored as a boxed Long, and the cast unboxes it. A missing key would therefore
     * give null and throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public long getParentId() {
      return (long) arguments.get("parentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionWaypointEditDrawerToFolderPickerDrawer that = (ActionWaypointEditDrawerToFolderPickerDrawer) object;
      // Presence is compared before value, so two actions differ if only one of them holds
      // parentId.
      if (arguments.containsKey("parentId") != that.arguments.containsKey("parentId")) {
        return false;
      }
      if (getParentId() != that.getParentId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the long to an int by XORing its high and low 32 bits. For parentId 5 that gives 5,
      // so result becomes 31*1 + 5 = 36, and the next line makes it 36*31 + actionId.
      result = 31 * result + (int)(getParentId() ^ (getParentId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWaypointEditDrawerToFolderPickerDrawer(actionId=" + getActionId() + "){"
          + "parentId=" + getParentId()
          + "}";
    }
  }
}
