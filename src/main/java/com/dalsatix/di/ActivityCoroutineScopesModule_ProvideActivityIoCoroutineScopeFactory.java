/*
 * Supplies Dagger with the CoroutineScope bound under the ActivityIoCoroutineScope qualifier,
 * recorded with activity scope. It builds the scope from the dispatcher qualified as IoDispatcher.
 * Each get() call fetches that dispatcher from dispatcherProvider and routes it through the static
 * method to the module singleton, so this factory never holds a scope of its own.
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
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityCoroutineScopesModule_ProvideActivityIoCoroutineScopeFactory implements Factory<CoroutineScope> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ActivityCoroutineScopesModule_ProvideActivityIoCoroutineScopeFactory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideActivityIoCoroutineScope(dispatcherProvider.get());
  }

  public static ActivityCoroutineScopesModule_ProvideActivityIoCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ActivityCoroutineScopesModule_ProvideActivityIoCoroutineScopeFactory(dispatcherProvider);
  }

  // Returns the module's result unchanged, but throws instead of returning null, because a
  // provided value must not be null.
  public static CoroutineScope provideActivityIoCoroutineScope(CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(ActivityCoroutineScopesModule.INSTANCE.provideActivityIoCoroutineScope(dispatcher));
  }
}
