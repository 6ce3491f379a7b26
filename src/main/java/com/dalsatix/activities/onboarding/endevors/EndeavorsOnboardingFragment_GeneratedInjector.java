/*
 * Entry point in the fragment component that fills the endeavors onboarding fragment's injected
 * fields. Its base class reaches it by casting the fragment component.
 */
package com.dalsatix.activities.onboarding.endevors;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EndeavorsOnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn({ FragmentComponent.class })
public interface EndeavorsOnboardingFragment_GeneratedInjector {
  void injectEndeavorsOnboardingFragment(
      EndeavorsOnboardingFragment endeavorsOnboardingFragment);
}
