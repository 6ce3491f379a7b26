/*
 * Supplies NavDirections for leaving the map preset main menu. The four argument-free graph
 * actions and actionCurrMapPresetDetails forward to MapMenuNavGraphXmlDirections, while the
 * preset-menu actions use this menu's own action ids. Two nested classes keep their arguments in a
 * raw HashMap and turn them into a Bundle in getArguments. They compare by argument values and
 * action id, and their setters return this so calls can be chained before navigating.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.R;
import com.dalsatix.maps.MapSource;

import java.io.Serializable;
import java.util.HashMap;

public class MapPresetMainMenuFragmentDirections {
  /**
   * These graph-wide actions are returned unchanged from MapMenuNavGraphXmlDirections, so their
   * destinations and arguments are defined there.
   */
  @NonNull
  public static NavDirections actionMapInfo() {
    return MapMenuNavGraphXmlDirections.actionMapInfo();
  }

  @NonNull
  public static NavDirections actionMapMenu() {
    return MapMenuNavGraphXmlDirections.actionMapMenu();
  }

  @NonNull
  public static NavDirections actionMapPresetMenu() {
    return MapMenuNavGraphXmlDirections.actionMapPresetMenu();
  }

  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return MapMenuNavGraphXmlDirections.actionMapSourceSearch();
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String mapPresetId) {
    return MapMenuNavGraphXmlDirections.actionCurrMapPresetDetails(mapPresetId);
  }

  /**
   * An action with no arguments only needs its id, and ActionOnlyNavDirections reports an empty
   * argument Bundle.
   */
  @NonNull
  public static NavDirections mapPresetMenuToOverlaySearch() {
    return new ActionOnlyNavDirections(R.id.map_preset_menu_to_overlay_search);
  }

  @NonNull
  public static NavDirections mapPresetMenuToPresetSelection() {
    return new ActionOnlyNavDirections(R.id.map_preset_menu_to_preset_selection);
  }

  /**
   * mapPresetId may be null; the null is stored and later written to the Bundle as a null string.
   */
  @NonNull
  public static MapPresetMenuToPresetDetails mapPresetMenuToPresetDetails(
      @Nullable String mapPresetId) {
    return new MapPresetMenuToPresetDetails(mapPresetId);
  }

  /**
   * source must be non-null, and the constructor throws IllegalArgumentException otherwise.
   */
  @NonNull
  public static MapPresetMenuToSavedMapOverlayDetails mapPresetMenuToSavedMapOverlayDetails(
      @NonNull MapSource source) {
    return new MapPresetMenuToSavedMapOverlayDetails(source);
  }

  public static class MapPresetMenuToPresetDetails implements NavDirections {
    /**
     * Raw map from argument name to value. Key presence, even with a null value, decides what
     * getArguments writes and what equals compares.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public MapPresetMenuToPresetDetails(@Nullable String mapPresetId) {
      // The key is always stored, so containsKey is true for every instance, including one built
      // with a null id.
      arguments.put("mapPresetId", mapPresetId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MapPresetMenuToPresetDetails setMapPresetId(@Nullable String mapPresetId) {
      arguments.put("mapPresetId", mapPresetId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Because the constructor always puts the key, this branch always runs, and a null id
      // becomes a null string entry rather than a missing one.
      if (arguments.containsKey("mapPresetId")) {
        String mapPresetId = (String) arguments.get("mapPresetId");
        __result.putString("mapPresetId", mapPresetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.map_preset_menu_to_preset_details;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMapPresetId() {
      return (String) arguments.get("mapPresetId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapPresetMenuToPresetDetails that = (MapPresetMenuToPresetDetails) object;
      // Key presence is checked before values, so an instance holding a null value would differ
      // from one lacking the key.
      if (arguments.containsKey("mapPresetId") != that.arguments.containsKey("mapPresetId")) {
        return false;
      }
      // Null-safe comparison: two null ids are equal, but a null id and a non-null id are not.
      if (getMapPresetId() != null ? !getMapPresetId().equals(that.getMapPresetId()) : that.getMapPresetId() != null) {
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
      // Uses the same fields as equals with the usual 31 multiplier. For a null id and action id
      // A, the result is 31 * (31 * 1 + 0) + A = 961 + A.
      result = 31 * result + (getMapPresetId() != null ? getMapPresetId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapPresetMenuToPresetDetails(actionId=" + getActionId() + "){"
          + "mapPresetId=" + getMapPresetId()
          + "}";
    }
  }

  public static class MapPresetMenuToSavedMapOverlayDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public MapPresetMenuToSavedMapOverlayDetails(@NonNull MapSource source) {
      // This explicit check enforces @NonNull at run time, since the annotation alone does not
      // stop a null.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      arguments.put("source", source);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MapPresetMenuToSavedMapOverlayDetails setSource(@NonNull MapSource source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      arguments.put("source", source);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        MapSource source = (MapSource) arguments.get("source");
        // The test uses MapSource.class, not the object's runtime class, so the branch depends
        // only on MapSource's declared type. Parcelable is preferred and Serializable is the
        // fallback; a type that is neither makes getArguments throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(MapSource.class) || source == null) {
          __result.putParcelable("source", Parcelable.class.cast(source));
        } else if (Serializable.class.isAssignableFrom(MapSource.class)) {
          __result.putSerializable("source", Serializable.class.cast(source));
        } else {
          throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.map_preset_menu_to_saved_map_overlay_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MapSource getSource() {
      return (MapSource) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapPresetMenuToSavedMapOverlayDetails that = (MapPresetMenuToSavedMapOverlayDetails) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      // Equality of these directions rests on how MapSource defines equals, and hashCode likewise
      // rests on MapSource.hashCode.
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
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
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapPresetMenuToSavedMapOverlayDetails(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }
  }
}
