/*
 * Builds CoordinateSearchProvider instances for dependency injection by taking one
 * CoordinateDetector from its provider and passing it to the constructor. Each get() asks the
 * provider for a detector and builds a new search provider; the Singleton scope is only recorded
 * in the annotation.
 */
package com.dalsatix.search;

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
public final class CoordinateSearchProvider_Factory implements Factory<CoordinateSearchProvider> {
  public final Provider<CoordinateDetector> coordinateDetectorProvider;

  public CoordinateSearchProvider_Factory(
      Provider<CoordinateDetector> coordinateDetectorProvider) {
    this.coordinateDetectorProvider = coordinateDetectorProvider;
  }

  @Override
  public CoordinateSearchProvider get() {
    return newInstance(coordinateDetectorProvider.get());
  }

  public static CoordinateSearchProvider_Factory create(
      Provider<CoordinateDetector> coordinateDetectorProvider) {
    return new CoordinateSearchProvider_Factory(coordinateDetectorProvider);
  }

  // Used when the caller already has a detector, so no provider is involved.
  public static CoordinateSearchProvider newInstance(CoordinateDetector coordinateDetector) {
    return new CoordinateSearchProvider(coordinateDetector);
  }
}
