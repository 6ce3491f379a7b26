/*
 * Dagger factory that builds a TemporaryMapItemRepository by passing a SettingsController, taken
 * from the stored provider, to its constructor.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata here; get() below builds a new repository on
 * every call, so any sharing has to come from the code that holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TemporaryMapItemRepository_Factory implements Factory<TemporaryMapItemRepository> {
  public final Provider<SettingsController> settingsControllerProvider;

  public TemporaryMapItemRepository_Factory(
      Provider<SettingsController> settingsControllerProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public TemporaryMapItemRepository get() {
    return newInstance(settingsControllerProvider.get());
  }

  public static TemporaryMapItemRepository_Factory create(
      Provider<SettingsController> settingsControllerProvider) {
    return new TemporaryMapItemRepository_Factory(settingsControllerProvider);
  }

  public static TemporaryMapItemRepository newInstance(SettingsController settingsController) {
    return new TemporaryMapItemRepository(settingsController);
  }
}
