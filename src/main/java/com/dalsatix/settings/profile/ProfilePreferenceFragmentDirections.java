/*
 * Gives this fragment the two global settings navigation actions by returning what
 * SettingsNavGraphDirections builds for them.
 */
package com.dalsatix.settings.profile;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.SettingsNavGraphDirections;

public class ProfilePreferenceFragmentDirections {
  @NonNull
  public static NavDirections actionGlobalSettingsPrivacy() {
    // Delegates unchanged, so the destination is whatever the settings graph defines for this
    // global action.
    return SettingsNavGraphDirections.actionGlobalSettingsPrivacy();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsDeviceHub() {
    return SettingsNavGraphDirections.actionGlobalSettingsDeviceHub();
  }
}
