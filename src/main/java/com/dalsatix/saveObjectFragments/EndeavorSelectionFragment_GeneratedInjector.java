/*
 * Declares a Hilt entry point in the fragment component; its one method is how an
 * EndeavorSelectionFragment gets its field injected.
 */
package com.dalsatix.saveObjectFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EndeavorSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EndeavorSelectionFragment_GeneratedInjector {
  void injectEndeavorSelectionFragment(EndeavorSelectionFragment endeavorSelectionFragment);
}
