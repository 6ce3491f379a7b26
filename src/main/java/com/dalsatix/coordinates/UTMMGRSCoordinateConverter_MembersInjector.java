/*
 * Sets the single injected coordinateConverter field on an existing MgrsConverter, drawing a value
 * from the provider on each injectMembers call.
 */
package com.dalsatix.coordinates;

import com.dalsatix.search.CoordinateConverter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import unnamed.MgrsConverter;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UTMMGRSCoordinateConverter_MembersInjector implements MembersInjector<MgrsConverter> {
  public final Provider<CoordinateConverter> coordinateConverterProvider;

  public UTMMGRSCoordinateConverter_MembersInjector(
      Provider<CoordinateConverter> coordinateConverterProvider) {
    this.coordinateConverterProvider = coordinateConverterProvider;
  }

  public static MembersInjector<MgrsConverter> create(
      Provider<CoordinateConverter> coordinateConverterProvider) {
    return new UTMMGRSCoordinateConverter_MembersInjector(coordinateConverterProvider);
  }

  @Override
  public void injectMembers(MgrsConverter instance) {
    // UTMMGRSCoordinateConverter_Factory uses the same static helper, so both paths write the
    // field the same way.
    injectCoordinateConverter(instance, coordinateConverterProvider.get());
  }

  // The target parameter is typed Object and cast inside, so passing anything other than an
  // MgrsConverter throws ClassCastException. The annotation records which field is written.
  @InjectedFieldSignature("com.dalsatix.coordinates.UTMMGRSCoordinateConverter.coordinateConverter")
  public static void injectCoordinateConverter(Object instance,
      CoordinateConverter coordinateConverter) {
    ((MgrsConverter) instance).coordinateConverter = coordinateConverter;
  }
}
