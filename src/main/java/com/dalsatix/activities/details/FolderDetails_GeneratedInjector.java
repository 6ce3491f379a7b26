/*
 * Declares the single entry point through which Hilt's fragment component injects the fields of a
 * FolderDetails instance.
 */
package com.dalsatix.activities.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FolderDetails.class)
@GeneratedEntryPoint
public interface FolderDetails_GeneratedInjector {
  void injectFolderDetails(FolderDetails folderDetails);
}
