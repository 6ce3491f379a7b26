/*
 * Hilt entry point installed in the fragment component that declares the method the component uses
 * to fill SearchFiltersFragment's injected fields.
 */
package com.dalsatix.activities.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchFiltersFragment.class
)
@GeneratedEntryPoint
public interface SearchFiltersFragment_GeneratedInjector {
  void injectSearchFiltersFragment(SearchFiltersFragment searchFiltersFragment);
}
