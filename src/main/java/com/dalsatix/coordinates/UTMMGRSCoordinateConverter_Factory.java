/*
 * Builds the MgrsConverter that MGRS and UTM use for conversions. get() constructs it with no
 * arguments, then sets its coordinateConverter field from the provider.
 */
package com.dalsatix.coordinates;

import com.dalsatix.search.CoordinateConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unnamed.MgrsConverter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UTMMGRSCoordinateConverter_Factory implements Factory<MgrsConverter> {
  public final Provider<CoordinateConverter> coordinateConverterProvider;

  public UTMMGRSCoordinateConverter_Factory(
      Provider<CoordinateConverter> coordinateConverterProvider) {
    this.coordinateConverterProvider = coordinateConverterProvider;
  }

  @Override
  public MgrsConverter get() {
    // Each get() returns a new converter. Its coordinateConverter stays unset until the inject
    // call below returns, and the convert methods that MGRS and UTM call go through that field.
    MgrsConverter instance = newInstance();
    UTMMGRSCoordinateConverter_MembersInjector.injectCoordinateConverter(instance, coordinateConverterProvider.get());
    return instance;
  }

  public static UTMMGRSCoordinateConverter_Factory create(
      Provider<CoordinateConverter> coordinateConverterProvider) {
    return new UTMMGRSCoordinateConverter_Factory(coordinateConverterProvider);
  }

  public static MgrsConverter newInstance() {
    return new MgrsConverter();
  }
}
