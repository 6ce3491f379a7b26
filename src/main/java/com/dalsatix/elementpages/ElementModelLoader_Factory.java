/*
 * Builds an ElementModelLoader from sixteen injected dependencies, for the Dagger graph or for
 * direct callers. The constructor and create() only store the sixteen providers, and nothing is
 * resolved until get() runs. get() then asks every provider for its value in field order and hands
 * the results to newInstance, which calls the loader's constructor. Two CoroutineScope inputs and
 * two CoroutineDispatcher inputs share their types, so only their position keeps them apart. Each
 * call to get() yields a fresh loader, because the class keeps no cached instance.
 */
package com.dalsatix.elementpages;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elementrepositories.PublicObjectRepository;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gaiaCloud.PhotoDownloadManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The annotations record a Singleton scope and four qualifiers that tell the same-typed scopes and
 * dispatchers apart. Any single-instance behaviour must come from whoever holds this factory,
 * because get() itself builds a new loader on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.dalsatix.di.AppIoCoroutineScope",
  "com.dalsatix.di.AppMainCoroutineScope",
  "com.dalsatix.di.IoDispatcher",
  "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElementModelLoader_Factory implements Factory<ElementModelLoader> {
  // None of the provider fields is read before get(), so a factory can be assembled before the
  // objects behind its providers are able to be built.
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<PublicObjectRepository> publicObjectRepositoryProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<PhotoDownloadManager> photoDownloadManagerProvider;

  public final Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<ElevationLookup> elevationLookupProvider;

  // This provider and the next both supply a CoroutineScope and differ only by qualifier.
  // Exchanging them anywhere in this class still compiles, but it gives the loader the app-main
  // scope where it expects the app-IO scope, or the reverse.
  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  public final Provider<CoroutineScope> appMainCoroutineScopeProvider;

  // This dispatcher pair has the same risk as the scope pair above: both are CoroutineDispatcher,
  // so a swapped position is caught by nothing.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // The constructor only copies references and checks none of them for null. A missing provider
  // shows up later, as a NullPointerException from the first get().
  public ElementModelLoader_Factory(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<PublicObjectRepository> publicObjectRepositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapApplication> mapApplicationProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<PhotoDownloadManager> photoDownloadManagerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.publicObjectRepositoryProvider = publicObjectRepositoryProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.photoDownloadManagerProvider = photoDownloadManagerProvider;
    this.mapDownloadCreationUtilsProvider = mapDownloadCreationUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.elevationLookupProvider = elevationLookupProvider;
    this.appIoCoroutineScopeProvider = appIoCoroutineScopeProvider;
    this.appMainCoroutineScopeProvider = appMainCoroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ElementModelLoader get() {
    // Java evaluates arguments left to right, so the dependencies resolve in exactly the order
    // written. If one provider throws, the providers after it are never asked and no loader is
    // created.
    return newInstance(locationsProviderUtilsProvider.get(), analyticsControllerProvider.get(), searchRepositoryProvider.get(), publicObjectRepositoryProvider.get(), subscriptionControllerProvider.get(), mapApplicationProvider.get(), httpUtilsProvider.get(), gaiaCloudControllerProvider.get(), photoDownloadManagerProvider.get(), mapDownloadCreationUtilsProvider.get(), objectMapperProvider.get(), elevationLookupProvider.get(), appIoCoroutineScopeProvider.get(), appMainCoroutineScopeProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  // This static counterpart of the constructor lets callers obtain the factory without using new,
  // and it behaves identically.
  public static ElementModelLoader_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<PublicObjectRepository> publicObjectRepositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapApplication> mapApplicationProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<PhotoDownloadManager> photoDownloadManagerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ElementModelLoader_Factory(locationsProviderUtilsProvider, analyticsControllerProvider, searchRepositoryProvider, publicObjectRepositoryProvider, subscriptionControllerProvider, mapApplicationProvider, httpUtilsProvider, gaiaCloudControllerProvider, photoDownloadManagerProvider, mapDownloadCreationUtilsProvider, objectMapperProvider, elevationLookupProvider, appIoCoroutineScopeProvider, appMainCoroutineScopeProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  // Builds the loader from values that are already resolved, with no providers involved, so
  // callers outside the graph can construct one by hand. The argument order must match
  // ElementModelLoader's constructor exactly, and for the paired scopes and dispatchers only the
  // position enforces which is which.
  public static ElementModelLoader newInstance(
      LocationsProviderUtils locationsProviderUtils, AnalyticsController analyticsController,
      SearchRepository searchRepository, PublicObjectRepository publicObjectRepository,
      SubscriptionController subscriptionController, MapApplication mapApplication,
      HttpUtils httpUtils, GaiaCloudController gaiaCloudController,
      PhotoDownloadManager photoDownloadManager, MapDownloadCreationUtils mapDownloadCreationUtils,
      ObjectMapper objectMapper, ElevationLookup elevationLookup,
      CoroutineScope appIoCoroutineScope, CoroutineScope appMainCoroutineScope,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new ElementModelLoader(locationsProviderUtils, analyticsController, searchRepository, publicObjectRepository, subscriptionController, mapApplication, httpUtils, gaiaCloudController, photoDownloadManager, mapDownloadCreationUtils, objectMapper, elevationLookup, appIoCoroutineScope, appMainCoroutineScope, ioDispatcher, mainDispatcher);
  }
}
