/*
 * A Dagger factory for DrawFeature, which takes an ExperimentManager and a SettingsController. get
 * pulls one value from each provider and passes them to newInstance, which calls the constructor.
 * newInstance can also be used directly when both values are already at hand. The scope metadata
 * marks DrawFeature as a singleton, yet get builds a new object on every call, so keeping a single
 * instance is up to whatever wraps this factory.
 */
package com.dalsatix.settings;

import com.dalsatix.experimentation.ExperimentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DrawFeature_Factory implements Factory<DrawFeature> {
  public final Provider<ExperimentManager> experimentManagerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public DrawFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public DrawFeature get() {
    // The providers are read in the same order as the constructor's parameters.
    return newInstance(experimentManagerProvider.get(), settingsControllerProvider.get());
  }

  public static DrawFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new DrawFeature_Factory(experimentManagerProvider, settingsControllerProvider);
  }

  public static DrawFeature newInstance(ExperimentManager experimentManager,
      SettingsController settingsController) {
    return new DrawFeature(experimentManager, settingsController);
  }
}
