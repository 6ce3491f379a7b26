/*
 * Entry point in the fragment component that fills the authentication-path fragment's injected
 * fields. The fragment's base class casts its component to this type to call it.
 */
package com.dalsatix.activities.onboarding.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseAuthenticationPathFragment.class
)
@GeneratedEntryPoint
@InstallIn({ FragmentComponent.class })
public interface ChooseAuthenticationPathFragment_GeneratedInjector {
  void injectChooseAuthenticationPathFragment(
      ChooseAuthenticationPathFragment chooseAuthenticationPathFragment);
}
