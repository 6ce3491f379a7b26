/*
 * Offers the help settings screen the two shared global actions, plus one action of its own.
 */
package com.dalsatix.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SettingsNavGraphDirections;

public class PreferenceHelpFragmentDirections {
  /**
   * A local action owned by the help screen. ActionOnlyNavDirections carries only the action id,
   * so the acknowledgements destination receives no arguments.
   */
  @NonNull
  public static NavDirections actionPreferenceHelpFragmentToAcknowledgementsFragment() {
    return new ActionOnlyNavDirections(R.id.action_preferenceHelpFragment_to_acknowledgements_fragment);
  }

  @NonNull
  public static NavDirections actionGlobalSettingsDeviceHub() {
    return SettingsNavGraphDirections.actionGlobalSettingsDeviceHub();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsPrivacy() {
    return SettingsNavGraphDirections.actionGlobalSettingsPrivacy();
  }
}
