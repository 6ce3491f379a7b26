/*
 * Sets the one injected field of a SavedListWithSwitcher, its SettingsController, from a single
 * provider.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SavedListWithSwitcher_MembersInjector implements MembersInjector<SavedListWithSwitcher> {
    public final Provider<SettingsController> settingsControllerProvider;

    public SavedListWithSwitcher_MembersInjector(
            Provider<SettingsController> settingsControllerProvider) {
        this.settingsControllerProvider = settingsControllerProvider;
    }

    @Override
    public void injectMembers(SavedListWithSwitcher instance) {
        // Reads the provider once per call; a repeat call replaces the field with whatever the
        // provider returns then.
        injectSettingsController(instance, settingsControllerProvider.get());
    }

    public static MembersInjector<SavedListWithSwitcher> create(
            Provider<SettingsController> settingsControllerProvider) {
        // Only stores the provider; nothing is injected until injectMembers runs.
        return new SavedListWithSwitcher_MembersInjector(settingsControllerProvider);
    }

    @InjectedFieldSignature("com.dalsatix.activities.savedLists.SavedListWithSwitcher.settingsController")
    public static void injectSettingsController(SavedListWithSwitcher instance,
            SettingsController settingsController) {
        // Writes the field directly, so it must stay reachable from this package.
        instance.settingsController = settingsController;
    }
}
