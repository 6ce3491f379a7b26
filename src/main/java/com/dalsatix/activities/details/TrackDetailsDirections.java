/*
 * Gathers the navigation actions reachable from the track-details screen as static factories
 * returning NavDirections. One action, NavigateDetailsToTrackStats, is defined here and carries a
 * long "track_id" argument. Every other factory forwards its arguments unchanged to
 * SavedNavGraphDirections and returns that result. A caller builds a direction, optionally sets
 * arguments through chained setters, and passes it to navigation, which reads getActionId for the
 * target and getArguments for the Bundle.
 */
package com.dalsatix.activities.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SavedNavGraphDirections;
import com.dalsatix.SavedNavGraphDirections.NavigateToActivitiesMenu;
import com.dalsatix.SavedNavGraphDirections.NavigateToAreaDetails;
import com.dalsatix.SavedNavGraphDirections.NavigateToAreaStats;
import com.dalsatix.SavedNavGraphDirections.NavigateToFolderDetails;
import com.dalsatix.SavedNavGraphDirections.NavigateToMapDownloadDetails;
import com.dalsatix.SavedNavGraphDirections.NavigateToPhotoVisibilitySelector;
import com.dalsatix.SavedNavGraphDirections.NavigateToPrivacySelector;
import com.dalsatix.SavedNavGraphDirections.NavigateToRouteDetails;
import com.dalsatix.SavedNavGraphDirections.NavigateToRouteStats;
import com.dalsatix.SavedNavGraphDirections.NavigateToTrackDetails;
import com.dalsatix.SavedNavGraphDirections.NavigateToTrackStats;
import com.dalsatix.SavedNavGraphDirections.NavigateToWaypointDetails;

import java.util.HashMap;

public class TrackDetailsDirections {
    @NonNull
    public static NavigateDetailsToTrackStats navigateDetailsToTrackStats() {
        // Returns a new instance on each call with no track_id set; call setTrackId before
        // getTrackId, while getArguments alone falls back to 0.
        return new NavigateDetailsToTrackStats();
    }

    @NonNull
    public static NavDirections actionNavigateToSavedSwitcher() {
        // From here down each factory delegates to SavedNavGraphDirections, which decides the
        // returned direction and its arguments; this class adds no state of its own.
        return SavedNavGraphDirections.actionNavigateToSavedSwitcher();
    }

    @NonNull
    public static NavDirections actionSavedSwitcher() {
        return SavedNavGraphDirections.actionSavedSwitcher();
    }

    @NonNull
    public static NavigateToActivitiesMenu navigateToActivitiesMenu(@Nullable String selectedActivityKey,
            @Nullable String privateActivityKeysString, @Nullable String publicActivityKeysString) {
        // The three keys are passed on in the same order, and each may be null.
        return SavedNavGraphDirections.navigateToActivitiesMenu(selectedActivityKey, privateActivityKeysString, publicActivityKeysString);
    }

    @NonNull
    public static NavigateToAreaDetails navigateToAreaDetails() {
        return SavedNavGraphDirections.navigateToAreaDetails();
    }

    @NonNull
    public static NavigateToAreaStats navigateToAreaStats() {
        return SavedNavGraphDirections.navigateToAreaStats();
    }

    @NonNull
    public static NavDirections navigateToDownloadCenter() {
        return SavedNavGraphDirections.navigateToDownloadCenter();
    }

    @NonNull
    public static NavigateToFolderDetails navigateToFolderDetails() {
        return SavedNavGraphDirections.navigateToFolderDetails();
    }

    @NonNull
    public static NavigateToMapDownloadDetails navigateToMapDownloadDetails() {
        return SavedNavGraphDirections.navigateToMapDownloadDetails();
    }

    @NonNull
    public static NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(boolean isPublic) {
        // isPublic and selectedAccessLevel are passed through unchanged, with no range check here.
        return SavedNavGraphDirections.navigateToPhotoVisibilitySelector(isPublic);
    }

    @NonNull
    public static NavigateToPrivacySelector navigateToPrivacySelector(int selectedAccessLevel) {
        return SavedNavGraphDirections.navigateToPrivacySelector(selectedAccessLevel);
    }

    @NonNull
    public static NavigateToRouteDetails navigateToRouteDetails() {
        return SavedNavGraphDirections.navigateToRouteDetails();
    }

    @NonNull
    public static NavigateToRouteStats navigateToRouteStats() {
        return SavedNavGraphDirections.navigateToRouteStats();
    }

    @NonNull
    public static NavDirections navigateToSharingOptions() {
        return SavedNavGraphDirections.navigateToSharingOptions();
    }

    @NonNull
    public static NavigateToTrackDetails navigateToTrackDetails() {
        return SavedNavGraphDirections.navigateToTrackDetails();
    }

    @NonNull
    public static NavigateToTrackStats navigateToTrackStats() {
        return SavedNavGraphDirections.navigateToTrackStats();
    }

    @NonNull
    public static NavigateToWaypointDetails navigateToWaypointDetails() {
        return SavedNavGraphDirections.navigateToWaypointDetails();
    }

    /**
     * Direction to the track stats destination whose arguments live in a raw HashMap keyed by
     * "track_id"; equality and hashing cover both that value and the action id.
     */
    public static class NavigateDetailsToTrackStats implements NavDirections {
        public final HashMap arguments = new HashMap();

        @NonNull
        @SuppressWarnings("unchecked")
        public NavigateDetailsToTrackStats setTrackId(long trackId) {
            // Overwrites any earlier value and returns this so calls chain, as in
            // navigateDetailsToTrackStats().setTrackId(42).
            this.arguments.put("track_id", trackId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A fresh Bundle is built on each call; when no id was set the key is still written as
            // 0L, so the receiving side always finds it.
            if (arguments.containsKey("track_id")) {
                long trackId = (long) arguments.get("track_id");
                __result.putLong("track_id", trackId);
            } else {
                __result.putLong("track_id", 0L);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed resource id naming this action in the navigation graph, the same for every
            // instance.
            return R.id.navigate_details_to_track_stats;
        }

        @SuppressWarnings("unchecked")
        public long getTrackId() {
            // Throws NullPointerException on unboxing when setTrackId was never called, unlike
            // getArguments, which substitutes 0.
            return (long) arguments.get("track_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavigateDetailsToTrackStats that = (NavigateDetailsToTrackStats) object;
            // An instance with track_id set never equals one without it, even when the set value
            // is 0 and the other would serialize as 0.
            if (arguments.containsKey("track_id") != that.arguments.containsKey("track_id")) {
                return false;
            }
            if (getTrackId() != that.getTrackId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // For trackId 5 this gives 31*1+5 = 36, then 31*36 + actionId = 1116 + actionId.
            __result = 31 * __result + (int)(getTrackId() ^ (getTrackId() >>> 32));
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Reads through getTrackId, so it shares that method's failure when no id was set.
            return "NavigateDetailsToTrackStats(actionId=" + getActionId() + "){"
                    + "trackId=" + getTrackId()
                    + "}";
        }
    }
}
