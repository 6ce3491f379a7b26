/*
 * Offers three navigation requests: two that carry only an action id, built with
 * ActionOnlyNavDirections, and ActionActivitiesMenu, which carries three nullable strings.
 * ActionActivitiesMenu keeps its values in a raw public HashMap under snake_case keys. Its
 * constructor fills all three, chained setters overwrite them, and getArguments copies them into a
 * Bundle for the navigation framework. Its equals and hashCode combine the three strings with the
 * constant action id. equals also requires the same class, so an instance never equals a
 * NavigateToActivitiesMenu even when the values are identical.
 */
package com.dalsatix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class SaveAndDownloadNavGraphDirections {
  @NonNull
  public static NavDirections actionDownloadOptions() {
    // No arguments are attached; the request consists only of the action id.
    return new ActionOnlyNavDirections(R.id.action_download_options);
  }

  @NonNull
  public static NavDirections actionSaveObject() {
    return new ActionOnlyNavDirections(R.id.action_save_object);
  }

  @NonNull
  public static ActionActivitiesMenu actionActivitiesMenu(@Nullable String selectedActivityId,
      @Nullable String setTrackActivityLocationKey, @Nullable String setTrackActivityStateKey) {
    // Same keys and value rules as NavigateToActivitiesMenu, but sent under
    // R.id.action_activities_menu.
    return new ActionActivitiesMenu(selectedActivityId, setTrackActivityLocationKey, setTrackActivityStateKey);
  }

  public static class ActionActivitiesMenu implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionActivitiesMenu(@Nullable String selectedActivityId,
        @Nullable String setTrackActivityLocationKey, @Nullable String setTrackActivityStateKey) {
      // All three keys are written even when the value is null, so each later containsKey check
      // succeeds.
      this.arguments.put("selected_activity_id", selectedActivityId);
      this.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
      this.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
    }

    @NonNull
    public ActionActivitiesMenu setSelectedActivityId(@Nullable String selectedActivityId) {
      this.arguments.put("selected_activity_id", selectedActivityId);
      return this;
    }

    @NonNull
    public ActionActivitiesMenu setSetTrackActivityLocationKey(
        @Nullable String setTrackActivityLocationKey) {
      this.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
      return this;
    }

    @NonNull
    public ActionActivitiesMenu setSetTrackActivityStateKey(
        @Nullable String setTrackActivityStateKey) {
      this.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // putString accepts null, so a null argument arrives as a present key with a null value.
      if (arguments.containsKey("selected_activity_id")) {
        String selectedActivityId = (String) arguments.get("selected_activity_id");
        __result.putString("selected_activity_id", selectedActivityId);
      }
      if (arguments.containsKey("set_track_activity_location_key")) {
        String setTrackActivityLocationKey = (String) arguments.get("set_track_activity_location_key");
        __result.putString("set_track_activity_location_key", setTrackActivityLocationKey);
      }
      if (arguments.containsKey("set_track_activity_state_key")) {
        String setTrackActivityStateKey = (String) arguments.get("set_track_activity_state_key");
        __result.putString("set_track_activity_state_key", setTrackActivityStateKey);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant per class, so it separates this request from others with the same strings only
      // through hashCode and toString.
      return R.id.action_activities_menu;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedActivityId() {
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
      ActionActivitiesMenu that = (ActionActivitiesMenu) object;
      // Presence is checked before the null-aware value comparison; two nulls match, and null
      // against a string does not.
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
      // Always equal once getClass has matched, since the id is a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each null adds 0; with all three null the result is 31 * 29791 + actionId = 923521 +
      // actionId.
      result = 31 * result + (getSelectedActivityId() != null ? getSelectedActivityId().hashCode() : 0);
      result = 31 * result + (getSetTrackActivityLocationKey() != null ? getSetTrackActivityLocationKey().hashCode() : 0);
      result = 31 * result + (getSetTrackActivityStateKey() != null ? getSetTrackActivityStateKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Null values print as the text null.
      return "ActionActivitiesMenu(actionId=" + getActionId() + "){"
          + "selectedActivityId=" + getSelectedActivityId()
          + ", setTrackActivityLocationKey=" + getSetTrackActivityLocationKey()
          + ", setTrackActivityStateKey=" + getSetTrackActivityStateKey()
          + "}";
    }
  }
}
