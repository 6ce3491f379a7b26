/*
 * Gives the download center screen its navigation actions by forwarding each call to the factory
 * of the same name in SavedNavGraphDirections, so this screen offers the same actions as that
 * saved graph. Each method passes its arguments through unchanged and returns the object that
 * factory builds, which a caller then hands to a navigation controller.
 */
package com.dalsatix.downloads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

/**
 * Holds no state; every member is a static method that forwards to SavedNavGraphDirections.
 */
public class DownloadCenterFragmentDirections {
  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  @NonNull
  public static NavDirections navigateToDownloadCenter() {
    return SavedNavGraphDirections.navigateToDownloadCenter();
  }

  @NonNull
  public static NavDirections navigateToSharingOptions() {
    return SavedNavGraphDirections.navigateToSharingOptions();
  }

  /**
   * The three strings may be null and are passed on in the same order; any default or check for
   * them belongs to the target factory.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String firstValue, @Nullable String secondValue, @Nullable String thirdValue) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(firstValue, secondValue, thirdValue);
  }

  /**
   * Returns the action's own type instead of plain NavDirections, so whatever members that type
   * adds stay available to the caller.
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
  public static SavedNavGraphDirections.NavigateToFolderDetails navigateToFolderDetails() {
    return SavedNavGraphDirections.navigateToFolderDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails() {
    return SavedNavGraphDirections.navigateToMapDownloadDetails();
  }

  /**
   * The boolean is passed on as is; its meaning is set by the target action's argument.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(boolean value) {
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(value);
  }

  /**
   * The int is passed on unchanged, with no range check here.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(int value) {
    return SavedNavGraphDirections.navigateToPrivacySelector(value);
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
