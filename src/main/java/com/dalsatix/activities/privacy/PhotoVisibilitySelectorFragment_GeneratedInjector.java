/*
 * Entry point installed in FragmentComponent. Hilt_PhotoVisibilitySelectorFragment.inject() casts
 * the fragment's component to this interface to reach injectPhotoVisibilitySelectorFragment.
 */
package com.dalsatix.activities.privacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoVisibilitySelectorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhotoVisibilitySelectorFragment_GeneratedInjector {
  void injectPhotoVisibilitySelectorFragment(
      PhotoVisibilitySelectorFragment photoVisibilitySelectorFragment);
}
