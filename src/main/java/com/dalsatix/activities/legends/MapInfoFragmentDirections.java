/*
 * Builds the navigation actions that leave MapInfoFragment. The legend action carries a required
 * url_key string in its own argument map and copies it into a Bundle when navigation asks for it.
 * The other factories only forward to MapMenuNavGraphXmlDirections, so those actions are shared
 * with the wider map menu graph.
 */
package com.dalsatix.activities.legends;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.R;

import java.util.HashMap;

public class MapInfoFragmentDirections {
  @NonNull
  public static ActionViewLegend actionViewLegend(@NonNull String urlKey) {
    return new ActionViewLegend(urlKey);
  }

  @NonNull
  public static NavDirections actionMapInfo() {
    return MapMenuNavGraphXmlDirections.actionMapInfo();
  }

  @NonNull
  public static NavDirections actionMapMenu() {
    return MapMenuNavGraphXmlDirections.actionMapMenu();
  }

  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return MapMenuNavGraphXmlDirections.actionMapSourceSearch();
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String urlKey) {
    return MapMenuNavGraphXmlDirections.actionCurrMapPresetDetails(urlKey);
  }

  @NonNull
  public static NavDirections actionMapPresetMenu() {
    return MapMenuNavGraphXmlDirections.actionMapPresetMenu();
  }

  public static class ActionViewLegend implements NavDirections {
    /**
     * Raw map keyed by argument name. Only url_key is ever put in it, and the constructor makes
     * sure it is present from the start.
     */
    public final HashMap arguments = new HashMap();

    public ActionViewLegend(@NonNull String urlKey) {
      // Rejects null at runtime too, since the @NonNull annotation alone does not stop a caller
      // from passing null.
      if (urlKey == null) {
        throw new IllegalArgumentException("Argument \"url_key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url_key", urlKey);
    }

    @NonNull
    public ActionViewLegend setUrlKey(@NonNull String urlKey) {
      if (urlKey == null) {
        throw new IllegalArgumentException("Argument \"url_key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url_key", urlKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Nothing removes url_key after the constructor puts it, so this check always passes. For
      // urlKey "abc" the Bundle holds url_key = "abc".
      if (arguments.containsKey("url_key")) {
        String urlKey = (String) arguments.get("url_key");
        __result.putString("url_key", urlKey);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_view_legend;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrlKey() {
      return (String) arguments.get("url_key");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionViewLegend that = (ActionViewLegend) object;
      // Compares whether url_key is present, then its value, then the action id, so two legend
      // actions built with the same key are equal.
      if (arguments.containsKey("url_key") != that.arguments.containsKey("url_key")) {
        return false;
      }
      if (getUrlKey() != null ? !getUrlKey().equals(that.getUrlKey()) : that.getUrlKey() != null) {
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
      // Mirrors equals. For urlKey "a" (hashCode 97), the result is (31 + 97) * 31 = 3968, plus
      // the action id.
      result = 31 * result + (getUrlKey() != null ? getUrlKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionViewLegend(actionId=" + getActionId() + "){"
          + "urlKey=" + getUrlKey()
          + "}";
    }
  }
}
