/*
 * Builds OfflineRoutingFeature for Dagger by taking a SettingsController and an HttpUtils from two
 * providers and passing them to its constructor. create wraps the providers in a factory, get
 * resolves both on each call, and newInstance does the construction, so code that already holds
 * both objects can call it without providers.
 */
package com.dalsatix.services.routingTileDownload;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope metadata is only a marker for Dagger; get itself keeps no instance and
 * builds a new OfflineRoutingFeature on every call.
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
  public final Provider<HttpUtils> httpUtilsProvider;

  public OfflineRoutingFeature_Factory(Provider<SettingsController> settingsControllerProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  @Override
  public OfflineRoutingFeature get() {
    // The SettingsController and HttpUtils are read from their providers on each get(), not when
    // the factory is built.
    return newInstance(settingsControllerProvider.get(), httpUtilsProvider.get());
  }

  public static OfflineRoutingFeature_Factory create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    return new OfflineRoutingFeature_Factory(settingsControllerProvider, httpUtilsProvider);
  }

  // A plain constructor call with no provider lookup; get delegates here so both paths build the
  // object the same way.
  public static OfflineRoutingFeature newInstance(SettingsController settingsController,
      HttpUtils httpUtils) {
    return new OfflineRoutingFeature(settingsController, httpUtils);
  }
}
