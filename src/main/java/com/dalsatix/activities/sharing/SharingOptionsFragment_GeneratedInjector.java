/*
 * Declares the entry point that Hilt's fragment component implements. The sharing-options fragment
 * calls it to have that component inject its fields.
 */
package com.dalsatix.activities.sharing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SharingOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SharingOptionsFragment_GeneratedInjector {
  void injectSharingOptionsFragment(SharingOptionsFragment sharingOptionsFragment);
}
