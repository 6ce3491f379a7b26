/*
 * Sets the single injectable field of SearchScreen, settingsController. It can be set either
 * through injectMembers, which resolves the provider at call time, or through the static
 * injectSettingsController, which SearchScreen_Factory calls right after construction. The setter
 * only assigns, so a later call replaces the earlier controller.
 */
package com.dalsatix.services.carservice.screen;

import com.dalsatix.settings.SettingsController;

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
public final class SearchScreen_MembersInjector implements MembersInjector<SearchScreen> {
  public final Provider<SettingsController> settingsControllerProvider;

  public SearchScreen_MembersInjector(Provider<SettingsController> settingsControllerProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<SearchScreen> create(
      Provider<SettingsController> settingsControllerProvider) {
    return new SearchScreen_MembersInjector(settingsControllerProvider);
  }

  @Override
  public void injectMembers(SearchScreen instance) {
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.screen.SearchScreen.settingsController")
  public static void injectSettingsController(SearchScreen instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
