/*
 * Dagger factory for ConversionUtils: create() returns one shared factory built lazily by the
 * holder class on first access, while each get() or newInstance() constructs a new
 * ConversionUtils, since the factory itself caches nothing.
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
public final class ConversionUtils_Factory implements Factory<ConversionUtils> {
  @Override
  public ConversionUtils get() {
    return newInstance();
  }

  public static ConversionUtils_Factory create() {
    return ConversionUtilsFactoryHolder.INSTANCE;
  }

  public static ConversionUtils newInstance() {
    return new ConversionUtils();
  }

  private static final class ConversionUtilsFactoryHolder {
    static final ConversionUtils_Factory INSTANCE = new ConversionUtils_Factory();
  }
}
