/*
 * Gives the area details screen its outgoing navigation actions; each method only forwards to the
 * same-named static method on SavedNavGraphDirections and returns its result, so every destination
 * here is an action of that shared saved graph. Methods with parameters pass them straight through
 * to be carried by the returned typed direction, while the switcher and download center actions
 * come back as plain NavDirections without arguments. The class keeps no state and needs no call
 * order.
 */
package com.dalsatix.activities.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

public class AreaDetailsDirections {
  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteStats navigateToRouteStats() {
    return SavedNavGraphDirections.navigateToRouteStats();
  }

  /**
   * The three nullable distance and speed strings are passed on unchanged, nulls included.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String minDistance, @Nullable String maxDistance, @Nullable String minSpeed) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(minDistance, maxDistance, minSpeed);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToFolderDetails navigateToFolderDetails() {
    return SavedNavGraphDirections.navigateToFolderDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean layerOnly) {
    // The flag is forwarded as given, with no check here.
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(layerOnly);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackDetails navigateToTrackDetails() {
    return SavedNavGraphDirections.navigateToTrackDetails();
  }

  /**
   * This action and actionSavedSwitcher below are separate; each forwards to its own method on the
   * saved graph.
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
  public static NavDirections navigateToDownloadCenter() {
    return SavedNavGraphDirections.navigateToDownloadCenter();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(
      int privacySetting) {
    // The privacy setting is forwarded as is, with no range check here.
    return SavedNavGraphDirections.navigateToPrivacySelector(privacySetting);
  }

  @NonNull
  public static NavDirections navigateToSharingOptions() {
    return SavedNavGraphDirections.navigateToSharingOptions();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackStats navigateToTrackStats() {
    return SavedNavGraphDirections.navigateToTrackStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToWaypointDetails navigateToWaypointDetails() {
    return SavedNavGraphDirections.navigateToWaypointDetails();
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
  public static SavedNavGraphDirections.NavigateToAreaStats navigateToAreaStats() {
    return SavedNavGraphDirections.navigateToAreaStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaDetails navigateToAreaDetails() {
    return SavedNavGraphDirections.navigateToAreaDetails();
  }
}
