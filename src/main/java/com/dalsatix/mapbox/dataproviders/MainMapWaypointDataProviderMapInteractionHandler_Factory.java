/*
 * Creates MainMapWaypointDataProviderMapInteractionHandler objects. The constructor stores four
 * providers. get() builds a bare handler with newInstance() and then sets the application,
 * locations utilities, main map provider and interaction controller, in that order, through the
 * handler's member injector. No provider is touched until get(), and each get() queries all four
 * again, so sharing between handlers is decided by the providers' bindings.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.mapviews.MainMapProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MainMapWaypointDataProviderMapInteractionHandler_Factory implements Factory<MainMapWaypointDataProviderMapInteractionHandler> {
  /**
   * Kept as providers rather than values so resolution is deferred to each get() call.
   */
  public final Provider<MapApplication> app;

  public final Provider<LocationsProviderUtils> locationsProviderUtils;

  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<MapInteractionController> mapInteractionController;

  public MainMapWaypointDataProviderMapInteractionHandler_Factory(Provider<MapApplication> app,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MainMapProvider> mainMapProvider,
      Provider<MapInteractionController> mapInteractionController) {
    this.app = app;
    this.locationsProviderUtils = locationsProviderUtils;
    this.mainMapProvider = mainMapProvider;
    this.mapInteractionController = mapInteractionController;
  }

  @Override
  public MainMapWaypointDataProviderMapInteractionHandler get() {
    // Fields are set after construction, so the handler's constructor sees all four as unset.
    MainMapWaypointDataProviderMapInteractionHandler instance = newInstance();
    // Injection order follows these four calls; a provider that throws leaves the remaining fields
    // unset and no instance is returned.
    MainMapWaypointDataProviderMapInteractionHandler_MembersInjector.injectApp(instance, app.get());
    MainMapWaypointDataProviderMapInteractionHandler_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtils.get());
    MainMapWaypointDataProviderMapInteractionHandler_MembersInjector.injectMainMapProvider(instance, mainMapProvider.get());
    MainMapWaypointDataProviderMapInteractionHandler_MembersInjector.injectMapInteractionController(instance, mapInteractionController.get());
    return instance;
  }

  /**
   * Wraps the providers in a new factory without resolving them.
   */
  public static MainMapWaypointDataProviderMapInteractionHandler_Factory create(
      Provider<MapApplication> app, Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MainMapProvider> mainMapProvider,
      Provider<MapInteractionController> mapInteractionController) {
    return new MainMapWaypointDataProviderMapInteractionHandler_Factory(app, locationsProviderUtils, mainMapProvider, mapInteractionController);
  }

  /**
   * Yields a handler with none of its four injected fields filled in.
   */
  public static MainMapWaypointDataProviderMapInteractionHandler newInstance() {
    return new MainMapWaypointDataProviderMapInteractionHandler();
  }
}
