/*
 * Builds UserNetworkRepository instances for Dagger. get() pulls an HttpUtils, ObjectMapper,
 * SettingsController, CoroutineDispatcher and CoroutineScope from their providers at call time and
 * hands them to newInstance, which calls the constructor. The factory caches nothing, so each
 * get() call builds a new repository; the singleton scope named in the metadata is applied by the
 * Dagger component that holds this factory. The qualifier metadata names the qualifiers attached
 * to the dispatcher and scope bindings.
 */
package com.dalsatix.repositories;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.dalsatix.di.IoDispatcher", "com.dalsatix.di.AppIoCoroutineScope"})
@DaggerGenerated
public final class UserNetworkRepository_Factory implements Factory<UserNetworkRepository> {
  public final Provider<HttpUtils> utilsProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public final Provider<SettingsController> controllerProvider;

  // Supplies the dispatcher bound under one of the qualifiers listed in the metadata above.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public UserNetworkRepository_Factory(Provider<HttpUtils> utilsProvider,
      Provider<ObjectMapper> mapperProvider, Provider<SettingsController> controllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.utilsProvider = utilsProvider;
    this.mapperProvider = mapperProvider;
    this.controllerProvider = controllerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public UserNetworkRepository get() {
    // Providers are resolved here rather than in the constructor, so each dependency is fetched
    // only when a repository is built.
    return newInstance(utilsProvider.get(), mapperProvider.get(), controllerProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  // Static entry point Dagger's component code uses to wrap the five providers.
  public static UserNetworkRepository_Factory create(Provider<HttpUtils> utilsProvider,
      Provider<ObjectMapper> mapperProvider, Provider<SettingsController> controllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new UserNetworkRepository_Factory(utilsProvider, mapperProvider, controllerProvider, dispatcherProvider, scopeProvider);
  }

  // Builds a repository straight from resolved dependencies, bypassing the providers.
  public static UserNetworkRepository newInstance(HttpUtils utils, ObjectMapper mapper,
      SettingsController controller, CoroutineDispatcher dispatcher, CoroutineScope scope) {
    return new UserNetworkRepository(utils, mapper, controller, dispatcher, scope);
  }
}
