/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects a FolderSavedList instance.
 */
package com.dalsatix.activities.savedLists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FolderSavedList.class
)
public interface FolderSavedList_GeneratedInjector {
  /**
   * The single method takes the fragment to fill; the component supplies its body.
   */
  void injectFolderSavedList(FolderSavedList folderSavedList);
}
