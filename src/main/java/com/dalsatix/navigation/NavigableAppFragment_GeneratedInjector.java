/*
 * Entry point in the fragment component; Hilt_NavigableAppFragment casts its component to this
 * type to inject NavigableAppFragment.
 */
package com.dalsatix.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NavigableAppFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NavigableAppFragment_GeneratedInjector {
  void injectNavigableAppFragment(NavigableAppFragment navigableAppFragment);
}
