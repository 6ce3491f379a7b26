/*
 * Supplies a TurnByTurnRouteDataProvider that the module derives from a GaiaCarAppService. get()
 * resolves the service via serviceProvider, then calls the static helper, which invokes the module
 * and checks the result for null. Because nothing is cached, two get() calls mean two service
 * lookups and two module calls.
 */
package com.dalsatix.services.di;

import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider;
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
public final class GaiaCarAppServiceModule_ProvideTurnByTurnRouteDataProviderFactory implements Factory<TurnByTurnRouteDataProvider> {
  public final GaiaCarAppServiceModule module;

  public final Provider<GaiaCarAppService> serviceProvider;

  public GaiaCarAppServiceModule_ProvideTurnByTurnRouteDataProviderFactory(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TurnByTurnRouteDataProvider get() {
    return provideTurnByTurnRouteDataProvider(module, serviceProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideTurnByTurnRouteDataProviderFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    return new GaiaCarAppServiceModule_ProvideTurnByTurnRouteDataProviderFactory(module, serviceProvider);
  }

  public static TurnByTurnRouteDataProvider provideTurnByTurnRouteDataProvider(
      GaiaCarAppServiceModule instance, GaiaCarAppService service) {
    // A null from the module surfaces as NullPointerException here, so injection sites never see a
    // null data provider.
    return Preconditions.checkNotNullFromProvides(instance.provideTurnByTurnRouteDataProvider(service));
  }
}
