/*
 * Dagger members injector that fills three fields of an EndeavorDetailsPicker: app, listFactory
 * and locationsProviderUtils. injectMembers asks each provider for one value per call and hands it
 * to the matching static setter, so whether the picker gets a shared or a fresh object depends on
 * each provider's scope. The static setters each write a single field and can be called alone.
 */
package com.dalsatix.activities.details;

import com.dalsatix.MapApplication;
import com.dalsatix.endeavors.EndeavorListFactory;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EndeavorDetailsPicker_MembersInjector implements MembersInjector<EndeavorDetailsPicker> {
  public final Provider<MapApplication> appProvider;

  public final Provider<EndeavorListFactory> listFactoryProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public EndeavorDetailsPicker_MembersInjector(Provider<MapApplication> appProvider,
      Provider<EndeavorListFactory> listFactoryProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.appProvider = appProvider;
    this.listFactoryProvider = listFactoryProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  public static MembersInjector<EndeavorDetailsPicker> create(
      Provider<MapApplication> appProvider, Provider<EndeavorListFactory> listFactoryProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    // Same effect as the constructor; the providers are stored and not called until injectMembers
    // runs.
    return new EndeavorDetailsPicker_MembersInjector(appProvider, listFactoryProvider, locationsProviderUtilsProvider);
  }

  @Override
  public void injectMembers(EndeavorDetailsPicker instance) {
    // Fields are set in a fixed order, app first; each provider's get runs once per injected
    // instance.
    injectApp(instance, appProvider.get());
    injectListFactory(instance, listFactoryProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
  }

  // The annotation records which picker field this setter writes; that field must be visible from
  // this package for the direct assignment below to compile.
  @InjectedFieldSignature("com.dalsatix.activities.details.EndeavorDetailsPicker.app")
  public static void injectApp(EndeavorDetailsPicker instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.EndeavorDetailsPicker.listFactory")
  public static void injectListFactory(EndeavorDetailsPicker instance,
      EndeavorListFactory listFactory) {
    instance.listFactory = listFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.EndeavorDetailsPicker.locationsProviderUtils")
  public static void injectLocationsProviderUtils(EndeavorDetailsPicker instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }
}
