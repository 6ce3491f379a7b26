/*
 * Dagger MembersInjector for MapDownloadCreator that copies values from providers into its public
 * @Inject fields. create wraps two providers, and injectMembers takes one value from each to set
 * the routing tile factory and controller. Each static inject method sets a single field and can
 * be called on its own.
 */
package com.dalsatix.util;

import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MapDownloadCreator_MembersInjector implements MembersInjector<MapDownloadCreator> {
  /**
   * Each get() call on these providers supplies the value assigned during injectMembers.
   */
  public final Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public MapDownloadCreator_MembersInjector(
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider) {
    this.routingTileDownloadFactoryProvider = routingTileDownloadFactoryProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
  }

  public static MembersInjector<MapDownloadCreator> create(
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider) {
    return new MapDownloadCreator_MembersInjector(routingTileDownloadFactoryProvider, routingTileDownloadControllerProvider);
  }

  /**
   * The routing tile download factory is assigned first, then the controller.
   */
  @Override
  public void injectMembers(MapDownloadCreator instance) {
    injectRoutingTileDownloadFactory(instance, routingTileDownloadFactoryProvider.get());
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.util.MapDownloadCreator.routingTileDownloadFactory")
  public static void injectRoutingTileDownloadFactory(MapDownloadCreator instance,
      RoutingTileDownload.Factory routingTileDownloadFactory) {
    instance.routingTileDownloadFactory = routingTileDownloadFactory;
  }

  /**
   * Sets tileUtil directly on the given instance.
   */
  @InjectedFieldSignature("com.dalsatix.util.MapDownloadCreator.tileUtil")
  public static void injectTileUtil(MapDownloadCreator instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.util.MapDownloadCreator.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(MapDownloadCreator instance,
      RoutingTileDownloadController routingTileDownloadController) {
    instance.routingTileDownloadController = routingTileDownloadController;
  }
}
