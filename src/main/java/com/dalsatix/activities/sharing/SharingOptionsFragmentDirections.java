/*
 * Builds navigation requests for the sharing-options screen. Three actions belong to this class:
 * one to the user-access options screen, carrying admin and write flags, and two without
 * arguments, to invitation options and to sharing invitation. The remaining methods forward
 * unchanged to SavedNavGraphDirections, so those destinations keep a single definition shared with
 * that graph. The flags are kept in a map, and getArguments turns that map into a Bundle for the
 * navigation controller.
 */
package com.dalsatix.activities.sharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SavedNavGraphDirections;

import java.util.HashMap;

public class SharingOptionsFragmentDirections {
  @NonNull
  public static ActionSharingOptionsToUserAccessOptions actionSharingOptionsToUserAccessOptions(
      boolean admin, boolean write) {
    return new ActionSharingOptionsToUserAccessOptions(admin, write);
  }

  /**
   * An action without arguments only needs its action id. ActionOnlyNavDirections wraps the R.id
   * value and supplies an empty argument Bundle.
   */
  @NonNull
  public static NavDirections actionSharingOptionsToInvitationOptions() {
    return new ActionOnlyNavDirections(R.id.action_sharing_options_to_invitation_options);
  }

  @NonNull
  public static NavDirections actionSharingOptionsToSharingInvitation() {
    return new ActionOnlyNavDirections(R.id.action_sharing_options_to_sharing_invitation);
  }

  /**
   * Every method from here to the end of the outer class returns whatever SavedNavGraphDirections
   * returns for the same arguments. Changes to these destinations belong there.
   */
  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(int privacyStatus) {
    return SavedNavGraphDirections.navigateToPrivacySelector(privacyStatus);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean showPhotos) {
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(showPhotos);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToWaypointDetails navigateToWaypointDetails() {
    return SavedNavGraphDirections.navigateToWaypointDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackDetails navigateToTrackDetails() {
    return SavedNavGraphDirections.navigateToTrackDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteDetails navigateToRouteDetails() {
    return SavedNavGraphDirections.navigateToRouteDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails() {
    return SavedNavGraphDirections.navigateToMapDownloadDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaDetails navigateToAreaDetails() {
    return SavedNavGraphDirections.navigateToAreaDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(@Nullable String mapSource,
      @Nullable String title, @Nullable String message) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(mapSource, title, message);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackStats navigateToTrackStats() {
    return SavedNavGraphDirections.navigateToTrackStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteStats navigateToRouteStats() {
    return SavedNavGraphDirections.navigateToRouteStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaStats navigateToAreaStats() {
    return SavedNavGraphDirections.navigateToAreaStats();
  }

  @NonNull
  public static NavDirections navigateToSharingOptions() {
    return SavedNavGraphDirections.navigateToSharingOptions();
  }

  @NonNull
  public static NavDirections navigateToDownloadCenter() {
    return SavedNavGraphDirections.navigateToDownloadCenter();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToFolderDetails navigateToFolderDetails() {
    return SavedNavGraphDirections.navigateToFolderDetails();
  }

  /**
   * A navigation request whose two boolean flags can still be changed after construction. The
   * setters return this, so calls can be chained before the request is passed on.
   */
  public static class ActionSharingOptionsToUserAccessOptions implements NavDirections {
    /**
     * Keys are the argument names and values are boxed Booleans. The constructor fills both keys
     * and nothing in this class removes them, so the getters' unboxing finds a value.
     */
    public final HashMap argumentValues = new HashMap();

    public ActionSharingOptionsToUserAccessOptions(boolean admin, boolean write) {
      argumentValues.put("admin", admin);
      argumentValues.put("write", write);
    }

    @NonNull
    public ActionSharingOptionsToUserAccessOptions setAdmin(boolean admin) {
      argumentValues.put("admin", admin);
      return this;
    }

    @NonNull
    public ActionSharingOptionsToUserAccessOptions setWrite(boolean write) {
      argumentValues.put("write", write);
      return this;
    }

    /**
     * Copies each key present in the map into a new Bundle under the same name, so the receiving
     * screen can read "admin" and "write". Because a fresh Bundle is built on every call, editing
     * it does not change this request.
     */
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("admin")) {
        boolean admin = (boolean) argumentValues.get("admin");
        __result.putBoolean("admin", admin);
      }
      if (argumentValues.containsKey("write")) {
        boolean write = (boolean) argumentValues.get("write");
        __result.putBoolean("write", write);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies which action in the navigation graph this request follows. The id also takes
      // part in equality and the hash.
      return R.id.action_sharing_options_to_user_access_options;
    }

    public boolean getAdmin() {
      return (boolean) argumentValues.get("admin");
    }

    public boolean getWrite() {
      return (boolean) argumentValues.get("write");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSharingOptionsToUserAccessOptions that = (ActionSharingOptionsToUserAccessOptions) object;
      // For each flag, presence is compared before value. Two requests are equal only when they
      // carry the same flags with the same values and the same action id.
      if (argumentValues.containsKey("admin") != that.argumentValues.containsKey("admin")) {
        return false;
      }
      if (getAdmin() != that.getAdmin()) {
        return false;
      }
      if (argumentValues.containsKey("write") != that.argumentValues.containsKey("write")) {
        return false;
      }
      if (getWrite() != that.getWrite()) {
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
      // Uses a chain with multiplier 31. For admin=true and write=false: 31*1+1=32, then
      // 31*32+0=992, then 31*992 plus the action id.
      result = 31 * result + (getAdmin() ? 1 : 0);
      result = 31 * result + (getWrite() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces debug text such as
      // ActionSharingOptionsToUserAccessOptions(actionId=<id>){admin=true, write=false}.
      return "ActionSharingOptionsToUserAccessOptions(actionId=" + getActionId() + "){"
          + "admin=" + getAdmin()
          + ", write=" + getWrite()
          + "}";
    }
  }
}
