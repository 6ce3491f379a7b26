package com.dalsatix.services.carservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CarSearchStateFactoryHolder;

@ScopeMetadata("com.dalsatix.services.di.CarAppServiceScope")
@QualifierMetadata
@DaggerGenerated
public final class CarSearchState_Factory implements Factory<CarSearchState> {
  /**
   * Each call builds a new CarSearchState; nothing is cached in this method.
   */
  @Override
  public CarSearchState get() {
    return newInstance();
  }

  public static CarSearchState_Factory create() {
    // The factory holds no providers, so every caller can share the one holder INSTANCE.
    return CarSearchStateFactoryHolder.INSTANCE;
  }

  public static CarSearchState newInstance() {
    return new CarSearchState();
  }
}
