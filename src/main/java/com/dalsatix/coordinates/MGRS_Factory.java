/*
 * Builds MGRS instances for the injection graph. get() calls the no-argument constructor, then
 * fills the app and converter fields through MGRS_MembersInjector, taking a fresh value from each
 * provider.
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
public final class MGRS_Factory implements Factory<MGRS> {
  public final Provider<MapApplication> appProvider;

  public final Provider<MgrsConverter> converterProvider;

  public MGRS_Factory(Provider<MapApplication> appProvider,
      Provider<MgrsConverter> converterProvider) {
    this.appProvider = appProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public MGRS get() {
    // Every call to get() makes a new MGRS. Because the constructor runs first, both fields stay
    // null until the two inject calls return.
    MGRS instance = newInstance();
    MGRS_MembersInjector.injectApp(instance, appProvider.get());
    MGRS_MembersInjector.injectUtmMgrsCoordinateConverter(instance, converterProvider.get());
    return instance;
  }

  public static MGRS_Factory create(Provider<MapApplication> appProvider,
      Provider<MgrsConverter> converterProvider) {
    return new MGRS_Factory(appProvider, converterProvider);
  }

  public static MGRS newInstance() {
    return new MGRS();
  }
}
