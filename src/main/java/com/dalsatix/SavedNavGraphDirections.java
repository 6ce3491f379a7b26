/*
 * Builds the navigation requests for the saved-items screens, one static factory per action.
 * Actions with no arguments get a plain ActionOnlyNavDirections holding only an R.id action id;
 * the others return an instance of a nested NavDirections class. Each nested class keeps its
 * values in a public raw HashMap keyed by the Bundle key names. Its setters write into that map
 * and return this so calls can be chained, and getArguments copies the map into a fresh Bundle
 * when the navigation controller asks for it. Classes built with a long id send 0L when the id was
 * never set, while classes whose factory takes parameters get every key filled in their
 * constructor.
 */
package com.dalsatix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only static factories and nested types, with no instance state of its own, so nothing
 * needs to be created or reset between navigations.
 */
public class SavedNavGraphDirections {
  @NonNull
  public static NavDirections actionNavigateToSavedSwitcher() {
    // This action carries no arguments, so the action id alone describes the whole request.
    return new ActionOnlyNavDirections(R.id.action_navigate_to_saved_switcher);
  }

  @NonNull
  public static NavDirections actionSavedSwitcher() {
    return new ActionOnlyNavDirections(R.id.action_saved_switcher);
  }

  @NonNull
  public static NavDirections navigateToDownloadCenter() {
    return new ActionOnlyNavDirections(R.id.navigate_to_download_center);
  }

  /**
   * Returns a builder with no track id set; call setTrackId before navigating, otherwise the
   * destination receives track_id = 0 from the default in getArguments.
   */
  @NonNull
  public static NavigateToAreaStats navigateToAreaStats() {
    return new NavigateToAreaStats();
  }

  @NonNull
  public static NavigateToTrackStats navigateToTrackStats() {
    return new NavigateToTrackStats();
  }

  @NonNull
  public static NavigateToRouteStats navigateToRouteStats() {
    return new NavigateToRouteStats();
  }

