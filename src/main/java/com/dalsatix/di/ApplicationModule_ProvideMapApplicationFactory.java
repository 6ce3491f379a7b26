/*
 * Supplies the MapApplication binding from ApplicationModule.provideMapApplication, which needs no
 * further dependencies. The metadata records the Singleton scope, but no instance is stored here,
 * so each get() returns whatever the module method gives on that call.
 */
package com.dalsatix.di;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideMapApplicationFactory implements Factory<MapApplication> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideMapApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MapApplication get() {
    return provideMapApplication(module);
  }

  public static ApplicationModule_ProvideMapApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMapApplicationFactory(module);
  }

  public static MapApplication provideMapApplication(ApplicationModule instance) {
    // A null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapApplication());
  }
}
