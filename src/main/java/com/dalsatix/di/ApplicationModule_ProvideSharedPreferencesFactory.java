/*
 * Supplies the SharedPreferences binding from the Application. get() resolves the Application from
 * applicationProvider, then ApplicationModule.provideSharedPreferences returns the preferences
 * object, which is checked for null. The metadata marks the binding Singleton, but this class
 * keeps no result, so sharing one instance across injections has to come from outside this class.
 */
package com.dalsatix.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final ApplicationModule module;

  /**
   * Kept as a provider so the Application is requested only inside get().
   */
  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(ApplicationModule instance,
      Application application) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
