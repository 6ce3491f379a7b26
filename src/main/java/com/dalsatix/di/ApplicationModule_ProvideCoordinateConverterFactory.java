/*
 * Supplies a CoordinateConverter by calling ApplicationModule.provideCoordinateConverter, which
 * takes no inputs, so the factory holds only the module. The scope annotation is empty, so nothing
 * marks this binding as shared, and this class keeps no instance: every get() calls the module
 * method again.
 */
package com.dalsatix.di;

import com.dalsatix.search.CoordinateConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideCoordinateConverterFactory implements Factory<CoordinateConverter> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCoordinateConverterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoordinateConverter get() {
    return provideCoordinateConverter(module);
  }

  public static ApplicationModule_ProvideCoordinateConverterFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCoordinateConverterFactory(module);
  }

  public static CoordinateConverter provideCoordinateConverter(ApplicationModule instance) {
    // Turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoordinateConverter());
  }
}
