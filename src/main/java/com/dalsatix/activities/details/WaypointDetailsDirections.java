/*
 * Exposes, for the waypoint details screen, the navigation actions shared across the saved
 * navigation graph. Each static method simply returns what the same-named method of
 * SavedNavGraphDirections returns. No state is kept and every argument is passed through
 * unchanged, so the destinations and argument handling of the returned objects all come from
 * SavedNavGraphDirections.
 */
package com.dalsatix.activities.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

public class WaypointDetailsDirections {
  /**
   * The two switcher methods forward to two separate SavedNavGraphDirections actions and are not
   * interchangeable without checking what each one targets.
   */
  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }

  /**
   * Each of the three strings may be null and is handed on as-is, with no defaulting or checking
   * here.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String tabToSelect, @Nullable String activeMapLayersId,
      @Nullable String modulePageToOpen) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(tabToSelect, activeMapLayersId, modulePageToOpen);
  }

  /**
   * Like most methods here, this returns the specific nested type rather than plain NavDirections,
   * so whatever that type offers stays available to callers. The switcher, download-center and
   * sharing actions return only NavDirections.
   */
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
   * currentValue is forwarded unchanged, and SavedNavGraphDirections decides how it becomes a
   * navigation argument.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean currentValue) {
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(currentValue);
  }

  /**
   * The int currentValue is forwarded unchanged, and its valid range is set by
   * SavedNavGraphDirections and the destination, not here.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(
      int currentValue) {
    return SavedNavGraphDirections.navigateToPrivacySelector(currentValue);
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
