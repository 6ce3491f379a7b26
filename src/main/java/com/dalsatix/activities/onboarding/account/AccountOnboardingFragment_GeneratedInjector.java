package com.dalsatix.activities.onboarding.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This interface is the entry point to generated code in every component where AccountOnboardingFragment is installed.
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AccountOnboardingFragment.class
)
@GeneratedEntryPoint
public interface AccountOnboardingFragment_GeneratedInjector {
  /**
   * Hilt_AccountOnboardingFragment.inject() casts the fragment component to this interface, so
   * that component must implement it.
   */
  void injectAccountOnboardingFragment(AccountOnboardingFragment accountOnboardingFragment);
}
