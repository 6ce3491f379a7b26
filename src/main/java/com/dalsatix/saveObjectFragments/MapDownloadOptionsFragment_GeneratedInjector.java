/*
 * Entry point installed in the fragment component; the fragment's base class casts its component
 * to this type and calls the method to inject its fields.
 */
package com.dalsatix.saveObjectFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapDownloadOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapDownloadOptionsFragment_GeneratedInjector {
  void injectMapDownloadOptionsFragment(MapDownloadOptionsFragment mapDownloadOptionsFragment);
}
