/*
 * A Dagger members injector for TrialOfferViewModel. It holds providers for two fields, and
 * injectMembers fetches one value from each, settingsController first and then
 * subscriptionController, assigning each directly to its field.
 */
package com.dalsatix.activities;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.SubscriptionController;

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
public final class TrialOfferViewModel_MembersInjector implements MembersInjector<TrialOfferViewModel> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // Stores the providers without calling them, so any failure in a provider shows up only during
  // injectMembers.
  public TrialOfferViewModel_MembersInjector(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  public static MembersInjector<TrialOfferViewModel> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new TrialOfferViewModel_MembersInjector(settingsControllerProvider, subscriptionControllerProvider);
  }

  // If the second provider throws, settingsController is already set and subscriptionController
  // stays unset.
  @Override
  public void injectMembers(TrialOfferViewModel instance) {
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
  }

  // The annotation names the target field. Because the value is assigned directly, that field must
  // not be private.
  @InjectedFieldSignature("com.dalsatix.activities.TrialOfferViewModel.settingsController")
  public static void injectSettingsController(TrialOfferViewModel instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TrialOfferViewModel.subscriptionController")
  public static void injectSubscriptionController(TrialOfferViewModel instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }
}
