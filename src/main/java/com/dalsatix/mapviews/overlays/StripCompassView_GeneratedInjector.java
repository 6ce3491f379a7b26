/*
 * Entry point on the view component whose single method fills a StripCompassView's fields;
 * Hilt_StripCompassView.inject casts the view's component to it.
 */
package com.dalsatix.mapviews.overlays;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = StripCompassView.class
)
public interface StripCompassView_GeneratedInjector {
  void injectStripCompassView(StripCompassView stripCompassView);
}
