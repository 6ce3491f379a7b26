/*
 * Hilt entry point, installed in the fragment component, through which the generated fragment code
 * injects an EndeavorDetailsPicker's fields.
 */
package com.dalsatix.activities.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EndeavorDetailsPicker.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EndeavorDetailsPicker_GeneratedInjector {
  void injectEndeavorDetailsPicker(EndeavorDetailsPicker endeavorDetailsPicker);
}
