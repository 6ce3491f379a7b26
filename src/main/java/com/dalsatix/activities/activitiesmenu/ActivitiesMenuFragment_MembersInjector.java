/*
 * Fills six dependency fields of an ActivitiesMenuFragment from Dagger providers. The constructor
 * or create stores one Provider per dependency. injectMembers then asks each provider for a value
 * and passes it to the matching static inject method, which writes the fragment field directly.
 * The static methods are public, so other code can set a single field without building the whole
 * injector.
 */
package com.dalsatix.activities.activitiesmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.tutorials.TrackTutorialController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivitiesMenuFragment_MembersInjector implements MembersInjector<ActivitiesMenuFragment> {
  /**
   * Each provider is fixed at construction and queried again on every injection, so whether a
   * fragment gets a shared or a fresh object depends on the binding behind the provider, not on
   * this class.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<RouteTutorialController> routeTutorialControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<TrackTutorialController> trackTutorialControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public ActivitiesMenuFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider, Provider<MapApplication> appProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<TrackTutorialController> trackTutorialControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.routeTutorialControllerProvider = routeTutorialControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.trackTutorialControllerProvider = trackTutorialControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  /**
   * Same as calling the constructor. The providers are stored exactly as given, with no null
   * check, so a null provider only fails later, when injectMembers calls get on it.
   */
  public static MembersInjector<ActivitiesMenuFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider, Provider<MapApplication> appProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<TrackTutorialController> trackTutorialControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new ActivitiesMenuFragment_MembersInjector(analyticsControllerProvider, appProvider, routeTutorialControllerProvider, settingsControllerProvider, trackTutorialControllerProvider, settingsKeysProvider);
  }

  /**
   * Calls get once per provider per call, in declaration order. A null instance fails with
   * NullPointerException in the first field write, after analyticsControllerProvider has already
   * been asked for a value.
   */
  @Override
  public void injectMembers(ActivitiesMenuFragment instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectRouteTutorialController(instance, routeTutorialControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectTrackTutorialController(instance, trackTutorialControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this method writes. That field must be
   * reachable from this package, so it cannot be made private without breaking this assignment.
   */
  @InjectedFieldSignature("com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment.analyticsController")
  public static void injectAnalyticsController(ActivitiesMenuFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Overwrites whatever app the fragment already holds. No check is made for null or for an
   * earlier value.
   */
  @InjectedFieldSignature("com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment.app")
  public static void injectApp(ActivitiesMenuFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment.routeTutorialController")
  public static void injectRouteTutorialController(ActivitiesMenuFragment instance,
      RouteTutorialController routeTutorialController) {
    instance.routeTutorialController = routeTutorialController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment.settingsController")
  public static void injectSettingsController(ActivitiesMenuFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment.trackTutorialController")
  public static void injectTrackTutorialController(ActivitiesMenuFragment instance,
      TrackTutorialController trackTutorialController) {
    instance.trackTutorialController = trackTutorialController;
  }

  /**
   * Like the other inject methods, this is a plain field assignment. Calling it after
   * injectMembers replaces the injected value.
   */
  @InjectedFieldSignature("com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment.settingsKeys")
  public static void injectSettingsKeys(ActivitiesMenuFragment instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
