/*
 * Entry-point interface installed in FragmentComponent; Hilt_ElementStatsFragment.inject casts the
 * fragment's component to this type and calls injectElementStatsFragment to fill the fragment's
 * fields.
 */
package com.dalsatix.elementpages.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ElementStatsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ElementStatsFragment_GeneratedInjector {
  void injectElementStatsFragment(ElementStatsFragment fragment);
}
