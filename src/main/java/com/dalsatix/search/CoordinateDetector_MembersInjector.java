/*
 * Writes a CoordinateConverter into an existing CoordinateDetector, taking a value from the
 * provider on each injectMembers call. The detector's factory uses the same static setter. The
 * field must be set before parseCoordinate reaches its UTM or MGRS branch, because those branches
 * call the converter.
 */
package com.dalsatix.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CoordinateDetector_MembersInjector implements MembersInjector<CoordinateDetector> {
  public final Provider<CoordinateConverter> coordinateConverterProvider;

  public CoordinateDetector_MembersInjector(
      Provider<CoordinateConverter> coordinateConverterProvider) {
    this.coordinateConverterProvider = coordinateConverterProvider;
  }

  public static MembersInjector<CoordinateDetector> create(
      Provider<CoordinateConverter> coordinateConverterProvider) {
    return new CoordinateDetector_MembersInjector(coordinateConverterProvider);
  }

  @Override
  public void injectMembers(CoordinateDetector instance) {
    injectCoordinateConverter(instance, coordinateConverterProvider.get());
  }

  /**
   * Assigns the field directly, so it cannot be private in the detector.
   */
  @InjectedFieldSignature("com.dalsatix.search.CoordinateDetector.coordinateConverter")
  public static void injectCoordinateConverter(CoordinateDetector instance,
      CoordinateConverter coordinateConverter) {
    instance.coordinateConverter = coordinateConverter;
  }
}
