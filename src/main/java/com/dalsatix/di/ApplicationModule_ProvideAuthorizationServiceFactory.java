/*
 * Provides AppAuth's AuthorizationService under Singleton scope. It is built from the
 * ApplicationContext-qualified Context supplied by contextProvider. get() resolves that context
 * and calls provideAuthorizationService on the held ApplicationModule instance via the static
 * method. checkNotNullFromProvides fails on a null result.
 */
package com.dalsatix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideAuthorizationServiceFactory implements Factory<AuthorizationService> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAuthorizationServiceFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // The context is looked up at call time, and each call yields whatever the module returns then,
  // because nothing is cached here.
  @Override
  public AuthorizationService get() {
    return provideAuthorizationService(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAuthorizationServiceFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAuthorizationServiceFactory(module, contextProvider);
  }

  // Throws instead of returning null when the module produces no service.
  public static AuthorizationService provideAuthorizationService(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationService(context));
  }
}
