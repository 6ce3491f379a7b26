/*
 * Exposes the navigation actions reachable from the activities menu screen as static methods. Each
 * forwards its arguments unchanged to the same-named method of SavedNavGraphDirections and returns
 * that result, so destinations and argument handling are defined there.
 */
package com.dalsatix.activities.activitiesmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

public class ActivitiesMenuFragmentDirections {
  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    // The two switcher actions, actionNavigateToSavedSwitcher and actionSavedSwitcher, are
    // forwarded separately, each to its own delegate method.
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }

  /**
   * Parameters go in the order selected activity id, location key, state key, the same order that
   * ActivitiesMenuFragmentArgs.Builder takes them in.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String selectedActivityId, @Nullable String setTrackActivityLocationKey,
      @Nullable String setTrackActivityStateKey) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(selectedActivityId, setTrackActivityLocationKey, setTrackActivityStateKey);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaDetails navigateToAreaDetails() {
    return SavedNavGraphDirections.navigateToAreaDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaStats navigateToAreaStats() {
    return SavedNavGraphDirections.navigateToAreaStats();
  }

  /**
   * Some methods return plain NavDirections and others a named SavedNavGraphDirections type; each
   * return type follows its delegate method.
   */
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
   * isPrivate is passed straight through, with no default applied here.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean isPrivate) {
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(isPrivate);
  }

  /**
   * privacySelectionType is forwarded with no range check here.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(
      int privacySelectionType) {
    return SavedNavGraphDirections.navigateToPrivacySelector(privacySelectionType);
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
