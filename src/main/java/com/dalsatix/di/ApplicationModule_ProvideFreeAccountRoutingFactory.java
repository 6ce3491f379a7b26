/*
 * Wraps ApplicationModule.provideFreeAccountRouting as a Dagger Factory that holds only the module
 * instance; create builds the factory, and get() delegates to the static provide method.
 */
package com.dalsatix.di;

import com.dalsatix.activities.FreeAccountRouting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FreeAccountRouting from the module method. It has no dependencies, so each get() calls that
 * method again.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideFreeAccountRoutingFactory implements Factory<FreeAccountRouting> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideFreeAccountRoutingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FreeAccountRouting get() {
    return provideFreeAccountRouting(module);
  }

  public static ApplicationModule_ProvideFreeAccountRoutingFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFreeAccountRoutingFactory(module);
  }

  public static FreeAccountRouting provideFreeAccountRouting(ApplicationModule instance) {
    // A null return from the module method fails here with an exception instead of being handed
    // back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFreeAccountRouting());
  }
}
