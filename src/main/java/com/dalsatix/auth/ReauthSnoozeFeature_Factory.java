/*
 * Produces ReauthSnoozeFeature objects from a single ExperimentController provider. get resolves
 * the provider and hands the value to newInstance, which calls the constructor.
 */
package com.dalsatix.auth;

import com.dalsatix.experimentation.ExperimentController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton metadata is a hint for the component, and get still builds a new
 * ReauthSnoozeFeature on every call. The empty qualifier list means the ExperimentController is
 * bound by type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReauthSnoozeFeature_Factory implements Factory<ReauthSnoozeFeature> {
  public final Provider<ExperimentController> experimentControllerProvider;

  public ReauthSnoozeFeature_Factory(Provider<ExperimentController> experimentControllerProvider) {
    this.experimentControllerProvider = experimentControllerProvider;
  }

  @Override
  public ReauthSnoozeFeature get() {
    return newInstance(experimentControllerProvider.get());
  }

  public static ReauthSnoozeFeature_Factory create(
      Provider<ExperimentController> experimentControllerProvider) {
    return new ReauthSnoozeFeature_Factory(experimentControllerProvider);
  }

  public static ReauthSnoozeFeature newInstance(ExperimentController experimentController) {
    return new ReauthSnoozeFeature(experimentController);
  }
}
