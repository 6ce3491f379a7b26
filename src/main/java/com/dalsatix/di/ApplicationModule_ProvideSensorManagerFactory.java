/*
 * Supplies the SensorManager binding. get() resolves the Application from applicationProvider,
 * then ApplicationModule.provideSensorManager obtains the manager from it, and the result is
 * null-checked. The metadata marks the binding Singleton, but this class stores nothing, so any
 * single instance has to come from outside this class.
 */
package com.dalsatix.di;

import android.app.Application;
import android.hardware.SensorManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideSensorManagerFactory implements Factory<SensorManager> {
  public final ApplicationModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSensorManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SensorManager get() {
    return provideSensorManager(module, applicationProvider.get());
  }

  /**
   * Only stores the module and the provider; the Application is not requested until get().
   */
  public static ApplicationModule_ProvideSensorManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSensorManagerFactory(module, applicationProvider);
  }

  public static SensorManager provideSensorManager(ApplicationModule instance,
      Application application) {
    // A null manager throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSensorManager(application));
  }
}
