/*
 * Supplies EditWaypointViewModel instances to the dependency graph. The graph passes eleven
 * providers, for analytics, elevation lookup, the main map, map styling, device helpers, track
 * recording, a waypoint icon emoji provider factory, settings, location helpers and an I/O
 * coroutine dispatcher. Each get() resolves every provider once and forwards the values through
 * newInstance to the view model constructor. The scope metadata is empty, so the binding is
 * unscoped and the factory itself never caches a view model.
 */
package com.dalsatix.saveObjectFragments.viewModels;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.widget.waypointiconpicker.WaypointIconEmojiProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty scope metadata marks the view model as unscoped. The IoDispatcher entry is the
 * qualifier carried by one of the inputs, the CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditWaypointViewModel_Factory implements Factory<EditWaypointViewModel> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  // The view model receives a WaypointIconEmojiProvider.Factory rather than a finished emoji
  // provider. Building the actual provider is therefore left to the view model.
  public final Provider<WaypointIconEmojiProvider.Factory> waypointIconEmojiProviderFactoryProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // Whatever CoroutineDispatcher the graph binds under the IoDispatcher qualifier arrives through
  // this provider.
  public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  // Stores the eleven providers without resolving any of them. Resolution is deferred until get().
  public EditWaypointViewModel_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<WaypointIconEmojiProvider.Factory> waypointIconEmojiProviderFactoryProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.elevationLookupProvider = elevationLookupProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.waypointIconEmojiProviderFactoryProvider = waypointIconEmojiProviderFactoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  @Override
  public EditWaypointViewModel get() {
    // Resolves each provider once, in parameter order, and constructs a fresh
    // EditWaypointViewModel. Repeated calls give distinct objects. An exception from any provider
    // stops construction before the constructor runs.
    return newInstance(analyticsControllerProvider.get(), elevationLookupProvider.get(), mainMapProviderProvider.get(), mapStyleUtilsProvider.get(), deviceUtilsProvider.get(), trackRecordingControllerProvider.get(), waypointIconEmojiProviderFactoryProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), coroutineDispatcherProvider.get(), locationsProviderUtilsProvider.get());
  }

  // Static equivalent of the constructor, used by a component to obtain the factory.
  public static EditWaypointViewModel_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<WaypointIconEmojiProvider.Factory> waypointIconEmojiProviderFactoryProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new EditWaypointViewModel_Factory(analyticsControllerProvider, elevationLookupProvider, mainMapProviderProvider, mapStyleUtilsProvider, deviceUtilsProvider, trackRecordingControllerProvider, waypointIconEmojiProviderFactoryProvider, settingsControllerProvider, settingsKeysProvider, coroutineDispatcherProvider, locationsProviderUtilsProvider);
  }

  // Direct construction from resolved values, with no providers involved. The eleven parameter
  // types are all distinct, so the argument order must stay aligned with the EditWaypointViewModel
  // constructor.
  public static EditWaypointViewModel newInstance(AnalyticsController analyticsController,
      ElevationLookup elevationLookup, MainMapProvider mainMapProvider, MapStyleUtils mapStyleUtils,
      DeviceUtils deviceUtils, TrackRecordingController trackRecordingController,
      WaypointIconEmojiProvider.Factory waypointIconEmojiProviderFactory,
      SettingsController settingsController, SettingsKeys settingsKeys,
      CoroutineDispatcher coroutineDispatcher, LocationsProviderUtils locationsProviderUtils) {
    return new EditWaypointViewModel(analyticsController, elevationLookup, mainMapProvider, mapStyleUtils, deviceUtils, trackRecordingController, waypointIconEmojiProviderFactory, settingsController, settingsKeys, coroutineDispatcher, locationsProviderUtils);
  }
}
