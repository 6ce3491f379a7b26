/*
 * Sets the four dependency fields of a PreferenceLabsFragment from Dagger providers. The
 * constructor or create stores one Provider per dependency. injectMembers then asks each provider
 * for a value and hands it to the matching static inject method, which writes the fragment's field
 * directly. The static methods take both the instance and the value as arguments, so one field can
 * be set without an injector instance.
 */
package com.dalsatix.settings;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceLabsFragment_MembersInjector implements MembersInjector<PreferenceLabsFragment> {
  // Providers are kept rather than values, and get is called again on every injectMembers call.
  // Whether a fragment receives a fresh object or a shared one therefore depends on how each
  // provider is bound.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public PreferenceLabsFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider, Provider<MapApplication> appProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  // Does the same as the constructor but returns the result typed as the MembersInjector
  // interface.
  public static MembersInjector<PreferenceLabsFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider, Provider<MapApplication> appProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new PreferenceLabsFragment_MembersInjector(analyticsControllerProvider, appProvider, globalMobilePropertyGroupProvider, settingsKeysProvider);
  }

  @Override
  public void injectMembers(PreferenceLabsFragment instance) {
    // The fields are written in this fixed order. If a provider's get throws, fields set before it
    // stay set and the later ones are left untouched.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  // The annotation records which fragment field this method writes. The direct assignment only
  // compiles because that field is not private and the fragment shares this package.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceLabsFragment.analyticsController")
  public static void injectAnalyticsController(PreferenceLabsFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceLabsFragment.app")
  public static void injectApp(PreferenceLabsFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceLabsFragment.globalMobilePropertyGroup")
  public static void injectGlobalMobilePropertyGroup(PreferenceLabsFragment instance,
      GlobalMobilePropertyGroup globalMobilePropertyGroup) {
    instance.globalMobilePropertyGroup = globalMobilePropertyGroup;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceLabsFragment.settingsKeys")
  public static void injectSettingsKeys(PreferenceLabsFragment instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
