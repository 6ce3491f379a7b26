/*
 * Declares the Hilt entry point through which Hilt_FolderPicker casts its fragment component and
 * injects the FolderPicker instance.
 */
package com.dalsatix.dialogs.nameandsave;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FolderPicker.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FolderPicker_GeneratedInjector {
  void injectFolderPicker(FolderPicker folderPicker);
}
