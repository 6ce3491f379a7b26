/*
 * Supplies ExternalAnalytics to Dagger by asking the Application provider for the current
 * Application on each get() and passing it to ApplicationModule.provideExternalAnalytics. The
 * static create and provideExternalAnalytics methods let callers build the factory or call the
 * module method directly; get() just chains the provider lookup into the static method.
 */
package com.dalsatix.di;

import android.app.Application;

import com.dalsatix.analytics.ExternalAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideExternalAnalyticsFactory implements Factory<ExternalAnalytics> {
  public final ApplicationModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideExternalAnalyticsFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExternalAnalytics get() {
    return provideExternalAnalytics(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideExternalAnalyticsFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideExternalAnalyticsFactory(module, applicationProvider);
  }

  public static ExternalAnalytics provideExternalAnalytics(ApplicationModule instance,
      Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalAnalytics(application));
  }
}
