/*
 * Fills the dependency fields of an ElevationChart after the view has been constructed. The eight
 * providers are captured once through create or the constructor. injectMembers then reads one
 * value from each provider and writes it through the static inject methods, one per field; the
 * small-distance formatter is the exception and is wrapped in a Lazy instead. Those static methods
 * assign fields directly, so each target field on ElevationChart has to be visible from this
 * package. They can also be called on their own to set a single field.
 */
package com.dalsatix.widget.charts;

import com.dalsatix.di.ActivityDefaultCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.RamerDouglasPuecker;
import com.dalsatix.widget.charts.formatters.LargeDistanceValueFormatter;
import com.dalsatix.widget.charts.formatters.SmallDistanceValueFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Lists the qualifier annotations used below, so the coroutine scope and dispatcher are looked up
 * under their qualifiers rather than as a plain CoroutineScope or CoroutineDispatcher.
 */
@QualifierMetadata({
    "com.dalsatix.di.ActivityDefaultCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class ElevationChart_MembersInjector implements MembersInjector<ElevationChart> {
  // Every field holds a provider, not a value, so each injectMembers call runs a fresh get().
  // Whether that returns a shared or a new object is decided by the binding behind the provider.
  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<ElevationChartRenderer.Factory> elevationChartRendererFactoryProvider;

  public final Provider<RamerDouglasPuecker> ramerDouglasPueckerProvider;

  public final Provider<LargeDistanceValueFormatter> largeDistanceValueFormatterProvider;

  public final Provider<SmallDistanceValueFormatter> smallDistanceValueFormatterProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // Supplies the scope bound under ActivityDefaultCoroutineScope, not an unqualified
  // CoroutineScope.
  public final Provider<CoroutineScope> activityDefaultCoroutineScopeProvider;

  // Supplies the dispatcher bound under MainDispatcher.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Only stores the providers; no dependency is requested until injectMembers runs.
  public ElevationChart_MembersInjector(Provider<ConversionUtils> conversionUtilsProvider,
      Provider<ElevationChartRenderer.Factory> elevationChartRendererFactoryProvider,
      Provider<RamerDouglasPuecker> ramerDouglasPueckerProvider,
      Provider<LargeDistanceValueFormatter> largeDistanceValueFormatterProvider,
      Provider<SmallDistanceValueFormatter> smallDistanceValueFormatterProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CoroutineScope> activityDefaultCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.elevationChartRendererFactoryProvider = elevationChartRendererFactoryProvider;
    this.ramerDouglasPueckerProvider = ramerDouglasPueckerProvider;
    this.largeDistanceValueFormatterProvider = largeDistanceValueFormatterProvider;
    this.smallDistanceValueFormatterProvider = smallDistanceValueFormatterProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.activityDefaultCoroutineScopeProvider = activityDefaultCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // Static form of the constructor, taking the same eight providers in the same order.
  public static MembersInjector<ElevationChart> create(
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<ElevationChartRenderer.Factory> elevationChartRendererFactoryProvider,
      Provider<RamerDouglasPuecker> ramerDouglasPueckerProvider,
      Provider<LargeDistanceValueFormatter> largeDistanceValueFormatterProvider,
      Provider<SmallDistanceValueFormatter> smallDistanceValueFormatterProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CoroutineScope> activityDefaultCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ElevationChart_MembersInjector(conversionUtilsProvider, elevationChartRendererFactoryProvider, ramerDouglasPueckerProvider, largeDistanceValueFormatterProvider, smallDistanceValueFormatterProvider, subscriptionControllerProvider, activityDefaultCoroutineScopeProvider, mainDispatcherProvider);
  }

  // Assigns all eight fields in the order the providers were passed. Nothing here reads the chart,
  // so the order only decides when each provider is first asked.
  @Override
  public void injectMembers(ElevationChart instance) {
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectElevationChartRendererFactory(instance, elevationChartRendererFactoryProvider.get());
    injectRamerDouglasPuecker(instance, ramerDouglasPueckerProvider.get());
    injectLargeDistanceValueFormatter(instance, largeDistanceValueFormatterProvider.get());
    injectSmallDistanceValueFormatterLazy(instance, DoubleCheck.lazy(smallDistanceValueFormatterProvider));
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectActivityDefaultCoroutineScope(instance, activityDefaultCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  // Each static inject method writes one field without reading it, so calling one again simply
  // replaces the earlier value.
  @InjectedFieldSignature("com.dalsatix.widget.charts.ElevationChart.conversionUtils")
  public static void injectConversionUtils(ElevationChart instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.dalsatix.widget.charts.ElevationChart.elevationChartRendererFactory")
  public static void injectElevationChartRendererFactory(ElevationChart instance,
      ElevationChartRenderer.Factory elevationChartRendererFactory) {
    instance.elevationChartRendererFactory = elevationChartRendererFactory;
  }

  @InjectedFieldSignature("com.dalsatix.widget.charts.ElevationChart.ramerDouglasPuecker")
  public static void injectRamerDouglasPuecker(ElevationChart instance,
      RamerDouglasPuecker ramerDouglasPuecker) {
    instance.ramerDouglasPuecker = ramerDouglasPuecker;
  }

  @InjectedFieldSignature("com.dalsatix.widget.charts.ElevationChart.largeDistanceValueFormatter")
  public static void injectLargeDistanceValueFormatter(ElevationChart instance,
      LargeDistanceValueFormatter largeDistanceValueFormatter) {
    instance.largeDistanceValueFormatter = largeDistanceValueFormatter;
  }

  // Takes the Lazy wrapper itself, so the chart must call get() on this field to obtain the
  // formatter.
  @InjectedFieldSignature("com.dalsatix.widget.charts.ElevationChart.smallDistanceValueFormatterLazy")
  public static void injectSmallDistanceValueFormatterLazy(ElevationChart instance,
      Lazy<SmallDistanceValueFormatter> smallDistanceValueFormatterLazy) {
    instance.smallDistanceValueFormatterLazy = smallDistanceValueFormatterLazy;
  }

  @InjectedFieldSignature("com.dalsatix.widget.charts.ElevationChart.subscriptionController")
  public static void injectSubscriptionController(ElevationChart instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  // The qualifier on this method records which binding fills the field, matching the provider
  // captured for it.
  @InjectedFieldSignature("com.dalsatix.widget.charts.ElevationChart.activityDefaultCoroutineScope")
  @ActivityDefaultCoroutineScope
  public static void injectActivityDefaultCoroutineScope(ElevationChart instance,
      CoroutineScope activityDefaultCoroutineScope) {
    instance.activityDefaultCoroutineScope = activityDefaultCoroutineScope;
  }

  // Same qualifier pattern as above, for the main dispatcher.
  @InjectedFieldSignature("com.dalsatix.widget.charts.ElevationChart.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(ElevationChart instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
