/*
 * Fills the two dependencies of ProfileActionBarMenu from Providers. injectMembers calls get on
 * each provider at injection time and assigns the results through the static helpers. Those
 * helpers can also be called directly with ready-made values.
 */
package com.dalsatix.community.globalProfile;

import com.dalsatix.auth.AppAuthController;
import com.dalsatix.settings.SettingsKeys;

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
public final class ProfileActionBarMenu_MembersInjector implements MembersInjector<ProfileActionBarMenu> {
  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public ProfileActionBarMenu_MembersInjector(
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  public static MembersInjector<ProfileActionBarMenu> create(
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new ProfileActionBarMenu_MembersInjector(appAuthControllerProvider, settingsKeysProvider);
  }

  @Override
  public void injectMembers(ProfileActionBarMenu instance) {
    // The auth controller is assigned first, then the settings keys. Each injection makes its own
    // get calls, so how long a value lasts depends on the provider.
    injectAppAuthController(instance, appAuthControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.community.globalProfile.ProfileActionBarMenu.appAuthController")
  public static void injectAppAuthController(ProfileActionBarMenu instance,
      AppAuthController appAuthController) {
    // Writes the authController field directly, so that field must be visible from this package.
    instance.authController = appAuthController;
  }

  @InjectedFieldSignature("com.dalsatix.community.globalProfile.ProfileActionBarMenu.settingsKeys")
  public static void injectSettingsKeys(ProfileActionBarMenu instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
