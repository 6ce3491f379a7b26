/*
 * Supplies SharedCookieJar objects to the dependency graph by pulling an application Context and a
 * coroutine scope from the two providers and passing them to the SharedCookieJar constructor. Each
 * call to get builds a new jar, and the factory holds no instance of its own.
 */
package com.dalsatix.util.http;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.dalsatix.di.AppIoCoroutineScope"})
@DaggerGenerated
public final class SharedCookieJar_Factory implements Factory<SharedCookieJar> {
  // The metadata marks this provider with the ApplicationContext qualifier and the scope provider
  // with AppIoCoroutineScope.
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public SharedCookieJar_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SharedCookieJar get() {
    // The providers are queried on each call, in constructor order.
    return newInstance(contextProvider.get(), scopeProvider.get());
  }

  public static SharedCookieJar_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new SharedCookieJar_Factory(contextProvider, scopeProvider);
  }

  // Static entry point that lets generated component code build the object directly from values it
  // already has.
  public static SharedCookieJar newInstance(Context context, CoroutineScope scope) {
    return new SharedCookieJar(context, scope);
  }
}
