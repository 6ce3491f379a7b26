/*
 * Hilt entry point installed in the fragment component, through which the fragment base class asks
 * Dagger to fill CategorySearchFragment's injected members.
 */
package com.dalsatix.activities.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategorySearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategorySearchFragment_GeneratedInjector {
  void injectCategorySearchFragment(CategorySearchFragment fragment);
}
