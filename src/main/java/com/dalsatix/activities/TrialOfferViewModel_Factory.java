/*
 * Builds a TrialOfferViewModel from five providers. get asks each provider for one value, casts it
 * from the raw Provider type, and hands the values to newInstance, which calls the constructor in
 * the same order. Every call to get therefore creates a new view model, while the providers decide
 * whether their own values are shared. create is an alias for the constructor.
 */
package com.dalsatix.activities;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
        "com.dalsatix.di.MainDispatcher",
        "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
public final class TrialOfferViewModel_Factory implements Factory<TrialOfferViewModel> {
    public final Provider settingsController;
    public final Provider subscriptionController;
    public final Provider settingsKeys;
    // Both dispatcher providers have the same type, so only argument position separates main from
    // IO; swapping them in the constructor or in create compiles without error.
    public final Provider mainDispatcher;
    public final Provider ioDispatcher;

    public TrialOfferViewModel_Factory(Provider<SettingsController> settingsController, Provider<SubscriptionController> subscriptionController, Provider<SettingsKeys> settingsKeys, Provider<CoroutineDispatcher> mainDispatcher, Provider<CoroutineDispatcher> ioDispatcher) {
        this.settingsController = settingsController;
        this.subscriptionController = subscriptionController;
        this.settingsKeys = settingsKeys;
        this.mainDispatcher = mainDispatcher;
        this.ioDispatcher = ioDispatcher;
    }

    @Override
    public TrialOfferViewModel get() {
        return newInstance((SettingsController) settingsController.get(), (SubscriptionController) subscriptionController.get(), (SettingsKeys) settingsKeys.get(), (CoroutineDispatcher) mainDispatcher.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    public static TrialOfferViewModel_Factory create(
            Provider<SettingsController> settingsController,
            Provider<SubscriptionController> subscriptionController,
            Provider<SettingsKeys> settingsKeys,
            Provider<CoroutineDispatcher> mainDispatcher, Provider<CoroutineDispatcher> ioDispatcher) {
        return new TrialOfferViewModel_Factory(settingsController, subscriptionController, settingsKeys, mainDispatcher, ioDispatcher);
    }

    // Lets callers build the view model from ready values without any providers; the arguments
    // pass through to the constructor unchanged.
    public static TrialOfferViewModel newInstance(SettingsController settingsController,
                                                  SubscriptionController subscriptionController, SettingsKeys settingsKeys,
                                                  CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher) {
        return new TrialOfferViewModel(settingsController, subscriptionController, settingsKeys, mainDispatcher, ioDispatcher);
    }
}
