/*
 * Dagger factory for DeviceUtils; the one factory lives in a public holder class initialized on
 * first use, and each get() builds a fresh DeviceUtils through newInstance.
 */
package com.dalsatix.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceUtils_Factory implements Factory<DeviceUtils> {
  @Override
  public DeviceUtils get() {
    return newInstance();
  }

  public static DeviceUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceUtils newInstance() {
    return new DeviceUtils();
  }

  public static final class InstanceHolder {
    public static final DeviceUtils_Factory INSTANCE = new DeviceUtils_Factory();
  }
}
