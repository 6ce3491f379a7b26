/*
 * Builds the navigation request from the trip tab to the activities menu, carrying three optional
 * strings: a selected activity id and two keys. The factory passes all three to the constructor,
 * which stores each one in the arguments map even when it is null. Setters replace entries and
 * getArguments copies them into a Bundle. equals, hashCode and toString read the same map through
 * the getters.
 */
package com.dalsatix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class TabTripDirections {
  @NonNull
  public static NavigateToActivitiesMenu navigateToActivitiesMenu(@Nullable String
      selectedActivityId, @Nullable String setTrackActivityLocationKey, @Nullable String
      setTrackActivityStateKey) {
    return new NavigateToActivitiesMenu(selectedActivityId, setTrackActivityLocationKey, setTrackActivityStateKey);
  }

  public static class NavigateToActivitiesMenu implements NavDirections {
    /**
     * Raw map from argument name to value, read and written through the same three key strings in
     * every method below.
     */
    public final HashMap arguments = new HashMap();

    public NavigateToActivitiesMenu(@Nullable String selectedActivityId,
        @Nullable String setTrackActivityLocationKey,
        @Nullable String setTrackActivityStateKey) {
      // Null values are stored rather than skipped, so all three keys are present from
      // construction onward.
      this.arguments.put("selected_activity_id", selectedActivityId);
      this.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
      this.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
    }

    @NonNull
    public NavigateToActivitiesMenu setSelectedActivityId(@Nullable String selectedActivityId) {
      // Each setter overwrites one entry, accepts null, and returns this for chaining.
      this.arguments.put("selected_activity_id", selectedActivityId);
      return this;
    }

    @NonNull
    public NavigateToActivitiesMenu setSetTrackActivityLocationKey(
        @Nullable String setTrackActivityLocationKey) {
      this.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
      return this;
    }

    @NonNull
    public NavigateToActivitiesMenu setSetTrackActivityStateKey(
        @Nullable String setTrackActivityStateKey) {
      this.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Because the keys are always present, each string is written to the Bundle, including null;
      // a null value still creates an entry whose lookup returns null.
      if (arguments.containsKey("selected_activity_id")) {
        __result.putString("selected_activity_id", (String) arguments.get("selected_activity_id"));
      }
      if (arguments.containsKey("set_track_activity_location_key")) {
        __result.putString("set_track_activity_location_key", (String) arguments.get("set_track_activity_location_key"));
      }
      if (arguments.containsKey("set_track_activity_state_key")) {
        __result.putString("set_track_activity_state_key", (String) arguments.get("set_track_activity_state_key"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_activities_menu;
    }

    @Nullable
    public String getSelectedActivityId() {
      return (String) arguments.get("selected_activity_id");
    }

    @Nullable
    public String getSetTrackActivityLocationKey() {
      return (String) arguments.get("set_track_activity_location_key");
    }

    @Nullable
    public String getSetTrackActivityStateKey() {
      return (String) arguments.get("set_track_activity_state_key");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToActivitiesMenu that = (NavigateToActivitiesMenu) object;
      // Each argument is checked first for key presence and then for null-safe value equality, in
      // declaration order, with the action id compared last.
      if (arguments.containsKey("selected_activity_id") != that.arguments.containsKey("selected_activity_id")) {
        return false;
      }
      if (getSelectedActivityId() != null ? !getSelectedActivityId().equals(that.getSelectedActivityId()) : that.getSelectedActivityId() != null) {
        return false;
      }
      if (arguments.containsKey("set_track_activity_location_key") != that.arguments.containsKey("set_track_activity_location_key")) {
        return false;
      }
      if (getSetTrackActivityLocationKey() != null ? !getSetTrackActivityLocationKey().equals(that.getSetTrackActivityLocationKey()) : that.getSetTrackActivityLocationKey() != null) {
        return false;
      }
      if (arguments.containsKey("set_track_activity_state_key") != that.arguments.containsKey("set_track_activity_state_key")) {
        return false;
      }
      if (getSetTrackActivityStateKey() != null ? !getSetTrackActivityStateKey().equals(that.getSetTrackActivityStateKey()) : that.getSetTrackActivityStateKey() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the three string hashes and the action id by repeated multiply-by-31. When all three
      // strings are null, the result goes 1, 31, 961, 29791, then 31 * 29791 + actionId, that is
      // 923521 + actionId.
      result = 31 * result + (getSelectedActivityId() != null ? getSelectedActivityId().hashCode() : 0);
      result = 31 * result + (getSetTrackActivityLocationKey() != null ? getSetTrackActivityLocationKey().hashCode() : 0);
      result = 31 * result + (getSetTrackActivityStateKey() != null ? getSetTrackActivityStateKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToActivitiesMenu(actionId=" + getActionId() + "){"
          + "selectedActivityId=" + getSelectedActivityId()
          + ", setTrackActivityLocationKey=" + getSetTrackActivityLocationKey()
          + ", setTrackActivityStateKey=" + getSetTrackActivityStateKey()
          + "}";
    }
  }
}
