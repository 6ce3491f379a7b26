/*
 * Supplies CustomCircleManager instances from a MainActivityModule: get and the static
 * provideCustomCircleManager both call the module's provider method, and
 * Preconditions.checkNotNull turns a null return into a NullPointerException carrying the message
 * below. Nothing is cached, so each get asks the module again.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.interaction.CustomCircleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideCustomCircleManagerFactory implements Factory<CustomCircleManager> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideCustomCircleManagerFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public CustomCircleManager get() {
    return provideCustomCircleManager(module);
  }

  public static MainActivityModule_ProvideCustomCircleManagerFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideCustomCircleManagerFactory(module);
  }

  public static CustomCircleManager provideCustomCircleManager(MainActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomCircleManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
