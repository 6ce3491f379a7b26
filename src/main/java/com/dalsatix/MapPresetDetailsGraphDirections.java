/*
 * Forwards each request to the same-named static method of MapMenuNavGraphXmlDirections and
 * returns its result unchanged, so these five actions behave exactly as they do there.
 */
package com.dalsatix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

public class MapPresetDetailsGraphDirections {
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
  public static NavDirections actionMapPresetMenu() {
    return MapMenuNavGraphXmlDirections.actionMapPresetMenu();
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String mapPresetId) {
    // The nullable preset id is passed on without any check.
    return MapMenuNavGraphXmlDirections.actionCurrMapPresetDetails(mapPresetId);
  }
}
