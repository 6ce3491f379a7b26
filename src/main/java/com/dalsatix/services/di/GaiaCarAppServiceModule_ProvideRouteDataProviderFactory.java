/*
 * Supplies a RouteDataProvider that the module builds from a GaiaCarAppService. get() fetches the
 * service from serviceProvider and passes it with the module to provideRouteDataProvider. It
 * returns whatever non-null value the module gives, and a null becomes a NullPointerException.
 */
package com.dalsatix.services.di;

import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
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
public final class GaiaCarAppServiceModule_ProvideRouteDataProviderFactory implements Factory<RouteDataProvider> {
  public final GaiaCarAppServiceModule module;

  public final Provider<GaiaCarAppService> serviceProvider;

  /**
   * Stores both references only; the service is not resolved until get() runs, so the factory can
   * be built before any service is requested.
   */
  public GaiaCarAppServiceModule_ProvideRouteDataProviderFactory(GaiaCarAppServiceModule module,
      Provider<GaiaCarAppService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RouteDataProvider get() {
    return provideRouteDataProvider(module, serviceProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideRouteDataProviderFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    return new GaiaCarAppServiceModule_ProvideRouteDataProviderFactory(module, serviceProvider);
  }

  public static RouteDataProvider provideRouteDataProvider(GaiaCarAppServiceModule instance,
      GaiaCarAppService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouteDataProvider(service));
  }
}
