/*
 * Builds a RelatedHikeElementRowDefinition from eight dependencies, among them the
 * ElementModelLoader, a GPS provider, a view-model IO coroutine scope and the main dispatcher. The
 * constructor and create() only store providers, and get() resolves all eight in field order
 * before handing them to newInstance. The two qualified inputs are the only coroutine-related
 * ones, and their distinct types keep them from being confused.
 */
package com.dalsatix.elementpages.rowdefinitions;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The scope is recorded as view-model, and the qualifiers select which CoroutineScope and which
 * CoroutineDispatcher are bound. This class keeps no instance, so each get() returns a new
 * definition.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata({
  "com.dalsatix.di.ViewModelIoCoroutineScope",
  "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RelatedHikeElementRowDefinition_Factory implements Factory<RelatedHikeElementRowDefinition> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  // ElementModelLoader_Factory records a Singleton scope, while this definition is view-model
  // scoped. Whether every definition sees the same loader therefore depends on this provider.
  public final Provider<ElementModelLoader> elementModelLoaderProvider;

  // Despite its name, this field holds a Provider of CustomGpsProvider.
  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // The scope comes from the ViewModelIoCoroutineScope qualifier, not the application-wide IO
  // scope that ElementModelLoader receives.
  public final Provider<CoroutineScope> viewModelIoCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public RelatedHikeElementRowDefinition_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CoroutineScope> viewModelIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.customGpsProvider = customGpsProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.viewModelIoCoroutineScopeProvider = viewModelIoCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public RelatedHikeElementRowDefinition get() {
    // Java's left-to-right argument evaluation means the loader, and everything it depends on, is
    // resolved after the analytics controller and the application object and before the GPS
    // provider.
    return newInstance(analyticsControllerProvider.get(), mapApplicationProvider.get(), elementModelLoaderProvider.get(), customGpsProvider.get(), locationsProviderUtilsProvider.get(), subscriptionControllerProvider.get(), viewModelIoCoroutineScopeProvider.get(), mainDispatcherProvider.get());
  }

  public static RelatedHikeElementRowDefinition_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CoroutineScope> viewModelIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new RelatedHikeElementRowDefinition_Factory(analyticsControllerProvider, mapApplicationProvider, elementModelLoaderProvider, customGpsProvider, locationsProviderUtilsProvider, subscriptionControllerProvider, viewModelIoCoroutineScopeProvider, mainDispatcherProvider);
  }

  // The scope and dispatcher sit in the last two positions. Their types differ, so exchanging them
  // would fail to compile.
  public static RelatedHikeElementRowDefinition newInstance(AnalyticsController analyticsController,
      MapApplication mapApplication, ElementModelLoader elementModelLoader,
      CustomGpsProvider customGpsProvider, LocationsProviderUtils locationsProviderUtils,
      SubscriptionController subscriptionController, CoroutineScope viewModelIoCoroutineScope,
      CoroutineDispatcher mainDispatcher) {
    return new RelatedHikeElementRowDefinition(analyticsController, mapApplication, elementModelLoader, customGpsProvider, locationsProviderUtils, subscriptionController, viewModelIoCoroutineScope, mainDispatcher);
  }
}
