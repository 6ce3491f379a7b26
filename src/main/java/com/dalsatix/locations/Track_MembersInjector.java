/*
 * Fills the twelve injected fields of a Track from stored providers, with one static inject method
 * per field. injectMembers asks each provider once, in a fixed order, and writes the result
 * straight into the public field. Three dependencies are qualified: the Context by
 * ApplicationContext, the CoroutineScope by AppIoCoroutineScope and the CoroutineDispatcher by
 * MainDispatcher. The component must therefore supply bindings carrying those exact qualifiers.
 * The static methods can also be called one by one to set a single field.
 */
package com.dalsatix.locations;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Lists the qualifiers used by the injected dependencies. This lets the Context, CoroutineScope
 * and CoroutineDispatcher be matched to their qualified bindings rather than to unqualified ones.
 */
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.dalsatix.di.AppIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class Track_MembersInjector implements MembersInjector<Track> {
  // Providers are held rather than values, so each injectMembers call fetches values again instead
  // of reusing ones from an earlier call.
  private final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  // Must yield the application context, as the qualifier on injectCtx requires.
  private final Provider<Context> ctxProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider;

  private final Provider<MainMapProvider> mainMapProviderProvider;

  // Supplies the TrackRecordingController, which is marked Singleton, so a component that applies
  // that scope hands every Track the same controller.
  private final Provider<TrackRecordingController> trackRecordingControllerProvider;

  private final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  private final Provider<AnalyticsController> analyticsControllerProvider;

  private final Provider<MapStyleUtils> mapStyleUtilsProvider;

  // Qualified by AppIoCoroutineScope on injectIoCoroutineScope, so a plain CoroutineScope binding
  // does not satisfy it.
  private final Provider<CoroutineScope> ioCoroutineScopeProvider;

  // Qualified by MainDispatcher, which tells it apart from any other CoroutineDispatcher binding.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Parameter order matches the field order, and create must pass its arguments in that same
  // order.
  public Track_MembersInjector(Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<Context> ctxProvider, Provider<ObjectMapper> mapperProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.ctxProvider = ctxProvider;
    this.mapperProvider = mapperProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.dataProvidersObjectCacheProvider = dataProvidersObjectCacheProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // Static counterpart of the constructor, taking the same twelve providers in the same order.
  public static MembersInjector<Track> create(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider, Provider<Context> ctxProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new Track_MembersInjector(locationProviderUtilsProvider, ctxProvider, mapperProvider, settingsControllerProvider, dataProvidersObjectCacheProvider, mainMapProviderProvider, trackRecordingControllerProvider, gaiaCloudControllerProvider, analyticsControllerProvider, mapStyleUtilsProvider, ioCoroutineScopeProvider, mainDispatcherProvider);
  }

  // Each get() runs here, at injection time, not when the Track later uses the field. A provider
  // that throws stops injection and leaves the later fields as they were. For example, a failure
  // while fetching the mapper leaves settingsController through mainDispatcher unset.
  @Override
  public void injectMembers(Track instance) {
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectCtx(instance, ctxProvider.get());
    injectMapper(instance, mapperProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  // Each static inject method writes one public field of Track and works on its own, for example
  // to set a single field without touching the other eleven.
  @InjectedFieldSignature("com.dalsatix.locations.Track.locationProviderUtils")
  public static void injectLocationProviderUtils(Track instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }

  // The ApplicationContext annotation on the method marks which qualified Context binding fills
  // ctx.
  @InjectedFieldSignature("com.dalsatix.locations.Track.ctx")
  @ApplicationContext
  public static void injectCtx(Track instance, Context ctx) {
    instance.ctx = ctx;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Track.mapper")
  public static void injectMapper(Track instance, ObjectMapper mapper) {
    instance.mapper = mapper;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Track.settingsController")
  public static void injectSettingsController(Track instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Track.dataProvidersObjectCache")
  public static void injectDataProvidersObjectCache(Track instance,
      DataProvidersObjectCache dataProvidersObjectCache) {
    instance.dataProvidersObjectCache = dataProvidersObjectCache;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Track.mainMapProvider")
  public static void injectMainMapProvider(Track instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Track.trackRecordingController")
  public static void injectTrackRecordingController(Track instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Track.gaiaCloudController")
  public static void injectGaiaCloudController(Track instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Track.analyticsController")
  public static void injectAnalyticsController(Track instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Track.mapStyleUtils")
  public static void injectMapStyleUtils(Track instance, MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  // AppIoCoroutineScope here records that ioCoroutineScope takes the binding with that qualifier.
  @InjectedFieldSignature("com.dalsatix.locations.Track.ioCoroutineScope")
  @AppIoCoroutineScope
  public static void injectIoCoroutineScope(Track instance, CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }

  // MainDispatcher here records that mainDispatcher takes the binding with that qualifier.
  @InjectedFieldSignature("com.dalsatix.locations.Track.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(Track instance, CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
