/*
 * Fills the injectable fields of a WaypointSavedList after it has been constructed. The
 * constructor or the static create stores ten providers. Each call to injectMembers asks every
 * provider for one value and writes it into the instance. The first eight values go through the
 * static setters of AbstractBaseSavedList_MembersInjector, and the last two go through the static
 * setters below. The providers are the injector's only state, so one injector can fill any number
 * of WaypointSavedList objects.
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
public final class WaypointSavedList_MembersInjector implements MembersInjector<WaypointSavedList> {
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
   * The IO and main dispatchers share the type Provider<CoroutineDispatcher>, so only the argument
   * position separates them. Swapping the two arguments still compiles, but each dispatcher would
   * land in the other's field.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Named after the target field WaypointSavedList.locationProviderUtils, and placed before the
   * analytics provider, the reverse of the order used by TrackSavedList_MembersInjector.
   */
  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Only stores the providers. No value is requested until injectMembers runs.
   */
  public WaypointSavedList_MembersInjector(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Takes the parameters in the same order as the constructor, so location utilities must be
   * passed before analytics. It only forwards them, so each call returns a new injector.
   */
  public static MembersInjector<WaypointSavedList> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new WaypointSavedList_MembersInjector(settingsControllerProvider, settingsKeysProvider, httpUtilsProvider, gaiaCloudControllerProvider, accountControllerProvider, ioCoroutineScopeProvider, ioDispatcherProvider, mainDispatcherProvider, locationProviderUtilsProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(WaypointSavedList instance) {
    // Each provider's get is called once per injectMembers call, in field order, and its result is
    // stored as returned. Whether two instances share an object depends on the binding behind each
    // provider.
    AbstractBaseSavedList_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(instance, accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    // These two fields are set last, location utilities before analytics. A second injectMembers
    // call overwrites every field with fresh provider results.
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * The annotation records the field being written. The direct assignment needs that field to be
   * non-final and visible from this package.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.WaypointSavedList.locationProviderUtils")
  public static void injectLocationProviderUtils(WaypointSavedList instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }

  /**
   * Writes WaypointSavedList.analyticsController directly, replacing any value it already held.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.WaypointSavedList.analyticsController")
  public static void injectAnalyticsController(WaypointSavedList instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
