/*
 * Declares the Hilt entry point that the fragment component implements, letting
 * Hilt_NameAndSaveDialog cast its component and inject a NameAndSaveDialog.
 */
package com.dalsatix.dialogs.nameandsave;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NameAndSaveDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NameAndSaveDialog_GeneratedInjector {
  void injectNameAndSaveDialog(NameAndSaveDialog nameAndSaveDialog);
}
