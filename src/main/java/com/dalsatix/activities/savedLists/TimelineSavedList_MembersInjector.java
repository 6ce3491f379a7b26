/*
 * Fills the injected fields of a TimelineSavedList. injectMembers first sets eight fields declared
 * on AbstractBaseSavedList through that class's injector: settings, HTTP, cloud, account, an IO
 * coroutine scope and two dispatchers. It then sets six fields declared on TimelineSavedList
 * itself. Five of those six receive resolved values, but the adapter field receives the Provider
 * itself, so the fragment can call get() later. Through TimelineSavedListAdapter_Factory, each
 * such call constructs a new adapter.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapsProviderUtils;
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
public final class TimelineSavedList_MembersInjector implements MembersInjector<TimelineSavedList> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  /**
   * The scope and both dispatchers are injected under the kotlinx coroutine types, so they can be
   * read by the base class's coroutine code.
   */
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider share one type and differ only by position.
   * Swapping them in a constructor or create call would still compile while handing the IO
   * dispatcher to the main field.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * This is the first provider for a field on TimelineSavedList itself; the eight providers above
   * serve AbstractBaseSavedList.
   */
  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  /**
   * Kept as a Provider and passed through unresolved, unlike every other dependency here.
   */
  public final Provider<TimelineSavedListAdapter> timelineAdapterProvider;

  /**
   * The arguments are assigned strictly by position. Several of them share a type, such as the two
   * CoroutineDispatcher parameters, so the callers' order is the only thing that keeps them apart.
   */
  public TimelineSavedList_MembersInjector(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<TimelineSavedListAdapter> timelineAdapterProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.timelineAdapterProvider = timelineAdapterProvider;
  }

  /**
   * The component obtains the injector here; the fourteen providers are only stored until
   * injectMembers runs.
   */
  public static MembersInjector<TimelineSavedList> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<TimelineSavedListAdapter> timelineAdapterProvider) {
    return new TimelineSavedList_MembersInjector(settingsControllerProvider, settingsKeysProvider, httpUtilsProvider, gaiaCloudControllerProvider, accountControllerProvider, ioCoroutineScopeProvider, ioDispatcherProvider, mainDispatcherProvider, locationProviderUtilsProvider, mapDownloadControllerProvider, mapsProviderUtilsProvider, analyticsControllerProvider, hikeSearchUriHandlerProvider, timelineAdapterProvider);
  }

  @Override
  public void injectMembers(TimelineSavedList instance) {
    // The base-class fields come first, so they are already set when the subclass fields are
    // written.
    AbstractBaseSavedList_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(instance, accountControllerProvider.get());
    // The IO scope and the two dispatchers come from three separate providers; a given call writes
    // one value to each field.
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    // From here on, the writes go to fields declared on TimelineSavedList, using the static
    // methods of this class.
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    // No get() is called here, so no adapter is built during injection. The fragment decides when
    // an adapter is created, and how many.
    injectTimelineAdapterProvider(instance, timelineAdapterProvider);
  }

  /**
   * This fills the fragment's own location-utilities field, which is separate from anything the
   * base class holds.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedList.locationProviderUtils")
  public static void injectLocationProviderUtils(TimelineSavedList instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedList.mapDownloadController")
  public static void injectMapDownloadController(TimelineSavedList instance,
      MapDownloadController mapDownloadController) {
    // Stores the map download controller on the fragment; no other injector in this package writes
    // this field.
    instance.mapDownloadController = mapDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedList.mapsProviderUtils")
  public static void injectMapsProviderUtils(TimelineSavedList instance,
      MapsProviderUtils mapsProviderUtils) {
    // The fragment gets its own MapsProviderUtils field, resolved from its own provider. The
    // adapter's separate mapsProviderUtils field is filled by another injector.
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedList.analyticsController")
  public static void injectAnalyticsController(TimelineSavedList instance,
      AnalyticsController analyticsController) {
    // Stores the analytics controller, resolved once per injectMembers call.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedList.hikeSearchUriHandler")
  public static void injectHikeSearchUriHandler(TimelineSavedList instance,
      HikeSearchUriHandler hikeSearchUriHandler) {
    // Stores the handler for hike search URIs.
    instance.hikeSearchUriHandler = hikeSearchUriHandler;
  }

  /**
   * The field's type is Provider<TimelineSavedListAdapter>, not the adapter, and this method
   * copies the provider reference as is.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedList.timelineAdapterProvider")
  public static void injectTimelineAdapterProvider(TimelineSavedList instance,
      Provider<TimelineSavedListAdapter> timelineAdapterProvider) {
    instance.timelineAdapterProvider = timelineAdapterProvider;
  }
}
