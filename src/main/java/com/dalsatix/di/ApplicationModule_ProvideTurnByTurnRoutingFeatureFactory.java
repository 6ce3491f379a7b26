/*
 * Supplies TurnByTurnRoutingFeature by calling ApplicationModule.provideTurnByTurnRoutingFeature
 * on every get, and keeps no cached instance of its own. If the module returns null, Dagger's
 * Preconditions.checkNotNull throws NullPointerException with the message below, so null never
 * reaches a consumer.
 */
package com.dalsatix.di;

import com.dalsatix.routing.TurnByTurnRoutingFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTurnByTurnRoutingFeatureFactory implements Factory<TurnByTurnRoutingFeature> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideTurnByTurnRoutingFeatureFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TurnByTurnRoutingFeature get() {
    return provideTurnByTurnRoutingFeature(module);
  }

  public static ApplicationModule_ProvideTurnByTurnRoutingFeatureFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideTurnByTurnRoutingFeatureFactory(module);
  }

  public static TurnByTurnRoutingFeature provideTurnByTurnRoutingFeature(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideTurnByTurnRoutingFeature(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
