/*
 * Injects a FolderSavedList's ten fields after construction. Eight are inherited from
 * AbstractBaseSavedList and are written through that class's static setters, in the same order its
 * own injector uses. The last two, analytics and location provider utilities, are declared on
 * FolderSavedList and written by the setters here. Every injectMembers call asks each provider for
 * a value, and the providers are fixed when the injector is built through the constructor or
 * create.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
public final class FolderSavedList_MembersInjector implements MembersInjector<FolderSavedList> {
  /**
   * The first eight providers mirror the base injector's fields one for one and feed only the
   * inherited fields.
   */
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  /**
   * The IO and main dispatcher providers have the same type, so only parameter position in the
   * constructor and create keeps them from being swapped.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The two providers from here on serve the fields FolderSavedList adds on top of the base list.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  /**
   * Only stores the providers; nothing is requested from them here.
   */
  public FolderSavedList_MembersInjector(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
  }

  /**
   * Same as the constructor; the ten arguments must be passed in the declared order.
   */
  public static MembersInjector<FolderSavedList> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    return new FolderSavedList_MembersInjector(settingsControllerProvider, settingsKeysProvider, httpUtilsProvider, gaiaCloudControllerProvider, accountControllerProvider, ioCoroutineScopeProvider, ioDispatcherProvider, mainDispatcherProvider, analyticsControllerProvider, locationProviderUtilsProvider);
  }

  /**
   * Calls the base setters directly rather than through a base injector instance, so this injector
   * holds every provider itself. Inherited fields are set before the subclass fields, and if any
   * provider throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(FolderSavedList instance) {
    AbstractBaseSavedList_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(instance, accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
  }

  /**
   * Assigns without checks; the signature string names FolderSavedList.analyticsController and
   * must match that field.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.FolderSavedList.analyticsController")
  public static void injectAnalyticsController(FolderSavedList instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * The signature string places this field on FolderSavedList itself, apart from the eight
   * inherited fields set above, and this setter writes only that one.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.FolderSavedList.locationProviderUtils")
  public static void injectLocationProviderUtils(FolderSavedList instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }
}
