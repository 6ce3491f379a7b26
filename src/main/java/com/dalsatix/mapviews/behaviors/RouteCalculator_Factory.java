/*
 * Dagger factory that constructs RouteCalculator from eight dependencies: online and offline route
 * calculators, HTTP utilities, the offline routing feature, the settings controller and keys, and
 * two coroutine scopes. get resolves every provider on each call and passes the values to
 * newInstance in constructor order. newInstance then invokes the constructor directly. The two
 * CoroutineScope providers share one type and differ only by the qualifiers listed in
 * QualifierMetadata, so their argument positions matter.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty ScopeMetadata marks RouteCalculator as unscoped, so every get builds a new one. The
 * qualifier list records the annotations carried by the two CoroutineScope parameters.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.AppIoCoroutineScope",
    "com.dalsatix.di.AppDefaultCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RouteCalculator_Factory implements Factory<RouteCalculator> {
  public final Provider<OnlineRouteCalculator> onlineRouteCalculatorProvider;

  public final Provider<OfflineRouteCalculator> offlineRouteCalculatorProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // This provider and appDefaultCoroutineScopeProvider have the same type, so the compiler cannot
  // catch them being swapped anywhere the two are passed along.
  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  public final Provider<CoroutineScope> appDefaultCoroutineScopeProvider;

  public RouteCalculator_Factory(Provider<OnlineRouteCalculator> onlineRouteCalculatorProvider,
      Provider<OfflineRouteCalculator> offlineRouteCalculatorProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appDefaultCoroutineScopeProvider) {
    this.onlineRouteCalculatorProvider = onlineRouteCalculatorProvider;
    this.offlineRouteCalculatorProvider = offlineRouteCalculatorProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.offlineRoutingFeatureProvider = offlineRoutingFeatureProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.appIoCoroutineScopeProvider = appIoCoroutineScopeProvider;
    this.appDefaultCoroutineScopeProvider = appDefaultCoroutineScopeProvider;
  }

  // All eight providers are resolved on every call, so a provider that creates new objects gives
  // each RouteCalculator its own dependencies.
  @Override
  public RouteCalculator get() {
    return newInstance(onlineRouteCalculatorProvider.get(), offlineRouteCalculatorProvider.get(), httpUtilsProvider.get(), offlineRoutingFeatureProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), appIoCoroutineScopeProvider.get(), appDefaultCoroutineScopeProvider.get());
  }

  // Used by generated components; it only stores the providers and calls no get, so no dependency
  // is built until get runs.
  public static RouteCalculator_Factory create(
      Provider<OnlineRouteCalculator> onlineRouteCalculatorProvider,
      Provider<OfflineRouteCalculator> offlineRouteCalculatorProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appDefaultCoroutineScopeProvider) {
    return new RouteCalculator_Factory(onlineRouteCalculatorProvider, offlineRouteCalculatorProvider, httpUtilsProvider, offlineRoutingFeatureProvider, settingsControllerProvider, settingsKeysProvider, appIoCoroutineScopeProvider, appDefaultCoroutineScopeProvider);
  }

  // Callable without Dagger to build a RouteCalculator from ready values; the arguments must
  // follow the constructor's parameter order, above all the two same-typed scopes.
  public static RouteCalculator newInstance(OnlineRouteCalculator onlineRouteCalculator,
      OfflineRouteCalculator offlineRouteCalculator, HttpUtils httpUtils,
      OfflineRoutingFeature offlineRoutingFeature, SettingsController settingsController,
      SettingsKeys settingsKeys, CoroutineScope appIoCoroutineScope,
      CoroutineScope appDefaultCoroutineScope) {
    return new RouteCalculator(onlineRouteCalculator, offlineRouteCalculator, httpUtils, offlineRoutingFeature, settingsController, settingsKeys, appIoCoroutineScope, appDefaultCoroutineScope);
  }
}
