/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method lets
 * that component fill a MapMenuFragment's injected fields.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MapMenuFragment.class
)
public interface MapMenuFragment_GeneratedInjector {
  void injectMapMenuFragment(MapMenuFragment mapMenuFragment);
}
