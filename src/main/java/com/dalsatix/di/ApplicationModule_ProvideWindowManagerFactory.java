/*
 * Supplies the WindowManager binding to the Dagger graph from the module's provideWindowManager,
 * which receives the Application. get() fetches the Application from its provider on each call and
 * passes it, with the module, to the static helper. That helper calls the module and rejects a
 * null result through checkNotNullFromProvides. The factory holds only the module and the
 * provider, so any singleton caching implied by its scope metadata comes from outside this class.
 */
package com.dalsatix.di;

import android.app.Application;
import android.view.WindowManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApplicationModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
    public final ApplicationModule module;

    public final Provider<Application> applicationProvider;

    public ApplicationModule_ProvideWindowManagerFactory(ApplicationModule module,
                                                         Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WindowManager get() {
        return provideWindowManager(module, applicationProvider.get());
    }

    public static ApplicationModule_ProvideWindowManagerFactory create(ApplicationModule module,
                                                                       Provider<Application> applicationProvider) {
        return new ApplicationModule_ProvideWindowManagerFactory(module, applicationProvider);
    }

    // Usable without a factory instance, given a module and an Application already in hand.
    public static WindowManager provideWindowManager(ApplicationModule instance,
                                                     Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideWindowManager(application));
    }
}
