/*
 * Lists the navigation actions available from the overlay layer details screen. Each is a static
 * method that forwards to the like-named method of MapOverlaySearchGraphDirections and returns its
 * result unchanged. Only actionCurrMapPresetDetails takes an argument, a preset id that may be
 * null; the other four take none.
 */
package com.dalsatix.activities.mapmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.MapOverlaySearchGraphDirections;

public class MapOverlayLayerDetailsFragmentDirections {
  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(@Nullable String mapPresetId) {
    return MapOverlaySearchGraphDirections.actionCurrMapPresetDetails(mapPresetId);
  }

  @NonNull
  public static NavDirections actionMapInfo() {
    return MapOverlaySearchGraphDirections.actionMapInfo();
  }

  @NonNull
  public static NavDirections actionMapMenu() {
    return MapOverlaySearchGraphDirections.actionMapMenu();
  }

  @NonNull
  public static NavDirections actionMapPresetMenu() {
    return MapOverlaySearchGraphDirections.actionMapPresetMenu();
  }

  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return MapOverlaySearchGraphDirections.actionMapSourceSearch();
  }
}
