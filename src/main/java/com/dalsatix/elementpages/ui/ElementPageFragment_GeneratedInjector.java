/*
 * Declares the Hilt entry point that the fragment component uses to inject an ElementPageFragment.
 */
package com.dalsatix.elementpages.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ElementPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ElementPageFragment_GeneratedInjector {
  /**
   * The fragment's injected fields are filled through this method.
   */
  void injectElementPageFragment(ElementPageFragment elementPageFragment);
}
