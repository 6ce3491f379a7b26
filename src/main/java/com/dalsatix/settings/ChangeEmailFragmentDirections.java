/*
 * Both methods only delegate to SettingsNavGraphDirections, so reaching device hub or privacy from
 * here uses the settings graph's global actions.
 */
package com.dalsatix.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.SettingsNavGraphDirections;

public class ChangeEmailFragmentDirections {
  @NonNull
  public static NavDirections actionGlobalSettingsDeviceHub() {
    return SettingsNavGraphDirections.actionGlobalSettingsDeviceHub();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsPrivacy() {
    return SettingsNavGraphDirections.actionGlobalSettingsPrivacy();
  }
}
