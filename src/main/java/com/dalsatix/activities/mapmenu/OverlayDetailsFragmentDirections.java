/*
 * Lists the navigation actions available from the overlay details screen. Each static method
 * returns the matching action from MapMenuNavGraphXmlDirections, so destinations and arguments are
 * defined there.
 */
package com.dalsatix.activities.mapmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;

public class OverlayDetailsFragmentDirections {
  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return MapMenuNavGraphXmlDirections.actionMapSourceSearch();
  }

  /**
   * openCollapsed may be null and is passed through unchanged as the action's argument.
   */
  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String openCollapsed) {
    return MapMenuNavGraphXmlDirections.actionCurrMapPresetDetails(openCollapsed);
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
  public static NavDirections actionMapInfo() {
    return MapMenuNavGraphXmlDirections.actionMapInfo();
  }
}
