/*
 * Gives the file picker the file-import action by delegating to TabSettingsDirections. The private
 * constructor blocks instances.
 */
package com.nutiteq.filepicker;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.TabSettingsDirections;

public class FilePickerDirections {
  private FilePickerDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalFileImport() {
    return TabSettingsDirections.actionGlobalFileImport();
  }
}
