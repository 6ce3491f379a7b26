/*
 * Supplies a CoroutineScope qualified as ViewModelMainCoroutineScope and scoped to a ViewModel,
 * built by the scopes module from the dispatcher qualified as MainDispatcher. get() takes one
 * dispatcher from the provider and hands it to the static helper, which calls the module through
 * its INSTANCE and null-checks the scope. The factory stores no scope, so sharing one per
 * ViewModel depends on the scope in its metadata being applied outside this class.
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

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata({
        "com.dalsatix.di.ViewModelMainCoroutineScope",
        "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ViewModelCoroutineScopesModule_ProvideViewModelMainCoroutineScopeFactory implements Factory<CoroutineScope> {
    // The factory's only field; read afresh on every get().
    public final Provider<CoroutineDispatcher> dispatcherProvider;

    public ViewModelCoroutineScopesModule_ProvideViewModelMainCoroutineScopeFactory(
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CoroutineScope get() {
        return provideViewModelMainCoroutineScope(dispatcherProvider.get());
    }

    public static ViewModelCoroutineScopesModule_ProvideViewModelMainCoroutineScopeFactory create(
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new ViewModelCoroutineScopesModule_ProvideViewModelMainCoroutineScopeFactory(dispatcherProvider);
    }

    public static CoroutineScope provideViewModelMainCoroutineScope(
            CoroutineDispatcher dispatcher) {
        // Static, so the module is reached through INSTANCE; a null scope is rejected with an
        // exception.
        return Preconditions.checkNotNullFromProvides(ViewModelCoroutineScopesModule.INSTANCE.provideViewModelMainCoroutineScope(dispatcher));
    }
}
