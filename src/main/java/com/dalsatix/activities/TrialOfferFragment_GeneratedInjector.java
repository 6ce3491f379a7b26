/*
 * Declares the single method that Hilt_TrialOfferFragment calls, after casting its component to
 * this interface, to inject a TrialOfferFragment within the fragment component.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrialOfferFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrialOfferFragment_GeneratedInjector {
  void injectTrialOfferFragment(TrialOfferFragment trialOfferFragment);
}
