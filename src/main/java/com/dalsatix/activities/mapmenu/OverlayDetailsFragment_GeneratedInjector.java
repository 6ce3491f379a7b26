/*
 * Entry point installed in the fragment component through which Hilt injects an
 * OverlayDetailsFragment's fields.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OverlayDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OverlayDetailsFragment_GeneratedInjector {
  void injectOverlayDetailsFragment(OverlayDetailsFragment overlayDetailsFragment);
}
