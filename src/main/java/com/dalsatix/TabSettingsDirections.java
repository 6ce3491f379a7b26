/*
 * Builds the global file-import navigation action: only an action id, with no arguments.
 */
package com.dalsatix;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TabSettingsDirections {
  @NonNull
  public static NavDirections actionGlobalFileImport() {
    return new ActionOnlyNavDirections(R.id.action_global_file_import);
  }
}
