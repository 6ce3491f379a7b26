/*
 * Lists the navigation actions reachable from the preset layer search results screen. Five of the
 * six methods delegate to MapPresetDetailsGraphDirections rather than
 * MapOverlaySearchGraphDirections, so these actions resolve through the preset details graph.
 * actionPresetSourceDetails builds ActionPresetSourceDetails, which requires a MapSource, keeps it
 * in a map and writes it into a Bundle under "source" on demand.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.MapPresetDetailsGraphDirections;
import com.dalsatix.R;
import com.dalsatix.maps.MapSource;

import java.io.Serializable;
import java.util.HashMap;

public class PresetLayerSearchResultsFragmentDirections {
  @NonNull
  public static NavDirections actionMapMenu() {
    return MapPresetDetailsGraphDirections.actionMapMenu();
  }

  @NonNull
  public static ActionPresetSourceDetails actionPresetSourceDetails(
      @NonNull MapSource source) {
    // The constructor rejects a null source with IllegalArgumentException, so this never returns a
    // direction without one.
    return new ActionPresetSourceDetails(source);
  }

  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return MapPresetDetailsGraphDirections.actionMapSourceSearch();
  }

  @NonNull
  public static NavDirections actionMapInfo() {
    return MapPresetDetailsGraphDirections.actionMapInfo();
  }

  @NonNull
  public static NavDirections actionMapPresetMenu() {
    return MapPresetDetailsGraphDirections.actionMapPresetMenu();
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String currMapPresetId) {
    // currMapPresetId is nullable and forwarded unchanged.
    return MapPresetDetailsGraphDirections.actionCurrMapPresetDetails(currMapPresetId);
  }

  /**
   * Navigates with action_preset_source_details and one required source; equality and hashing use
   * the source and that id.
   */
  public static class ActionPresetSourceDetails implements NavDirections {
    /**
     * Argument store keyed by name; the constructor always puts "source", so the key is present
     * unless the public map is edited.
     */
    public final HashMap arguments = new HashMap();

    public ActionPresetSourceDetails(@NonNull MapSource source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    public ActionPresetSourceDetails setSource(@NonNull MapSource source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier source; the key stays present, so equals still finds it.
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        MapSource source = (MapSource) arguments.get("source");
        // MapSource.class is tested, not the runtime object, so all calls take the same branch for
        // a given type; a null value only reaches here through a direct write to the public map
        // and is stored as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(MapSource.class) || source == null) {
          __result.putParcelable("source", Parcelable.class.cast(source));
        } else if (Serializable.class.isAssignableFrom(MapSource.class)) {
          __result.putSerializable("source", Serializable.class.cast(source));
        } else {
          // Raised on every call with a source present if MapSource implements neither Parcelable
          // nor Serializable.
          throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_preset_source_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MapSource getSource() {
      // Unchecked cast from the raw map; it returns null only if the key has been removed from the
      // map.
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
      ActionPresetSourceDetails that = (ActionPresetSourceDetails) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      // Sources compare by equals when present, and two nulls count as equal.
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
      // Starting from 1, each step multiplies by 31 and adds the next value: for source hash 2 and
      // action id 10 the result is 31 * 33 + 10 = 1033.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Output has the form ActionPresetSourceDetails(actionId=<id>){source=<source>}, using
      // MapSource.toString.
      return "ActionPresetSourceDetails(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }
  }
}
