/*
 * Creates the trip graph's one navigation action, which opens the activities menu with three
 * optional string arguments. The arguments are kept in a map, changed through chaining setters and
 * read through nullable getters. getArguments() writes them into a Bundle, and equals and hashCode
 * cover all three values plus the action id.
 */
package com.dalsatix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class TripNavGraphDirections {
  /**
   * Any argument may be null; a null is stored and passed on as a null string rather than left
   * out.
   */
  @NonNull
  public static NavigateToActivitiesMenu navigateToActivitiesMenu(@Nullable String selectedActivityId,
      @Nullable String setTrackActivityLocationKey, @Nullable String setTrackActivityStateKey) {
    return new TripNavGraphDirections.NavigateToActivitiesMenu(selectedActivityId, setTrackActivityLocationKey, setTrackActivityStateKey);
  }

  public static class NavigateToActivitiesMenu implements NavDirections {
    /**
     * The constructor writes all three keys, so later containsKey checks succeed even when the
     * values are null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public NavigateToActivitiesMenu(String selectedActivityId,
        String setTrackActivityLocationKey, String setTrackActivityStateKey) {
      // These keys must match the names read by getArguments and the getters, because an unmatched
      // key would simply not be copied into the Bundle.
      this.arguments.put("selected_activity_id", selectedActivityId);
      this.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
      this.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToActivitiesMenu setSelectedActivityId(@Nullable String selectedActivityId) {
      this.arguments.put("selected_activity_id", selectedActivityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToActivitiesMenu setSetTrackActivityLocationKey(@Nullable String setTrackActivityLocationKey) {
      this.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToActivitiesMenu setSetTrackActivityStateKey(@Nullable String setTrackActivityStateKey) {
      this.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // After construction all three keys are present, so the Bundle gets three entries, each of
      // which may hold a null string.
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("selected_activity_id")) {
        __outResult.putString("selected_activity_id", (String) arguments.get("selected_activity_id"));
      }
      if (arguments.containsKey("set_track_activity_location_key")) {
        __outResult.putString("set_track_activity_location_key", (String) arguments.get("set_track_activity_location_key"));
      }
      if (arguments.containsKey("set_track_activity_state_key")) {
        __outResult.putString("set_track_activity_state_key", (String) arguments.get("set_track_activity_state_key"));
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_activities_menu;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedActivityId() {
      // Returns null both when null was stored and when the key is absent; only equals tells the
      // two cases apart.
      return (String) arguments.get("selected_activity_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSetTrackActivityLocationKey() {
      return (String) arguments.get("set_track_activity_location_key");
    }

    @SuppressWarnings("unchecked")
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
      // Each argument is checked in two steps: key presence must match, then the values must be
      // equal or both null. The action id is compared last.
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
      // Example with all three arguments null: 1 becomes 31, then 961, then 29791, and finally
      // 29791*31 = 923521 plus the action id.
      int result = 1;
      result = 31 * result + (getSelectedActivityId() != null ? getSelectedActivityId().hashCode() : 0);
      result = 31 * result + (getSetTrackActivityLocationKey() != null ? getSetTrackActivityLocationKey().hashCode() : 0);
      result = 31 * result + (getSetTrackActivityStateKey() != null ? getSetTrackActivityStateKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the values in constructor order, and null arguments print as "null".
      return "NavigateToActivitiesMenu(actionId=" + getActionId() + "){"
          + "selectedActivityId=" + getSelectedActivityId()
          + ", setTrackActivityLocationKey=" + getSetTrackActivityLocationKey()
          + ", setTrackActivityStateKey=" + getSetTrackActivityStateKey()
          + "}";
    }
  }
}
