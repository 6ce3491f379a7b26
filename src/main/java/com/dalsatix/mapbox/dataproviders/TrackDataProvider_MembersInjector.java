/*
 * Fills the dependency fields of a TrackDataProvider that already exists, unlike the factories
 * that also construct their object. injectMembers sets seven fields in three groups. The two
 * fields handled by ToggleableGeometryDataProvider_MembersInjector come first, then the four
 * handled by AbstractTrackDataProvider_MembersInjector, and last the activeTrack field that this
 * class sets itself. All seven providers are queried on every injectMembers call, so injecting the
 * same object twice replaces each field with whatever the providers return then.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.MapContext;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.ActiveTrack;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TrackDataProvider_MembersInjector implements MembersInjector<TrackDataProvider> {
  /**
   * One unresolved provider per injected field, in the same order as the injectMembers calls
   * below.
   */
  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<SettingsController> settingsController;

  public final Provider<MapApplication> app;

  public final Provider<LocationsProviderUtils> locationsProviderUtils;

  public final Provider<MapContext> mapContext;

  public final Provider<TrackRecordingController> trackRecordingController;

  public final Provider<ActiveTrack> activeTrack;

  /**
   * Stores the providers only; no dependency is resolved until injectMembers.
   */
  public TrackDataProvider_MembersInjector(Provider<MainMapProvider> mainMapProvider,
      Provider<SettingsController> settingsController, Provider<MapApplication> app,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MapContext> mapContext,
      Provider<TrackRecordingController> trackRecordingController,
      Provider<ActiveTrack> activeTrack) {
    this.mainMapProvider = mainMapProvider;
    this.settingsController = settingsController;
    this.app = app;
    this.locationsProviderUtils = locationsProviderUtils;
    this.mapContext = mapContext;
    this.trackRecordingController = trackRecordingController;
    this.activeTrack = activeTrack;
  }

  /**
   * Returns the injector behind the MembersInjector interface, so callers depend on injectMembers
   * only and not on the static helpers.
   */
  public static MembersInjector<TrackDataProvider> create(
      Provider<MainMapProvider> mainMapProvider, Provider<SettingsController> settingsController,
      Provider<MapApplication> app, Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MapContext> mapContext,
      Provider<TrackRecordingController> trackRecordingController,
      Provider<ActiveTrack> activeTrack) {
    return new TrackDataProvider_MembersInjector(mainMapProvider, settingsController, app, locationsProviderUtils, mapContext, trackRecordingController, activeTrack);
  }

  @Override
  public void injectMembers(TrackDataProvider instance) {
    // The ToggleableGeometryDataProvider and AbstractTrackDataProvider helpers accept the
    // TrackDataProvider here, and their fields are set before this class's own activeTrack.
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, settingsController.get());
    AbstractTrackDataProvider_MembersInjector.injectApp(instance, app.get());
    AbstractTrackDataProvider_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtils.get());
    AbstractTrackDataProvider_MembersInjector.injectMapContext(instance, mapContext.get());
    AbstractTrackDataProvider_MembersInjector.injectTrackRecordingController(instance, trackRecordingController.get());
    // activeTrack is the last field set, so it is still unset while the six earlier providers run.
    injectActiveTrack(instance, activeTrack.get());
  }

  /**
   * Writes the field directly from another class in the same package, so
   * TrackDataProvider.activeTrack cannot be private; the value is stored without a null check.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.TrackDataProvider.activeTrack")
  public static void injectActiveTrack(TrackDataProvider instance, ActiveTrack activeTrack) {
    instance.activeTrack = activeTrack;
  }
}
