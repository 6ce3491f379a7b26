/*
 * Holds the three string arguments of the activities menu destination in one untyped map keyed by
 * argument name. It converts them to and from a Bundle or SavedStateHandle. fromBundle and
 * fromSavedStateHandle require every key and throw IllegalArgumentException on the first one
 * missing. The writers copy only the keys that are present, so an absent key stays distinct from a
 * null value. Builder fills or edits the same kind of map, and build copies it into a new
 * instance; equals, hashCode and toString read through the getters.
 */
package com.dalsatix.activities.activitiesmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class ActivitiesMenuFragmentArgs implements NavArgs {
  /**
   * Values are Strings or null. A key may be present with a null value; equals treats that
   * differently from an absent key, but hashCode does not.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty, so every getter returns null and toBundle yields an empty Bundle.
   */
  public ActivitiesMenuFragmentArgs() {
  }

  public ActivitiesMenuFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to argumentsMap do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitiesMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ActivitiesMenuFragmentArgs __result = new ActivitiesMenuFragmentArgs();
    // Keys are checked in a fixed order: selected_activity_id, then the location key, then the
    // state key. When several are missing, the message names the first. A present key whose value
    // is null still counts as supplied.
    if (StringHelpers.bundleContainsKey(ActivitiesMenuFragmentArgs.class, bundle, "selected_activity_id")) {
      String selectedActivityId = bundle.getString("selected_activity_id");
      __result.arguments.put("selected_activity_id", selectedActivityId);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_activity_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("set_track_activity_location_key")) {
      String setTrackActivityLocationKey = bundle.getString("set_track_activity_location_key");
      __result.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
    } else {
      throw new IllegalArgumentException("Required argument \"set_track_activity_location_key\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("set_track_activity_state_key")) {
      String setTrackActivityStateKey = bundle.getString("set_track_activity_state_key");
      __result.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
    } else {
      throw new IllegalArgumentException("Required argument \"set_track_activity_state_key\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitiesMenuFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ActivitiesMenuFragmentArgs __result = new ActivitiesMenuFragmentArgs();
    if (savedStateHandle.contains("selected_activity_id")) {
      // get is generic, so assigning the result to String adds a cast; it throws
      // ClassCastException if the handle holds a non-String under this key.
      String selectedActivityId = savedStateHandle.get("selected_activity_id");
      __result.arguments.put("selected_activity_id", selectedActivityId);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_activity_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("set_track_activity_location_key")) {
      String setTrackActivityLocationKey = savedStateHandle.get("set_track_activity_location_key");
      __result.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
    } else {
      throw new IllegalArgumentException("Required argument \"set_track_activity_location_key\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("set_track_activity_state_key")) {
      String setTrackActivityStateKey = savedStateHandle.get("set_track_activity_state_key");
      __result.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
    } else {
      throw new IllegalArgumentException("Required argument \"set_track_activity_state_key\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "Cast"})
  @Nullable
  public String getSelectedActivityId() {
    return (String) arguments.get("selected_activity_id");
  }

  @SuppressWarnings({"unchecked", "Cast"})
  @Nullable
  public String getSetTrackActivityLocationKey() {
    return (String) arguments.get("set_track_activity_location_key");
  }

  @SuppressWarnings({"unchecked", "Cast"})
  @Nullable
  public String getSetTrackActivityStateKey() {
    return (String) arguments.get("set_track_activity_state_key");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only present keys are written, so args missing any key produce a Bundle that fromBundle will
    // reject.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle by skipping absent keys, so the result passes fromSavedStateHandle only
    // when all three keys were present.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selected_activity_id")) {
      String selectedActivityId = (String) arguments.get("selected_activity_id");
      __result.set("selected_activity_id", selectedActivityId);
    }
    if (arguments.containsKey("set_track_activity_location_key")) {
      String setTrackActivityLocationKey = (String) arguments.get("set_track_activity_location_key");
      __result.set("set_track_activity_location_key", setTrackActivityLocationKey);
    }
    if (arguments.containsKey("set_track_activity_state_key")) {
      String setTrackActivityStateKey = (String) arguments.get("set_track_activity_state_key");
      __result.set("set_track_activity_state_key", setTrackActivityStateKey);
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "CheckResult"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActivitiesMenuFragmentArgs that = (ActivitiesMenuFragmentArgs) object;
    // For each key, presence is compared before value, so an absent key and a null-valued key are
    // unequal even though both getters return null.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three values with the usual 31 multiplier and counts null as 0. With all three
    // null the result is 31*(31*(31*1+0)+0)+0 = 29791. Absent and null keys hash alike, which
    // stays consistent with equals.
    int result = 1;
    result = 31 * result + (getSelectedActivityId() != null ? getSelectedActivityId().hashCode() : 0);
    result = 31 * result + (getSetTrackActivityLocationKey() != null ? getSetTrackActivityLocationKey().hashCode() : 0);
    result = 31 * result + (getSetTrackActivityStateKey() != null ? getSetTrackActivityStateKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActivitiesMenuFragmentArgs{"
        + "selectedActivityId=" + getSelectedActivityId()
        + ", setTrackActivityLocationKey=" + getSetTrackActivityLocationKey()
        + ", setTrackActivityStateKey=" + getSetTrackActivityStateKey()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so setters here never change the original.
     */
    public Builder(@NonNull ActivitiesMenuFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Always puts all three keys, even when they are null, so anything built here passes the
     * presence checks in toBundle and equals.
     */
    public Builder(@Nullable String selectedActivityId, @Nullable String setTrackActivityLocationKey,
        @Nullable String setTrackActivityStateKey) {
      this.arguments.put("selected_activity_id", selectedActivityId);
      this.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
      this.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
    }

    @NonNull
    public ActivitiesMenuFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this Builder do not change an
      // instance already built.
      ActivitiesMenuFragmentArgs result = new ActivitiesMenuFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedActivityId(@Nullable String selectedActivityId) {
      // Setters return this for chaining. Passing null stores a null value; it does not remove the
      // key.
      this.arguments.put("selected_activity_id", selectedActivityId);
      return this;
    }

    @NonNull
    public Builder setSetTrackActivityLocationKey(
        @Nullable String setTrackActivityLocationKey) {
      this.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
      return this;
    }

    @NonNull
    public Builder setSetTrackActivityStateKey(@Nullable String setTrackActivityStateKey) {
      this.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
      return this;
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Nullable
    public String getSelectedActivityId() {
      return (String) arguments.get("selected_activity_id");
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Nullable
    public String getSetTrackActivityLocationKey() {
      return (String) arguments.get("set_track_activity_location_key");
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Nullable
    public String getSetTrackActivityStateKey() {
      return (String) arguments.get("set_track_activity_state_key");
    }
  }
}
