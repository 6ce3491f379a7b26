/*
 * Builds NavDirections for the map menu's global actions. Four of them carry no arguments and
 * return only a fixed action id, while the preset-details action carries an optional preset id.
 * Navigation takes the route from getActionId and the destination's arguments from getArguments.
 */
package com.dalsatix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * The global actions of the map menu screens (declared in map_nav_graph). The per-screen
 * Directions classes of the map menu forward to these methods.
 */
public class MapMenuNavGraphXmlDirections {
  @NonNull
  public static NavDirections actionMapInfo() {
    return new ActionOnlyNavDirections(R.id.action_global_map_info);
  }

  @NonNull
  public static NavDirections actionMapMenu() {
    return new ActionOnlyNavDirections(R.id.action_global_map_menu);
  }

  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return new ActionOnlyNavDirections(R.id.action_global_map_source_search);
  }

  @NonNull
  public static NavDirections actionMapPresetMenu() {
    return new ActionOnlyNavDirections(R.id.action_global_map_preset_menu);
  }

  @NonNull
  public static ActionCurrMapPresetDetails actionCurrMapPresetDetails(@Nullable String mapPresetId) {
    return new ActionCurrMapPresetDetails(mapPresetId);
  }

  public static class ActionCurrMapPresetDetails implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always puts mapPresetId, so the key is
     * present even when its value is null.
     */
    public final HashMap arguments = new HashMap();

    public ActionCurrMapPresetDetails(@Nullable String mapPresetId) {
      this.arguments.put("mapPresetId", mapPresetId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCurrMapPresetDetails setMapPresetId(@Nullable String mapPresetId) {
      this.arguments.put("mapPresetId", mapPresetId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for objects made by the constructor, so a null id still goes into the Bundle
      // as a null string.
      if (arguments.containsKey("mapPresetId")) {
        String mapPresetId = (String) arguments.get("mapPresetId");
        __result.putString("mapPresetId", mapPresetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_curr_map_preset_details;
    }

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
      ActionCurrMapPresetDetails that = (ActionCurrMapPresetDetails) object;
      // Compares key presence first, so an explicit null and a missing key count as different.
      if (arguments.containsKey("mapPresetId") != that.arguments.containsKey("mapPresetId")) {
        return false;
      }
      if (getMapPresetId() != null ? !getMapPresetId().equals(that.getMapPresetId()) : that.getMapPresetId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fields as equals. For a null id: 31*1+0 = 31, then 31*31 + actionId = 961 +
      // actionId.
      result = 31 * result + (getMapPresetId() != null ? getMapPresetId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCurrMapPresetDetails(actionId=" + getActionId() + "){"
          + "mapPresetId=" + getMapPresetId()
          + "}";
    }
  }
}
