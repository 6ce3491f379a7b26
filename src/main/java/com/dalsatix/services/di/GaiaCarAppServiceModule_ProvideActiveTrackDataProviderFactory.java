/*
 * Supplies an ActiveTrackDataProvider to a Dagger graph through the module's
 * provideActiveTrackDataProvider method. get() first pulls a GaiaCarAppService from
 * serviceProvider. It then passes the service and the stored module to the static helper, which
 * rejects a null result. Nothing is cached here, so every get() repeats both the service lookup
 * and the module call.
 */
package com.dalsatix.services.di;

import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider;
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
public final class GaiaCarAppServiceModule_ProvideActiveTrackDataProviderFactory implements Factory<ActiveTrackDataProvider> {
  public final GaiaCarAppServiceModule module;

  public final Provider<GaiaCarAppService> serviceProvider;

  public GaiaCarAppServiceModule_ProvideActiveTrackDataProviderFactory(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ActiveTrackDataProvider get() {
    return provideActiveTrackDataProvider(module, serviceProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideActiveTrackDataProviderFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    return new GaiaCarAppServiceModule_ProvideActiveTrackDataProviderFactory(module, serviceProvider);
  }

  public static ActiveTrackDataProvider provideActiveTrackDataProvider(GaiaCarAppServiceModule instance,
      GaiaCarAppService service) {
    // Throws NullPointerException if the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveTrackDataProvider(service));
  }
}
