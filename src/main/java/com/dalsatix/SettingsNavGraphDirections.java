/*
 * Supplies two argument-free navigation actions for the settings graph, each an
 * ActionOnlyNavDirections carrying only its global action id.
 */
package com.dalsatix;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SettingsNavGraphDirections {
  @NonNull
  public static NavDirections actionGlobalSettingsPrivacy() {
    return new ActionOnlyNavDirections(R.id.action_global_settings_privacy);
  }

  @NonNull
  public static NavDirections actionGlobalSettingsDeviceHub() {
    return new ActionOnlyNavDirections(R.id.action_global_settings_device_hub);
  }
}
