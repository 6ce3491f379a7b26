/*
 * Builds MainPreferenceViewModel objects for Dagger from five providers. create stores the
 * providers in a new factory. Each get call then takes one value from every provider and passes
 * them in constructor order to newInstance. The factory keeps no instance of its own, so every get
 * yields a new view model, while whether its arguments are new depends on how each provider is
 * bound. The CoroutineDispatcher argument is the one carrying the IoDispatcher qualifier listed in
 * the metadata.
 */
package com.dalsatix.settings;

import com.dalsatix.auth.AppAuthController;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.webTools.DestinationNetworkRepository;
import com.dalsatix.util.webTools.DeviceHubFeature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier listed marks the dispatcher dependency, and empty scope metadata means the view
 * model itself is unscoped.
 */
@DaggerGenerated
@QualifierMetadata({"com.dalsatix.di.IoDispatcher"})
@ScopeMetadata
public final class MainPreferenceViewModel_Factory implements Factory<MainPreferenceViewModel> {
   // Providers are held instead of values, so each get call asks them again rather than reusing
   // the first results.
   public final Provider<DeviceHubFeature> deviceHubFeatureProvider;

   public final Provider<HttpUtils> httpUtilsProvider;

   public final Provider<AppAuthController> appAuthControllerProvider;

   public final Provider<DestinationNetworkRepository> destinationNetworkRepositoryProvider;

   public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

   public MainPreferenceViewModel_Factory(
      Provider<DeviceHubFeature> deviceHubFeatureProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<DestinationNetworkRepository> destinationNetworkRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider
   ) {
      this.deviceHubFeatureProvider = deviceHubFeatureProvider;
      this.httpUtilsProvider = httpUtilsProvider;
      this.appAuthControllerProvider = appAuthControllerProvider;
      this.destinationNetworkRepositoryProvider = destinationNetworkRepositoryProvider;
      this.coroutineDispatcherProvider = coroutineDispatcherProvider;
   }

   // Does the same as the constructor; it adds no checks or caching.
   public static MainPreferenceViewModel_Factory create(
      Provider<DeviceHubFeature> deviceHubFeatureProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<DestinationNetworkRepository> destinationNetworkRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider
   ) {
      return new MainPreferenceViewModel_Factory(deviceHubFeatureProvider, httpUtilsProvider, appAuthControllerProvider,
         destinationNetworkRepositoryProvider, coroutineDispatcherProvider);
   }

   // Builds the view model from ready values with no providers involved; the argument order must
   // match the constructor's.
   public static MainPreferenceViewModel newInstance(
      DeviceHubFeature deviceHubFeature, HttpUtils httpUtils, AppAuthController appAuthController,
      DestinationNetworkRepository destinationNetworkRepository, CoroutineDispatcher coroutineDispatcher
   ) {
      return new MainPreferenceViewModel(deviceHubFeature, httpUtils, appAuthController, destinationNetworkRepository, coroutineDispatcher);
   }

   @Override
   public MainPreferenceViewModel get() {
      // Each provider is asked exactly once per call, in field order, and the results go straight
      // to the constructor.
      return newInstance(
         this.deviceHubFeatureProvider.get(),
         this.httpUtilsProvider.get(),
         this.appAuthControllerProvider.get(),
         this.destinationNetworkRepositoryProvider.get(),
         this.coroutineDispatcherProvider.get()
      );
   }
}
