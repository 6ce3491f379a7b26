/*
 * Fills the objectMapper field of an existing MapStyleSourceFactory. injectMembers pulls an
 * ObjectMapper from the held provider on each call and hands it to the static injectObjectMapper,
 * which writes the field directly. Because injectObjectMapper is static, code can set the field
 * without going through a provider.
 */
package com.dalsatix.mapbox.mapstyles;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MapStyleSourceFactory_MembersInjector implements MembersInjector<MapStyleSourceFactory> {
  public final Provider<ObjectMapper> objectMapperProvider;

  public MapStyleSourceFactory_MembersInjector(Provider<ObjectMapper> objectMapperProvider) {
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector<MapStyleSourceFactory> create(
      Provider<ObjectMapper> objectMapperProvider) {
    return new MapStyleSourceFactory_MembersInjector(objectMapperProvider);
  }

  @Override
  public void injectMembers(MapStyleSourceFactory instance) {
    // The provider is asked again on every call. Whether injected instances share one mapper
    // therefore depends on how that provider is scoped.
    injectObjectMapper(instance, objectMapperProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleSourceFactory.objectMapper")
  public static void injectObjectMapper(MapStyleSourceFactory instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }
}
