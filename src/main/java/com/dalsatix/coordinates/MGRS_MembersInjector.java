/*
 * Fills the two injected fields of an existing MGRS. injectMembers takes a value from each
 * provider and writes app first, then the converter, through static helpers that MGRS_Factory also
 * calls.
 */
package com.dalsatix.coordinates;

import com.dalsatix.MapApplication;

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
public final class MGRS_MembersInjector implements MembersInjector<MGRS> {
  public final Provider<MapApplication> appProvider;

  public final Provider<MgrsConverter> converterProvider;

  public MGRS_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MgrsConverter> converterProvider) {
    this.appProvider = appProvider;
    this.converterProvider = converterProvider;
  }

  public static MembersInjector<MGRS> create(Provider<MapApplication> appProvider,
      Provider<MgrsConverter> converterProvider) {
    return new MGRS_MembersInjector(appProvider, converterProvider);
  }

  @Override
  public void injectMembers(MGRS instance) {
    // The providers are asked anew on each call, so a provider that hands out new objects gives
    // each instance its own.
    injectApp(instance, appProvider.get());
    injectUtmMgrsCoordinateConverter(instance, converterProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.coordinates.MGRS.app")
  public static void injectApp(MGRS instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.coordinates.MGRS.utmMgrsCoordinateConverter")
  public static void injectUtmMgrsCoordinateConverter(MGRS instance,
      Object utmMgrsCoordinateConverter) {
    // The parameter is typed Object and cast on assignment, so passing anything other than an
    // MgrsConverter throws ClassCastException.
    instance.utmMgrsCoordinateConverter = (MgrsConverter) utmMgrsCoordinateConverter;
  }
}
