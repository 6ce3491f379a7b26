/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method receives a
 * FeaturesListFragment so its members can be injected.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FeaturesListFragment.class
)
public interface FeaturesListFragment_GeneratedInjector {
  void injectFeaturesListFragment(FeaturesListFragment featuresListFragment);
}
