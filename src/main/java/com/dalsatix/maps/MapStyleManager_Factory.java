/*
 * Creates MapStyleManager through its seven-argument constructor. get() resolves every provider
 * and passes the values in constructor order, and newInstance can also be called directly with
 * ready objects. The metadata records an activity scope and two qualifiers. The Context supplied
 * is the activity context, and the CoroutineScope is the one bound under AppIoCoroutineScope.
 */
package com.dalsatix.maps;

import android.content.Context;

import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.DeviceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ActivityContext",
    "com.dalsatix.di.AppIoCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapStyleManager_Factory implements Factory<MapStyleManager> {
  // Stored unresolved; the context is fetched only when get() runs.
  public final Provider<Context> contextProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public MapStyleManager_Factory(Provider<Context> contextProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.mapStyleControllerProvider = mapStyleControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  // A new MapStyleManager is made on every call; the ActivityScoped scope in the metadata is not
  // applied here.
  @Override
  public MapStyleManager get() {
    return newInstance(contextProvider.get(), deviceUtilsProvider.get(), mapStyleControllerProvider.get(), mapSourceControllerProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), coroutineScopeProvider.get());
  }

  // Same as the constructor; the argument order must match it.
  public static MapStyleManager_Factory create(Provider<Context> contextProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new MapStyleManager_Factory(contextProvider, deviceUtilsProvider, mapStyleControllerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, coroutineScopeProvider);
  }

  // Bypasses the providers, so the caller must pass the qualified context and coroutine scope
  // itself.
  public static MapStyleManager newInstance(Context context, DeviceUtils deviceUtils,
      MapStyleController mapStyleController, MapSourceController mapSourceController,
      SettingsController settingsController, SettingsKeys settingsKeys,
      CoroutineScope coroutineScope) {
    return new MapStyleManager(context, deviceUtils, mapStyleController, mapSourceController, settingsController, settingsKeys, coroutineScope);
  }
}
