/*
 * Hilt entry point, installed in the fragment component, through which that component injects the
 * fields of a LayerSearchFragment instance.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LayerSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LayerSearchFragment_GeneratedInjector {
  void injectLayerSearchFragment(LayerSearchFragment layerSearchFragment);
}
