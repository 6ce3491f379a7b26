/*
 * Navigation actions available from MapFragmentHolder. Each method passes its arguments unchanged
 * to the matching graph-wide factory in MapNavGraphDirections, for the activities menu, the photo
 * visibility selector and the privacy selector.
 */
package com.dalsatix.mapviews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.MapNavGraphDirections;

public class MapFragmentHolderDirections {
  @NonNull
  public static MapNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String requestKey, @Nullable String startUserId, @Nullable String endUserId) {
    return MapNavGraphDirections.navigateToActivitiesMenu(requestKey, startUserId, endUserId);
  }

  @NonNull
  public static MapNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean isPhotoPrivate) {
    return MapNavGraphDirections.navigateToPhotoVisibilitySelector(isPhotoPrivate);
  }

  @NonNull
  public static MapNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(
      int visibility) {
    return MapNavGraphDirections.navigateToPrivacySelector(visibility);
  }
}
