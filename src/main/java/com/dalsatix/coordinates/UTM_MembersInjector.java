/*
 * Writes the three injected fields of an existing UTM. injectMembers draws one value from each
 * provider and sets app, then coordinateUtil, then the converter, through static helpers that
 * UTM_Factory also calls.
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
public final class UTM_MembersInjector implements MembersInjector<UTM> {
  public final Provider<MapApplication> appProvider;

  public final Provider<CoordinateUtil> coordinateUtilProvider;

  public final Provider<MgrsConverter> converterProvider;

  public UTM_MembersInjector(Provider<MapApplication> appProvider,
      Provider<CoordinateUtil> coordinateUtilProvider, Provider<MgrsConverter> converterProvider) {
    this.appProvider = appProvider;
    this.coordinateUtilProvider = coordinateUtilProvider;
    this.converterProvider = converterProvider;
  }

  public static MembersInjector<UTM> create(Provider<MapApplication> appProvider,
      Provider<CoordinateUtil> coordinateUtilProvider, Provider<MgrsConverter> converterProvider) {
    return new UTM_MembersInjector(appProvider, coordinateUtilProvider, converterProvider);
  }

  @Override
  public void injectMembers(UTM instance) {
    // The providers are asked on every call, so whether instances share these objects depends on
    // what each provider hands out.
    injectApp(instance, appProvider.get());
    injectCoordinateUtil(instance, coordinateUtilProvider.get());
    injectUtmMgrsCoordinateConverter(instance, converterProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.coordinates.UTM.app")
  public static void injectApp(UTM instance, MapApplication app) {
    instance.app = app;
  }

  // coordinateUtil supplies the CRS objects and the datum setting that UTM.getDisplayString reads.
  @InjectedFieldSignature("com.dalsatix.coordinates.UTM.coordinateUtil")
  public static void injectCoordinateUtil(UTM instance, CoordinateUtil coordinateUtil) {
    instance.coordinateUtil = coordinateUtil;
  }

  // The parameter is typed Object and cast on assignment, so anything other than an MgrsConverter
  // throws ClassCastException. The annotation names the target field.
  @InjectedFieldSignature("com.dalsatix.coordinates.UTM.utmMgrsCoordinateConverter")
  public static void injectUtmMgrsCoordinateConverter(UTM instance,
      Object utmMgrsCoordinateConverter) {
    instance.utmMgrsCoordinateConverter = (MgrsConverter) utmMgrsCoordinateConverter;
  }
}
