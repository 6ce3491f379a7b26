/*
 * Declares the call the fragment component exposes; Hilt_MapInfoFragment.inject casts its
 * component to this type and passes itself in.
 */
package com.dalsatix.activities.legends;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapInfoFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MapInfoFragment_GeneratedInjector {
  void injectMapInfoFragment(MapInfoFragment mapInfoFragment);
}
