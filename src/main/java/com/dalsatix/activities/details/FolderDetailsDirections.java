/*
 * Gives the folder details screen its outgoing navigation actions. Each of its sixteen static
 * methods forwards to the method of the same name on SavedNavGraphDirections and passes any
 * arguments through unchanged. The class holds no state and adds no checks, so any defaults or
 * validation come from SavedNavGraphDirections alone. Four methods return plain NavDirections, and
 * the rest return the specific action types nested in SavedNavGraphDirections.
 */
package com.dalsatix.activities.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.SavedNavGraphDirections;

public class FolderDetailsDirections {
    /**
     * Any of the three strings may be null, and each is forwarded as is.
     */
    @NonNull
    public static SavedNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
            @Nullable String mapItemId, @Nullable String mapItemType,
            @Nullable String source) {
        return SavedNavGraphDirections.navigateToActivitiesMenu(mapItemId, mapItemType, source);
    }

    @NonNull
    public static SavedNavGraphDirections.NavigateToAreaDetails navigateToAreaDetails(
            ) {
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

    /**
     * No item id is passed here; if the destination reads its arguments through FolderDetailsArgs,
     * the missing map_item_id becomes 0.
     */
    @NonNull
    public static SavedNavGraphDirections.NavigateToFolderDetails navigateToFolderDetails() {
        return SavedNavGraphDirections.navigateToFolderDetails();
    }

    @NonNull
    public static SavedNavGraphDirections.NavigateToMapDownloadDetails navigateToMapDownloadDetails(
            ) {
        return SavedNavGraphDirections.navigateToMapDownloadDetails();
    }

    @NonNull
    public static SavedNavGraphDirections.NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
            boolean showDateFilter) {
        // The flag is forwarded unchanged, and this class does not act on it.
        return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(showDateFilter);
    }

    /**
     * The int is forwarded with no range check here.
     */
    @NonNull
    public static SavedNavGraphDirections.NavigateToPrivacySelector navigateToPrivacySelector(
            int privacyControlType) {
        return SavedNavGraphDirections.navigateToPrivacySelector(privacyControlType);
    }

    @NonNull
    public static SavedNavGraphDirections.NavigateToRouteDetails navigateToRouteDetails(
            ) {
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
    public static SavedNavGraphDirections.NavigateToTrackDetails navigateToTrackDetails(
            ) {
        return SavedNavGraphDirections.navigateToTrackDetails();
    }

    @NonNull
    public static SavedNavGraphDirections.NavigateToTrackStats navigateToTrackStats() {
        return SavedNavGraphDirections.navigateToTrackStats();
    }

    @NonNull
    public static SavedNavGraphDirections.NavigateToWaypointDetails navigateToWaypointDetails(
            ) {
        return SavedNavGraphDirections.navigateToWaypointDetails();
    }

    /**
     * actionNavigateToSavedSwitcher and actionSavedSwitcher are two distinct methods on
     * SavedNavGraphDirections, and each is forwarded separately.
     */
    @NonNull
    public static NavDirections actionNavigateToSavedSwitcher() {
        return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
    }

    @NonNull
    public static NavDirections actionSavedSwitcher() {
        return SavedNavGraphDirections.actionSavedSwitcher();
    }
}
