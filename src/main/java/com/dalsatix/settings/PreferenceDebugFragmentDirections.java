/*
 * Offers the debug settings screen the two shared global actions, plus one action that belongs
 * only to this screen.
 */
package com.dalsatix.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SettingsNavGraphDirections;

public class PreferenceDebugFragmentDirections {
  @NonNull
  public static NavDirections actionGlobalSettingsDeviceHub() {
    return SettingsNavGraphDirections.actionGlobalSettingsDeviceHub();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsPrivacy() {
    return SettingsNavGraphDirections.actionGlobalSettingsPrivacy();
  }

  /**
   * Unlike the global actions, this one is local to the debug screen. ActionOnlyNavDirections
   * carries only the action id, with no arguments.
   */
  @NonNull
  public static NavDirections actionPreferenceDebugFragmentToPreferenceOfflineRoutingFragment() {
    return new ActionOnlyNavDirections(R.id.action_preferenceDebugFragment_to_preferenceOfflineRoutingFragment);
  }
}
