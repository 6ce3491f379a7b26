/*
 * Builds FreeTrialFeature objects: get() takes a LaunchDarklyManager from the stored provider and
 * passes it through newInstance to the constructor. Every call therefore yields a new feature,
 * even though Singleton scope is recorded in the metadata.
 */
package com.dalsatix.settings;

import com.dalsatix.experimentation.LaunchDarklyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FreeTrialFeature_Factory implements Factory<FreeTrialFeature> {
  public final Provider<LaunchDarklyManager> launchDarklyManagerProvider;

  public FreeTrialFeature_Factory(Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  @Override
  public FreeTrialFeature get() {
    return newInstance(launchDarklyManagerProvider.get());
  }

  public static FreeTrialFeature_Factory create(
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    return new FreeTrialFeature_Factory(launchDarklyManagerProvider);
  }

  /**
   * Builds the feature directly from a manager the caller already has, without using a provider.
   */
  public static FreeTrialFeature newInstance(LaunchDarklyManager launchDarklyManager) {
    return new FreeTrialFeature(launchDarklyManager);
  }
}
