/*
 * Lists the navigation actions available from the preset search results screen. Most methods
 * forward to MapMenuNavGraphXmlDirections, whose actions are shared across the map menu graph.
 * actionPresetDetails instead builds a local ActionPresetDetails that pairs
 * R.id.action_preset_details with an optional "mapPresetId" string.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.R;

import java.util.HashMap;

public class MapPresetSearchResultsFragmentDirections {
  @NonNull
  public static NavDirections actionMapMenu() {
    return MapMenuNavGraphXmlDirections.actionMapMenu();
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String mapPresetId) {
    // The id may be null and is passed through unchanged.
    return MapMenuNavGraphXmlDirections.actionCurrMapPresetDetails(mapPresetId);
  }

  @NonNull
  public static ActionPresetDetails actionPresetDetails(@Nullable String mapPresetId) {
    return new ActionPresetDetails(mapPresetId);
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
  public static NavDirections actionMapInfo() {
    return MapMenuNavGraphXmlDirections.actionMapInfo();
  }

  /**
   * Pairs R.id.action_preset_details with a nullable preset id kept in a raw map.
   */
  public static class ActionPresetDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionPresetDetails(@Nullable String mapPresetId) {
      // The key is put even when the value is null, so getArguments always writes "mapPresetId",
      // possibly as null.
      this.arguments.put("mapPresetId", mapPresetId);
    }

    @NonNull
    public ActionPresetDetails setMapPresetId(@Nullable String mapPresetId) {
      this.arguments.put("mapPresetId", mapPresetId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for instances made by the constructor, which puts the key unconditionally.
      if (arguments.containsKey("mapPresetId")) {
        String mapPresetId = (String) arguments.get("mapPresetId");
        __result.putString("mapPresetId", mapPresetId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass equality rather than instanceof means a same-shaped action class defined
      // elsewhere never compares equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPresetDetails that = (ActionPresetDetails) object;
      if (arguments.containsKey("mapPresetId") != that.arguments.containsKey("mapPresetId")) {
        return false;
      }
      // Null-safe comparison, so two actions with null ids and the same action id are equal.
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
      // With a null id this gives 31 * (31 * 1 + 0) + actionId = 961 + actionId.
      result = 31 * result + (getMapPresetId() != null ? getMapPresetId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_preset_details;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMapPresetId() {
      return (String) arguments.get("mapPresetId");
    }

    @Override
    public String toString() {
      return "ActionPresetDetails(actionId=" + getActionId() + "){"
          + "mapPresetId=" + getMapPresetId()
          + "}";
    }
  }
}
