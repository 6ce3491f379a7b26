/*
 * Sets OfflineRoutingTilesExtraData's two field-injected members, the routing tile download
 * controller and the settings controller, from providers. OfflineRoutingTilesExtraData_Factory
 * calls the static setters right after construction. injectMembers runs the same two setters in
 * the same order for an instance that already exists.
 */
package com.dalsatix.subviews;

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OfflineRoutingTilesExtraData_MembersInjector implements MembersInjector<OfflineRoutingTilesExtraData> {
  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public OfflineRoutingTilesExtraData_MembersInjector(
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  /**
   * Returns a new injector holding the providers; no provider is asked yet.
   */
  public static MembersInjector<OfflineRoutingTilesExtraData> create(
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new OfflineRoutingTilesExtraData_MembersInjector(routingTileDownloadControllerProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(OfflineRoutingTilesExtraData instance) {
    // The controller is set before the settings; each provider is asked anew on every call.
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.subviews.OfflineRoutingTilesExtraData.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(OfflineRoutingTilesExtraData instance,
      RoutingTileDownloadController routingTileDownloadController) {
    // Overwrites the field as given, null included.
    instance.routingTileDownloadController = routingTileDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.subviews.OfflineRoutingTilesExtraData.settingsController")
  public static void injectSettingsController(OfflineRoutingTilesExtraData instance,
      SettingsController settingsController) {
    // Plain assignment; no setting is read here.
    instance.settingsController = settingsController;
  }
}
