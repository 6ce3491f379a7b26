/*
 * Produces ElevationChartSlopeFeature objects, which depend on a LaunchDarklyManager, a
 * SettingsController, a SubscriptionController and SettingsKeys. The four providers are stored at
 * construction. get() resolves each of them once per call, in constructor order, before passing
 * the results to newInstance. No qualifiers are recorded, so each dependency comes from its plain
 * type binding, and get() constructs a new feature every time despite the Singleton metadata.
 */
package com.dalsatix.settings;

import com.dalsatix.experimentation.LaunchDarklyManager;
import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ElevationChartSlopeFeature_Factory implements Factory<ElevationChartSlopeFeature> {
  public final Provider<LaunchDarklyManager> launchDarklyManagerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public ElevationChartSlopeFeature_Factory(
      Provider<LaunchDarklyManager> launchDarklyManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  @Override
  public ElevationChartSlopeFeature get() {
    // All four lookups run before construction, so if any provider throws, no feature is built.
    return newInstance(launchDarklyManagerProvider.get(), settingsControllerProvider.get(), subscriptionControllerProvider.get(), settingsKeysProvider.get());
  }

  public static ElevationChartSlopeFeature_Factory create(
      Provider<LaunchDarklyManager> launchDarklyManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new ElevationChartSlopeFeature_Factory(launchDarklyManagerProvider, settingsControllerProvider, subscriptionControllerProvider, settingsKeysProvider);
  }

  /**
   * The parameter order must match the ElevationChartSlopeFeature constructor. Adding a dependency
   * means updating the fields, get(), create() and this method together.
   */
  public static ElevationChartSlopeFeature newInstance(LaunchDarklyManager launchDarklyManager,
      SettingsController settingsController, SubscriptionController subscriptionController,
      SettingsKeys settingsKeys) {
    return new ElevationChartSlopeFeature(launchDarklyManager, settingsController, subscriptionController, settingsKeys);
  }
}
