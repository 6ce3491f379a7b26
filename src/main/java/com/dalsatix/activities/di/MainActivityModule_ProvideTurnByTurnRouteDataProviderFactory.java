/*
 * Wraps MainActivityModule's turn-by-turn route data provider method as a Dagger factory: get and
 * the static helper both call that method on the stored module instance.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MainActivityModule_ProvideTurnByTurnRouteDataProviderFactory implements Factory<TurnByTurnRouteDataProvider> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideTurnByTurnRouteDataProviderFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public TurnByTurnRouteDataProvider get() {
    return provideTurnByTurnRouteDataProvider(module);
  }

  public static MainActivityModule_ProvideTurnByTurnRouteDataProviderFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideTurnByTurnRouteDataProviderFactory(module);
  }

  public static TurnByTurnRouteDataProvider provideTurnByTurnRouteDataProvider(
      MainActivityModule instance) {
    // Throws a NullPointerException if the module method returns null, so this binding never hands
    // null to its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideTurnByTurnRouteDataProvider());
  }
}
