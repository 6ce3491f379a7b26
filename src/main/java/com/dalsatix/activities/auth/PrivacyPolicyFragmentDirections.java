/*
 * Navigation actions leaving the privacy policy screen.
 */
package com.dalsatix.activities.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.AuthNavGraphDirections;
import com.dalsatix.R;

public class PrivacyPolicyFragmentDirections {
  @NonNull
  public static NavDirections navigateToPrivacyPolicy() {
    // Delegates to the auth graph's shared privacy policy action.
    return AuthNavGraphDirections.navigateToPrivacyPolicy();
  }

  @NonNull
  public static NavDirections navigateToFeedFeatures() {
    // Carries only the action id, with no arguments.
    return new ActionOnlyNavDirections(R.id.navigate_to_feed_features);
  }
}
