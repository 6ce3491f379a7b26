/*
 * Builds AmplitudeSessionLoggingFeature objects from a stored LaunchDarklyManager provider; get()
 * forwards through newInstance to the constructor and caches nothing itself.
 */
package com.dalsatix.analytics;

import com.dalsatix.experimentation.LaunchDarklyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AmplitudeSessionLoggingFeature_Factory implements Factory<AmplitudeSessionLoggingFeature> {
  public final Provider<LaunchDarklyManager> launchDarklyManagerProvider;

  public AmplitudeSessionLoggingFeature_Factory(
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  @Override
  public AmplitudeSessionLoggingFeature get() {
    // The provider itself is passed, not provider.get(), so building the feature creates no
    // LaunchDarklyManager. A manager is obtained only when the feature calls get() on it, which
    // defers that dependency.
    return newInstance(launchDarklyManagerProvider);
  }

  public static AmplitudeSessionLoggingFeature_Factory create(
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    return new AmplitudeSessionLoggingFeature_Factory(launchDarklyManagerProvider);
  }

  public static AmplitudeSessionLoggingFeature newInstance(
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    return new AmplitudeSessionLoggingFeature(launchDarklyManagerProvider);
  }
}
