/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * fills the injected fields of a ProfileMenuWebviewFragment.
 */
package com.dalsatix.community.globalProfile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileMenuWebviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileMenuWebviewFragment_GeneratedInjector {
  void injectProfileMenuWebviewFragment(ProfileMenuWebviewFragment profileMenuWebviewFragment);
}
