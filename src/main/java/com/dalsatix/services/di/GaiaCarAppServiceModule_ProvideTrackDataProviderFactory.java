/*
 * Supplies a TrackDataProvider by passing the GaiaCarAppService obtained from serviceProvider to
 * the module's provideTrackDataProvider method. get() and the static helper share that one path,
 * so a caller holding a service can skip the provider and call the helper directly. Each call runs
 * the module method again and throws NullPointerException if it returns null.
 */
package com.dalsatix.services.di;

import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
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
public final class GaiaCarAppServiceModule_ProvideTrackDataProviderFactory implements Factory<TrackDataProvider> {
  /**
   * Receiver for every provideTrackDataProvider call made through this factory.
   */
  public final GaiaCarAppServiceModule module;

  public final Provider<GaiaCarAppService> serviceProvider;

  public GaiaCarAppServiceModule_ProvideTrackDataProviderFactory(GaiaCarAppServiceModule module,
      Provider<GaiaCarAppService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TrackDataProvider get() {
    return provideTrackDataProvider(module, serviceProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideTrackDataProviderFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    return new GaiaCarAppServiceModule_ProvideTrackDataProviderFactory(module, serviceProvider);
  }

  public static TrackDataProvider provideTrackDataProvider(GaiaCarAppServiceModule instance,
      GaiaCarAppService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackDataProvider(service));
  }
}
