/*
 * Supplies an Android Context taken from a GaiaCarAppSession through the module's provideContext
 * method. Each get() fetches the session from sessionProvider, then calls the module. No result is
 * kept, so repeated calls can return different objects if the module builds new ones.
 */
package com.dalsatix.services.di;

import android.content.Context;

import com.dalsatix.services.carservice.GaiaCarAppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.dalsatix.services.di.CarAppServiceScope")
@QualifierMetadata
@DaggerGenerated
public final class GaiaCarAppServiceModule_ProvideContextFactory implements Factory<Context> {
  public final GaiaCarAppServiceModule module;

  public final Provider<GaiaCarAppSession> sessionProvider;

  public GaiaCarAppServiceModule_ProvideContextFactory(GaiaCarAppServiceModule module,
      Provider<GaiaCarAppSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, sessionProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideContextFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppSession> sessionProvider) {
    return new GaiaCarAppServiceModule_ProvideContextFactory(module, sessionProvider);
  }

  public static Context provideContext(GaiaCarAppServiceModule instance,
      GaiaCarAppSession session) {
    // A null from the module becomes a NullPointerException here instead of a null Context
    // reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(session));
  }
}
