package com.dalsatix.activities.onboarding.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;

/**
 * Navigation actions from the create-password screen. This action carries no arguments.
 */
public class CreatePasswordFragmentDirections {
  @NonNull
  public static NavDirections actionCreatePasswordFragmentToLocationInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_createPasswordFragment_to_locationInfoFragment);
  }
}
