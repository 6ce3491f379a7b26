/*
 * Supplies EndeavorListFactory objects for dependency injection from three providers: the
 * application, a file utility and a JSON object mapper. create stores the providers in a new
 * factory, get pulls one value from each provider in constructor order and hands them to
 * newInstance, and newInstance calls the constructor directly, so callers that already hold the
 * dependencies can skip the providers.
 */
package com.dalsatix.endeavors;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.util.FileUtil;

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
    "KotlinInternalInJava",
    "cast"
})
public final class EndeavorListFactory_Factory implements Factory<EndeavorListFactory> {
  // Providers are stored unresolved, so no dependency is fetched until get runs.
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public EndeavorListFactory_Factory(Provider<MapApplication> mapApplicationProvider,
      Provider<FileUtil> fileUtilProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public EndeavorListFactory get() {
    // Nothing is cached here: every get call asks each provider again and constructs a new
    // EndeavorListFactory.
    return newInstance(mapApplicationProvider.get(), fileUtilProvider.get(), objectMapperProvider.get());
  }

  public static EndeavorListFactory_Factory create(
      Provider<MapApplication> mapApplicationProvider, Provider<FileUtil> fileUtilProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new EndeavorListFactory_Factory(mapApplicationProvider, fileUtilProvider, objectMapperProvider);
  }

  public static EndeavorListFactory newInstance(MapApplication mapApplication, FileUtil fileUtil,
      ObjectMapper objectMapper) {
    return new EndeavorListFactory(mapApplication, fileUtil, objectMapper);
  }
}
