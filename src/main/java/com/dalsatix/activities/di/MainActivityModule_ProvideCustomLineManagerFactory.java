/*
 * Turns MainActivityModule.provideCustomLineManager into a Factory. Both get and the static helper
 * reach the module method on every call without caching, and checkNotNull throws a
 * NullPointerException with the stated message when the module yields null, since the binding is
 * not declared nullable.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.interaction.CustomLineManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideCustomLineManagerFactory implements Factory<CustomLineManager> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideCustomLineManagerFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public CustomLineManager get() {
    return provideCustomLineManager(module);
  }

  public static MainActivityModule_ProvideCustomLineManagerFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideCustomLineManagerFactory(module);
  }

  public static CustomLineManager provideCustomLineManager(MainActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomLineManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
