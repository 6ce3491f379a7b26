/*
 * Offers one factory method per navigation action that leaves the main preferences list. Each of
 * the eleven local actions wraps an R.id action id in ActionOnlyNavDirections, which carries that
 * id and no arguments. The two global actions delegate to SettingsNavGraphDirections. Callers pass
 * the returned NavDirections to a NavController to navigate.
 */
package com.dalsatix.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SettingsNavGraphDirections;

public class PreferenceMainFragmentDirections {
  @NonNull
  public static NavDirections actionPreferenceListFragmentToDeviceHubFragment() {
    // Every call builds a new object. No arguments are attached, so the destination receives
    // nothing through this action.
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_device_hub_fragment);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToMapControls() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_map_controls);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToPreferenceAccountFragment2() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_preferenceAccountFragment2);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToPreferenceAppearanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_preferenceAppearanceFragment);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToPreferenceDebugFragment() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_preferenceDebugFragment);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToPreferenceHelpFragment() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_preferenceHelpFragment);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToPreferenceLabsFragment() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_preferenceLabsFragment);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToPreferencePerformanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_preferencePerformanceFragment);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToPreferenceStorageFragment() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_preferenceStorageFragment);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToPreferenceTurnByTurnFragment() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_preferenceTurnByTurnFragment);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToProfilePreferenceFragment() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_profile_preference_fragment);
  }

  /**
   * Delegates instead of naming an id here, so these two actions match the same-named methods of
   * the other preference screens' direction classes in this package.
   */
  @NonNull
  public static NavDirections actionGlobalSettingsDeviceHub() {
    return SettingsNavGraphDirections.actionGlobalSettingsDeviceHub();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsPrivacy() {
    return SettingsNavGraphDirections.actionGlobalSettingsPrivacy();
  }
}
