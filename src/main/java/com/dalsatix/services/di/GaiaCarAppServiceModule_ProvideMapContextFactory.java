/*
 * Supplies a MapContext straight from the module with no other dependencies, so get() is just a
 * call to provideMapContext on the stored module followed by a null check.
 */
package com.dalsatix.services.di;

import com.dalsatix.MapContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.dalsatix.services.di.CarAppServiceScope")
@QualifierMetadata
@DaggerGenerated
public final class GaiaCarAppServiceModule_ProvideMapContextFactory implements Factory<MapContext> {
  public final GaiaCarAppServiceModule module;

  public GaiaCarAppServiceModule_ProvideMapContextFactory(GaiaCarAppServiceModule module) {
    this.module = module;
  }

  @Override
  public MapContext get() {
    return provideMapContext(module);
  }

  public static GaiaCarAppServiceModule_ProvideMapContextFactory create(
      GaiaCarAppServiceModule module) {
    return new GaiaCarAppServiceModule_ProvideMapContextFactory(module);
  }

  public static MapContext provideMapContext(GaiaCarAppServiceModule instance) {
    // A null return from the module throws NullPointerException; each call reaches the module
    // again, since nothing is cached.
    return Preconditions.checkNotNullFromProvides(instance.provideMapContext());
  }
}
