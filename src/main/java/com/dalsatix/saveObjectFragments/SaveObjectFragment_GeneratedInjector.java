/*
 * Declares the Hilt entry point installed in FragmentComponent; that component supplies
 * injectSaveObjectFragment to set the fragment's injected fields.
 */
package com.dalsatix.saveObjectFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SaveObjectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SaveObjectFragment_GeneratedInjector {
  void injectSaveObjectFragment(SaveObjectFragment saveObjectFragment);
}
