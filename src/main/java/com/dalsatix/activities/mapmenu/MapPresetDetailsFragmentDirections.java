/*
 * Static entry points for the navigation actions from the preset details screen. Each method but
 * one returns whatever MapPresetDetailsGraphDirections returns for the action of the same name.
 * The layer search action is built here as ActionPresetDetailsToLayerSearch, which carries one
 * boolean argument and the action id R.id.action_preset_details_to_layer_search. The returned
 * NavDirections can be passed to a NavController, which reads getActionId and getArguments.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.MapPresetDetailsGraphDirections;
import com.dalsatix.R;

import java.util.HashMap;

public class MapPresetDetailsFragmentDirections {
  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String mapPresetId) {
    // The declared return type is the action class from MapMenuNavGraphXmlDirections, while the
    // value itself comes from MapPresetDetailsGraphDirections. mapPresetId may be null and is
    // passed through unchanged.
    return MapPresetDetailsGraphDirections.actionCurrMapPresetDetails(mapPresetId);
  }

  @NonNull
  public static NavDirections actionMapPresetMenu() {
    return MapPresetDetailsGraphDirections.actionMapPresetMenu();
  }

  @NonNull
  public static NavDirections actionMapInfo() {
    return MapPresetDetailsGraphDirections.actionMapInfo();
  }

  @NonNull
  public static NavDirections actionMapMenu() {
    return MapPresetDetailsGraphDirections.actionMapMenu();
  }

  @NonNull
  public static ActionPresetDetailsToLayerSearch actionPresetDetailsToLayerSearch(
      boolean showCustomSourceCategory) {
    return new ActionPresetDetailsToLayerSearch(showCustomSourceCategory);
  }

  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return MapPresetDetailsGraphDirections.actionMapSourceSearch();
  }

  /**
   * A NavDirections whose arguments live in a raw map and are turned into a fresh Bundle on each
   * getArguments call.
   */
  public static class ActionPresetDetailsToLayerSearch implements NavDirections {
    /**
     * Holds the boolean boxed as a Boolean under its argument name.
     */
    public final HashMap arguments = new HashMap();

    public ActionPresetDetailsToLayerSearch(boolean showCustomSourceCategory) {
      // The constructor always stores the key, so the unboxing cast in getShowCustomSourceCategory
      // finds a value unless the public map is changed directly.
      this.arguments.put("showCustomSourceCategory", showCustomSourceCategory);
    }

    @NonNull
    public ActionPresetDetailsToLayerSearch setShowCustomSourceCategory(
        boolean showCustomSourceCategory) {
      // Returns this so calls can be chained before navigating.
      this.arguments.put("showCustomSourceCategory", showCustomSourceCategory);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes the flag only when the key is present, so an emptied map yields an empty Bundle.
      if (arguments.containsKey("showCustomSourceCategory")) {
        boolean value = (Boolean) arguments.get("showCustomSourceCategory");
        __result.putBoolean("showCustomSourceCategory", value);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_preset_details_to_layer_search;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowCustomSourceCategory() {
      return (boolean) arguments.get("showCustomSourceCategory");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPresetDetailsToLayerSearch that = (ActionPresetDetailsToLayerSearch) object;
      // Key presence is compared before the values; two instances with different action ids are
      // still unequal after that.
      if (arguments.containsKey("showCustomSourceCategory") != that.arguments.containsKey("showCustomSourceCategory")) {
        return false;
      }
      if (getShowCustomSourceCategory() != that.getShowCustomSourceCategory()) {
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
      // Example: true gives 31 * 1 + 1 = 32, and the next line makes it 31 * 32 plus the action
      // id.
      result = 31 * result + (getShowCustomSourceCategory() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPresetDetailsToLayerSearch(actionId=" + getActionId() + "){"
          + "showCustomSourceCategory=" + getShowCustomSourceCategory()
          + "}";
    }
  }
}
