/*
 * Dagger factory for RemoteConfigValues, which has no dependencies. create therefore returns one
 * shared factory, and get constructs a fresh RemoteConfigValues on every call.
 */
package com.dalsatix.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteConfigValues_Factory implements Factory<RemoteConfigValues> {
  @Override
  public RemoteConfigValues get() {
    return newInstance();
  }

  public static RemoteConfigValues_Factory create() {
    return RemoteConfigValuesFactoryHolder.INSTANCE;
  }

  public static RemoteConfigValues newInstance() {
    return new RemoteConfigValues();
  }

  /**
   * The holder class is initialised on first use by create, so exactly one factory instance is
   * ever built.
   */
  private static final class RemoteConfigValuesFactoryHolder {
    static final RemoteConfigValues_Factory INSTANCE = new RemoteConfigValues_Factory();
  }
}
