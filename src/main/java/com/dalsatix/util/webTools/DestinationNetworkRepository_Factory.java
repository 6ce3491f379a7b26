/*
 * Builds DestinationNetworkRepository instances for the dependency graph from three providers:
 * HttpUtils, a Jackson ObjectMapper and a coroutine dispatcher, the last marked with the
 * IoDispatcher qualifier in the metadata. get resolves all three on each call and hands them, in
 * constructor order, to newInstance, which is the only place the repository is constructed. The
 * static create method is how generated component code obtains a factory.
 */
package com.dalsatix.util.webTools;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
public final class DestinationNetworkRepository_Factory implements Factory<DestinationNetworkRepository> {
  /**
   * Each provider is read only inside get, so it is not resolved until an instance is requested.
   */
  public final Provider<HttpUtils> utilsProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public DestinationNetworkRepository_Factory(Provider<HttpUtils> utilsProvider,
      Provider<ObjectMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.utilsProvider = utilsProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DestinationNetworkRepository get() {
    // Each call resolves the providers again and creates a new repository; the factory itself
    // holds no instance.
    return newInstance(utilsProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static DestinationNetworkRepository_Factory create(Provider<HttpUtils> utilsProvider,
      Provider<ObjectMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DestinationNetworkRepository_Factory(utilsProvider, mapperProvider, dispatcherProvider);
  }

  /**
   * Keeps the argument order in line with the repository constructor, which get relies on.
   */
  public static DestinationNetworkRepository newInstance(HttpUtils utils, ObjectMapper mapper,
      CoroutineDispatcher dispatcher) {
    return new DestinationNetworkRepository(utils, mapper, dispatcher);
  }
}
