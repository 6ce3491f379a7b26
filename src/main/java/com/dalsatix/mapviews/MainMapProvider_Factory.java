/*
 * Dagger factory for MainMapProvider, which takes no dependencies. get and newInstance each build
 * a new MainMapProvider, while create returns one shared factory.
 */
package com.dalsatix.mapviews;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainMapProvider_Factory implements Factory<MainMapProvider> {
  @Override
  public MainMapProvider get() {
    return newInstance();
  }

  public static MainMapProvider_Factory create() {
    // Returns the shared factory held by InstanceHolder, not a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static MainMapProvider newInstance() {
    return new MainMapProvider();
  }

  /**
   * The JVM initialises this holder class on the first read of INSTANCE, so the factory is built
   * lazily and only once.
   */
  public static final class InstanceHolder {
    public static final MainMapProvider_Factory INSTANCE = new MainMapProvider_Factory();
  }
}
