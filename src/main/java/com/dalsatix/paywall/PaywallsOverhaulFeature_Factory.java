/*
 * Builds PaywallsOverhaulFeature from an ExperimentManager provider. The constructor or create()
 * stores the provider, and get() resolves it and hands the result to newInstance(). The class is
 * marked singleton-scoped, but this factory itself caches nothing.
 */
package com.dalsatix.paywall;

import com.dalsatix.experimentation.ExperimentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaywallsOverhaulFeature_Factory implements Factory<PaywallsOverhaulFeature> {
  public final Provider<ExperimentManager> experimentManagerProvider;

  public PaywallsOverhaulFeature_Factory(Provider<ExperimentManager> experimentManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
  }

  @Override
  public PaywallsOverhaulFeature get() {
    // Each call fetches an ExperimentManager and constructs a new PaywallsOverhaulFeature, so
    // repeated calls return distinct objects.
    return newInstance(experimentManagerProvider.get());
  }

  public static PaywallsOverhaulFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider) {
    return new PaywallsOverhaulFeature_Factory(experimentManagerProvider);
  }

  /**
   * Builds the feature directly from a ready ExperimentManager, with no provider involved.
   */
  public static PaywallsOverhaulFeature newInstance(ExperimentManager experimentManager) {
    return new PaywallsOverhaulFeature(experimentManager);
  }
}
