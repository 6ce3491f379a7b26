/*
 * Builds the NavDirections used to leave the map menu screen. The source details, add layers and
 * overlays actions are built here from their action ids and carry no arguments. The other five
 * forward to MapMenuNavGraphXmlDirections, the same shared actions the layer search results screen
 * uses.
 */
package com.dalsatix.activities.mapmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.R;

public class MapMenuFragmentDirections {
  @NonNull
  public static NavDirections actionSourceDetails() {
    return new ActionOnlyNavDirections(R.id.action_source_details);
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String presetName) {
    // Only this shared action takes an argument; presetName may be null and is passed through as
    // is.
    return MapMenuNavGraphXmlDirections.actionCurrMapPresetDetails(presetName);
  }

  @NonNull
  public static NavDirections actionAddLayers() {
    return new ActionOnlyNavDirections(R.id.action_add_layers);
  }

  @NonNull
  public static NavDirections actionOverlays() {
    return new ActionOnlyNavDirections(R.id.action_overlays);
  }

  @NonNull
  public static NavDirections actionMapInfo() {
    return MapMenuNavGraphXmlDirections.actionMapInfo();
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
  public static NavDirections actionMapMenu() {
    return MapMenuNavGraphXmlDirections.actionMapMenu();
  }
}
