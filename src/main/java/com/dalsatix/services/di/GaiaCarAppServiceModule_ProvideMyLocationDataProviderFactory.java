/*
 * Supplies a MyLocationDataProvider that the module builds from a GaiaCarAppService. get()
 * resolves the service through serviceProvider and forwards it, with the stored module, to the
 * static provideMyLocationDataProvider helper. In this class, that helper is the only caller of
 * the module method, and it turns a null result into a NullPointerException.
 */
package com.dalsatix.services.di;

import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider;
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
public final class GaiaCarAppServiceModule_ProvideMyLocationDataProviderFactory implements Factory<MyLocationDataProvider> {
  public final GaiaCarAppServiceModule module;

  /**
   * Resolved at each get(), so a provider that hands out different services yields data providers
   * built on different services.
   */
  public final Provider<GaiaCarAppService> serviceProvider;

  public GaiaCarAppServiceModule_ProvideMyLocationDataProviderFactory(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyLocationDataProvider get() {
    return provideMyLocationDataProvider(module, serviceProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideMyLocationDataProviderFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    return new GaiaCarAppServiceModule_ProvideMyLocationDataProviderFactory(module, serviceProvider);
  }

  public static MyLocationDataProvider provideMyLocationDataProvider(
      GaiaCarAppServiceModule instance, GaiaCarAppService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyLocationDataProvider(service));
  }
}
