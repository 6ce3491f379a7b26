package com.dalsatix.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.DeviceUtilsHolder;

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
    // Each call builds a new DeviceUtils. Singleton reuse must come from whatever wraps this
    // factory.
    return newInstance();
  }

  public static DeviceUtils_Factory create() {
    // Returns a shared holder instance instead of building a new factory.
    return DeviceUtilsHolder.INSTANCE;
  }

  public static DeviceUtils newInstance() {
    return new DeviceUtils();
  }
}
