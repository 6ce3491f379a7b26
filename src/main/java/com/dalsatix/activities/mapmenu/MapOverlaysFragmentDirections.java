/*
 * Lists the navigation actions available from the overlays screen as static methods. Each forwards
 * to the like-named method of MapMenuNavGraphXmlDirections and returns its result unchanged. Only
 * actionCurrMapPresetDetails takes an argument, a preset id that may be null.
 */
package com.dalsatix.activities.mapmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;

public class MapOverlaysFragmentDirections {
  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(@Nullable String mapPresetId) {
    return MapMenuNavGraphXmlDirections.actionCurrMapPresetDetails(mapPresetId);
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
  public static NavDirections actionMapPresetMenu() {
    return MapMenuNavGraphXmlDirections.actionMapPresetMenu();
  }

  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return MapMenuNavGraphXmlDirections.actionMapSourceSearch();
  }
}
