/*
 * Creates PublicObjectRepository objects from an HttpUtils and a Jackson ObjectMapper. Each get()
 * call fetches both from their providers and passes them, HttpUtils first, to newInstance.
 * newInstance can also be called directly with ready objects.
 */
package com.dalsatix.elementrepositories;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope tells Dagger to wrap this binding so that one repository is shared across
 * the component. The factory itself still constructs a new repository on every get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PublicObjectRepository_Factory implements Factory<PublicObjectRepository> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public PublicObjectRepository_Factory(Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public PublicObjectRepository get() {
    return newInstance(httpUtilsProvider.get(), objectMapperProvider.get());
  }

  public static PublicObjectRepository_Factory create(Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new PublicObjectRepository_Factory(httpUtilsProvider, objectMapperProvider);
  }

  public static PublicObjectRepository newInstance(HttpUtils httpUtils,
      ObjectMapper objectMapper) {
    return new PublicObjectRepository(httpUtils, objectMapper);
  }
}
