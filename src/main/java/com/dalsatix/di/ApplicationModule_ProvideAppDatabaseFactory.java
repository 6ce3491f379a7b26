/*
 * Supplies the AppDatabase binding, recorded with Singleton scope and without qualifiers. The
 * factory keeps an ApplicationModule instance and a provider of MapApplication. get() resolves the
 * application and passes it to the module's provideAppDatabase through the static method, which
 * turns a null result into an exception.
 */
package com.dalsatix.di;

import com.dalsatix.MapApplication;
import com.dalsatix.data.AppDatabase;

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
public final class ApplicationModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  public final ApplicationModule module;

  public final Provider<MapApplication> applicationProvider;

  public ApplicationModule_ProvideAppDatabaseFactory(ApplicationModule module,
      Provider<MapApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  // Each call reaches the module again, because any reuse of one database must come from outside
  // this class.
  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideAppDatabaseFactory create(ApplicationModule module,
      Provider<MapApplication> applicationProvider) {
    return new ApplicationModule_ProvideAppDatabaseFactory(module, applicationProvider);
  }

  // Lets a caller build the database directly from a module and an application; a null return
  // throws.
  public static AppDatabase provideAppDatabase(ApplicationModule instance,
      MapApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(application));
  }
}
