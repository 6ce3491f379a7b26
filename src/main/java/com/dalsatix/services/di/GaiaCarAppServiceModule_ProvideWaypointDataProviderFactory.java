/*
 * Supplies a WaypointDataProvider that the module builds from a GaiaCarAppService. get() looks the
 * service up through serviceProvider and forwards it with the module to the static helper. The
 * helper calls provideWaypointDataProvider and throws NullPointerException on a null result.
 */
package com.dalsatix.services.di;

import com.dalsatix.mapbox.dataproviders.WaypointDataProvider;
import com.dalsatix.services.carservice.GaiaCarAppService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.dalsatix.services.di.CarAppServiceScope")
@QualifierMetadata
@DaggerGenerated
public final class GaiaCarAppServiceModule_ProvideWaypointDataProviderFactory implements Factory<WaypointDataProvider> {
  public final GaiaCarAppServiceModule module;

  /**
   * Asked for a service each time get() runs.
   */
  public final Provider<GaiaCarAppService> serviceProvider;

  public GaiaCarAppServiceModule_ProvideWaypointDataProviderFactory(GaiaCarAppServiceModule module,
      Provider<GaiaCarAppService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WaypointDataProvider get() {
    // If serviceProvider.get() throws, the module method is never reached, because the service is
    // resolved first.
    return provideWaypointDataProvider(module, serviceProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideWaypointDataProviderFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    return new GaiaCarAppServiceModule_ProvideWaypointDataProviderFactory(module, serviceProvider);
  }

  public static WaypointDataProvider provideWaypointDataProvider(GaiaCarAppServiceModule instance,
      GaiaCarAppService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideWaypointDataProvider(service));
  }
}
