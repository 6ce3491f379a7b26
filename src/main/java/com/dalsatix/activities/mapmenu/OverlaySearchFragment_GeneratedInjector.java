/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects the fields of an OverlaySearchFragment instance.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OverlaySearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OverlaySearchFragment_GeneratedInjector {
  void injectOverlaySearchFragment(OverlaySearchFragment overlaySearchFragment);
}
