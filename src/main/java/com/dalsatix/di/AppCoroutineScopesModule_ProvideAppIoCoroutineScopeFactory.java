/*
 * Builds the CoroutineScope that Dagger binds under AppIoCoroutineScope, recorded with Singleton
 * scope, from the IoDispatcher-qualified dispatcher. The dispatcher provider is stored at
 * creation, and get() resolves it and delegates through the static method to
 * AppCoroutineScopesModule.INSTANCE.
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
    "com.dalsatix.di.AppIoCoroutineScope",
    "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppCoroutineScopesModule_ProvideAppIoCoroutineScopeFactory implements Factory<CoroutineScope> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public AppCoroutineScopesModule_ProvideAppIoCoroutineScopeFactory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  // Each call asks the provider again and creates a new scope, since nothing here is cached.
  @Override
  public CoroutineScope get() {
    return provideAppIoCoroutineScope(dispatcherProvider.get());
  }

  public static AppCoroutineScopesModule_ProvideAppIoCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AppCoroutineScopesModule_ProvideAppIoCoroutineScopeFactory(dispatcherProvider);
  }

  // A null result from the module leads to an exception instead of being returned.
  public static CoroutineScope provideAppIoCoroutineScope(CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(AppCoroutineScopesModule.INSTANCE.provideAppIoCoroutineScope(dispatcher));
  }
}
