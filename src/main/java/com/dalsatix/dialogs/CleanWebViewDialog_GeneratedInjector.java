/*
 * Declares the entry point through which the fragment component fills CleanWebViewDialog's fields.
 * Hilt_CleanWebViewDialog.inject casts its component to this interface and calls it.
 */
package com.dalsatix.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CleanWebViewDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CleanWebViewDialog_GeneratedInjector {
  void injectCleanWebViewDialog(CleanWebViewDialog cleanWebViewDialog);
}
