/*
 * Entry point that the view component implements, so Hilt_ElevationChart can cast its component to
 * it and inject an ElevationChart.
 */
package com.dalsatix.widget.charts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ElevationChart.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ElevationChart_GeneratedInjector {
  void injectElevationChart(ElevationChart elevationChart);
}
