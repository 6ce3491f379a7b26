/*
 * Fills the injectable fields of a TrackSavedList that has already been constructed. The
 * constructor or the static create stores ten providers. Each call to injectMembers asks every
 * provider for one value and writes it into the instance. The first eight values go through the
 * static setters of AbstractBaseSavedList_MembersInjector, and the last two go through this
 * class's own static setters. The providers are the injector's only state, so one injector can
 * fill any number of TrackSavedList objects.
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

@QualifierMetadata
@DaggerGenerated
public final class TrackSavedList_MembersInjector implements MembersInjector<TrackSavedList> {
  /**
   * The providers from here down to mainDispatcherProvider are read only in injectMembers, where
   * their values are handed to the AbstractBaseSavedList_MembersInjector setters.
   */
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  /**
   * The IO and main dispatchers have the same type, Provider<CoroutineDispatcher>, so only the
   * argument position tells them apart. Swapping the two in the constructor or in create would
   * still compile, but each dispatcher would land in the other's field.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The last two providers feed fields declared on TrackSavedList itself, which are written by the
   * static methods at the end of this class.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  /**
   * Only stores the providers. No value is requested until injectMembers runs.
   */
  public TrackSavedList_MembersInjector(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  /**
   * Takes the parameters in the same order as the constructor and only forwards them, so each call
   * returns a new injector.
   */
  public static MembersInjector<TrackSavedList> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new TrackSavedList_MembersInjector(settingsControllerProvider, settingsKeysProvider, httpUtilsProvider, gaiaCloudControllerProvider, accountControllerProvider, ioCoroutineScopeProvider, ioDispatcherProvider, mainDispatcherProvider, analyticsControllerProvider, locationsProviderUtilsProvider);
  }

  @Override
  public void injectMembers(TrackSavedList instance) {
    // Each provider's get is called once per injectMembers call, in field order, and the result is
    // stored as returned. Whether two instances receive the same object depends on the binding
    // behind the provider, not on this class.
    AbstractBaseSavedList_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(instance, accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    // These two fields are set last, analytics before locations, matching the constructor's
    // parameter order. Calling injectMembers again overwrites every field with fresh provider
    // results.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
  }

  /**
   * The annotation records the exact field being written. The direct assignment needs that field
   * to be non-final and visible from this package.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TrackSavedList.analyticsController")
  public static void injectAnalyticsController(TrackSavedList instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TrackSavedList.locationsProviderUtils")
  public static void injectLocationsProviderUtils(TrackSavedList instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }
}
