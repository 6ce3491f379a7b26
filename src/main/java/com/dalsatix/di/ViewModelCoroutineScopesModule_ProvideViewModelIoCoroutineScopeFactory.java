/*
 * Supplies a CoroutineScope qualified as ViewModelIoCoroutineScope and scoped to a ViewModel,
 * which the scopes module builds from the dispatcher qualified as IoDispatcher. get() pulls one
 * dispatcher from the provider and passes it to the static helper, which calls the module through
 * its INSTANCE and throws on a null scope. Nothing is kept between calls, so one scope per
 * ViewModel depends on the recorded scope being applied by the holder.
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
        "com.dalsatix.di.ViewModelIoCoroutineScope",
        "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ViewModelCoroutineScopesModule_ProvideViewModelIoCoroutineScopeFactory implements Factory<CoroutineScope> {
    // Sole state of the factory; read on each get() and never cached.
    public final Provider<CoroutineDispatcher> dispatcherProvider;

    public ViewModelCoroutineScopesModule_ProvideViewModelIoCoroutineScopeFactory(
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CoroutineScope get() {
        return provideViewModelIoCoroutineScope(dispatcherProvider.get());
    }

    public static ViewModelCoroutineScopesModule_ProvideViewModelIoCoroutineScopeFactory create(
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new ViewModelCoroutineScopesModule_ProvideViewModelIoCoroutineScopeFactory(dispatcherProvider);
    }

    public static CoroutineScope provideViewModelIoCoroutineScope(
            CoroutineDispatcher dispatcher) {
        // A null scope from the module makes checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(ViewModelCoroutineScopesModule.INSTANCE.provideViewModelIoCoroutineScope(dispatcher));
    }
}
