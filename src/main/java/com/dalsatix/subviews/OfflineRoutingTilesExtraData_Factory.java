/*
 * Provides OfflineRoutingTilesExtraData objects. get builds one with the no-argument constructor
 * and then sets its routing tile download controller and settings controller through the static
 * setters of OfflineRoutingTilesExtraData_MembersInjector. Each get call yields a new object.
 */
package com.dalsatix.subviews;

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OfflineRoutingTilesExtraData_Factory implements Factory<OfflineRoutingTilesExtraData> {
  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public OfflineRoutingTilesExtraData_Factory(
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public OfflineRoutingTilesExtraData get() {
    // Both fields are still null here and are filled by the next two lines, so the constructor
    // must not use them.
    OfflineRoutingTilesExtraData instance = newInstance();
    OfflineRoutingTilesExtraData_MembersInjector.injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    OfflineRoutingTilesExtraData_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    return instance;
  }

  public static OfflineRoutingTilesExtraData_Factory create(
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new OfflineRoutingTilesExtraData_Factory(routingTileDownloadControllerProvider, settingsControllerProvider);
  }

  /**
   * Constructor only; the two injected fields stay unset on objects made here.
   */
  public static OfflineRoutingTilesExtraData newInstance() {
    return new OfflineRoutingTilesExtraData();
  }
}
