/*
 * Builds a TerrainFeature from four injected dependencies: the application, map provider
 * utilities, settings controller and tile utilities. get() reads one value from each provider and
 * passes them, in constructor order, to newInstance, which calls the TerrainFeature constructor.
 * The factory keeps no built instance of its own, so every get() call constructs a new object, and
 * any singleton reuse has to come from whatever wraps this factory.
 */
package com.dalsatix.settings;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.util.TileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TerrainFeature_Factory implements Factory<TerrainFeature> {
  public final Provider<MapApplication> applicationProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public TerrainFeature_Factory(Provider<MapApplication> applicationProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<TileUtil> tileUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  @Override
  public TerrainFeature get() {
    // Each provider is asked for a value on every call, in the same order as the TerrainFeature
    // constructor parameters.
    return newInstance(applicationProvider.get(), mapsProviderUtilsProvider.get(), settingsControllerProvider.get(), tileUtilProvider.get());
  }

  public static TerrainFeature_Factory create(
      Provider<MapApplication> applicationProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<TileUtil> tileUtilProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new TerrainFeature_Factory(applicationProvider, mapsProviderUtilsProvider, settingsControllerProvider, tileUtilProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a TerrainFeature without going
   * through providers.
   */
  public static TerrainFeature newInstance(MapApplication application,
      MapsProviderUtils mapsProviderUtils, SettingsController settingsController,
      TileUtil tileUtil) {
    return new TerrainFeature(application, mapsProviderUtils, settingsController, tileUtil);
  }
}
