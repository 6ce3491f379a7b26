/*
 * Hilt entry point installed in FragmentComponent. Hilt_MapFragmentHolder casts the fragment's
 * generated component to this interface and calls injectMapFragmentHolder to fill the fragment's
 * injected fields.
 */
package com.dalsatix.mapviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapFragmentHolder.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MapFragmentHolder_GeneratedInjector {
  void injectMapFragmentHolder(MapFragmentHolder mapFragmentHolder);
}
