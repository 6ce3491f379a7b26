/*
 * Exposes the navigation actions available from the area-stats screen, each a static method that
 * calls the same-named method of SavedNavGraphDirections and returns its result unchanged. No
 * method checks or alters its arguments; they are forwarded in the order received, so any
 * validation lies in the shared graph class. The first twelve return that class's typed direction
 * objects, while the last four return plain NavDirections.
 */
package com.dalsatix.activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

public class AreaStatsFragmentDirections {
  @NonNull
  public static SavedNavGraphDirections.NavigateToFolderDetails navigateToFolderDetails() {
    return SavedNavGraphDirections.navigateToFolderDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackDetails navigateToTrackDetails() {
    return SavedNavGraphDirections.navigateToTrackDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteDetails navigateToRouteDetails() {
    return SavedNavGraphDirections.navigateToRouteDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToWaypointDetails navigateToWaypointDetails() {
    return SavedNavGraphDirections.navigateToWaypointDetails();
  }

  /**
   * Only the boolean flag is taken here, and it passes straight to the shared graph's factory.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean hasTrackElementObserver) {
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(hasTrackElementObserver);
  }

  /**
   * The int destination is forwarded as is; no range is checked here.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(int privacyDestination) {
    return SavedNavGraphDirections.navigateToPrivacySelector(privacyDestination);
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackStats navigateToTrackStats() {
    return SavedNavGraphDirections.navigateToTrackStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteStats navigateToRouteStats() {
    return SavedNavGraphDirections.navigateToRouteStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaStats navigateToAreaStats() {
    return SavedNavGraphDirections.navigateToAreaStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaDetails navigateToAreaDetails() {
    return SavedNavGraphDirections.navigateToAreaDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails() {
    return SavedNavGraphDirections.navigateToMapDownloadDetails();
  }

  /**
   * All three strings may be null and keep their positions: geoJson, then polylineGeohash, then
   * pathGeohash; the two geohash parameters share a type, so swapping them would still compile.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(@Nullable String geoJson,
      @Nullable String polylineGeohash, @Nullable String pathGeohash) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(geoJson, polylineGeohash, pathGeohash);
  }

  /**
   * Returns the plain NavDirections interface, so this and the next three factories offer callers
   * no typed argument setters.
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
  public static NavDirections navigateToSharingOptions() {
    return SavedNavGraphDirections.navigateToSharingOptions();
  }

  @NonNull
  public static NavDirections navigateToDownloadCenter() {
    return SavedNavGraphDirections.navigateToDownloadCenter();
  }
}
