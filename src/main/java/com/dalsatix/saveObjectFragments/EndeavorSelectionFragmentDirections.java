/*
 * Lists the navigation actions available from the endeavor selection screen. One action moves to
 * the name-and-save drawer. The other three forward unchanged to
 * SaveAndDownloadNavGraphDirections, so graph-level actions can be used from this screen.
 */
package com.dalsatix.saveObjectFragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SaveAndDownloadNavGraphDirections;

public class EndeavorSelectionFragmentDirections {
  @NonNull
  public static NavDirections actionEndeavorPickerDrawerToNameAndSaveDrawer() {
    return new ActionOnlyNavDirections(R.id.action_endeavorPickerDrawer_to_nameAndSaveDrawer);
  }

  @NonNull
  public static NavDirections actionSaveObject() {
    return SaveAndDownloadNavGraphDirections.actionSaveObject();
  }

  @NonNull
  public static NavDirections actionDownloadOptions() {
    return SaveAndDownloadNavGraphDirections.actionDownloadOptions();
  }

  /**
   * All three string arguments may be null. They pass straight through, and the graph-level helper
   * builds the typed action.
   */
  @NonNull
  public static SaveAndDownloadNavGraphDirections.ActionActivitiesMenu actionActivitiesMenu(
      @Nullable String userName, @Nullable String url, @Nullable String title) {
    return SaveAndDownloadNavGraphDirections.actionActivitiesMenu(userName, url, title);
  }
}
