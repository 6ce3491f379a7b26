/*
 * Adapts ElevationChartRenderer_Factory to the ElevationChartRenderer.Factory interface, so
 * callers can request a renderer by passing only the three chart objects.
 */
package com.dalsatix.widget.charts;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ElevationChartRenderer_Factory_Impl implements ElevationChartRenderer.Factory {
  public final ElevationChartRenderer_Factory delegateFactory;

  public ElevationChartRenderer_Factory_Impl(ElevationChartRenderer_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ElevationChartRenderer create(LineDataProvider lineDataProvider, ChartAnimator animator,
      ViewPortHandler viewPortHandler) {
    // Forwarding keeps the settings lookups inside the delegate.
    return delegateFactory.get(lineDataProvider, animator, viewPortHandler);
  }

  /**
   * InstanceFactory hands out this one Impl object on every get(), so everything injected from
   * that provider shares one delegate.
   */
  public static Provider<ElevationChartRenderer.Factory> create(
      ElevationChartRenderer_Factory delegateFactory) {
    return InstanceFactory.create(new ElevationChartRenderer_Factory_Impl(delegateFactory));
  }
}
