/*
 * Supplies a LifecycleOwner for the car service scope by passing a GaiaCarAppSession to the
 * module's provideLifecycle method. get() resolves the session first, then invokes the static
 * helper, which wraps the call in a null check that throws NullPointerException on a null result.
 */
package com.dalsatix.services.di;

import androidx.lifecycle.LifecycleOwner;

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
public final class GaiaCarAppServiceModule_ProvideLifecycleFactory implements Factory<LifecycleOwner> {
  public final GaiaCarAppServiceModule module;

  public final Provider<GaiaCarAppSession> sessionProvider;

  /**
   * Only stores the module and provider; no session is looked up until get() runs, so construction
   * has no side effects.
   */
  public GaiaCarAppServiceModule_ProvideLifecycleFactory(GaiaCarAppServiceModule module,
      Provider<GaiaCarAppSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifecycle(module, sessionProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideLifecycleFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppSession> sessionProvider) {
    return new GaiaCarAppServiceModule_ProvideLifecycleFactory(module, sessionProvider);
  }

  public static LifecycleOwner provideLifecycle(GaiaCarAppServiceModule instance,
      GaiaCarAppSession session) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycle(session));
  }
}
