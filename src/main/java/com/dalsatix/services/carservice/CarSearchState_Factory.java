/*
 * Supplies CarSearchState objects: create returns one shared factory, and every get builds a new
 * CarSearchState with its no-argument constructor, caching nothing.
 */
package com.dalsatix.services.carservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata("com.dalsatix.services.di.CarAppServiceScope")
@QualifierMetadata
@DaggerGenerated
public final class CarSearchState_Factory implements Factory<CarSearchState> {
  @Override
  public CarSearchState get() {
    return newInstance();
  }

  public static CarSearchState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarSearchState newInstance() {
    return new CarSearchState();
  }

  /**
   * INSTANCE is created when the JVM first initializes this holder class, which happens on first
   * access.
   */
  public static final class InstanceHolder {
    public static final CarSearchState_Factory INSTANCE = new CarSearchState_Factory();
  }
}
