/*
 * Creates EnabledMenuListFeature from an ExperimentController provider. get resolves the provider
 * and calls newInstance every time, so this factory keeps no instance of its own, even though its
 * annotation records the Singleton scope. create and newInstance are the static entries for wiring
 * and for direct construction.
 */
package com.dalsatix.community.globalProfile;

import com.dalsatix.experimentation.ExperimentController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EnabledMenuListFeature_Factory implements Factory<EnabledMenuListFeature> {
  public final Provider<ExperimentController> experimentControllerProvider;

  public EnabledMenuListFeature_Factory(
      Provider<ExperimentController> experimentControllerProvider) {
    this.experimentControllerProvider = experimentControllerProvider;
  }

  @Override
  public EnabledMenuListFeature get() {
    return newInstance(experimentControllerProvider.get());
  }

  public static EnabledMenuListFeature_Factory create(
      Provider<ExperimentController> experimentControllerProvider) {
    return new EnabledMenuListFeature_Factory(experimentControllerProvider);
  }

  /**
   * Direct construction for callers that already hold an ExperimentController.
   */
  public static EnabledMenuListFeature newInstance(ExperimentController experimentController) {
    return new EnabledMenuListFeature(experimentController);
  }
}
