/*
 * Fills the four dependencies of a MainMapWaypointDataProviderMapInteractionHandler that its
 * caller has already created. injectMembers asks each provider for a value and hands it to the
 * matching static setter, in the order app, locationsProviderUtils, mainMapProvider,
 * mapInteractionController. It calls no setter of another injector, so only these four fields are
 * set.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.mapviews.MainMapProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainMapWaypointDataProviderMapInteractionHandler_MembersInjector implements MembersInjector<MainMapWaypointDataProviderMapInteractionHandler> {
  /**
   * Kept unresolved until injectMembers runs; each call to injectMembers asks every provider
   * again.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public MainMapWaypointDataProviderMapInteractionHandler_MembersInjector(
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider) {
    this.appProvider = appProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
  }

  /**
   * Static equivalent of the constructor that returns the interface type; the arguments keep the
   * constructor's order.
   */
  public static MembersInjector<MainMapWaypointDataProviderMapInteractionHandler> create(
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider) {
    return new MainMapWaypointDataProviderMapInteractionHandler_MembersInjector(appProvider, locationsProviderUtilsProvider, mainMapProviderProvider, mapInteractionControllerProvider);
  }

  /**
   * Overwrites the four fields on each call. If a provider throws, fields set earlier in the
   * sequence keep their new values and the later ones keep their old ones.
   */
  @Override
  public void injectMembers(MainMapWaypointDataProviderMapInteractionHandler instance) {
    injectApp(instance, appProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectMapInteractionController(instance, mapInteractionControllerProvider.get());
  }

  /**
   * Writes the field named in InjectedFieldSignature directly, so that field must be visible
   * within this package. The value, null included, is stored unchecked.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler.app")
  public static void injectApp(MainMapWaypointDataProviderMapInteractionHandler instance,
      MapApplication app) {
    instance.app = app;
  }

  /**
   * Static, so a caller can replace this one dependency on an existing handler without building an
   * injector or touching the other three fields.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler.locationsProviderUtils")
  public static void injectLocationsProviderUtils(
      MainMapWaypointDataProviderMapInteractionHandler instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler.mainMapProvider")
  public static void injectMainMapProvider(
      MainMapWaypointDataProviderMapInteractionHandler instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  /**
   * Called last by injectMembers; once it returns, all four dependencies of the handler are set.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler.mapInteractionController")
  public static void injectMapInteractionController(
      MainMapWaypointDataProviderMapInteractionHandler instance,
      MapInteractionController mapInteractionController) {
    instance.mapInteractionController = mapInteractionController;
  }
}
