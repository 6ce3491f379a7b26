/*
 * Supplies a Jackson ObjectMapper through ApplicationModule.provideObjectMapper, using only the
 * stored module. The empty scope metadata leaves the binding unscoped, so each get() calls the
 * module method again, and any sharing of one mapper depends on that method.
 */
package com.dalsatix.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideObjectMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideObjectMapper(module);
  }

  public static ApplicationModule_ProvideObjectMapperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideObjectMapperFactory(module);
  }

  public static ObjectMapper provideObjectMapper(ApplicationModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideObjectMapper());
  }
}
