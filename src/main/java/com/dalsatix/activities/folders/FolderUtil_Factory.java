/*
 * Builds FolderUtil from an AnalyticsController, a LocationsProviderUtils, a CoroutineDispatcher
 * qualified as MainDispatcher, and a CoroutineScope qualified as AppIoCoroutineScope. Either
 * create overload stores the four providers. get() draws one value from each provider and passes
 * them to newInstance, which calls the FolderUtil constructor. ScopeMetadata records the Singleton
 * scope, but nothing here caches: each get() constructs a new FolderUtil, so keeping a single
 * instance depends on how the component holds this factory.
 */
package com.dalsatix.activities.folders;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.AppIoCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FolderUtil_Factory implements Factory<FolderUtil> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  // The dispatcher and the coroutine scope have different types, so they cannot be swapped by
  // mistake; each qualifier picks which binding of its type is supplied.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  public FolderUtil_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.appIoCoroutineScopeProvider = appIoCoroutineScopeProvider;
  }

  @Override
  public FolderUtil get() {
    // Providers are called in constructor-parameter order; if one throws, no FolderUtil is built
    // and the exception reaches the caller.
    return newInstance(analyticsControllerProvider.get(), locationsProviderUtilsProvider.get(), mainDispatcherProvider.get(), appIoCoroutineScopeProvider.get());
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so every stored
  // field has the same Provider type.
  public static FolderUtil_Factory create(
      javax.inject.Provider<AnalyticsController> analyticsControllerProvider,
      javax.inject.Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider,
      javax.inject.Provider<CoroutineScope> appIoCoroutineScopeProvider) {
    return new FolderUtil_Factory(Providers.asDaggerProvider(analyticsControllerProvider), Providers.asDaggerProvider(locationsProviderUtilsProvider), Providers.asDaggerProvider(mainDispatcherProvider), Providers.asDaggerProvider(appIoCoroutineScopeProvider));
  }

  public static FolderUtil_Factory create(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider) {
    return new FolderUtil_Factory(analyticsControllerProvider, locationsProviderUtilsProvider, mainDispatcherProvider, appIoCoroutineScopeProvider);
  }

  // Static path for callers that already hold the dependencies; it does nothing beyond the
  // constructor call.
  public static FolderUtil newInstance(AnalyticsController analyticsController,
      LocationsProviderUtils locationsProviderUtils, CoroutineDispatcher mainDispatcher,
      CoroutineScope appIoCoroutineScope) {
    return new FolderUtil(analyticsController, locationsProviderUtils, mainDispatcher, appIoCoroutineScope);
  }
}
