/*
 * Sets the maps utility and routing-tile download controller fields of a MapDeleteService from
 * providers given at construction. injectMembers pulls one instance from each provider and hands
 * it to the matching static setter, maps utilities first. The setters assign the fields directly.
 */
package com.dalsatix.services;

import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MapDeleteService_MembersInjector implements MembersInjector<MapDeleteService> {
  /**
   * Providers are queried on each injectMembers call, so whether instances are reused depends on
   * how the providers are scoped.
   */
  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;
  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public MapDeleteService_MembersInjector(Provider<MapsProviderUtils> provider, Provider<RoutingTileDownloadController> provider2) {
    this.mapsProviderUtilsProvider = provider;
    this.routingTileDownloadControllerProvider = provider2;
  }

  public static MembersInjector<MapDeleteService> create(Provider<MapsProviderUtils> provider, Provider<RoutingTileDownloadController> provider2) {
    return new MapDeleteService_MembersInjector(provider, provider2);
  }

  @InjectedFieldSignature("com.dalsatix.services.MapDeleteService.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapDeleteService mapDeleteService, MapsProviderUtils mapsProviderUtils) {
    mapDeleteService.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.services.MapDeleteService.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(MapDeleteService mapDeleteService, RoutingTileDownloadController routingTileDownloadController) {
    mapDeleteService.routingTileDownloadController = routingTileDownloadController;
  }

  @Override
  public void injectMembers(MapDeleteService mapDeleteService) {
    // If the second provider throws, mapsProviderUtils stays assigned while
    // routingTileDownloadController is left untouched.
    injectMapsProviderUtils(mapDeleteService, this.mapsProviderUtilsProvider.get());
    injectRoutingTileDownloadController(mapDeleteService, this.routingTileDownloadControllerProvider.get());
  }
}
