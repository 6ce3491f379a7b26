/*
 * Exposes the global file-import navigation action by returning whatever
 * TabSettingsDirections.actionGlobalFileImport builds.
 */
package com.dalsatix.subscription;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.TabSettingsDirections;

public class AccountFragmentDirections {
  @NonNull
  public static NavDirections actionGlobalFileImport() {
    return TabSettingsDirections.actionGlobalFileImport();
  }
}
