/*
 * Dagger factory for RamerDouglasPuecker, which has no dependencies. create therefore always
 * returns one shared factory, while get still builds a new RamerDouglasPuecker on each call.
 */
package com.dalsatix.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RamerDouglasPuecker_Factory implements Factory<RamerDouglasPuecker> {
  @Override
  public RamerDouglasPuecker get() {
    return newInstance();
  }

  public static RamerDouglasPuecker_Factory create() {
    return RamerDouglasPueckerFactoryHolder.INSTANCE;
  }

  public static RamerDouglasPuecker newInstance() {
    return new RamerDouglasPuecker();
  }

  /**
   * The holder class is initialised only when create first touches it, and class initialisation
   * makes INSTANCE a single thread-safe object.
   */
  private static final class RamerDouglasPueckerFactoryHolder {
    static final RamerDouglasPuecker_Factory INSTANCE = new RamerDouglasPuecker_Factory();
  }
}
