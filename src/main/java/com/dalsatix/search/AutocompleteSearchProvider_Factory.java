/*
 * Builds AutocompleteSearchProvider instances for dependency injection by taking an HttpUtils and
 * an ObjectMapper from two providers and passing them to the constructor. get() builds a new
 * object on every call; the Singleton scope is only recorded in the annotation, not enforced in
 * this class.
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
public final class AutocompleteSearchProvider_Factory implements Factory<AutocompleteSearchProvider> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public AutocompleteSearchProvider_Factory(Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public AutocompleteSearchProvider get() {
    return newInstance(httpUtilsProvider.get(), objectMapperProvider.get());
  }

  public static AutocompleteSearchProvider_Factory create(Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new AutocompleteSearchProvider_Factory(httpUtilsProvider, objectMapperProvider);
  }

  // Static construction path for callers that already hold both dependencies, so no provider is
  // queried.
  public static AutocompleteSearchProvider newInstance(HttpUtils httpUtils,
      ObjectMapper objectMapper) {
    return new AutocompleteSearchProvider(httpUtils, objectMapper);
  }
}
