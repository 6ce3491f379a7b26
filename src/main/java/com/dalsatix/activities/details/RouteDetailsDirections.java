/*
 * Exposes navigation actions from the route details screen by forwarding each call, with its
 * arguments unchanged, to the factory of the same name in SavedNavGraphDirections. Holds no state
 * and defines no actions of its own, so an action's destination and argument handling live in
 * SavedNavGraphDirections, and a change to an argument list there must be matched in the signature
 * here.
 */
package com.dalsatix.activities.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

public class RouteDetailsDirections {
  /**
   * The three strings are marked Nullable and are passed on as they are, so null reaches
   * SavedNavGraphDirections untouched.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String mapItemId, @Nullable String linkType, @Nullable String errorContext) {
    return SavedNavGraphDirections.navigateToActivitiesMenu(mapItemId, linkType, errorContext);
  }

  /**
   * Returns the plain NavDirections type, so callers cannot set arguments on this action.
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
   * @return {@link SavedNavGraphDirections.NavigateToTrackDetails}
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackDetails navigateToTrackDetails() {
    return SavedNavGraphDirections.navigateToTrackDetails();
  }

  /**
   * @return {@link SavedNavGraphDirections.NavigateToRouteDetails}
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteDetails navigateToRouteDetails() {
    return SavedNavGraphDirections.navigateToRouteDetails();
  }

  /**
   * @return {@link SavedNavGraphDirections.NavigateToWaypointDetails}
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToWaypointDetails navigateToWaypointDetails() {
    return SavedNavGraphDirections.navigateToWaypointDetails();
  }

  /**
   * @return {@link SavedNavGraphDirections.NavigateToFolderDetails}
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToFolderDetails navigateToFolderDetails() {
    return SavedNavGraphDirections.navigateToFolderDetails();
  }

  /**
   * A separate factory from actionSavedSwitcher at the end of the class; each forwards to its own
   * SavedNavGraphDirections method.
   */
  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
  }

  /**
   * Takes no arguments and returns the typed direction class, so any of its optional arguments can
   * still be set on the result before navigating.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToTrackStats navigateToTrackStats(
      ) {
    return SavedNavGraphDirections.navigateToTrackStats();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToRouteStats navigateToRouteStats(
      ) {
    return SavedNavGraphDirections.navigateToRouteStats();
  }

  /**
   * @return {@link SavedNavGraphDirections.NavigateToMapDownloadDetails}
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails(
      ) {
    return SavedNavGraphDirections.navigateToMapDownloadDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaDetails navigateToAreaDetails(
      ) {
    return SavedNavGraphDirections.navigateToAreaDetails();
  }

  @NonNull
  public static SavedNavGraphDirections.NavigateToAreaStats navigateToAreaStats(
      ) {
    return SavedNavGraphDirections.navigateToAreaStats();
  }

  /**
   * itemType is passed through unchecked; any int is accepted here.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(
      int itemType) {
    return SavedNavGraphDirections.navigateToPrivacySelector(itemType);
  }

  /**
   * The boolean is forwarded as is; only SavedNavGraphDirections decides what it changes.
   */
  @NonNull
  public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean isPro) {
    return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(isPro);
  }

  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return SavedNavGraphDirections.actionSavedSwitcher();
  }
}
