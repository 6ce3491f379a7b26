/*
 * Navigation actions reachable from FeedFeaturesFragment. The privacy policy action is the shared
 * one from AuthNavGraphDirections, while privacy preferences uses its own action id with no
 * arguments.
 */
package com.dalsatix.activities.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.AuthNavGraphDirections;
import com.dalsatix.R;

public class FeedFeaturesFragmentDirections {

  @NonNull
  public static NavDirections navigateToPrivacyPolicy() {
    // Delegates to the graph-level action, so every screen in the auth graph uses the same
    // destination.
    return AuthNavGraphDirections.navigateToPrivacyPolicy();
  }

  @NonNull
  public static NavDirections navigateToPrivacyPreferences() {
    // A new ActionOnlyNavDirections is built on each call. It carries only the action id, with an
    // empty argument set.
    return new ActionOnlyNavDirections(R.id.navigate_to_privacy_preferences);
  }
}
