/*
 * Offers the navigation actions available from the overlay search results screen as NavDirections
 * values. Five of the six factory methods forward to MapOverlaySearchGraphDirections and reuse the
 * actions that graph declares. The remaining one builds MapOverlaySearchResultsToDetails around a
 * non-null MapSource. That class stores the source in a map and copies it into a Bundle under
 * "source" only when getArguments is called, choosing Parcelable or Serializable storage from the
 * MapSource type.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.MapOverlaySearchGraphDirections;
import com.dalsatix.R;
import com.dalsatix.maps.MapSource;

import java.io.Serializable;
import java.util.HashMap;

public class OverlaySearchResultsFragmentDirections {
  @NonNull
  public static NavDirections actionMapMenu() {
    return MapOverlaySearchGraphDirections.actionMapMenu();
  }

  @NonNull
  public static MapOverlaySearchResultsToDetails mapOverlaySearchResultsToDetails(
      @NonNull MapSource source) {
    // A null source makes the constructor throw IllegalArgumentException before anything is
    // returned.
    return new MapOverlaySearchResultsToDetails(source);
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
    // currMapPresetId may be null and is handed on as is.
    return MapOverlaySearchGraphDirections.actionCurrMapPresetDetails(currMapPresetId);
  }

  /**
   * Carries the action id map_overlay_search_results_to_details plus the required source; it
   * differs from the search screen's details action only in that id.
   */
  public static class MapOverlaySearchResultsToDetails implements NavDirections {
    /**
     * Raw map from argument name to value; only the "source" key is ever written by this class, by
     * the constructor and setSource.
     */
    public final HashMap arguments = new HashMap();

    public MapOverlaySearchResultsToDetails(@NonNull MapSource source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    public MapOverlaySearchResultsToDetails setSource(@NonNull MapSource source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      // Returning this lets a caller replace the source and navigate in one expression.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        MapSource source = (MapSource) arguments.get("source");
        // The branch depends on whether the MapSource class is Parcelable, checked by reflection
        // on each call; the null test sends a null value, possible only through a direct write to
        // the public map, to putParcelable.
        if (Parcelable.class.isAssignableFrom(MapSource.class) || source == null) {
          __result.putParcelable("source", Parcelable.class.cast(source));
        } else if (Serializable.class.isAssignableFrom(MapSource.class)) {
          __result.putSerializable("source", Serializable.class.cast(source));
        } else {
          // Thrown when MapSource implements neither interface, for any call where a source is
          // present.
          throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.map_overlay_search_results_to_details;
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
      MapOverlaySearchResultsToDetails that = (MapOverlaySearchResultsToDetails) object;
      // A direction holding the key and one without it are unequal before the sources are even
      // compared.
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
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
      // For source hash 7 and action id 100 this gives 31 * (31 + 7) + 100 = 1278; equal objects
      // agree here because equals compares the same two values.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MapOverlaySearchResultsToDetails(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }
  }
}
