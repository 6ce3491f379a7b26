/*
 * Entry point installed in the fragment component. Hilt_ProfileActionBarMenu casts its component
 * to this interface and calls the method below, which fills the menu fragment's injected fields.
 */
package com.dalsatix.community.globalProfile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileActionBarMenu.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileActionBarMenu_GeneratedInjector {
  void injectProfileActionBarMenu(ProfileActionBarMenu profileActionBarMenu);
}
