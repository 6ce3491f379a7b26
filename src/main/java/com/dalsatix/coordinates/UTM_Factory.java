/*
 * Builds UTM instances. get() calls the no-argument constructor, then writes app, coordinateUtil
 * and the converter through UTM_MembersInjector, taking each value fresh from its provider.
 */
package com.dalsatix.coordinates;

import com.dalsatix.MapApplication;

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
public final class UTM_Factory implements Factory<UTM> {
  public final Provider<MapApplication> appProvider;

  public final Provider<CoordinateUtil> coordinateUtilProvider;

  public final Provider<MgrsConverter> converterProvider;

  public UTM_Factory(Provider<MapApplication> appProvider,
      Provider<CoordinateUtil> coordinateUtilProvider, Provider<MgrsConverter> converterProvider) {
    this.appProvider = appProvider;
    this.coordinateUtilProvider = coordinateUtilProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public UTM get() {
    // Each get() makes a new UTM whose fields stay null until the three inject calls finish.
    // getForm needs app, updateForm needs the converter, and getDisplayString needs
    // coordinateUtil.
    UTM instance = newInstance();
    UTM_MembersInjector.injectApp(instance, appProvider.get());
    UTM_MembersInjector.injectCoordinateUtil(instance, coordinateUtilProvider.get());
    UTM_MembersInjector.injectUtmMgrsCoordinateConverter(instance, converterProvider.get());
    return instance;
  }

  public static UTM_Factory create(Provider<MapApplication> appProvider,
      Provider<CoordinateUtil> coordinateUtilProvider, Provider<MgrsConverter> converterProvider) {
    return new UTM_Factory(appProvider, coordinateUtilProvider, converterProvider);
  }

  // newInstance skips injection, so a caller using it must set the fields itself.
  public static UTM newInstance() {
    return new UTM();
  }
}
