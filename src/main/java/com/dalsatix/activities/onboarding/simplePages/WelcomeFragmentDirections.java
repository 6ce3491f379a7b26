/*
 * Holds the navigation action from the welcome screen to the endeavors onboarding screen, as an
 * argument-free NavDirections built from one action resource id.
 */
package com.dalsatix.activities.onboarding.simplePages;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;

public class WelcomeFragmentDirections {
  @NonNull
  public static NavDirections actionWelcomeFragmentToEndeavorsOnboardingFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_endeavorsOnboardingFragment);
  }
}
