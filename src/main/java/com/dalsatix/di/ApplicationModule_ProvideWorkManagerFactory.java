/*
 * Supplies WorkManager to the Dagger graph from the module's provideWorkManager, which takes the
 * MapApplication rather than a plain Application. get() fetches the MapApplication from its
 * provider and passes it, with the module, to the static helper, which calls the module and throws
 * if it returns null.
 */
package com.dalsatix.di;

import androidx.work.WorkManager;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unlike the Singleton-scoped factories beside it, no scope is recorded here, and nothing in this
 * factory keeps a value, so every get() runs the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApplicationModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
    public final ApplicationModule module;

    public final Provider<MapApplication> mapApplicationProvider;

    public ApplicationModule_ProvideWorkManagerFactory(ApplicationModule module,
                                                       Provider<MapApplication> mapApplicationProvider) {
        this.module = module;
        this.mapApplicationProvider = mapApplicationProvider;
    }

    @Override
    public WorkManager get() {
        // The MapApplication is fetched fresh from its provider on each call, not held by the
        // factory.
        return provideWorkManager(module, mapApplicationProvider.get());
    }

    public static ApplicationModule_ProvideWorkManagerFactory create(ApplicationModule module,
                                                                     Provider<MapApplication> mapApplicationProvider) {
        return new ApplicationModule_ProvideWorkManagerFactory(module, mapApplicationProvider);
    }

    public static WorkManager provideWorkManager(ApplicationModule instance,
                                                 MapApplication mapApplication) {
        return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(mapApplication));
    }
}
