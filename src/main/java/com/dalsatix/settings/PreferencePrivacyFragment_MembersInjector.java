/*
 * Dagger members injector for PreferencePrivacyFragment: create wraps the provider the component
 * supplies, and injectMembers pulls one SettingsKeys from it and hands it to the static helper,
 * which writes the fragment's field.
 */
package com.dalsatix.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Fills the injected settings keys of a PreferencePrivacyFragment from its provider. The field is
 * assigned directly, so it cannot be private in the fragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencePrivacyFragment_MembersInjector implements MembersInjector<PreferencePrivacyFragment> {
  public final Provider<SettingsKeys> settingsKeysProvider;

  public PreferencePrivacyFragment_MembersInjector(Provider<SettingsKeys> settingsKeysProvider) {
    this.settingsKeysProvider = settingsKeysProvider;
  }

  public static MembersInjector<PreferencePrivacyFragment> create(
      Provider<SettingsKeys> settingsKeysProvider) {
    return new PreferencePrivacyFragment_MembersInjector(settingsKeysProvider);
  }

  @Override
  public void injectMembers(PreferencePrivacyFragment instance) {
    // Each call asks the provider again, so whether fragments share one SettingsKeys depends on
    // how that binding is scoped.
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  // The annotation records which field this static helper fills.
  @InjectedFieldSignature("com.dalsatix.settings.PreferencePrivacyFragment.settingsKeys")
  public static void injectSettingsKeys(PreferencePrivacyFragment instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
