/*
 * Declares the injection method that the fragment-scoped component exposes.
 * Hilt_AddMapSourceCategoryListFragment.inject casts its component to this interface and calls the
 * method once to fill the fragment's fields.
 */
package com.dalsatix.mapSourceManager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddMapSourceCategoryListFragment.class
)
public interface AddMapSourceCategoryListFragment_GeneratedInjector {
  void injectAddMapSourceCategoryListFragment(AddMapSourceCategoryListFragment addMapSourceCategoryListFragment);
}
