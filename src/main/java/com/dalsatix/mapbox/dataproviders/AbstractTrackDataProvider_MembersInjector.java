/*
 * Fills the injectable fields of an AbstractTrackDataProvider that already exists. The
 * constructor, or create(), stores one provider per dependency. injectMembers then calls get() on
 * each provider and writes the results in three groups: first the fields set through
 * GeometryDataProvider_MembersInjector, then those set through
 * ToggleableGeometryDataProvider_MembersInjector, then the class's own six fields through the
 * static inject methods below. Nothing is cached here, so every injectMembers call asks each
 * provider again.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.MapContext;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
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
public final class AbstractTrackDataProvider_MembersInjector implements MembersInjector<AbstractTrackDataProvider> {
  // Providers are held rather than resolved at construction, so a dependency is only obtained when
  // injectMembers runs; the same holds for every provider field below.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapContext> mapContextProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  // Stores the providers without calling any of them, so building the injector creates no
  // dependency, and a provider that would fail only fails during injectMembers.
  public AbstractTrackDataProvider_MembersInjector(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapContext> mapContextProvider, Provider<TileUtil> tileUtilProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.appProvider = appProvider;
    this.dataProvidersObjectCacheProvider = dataProvidersObjectCacheProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapContextProvider = mapContextProvider;
    this.tileUtilProvider = tileUtilProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  // Static entry point that wraps the constructor. Its argument list must stay in the same order
  // as the constructor's, because the eleven providers are passed through by position.
  public static MembersInjector<AbstractTrackDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapContext> mapContextProvider, Provider<TileUtil> tileUtilProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new AbstractTrackDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, mainMapProviderProvider, settingsControllerProvider, appProvider, dataProvidersObjectCacheProvider, locationsProviderUtilsProvider, mapContextProvider, tileUtilProvider, trackRecordingControllerProvider);
  }

  // Writes all eleven fields in a fixed order, with one get() per field. Nothing is rolled back:
  // if a provider throws partway through, the fields assigned before it stay set and the later
  // ones keep their previous values.
  @Override
  public void injectMembers(AbstractTrackDataProvider instance) {
    // The instance is passed where a GeometryDataProvider is expected, so these three fields are
    // assigned by that type's shared static injectors instead of being duplicated here.
    // AbstractTrackDataProvider must stay a subtype of GeometryDataProvider for this to compile.
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // The main map provider and the settings controller go through
    // ToggleableGeometryDataProvider_MembersInjector, the same way the three fields above go
    // through the geometry injector.
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProviderProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    // From here on, each field belongs to AbstractTrackDataProvider itself and is set through this
    // class's own static methods.
    injectApp(instance, appProvider.get());
    injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapContext(instance, mapContextProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
  }

  // Assigns the field directly with no null check, so whatever the provider returned, null
  // included, ends up in app. The annotation names the exact field written, and that field has to
  // be reachable from this package.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AbstractTrackDataProvider.app")
  public static void injectApp(AbstractTrackDataProvider instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AbstractTrackDataProvider.dataProvidersObjectCache")
  public static void injectDataProvidersObjectCache(AbstractTrackDataProvider instance,
      DataProvidersObjectCache dataProvidersObjectCache) {
    instance.dataProvidersObjectCache = dataProvidersObjectCache;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AbstractTrackDataProvider.locationsProviderUtils")
  public static void injectLocationsProviderUtils(AbstractTrackDataProvider instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AbstractTrackDataProvider.mapContext")
  public static void injectMapContext(AbstractTrackDataProvider instance, MapContext mapContext) {
    instance.mapContext = mapContext;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AbstractTrackDataProvider.tileUtil")
  public static void injectTileUtil(AbstractTrackDataProvider instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }

  // Last step in injectMembers' order. Like the other own-field injectors, it is public and
  // static, so it can also be called on an instance without building this injector.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AbstractTrackDataProvider.trackRecordingController")
  public static void injectTrackRecordingController(AbstractTrackDataProvider instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }
}
