/*
 * Fills the injectable fields of an already constructed TurnByTurnRouteDataProvider from thirteen
 * Dagger providers. The providers are captured once, through create or the constructor. Each
 * injectMembers call then pulls one value from every provider and writes it into the target.
 * Fields declared higher in the class chain are set first, through the GeometryDataProvider,
 * ToggleableGeometryDataProvider and AbstractTrackDataProvider injectors. The two fields this
 * class adds, carContext and mapStyleUtils, are set last by the static helpers at the bottom.
 */
package com.dalsatix.mapbox.dataproviders;

import androidx.car.app.CarContext;

import com.dalsatix.MapApplication;
import com.dalsatix.MapContext;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.TileUtil;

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
public final class TurnByTurnRouteDataProvider_MembersInjector implements MembersInjector<TurnByTurnRouteDataProvider> {
  // Providers are kept rather than values, so every injectMembers call asks them again; whether
  // that yields a shared or a fresh object depends on the scope of each binding.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<SettingsController> settingsController;

  public final Provider<MapApplication> app;

  public final Provider<DataProvidersObjectCache> dataProvidersObjectCache;

  public final Provider<LocationsProviderUtils> locationsProviderUtils;

  public final Provider<MapContext> mapContext;

  public final Provider<TileUtil> tileUtil;

  public final Provider<TrackRecordingController> trackRecordingController;

  public final Provider<CarContext> carContext;

  public final Provider<MapStyleUtils> mapStyleUtils;

  // Parameter order matters because create passes its arguments positionally, so adding a
  // dependency means changing both this constructor and create in the same order.
  public TurnByTurnRouteDataProvider_MembersInjector(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<SettingsController> settingsController,
      Provider<MapApplication> app, Provider<DataProvidersObjectCache> dataProvidersObjectCache,
      Provider<LocationsProviderUtils> locationsProviderUtils, Provider<MapContext> mapContext,
      Provider<TileUtil> tileUtil, Provider<TrackRecordingController> trackRecordingController,
      Provider<CarContext> carContext, Provider<MapStyleUtils> mapStyleUtils) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mainMapProvider = mainMapProvider;
    this.settingsController = settingsController;
    this.app = app;
    this.dataProvidersObjectCache = dataProvidersObjectCache;
    this.locationsProviderUtils = locationsProviderUtils;
    this.mapContext = mapContext;
    this.tileUtil = tileUtil;
    this.trackRecordingController = trackRecordingController;
    this.carContext = carContext;
    this.mapStyleUtils = mapStyleUtils;
  }

  // Static entry point used to build the injector; it adds nothing beyond calling the constructor
  // with the same thirteen providers.
  public static MembersInjector<TurnByTurnRouteDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<SettingsController> settingsController,
      Provider<MapApplication> app, Provider<DataProvidersObjectCache> dataProvidersObjectCache,
      Provider<LocationsProviderUtils> locationsProviderUtils, Provider<MapContext> mapContext,
      Provider<TileUtil> tileUtil, Provider<TrackRecordingController> trackRecordingController,
      Provider<CarContext> carContext, Provider<MapStyleUtils> mapStyleUtils) {
    return new TurnByTurnRouteDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, mainMapProvider, settingsController, app, dataProvidersObjectCache, locationsProviderUtils, mapContext, tileUtil, trackRecordingController, carContext, mapStyleUtils);
  }

  @Override
  public void injectMembers(TurnByTurnRouteDataProvider instance) {
    // Inherited fields go through the injector of the class that declares them, so a field moved
    // to a different superclass needs its call moved to that class's injector as well.
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, settingsController.get());
    AbstractTrackDataProvider_MembersInjector.injectApp(instance, app.get());
    AbstractTrackDataProvider_MembersInjector.injectDataProvidersObjectCache(instance, dataProvidersObjectCache.get());
    AbstractTrackDataProvider_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtils.get());
    AbstractTrackDataProvider_MembersInjector.injectMapContext(instance, mapContext.get());
    AbstractTrackDataProvider_MembersInjector.injectTileUtil(instance, tileUtil.get());
    AbstractTrackDataProvider_MembersInjector.injectTrackRecordingController(instance, trackRecordingController.get());
    // Only these two fields belong to TurnByTurnRouteDataProvider itself, and they are written
    // after all inherited fields.
    injectCarContext(instance, carContext.get());
    injectMapStyleUtils(instance, mapStyleUtils.get());
  }

  // Writes the field directly rather than through a setter, so the field must stay visible to this
  // package; the annotation names the exact field this helper targets.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider.carContext")
  public static void injectCarContext(TurnByTurnRouteDataProvider instance, CarContext carContext) {
    instance.carContext = carContext;
  }

  // Same direct-write pattern as injectCarContext; no null check is made, so whatever the provider
  // returned is stored as is.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider.mapStyleUtils")
  public static void injectMapStyleUtils(TurnByTurnRouteDataProvider instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }
}
