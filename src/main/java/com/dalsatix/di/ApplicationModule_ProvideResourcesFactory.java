/*
 * Supplies Resources taken from the Application. get() resolves the Application from
 * applicationProvider and passes it with the module to ApplicationModule.provideResources. The
 * scope metadata is empty, so nothing marks this binding as shared, and each get() repeats both
 * steps.
 */
package com.dalsatix.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  public final ApplicationModule module;

  /**
   * Held as a provider and resolved only when get() runs.
   */
  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideResourcesFactory(module, applicationProvider);
  }

  public static Resources provideResources(ApplicationModule instance, Application application) {
    // A null Resources from the module raises NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(application));
  }
}
