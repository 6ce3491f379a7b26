/*
 * Navigation actions available from the layer details screen, each forwarding to the method of the
 * same name in MapPresetDetailsGraphDirections. The set is the same as the preset details
 * screen's, except that there is no layer search action here.
 */
package com.dalsatix.activities.mapmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.MapPresetDetailsGraphDirections;

public class MapPresetLayerDetailsFragmentDirections {
  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String mapPresetId) {
    // mapPresetId may be null and is passed through unchanged.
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
  public static NavDirections actionMapSourceSearch() {
    return MapPresetDetailsGraphDirections.actionMapSourceSearch();
  }
}
