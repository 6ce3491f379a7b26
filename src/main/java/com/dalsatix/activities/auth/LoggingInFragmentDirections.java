/*
 * Navigation from the logging-in screen, which only reuses the auth graph's shared action for
 * opening the privacy policy.
 */
package com.dalsatix.activities.auth;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.AuthNavGraphDirections;

public class LoggingInFragmentDirections {
  @NonNull
  public static NavDirections navigateToPrivacyPolicy() {
    return AuthNavGraphDirections.navigateToPrivacyPolicy();
  }
}
