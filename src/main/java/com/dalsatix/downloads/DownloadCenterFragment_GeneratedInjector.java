/*
 * Declares the entry point through which a Hilt fragment component injects a
 * DownloadCenterFragment; Hilt_DownloadCenterFragment.inject casts its component to this interface
 * and calls its one method.
 */
package com.dalsatix.downloads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadCenterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DownloadCenterFragment_GeneratedInjector {
  void injectDownloadCenterFragment(DownloadCenterFragment downloadCenterFragment);
}
