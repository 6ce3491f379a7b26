/*
 * Hilt entry point installed in the fragment component; casting that component to this interface
 * exposes one call that fills a GpsStatusFragment's injected fields.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GpsStatusFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GpsStatusFragment_GeneratedInjector {
  void injectGpsStatusFragment(GpsStatusFragment fragment);
}
