package com.dalsatix.activities.onboarding.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;

/**
 * Navigation actions from the forgot-password screen. This action carries no arguments.
 */
public class ForgotPasswordFragmentDirections {
  @NonNull
  public static NavDirections actionForgotPasswordFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_loginFragment);
  }
}
