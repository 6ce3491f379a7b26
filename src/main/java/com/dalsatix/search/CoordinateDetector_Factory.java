/*
 * Creates CoordinateDetector objects for dependency injection. get() calls the no-argument
 * constructor, then sets the coordinate converter through the members injector's static setter.
 * The converter provider is queried once per get() and no scope is recorded, so each call returns
 * a new detector with its own parsed-label field.
 */
package com.dalsatix.search;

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
public final class CoordinateDetector_Factory implements Factory<CoordinateDetector> {
  public final Provider<CoordinateConverter> coordinateConverterProvider;

  public CoordinateDetector_Factory(Provider<CoordinateConverter> coordinateConverterProvider) {
    this.coordinateConverterProvider = coordinateConverterProvider;
  }

  @Override
  public CoordinateDetector get() {
    CoordinateDetector instance = newInstance();
    CoordinateDetector_MembersInjector.injectCoordinateConverter(instance, coordinateConverterProvider.get());
    return instance;
  }

  public static CoordinateDetector_Factory create(
      Provider<CoordinateConverter> coordinateConverterProvider) {
    return new CoordinateDetector_Factory(coordinateConverterProvider);
  }

  public static CoordinateDetector newInstance() {
    return new CoordinateDetector();
  }
}
