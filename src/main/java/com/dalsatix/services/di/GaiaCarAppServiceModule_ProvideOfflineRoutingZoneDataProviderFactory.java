/*
 * Supplies an OfflineRoutingZoneDataProvider by handing the current GaiaCarAppService to the
 * module. get() resolves the service through serviceProvider and calls the static helper. The
 * helper invokes the module method and rejects a null return with NullPointerException. No
 * instance is retained, so any reuse of the result has to come from the module or the provider
 * rather than this class.
 */
package com.dalsatix.services.di;

import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider;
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
public final class GaiaCarAppServiceModule_ProvideOfflineRoutingZoneDataProviderFactory implements Factory<OfflineRoutingZoneDataProvider> {
  public final GaiaCarAppServiceModule module;

  public final Provider<GaiaCarAppService> serviceProvider;

  public GaiaCarAppServiceModule_ProvideOfflineRoutingZoneDataProviderFactory(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OfflineRoutingZoneDataProvider get() {
    return provideOfflineRoutingZoneDataProvider(module, serviceProvider.get());
  }

  /**
   * Returns a new factory on each call; no instance is shared between calls.
   */
  public static GaiaCarAppServiceModule_ProvideOfflineRoutingZoneDataProviderFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppService> serviceProvider) {
    return new GaiaCarAppServiceModule_ProvideOfflineRoutingZoneDataProviderFactory(module, serviceProvider);
  }

  public static OfflineRoutingZoneDataProvider provideOfflineRoutingZoneDataProvider(
      GaiaCarAppServiceModule instance, GaiaCarAppService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineRoutingZoneDataProvider(service));
  }
}
