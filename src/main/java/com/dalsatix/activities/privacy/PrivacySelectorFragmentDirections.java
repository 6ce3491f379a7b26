/*
 * Lists the navigation actions available from PrivacySelectorFragment. Each static method forwards
 * to the method of the same name in SavedNavGraphDirections, passes its arguments unchanged and
 * returns that result. Some return plain NavDirections and others return the graph's nested
 * direction types. Because every action delegates, any change to these actions in
 * SavedNavGraphDirections shows up here without edits to this class.
 */
package com.dalsatix.activities.privacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

public class PrivacySelectorFragmentDirections {
  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    // This action and actionSavedSwitcher are separate methods in the graph directions, and each
    // forwards to its own counterpart.
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String activityName, @Nullable String activityId, @Nullable String activityType) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(activityName, activityId, activityType);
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
  public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails() {
    return SavedNavGraphDirections.navigateToMapDownloadDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean photoVisibilityEnabled) {
    // The flag is forwarded unchanged to the graph directions.
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(photoVisibilityEnabled);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(
      int selectedPrivacyAccessLevel) {
    // The level is passed on unchanged; PrivacySelectorFragmentArgs reads back an int argument of
    // the same name.
    return SavedNavGraphDirections.navigateToPrivacySelector(selectedPrivacyAccessLevel);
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
    // Takes no arguments and returns the plain NavDirections from the graph directions.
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
    // Like the other argument-free actions, this one only returns what SavedNavGraphDirections
    // builds.
    return SavedNavGraphDirections.navigateToWaypointDetails();
  }
}
