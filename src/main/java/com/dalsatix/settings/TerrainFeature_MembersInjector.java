/*
 * Fills the mapsProviderUtils, settingsController and tileUtil fields of a TerrainFeature from
 * three providers held in final fields. injectMembers asks each provider once per call, in that
 * order, and passes each value to the static setter for that field.
 * MapDownloadCreationUtils_MembersInjector uses providers of these same three types. Whether both
 * end up with the same objects depends on what those providers return, not on this class.
 */
package com.dalsatix.settings;

import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.util.TileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TerrainFeature_MembersInjector implements MembersInjector<TerrainFeature> {
  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public TerrainFeature_MembersInjector(Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider, Provider<TileUtil> tileUtilProvider) {
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  public static MembersInjector<TerrainFeature> create(
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider, Provider<TileUtil> tileUtilProvider) {
    // create takes its parameters in the same order as the constructor, and neither one checks its
    // arguments.
    return new TerrainFeature_MembersInjector(mapsProviderUtilsProvider, settingsControllerProvider, tileUtilProvider);
  }

  @Override
  public void injectMembers(TerrainFeature instance) {
    // If a get call throws partway through, fields earlier in this sequence stay set while later
    // ones keep their previous values.
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.TerrainFeature.mapsProviderUtils")
  public static void injectMapsProviderUtils(TerrainFeature instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.settings.TerrainFeature.settingsController")
  public static void injectSettingsController(TerrainFeature instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.TerrainFeature.tileUtil")
  public static void injectTileUtil(TerrainFeature instance, TileUtil tileUtil) {
    // This is the last setter, and like the others it assigns the value without any check.
    instance.tileUtil = tileUtil;
  }
}
