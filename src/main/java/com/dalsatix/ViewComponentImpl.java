/*
 * Injects three custom map views, an elevation chart, a scale bar and a strip compass, by writing
 * their fields from application-wide providers, the activity component and two providers of its
 * own. The elevation chart takes the most: unit conversion, a cached renderer factory, a
 * RamerDouglasPuecker instance, two distance formatters, subscription state, an activity coroutine
 * scope and the main dispatcher. Instances come from ViewComponentBuilderImpl.build().
 */
package com.dalsatix;

import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.mapviews.overlays.ScaleBarView;
import com.dalsatix.mapviews.overlays.ScaleBarView_MembersInjector;
import com.dalsatix.mapviews.overlays.StripCompassView;
import com.dalsatix.mapviews.overlays.StripCompassView_MembersInjector;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.RamerDouglasPuecker;
import com.dalsatix.widget.charts.ElevationChart;
import com.dalsatix.widget.charts.ElevationChartRenderer;
import com.dalsatix.widget.charts.ElevationChart_MembersInjector;
import com.dalsatix.widget.charts.formatters.LargeDistanceValueFormatter;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import unnamed.SmallDistanceFormatterProvider;

/**
 * A Hilt generated view component that injects elevation charts, scale bars and strip compasses.
 */
public final class ViewComponentImpl extends MapApplicationImpl_HiltComponents.ViewC {
  public final ApplicationComponentImpl singletonComponent;

  public final ActivityComponentImpl activityComponent;

  /**
   * Cached with SingleCheck, so every chart injected through this component instance gets the same
   * renderer factory.
   */
  public final Provider<ElevationChartRenderer.Factory> elevationChartRendererFactoryProvider;

  /**
   * Not cached itself. Each chart wraps it in its own DoubleCheck lazy, so a formatter is only
   * built when that chart first asks for it, and is then kept for that chart.
   */
  public final SmallDistanceFormatterProvider smallDistanceValueFormatterProvider;

  public ViewComponentImpl(ApplicationComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
    // the second argument is the binding id
    this.elevationChartRendererFactoryProvider = SingleCheck.provider(new SmallDistanceFormatterProvider(singletonComponent, 0));
    this.smallDistanceValueFormatterProvider = new SmallDistanceFormatterProvider(singletonComponent, 1);
  }

  @Override
  public void injectElevationChart(ElevationChart instance) {
    ElevationChart_MembersInjector.injectConversionUtils(instance, (ConversionUtils) singletonComponent.conversionUtilsProvider.get());
    ElevationChart_MembersInjector.injectElevationChartRendererFactory(instance, elevationChartRendererFactoryProvider.get());
    ElevationChart_MembersInjector.injectRamerDouglasPuecker(instance, (RamerDouglasPuecker) singletonComponent.binding126.get());
    // A new large-distance formatter is built for every chart, from the application Context and
    // the shared ConversionUtils.
    ElevationChart_MembersInjector.injectLargeDistanceValueFormatter(instance, new LargeDistanceValueFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), (ConversionUtils) singletonComponent.conversionUtilsProvider.get()));
    ElevationChart_MembersInjector.injectSmallDistanceValueFormatterLazy(instance, DoubleCheck.lazy(smallDistanceValueFormatterProvider));
    ElevationChart_MembersInjector.injectSubscriptionController(instance, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    // The coroutine scope comes from the activity component, not the application one, so it is the
    // scope that the chart's activity component provides.
    ElevationChart_MembersInjector.injectActivityDefaultCoroutineScope(instance, (CoroutineScope) activityComponent.defaultLifecycleScopeProvider.get());
    // The main dispatcher comes straight from a static module method, with no provider or caching
    // in between.
    ElevationChart_MembersInjector.injectMainDispatcher(instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void injectScaleBarView(ScaleBarView instance) {
    ScaleBarView_MembersInjector.injectApp(instance, (MapApplication) singletonComponent.mapApplicationProvider.get());
    ScaleBarView_MembersInjector.injectSettingsController(instance, (app.support2.SettingsStore) singletonComponent.settingsStoreProvider.get());
  }

  @Override
  public void injectStripCompassView(StripCompassView instance) {
    // The compass view's only dependency comes from an application-wide provider, so all compass
    // views share its source.
    StripCompassView_MembersInjector.injectCompassProvider(instance, (CompassProvider) singletonComponent.binding116.get());
  }
}
