/*
 * Supplies the WaypointDataProviderMapInteractionHandler binding by handing the module a
 * CarMapWaypointDataProviderMapInteractionHandler obtained from handlerProvider. Unlike the other
 * factories in this package, its input is neither the service nor the session but a car-map
 * handler, which the module turns into the requested handler type. get() resolves the handler and
 * passes it through provideWaypointDataProviderMapInteractionHandler, which rejects a null return
 * with NullPointerException.
 */
package com.dalsatix.services.di;

import com.dalsatix.mapbox.dataproviders.CarMapWaypointDataProviderMapInteractionHandler;
import com.dalsatix.mapbox.dataproviders.WaypointDataProviderMapInteractionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.dalsatix.services.di.CarAppServiceScope")
@QualifierMetadata
@DaggerGenerated
public final class GaiaCarAppServiceModule_ProvideWaypointDataProviderMapInteractionHandlerFactory implements Factory<WaypointDataProviderMapInteractionHandler> {
  public final GaiaCarAppServiceModule module;

  /**
   * Resolved on every get(); the module receives whatever handler this provider returns at that
   * moment.
   */
  public final Provider<CarMapWaypointDataProviderMapInteractionHandler> handlerProvider;

  public GaiaCarAppServiceModule_ProvideWaypointDataProviderMapInteractionHandlerFactory(
      GaiaCarAppServiceModule module,
      Provider<CarMapWaypointDataProviderMapInteractionHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public WaypointDataProviderMapInteractionHandler get() {
    return provideWaypointDataProviderMapInteractionHandler(module, handlerProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideWaypointDataProviderMapInteractionHandlerFactory create(
      GaiaCarAppServiceModule module,
      Provider<CarMapWaypointDataProviderMapInteractionHandler> handlerProvider) {
    return new GaiaCarAppServiceModule_ProvideWaypointDataProviderMapInteractionHandlerFactory(module, handlerProvider);
  }

  /**
   * Callable directly when a car-map handler is already available; it forwards that handler
   * unchanged to the module.
   */
  public static WaypointDataProviderMapInteractionHandler provideWaypointDataProviderMapInteractionHandler(
      GaiaCarAppServiceModule instance, CarMapWaypointDataProviderMapInteractionHandler handler) {
    return Preconditions.checkNotNullFromProvides(instance.provideWaypointDataProviderMapInteractionHandler(handler));
  }
}
