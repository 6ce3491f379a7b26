/*
 * Dagger members injector that fills five fields of an existing MapPresetSyncable instance. It
 * keeps one Provider per dependency. injectMembers calls get() on each provider once per call and
 * assigns the results in a fixed order: maps provider utils, cloud controller, main map provider,
 * object mapper, then the application Context. Each static inject method writes a single field
 * directly, so those fields must be reachable from this package, and the methods can also be
 * called on their own.
 */
package com.dalsatix.data;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Records that one injected field carries the ApplicationContext qualifier, so the right Context
 * binding is matched.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MapPresetSyncable_MembersInjector implements MembersInjector<MapPresetSyncable> {
  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<Context> ctxProvider;

  public MapPresetSyncable_MembersInjector(Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<Context> ctxProvider) {
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.ctxProvider = ctxProvider;
  }

  /**
   * Static factory that builds the injector from its five providers, the same as calling the
   * constructor directly.
   */
  public static MembersInjector<MapPresetSyncable> create(
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<Context> ctxProvider) {
    return new MapPresetSyncable_MembersInjector(mapsProviderUtilsProvider, gaiaCloudControllerProvider, mainMapProviderProvider, objectMapperProvider, ctxProvider);
  }

  @Override
  public void injectMembers(MapPresetSyncable instance) {
    // Each injection calls get() again, so whether instances are shared across syncables depends
    // on how the provider's binding is scoped.
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectCtx(instance, ctxProvider.get());
  }

  /**
   * Names the target field; the assignment below writes it directly, with no setter.
   */
  @InjectedFieldSignature("com.dalsatix.data.MapPresetSyncable.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapPresetSyncable instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.data.MapPresetSyncable.gaiaCloudController")
  public static void injectGaiaCloudController(MapPresetSyncable instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.data.MapPresetSyncable.mainMapProvider")
  public static void injectMainMapProvider(MapPresetSyncable instance,
      MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.data.MapPresetSyncable.objectMapper")
  public static void injectObjectMapper(MapPresetSyncable instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  /**
   * The qualifier makes ctx receive the application-level Context binding rather than any other
   * Context.
   */
  @ApplicationContext
  @InjectedFieldSignature("com.dalsatix.data.MapPresetSyncable.ctx")
  public static void injectCtx(MapPresetSyncable instance, Context ctx) {
    instance.ctx = ctx;
  }
}
