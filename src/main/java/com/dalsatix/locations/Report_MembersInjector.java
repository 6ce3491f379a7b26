/*
 * Uses Dagger to fill the injected fields of a Report. It holds one Provider per dependency.
 * injectMembers asks each provider for a value and passes it to the matching static setter, which
 * writes that field of the Report directly. Each setter can also be called alone to set a single
 * field. The Context given to injectCtx is the application-wide one, as its qualifier marks.
 */
package com.dalsatix.locations;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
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
public final class Report_MembersInjector implements MembersInjector<Report> {
  // Providers are only stored here; a provider is first called inside injectMembers. Whether two
  // Reports share one instance depends on how the binding is scoped, not on this class.
  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<Context> contextProvider;

  public Report_MembersInjector(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<Context> contextProvider) {
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.contextProvider = contextProvider;
  }

  // Same as the constructor, taking the providers in the same order. It returns the injector typed
  // as MembersInjector<Report>.
  public static MembersInjector<Report> create(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<Context> contextProvider) {
    return new Report_MembersInjector(locationProviderUtilsProvider, mainMapProviderProvider, gaiaCloudControllerProvider, objectMapperProvider, contextProvider);
  }

  // Each provider is called once per injection, and the fields are set in this fixed order. If a
  // provider throws, the fields after it stay unset, while those before it are already written.
  @Override
  public void injectMembers(Report instance) {
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectCtx(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.locations.Report.locationProviderUtils")
  public static void injectLocationProviderUtils(Report instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Report.mainMapProvider")
  public static void injectMainMapProvider(Report instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Report.gaiaCloudController")
  public static void injectGaiaCloudController(Report instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Report.objectMapper")
  public static void injectObjectMapper(Report instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  // The ApplicationContext qualifier makes Dagger use the application-wide Context binding for
  // this field, rather than any other Context.
  @ApplicationContext
  @InjectedFieldSignature("com.dalsatix.locations.Report.ctx")
  public static void injectCtx(Report instance, Context ctx) {
    instance.ctx = ctx;
  }
}
