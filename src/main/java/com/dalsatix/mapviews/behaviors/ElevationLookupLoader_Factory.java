/*
 * Builds ElevationLookupLoader instances through constructor injection. get fetches an
 * ElevationLookup, a SettingsController, SettingsKeys and a CoroutineScope from their providers
 * and hands them to newInstance, which calls the constructor. No instance is kept, so every get
 * call asks all four providers again and returns a new loader.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElevationLookupLoader_Factory implements Factory<ElevationLookupLoader> {
  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public ElevationLookupLoader_Factory(Provider<ElevationLookup> elevationLookupProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.elevationLookupProvider = elevationLookupProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  // Providers are asked in constructor-parameter order. The values reach the constructor
  // unchecked, so a provider returning null passes null to ElevationLookupLoader.
  @Override
  public ElevationLookupLoader get() {
    return newInstance(elevationLookupProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), coroutineScopeProvider.get());
  }

  public static ElevationLookupLoader_Factory create(
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ElevationLookupLoader_Factory(elevationLookupProvider, settingsControllerProvider, settingsKeysProvider, coroutineScopeProvider);
  }

  // Static, so code that already holds the dependencies can build a loader without any providers.
  // It adds nothing beyond the plain constructor call.
  public static ElevationLookupLoader newInstance(ElevationLookup elevationLookup,
      SettingsController settingsController, SettingsKeys settingsKeys,
      CoroutineScope coroutineScope) {
    return new ElevationLookupLoader(elevationLookup, settingsController, settingsKeys, coroutineScope);
  }
}
