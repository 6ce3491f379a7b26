/*
 * Hands out navigation directions for the user-access options screen by forwarding every call to
 * the static method of the same name in SavedNavGraphDirections, with the same arguments, so this
 * screen reaches the same destinations as the saved graph. The class holds no state, and its
 * methods can be called in any order. Four methods return plain NavDirections. The rest return,
 * unchanged, the nested types declared in SavedNavGraphDirections.
 */
package com.dalsatix.activities.sharing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

public class UserAccessOptionsFragmentDirections {
  /**
   * Returns exactly what SavedNavGraphDirections gives for the switcher action. No destination is
   * chosen in this class, so retargeting an action has to happen there.
   */
  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaDetails navigateToAreaDetails() {
    return SavedNavGraphDirections.navigateToAreaDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaStats navigateToAreaStats() {
    return SavedNavGraphDirections.navigateToAreaStats();
  }

  @NonNull
  public static NavDirections navigateToDownloadCenter() {
    return SavedNavGraphDirections.navigateToDownloadCenter();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToFolderDetails navigateToFolderDetails() {
    return SavedNavGraphDirections.navigateToFolderDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails(
      ) {
    return SavedNavGraphDirections.navigateToMapDownloadDetails();
  }

  /**
   * The visibility flag goes through untouched, so true or false reaches the selector exactly as
   * the caller passed it.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean visible) {
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(visible);
  }

  /**
   * No range check happens here: any int, negatives included, is handed to SavedNavGraphDirections
   * as it is.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(
      int currentPrivacy) {
    return SavedNavGraphDirections.navigateToPrivacySelector(currentPrivacy);
  }

  /**
   * Any of the three strings may be null, and each is forwarded in the same position without a
   * default. A null username therefore stays null for the destination.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String source, @Nullable String username, @Nullable String error) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(source, username, error);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteDetails navigateToRouteDetails() {
    return SavedNavGraphDirections.navigateToRouteDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteStats navigateToRouteStats() {
    return SavedNavGraphDirections.navigateToRouteStats();
  }

  @NonNull
  public static NavDirections navigateToSharingOptions() {
    return SavedNavGraphDirections.navigateToSharingOptions();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackDetails navigateToTrackDetails() {
    return SavedNavGraphDirections.navigateToTrackDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackStats navigateToTrackStats() {
    return SavedNavGraphDirections.navigateToTrackStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToWaypointDetails navigateToWaypointDetails() {
    return SavedNavGraphDirections.navigateToWaypointDetails();
  }
}
