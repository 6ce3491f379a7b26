/*
 * Creates TileUrlCache through its no-argument constructor and then sets its deviceUtils field
 * from the stored Provider via TileUrlCache_MembersInjector. DeviceUtils is requested from the
 * provider on every get() call.
 */
package com.dalsatix.maps;

import com.dalsatix.util.DeviceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TileUrlCache_Factory implements Factory<TileUrlCache> {
  public final Provider<DeviceUtils> deviceUtilsProvider;

  public TileUrlCache_Factory(Provider<DeviceUtils> deviceUtilsProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public TileUrlCache get() {
    TileUrlCache instance = newInstance();
    TileUrlCache_MembersInjector.injectDeviceUtils(instance, deviceUtilsProvider.get());
    return instance;
  }

  public static TileUrlCache_Factory create(Provider<DeviceUtils> deviceUtilsProvider) {
    return new TileUrlCache_Factory(deviceUtilsProvider);
  }

  /**
   * Returns an object whose deviceUtils is still null until it is injected.
   */
  public static TileUrlCache newInstance() {
    return new TileUrlCache();
  }
}
