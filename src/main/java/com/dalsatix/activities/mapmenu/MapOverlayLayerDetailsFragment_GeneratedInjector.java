/*
 * Entry point installed in the fragment component. The component implements the single method,
 * which fills the injected members of a MapOverlayLayerDetailsFragment, and OriginatingElement
 * ties this interface to that fragment class.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapOverlayLayerDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapOverlayLayerDetailsFragment_GeneratedInjector {
  void injectMapOverlayLayerDetailsFragment(
      MapOverlayLayerDetailsFragment mapOverlayLayerDetailsFragment);
}
