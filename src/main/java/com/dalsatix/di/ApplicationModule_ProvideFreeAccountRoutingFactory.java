package com.dalsatix.di;

import com.dalsatix.activities.PaywallRouting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PaywallRouting from the module method. It has no dependencies, so each get() calls that
 * method again.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideFreeAccountRoutingFactory implements Factory<PaywallRouting> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideFreeAccountRoutingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PaywallRouting get() {
    return provideFreeAccountRouting(module);
  }

  public static ApplicationModule_ProvideFreeAccountRoutingFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFreeAccountRoutingFactory(module);
  }

  public static PaywallRouting provideFreeAccountRouting(ApplicationModule instance) {
    // A null from the module method throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideFreeAccountRouting());
  }
}
