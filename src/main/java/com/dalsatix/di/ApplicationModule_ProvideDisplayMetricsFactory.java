/*
 * Supplies DisplayMetrics derived from the Application. get() first resolves the Application from
 * applicationProvider, then passes it with the module to ApplicationModule.provideDisplayMetrics.
 * The scope metadata is empty, so the binding is unscoped, and each get() resolves the Application
 * and calls the module method again.
 */
package com.dalsatix.di;

import android.app.Application;
import android.util.DisplayMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideDisplayMetricsFactory implements Factory<DisplayMetrics> {
  public final ApplicationModule module;

  /**
   * Resolved inside get(), not in the constructor, so the Application need not be available when
   * the factory is built.
   */
  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideDisplayMetricsFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DisplayMetrics get() {
    return provideDisplayMetrics(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideDisplayMetricsFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideDisplayMetricsFactory(module, applicationProvider);
  }

  public static DisplayMetrics provideDisplayMetrics(ApplicationModule instance,
      Application application) {
    // A null DisplayMetrics from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayMetrics(application));
  }
}
