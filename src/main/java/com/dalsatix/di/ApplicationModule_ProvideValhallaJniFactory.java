/*
 * Supplies a kotlin Lazy wrapping ValhallaJni to the Dagger graph, which the module builds from a
 * FileUtil, the Application and a Jackson ObjectMapper. get() pulls one instance from each of the
 * three providers, then passes them with the module to the static helper, which calls the module
 * and null-checks the returned Lazy. Because the providers are read inside get(), these
 * dependencies are resolved when the Lazy itself is requested. No result is kept here, so the
 * singleton scope in the metadata must be applied by the holder of this factory.
 */
package com.dalsatix.di;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.util.FileUtil;
import com.weldatia.ValhallaJni;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApplicationModule_ProvideValhallaJniFactory implements Factory<Lazy<ValhallaJni>> {
    public final ApplicationModule module;

    // Stored unresolved; nothing is fetched from these providers until get() runs.
    public final Provider<FileUtil> fileUtilProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ObjectMapper> objectMapperProvider;

    public ApplicationModule_ProvideValhallaJniFactory(ApplicationModule module,
                                                       Provider<FileUtil> fileUtilProvider, Provider<Application> applicationProvider,
                                                       Provider<ObjectMapper> objectMapperProvider) {
        this.module = module;
        this.fileUtilProvider = fileUtilProvider;
        this.applicationProvider = applicationProvider;
        this.objectMapperProvider = objectMapperProvider;
    }

    @Override
    public Lazy<ValhallaJni> get() {
        // Java evaluates arguments left to right, so FileUtil, Application and ObjectMapper are
        // fetched in that order, once per call.
        return provideValhallaJni(module, fileUtilProvider.get(), applicationProvider.get(), objectMapperProvider.get());
    }

    public static ApplicationModule_ProvideValhallaJniFactory create(ApplicationModule module,
                                                                     Provider<FileUtil> fileUtilProvider, Provider<Application> applicationProvider,
                                                                     Provider<ObjectMapper> objectMapperProvider) {
        return new ApplicationModule_ProvideValhallaJniFactory(module, fileUtilProvider, applicationProvider, objectMapperProvider);
    }

    public static Lazy<ValhallaJni> provideValhallaJni(ApplicationModule instance,
                                                       FileUtil fileUtil, Application application, ObjectMapper objectMapper) {
        // A null Lazy from the module makes this throw instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideValhallaJni(fileUtil, application, objectMapper));
    }
}
