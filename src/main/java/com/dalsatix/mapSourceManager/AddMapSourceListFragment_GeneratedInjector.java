/*
 * Entry point installed in the fragment component; Hilt_AddMapSourceListFragment casts its
 * component to this type to inject the fragment's fields.
 */
package com.dalsatix.mapSourceManager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddMapSourceListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddMapSourceListFragment_GeneratedInjector {
  void injectAddMapSourceListFragment(AddMapSourceListFragment addMapSourceListFragment);
}
