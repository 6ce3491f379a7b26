/*
 * Fills the analyticsController and settingsKeys fields of a PreferenceMainFragment from two
 * Dagger providers. The constructor or create stores the providers. injectMembers calls get on
 * each one, analytics first, and passes the result to the static setter for that field. The
 * setters write the fields directly and need no injector instance.
 */
package com.dalsatix.settings;

import com.dalsatix.analytics.AnalyticsController;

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
public final class PreferenceMainFragment_MembersInjector implements MembersInjector<PreferenceMainFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public PreferenceMainFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  public static MembersInjector<PreferenceMainFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new PreferenceMainFragment_MembersInjector(analyticsControllerProvider, settingsKeysProvider);
  }

  @Override
  public void injectMembers(PreferenceMainFragment instance) {
    // If analyticsControllerProvider.get throws, settingsKeys is never reached and keeps its
    // previous value.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMainFragment.analyticsController")
  public static void injectAnalyticsController(PreferenceMainFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMainFragment.settingsKeys")
  public static void injectSettingsKeys(PreferenceMainFragment instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
