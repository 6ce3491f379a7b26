/*
 * Fills the settingsController field of an OfflineTerrainTilesExtraData instance from a Dagger
 * provider. create wraps a provider in a new injector. injectMembers fetches a SettingsController
 * from that provider on every call and passes it to the static setter, which other generated code
 * can also call directly with any value.
 */
package com.dalsatix.subviews;

import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OfflineTerrainTilesExtraData_MembersInjector implements MembersInjector<OfflineTerrainTilesExtraData> {
  public final Provider<SettingsController> settingsControllerProvider;

  public OfflineTerrainTilesExtraData_MembersInjector(
      Provider<SettingsController> settingsControllerProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<OfflineTerrainTilesExtraData> create(
      Provider<SettingsController> settingsControllerProvider) {
    return new OfflineTerrainTilesExtraData_MembersInjector(settingsControllerProvider);
  }

  @Override
  public void injectMembers(OfflineTerrainTilesExtraData instance) {
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.subviews.OfflineTerrainTilesExtraData.settingsController")
  public static void injectSettingsController(OfflineTerrainTilesExtraData instance,
      SettingsController settingsController) {
    // Writes the field directly, so the field must be accessible from this package. Neither
    // argument is checked for null.
    instance.settingsController = settingsController;
  }
}
