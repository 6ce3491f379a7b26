/*
 * Supplies the Navigation component actions that start from the name-and-save screen. Three
 * factory methods forward to the shared SaveAndDownloadNavGraphDirections, two return
 * argument-free ActionOnlyNavDirections, and two build nested classes that each carry one typed
 * argument. Each nested class keeps its argument in a map keyed by the destination's argument name
 * and copies it into a Bundle in getArguments. Equality, hashing and toString use that argument
 * plus the action id, so two actions with the same target and value compare equal.
 */
package com.dalsatix.saveObjectFragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SaveAndDownloadNavGraphDirections;

import java.util.HashMap;

public class SaveObjectFragmentDirections {
  @NonNull
  public static SaveAndDownloadNavGraphDirections.ActionActivitiesMenu actionActivitiesMenu(
      @Nullable String mode, @Nullable String objectId, @Nullable String endpoint) {
    // Delegates to the graph-level definition of this action; the three nullable values are
    // forwarded exactly as given.
    return SaveAndDownloadNavGraphDirections.actionActivitiesMenu(mode, objectId, endpoint);
  }

  @NonNull
  public static NavDirections actionDownloadOptions() {
    return SaveAndDownloadNavGraphDirections.actionDownloadOptions();
  }

  @NonNull
  public static NavDirections actionNameAndSaveDrawerToEndeavorPickerDrawer() {
    // No arguments travel with this action, so only the resource id is needed.
    return new ActionOnlyNavDirections(R.id.action_nameAndSaveDrawer_to_endeavorPickerDrawer);
  }

  @NonNull
  public static ActionNameAndSaveDrawerToFolderPickerDrawer actionNameAndSaveDrawerToFolderPickerDrawer(
      long parentId) {
    return new ActionNameAndSaveDrawerToFolderPickerDrawer(parentId);
  }

  @NonNull
  public static NavDirections actionNameAndSaveDrawerToMapDownloadDrawer() {
    return new ActionOnlyNavDirections(R.id.action_nameAndSaveDrawer_to_mapDownloadDrawer);
  }

  @NonNull
  public static ActionNameAndSaveDrawerToPrivacySelectorFragment actionNameAndSaveDrawerToPrivacySelectorFragment(
      int selectedPrivacyAccessLevel) {
    return new ActionNameAndSaveDrawerToPrivacySelectorFragment(selectedPrivacyAccessLevel);
  }

  @NonNull
  public static NavDirections actionSaveObject() {
    return SaveAndDownloadNavGraphDirections.actionSaveObject();
  }

  /**
   * Carries a parentId long to the folder picker. The only constructor stores it, so parentId is
   * present unless the public map is changed from outside.
   */
  public static class ActionNameAndSaveDrawerToFolderPickerDrawer implements NavDirections {
    /**
     * A raw map of boxed values. Each key must match the argument name the destination reads,
     * because getArguments copies the value under that same key.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionNameAndSaveDrawerToFolderPickerDrawer(long parentId) {
      // The long is autoboxed to a Long here, which the casts in getArguments and getParentId
      // depend on.
      this.arguments.put("parentId", parentId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNameAndSaveDrawerToFolderPickerDrawer setParentId(long parentId) {
      // Returns this so calls can be chained; a later call replaces the earlier value under the
      // same key.
      this.arguments.put("parentId", parentId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key check makes a missing argument produce an empty Bundle instead of failing when a
      // null is unboxed.
      if (arguments.containsKey("parentId")) {
        // The cast unboxes the stored Long. For example, a parentId of 42 is stored as Long 42 and
        // written back with putLong("parentId", 42).
        long parentId = (long) arguments.get("parentId");
        __result.putLong("parentId", parentId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nameAndSaveDrawer_to_folderPickerDrawer;
    }

    @SuppressWarnings("unchecked")
    public long getParentId() {
      // Unboxes directly, so this throws NullPointerException if the key has been removed from the
      // map.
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
      ActionNameAndSaveDrawerToFolderPickerDrawer that = (ActionNameAndSaveDrawerToFolderPickerDrawer) object;
      // Key presence is compared first, so an action that has parentId never equals one that lacks
      // it.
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
      // Folds the 64-bit id into an int by XORing its high half onto its low half. For example,
      // parentId 1 makes result 31*1+1 = 32, and the next line gives 31*32 + actionId.
      result = 31 * result + (int) (getParentId() ^ (getParentId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as
      // ActionNameAndSaveDrawerToFolderPickerDrawer(actionId=<id>){parentId=42}.
      return "ActionNameAndSaveDrawerToFolderPickerDrawer(actionId=" + getActionId() + "){"
          + "parentId=" + getParentId()
          + "}";
    }
  }

  /**
   * Follows the same pattern as the folder action, but its single argument is an int privacy
   * access level stored under the key selected_privacy_access_level.
   */
  public static class ActionNameAndSaveDrawerToPrivacySelectorFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionNameAndSaveDrawerToPrivacySelectorFragment(int selectedPrivacyAccessLevel) {
      this.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNameAndSaveDrawerToPrivacySelectorFragment setSelectedPrivacyAccessLevel(
        int selectedPrivacyAccessLevel) {
      this.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selected_privacy_access_level")) {
        // The int was boxed to an Integer when stored, so this cast unboxes it; the bundle key is
        // the same as the map key.
        int selectedPrivacyAccessLevel = (int) arguments.get("selected_privacy_access_level");
        __result.putInt("selected_privacy_access_level", selectedPrivacyAccessLevel);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nameAndSaveDrawer_to_privacySelectorFragment;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedPrivacyAccessLevel() {
      // Unboxes directly, so this throws NullPointerException if the key is missing from the map.
      return (int) arguments.get("selected_privacy_access_level");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNameAndSaveDrawerToPrivacySelectorFragment that = (ActionNameAndSaveDrawerToPrivacySelectorFragment) object;
      if (arguments.containsKey("selected_privacy_access_level") != that.arguments.containsKey("selected_privacy_access_level")) {
        return false;
      }
      if (getSelectedPrivacyAccessLevel() != that.getSelectedPrivacyAccessLevel()) {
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
      // An int needs no folding, so it is added directly. With level 2, result becomes 31*1+2 =
      // 33, then 31*33 + actionId.
      result = 31 * result + getSelectedPrivacyAccessLevel();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNameAndSaveDrawerToPrivacySelectorFragment(actionId=" + getActionId() + "){"
          + "selectedPrivacyAccessLevel=" + getSelectedPrivacyAccessLevel()
          + "}";
    }
  }
}
