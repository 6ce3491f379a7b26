/*
 * Fills the routingTileDownloadController field of an existing RoutingTileDownloadStatus with a
 * controller taken from a Provider. The provider is held from construction, either directly or
 * through create, and is queried once per injectMembers call, so whether instances share one
 * controller depends on how that provider is scoped.
 */
package com.dalsatix.services.routingTileDownload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutingTileDownloadStatus_MembersInjector implements MembersInjector<RoutingTileDownloadStatus> {
  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public RoutingTileDownloadStatus_MembersInjector(
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider) {
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
  }

  public static MembersInjector<RoutingTileDownloadStatus> create(
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider) {
    return new RoutingTileDownloadStatus_MembersInjector(routingTileDownloadControllerProvider);
  }

  @Override
  public void injectMembers(RoutingTileDownloadStatus instance) {
    // The provider is asked again on every call, and the static setter below does the assignment;
    // code that already holds a controller can call that setter directly.
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadStatus.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(RoutingTileDownloadStatus instance,
      RoutingTileDownloadController routingTileDownloadController) {
    // Writes the field directly, so it cannot be private to its class; any earlier value is
    // overwritten.
    instance.routingTileDownloadController = routingTileDownloadController;
  }
}
