/*
 * Fills the ten injectable fields of a Folder from providers, one provider per field. The
 * generated component builds this injector through create, and injectMembers then calls get on
 * each provider in declaration order and passes the value to a static setter that assigns the
 * field directly. The static setters can also be called on their own to set a single field. Two
 * CoroutineScope providers share one type and are told apart only by the qualifiers listed on the
 * class and on their setters.
 */
package com.dalsatix.locations;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.di.AppMainCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Lists every qualifier used on the injected fields: the application Context, the IO and main
 * coroutine scopes and the main dispatcher; the other six fields use unqualified bindings.
 */
@QualifierMetadata({
  "dagger.hilt.android.qualifiers.ApplicationContext",
  "com.dalsatix.di.AppIoCoroutineScope",
  "com.dalsatix.di.AppMainCoroutineScope",
  "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class Folder_MembersInjector implements MembersInjector<Folder> {
  // LocationsProviderUtils is Singleton-scoped according to its own factory, so every Folder
  // receives the same instance even though get runs on each injectMembers call.
  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  // Resolved through the ApplicationContext qualifier on injectCtx, so the Folder gets the
  // application Context rather than an activity.
  public final Provider<Context> ctxProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  // Same type as mainCoroutineScopeProvider; only the AppIoCoroutineScope qualifier separates
  // them, so swapping the two in the constructor or in create would compile and silently cross the
  // scopes.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineScope> mainCoroutineScopeProvider;

  // Qualified by MainDispatcher, matching the annotation on injectMainDispatcher.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public Folder_MembersInjector(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider, Provider<Context> ctxProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.ctxProvider = ctxProvider;
    this.mapperProvider = mapperProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainCoroutineScopeProvider = mainCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // Used by the generated component. Its positional arguments must follow the constructor order,
  // which the compiler checks except for the two same-typed scope providers.
  public static MembersInjector<Folder> create(
      Provider<LocationsProviderUtils> locationProviderUtilsProvider, Provider<Context> ctxProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new Folder_MembersInjector(locationProviderUtilsProvider, ctxProvider, mapperProvider, mapsProviderUtilsProvider, gaiaCloudControllerProvider, analyticsControllerProvider, mainMapProviderProvider, ioCoroutineScopeProvider, mainCoroutineScopeProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(Folder instance) {
    // Each field is resolved and assigned in turn, once per call. If a provider throws, the fields
    // set before it keep their values and the rest stay unset, so the Folder can be left partly
    // injected.
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectCtx(instance, ctxProvider.get());
    injectMapper(instance, mapperProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    injectMainCoroutineScope(instance, mainCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.locations.Folder.locationProviderUtils")
  public static void injectLocationProviderUtils(Folder instance,
      LocationsProviderUtils locationProviderUtils) {
    // Writes the field directly, so Folder.locationProviderUtils must not be private; the
    // annotation above names the field this setter targets.
    instance.locationProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Folder.ctx")
  @ApplicationContext
  public static void injectCtx(Folder instance, Context ctx) {
    instance.ctx = ctx;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Folder.mapper")
  public static void injectMapper(Folder instance, ObjectMapper mapper) {
    instance.mapper = mapper;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Folder.mapsProviderUtils")
  public static void injectMapsProviderUtils(Folder instance, MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Folder.gaiaCloudController")
  public static void injectGaiaCloudController(Folder instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Folder.analyticsController")
  public static void injectAnalyticsController(Folder instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Folder.mainMapProvider")
  public static void injectMainMapProvider(Folder instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Folder.ioCoroutineScope")
  @AppIoCoroutineScope
  public static void injectIoCoroutineScope(Folder instance, CoroutineScope ioCoroutineScope) {
    // Receives the AppIoCoroutineScope binding. Calling this setter by hand with the main scope
    // would also compile, since both scopes share one type.
    instance.ioCoroutineScope = ioCoroutineScope;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Folder.mainCoroutineScope")
  @AppMainCoroutineScope
  public static void injectMainCoroutineScope(Folder instance, CoroutineScope mainCoroutineScope) {
    instance.mainCoroutineScope = mainCoroutineScope;
  }

  @InjectedFieldSignature("com.dalsatix.locations.Folder.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(Folder instance, CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
