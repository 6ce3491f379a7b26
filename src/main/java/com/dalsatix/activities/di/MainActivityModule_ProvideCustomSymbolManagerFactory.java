/*
 * Adapts the module's symbol-manager method to Dagger's Factory interface. create and the
 * constructor only store the module; the work happens in the static provideCustomSymbolManager,
 * which get calls each time and which throws a NullPointerException if the module returns null.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.interaction.CustomSymbolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideCustomSymbolManagerFactory implements Factory<CustomSymbolManager> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideCustomSymbolManagerFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public CustomSymbolManager get() {
    return provideCustomSymbolManager(module);
  }

  public static MainActivityModule_ProvideCustomSymbolManagerFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideCustomSymbolManagerFactory(module);
  }

  public static CustomSymbolManager provideCustomSymbolManager(MainActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomSymbolManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