  /**
   * All three values go straight into the constructor, so passing null still stores the key and
   * the destination sees it present with a null value.
   */
  @NonNull
  public static NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String selectedActivityId, @Nullable String setTrackActivityLocationKey,
      @Nullable String setTrackActivityStateKey) {
    return new NavigateToActivitiesMenu(selectedActivityId, setTrackActivityLocationKey,
        setTrackActivityStateKey);
  }

  /**
   * The value is required here and stored by the constructor, so this request's argument map
   * starts out filled.
   */
  @NonNull
  public static NavigateToPhotoVisibilitySelector navigateToPhotoVisibilitySelector(
      boolean selectedPublic) {
    return new NavigateToPhotoVisibilitySelector(selectedPublic);
  }

  /**
   * Like the photo visibility factory, the level is taken up front so the key is present from
   * construction; the int is stored as given, with no range check.
   */
  @NonNull
  public static NavigateToPrivacySelector navigateToPrivacySelector(int selectedPrivacyAccessLevel) {
    return new NavigateToPrivacySelector(selectedPrivacyAccessLevel);
  }

  /**
   * Starts with no map_item_id; the same pattern holds for the folder, waypoint, track, route and
   * area detail factories below, each relying on setMapItemId or on the 0L fallback.
   */
  @NonNull
  public static NavigateToMapDownloadDetails navigateToMapDownloadDetails() {
    return new NavigateToMapDownloadDetails();
  }

  @NonNull
  public static NavDirections navigateToSharingOptions() {
    return new ActionOnlyNavDirections(R.id.navigate_to_sharing_options);
  }

  @NonNull
  public static NavigateToFolderDetails navigateToFolderDetails() {
    return new NavigateToFolderDetails();
  }

  @NonNull
  public static NavigateToWaypointDetails navigateToWaypointDetails() {
    return new NavigateToWaypointDetails();
  }

  @NonNull
  public static NavigateToTrackDetails navigateToTrackDetails() {
    return new NavigateToTrackDetails();
  }

  @NonNull
  public static NavigateToRouteDetails navigateToRouteDetails() {
    return new NavigateToRouteDetails();
  }

  @NonNull
  public static NavigateToAreaDetails navigateToAreaDetails() {
    return new NavigateToAreaDetails();
  }

  /**
   * Carries a single long track_id to the area statistics action, sent as 0 when setTrackId was
   * never called.
   */
  public static class NavigateToAreaStats implements NavDirections {
    /**
     * Values are boxed as Object under their Bundle key names; because the map is public and
     * mutable, whatever it holds when getArguments runs is what gets sent.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // A missing track_id is written as 0L rather than left out, so the receiving side can read a
      // long in every case; an untouched builder yields track_id = 0.
      if (arguments.containsKey("track_id")) {
        // The cast unboxes the Long that setTrackId stored; a value put into the public map under
        // another type would fail here with ClassCastException.
        long trackId = (long)arguments.get("track_id");
        __outBundle.putLong("track_id", trackId);
      } else {
        __outBundle.putLong("track_id", 0L);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The action id is fixed for this class, so two instances can differ only by their
      // arguments.
      return R.id.navigate_to_area_stats;
    }

    @NonNull
    public NavigateToAreaStats setTrackId(long trackId) {
      // Boxes the long and replaces any earlier value, so the last call wins; returning this
      // allows navigateToAreaStats().setTrackId(id) in one expression.
      this.arguments.put("track_id", trackId);
      return this;
    }

    public long getTrackId() {
      // Reads the map directly and does not apply the 0L default that getArguments uses.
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
      NavigateToAreaStats that = (NavigateToAreaStats) object;
      // A key present on one side only makes the two unequal before either value is unboxed.
      if (arguments.containsKey("track_id") != that.arguments.containsKey("track_id")) {
        return false;
      }
      // Longs are compared with != on primitives, so equal ids match regardless of boxing
      // identity.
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
      int result = 1;
      // Folds the long into an int by XOR of its high and low halves; for trackId = 4294967297
      // (2^32 + 1) the halves 1 and 1 cancel to 0, and for trackId = 5 the first step gives 31 + 5
      // = 36.
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      // Continuing the trackId = 5 case, the result becomes 36 * 31 + action id = 1116 + action
      // id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reports the action id and the stored track id, in the same form the other nested classes
      // use.
      return "NavigateToAreaStats(actionId=" + getActionId() + "){"
          + "trackId=" + getTrackId()
          + "}";
    }
  }

  /**
   * Same shape as NavigateToAreaStats, differing only in the action id it reports; the destination
   * reads the same track_id key.
   */
  public static class NavigateToTrackStats implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Same fallback as the area statistics request: an unset id reaches the destination as 0L.
      if (arguments.containsKey("track_id")) {
        long trackId = (long)arguments.get("track_id");
        __outBundle.putLong("track_id", trackId);
      } else {
        __outBundle.putLong("track_id", 0L);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This id is what separates a track statistics request from an area or route one carrying
      // the same track_id.
      return R.id.navigate_to_track_stats;
    }

    @NonNull
    public NavigateToTrackStats setTrackId(long trackId) {
      // Overwrites any previous id; nothing else in the map changes.
      this.arguments.put("track_id", trackId);
      return this;
    }

    public long getTrackId() {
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
      NavigateToTrackStats that = (NavigateToTrackStats) object;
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
      int result = 1;
      // For trackId = 7 the first step gives 31 + 7 = 38, and the next gives 38 * 31 + action id =
      // 1178 + action id.
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToTrackStats(actionId=" + getActionId() + "){"
          + "trackId=" + getTrackId()
          + "}";
    }
  }

  /**
   * Third copy of the track_id request shape, bound to the route statistics action.
   */
  public static class NavigateToRouteStats implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The destination always receives track_id as a long, 0 when never set.
      if (arguments.containsKey("track_id")) {
        long trackId = (long)arguments.get("track_id");
        __outBundle.putLong("track_id", trackId);
      } else {
        __outBundle.putLong("track_id", 0L);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Differs from the area and track statistics classes only in this returned id, which also
      // enters equals and hashCode.
      return R.id.navigate_to_route_stats;
    }

    @NonNull
    public NavigateToRouteStats setTrackId(long trackId) {
      this.arguments.put("track_id", trackId);
      return this;
    }

    public long getTrackId() {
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
      NavigateToRouteStats that = (NavigateToRouteStats) object;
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
      int result = 1;
      result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToRouteStats(actionId=" + getActionId() + "){"
          + "trackId=" + getTrackId()
          + "}";
    }
  }

  /**
   * Carries three nullable strings to the activities menu action; unlike the id-based classes, the
   * constructor fills every key.
   */
  public static class NavigateToActivitiesMenu implements NavDirections {
    public final HashMap arguments = new HashMap();

    public NavigateToActivitiesMenu(
        @Nullable String selectedActivityId,
        @Nullable String setTrackActivityLocationKey,
        @Nullable String setTrackActivityStateKey) {
      // Each key is stored even when its value is null, so getArguments writes all three unless a
      // caller removes one from the public map.
      this.arguments.put("selected_activity_id", selectedActivityId);
      this.arguments.put("set_track_activity_location_key", setTrackActivityLocationKey);
      this.arguments.put("set_track_activity_state_key", setTrackActivityStateKey);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Keys are copied only when present and get no default, unlike the long ids, because the
      // constructor already supplied them.
      if (arguments.containsKey("selected_activity_id")) {
        String selectedActivityId = (String) arguments.get("selected_activity_id");
        // A null String is still put, so the Bundle holds the key with a null value rather than
        // omitting it.
        __outBundle.putString("selected_activity_id", selectedActivityId);
      }
      if (arguments.containsKey("set_track_activity_location_key")) {
        String setTrackActivityLocationKey = (String) arguments.get("set_track_activity_location_key");
        __outBundle.putString("set_track_activity_location_key", setTrackActivityLocationKey);
      }
      if (arguments.containsKey("set_track_activity_state_key")) {
        String setTrackActivityStateKey = (String) arguments.get("set_track_activity_state_key");
        __outBundle.putString("set_track_activity_state_key", setTrackActivityStateKey);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_activities_menu;
    }

    @NonNull
    public NavigateToActivitiesMenu setSelectedActivityId(@Nullable String selectedActivityId) {
      // Replacing a value keeps the key present, so this cannot make the key absent even when
      // given null.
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

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedActivityId() {
      // May return null either because null was stored or because the key was removed; the cast
      // does not tell the two apart.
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
      // A key present on one side only makes the two unequal before their values are compared.
      if (arguments.containsKey("selected_activity_id") != that.arguments.containsKey("selected_activity_id")) {
        return false;
      }
      // Null-safe comparison: two nulls match, one null against a string does not, and two strings
      // compare with String.equals.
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
      // A null field contributes 0; with all three fields null the running result is 31, 961, then
      // 29791 before the action id step.
      result = 31 * result + (getSelectedActivityId() != null ? getSelectedActivityId().hashCode() : 0);
      result = 31 * result + (getSetTrackActivityLocationKey() != null ? getSetTrackActivityLocationKey().hashCode() : 0);
      result = 31 * result + (getSetTrackActivityStateKey() != null ? getSetTrackActivityStateKey().hashCode() : 0);
      // Continuing the all-null case, the final hash is 29791 * 31 + action id = 923521 + action
      // id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Null fields print as the text null, since string concatenation converts a null reference
      // that way.
      return "NavigateToActivitiesMenu(actionId=" + getActionId() + "){"
          + "selectedActivityId=" + getSelectedActivityId()
          + ", setTrackActivityLocationKey=" + getSetTrackActivityLocationKey()
          + ", setTrackActivityStateKey=" + getSetTrackActivityStateKey()
          + "}";
    }
  }

  /**
   * Carries one boolean, selected_public, to the photo visibility selector action.
   */
  public static class NavigateToPhotoVisibilitySelector implements NavDirections {
    public final HashMap arguments = new HashMap();

    public NavigateToPhotoVisibilitySelector(boolean selectedPublic) {
      // Autoboxed to Boolean when stored; getSelectedPublic unboxes it again.
      this.arguments.put("selected_public", selectedPublic);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // No default is written here because the constructor always stores the key.
      if (arguments.containsKey("selected_public")) {
        boolean selectedPublic = (boolean) arguments.get("selected_public");
        __outBundle.putBoolean("selected_public", selectedPublic);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_photo_visibility_selector;
    }

    @NonNull
    public NavigateToPhotoVisibilitySelector setSelectedPublic(boolean selectedPublic) {
      // Replaces the constructor's value; the key stays present.
      this.arguments.put("selected_public", selectedPublic);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getSelectedPublic() {
      // Unboxes the stored Boolean; a value of another type put into the public map would fail the
      // cast.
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
      // true contributes 1 and false 0; for selectedPublic = true the steps give 32, then 32 * 31
      // + action id = 992 + action id.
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

  /**
   * Carries one int, selected_privacy_access_level, to the privacy selector action, set by the
   * constructor.
   */
  public static class NavigateToPrivacySelector implements NavDirections {
    public final HashMap arguments = new HashMap();

    public NavigateToPrivacySelector(int selectedPrivacyAccessLevel) {
      // Autoboxed to Integer; the value is passed through as given.
      this.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is written whenever present, with no fallback, because the constructor already
      // stored it.
      if (arguments.containsKey("selected_privacy_access_level")) {
        int selectedPrivacyAccessLevel = (int) arguments.get("selected_privacy_access_level");
        __outBundle.putInt("selected_privacy_access_level", selectedPrivacyAccessLevel);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_privacy_selector;
    }

    @NonNull
    public NavigateToPrivacySelector setSelectedPrivacyAccessLevel(
        int selectedPrivacyAccessLevel) {
      this.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedPrivacyAccessLevel() {
      // Unboxes the Integer stored by the constructor or the setter.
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
      if (arguments.containsKey("selected_privacy_access_level") != that.arguments.containsKey("selected_privacy_access_level")) {
        return false;
      }
      // Both sides are unboxed to int and compared by value.
      if (getSelectedPrivacyAccessLevel() != that.getSelectedPrivacyAccessLevel()) {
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
      // The int is added without folding; for level 2 the steps give 33, then 33 * 31 + action id
      // = 1023 + action id.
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

  /**
   * Carries a long map_item_id to the map download details action, sent as 0 when never set.
   */
  public static class NavigateToMapDownloadDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // A missing map_item_id becomes 0L in the Bundle so the destination can read a long in every
      // case.
      if (arguments.containsKey("map_item_id")) {
        long mapItemId = (long)arguments.get("map_item_id");
        __outBundle.putLong("map_item_id", mapItemId);
      } else {
        __outBundle.putLong("map_item_id", 0L);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_map_download_details;
    }

    @NonNull
    public NavigateToMapDownloadDetails setMapItemId(long mapItemId) {
      // Last call wins; the boxed Long replaces any earlier value under the same key.
      this.arguments.put("map_item_id", mapItemId);
      return this;
    }

    public long getMapItemId() {
      // Reads the map directly, without the 0L fallback that getArguments applies.
      return (long) arguments.get("map_item_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToMapDownloadDetails that = (NavigateToMapDownloadDetails) object;
      if (arguments.containsKey("map_item_id") != that.arguments.containsKey("map_item_id")) {
        return false;
      }
      if (getMapItemId() != that.getMapItemId()) {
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
      // XOR of high and low halves; for mapItemId = -1 all 64 bits are set, the halves cancel and
      // the contribution is 0, the same as for mapItemId = 0.
      result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToMapDownloadDetails(actionId=" + getActionId() + "){"
          + "mapItemId=" + getMapItemId()
          + "}";
    }
  }

  /**
   * Same map_item_id shape as the download details request, bound to the area details action.
   */
  public static class NavigateToAreaDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The unset case sends 0L, matching the other map_item_id requests.
      if (arguments.containsKey("map_item_id")) {
        long mapItemId = (long)arguments.get("map_item_id");
        __outBundle.putLong("map_item_id", mapItemId);
      } else {
        __outBundle.putLong("map_item_id", 0L);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Only this id separates an area details request from the folder, waypoint, track and route
      // ones carrying the same map_item_id.
      return R.id.navigate_to_area_details;
    }

    @NonNull
    public NavigateToAreaDetails setMapItemId(long mapItemId) {
      this.arguments.put("map_item_id", mapItemId);
      return this;
    }

    public long getMapItemId() {
      return (long) arguments.get("map_item_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToAreaDetails that = (NavigateToAreaDetails) object;
      // A key present on one side only makes the two unequal before any value is unboxed.
      if (arguments.containsKey("map_item_id") != that.arguments.containsKey("map_item_id")) {
        return false;
      }
      if (getMapItemId() != that.getMapItemId()) {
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
      result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToAreaDetails(actionId=" + getActionId() + "){"
          + "mapItemId=" + getMapItemId()
          + "}";
    }
  }

  /**
   * map_item_id request for the folder details action, with the same 0L fallback.
   */
  public static class NavigateToFolderDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Copies the stored id when present; otherwise the destination gets 0.
      if (arguments.containsKey("map_item_id")) {
        long mapItemId = (long)arguments.get("map_item_id");
        __outBundle.putLong("map_item_id", mapItemId);
      } else {
        __outBundle.putLong("map_item_id", 0L);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_folder_details;
    }

    @NonNull
    public NavigateToFolderDetails setMapItemId(long mapItemId) {
      // Chainable, so navigateToFolderDetails().setMapItemId(id) builds the full request.
      this.arguments.put("map_item_id", mapItemId);
      return this;
    }

    public long getMapItemId() {
      return (long) arguments.get("map_item_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToFolderDetails that = (NavigateToFolderDetails) object;
      if (arguments.containsKey("map_item_id") != that.arguments.containsKey("map_item_id")) {
        return false;
      }
      if (getMapItemId() != that.getMapItemId()) {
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
      // For mapItemId = 3 the first step gives 31 + 3 = 34, then 34 * 31 + action id = 1054 +
      // action id.
      result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToFolderDetails(actionId=" + getActionId() + "){"
          + "mapItemId=" + getMapItemId()
          + "}";
    }
  }

  /**
   * map_item_id request for the waypoint details action.
   */
  public static class NavigateToWaypointDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // An id never set is sent as 0L rather than omitted.
      if (arguments.containsKey("map_item_id")) {
        long mapItemId = (long)arguments.get("map_item_id");
        __outBundle.putLong("map_item_id", mapItemId);
      } else {
        __outBundle.putLong("map_item_id", 0L);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Part of equality and hashing, so waypoint and track requests with the same id stay
      // distinct.
      return R.id.navigate_to_waypoint_details;
    }

    @NonNull
    public NavigateToWaypointDetails setMapItemId(long mapItemId) {
      this.arguments.put("map_item_id", mapItemId);
      return this;
    }

    /**
     * Returns the stored value only; the 0L fallback exists only in getArguments.
     */
    public long getMapItemId() {
      return (long) arguments.get("map_item_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToWaypointDetails that = (NavigateToWaypointDetails) object;
      if (arguments.containsKey("map_item_id") != that.arguments.containsKey("map_item_id")) {
        return false;
      }
      if (getMapItemId() != that.getMapItemId()) {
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
      result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToWaypointDetails(actionId=" + getActionId() + "){"
          + "mapItemId=" + getMapItemId()
          + "}";
    }
  }

  /**
   * map_item_id request for the track details action.
   */
  public static class NavigateToTrackDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Same fallback rule: a missing id reaches the destination as 0.
      if (arguments.containsKey("map_item_id")) {
        long mapItemId = (long)arguments.get("map_item_id");
        __outBundle.putLong("map_item_id", mapItemId);
      } else {
        __outBundle.putLong("map_item_id", 0L);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_track_details;
    }

    @NonNull
    public NavigateToTrackDetails setMapItemId(long mapItemId) {
      // Replaces any previous id with the boxed long.
      this.arguments.put("map_item_id", mapItemId);
      return this;
    }

    public long getMapItemId() {
      return (long) arguments.get("map_item_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToTrackDetails that = (NavigateToTrackDetails) object;
      if (arguments.containsKey("map_item_id") != that.arguments.containsKey("map_item_id")) {
        return false;
      }
      if (getMapItemId() != that.getMapItemId()) {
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
      // The long fold keeps both halves of the id in the hash; ids that differ only in their high
      // 32 bits still hash differently unless the XOR cancels them.
      result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToTrackDetails(actionId=" + getActionId() + "){"
          + "mapItemId=" + getMapItemId()
          + "}";
    }
  }

  /**
   * map_item_id request for the route details action, last of the detail requests sharing this
   * shape.
   */
  public static class NavigateToRouteDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Writes the stored id, or 0L when setMapItemId was never called.
      if (arguments.containsKey("map_item_id")) {
        long mapItemId = (long)arguments.get("map_item_id");
        __outBundle.putLong("map_item_id", mapItemId);
      } else {
        __outBundle.putLong("map_item_id", 0L);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The fixed action id for this class, compared in equals and mixed into hashCode.
      return R.id.navigate_to_route_details;
    }

    @NonNull
    public NavigateToRouteDetails setMapItemId(long mapItemId) {
      this.arguments.put("map_item_id", mapItemId);
      return this;
    }

    public long getMapItemId() {
      return (long) arguments.get("map_item_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToRouteDetails that = (NavigateToRouteDetails) object;
      if (arguments.containsKey("map_item_id") != that.arguments.containsKey("map_item_id")) {
        return false;
      }
      // Values are compared as primitive longs after the key check above.
      if (getMapItemId() != that.getMapItemId()) {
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
      result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the stored map item id.
      return "NavigateToRouteDetails(actionId=" + getActionId() + "){"
          + "mapItemId=" + getMapItemId()
          + "}";
    }
  }
}
