/*
 * Provides the CoroutineScope for the AppMainCoroutineScope qualifier, recorded with Singleton
 * scope. It uses the dispatcher bound as MainDispatcher. get() obtains that dispatcher on each
 * call and hands it to AppCoroutineScopesModule.INSTANCE via the static method, which refuses a
 * null scope.
 */
package com.dalsatix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.dalsatix.di.AppMainCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppCoroutineScopesModule_ProvideAppMainCoroutineScopeFactory implements Factory<CoroutineScope> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public AppCoroutineScopesModule_ProvideAppMainCoroutineScopeFactory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  // This factory caches nothing, so two calls give two scopes unless caching happens outside this
  // class.
  @Override
  public CoroutineScope get() {
    return provideAppMainCoroutineScope(dispatcherProvider.get());
  }

  public static AppCoroutineScopesModule_ProvideAppMainCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AppCoroutineScopesModule_ProvideAppMainCoroutineScopeFactory(dispatcherProvider);
  }

  // Throws rather than returning null if the module's method yields null.
  public static CoroutineScope provideAppMainCoroutineScope(CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(AppCoroutineScopesModule.INSTANCE.provideAppMainCoroutineScope(dispatcher));
  }
}
