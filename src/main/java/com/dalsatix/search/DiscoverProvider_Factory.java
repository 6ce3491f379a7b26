/*
 * Builds DiscoverProvider instances for Dagger by taking an HttpUtils and an ObjectMapper from two
 * providers and passing them to the DiscoverProvider constructor. No instance is cached here, so
 * every get() call constructs a new DiscoverProvider.
 */
package com.dalsatix.search;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiscoverProvider_Factory implements Factory<DiscoverProvider> {
  private final Provider<HttpUtils> httpUtilsProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public DiscoverProvider_Factory(Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public DiscoverProvider get() {
    // Java evaluates arguments left to right, so the HttpUtils provider is asked before the
    // ObjectMapper provider on each call.
    return newInstance(httpUtilsProvider.get(), objectMapperProvider.get());
  }

  // create only stores the providers; no dependency is requested until get() runs.
  public static DiscoverProvider_Factory create(Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new DiscoverProvider_Factory(httpUtilsProvider, objectMapperProvider);
  }

  public static DiscoverProvider newInstance(HttpUtils httpUtils, ObjectMapper objectMapper) {
    return new DiscoverProvider(httpUtils, objectMapper);
  }
}
