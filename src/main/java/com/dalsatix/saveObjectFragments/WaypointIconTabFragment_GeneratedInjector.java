/*
 * Declares the entry point through which a fragment's Hilt component injects a
 * WaypointIconTabFragment. Because it is installed in FragmentComponent, that component implements
 * the method.
 */
package com.dalsatix.saveObjectFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WaypointIconTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WaypointIconTabFragment_GeneratedInjector {
  void injectWaypointIconTabFragment(WaypointIconTabFragment waypointIconTabFragment);
}
