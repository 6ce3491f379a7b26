/*
 * Reads the forgot-password screen's argument from a navigation bundle; fromBundle throws
 * IllegalArgumentException unless emailArg is present and non-null, and getEmailArg returns the
 * stored string.
 */
package com.dalsatix.activities.onboarding.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments holding one required string, "emailArg", the address typed on the login
 * screen (possibly empty).
 */
public final class ForgotPasswordFragmentArgs implements NavArgs {
  private final String emailArg;

  private ForgotPasswordFragmentArgs(String emailArg) {
    this.emailArg = emailArg;
  }

  @NonNull
  public static ForgotPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(ForgotPasswordFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("emailArg")) {
      throw new IllegalArgumentException("Required argument \"emailArg\" is missing and does not have an android:defaultValue");
    }
    String emailArg = bundle.getString("emailArg");
    // A key that is present but mapped to null fails here, separately from an absent key; an empty
    // string passes both checks.
    if (emailArg == null) {
      throw new IllegalArgumentException("Argument \"emailArg\" is marked as non-null but was passed a null value.");
    }
    return new ForgotPasswordFragmentArgs(emailArg);
  }

  @NonNull
  public String getEmailArg() {
    return emailArg;
  }
}
