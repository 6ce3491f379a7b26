/*
 * Hilt entry point, installed in FragmentComponent, whose single method lets the fragment
 * component fill the injected fields of a LayerSearchResultsFragment.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LayerSearchResultsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LayerSearchResultsFragment_GeneratedInjector {
  void injectLayerSearchResultsFragment(LayerSearchResultsFragment layerSearchResultsFragment);
}
