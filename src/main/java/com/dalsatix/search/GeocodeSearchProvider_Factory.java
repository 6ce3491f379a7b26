/*
 * Supplies GeocodeSearchProvider instances, which need no dependencies, so get() simply calls the
 * no-argument constructor each time.
 */
package com.dalsatix.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeocodeSearchProvider_Factory implements Factory<GeocodeSearchProvider> {
  @Override
  public GeocodeSearchProvider get() {
    return newInstance();
  }

  public static GeocodeSearchProvider_Factory create() {
    // create returns one shared factory held in a nested class, which the JVM initializes only on
    // first access, so every caller gets the same stateless factory.
    return GeocodeSearchProviderSingleton.INSTANCE;
  }

  public static GeocodeSearchProvider newInstance() {
    return new GeocodeSearchProvider();
  }

  private static final class GeocodeSearchProviderSingleton {
    static final GeocodeSearchProvider_Factory INSTANCE = new GeocodeSearchProvider_Factory();
  }
}
