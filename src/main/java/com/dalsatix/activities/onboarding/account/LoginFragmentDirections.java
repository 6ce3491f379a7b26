/*
 * Builds the login screen's two navigation actions; the forgot-password one packs the typed email
 * into a bundle that ForgotPasswordFragmentArgs.fromBundle reads back.
 */
package com.dalsatix.activities.onboarding.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;

/**
 * Navigation actions from the login screen: to forgot-password with the typed email, and on to
 * location info.
 */
public class LoginFragmentDirections {
  @NonNull
  public static NavDirections actionLoginFragmentToForgotPasswordFragment(@NonNull String emailArg) {
    Bundle arguments = new Bundle();
    // The key must match "emailArg" in fromBundle exactly, or that screen rejects the bundle with
    // an IllegalArgumentException; an empty email still passes.
    arguments.putString("emailArg", emailArg);
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_loginFragment_to_forgotPasswordFragment;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }

  @NonNull
  public static NavDirections actionLoginFragmentToLocationInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_locationInfoFragment);
  }
}
