/*
 * Dagger factory that gets a SharedCookieJar from ApplicationModule, passing it an application
 * context taken from the context provider. The factory itself keeps no cached jar, so each get
 * call asks the module again.
 */
package com.dalsatix.di;

import android.content.Context;

import com.dalsatix.util.http.SharedCookieJar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideSharedCookieJarFactory implements Factory<SharedCookieJar> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedCookieJarFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedCookieJar get() {
    // The context is fetched from its provider here, at get time, not when the factory is built.
    return provideSharedCookieJar(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSharedCookieJarFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedCookieJarFactory(module, contextProvider);
  }

  public static SharedCookieJar provideSharedCookieJar(ApplicationModule instance,
      Context context) {
    // Throws if the module returns null, so callers never receive a null cookie jar.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedCookieJar(context));
  }
}
