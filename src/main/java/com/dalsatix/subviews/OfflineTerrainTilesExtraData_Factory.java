/*
 * Provides OfflineTerrainTilesExtraData objects. get builds one with the no-argument constructor
 * and then sets its settings controller from the provider, so each call yields a new object with
 * one injected field.
 */
package com.dalsatix.subviews;

import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OfflineTerrainTilesExtraData_Factory implements Factory<OfflineTerrainTilesExtraData> {
  public final Provider<SettingsController> settingsControllerProvider;

  public OfflineTerrainTilesExtraData_Factory(
      Provider<SettingsController> settingsControllerProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public OfflineTerrainTilesExtraData get() {
    // The settings controller is still null on the object made here and is set on the next line.
    OfflineTerrainTilesExtraData instance = newInstance();
    OfflineTerrainTilesExtraData_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    return instance;
  }

  public static OfflineTerrainTilesExtraData_Factory create(
      Provider<SettingsController> settingsControllerProvider) {
    return new OfflineTerrainTilesExtraData_Factory(settingsControllerProvider);
  }

  public static OfflineTerrainTilesExtraData newInstance() {
    return new OfflineTerrainTilesExtraData();
  }
}
