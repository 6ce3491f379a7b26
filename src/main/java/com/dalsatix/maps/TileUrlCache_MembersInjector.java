/*
 * Sets the only injectable field, deviceUtils, on an existing TileUrlCache. injectMembers resolves
 * the Provider and passes the value to the static injectDeviceUtils, which
 * TileUrlCache_Factory.get also calls.
 */
package com.dalsatix.maps;

import com.dalsatix.util.DeviceUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TileUrlCache_MembersInjector implements MembersInjector<TileUrlCache> {
  public final Provider<DeviceUtils> deviceUtilsProvider;

  public TileUrlCache_MembersInjector(Provider<DeviceUtils> deviceUtilsProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  public static MembersInjector<TileUrlCache> create(
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new TileUrlCache_MembersInjector(deviceUtilsProvider);
  }

  @Override
  public void injectMembers(TileUrlCache instance) {
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.maps.TileUrlCache.deviceUtils")
  public static void injectDeviceUtils(TileUrlCache instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}
