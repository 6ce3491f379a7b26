/*
 * Exposes the global file-import navigation action by forwarding to TabSettingsDirections, so
 * callers here need not reference that class.
 */
package com.dalsatix.activities;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.TabSettingsDirections;

public class FileImportFragmentDirections {
  @NonNull
  public static NavDirections actionGlobalFileImport() {
    return TabSettingsDirections.actionGlobalFileImport();
  }
}
