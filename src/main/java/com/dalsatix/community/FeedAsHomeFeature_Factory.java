/*
 * Creates FeedAsHomeFeature objects from an ExperimentController supplied by a Dagger provider,
 * resolving the controller only when get() runs.
 */
package com.dalsatix.community;

import com.dalsatix.experimentation.ExperimentController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded here but not enforced: get() builds a new FeedAsHomeFeature on
 * every call, so keeping one shared instance is left to whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FeedAsHomeFeature_Factory implements Factory<FeedAsHomeFeature> {
  public final Provider<ExperimentController> experimentControllerProvider;

  public FeedAsHomeFeature_Factory(Provider<ExperimentController> experimentControllerProvider) {
    this.experimentControllerProvider = experimentControllerProvider;
  }

  @Override
  public FeedAsHomeFeature get() {
    return newInstance(experimentControllerProvider.get());
  }

  public static FeedAsHomeFeature_Factory create(
      Provider<ExperimentController> experimentControllerProvider) {
    return new FeedAsHomeFeature_Factory(experimentControllerProvider);
  }

  /**
   * Direct construction from an existing controller, skipping the provider.
   */
  public static FeedAsHomeFeature newInstance(ExperimentController experimentController) {
    return new FeedAsHomeFeature(experimentController);
  }
}
