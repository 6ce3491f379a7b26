/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method receives a
 * BottomSheetDrawerFragment so its members can be injected.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BottomSheetDrawerFragment.class
)
public interface BottomSheetDrawerFragment_GeneratedInjector {
  void injectBottomSheetDrawerFragment(BottomSheetDrawerFragment bottomSheetDrawerFragment);
}
