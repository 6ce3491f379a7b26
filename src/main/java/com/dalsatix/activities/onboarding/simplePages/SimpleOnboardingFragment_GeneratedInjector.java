/*
 * Entry point installed in FragmentComponent; Hilt_SimpleOnboardingFragment.inject() casts the
 * fragment's component to this interface to call injectSimpleOnboardingFragment.
 */
package com.dalsatix.activities.onboarding.simplePages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SimpleOnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SimpleOnboardingFragment_GeneratedInjector {
  void injectSimpleOnboardingFragment(SimpleOnboardingFragment simpleOnboardingFragment);
}
