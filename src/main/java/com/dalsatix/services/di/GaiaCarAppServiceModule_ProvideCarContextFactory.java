/*
 * Supplies a CarContext by asking the module to derive it from a GaiaCarAppSession. get() resolves
 * the session through sessionProvider at call time and hands it, with the module, to the static
 * provideCarContext helper. That helper can also be called directly when a session is already at
 * hand, and it throws NullPointerException rather than return null.
 */
package com.dalsatix.services.di;

import androidx.car.app.CarContext;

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
public final class GaiaCarAppServiceModule_ProvideCarContextFactory implements Factory<CarContext> {
  public final GaiaCarAppServiceModule module;

  /**
   * Consulted on every get(); this factory holds no session of its own.
   */
  public final Provider<GaiaCarAppSession> sessionProvider;

  public GaiaCarAppServiceModule_ProvideCarContextFactory(GaiaCarAppServiceModule module,
      Provider<GaiaCarAppSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CarContext get() {
    return provideCarContext(module, sessionProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideCarContextFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppSession> sessionProvider) {
    return new GaiaCarAppServiceModule_ProvideCarContextFactory(module, sessionProvider);
  }

  public static CarContext provideCarContext(GaiaCarAppServiceModule instance,
      GaiaCarAppSession session) {
    return Preconditions.checkNotNullFromProvides(instance.provideCarContext(session));
  }
}
