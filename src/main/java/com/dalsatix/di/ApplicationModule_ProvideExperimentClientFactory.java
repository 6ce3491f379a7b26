/*
 * Supplies the Amplitude ExperimentClient binding. get() fetches the application-qualified Context
 * from contextProvider and passes it to ApplicationModule.provideExperimentClient. The metadata
 * marks the binding Singleton and names the ApplicationContext qualifier. This class keeps no
 * client, so each call to get() reaches the module method again.
 */
package com.dalsatix.di;

import android.content.Context;

import com.amplitude.experiment.ExperimentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideExperimentClientFactory implements Factory<ExperimentClient> {
  public final ApplicationModule module;

  /**
   * Read only in get(), so construction never touches the Context.
   */
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideExperimentClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExperimentClient get() {
    return provideExperimentClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideExperimentClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideExperimentClientFactory(module, contextProvider);
  }

  public static ExperimentClient provideExperimentClient(ApplicationModule instance,
      Context context) {
    // A null client from the module ends here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentClient(context));
  }
}
