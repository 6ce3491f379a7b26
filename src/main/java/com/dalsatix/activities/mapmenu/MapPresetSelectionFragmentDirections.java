/*
 * Lists the navigation actions available from the preset selection screen. Actions shared across
 * the map menu graph forward to MapMenuNavGraphXmlDirections. Two actions are defined here:
 * ActionPresetDetails, with an optional "mapPresetId", and ActionPresetSearchResults, with a
 * required non-null "initialQuery" stored under the key that
 * MapPresetSearchResultsFragmentArgs.fromBundle requires.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.R;

import java.util.HashMap;

public class MapPresetSelectionFragmentDirections {
  @NonNull
  public static NavDirections actionMapMenu() {
    return MapMenuNavGraphXmlDirections.actionMapMenu();
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String mapPresetId) {
    return MapMenuNavGraphXmlDirections.actionCurrMapPresetDetails(mapPresetId);
  }

  @NonNull
  public static ActionPresetDetails actionPresetDetails(@Nullable String mapPresetId) {
    // This returns this file's own ActionPresetDetails type, which is distinct from the same-named
    // class in MapPresetSearchResultsFragmentDirections.
    return new ActionPresetDetails(mapPresetId);
  }

  @NonNull
  public static ActionPresetSearchResults actionPresetSearchResults(@NonNull String initialQuery) {
    // A null query throws IllegalArgumentException here at call time, not later when the
    // destination reads its arguments.
    return new ActionPresetSearchResults(initialQuery);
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
      // The key is stored even for a null id, so getArguments always emits "mapPresetId".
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
      // getClass equality keeps this type from equalling the same-shaped class in the search
      // results directions.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPresetDetails that = (ActionPresetDetails) object;
      if (arguments.containsKey("mapPresetId") != that.arguments.containsKey("mapPresetId")) {
        return false;
      }
      // Null-safe comparison of the ids, then the action ids are compared below.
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
      // With a null id this gives 31 * 31 + actionId = 961 + actionId.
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

  /**
   * Pairs R.id.action_preset_search_results with a non-null query string.
   */
  public static class ActionPresetSearchResults implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionPresetSearchResults(@NonNull String initialQuery) {
      // A runtime check backs the @NonNull annotation, which has no effect at run time on its own.
      if (initialQuery == null) {
        throw new IllegalArgumentException("Argument \"initialQuery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("initialQuery", initialQuery);
    }

    @NonNull
    public ActionPresetSearchResults setInitialQuery(@NonNull String initialQuery) {
      // Same check as the constructor, so the map never holds null for this key.
      if (initialQuery == null) {
        throw new IllegalArgumentException("Argument \"initialQuery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("initialQuery", initialQuery);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true once constructed, so the Bundle carries the string that the destination's
      // fromBundle requires; otherwise fromBundle would throw.
      if (arguments.containsKey("initialQuery")) {
        String initialQuery = (String) arguments.get("initialQuery");
        __result.putString("initialQuery", initialQuery);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPresetSearchResults that = (ActionPresetSearchResults) object;
      // Presence is compared before value, although both constructor and setter always put the key
      // here.
      if (arguments.containsKey("initialQuery") != that.arguments.containsKey("initialQuery")) {
        return false;
      }
      if (getInitialQuery() != null ? !getInitialQuery().equals(that.getInitialQuery()) : that.getInitialQuery() != null) {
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
      // For the query "a", whose hash is 97, the result is 31 + 97 = 128, then 31 * 128 + actionId
      // = 3968 + actionId.
      result = 31 * result + (getInitialQuery() != null ? getInitialQuery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_preset_search_results;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getInitialQuery() {
      // Never null for instances built here, because the constructor and the setter both reject
      // null.
      return (String) arguments.get("initialQuery");
    }

    @Override
    public String toString() {
      return "ActionPresetSearchResults(actionId=" + getActionId() + "){"
          + "initialQuery=" + getInitialQuery()
          + "}";
    }
  }
}
