/*
 * Every method here is a static pass-through to the SavedNavGraphDirections factory with the same
 * name and arguments, returning its result untouched. The class holds no state and adds no checks,
 * so any argument handling and every action id come from that factory. The methods differ only in
 * which saved-graph destination they request and in how precisely the return type is declared.
 */
package com.dalsatix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

public class ActionGlobalElementPageDirections {
  /**
   * dialogType is forwarded as a raw int; no range is checked here, so any value reaches the saved
   * graph's factory.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(int dialogType) {
    return SavedNavGraphDirections.navigateToPrivacySelector(dialogType);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean isOwnerProfile) {
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(isOwnerProfile);
  }

  /**
   * The argument-free factories from here through navigateToWaypointDetails still return the saved
   * graph's specific direction classes, so callers keep that precise type rather than plain
   * NavDirections.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackStats navigateToTrackStats() {
    return SavedNavGraphDirections.navigateToTrackStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails() {
    return SavedNavGraphDirections.navigateToMapDownloadDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaStats navigateToAreaStats() {
    return SavedNavGraphDirections.navigateToAreaStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaDetails navigateToAreaDetails() {
    return SavedNavGraphDirections.navigateToAreaDetails();
  }

  /**
   * Each of the three labels may be null and is passed along unchanged; no default is substituted
   * at this layer.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(@Nullable String profileLabel,
      @Nullable String photoLabel, @Nullable String statsLabel) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(profileLabel, photoLabel, statsLabel);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToFolderDetails navigateToFolderDetails() {
    return SavedNavGraphDirections.navigateToFolderDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteStats navigateToRouteStats() {
    return SavedNavGraphDirections.navigateToRouteStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteDetails navigateToRouteDetails() {
    return SavedNavGraphDirections.navigateToRouteDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackDetails navigateToTrackDetails() {
    return SavedNavGraphDirections.navigateToTrackDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToWaypointDetails navigateToWaypointDetails() {
    return SavedNavGraphDirections.navigateToWaypointDetails();
  }

  /**
   * This method and the three after it declare NavDirections as their result, so callers see only
   * the action id and argument bundle of whatever the saved graph returns.
   */
  @NonNull
  public static NavDirections navigateToDownloadCenter() {
    return SavedNavGraphDirections.navigateToDownloadCenter();
  }

  @NonNull
  public static NavDirections navigateToSharingOptions() {
    return SavedNavGraphDirections.navigateToSharingOptions();
  }

  /**
   * Calls a different factory from actionSavedSwitcher below; neither method calls the other, so
   * switching one for the other changes which saved-graph factory runs.
   */
  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }
}
