/*
 * Declares the Hilt entry point that the fragment component implements, so Hilt_EndeavorPicker can
 * cast its component to this type and inject an EndeavorPicker.
 */
package com.dalsatix.dialogs.nameandsave;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EndeavorPicker.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EndeavorPicker_GeneratedInjector {
  void injectEndeavorPicker(EndeavorPicker endeavorPicker);
}
