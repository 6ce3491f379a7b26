/*
 * Builds MapStyleLoader instances for Dagger by combining constructor and field injection. get()
 * first creates the loader with the object mapper through newInstance. It then assigns the seven
 * remaining dependencies through the static setters of MapStyleLoader_MembersInjector, so the
 * loader is fully populated before it is returned. The empty scope metadata marks the binding as
 * unscoped, and get() builds a new loader on every call.
 */
package com.dalsatix.mapbox.mapstyles;

import android.util.DisplayMetrics;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.ServiceKey;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapStyleLoader_Factory implements Factory<MapStyleLoader> {
  // This is the only dependency passed to the constructor; the other seven providers feed field
  // setters after construction.
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<MapApplication> mapApplicationProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<HttpUtils> httpUtilsProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<ServiceKey> serviceKeyProvider;

  private final Provider<SettingsKeys> settingsKeysProvider;

  public MapStyleLoader_Factory(Provider<ObjectMapper> objectMapperProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<DisplayMetrics> displayMetricsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ServiceKey> serviceKeyProvider, Provider<SettingsKeys> settingsKeysProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.displayMetricsProvider = displayMetricsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.serviceKeyProvider = serviceKeyProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  // The loader's constructor runs before any field is injected, so it can use the object mapper
  // but must not rely on app, displayMetrics or the other injected fields. Each provider is called
  // once per get(), in the order shown.
  @Override
  public MapStyleLoader get() {
    MapStyleLoader instance = newInstance(objectMapperProvider.get());
    MapStyleLoader_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    MapStyleLoader_MembersInjector.injectDisplayMetrics(instance, displayMetricsProvider.get());
    MapStyleLoader_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    MapStyleLoader_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    MapStyleLoader_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    MapStyleLoader_MembersInjector.injectServiceKey(instance, serviceKeyProvider.get());
    MapStyleLoader_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    return instance;
  }

  // Static helper that wraps the eight providers in a factory without calling any of them.
  public static MapStyleLoader_Factory create(Provider<ObjectMapper> objectMapperProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<DisplayMetrics> displayMetricsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ServiceKey> serviceKeyProvider, Provider<SettingsKeys> settingsKeysProvider) {
    return new MapStyleLoader_Factory(objectMapperProvider, mapApplicationProvider, displayMetricsProvider, fileUtilProvider, httpUtilsProvider, settingsControllerProvider, serviceKeyProvider, settingsKeysProvider);
  }

  // Constructs a loader from an object mapper alone; the returned instance has no injected fields,
  // so a caller outside get() must set them before use.
  public static MapStyleLoader newInstance(ObjectMapper objectMapper) {
    return new MapStyleLoader(objectMapper);
  }
}
