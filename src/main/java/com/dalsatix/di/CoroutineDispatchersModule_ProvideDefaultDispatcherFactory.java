/*
 * Supplies the coroutine dispatcher qualified as DefaultDispatcher by calling the dispatchers
 * module through its static INSTANCE. The factory therefore needs no module or providers and has
 * no fields, and create() hands back a factory object held in DispatchersHolder instead of
 * allocating one.
 */
package com.dalsatix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.DispatchersHolder;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.DefaultDispatcher")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CoroutineDispatchersModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideDefaultDispatcher();
    }

    public static CoroutineDispatchersModule_ProvideDefaultDispatcherFactory create() {
        // Returns whatever object the static field holds; no new factory is built.
        return DispatchersHolder.defaultDispatcherFactory;
    }

    public static CoroutineDispatcher provideDefaultDispatcher() {
        return Preconditions.checkNotNullFromProvides(CoroutineDispatchersModule.INSTANCE.provideDefaultDispatcher());
    }
}
