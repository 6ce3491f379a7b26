/*
 * Hilt entry point installed in the fragment component. Its single method injects
 * SaveRouteDialog's fields when Hilt sets up that fragment.
 */
package com.dalsatix.subviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SaveRouteDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SaveRouteDialog_GeneratedInjector {
  void injectSaveRouteDialog(SaveRouteDialog saveRouteDialog);
}
