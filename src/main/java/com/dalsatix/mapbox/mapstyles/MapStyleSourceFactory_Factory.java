/*
 * Builds MapStyleSourceFactory for Dagger by calling its no-argument constructor and then setting
 * the object mapper through the members injector's static setter. The binding is unscoped, so each
 * get() returns a new factory.
 */
package com.dalsatix.mapbox.mapstyles;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapStyleSourceFactory_Factory implements Factory<MapStyleSourceFactory> {
  private final Provider<ObjectMapper> objectMapperProvider;

  public MapStyleSourceFactory_Factory(Provider<ObjectMapper> objectMapperProvider) {
    this.objectMapperProvider = objectMapperProvider;
  }

  // The object mapper is assigned after construction, so the constructor must not rely on it.
  @Override
  public MapStyleSourceFactory get() {
    MapStyleSourceFactory instance = newInstance();
    MapStyleSourceFactory_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    return instance;
  }

  public static MapStyleSourceFactory_Factory create(Provider<ObjectMapper> objectMapperProvider) {
    return new MapStyleSourceFactory_Factory(objectMapperProvider);
  }

  // Returns an instance whose object mapper is not yet set.
  public static MapStyleSourceFactory newInstance() {
    return new MapStyleSourceFactory();
  }
}
