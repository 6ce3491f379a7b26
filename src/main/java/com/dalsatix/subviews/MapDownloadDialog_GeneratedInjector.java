/*
 * Entry point installed in the fragment component; Hilt_MapDownloadDialog.inject casts the
 * component to this type and calls injectMapDownloadDialog to fill the dialog's fields.
 */
package com.dalsatix.subviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MapDownloadDialog.class
)
public interface MapDownloadDialog_GeneratedInjector {
  void injectMapDownloadDialog(MapDownloadDialog mapDownloadDialog);
}
