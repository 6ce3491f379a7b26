/*
 * Fills the eight injected fields of a Waypoint from stored providers, with one static method per
 * field. injectMembers fetches from each provider once, in declaration order, and assigns the
 * result directly to the public field. Only the Context is qualified, as the application context;
 * the rest are matched by type alone.
 */
package com.dalsatix.locations;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The single qualifier listed here is the one on injectCtx, so only the Context needs a qualified
 * binding.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class Waypoint_MembersInjector implements MembersInjector<Waypoint> {
  /**
   * Providers are stored rather than values, so each injectMembers call fetches values again.
   */
  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  private final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  private final Provider<MainMapProvider> mainMapProviderProvider;

  /**
   * RoutingController is injected here but not into Track. The other seven dependency types also
   * appear in Track's injector, though ObjectMapper goes into a field named objectMapper here and
   * mapper there.
   */
  private final Provider<RoutingController> routingControllerProvider;

  private final Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * The context comes last here, whereas in the Track injector it comes second. The constructor
   * and create must keep this order.
   */
  private final Provider<Context> ctxProvider;

  /**
   * All eight providers are stored unchanged, and create must pass them in this same order.
   */
  public Waypoint_MembersInjector(Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<Context> ctxProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.routingControllerProvider = routingControllerProvider;
    this.dataProvidersObjectCacheProvider = dataProvidersObjectCacheProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.ctxProvider = ctxProvider;
  }

  public static MembersInjector<Waypoint> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<Context> ctxProvider) {
    return new Waypoint_MembersInjector(settingsControllerProvider, locationProviderUtilsProvider, gaiaCloudControllerProvider, mainMapProviderProvider, routingControllerProvider, dataProvidersObjectCacheProvider, objectMapperProvider, ctxProvider);
  }

  /**
   * All providers are queried here, at injection time. If one throws, the fields after it in this
   * sequence keep their previous values. For example, a failure in routingControllerProvider
   * leaves dataProvidersObjectCache, objectMapper and ctx unset.
   */
  @Override
  public void injectMembers(Waypoint instance) {
    injectSettingsController(instance, settingsControllerProvider.get());
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectRoutingController(instance, routingControllerProvider.get());
    injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectCtx(instance, ctxProvider.get());
  }

  /**
   * Each static method writes one field directly and can be called alone, for instance to replace
   * a single dependency.
   */
  @InjectedFieldSignature("com.dalsatix.locations.Waypoint.settingsController")
  public static void injectSettingsController(Waypoint instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Waypoint.locationProviderUtils")
  public static void injectLocationProviderUtils(Waypoint instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Waypoint.gaiaCloudController")
  public static void injectGaiaCloudController(Waypoint instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Waypoint.mainMapProvider")
  public static void injectMainMapProvider(Waypoint instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Waypoint.routingController")
  public static void injectRoutingController(Waypoint instance,
      RoutingController routingController) {
    instance.routingController = routingController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Waypoint.dataProvidersObjectCache")
  public static void injectDataProvidersObjectCache(Waypoint instance,
      DataProvidersObjectCache dataProvidersObjectCache) {
    instance.dataProvidersObjectCache = dataProvidersObjectCache;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Waypoint.objectMapper")
  public static void injectObjectMapper(Waypoint instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  /**
   * The ApplicationContext annotation on this method marks that ctx is filled from the application
   * context binding.
   */
  @InjectedFieldSignature("com.dalsatix.locations.Waypoint.ctx")
  @ApplicationContext
  public static void injectCtx(Waypoint instance, Context ctx) {
    instance.ctx = ctx;
  }
}
