/*
 * Gives the labs settings screen the shared device hub and privacy global actions by delegating to
 * SettingsNavGraphDirections. The screen adds no actions of its own.
 */
package com.dalsatix.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.SettingsNavGraphDirections;

public class PreferenceLabsFragmentDirections {
  @NonNull
  public static NavDirections actionGlobalSettingsDeviceHub() {
    return SettingsNavGraphDirections.actionGlobalSettingsDeviceHub();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsPrivacy() {
    return SettingsNavGraphDirections.actionGlobalSettingsPrivacy();
  }
}
