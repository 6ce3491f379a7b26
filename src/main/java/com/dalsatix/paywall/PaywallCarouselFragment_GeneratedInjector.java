/*
 * Entry point installed in the fragment component; the base fragment's inject() casts the
 * component to this type and passes itself here so that its fields get filled.
 */
package com.dalsatix.paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaywallCarouselFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaywallCarouselFragment_GeneratedInjector {
  void injectPaywallCarouselFragment(PaywallCarouselFragment paywallCarouselFragment);
}
