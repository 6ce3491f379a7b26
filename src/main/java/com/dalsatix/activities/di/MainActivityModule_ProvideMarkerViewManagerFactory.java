/*
 * Supplies the Mapbox MarkerViewManager from MainActivityModule. Each get goes through the static
 * provideMarkerViewManager, which asks the module for the manager and throws a
 * NullPointerException with the message below if the module returns null; whether the same manager
 * comes back each time depends on the module.
 */
package com.dalsatix.activities.di;

import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideMarkerViewManagerFactory implements Factory<MarkerViewManager> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideMarkerViewManagerFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MarkerViewManager get() {
    return provideMarkerViewManager(module);
  }

  public static MainActivityModule_ProvideMarkerViewManagerFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideMarkerViewManagerFactory(module);
  }

  public static MarkerViewManager provideMarkerViewManager(MainActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideMarkerViewManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
