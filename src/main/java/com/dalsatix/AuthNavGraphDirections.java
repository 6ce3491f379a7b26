/*
 * Builds the privacy-policy navigation action, which carries only its resource id and no
 * arguments.
 */
package com.dalsatix;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AuthNavGraphDirections {
  @NonNull
  public static NavDirections navigateToPrivacyPolicy() {
    return new ActionOnlyNavDirections(R.id.navigate_to_privacy_policy);
  }
}
