/*
 * Lists the navigation actions available from the route stats screen, each one handed off to
 * SavedNavGraphDirections. No action is defined here; every method returns what the shared saved
 * graph builds for it, passing along any arguments unchanged. Changing an action in
 * SavedNavGraphDirections therefore changes it here too.
 */
package com.dalsatix.activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

/**
 * Has only static members and holds no state.
 */
public class RouteStatsFragmentDirections {
  @NonNull
  public static NavDirections navigateToSharingOptions() {
    // Returns the plain NavDirections the shared graph builds for the sharing options destination.
    return SavedNavGraphDirections.navigateToSharingOptions();
  }

  @NonNull
  public static NavDirections navigateToDownloadCenter() {
    return SavedNavGraphDirections.navigateToDownloadCenter();
  }

  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }

  /**
   * The returned type is the graph's own action class, so callers can set more arguments on it
   * before navigating.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean photoVisible) {
    // The boolean is the required argument of this action and is forwarded unchanged.
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(photoVisible);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(
      int targetPrivacy) {
    // Passes the int straight through; this class applies no range check to it.
    return SavedNavGraphDirections.navigateToPrivacySelector(targetPrivacy);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToFolderDetails navigateToFolderDetails() {
    return SavedNavGraphDirections.navigateToFolderDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String photoId, @Nullable String annotationId, @Nullable String searchQuery) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(photoId, annotationId, searchQuery);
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
  public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails() {
    return SavedNavGraphDirections.navigateToMapDownloadDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteDetails navigateToRouteDetails() {
    // Takes no arguments here; any values the action carries must be set on the returned object.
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
    // Like the other no-argument actions, it returns the shared graph's builder without changing
    // it.
    return SavedNavGraphDirections.navigateToWaypointDetails();
  }
}
