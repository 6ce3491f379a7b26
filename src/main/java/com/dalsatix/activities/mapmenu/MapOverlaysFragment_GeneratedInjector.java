/*
 * Entry point installed in the fragment component. Its single method is implemented by that
 * component and fills the injected fields of a MapOverlaysFragment; OriginatingElement links the
 * interface to that fragment class.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapOverlaysFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapOverlaysFragment_GeneratedInjector {
  void injectMapOverlaysFragment(MapOverlaysFragment mapOverlaysFragment);
}
