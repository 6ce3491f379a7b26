/*
 * Each of the three static methods returns what the same-named MapNavGraphDirections factory
 * builds from the caller's arguments, with no state held and no validation added in between.
 */
package com.dalsatix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionGlobalMapSourceSearchDirections {
  @NonNull
  public static MapNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(int dialogType) {
    return MapNavGraphDirections.navigateToPrivacySelector(dialogType);
  }

  /**
   * The boolean goes through as given; this wrapper neither checks it nor maps it to another
   * value.
   */
  @NonNull
  public static MapNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean isOwnerProfile) {
    return MapNavGraphDirections.navigateToPhotoVisibilitySelector(isOwnerProfile);
  }

  @NonNull
  public static MapNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(@Nullable String profileLabel,
      @Nullable String photoLabel, @Nullable String statsLabel) {
    return MapNavGraphDirections.navigateToActivitiesMenu(profileLabel, photoLabel, statsLabel);
  }
}
