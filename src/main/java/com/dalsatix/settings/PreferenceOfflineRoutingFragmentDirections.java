/*
 * Exposes only the two global settings actions for the offline routing preferences screen. Each is
 * returned unchanged from SettingsNavGraphDirections, and the class offers no other action.
 */
package com.dalsatix.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.SettingsNavGraphDirections;

public class PreferenceOfflineRoutingFragmentDirections {
  @NonNull
  public static NavDirections actionGlobalSettingsDeviceHub() {
    return SettingsNavGraphDirections.actionGlobalSettingsDeviceHub();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsPrivacy() {
    return SettingsNavGraphDirections.actionGlobalSettingsPrivacy();
  }
}
