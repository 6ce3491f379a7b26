/*
 * Lists the navigation actions from the account settings screen, each as NavDirections with no
 * arguments. Two forward to the settings graph's global actions, and two wrap local action ids in
 * ActionOnlyNavDirections. A NavController can navigate with any of the four results.
 */
package com.dalsatix.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SettingsNavGraphDirections;

public class PreferenceAccountFragmentDirections {
  @NonNull
  public static NavDirections actionGlobalSettingsDeviceHub() {
    // Forwards so the global action stays defined in one place, SettingsNavGraphDirections.
    return SettingsNavGraphDirections.actionGlobalSettingsDeviceHub();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsPrivacy() {
    return SettingsNavGraphDirections.actionGlobalSettingsPrivacy();
  }

  @NonNull
  public static NavDirections actionPreferenceAccountFragmentToChangeEmailFragment() {
    // ActionOnlyNavDirections carries only the action id and no arguments.
    return new ActionOnlyNavDirections(R.id.action_preferenceAccountFragment_to_changeEmailFragment);
  }

  @NonNull
  public static NavDirections actionPreferenceAccountFragmentToPreferencePrivacyFragment() {
    return new ActionOnlyNavDirections(R.id.action_preferenceAccountFragment_to_preferencePrivacyFragment);
  }
}
