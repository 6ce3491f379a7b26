/*
 * Exposes the SavedNavGraphDirections actions under this screen's name: each static method
 * forwards its arguments unchanged to the method of the same name and returns that result. No
 * state is kept, so the class only ties this screen to actions defined for the whole graph.
 */
package com.dalsatix.activities.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

public class PhotoDetailsDirections {
  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }

  /**
   * The three nullable strings pass through unchecked, so null values reach
   * SavedNavGraphDirections as they are.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(@Nullable String id,
      @Nullable String name, @Nullable String type) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(id, name, type);
  }

  /**
   * Returns the nested NavigateToAreaDetails type rather than plain NavDirections, so callers can
   * work with that type before navigating.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaDetails navigateToAreaDetails() {
    return SavedNavGraphDirections.navigateToAreaDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaStats navigateToAreaStats() {
    return SavedNavGraphDirections.navigateToAreaStats();
  }

  /**
   * Returns plain NavDirections, like the other argument-free actions typed that way.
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
  public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails() {
    return SavedNavGraphDirections.navigateToMapDownloadDetails();
  }

  /**
   * Forwards the visibility flag as given; no default is applied here.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean isPublic) {
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(isPublic);
  }

  /**
   * The privacy int is passed through with no range check.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(int privacy) {
    return SavedNavGraphDirections.navigateToPrivacySelector(privacy);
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
