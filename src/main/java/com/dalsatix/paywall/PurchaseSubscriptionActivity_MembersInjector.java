/*
 * Fills four fields of a PurchaseSubscriptionActivity from providers. injectMembers fetches one
 * value per provider and passes it to the static setter for that field. Each setter is a direct
 * field assignment, so the activity's target fields must be visible within this package.
 */
package com.dalsatix.paywall;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.RemoteConfigValues;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseSubscriptionActivity_MembersInjector implements MembersInjector<PurchaseSubscriptionActivity> {
  /**
   * Read only in injectMembers, once per call; a provider may hand back a new or a shared object.
   */
  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<AccountController> accountControllerProvider;

  /**
   * The parameter order must match create, which passes the four providers through unchanged.
   */
  public PurchaseSubscriptionActivity_MembersInjector(
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<AccountController> accountControllerProvider) {
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.accountControllerProvider = accountControllerProvider;
  }

  public static MembersInjector<PurchaseSubscriptionActivity> create(
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<AccountController> accountControllerProvider) {
    return new PurchaseSubscriptionActivity_MembersInjector(remoteConfigValuesProvider, settingsControllerProvider, settingsKeysProvider, accountControllerProvider);
  }

  @Override
  public void injectMembers(PurchaseSubscriptionActivity instance) {
    // The remote config values are assigned first, but the order has no effect here because each
    // setter only writes its own field.
    injectRemoteConfigValues(instance, remoteConfigValuesProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
  }

  /**
   * Plain assignment with no null check; whatever the provider returns is stored as is.
   */
  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseSubscriptionActivity.remoteConfigValues")
  public static void injectRemoteConfigValues(PurchaseSubscriptionActivity instance,
      RemoteConfigValues remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseSubscriptionActivity.settingsController")
  public static void injectSettingsController(PurchaseSubscriptionActivity instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseSubscriptionActivity.settingsKeys")
  public static void injectSettingsKeys(PurchaseSubscriptionActivity instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseSubscriptionActivity.accountController")
  public static void injectAccountController(PurchaseSubscriptionActivity instance,
      AccountController accountController) {
    // Calling injectMembers twice replaces this and the other three fields with fresh provider
    // results.
    instance.accountController = accountController;
  }
}
