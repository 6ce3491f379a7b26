/*
 * Fills a HikeSavedList's injected fields from twelve providers passed in at construction.
 * injectMembers first writes the eight fields declared on AbstractBaseSavedList through that
 * class's static injectors, then writes HikeSavedList's own four fields through the static setters
 * below. Every provider except the adapter's is asked for a value on each injectMembers call. The
 * adapter's provider is stored on the fragment unchanged, so adapters are obtained only when the
 * fragment asks for them. The same providers serve every instance this injector fills.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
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
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HikeSavedList_MembersInjector implements MembersInjector<HikeSavedList> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  // ioDispatcherProvider and mainDispatcherProvider have the same type, so only their position in
  // the constructor and create parameter lists tells them apart; swapping those two arguments
  // still compiles but hands the fragment the other dispatcher.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  // Kept as a Provider rather than a resolved adapter, because injectHikeAdapterProvider stores
  // the provider itself on the fragment.
  public final Provider<HikeSavedListAdapter> hikeAdapterProvider;

  // Stores each provider without calling it, so no dependency is resolved until injectMembers
  // runs. Arguments are matched by position, and each must line up with the field it is assigned
  // to.
  public HikeSavedList_MembersInjector(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<HikeSavedListAdapter> hikeAdapterProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.hikeAdapterProvider = hikeAdapterProvider;
  }

  // Takes the same twelve parameters in the same order as the constructor and only forwards them,
  // with no caching, so each call returns a new injector.
  public static MembersInjector<HikeSavedList> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<HikeSavedListAdapter> hikeAdapterProvider) {
    return new HikeSavedList_MembersInjector(settingsControllerProvider, settingsKeysProvider, httpUtilsProvider, gaiaCloudControllerProvider, accountControllerProvider, ioCoroutineScopeProvider, ioDispatcherProvider, mainDispatcherProvider, analyticsControllerProvider, hikeSearchUriHandlerProvider, locationsProviderUtilsProvider, hikeAdapterProvider);
  }

  // Resolves dependencies in a fixed order: base-class fields first, then HikeSavedList's own. If
  // a provider throws, the sequence stops and later fields stay unset. Calling this twice on one
  // instance calls each get again and overwrites the fields.
  @Override
  public void injectMembers(HikeSavedList instance) {
    // These eight setters belong to the base class's injector because the fields are declared on
    // AbstractBaseSavedList, which HikeSavedList extends.
    AbstractBaseSavedList_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(instance, accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    // Passes the provider rather than provider.get(), so no adapter is created here. The fragment
    // decides when to call get, and whether repeated calls return one adapter or several depends
    // on how HikeSavedListAdapter is bound.
    injectHikeAdapterProvider(instance, hikeAdapterProvider);
  }

  // Each static setter assigns a HikeSavedList field directly, so that field must stay visible to
  // this package; the annotation records the field's fully qualified name.
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.HikeSavedList.analyticsController")
  public static void injectAnalyticsController(HikeSavedList instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.HikeSavedList.hikeSearchUriHandler")
  public static void injectHikeSearchUriHandler(HikeSavedList instance,
      HikeSearchUriHandler hikeSearchUriHandler) {
    instance.hikeSearchUriHandler = hikeSearchUriHandler;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.HikeSavedList.locationsProviderUtils")
  public static void injectLocationsProviderUtils(HikeSavedList instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.HikeSavedList.hikeAdapterProvider")
  public static void injectHikeAdapterProvider(HikeSavedList instance,
      Provider<HikeSavedListAdapter> hikeAdapterProvider) {
    instance.hikeAdapterProvider = hikeAdapterProvider;
  }
}
