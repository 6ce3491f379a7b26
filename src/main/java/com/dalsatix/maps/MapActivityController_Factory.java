/*
 * Builds a MapActivityController from the application, a FileUtil and an ObjectMapper. get draws
 * one value from each provider per call and forwards them to newInstance in constructor order, and
 * create builds the factory from providers. The scope metadata is empty, so each get yields a new
 * controller. The qualifier metadata shows that none of the three bindings is qualified.
 */
package com.dalsatix.maps;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapActivityController_Factory implements Factory<MapActivityController> {
  public final Provider<MapApplication> applicationProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public MapActivityController_Factory(Provider<MapApplication> applicationProvider,
      Provider<FileUtil> fileUtilProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public MapActivityController get() {
    // The argument order must match the constructor's parameter order.
    return newInstance(applicationProvider.get(), fileUtilProvider.get(), objectMapperProvider.get());
  }

  public static MapActivityController_Factory create(
      Provider<MapApplication> applicationProvider, Provider<FileUtil> fileUtilProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new MapActivityController_Factory(applicationProvider, fileUtilProvider, objectMapperProvider);
  }

  public static MapActivityController newInstance(MapApplication application, FileUtil fileUtil,
      ObjectMapper objectMapper) {
    return new MapActivityController(application, fileUtil, objectMapper);
  }
}
