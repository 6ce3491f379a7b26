/*
 * Creates MapStyleUtils objects for Dagger from three providers: a SettingsController, the
 * SettingsKeys and a DataProvidersObjectCache. get() takes one value from each provider when it is
 * called and passes them through newInstance to the constructor. The factory caches nothing
 * itself, so each get() builds a new MapStyleUtils; the singleton scope appears only as annotation
 * metadata.
 */
package com.dalsatix.uiUtil;

import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MapStyleUtils_Factory implements Factory<MapStyleUtils> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<DataProvidersObjectCache> objectCacheProvider;

  public MapStyleUtils_Factory(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<DataProvidersObjectCache> objectCacheProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.objectCacheProvider = objectCacheProvider;
  }

  @Override
  public MapStyleUtils get() {
    // The providers are read fresh on every call, in constructor-argument order, so any
    // provider-side scoping decides whether dependencies are shared.
    return newInstance(settingsControllerProvider.get(), settingsKeysProvider.get(), objectCacheProvider.get());
  }

  /**
   * Static entry point that wraps the three providers without reading any of them yet.
   */
  public static MapStyleUtils_Factory create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<DataProvidersObjectCache> objectCacheProvider) {
    return new MapStyleUtils_Factory(settingsControllerProvider, settingsKeysProvider, objectCacheProvider);
  }

  /**
   * Plain constructor call used by get(); it can also be called directly when the three
   * dependencies are already resolved.
   */
  public static MapStyleUtils newInstance(SettingsController settingsController,
      SettingsKeys settingsKeys, DataProvidersObjectCache objectCache) {
    return new MapStyleUtils(settingsController, settingsKeys, objectCache);
  }
}
