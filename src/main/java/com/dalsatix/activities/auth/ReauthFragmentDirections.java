/*
 * Navigation from the ReauthFragment screen, limited to the auth graph's shared action that opens
 * the privacy policy.
 */
package com.dalsatix.activities.auth;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.AuthNavGraphDirections;

public class ReauthFragmentDirections {
  @NonNull
  public static NavDirections navigateToPrivacyPolicy() {
    return AuthNavGraphDirections.navigateToPrivacyPolicy();
  }
}
