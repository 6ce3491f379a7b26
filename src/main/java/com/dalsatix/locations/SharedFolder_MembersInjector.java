/*
 * Uses Dagger to fill the four injected fields of a SharedFolder. It holds one Provider per
 * dependency, and injectMembers calls each provider and passes the value to a static setter that
 * writes the matching field. Each setter can be called alone to set one field. The Context is the
 * application-wide one, as marked by the qualifier on injectCtx.
 */
package com.dalsatix.locations;

import android.content.Context;

import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.mapviews.MainMapProvider;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedFolder_MembersInjector implements MembersInjector<SharedFolder> {
  // Providers are only stored; none is called until injectMembers runs. Whether folders share an
  // instance depends on the binding's scope.
  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<Context> contextProvider;

  public SharedFolder_MembersInjector(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider, Provider<Context> contextProvider) {
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.contextProvider = contextProvider;
  }

  // Does the same as the constructor and returns the injector as MembersInjector<SharedFolder>.
  public static MembersInjector<SharedFolder> create(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider, Provider<Context> contextProvider) {
    return new SharedFolder_MembersInjector(locationProviderUtilsProvider, mainMapProviderProvider, gaiaCloudControllerProvider, contextProvider);
  }

  // One provider call per field, in this fixed order. If a provider throws, the fields after it
  // stay unset, and there is no rollback of those already written.
  @Override
  public void injectMembers(SharedFolder instance) {
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectCtx(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.locations.SharedFolder.locationProviderUtils")
  public static void injectLocationProviderUtils(SharedFolder instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.locations.SharedFolder.mainMapProvider")
  public static void injectMainMapProvider(SharedFolder instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.locations.SharedFolder.gaiaCloudController")
  public static void injectGaiaCloudController(SharedFolder instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  // The qualifier makes Dagger supply the application-wide Context, rather than any other Context
  // binding.
  @ApplicationContext
  @InjectedFieldSignature("com.dalsatix.locations.SharedFolder.ctx")
  public static void injectCtx(SharedFolder instance, Context ctx) {
    instance.ctx = ctx;
  }
}
