/*
 * Collects navigation actions by forwarding each call unchanged to the static method of the same
 * name on SavedNavGraphDirections and returning that result. Three methods pass arguments through:
 * one takes a boolean, one an int, and one three nullable strings; the rest take none. Four
 * methods declare the plain NavDirections type as their return type, while the others keep the
 * more specific nested types of SavedNavGraphDirections.
 */
package com.dalsatix.activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

public class TrackStatsFragmentDirections {
  @NonNull
  public static SavedNavGraphDirections.NavigateToWaypointDetails navigateToWaypointDetails() {
    // Each method returns exactly what the delegate returns; this class keeps no state between
    // calls.
    return SavedNavGraphDirections.navigateToWaypointDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails(
      ) {
    return SavedNavGraphDirections.navigateToMapDownloadDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackDetails navigateToTrackDetails() {
    return SavedNavGraphDirections.navigateToTrackDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean isPublic) {
    // isPublic is handed over unchanged; nothing in this class checks or stores it.
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(isPublic);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToFolderDetails navigateToFolderDetails() {
    return SavedNavGraphDirections.navigateToFolderDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(
      int current) {
    // current is forwarded without any range check in this class.
    return SavedNavGraphDirections.navigateToPrivacySelector(current);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackStats navigateToTrackStats() {
    return SavedNavGraphDirections.navigateToTrackStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteDetails navigateToRouteDetails() {
    return SavedNavGraphDirections.navigateToRouteDetails();
  }

  @NonNull
  public static NavDirections navigateToDownloadCenter() {
    return SavedNavGraphDirections.navigateToDownloadCenter();
  }

  @NonNull
  public static NavDirections navigateToSharingOptions() {
    return SavedNavGraphDirections.navigateToSharingOptions();
  }

  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaStats navigateToAreaStats() {
    return SavedNavGraphDirections.navigateToAreaStats();
  }

  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String activitiesFilter, @Nullable String sortMode, @Nullable String objectType) {
    // All three strings may be null; they are passed on as given and in the same order, with no
    // defaults applied here.
    return SavedNavGraphDirections.navigateToActivitiesMenu(activitiesFilter, sortMode, objectType);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteStats navigateToRouteStats() {
    return SavedNavGraphDirections.navigateToRouteStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaDetails navigateToAreaDetails() {
    return SavedNavGraphDirections.navigateToAreaDetails();
  }
}
