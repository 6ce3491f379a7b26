/*
 * Supplies the dispatcher qualified as IoDispatcher by calling the dispatchers module through its
 * static INSTANCE. No module argument or providers are needed, so the factory has no state, and
 * create() returns the factory kept in IoDispatcherFactoryHolder rather than constructing one.
 */
package com.dalsatix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.IoDispatcherFactoryHolder;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CoroutineDispatchersModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideIoDispatcher();
    }

    public static CoroutineDispatchersModule_ProvideIoDispatcherFactory create() {
        return IoDispatcherFactoryHolder.ioDispatcherFactory;
    }

    public static CoroutineDispatcher provideIoDispatcher() {
        // checkNotNullFromProvides throws if the module yields a null dispatcher.
        return Preconditions.checkNotNullFromProvides(CoroutineDispatchersModule.INSTANCE.provideIoDispatcher());
    }
}
