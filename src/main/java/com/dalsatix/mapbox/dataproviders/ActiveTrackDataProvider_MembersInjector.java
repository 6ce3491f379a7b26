/*
 * Fills the injectable fields of an ActiveTrackDataProvider that already exists. The eight
 * providers passed to create() or the constructor stay unused until injectMembers, which calls
 * get() on each and assigns the results. The scope, dispatcher and map source controller go
 * through GeometryDataProvider_MembersInjector, and the other five through this class's static
 * methods. Unlike the area and abstract-track injectors, nothing here goes through
 * ToggleableGeometryDataProvider_MembersInjector, and there is no settings controller.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveTrackDataProvider_MembersInjector implements MembersInjector<ActiveTrackDataProvider> {
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<MapApplication> appProvider;

  // Only stores the providers. Nothing is created until injection, so a failing provider shows up
  // in injectMembers rather than here.
  public ActiveTrackDataProvider_MembersInjector(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider, Provider<MapApplication> appProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.appProvider = appProvider;
  }

  // Passes the eight providers to the constructor in the same order by position, so the two
  // parameter lists must be changed together.
  public static MembersInjector<ActiveTrackDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider, Provider<MapApplication> appProvider) {
    return new ActiveTrackDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, trackRecordingControllerProvider, locationsProviderUtilsProvider, mapStyleUtilsProvider, mainMapProviderProvider, appProvider);
  }

  // Each field gets one get() call per injection, in the order of the statements below. If a
  // provider throws, the earlier assignments remain and the later fields are left untouched.
  @Override
  public void injectMembers(ActiveTrackDataProvider instance) {
    // Accepts the instance as a GeometryDataProvider, which requires ActiveTrackDataProvider to
    // stay a subtype of it.
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    // mainMapProvider is written to ActiveTrackDataProvider's own field, as the annotation on
    // injectMainMapProvider shows, not through the toggleable-geometry injector that the area and
    // abstract-track injectors use.
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectApp(instance, appProvider.get());
  }

  // Plain field write with no check: a null from the provider is stored as it is, and the field
  // must be reachable from this package.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider.app")
  public static void injectApp(ActiveTrackDataProvider instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider.locationsProviderUtils")
  public static void injectLocationsProviderUtils(ActiveTrackDataProvider instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider.mainMapProvider")
  public static void injectMainMapProvider(ActiveTrackDataProvider instance,
      MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider.mapStyleUtils")
  public static void injectMapStyleUtils(ActiveTrackDataProvider instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  // Public and static, so code that already holds a TrackRecordingController can set the field on
  // an instance without creating this injector.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider.trackRecordingController")
  public static void injectTrackRecordingController(ActiveTrackDataProvider instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }
}
