/*
 * Wraps MainActivityModule's fill-manager method as a Dagger factory. The module is fixed at
 * construction, and each get delegates to the static helper, which calls provideCustomFillManager
 * and rejects a null result with a NullPointerException, so a module returning null fails at the
 * injection point.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.interaction.CustomFillManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideCustomFillManagerFactory implements Factory<CustomFillManager> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideCustomFillManagerFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public CustomFillManager get() {
    return provideCustomFillManager(module);
  }

  public static MainActivityModule_ProvideCustomFillManagerFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideCustomFillManagerFactory(module);
  }

  public static CustomFillManager provideCustomFillManager(MainActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomFillManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
