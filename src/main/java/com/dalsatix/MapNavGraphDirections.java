/*
 * Builds navigation requests for three destinations, each pairing a fixed action id from R.id with
 * named arguments. Each static factory constructs the matching nested class. Its constructor
 * stores every argument in the public arguments map under a snake_case key. Optional setters
 * overwrite entries and return the same object for chaining, and getArguments copies the map into
 * a Bundle when the navigation framework asks for it. equals, hashCode and toString read values
 * back through the getters and also include the action id, so two requests match only when the
 * destination and every argument agree.
 */
package com.dalsatix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MapNavGraphDirections {
  /**
   * Each factory returns a new mutable object, so setter calls on one result never affect another.
   */
  @NonNull
  public static NavigateToPrivacySelector navigateToPrivacySelector(
      int selectedPrivacyAccessLevel) {
    return new NavigateToPrivacySelector(selectedPrivacyAccessLevel);
  }

  @NonNull
  public static NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean selectedPublic) {
    return new NavigateToPhotoVisibilitySelector(selectedPublic);
  }

  @NonNull
  public static NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String selectedActivityId, @Nullable String setTrackActivityLocationKey,
      @Nullable String setTrackActivityStateKey) {
    return new NavigateToActivitiesMenu(selectedActivityId, setTrackActivityLocationKey, setTrackActivityStateKey);
  }

  public static class NavigateToPrivacySelector implements NavDirections {
    /**
     * Raw map shared by the constructor, setter, getter and getArguments; the int is stored boxed
     * as an Integer and unboxed by the casts on read.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Writing the key here means the getter and getArguments find it for every instance whose map
     * holds only what the constructor and setter put there.
     */
    public NavigateToPrivacySelector(int selectedPrivacyAccessLevel) {
      this.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
    }

    @NonNull
    public NavigateToPrivacySelector setSelectedPrivacyAccessLevel(
        int selectedPrivacyAccessLevel) {
      this.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key check makes a map without the entry produce an empty Bundle instead of failing on
      // the cast; with the constructor's value, level 2 becomes int 2 under
      // selected_privacy_access_level.
      if (arguments.containsKey("selected_privacy_access_level")) {
        int selectedPrivacyAccessLevel = (int) arguments.get("selected_privacy_access_level");
        __result.putInt("selected_privacy_access_level", selectedPrivacyAccessLevel);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id tells the navigation framework which action to run; it is the same for every
      // instance of this class.
      return R.id.navigate_to_privacy_selector;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedPrivacyAccessLevel() {
      // Unboxes the stored Integer; a missing entry would make this cast throw
      // NullPointerException, which the constructor's put rules out.
      return (int) arguments.get("selected_privacy_access_level");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToPrivacySelector that = (NavigateToPrivacySelector) object;
      // Key presence is compared before the values, so an object lacking the entry differs from
      // one holding it without either value being read.
      if (arguments.containsKey("selected_privacy_access_level") != that.arguments.containsKey("selected_privacy_access_level")) {
        return false;
      }
      if (getSelectedPrivacyAccessLevel() != that.getSelectedPrivacyAccessLevel()) {
        return false;
      }
      // The action id is a class constant, so this check cannot fail once getClass has matched,
      // but it keeps equality tied to the destination.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: level 2 gives 31 * 1 + 2 = 33, then 31 * 33 + actionId = 1023 + actionId; equal
      // objects always give equal sums.
      result = 31 * result + getSelectedPrivacyAccessLevel();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToPrivacySelector(actionId=" + getActionId() + "){"
          + "selectedPrivacyAccessLevel=" + getSelectedPrivacyAccessLevel()
          + "}";
    }
  }

  public static class NavigateToPhotoVisibilitySelector implements NavDirections {
    /**
     * Holds the flag boxed as a Boolean under selected_public, written by the constructor and the
     * setter.
     */
    public final HashMap arguments = new HashMap();

    public NavigateToPhotoVisibilitySelector(boolean selectedPublic) {
      this.arguments.put("selected_public", selectedPublic);
    }

    @NonNull
    public NavigateToPhotoVisibilitySelector setSelectedPublic(boolean selectedPublic) {
      this.arguments.put("selected_public", selectedPublic);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selected_public")) {
        boolean selectedPublic = (boolean) arguments.get("selected_public");
        __result.putBoolean("selected_public", selectedPublic);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_photo_visibility_selector;
    }

    @SuppressWarnings("unchecked")
    public boolean getSelectedPublic() {
      // Unboxing cast; the key always exists because the constructor writes it.
      return (boolean) arguments.get("selected_public");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToPhotoVisibilitySelector that = (NavigateToPhotoVisibilitySelector) object;
      if (arguments.containsKey("selected_public") != that.arguments.containsKey("selected_public")) {
        return false;
      }
      if (getSelectedPublic() != that.getSelectedPublic()) {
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
      // true counts as 1 and false as 0, so true gives 31 + 1 = 32 and then 31 * 32 + actionId =
      // 992 + actionId.
      result = 31 * result + (getSelectedPublic() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToPhotoVisibilitySelector(actionId=" + getActionId() + "){"
          + "selectedPublic=" + getSelectedPublic()
          + "}";
    }
  }

  public static class NavigateToActivitiesMenu implements NavDirections {
    /**
     * Each of the three string values may be null; the key is stored even then, so containsKey
     * stays true while the value is null.
     */
    public final HashMap arguments = new HashMap();

    /**
     * All three keys are written even for null arguments, so getArguments places every key in the
     * Bundle, with a null value wherever the argument was null.
     */
    public NavigateToActivitiesMenu(@Nullable String selectedActivityId, @Nullable String setTrackActivityLocationKey, @Nullable String setTrackActivityStateKey) {
      this.arguments.put("selected_activity_id", selectedActivityId);
      this.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
      this.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
    }

    @NonNull
    public NavigateToActivitiesMenu setSelectedActivityId(@Nullable String selectedActivityId) {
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
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Bundle.putString accepts null, so a null id reaches the destination as a present key with
      // a null value rather than as an absent key.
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
      return R.id.navigate_to_activities_menu;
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
      NavigateToActivitiesMenu that = (NavigateToActivitiesMenu) object;
      if (arguments.containsKey("selected_activity_id") != that.arguments.containsKey("selected_activity_id")) {
        return false;
      }
      // Null-aware comparison: two nulls match, null against a string does not, otherwise
      // String.equals compares contents.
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
      // A null value adds 0; with all three null the sum is 31 * 31 * 31 = 29791, and the final
      // value is 31 * 29791 + actionId = 923521 + actionId; larger sums wrap with int overflow.
      result = 31 * result + (getSelectedActivityId() != null ? getSelectedActivityId().hashCode() : 0);
      result = 31 * result + (getSetTrackActivityLocationKey() != null ? getSetTrackActivityLocationKey().hashCode() : 0);
      result = 31 * result + (getSetTrackActivityStateKey() != null ? getSetTrackActivityStateKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Null values appear as the text null through string concatenation.
      return "NavigateToActivitiesMenu(actionId=" + getActionId() + "){"
          + "selectedActivityId=" + getSelectedActivityId()
          + ", setTrackActivityLocationKey=" + getSetTrackActivityLocationKey()
          + ", setTrackActivityStateKey=" + getSetTrackActivityStateKey()
          + "}";
    }
  }
}
