package com.dalsatix.services.routingTileDownload;

import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is applied by the component around this factory. get() itself builds a new
 * OfflineRoutingFeature on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineRoutingFeature_Factory implements Factory<OfflineRoutingFeature> {
  public final Provider<SettingsController> settingsControllerProvider;

  public OfflineRoutingFeature_Factory(Provider<SettingsController> settingsControllerProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public OfflineRoutingFeature get() {
    // The SettingsController is read from its provider on each get(), not when the factory is
    // built.
    return newInstance(settingsControllerProvider.get());
  }

  public static OfflineRoutingFeature_Factory create(
      Provider<SettingsController> settingsControllerProvider) {
    return new OfflineRoutingFeature_Factory(settingsControllerProvider);
  }

  public static OfflineRoutingFeature newInstance(SettingsController settingsController) {
    return new OfflineRoutingFeature(settingsController);
  }
}
