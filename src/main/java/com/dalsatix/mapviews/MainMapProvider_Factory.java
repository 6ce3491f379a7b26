package com.dalsatix.mapviews;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.MainMapProviderHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainMapProvider_Factory implements Factory<MainMapProvider> {
  @Override
  public MainMapProvider get() {
    return newInstance();
  }

  public static MainMapProvider_Factory create() {
    // Returns the shared factory held by MainMapProviderHolder, not a new factory.
    return MainMapProviderHolder.INSTANCE;
  }

  /**
   * Builds a new MainMapProvider on every call. This class caches nothing.
   */
  public static MainMapProvider newInstance() {
    return new MainMapProvider();
  }
}
