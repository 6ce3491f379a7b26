/*
 * Produces the CoroutineScope that Dagger binds under ActivityMainCoroutineScope, recorded with
 * activity scope. It is built from the MainDispatcher-qualified dispatcher. create wraps a
 * dispatcher provider in a new factory, and get() resolves the provider and delegates to
 * ActivityCoroutineScopesModule.INSTANCE via the static method.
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

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata({
    "com.dalsatix.di.ActivityMainCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityCoroutineScopesModule_ProvideActivityMainCoroutineScopeFactory implements Factory<CoroutineScope> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ActivityCoroutineScopesModule_ProvideActivityMainCoroutineScopeFactory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  // The provider is consulted only when get() runs, not when the factory is built. Each call
  // repeats both the lookup and the module call.
  @Override
  public CoroutineScope get() {
    return provideActivityMainCoroutineScope(dispatcherProvider.get());
  }

  public static ActivityCoroutineScopesModule_ProvideActivityMainCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ActivityCoroutineScopesModule_ProvideActivityMainCoroutineScopeFactory(dispatcherProvider);
  }

  // Throws when the module's method returns null, so callers never receive a null scope.
  public static CoroutineScope provideActivityMainCoroutineScope(CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(ActivityCoroutineScopesModule.INSTANCE.provideActivityMainCoroutineScope(dispatcher));
  }
}
