/*
 * Supplies the navigation actions that can leave the overlay search screen, each as a
 * NavDirections value a NavController can navigate with. Most factory methods only forward to
 * MapOverlaySearchGraphDirections, so those actions carry whatever ids and arguments that graph
 * defines. The results action carries no arguments, while the details action wraps a required
 * MapSource. MapOverlaySearchToDetails keeps that source in a map and turns it into a Bundle under
 * the key "source" only when getArguments is called.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.MapOverlaySearchGraphDirections;
import com.dalsatix.R;
import com.dalsatix.maps.MapSource;

import java.io.Serializable;
import java.util.HashMap;

public class OverlaySearchFragmentDirections {
  @NonNull
  public static NavDirections actionMapMenu() {
    return MapOverlaySearchGraphDirections.actionMapMenu();
  }

  @NonNull
  public static NavDirections mapOverlaySearchToResults() {
    // ActionOnlyNavDirections holds only the action id, so the results screen receives no
    // arguments through this action.
    return new ActionOnlyNavDirections(R.id.map_overlay_search_to_results);
  }

  @NonNull
  public static MapOverlaySearchToDetails mapOverlaySearchToDetails(
      @NonNull MapSource source) {
    // The constructor throws IllegalArgumentException for a null source, so this never returns a
    // direction without one.
    return new MapOverlaySearchToDetails(source);
  }

  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return MapOverlaySearchGraphDirections.actionMapSourceSearch();
  }

  @NonNull
  public static NavDirections actionMapInfo() {
    return MapOverlaySearchGraphDirections.actionMapInfo();
  }

  @NonNull
  public static NavDirections actionMapPresetMenu() {
    return MapOverlaySearchGraphDirections.actionMapPresetMenu();
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String currMapPresetId) {
    // The preset id may be null and is passed unchanged to the graph-level action.
    return MapOverlaySearchGraphDirections.actionCurrMapPresetDetails(currMapPresetId);
  }

  /**
   * Action to the details screen with one required MapSource argument, stored until a Bundle is
   * requested.
   */
  public static class MapOverlaySearchToDetails implements NavDirections {
    /**
     * Public raw map keyed by argument name; setSource replaces the "source" entry, and
     * getArguments, getSource, equals and hashCode all read it.
     */
    public final HashMap arguments = new HashMap();

    public MapOverlaySearchToDetails(@NonNull MapSource source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    public MapOverlaySearchToDetails setSource(@NonNull MapSource source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      // Returning this lets calls be chained on the same object.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        MapSource source = (MapSource) arguments.get("source");
        // The type test is on MapSource.class, not on the value, so for a given type the same
        // branch runs on every call; a null value can only appear if the public map was written
        // directly, and it is stored as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(MapSource.class) || source == null) {
          __result.putParcelable("source", Parcelable.class.cast(source));
        } else if (Serializable.class.isAssignableFrom(MapSource.class)) {
          __result.putSerializable("source", Serializable.class.cast(source));
        } else {
          // Reached only when MapSource implements neither Parcelable nor Serializable, and then
          // every call with a source present throws.
          throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.map_overlay_search_to_details;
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
      MapOverlaySearchToDetails that = (MapOverlaySearchToDetails) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      // Null-aware comparison: two null sources match, otherwise MapSource.equals decides.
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
      // With source hash h and action id a the result is 31 * (31 + h) + a, that is 961 + 31h + a;
      // for h = 0 and a = 5 it gives 966, and int overflow wraps silently.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapOverlaySearchToDetails(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }
  }
}
