/*
 * Builds the NavDirections that the layer search results screen uses to reach other destinations.
 * The source details and preset source details actions are built here from their own action ids.
 * The other five forward to MapMenuNavGraphXmlDirections, so those shared actions are defined once
 * for the whole map menu.
 */
package com.dalsatix.activities.mapmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.R;

public class LayerSearchResultsFragmentDirections {
  @NonNull
  public static NavDirections actionSourceDetails() {
    // The action id travels alone, so the destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_source_details);
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String presetName) {
    // presetName may be null and is passed through unchanged.
    return MapMenuNavGraphXmlDirections.actionCurrMapPresetDetails(presetName);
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

  @NonNull
  public static NavDirections actionPresetSourceDetails() {
    return new ActionOnlyNavDirections(R.id.action_preset_source_details);
  }
}
