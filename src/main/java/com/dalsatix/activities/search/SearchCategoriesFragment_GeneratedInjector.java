/*
 * Hilt entry point in the fragment component that lets Hilt_SearchCategoriesFragment request field
 * injection for SearchCategoriesFragment.
 */
package com.dalsatix.activities.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchCategoriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchCategoriesFragment_GeneratedInjector {
  void injectSearchCategoriesFragment(SearchCategoriesFragment fragment);
}
