package com.dalsatix.activities.onboarding.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;

/**
 * Navigation actions from the register screen. This action carries no arguments.
 */
public class RegisterFragmentDirections {
  @NonNull
  public static NavDirections actionRegisterFragmentToLocationInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_locationInfoFragment);
  }
}
