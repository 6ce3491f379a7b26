/*
 * Supplies the dispatcher qualified as MainDispatcher by calling the dispatchers module through
 * its static INSTANCE. With no module argument or providers, the factory is stateless, and
 * create() returns the object in MainDispatcherFactoryHolder.INSTANCE instead of building a new
 * factory.
 */
package com.dalsatix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.MainDispatcherFactoryHolder;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.MainDispatcher")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CoroutineDispatchersModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideMainDispatcher();
    }

    public static CoroutineDispatchersModule_ProvideMainDispatcherFactory create() {
        return MainDispatcherFactoryHolder.INSTANCE;
    }

    public static CoroutineDispatcher provideMainDispatcher() {
        // A null dispatcher from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(CoroutineDispatchersModule.INSTANCE.provideMainDispatcher());
    }
}
