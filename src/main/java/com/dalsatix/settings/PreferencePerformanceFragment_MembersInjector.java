/*
 * Dagger members injector for PreferencePerformanceFragment. It is built with one provider for
 * each injected field. injectMembers takes a value from each provider in turn and stores it
 * through a public static helper. The same helpers can be called to set one field at a time. Each
 * helper's @InjectedFieldSignature names the fragment field it writes.
 */
package com.dalsatix.settings;

import com.dalsatix.maps.MapSourceController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Fills the three injected fields of a PreferencePerformanceFragment from their providers. Each
 * field is assigned directly, so none of them can be private in the fragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencePerformanceFragment_MembersInjector implements MembersInjector<PreferencePerformanceFragment> {
  // Providers are kept rather than values, so every injectMembers call runs get() again and stores
  // whatever each provider yields at that moment.
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public PreferencePerformanceFragment_MembersInjector(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  // Does the same as the constructor and does not check its arguments.
  public static MembersInjector<PreferencePerformanceFragment> create(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new PreferencePerformanceFragment_MembersInjector(mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider);
  }

  @Override
  public void injectMembers(PreferencePerformanceFragment instance) {
    // The fields are set in this order. If a provider throws, the fields after it are left unset.
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferencePerformanceFragment.mapSourceManager")
  public static void injectMapSourceController(PreferencePerformanceFragment instance,
      MapSourceController mapSourceController) {
    // The parameter is a MapSourceController, but it goes into the fragment field named
    // mapSourceManager, as the signature above records.
    instance.mapSourceManager = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferencePerformanceFragment.settingsController")
  public static void injectSettingsController(PreferencePerformanceFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferencePerformanceFragment.settingsKeys")
  public static void injectSettingsKeys(PreferencePerformanceFragment instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
