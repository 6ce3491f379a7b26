package com.dalsatix.activities.lorrirex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component. Hilt_LorriRexFragment.inject casts to this type to
 * set the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = LorriRexFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LorriRexFragment_GeneratedInjector {
  void injectLorriRexFragment(LorriRexFragment lorriRexFragment);
}
