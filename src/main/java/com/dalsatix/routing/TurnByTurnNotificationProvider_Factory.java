/*
 * Dagger factory that builds a TurnByTurnNotificationProvider from the application Context. get()
 * reads the context from its provider on each call and returns a new instance through newInstance.
 * The empty scope metadata marks the binding unscoped, and the qualifier metadata records that the
 * context is the application-qualified one.
 */
package com.dalsatix.routing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TurnByTurnNotificationProvider_Factory implements Factory<TurnByTurnNotificationProvider> {
  public final Provider<Context> contextProvider;

  public TurnByTurnNotificationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TurnByTurnNotificationProvider get() {
    // The context is fetched only when an instance is requested, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static TurnByTurnNotificationProvider_Factory create(Provider<Context> contextProvider) {
    return new TurnByTurnNotificationProvider_Factory(contextProvider);
  }

  public static TurnByTurnNotificationProvider newInstance(Context context) {
    return new TurnByTurnNotificationProvider(context);
  }
}
