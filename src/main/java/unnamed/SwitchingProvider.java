/*
 * Builds the object for one dependency-injection binding on demand. The integer providerId, fixed
 * at construction, selects one of 47 cases in get(), and most cases assemble their object from
 * providers held by the application, activity-retained and view-model components. Many cases call
 * a constructor directly, with every argument resolved at that moment. Others create an instance
 * through a static newInstance call and pass it to a private inject helper, which sets its members
 * one by one and returns the same object. The switch cases read app-wide dependencies through
 * applicationComponent, while the helpers read them through viewModelComponent.singletonComponent,
 * and coroutine dispatchers come from static module calls rather than from any component field.
 */
package unnamed;

import com.dalsatix.ActivityRetainedComponentImpl;
import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.activities.lorrirex.LorriRexNetworkRepository;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.auth.ReauthSnoozeFeature;
import com.dalsatix.community.FeedAsHomeFeature;
import com.dalsatix.data.AppDatabase;
import com.dalsatix.data.MapPresetDefaults;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.elementrepositories.PublicObjectRepository;
import com.dalsatix.endeavors.EndeavorListFactory;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.locations.TrackWaypointSegmenter;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.repositories.UserNetworkRepository;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.routing.TurnByTurnRoutingController;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.search.ElementSavedStateUpdater;
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.SponsoredRoutesFeature;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.RemoteConfigValues;
import com.dalsatix.util.webTools.DestinationNetworkRepository;
import com.dalsatix.util.webTools.DeviceHubFeature;
import com.dalsatix.weather.WeatherController;
import com.dalsatix.ViewModelComponentImpl;
import com.dalsatix.activities.FeaturesListViewModel;
import com.dalsatix.activities.SaveToFileViewModel;
import com.dalsatix.activities.TrialOfferViewModel;
import com.dalsatix.activities.WeatherDetailsViewModel;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel;
import com.dalsatix.activities.auth.ReauthViewModel;
import com.dalsatix.activities.lorrirex.LorriRexViewModel;
import com.dalsatix.activities.mapmenu.MapMenuViewModel;
import com.dalsatix.activities.mapmenu.MapOverlaysViewModel;
import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel;
import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel;
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel;
import com.dalsatix.activities.mapmenu.MapPresetSelectionViewModel;
import com.dalsatix.activities.mapmenu.OverlayDetailsViewModel;
import com.dalsatix.activities.mapmenu.OverlaySearchViewModel;
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel;
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel_Factory;
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel_MembersInjector;
import com.dalsatix.activities.privacy.PreferencePrivacyViewModel;
import com.dalsatix.activities.sharing.SharingInvitationViewModel;
import com.dalsatix.activities.sharing.SharingInvitationViewModel_Factory;
import com.dalsatix.activities.sharing.SharingInvitationViewModel_MembersInjector;
import com.dalsatix.activities.sharing.SharingOptionsViewModel;
import com.dalsatix.camera.CameraController;
import com.dalsatix.community.CommunityViewModel;
import com.dalsatix.di.ApplicationModule_ProvideObjectMapperFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideDefaultDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.di.ViewModelCoroutineScopesModule_ProvideViewModelIoCoroutineScopeFactory;
import com.dalsatix.dialogs.CleanWebViewViewModel;
import com.dalsatix.elementpages.adapters.ElementRowDefinitionsAdapter;
import com.dalsatix.elementpages.rowdefinitions.ElementRowDefinitionFactory;
import com.dalsatix.elementpages.rowdefinitions.MapElementRowDefinition;
import com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition;
import com.dalsatix.elementpages.rowdefinitions.RelatedHikesElementRowGroupDefinition;
import com.dalsatix.elementpages.rowdefinitions.WeatherElementRowGroupDefinition;
import com.dalsatix.elementpages.rowdefinitions.WeatherSummaryElementRowDefinition;
import com.dalsatix.elementpages.toyota.CardViewElementRowDefinition;
import com.dalsatix.elementpages.toyota.TabletGalleryElementRowDefinition;
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;
import com.dalsatix.elementpages.viewmodels.ElementStatsViewModel;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;
import com.dalsatix.maps.MapActivityController;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel_Factory;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel_MembersInjector;
import com.dalsatix.paywall.PurchaseSubscriptionViewModel;
import com.dalsatix.routing.TurnByTurnRoutingViewModel;
import com.dalsatix.routing.TurnByTurnRoutingViewModel_Factory;
import com.dalsatix.routing.TurnByTurnRoutingViewModel_MembersInjector;
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel;
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel;
import com.dalsatix.search.CategorySearchResultsAdapter;
import com.dalsatix.search.CategorySearchResultsAdapter_Factory;
import com.dalsatix.search.CategorySearchResultsAdapter_MembersInjector;
import com.dalsatix.search.HikeSearchResultsAdapter;
import com.dalsatix.search.HikeSearchResultsAdapter_Factory;
import com.dalsatix.search.HikeSearchResultsAdapter_MembersInjector;
import com.dalsatix.search.RecentSearchesAdapter;
import com.dalsatix.search.RecentSearchesAdapter_Factory;
import com.dalsatix.search.RecentSearchesAdapter_MembersInjector;
import com.dalsatix.search.SearchLoader;
import com.dalsatix.search.viewmodels.SearchViewModel;
import com.dalsatix.search.viewmodels.SearchViewModel_Factory;
import com.dalsatix.search.viewmodels.SearchViewModel_MembersInjector;
import com.dalsatix.settings.ContactSupportViewModel;
import com.dalsatix.settings.ContactSupportViewModel_Factory;
import com.dalsatix.settings.ContactSupportViewModel_MembersInjector;
import com.dalsatix.settings.MainPreferenceViewModel;
import com.dalsatix.util.PhotoImportUtil;
import com.dalsatix.util.PhotoImportUtil_Factory;
import com.dalsatix.util.PhotoImportUtil_MembersInjector;
import com.dalsatix.widget.waypointiconpicker.WaypointIconEmojiProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provider that builds the dependency selected by its id through a single switch block.
 */
public final class SwitchingProvider implements Provider {
  /**
   * Source of the app-wide dependencies in the switch cases. Each use calls get() on one of its
   * provider fields and casts the Object result to the constructor's parameter type, so a binding
   * that yields another type fails with ClassCastException at that call, not when this object is
   * built.
   */
  public final ApplicationComponentImpl applicationComponent;

  /**
   * Only cameraControllerProvider and mapStyleManagerProvider are read from this component, in cases 7, 12, 17 and 18.
   */
  public final ActivityRetainedComponentImpl activityComponent;

  /**
   * Supplies the per-view-model pieces: savedStateHandle for cases 21, 33 and 41, the
   * elementPageDependencyProvider9 to 16 and searchDependencyProvider37 to 39 fields,
   * unitFormatterProvider, missingElevationLookupControllerProvider, and singletonComponent, which
   * every inject helper below reads from.
   */
  public final ViewModelComponentImpl viewModelComponent;

  /**
   * Chooses the case in get() and never changes, so one instance always builds the same kind of
   * object. Valid values run from 0 to 46. The constructor accepts any other value, and the
   * mistake only shows when get() runs.
   */
  public final int providerId;

  /**
   * Stores the three components and the id without checking them. A null component only shows as a
   * NullPointerException when a case dereferences it. For example, an instance with id 2, 10 or 24
   * works even with all three components null, because those cases reach no component field.
   */
  public SwitchingProvider(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityComponent,
      ViewModelComponentImpl viewModelComponent, int providerId) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;
    this.viewModelComponent = viewModelComponent;
    this.providerId = providerId;
  }

  /**
   * Each call reruns the chosen case and stores nothing between calls, so every case that uses new
   * or newInstance returns a fresh object each time. Worked example: with providerId 12, get()
   * resolves the map style manager from activityComponent and the analytics controller from
   * applicationComponent, then returns a new MapElementRowDefinition. With providerId 47, it falls
   * through to the default branch and throws AssertionError(47).
   */
  @Override
  public final Object get() {
    switch (providerId) {
      case 0: // com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel 
      // The IO dispatcher comes from a static module method on each call, not from a component
      // provider. The main and default dispatchers in the cases below are obtained the same way.
      return new ActivitiesMenuViewModel((ActivitiesController) applicationComponent.binding122.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 1: // com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel 
      // newInstance creates the view model with no arguments, and
      // injectAreaPlanningBehaviorViewModel sets its seven members before the return. The object
      // leaves get() only after all of them are set.
      return injectAreaPlanningBehaviorViewModel(AreaPlanningBehaviorViewModel_Factory.newInstance());

      case 2: // com.dalsatix.dialogs.CleanWebViewViewModel 
      // Needs no dependencies, so this case reads none of the three components.
      return new CleanWebViewViewModel();

      case 3: // com.dalsatix.community.CommunityViewModel 
      // binding125 is cast to DestinationNetworkRepository here and again in case 22, so both view
      // models receive whatever object that one binding yields. The IO dispatcher comes before the
      // main dispatcher here. Because arguments are matched by position, this order must follow
      // the constructor.
      return new CommunityViewModel((AppAuthController) applicationComponent.appAuthControllerProvider.get(), (DestinationNetworkRepository) applicationComponent.binding125.get(), (FeedAsHomeFeature) applicationComponent.binding127.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 4: // com.dalsatix.settings.ContactSupportViewModel 
      // Every dependency of ContactSupportViewModel arrives through its helper after creation,
      // including a PhotoImportUtil that is built and injected separately for each view model.
      return injectContactSupportViewModel(ContactSupportViewModel_Factory.newInstance());

      case 5: // com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel 
      // The WaypointIconEmojiProvider.Factory argument is the only one read from
      // viewModelComponent, through its unitFormatterProvider field. All the others are app-wide
      // bindings or the static IO dispatcher.
      return new EditWaypointViewModel((AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (ElevationLookup) applicationComponent.binding68.get(), (MainMapProvider) applicationComponent.mainMapProvider.get(), (MapStyleUtils) applicationComponent.mapStyleUtilsProvider.get(), (DeviceUtils) applicationComponent.deviceUtilsProvider.get(), (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get(), (WaypointIconEmojiProvider.Factory) viewModelComponent.unitFormatterProvider.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());

      case 6:
      // Returns a factory that holds a reference to this SwitchingProvider, which gives it access
      // to the three public component fields. No dependency is resolved while this case runs.
      return new WaypointIconEmojiProviderFactory(this);

      case 7: // com.dalsatix.elementpages.viewmodels.ElementPageViewModel 
      // Cases 7, 17 and 18 pass the same 23 arguments in the same order to three different view
      // model classes, so a change to this shared list has to be repeated in all three.
      // missingElevationLookupControllerProvider.get() runs twice per call, once for the factory
      // argument and once inside the new ElementRowDefinitionsAdapter. Whether both receive one
      // object depends on how that provider is scoped. createMissingElevationLookupController is a
      // separate static call that takes the whole viewModelComponent.
      return new ElementPageViewModel((AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (MapApplication) applicationComponent.mapApplicationProvider.get(), (ConversionUtils) applicationComponent.conversionUtilsProvider.get(), (ElementModelLoader) applicationComponent.binding119.get(), (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get(), (MapSourceController) applicationComponent.mapSourceControllerProvider.get(), ViewModelComponentImpl.createMissingElevationLookupController(viewModelComponent), (RemoteConfigValues) applicationComponent.binding108.get(), (SubscriptionController) applicationComponent.subscriptionControllerProvider.get(), (CustomGpsProvider) applicationComponent.customGpsProvider.get(), (CameraController) activityComponent.cameraControllerProvider.get(), (ElementRowDefinitionFactory) viewModelComponent.missingElevationLookupControllerProvider.get(), (TrackDirectionDownloader) applicationComponent.binding62.get(), (RoutingController) applicationComponent.routingControllerProvider.get(), (PublicObjectRepository) applicationComponent.binding105.get(), (WeatherController) applicationComponent.binding110.get(), (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get(), new ElementRowDefinitionsAdapter((ElementRowDefinitionFactory) viewModelComponent.missingElevationLookupControllerProvider.get()), (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 8: // com.dalsatix.elementpages.rowdefinitions.ElementRowDefinitionFactory 
      // Receives seven row definitions whose types match the objects built by cases 9 and 11 to
      // 16. Each is fetched from its own viewModelComponent provider when this case runs, so they
      // are all resolved before the factory exists.
      return new ElementRowDefinitionFactory((RelatedHikeElementRowDefinition) viewModelComponent.elementPageDependencyProvider9.get(), (RelatedHikesElementRowGroupDefinition) viewModelComponent.elementPageDependencyProvider11.get(), (MapElementRowDefinition) viewModelComponent.elementPageDependencyProvider12.get(), (WeatherElementRowGroupDefinition) viewModelComponent.elementPageDependencyProvider13.get(), (WeatherSummaryElementRowDefinition) viewModelComponent.elementPageDependencyProvider14.get(), (CardViewElementRowDefinition) viewModelComponent.elementPageDependencyProvider15.get(), (TabletGalleryElementRowDefinition) viewModelComponent.elementPageDependencyProvider16.get());

      case 9: // com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition 
      // Its CoroutineScope comes from elementPageDependencyProvider10, the same provider that case
      // 25 and getSearchLoader read. It is not the application-level ioCoroutineScopeProvider used
      // by case 34.
      return new RelatedHikeElementRowDefinition((AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (MapApplication) applicationComponent.mapApplicationProvider.get(), (ElementModelLoader) applicationComponent.binding119.get(), (CustomGpsProvider) applicationComponent.customGpsProvider.get(), (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get(), (SubscriptionController) applicationComponent.subscriptionControllerProvider.get(), (CoroutineScope) viewModelComponent.elementPageDependencyProvider10.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 10: // kotlinx.coroutines.CoroutineScope 
      // Produces a CoroutineScope by passing the IO dispatcher to a static module method. No
      // component state takes part.
      return ViewModelCoroutineScopesModule_ProvideViewModelIoCoroutineScopeFactory.provideViewModelIoCoroutineScope(CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 11: // com.dalsatix.elementpages.rowdefinitions.RelatedHikesElementRowGroupDefinition 
      // Passes missingElevationLookupControllerProvider itself rather than calling get() on it.
      // Resolution is left to the row group instead of happening during this case.
      return new RelatedHikesElementRowGroupDefinition((MapApplication) applicationComponent.mapApplicationProvider.get(), viewModelComponent.missingElevationLookupControllerProvider);

      case 12: // com.dalsatix.elementpages.rowdefinitions.MapElementRowDefinition 
      // MapStyleManager is read from activityComponent, while the analytics controller comes from
      // the application component.
      return new MapElementRowDefinition((MapStyleManager) activityComponent.mapStyleManagerProvider.get(), (AnalyticsController) applicationComponent.analyticsControllerProvider.get());

      case 13: // com.dalsatix.elementpages.rowdefinitions.WeatherElementRowGroupDefinition 
      // Cases 13 and 14 take identical arguments, MapApplication and the WeatherController from
      // binding110, and differ only in the class constructed.
      return new WeatherElementRowGroupDefinition((MapApplication) applicationComponent.mapApplicationProvider.get(), (WeatherController) applicationComponent.binding110.get());

      case 14: // com.dalsatix.elementpages.rowdefinitions.WeatherSummaryElementRowDefinition 
      return new WeatherSummaryElementRowDefinition((MapApplication) applicationComponent.mapApplicationProvider.get(), (WeatherController) applicationComponent.binding110.get());

      case 15: // com.dalsatix.elementpages.toyota.CardViewElementRowDefinition 
      // The only row definition here that needs the account controller and the
      // SponsoredRoutesFeature from binding120.
      return new CardViewElementRowDefinition((AccountController) applicationComponent.accountControllerProvider.get(), (AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (SponsoredRoutesFeature) applicationComponent.binding120.get());

      case 16: // com.dalsatix.elementpages.toyota.TabletGalleryElementRowDefinition 
      return new TabletGalleryElementRowDefinition((AnalyticsController) applicationComponent.analyticsControllerProvider.get());

      case 17: // com.dalsatix.elementpages.viewmodels.ElementStatsViewModel 
      // Takes the same 23 arguments as case 7, including the two separate get() calls on
      // missingElevationLookupControllerProvider.
      return new ElementStatsViewModel((AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (MapApplication) applicationComponent.mapApplicationProvider.get(), (ConversionUtils) applicationComponent.conversionUtilsProvider.get(), (ElementModelLoader) applicationComponent.binding119.get(), (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get(), (MapSourceController) applicationComponent.mapSourceControllerProvider.get(), ViewModelComponentImpl.createMissingElevationLookupController(viewModelComponent), (RemoteConfigValues) applicationComponent.binding108.get(), (SubscriptionController) applicationComponent.subscriptionControllerProvider.get(), (CustomGpsProvider) applicationComponent.customGpsProvider.get(), (CameraController) activityComponent.cameraControllerProvider.get(), (ElementRowDefinitionFactory) viewModelComponent.missingElevationLookupControllerProvider.get(), (TrackDirectionDownloader) applicationComponent.binding62.get(), (RoutingController) applicationComponent.routingControllerProvider.get(), (PublicObjectRepository) applicationComponent.binding105.get(), (WeatherController) applicationComponent.binding110.get(), (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get(), new ElementRowDefinitionsAdapter((ElementRowDefinitionFactory) viewModelComponent.missingElevationLookupControllerProvider.get()), (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 18: // com.dalsatix.elementpages.viewmodels.ElementViewModel 
      return new ElementViewModel((AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (MapApplication) applicationComponent.mapApplicationProvider.get(), (ConversionUtils) applicationComponent.conversionUtilsProvider.get(), (ElementModelLoader) applicationComponent.binding119.get(), (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get(), (MapSourceController) applicationComponent.mapSourceControllerProvider.get(), ViewModelComponentImpl.createMissingElevationLookupController(viewModelComponent), (RemoteConfigValues) applicationComponent.binding108.get(), (SubscriptionController) applicationComponent.subscriptionControllerProvider.get(), (CustomGpsProvider) applicationComponent.customGpsProvider.get(), (CameraController) activityComponent.cameraControllerProvider.get(), (ElementRowDefinitionFactory) viewModelComponent.missingElevationLookupControllerProvider.get(), (TrackDirectionDownloader) applicationComponent.binding62.get(), (RoutingController) applicationComponent.routingControllerProvider.get(), (PublicObjectRepository) applicationComponent.binding105.get(), (WeatherController) applicationComponent.binding110.get(), (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get(), new ElementRowDefinitionsAdapter((ElementRowDefinitionFactory) viewModelComponent.missingElevationLookupControllerProvider.get()), (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 19: // com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel 
      // The endeavor list factory, read from singletonComponent.binding124, reaches this view
      // model only through the helper.
      return injectEndeavorsOnboardingViewModel(EndeavorsOnboardingViewModel_Factory.newInstance());

      case 20: // com.dalsatix.activities.FeaturesListViewModel 
      // The only case that passes all three dispatchers, in the order default, IO, main.
      return new FeaturesListViewModel((MapApplication) applicationComponent.mapApplicationProvider.get(), (ElementModelLoader) applicationComponent.binding119.get(), (ElevationLookup) applicationComponent.binding68.get(), (RoutingController) applicationComponent.routingControllerProvider.get(), (TrackDirectionDownloader) applicationComponent.binding62.get(), (WeatherController) applicationComponent.binding110.get(), CoroutineDispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 21: // com.dalsatix.activities.lorrirex.LorriRexViewModel 
      // savedStateHandle is read as a plain field of viewModelComponent rather than through a
      // provider, so no get() call or cast is involved.
      return new LorriRexViewModel(viewModelComponent.savedStateHandle, (AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (LorriRexNetworkRepository) applicationComponent.binding128.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 22: // com.dalsatix.settings.MainPreferenceViewModel 
      // Shares AppAuthController and the binding125 repository with case 3. Unlike that case, it
      // also needs the device hub feature and HttpUtils.
      return new MainPreferenceViewModel((DeviceHubFeature) applicationComponent.binding129.get(), (HttpUtils) applicationComponent.httpUtilsProvider.get(), (AppAuthController) applicationComponent.appAuthControllerProvider.get(), (DestinationNetworkRepository) applicationComponent.binding125.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 23: // com.dalsatix.activities.mapmenu.MapMenuViewModel 
      return new MapMenuViewModel((AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (MapApplication) applicationComponent.mapApplicationProvider.get(), (MapSourceController) applicationComponent.mapSourceControllerProvider.get(), (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());

      case 24: // com.dalsatix.activities.mapmenu.MapOverlaysViewModel 
      return new MapOverlaysViewModel();

      case 25: // com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel 
      // Ends with the scope from elementPageDependencyProvider10, the same one used by case 9 and
      // by the search loader.
      return new MapPresetDetailsViewModel((MapApplication) applicationComponent.mapApplicationProvider.get(), (GaiaCloudController) applicationComponent.gaiaCloudControllerProvider.get(), (MapSourceController) applicationComponent.mapSourceControllerProvider.get(), (MapPresetDefaults) applicationComponent.binding51.get(), (AppDatabase) applicationComponent.binding42.get(), (MainMapProvider) applicationComponent.mainMapProvider.get(), (AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), (CoroutineScope) viewModelComponent.elementPageDependencyProvider10.get());

      case 26: // com.dalsatix.activities.mapmenu.MapPresetMenuViewModel 
      // Takes the main dispatcher before the IO dispatcher, the reverse of cases 3 and 31. Since
      // these arguments are positional, the order must match this constructor.
      return new MapPresetMenuViewModel((SettingsController) applicationComponent.settingsControllerProvider.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), (MapSourceController) applicationComponent.mapSourceControllerProvider.get(), (MainMapProvider) applicationComponent.mainMapProvider.get(), (AppDatabase) applicationComponent.binding42.get(), (MapApplication) applicationComponent.mapApplicationProvider.get(), (AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (MapUsageReporter) applicationComponent.mapUsageReporterProvider.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 27: // com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel 
      // Builds a new MapActivityController inline on every call from singletonComponent's
      // MapApplication and FileUtil and an object mapper made from its applicationModule. Each
      // view model therefore receives its own controller.
      return new MapPresetSearchResultsViewModel((MapPresetDefaults) applicationComponent.binding51.get(), (AppDatabase) applicationComponent.binding42.get(), (MapSourceController) applicationComponent.mapSourceControllerProvider.get(), new MapActivityController((MapApplication) viewModelComponent.singletonComponent.mapApplicationProvider.get(), (FileUtil) viewModelComponent.singletonComponent.fileUtilProvider.get(), ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(viewModelComponent.singletonComponent.applicationModule)), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 28: // com.dalsatix.activities.mapmenu.MapPresetSelectionViewModel 
      // Uses the same three map-preset dependencies that open case 27, without the controller and
      // dispatcher.
      return new MapPresetSelectionViewModel((MapPresetDefaults) applicationComponent.binding51.get(), (AppDatabase) applicationComponent.binding42.get(), (MapSourceController) applicationComponent.mapSourceControllerProvider.get());

      case 29: // com.dalsatix.activities.mapmenu.OverlayDetailsViewModel 
      return new OverlayDetailsViewModel((AppDatabase) applicationComponent.binding42.get(), (MapSourceController) applicationComponent.mapSourceControllerProvider.get(), (MainMapProvider) applicationComponent.mainMapProvider.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), (MapPresetDefaults) applicationComponent.binding51.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 30: // com.dalsatix.activities.mapmenu.OverlaySearchViewModel 
      // Needs only the map source controller, the app database from binding42 and the IO
      // dispatcher.
      return new OverlaySearchViewModel((MapSourceController) applicationComponent.mapSourceControllerProvider.get(), (AppDatabase) applicationComponent.binding42.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 31: // com.dalsatix.activities.privacy.PreferencePrivacyViewModel 
      // Passes the IO dispatcher before the main dispatcher.
      return new PreferencePrivacyViewModel((UserNetworkRepository) applicationComponent.userNetworkRepositoryProvider.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 32: // com.dalsatix.paywall.PurchaseSubscriptionViewModel 
      // Shares binding128, cast to LorriRexNetworkRepository, with case 21.
      return new PurchaseSubscriptionViewModel((LorriRexNetworkRepository) applicationComponent.binding128.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 33: // com.dalsatix.activities.auth.ReauthViewModel 
      // Reads savedStateHandle like cases 21 and 41, and passes the main dispatcher before the IO
      // dispatcher.
      return new ReauthViewModel(viewModelComponent.savedStateHandle, (ReauthSnoozeFeature) applicationComponent.binding111.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 34: // com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel 
      // Its CoroutineScope is the application component's ioCoroutineScopeProvider, unlike cases 9
      // and 25, which take the one from elementPageDependencyProvider10.
      return new SaveAndDownloadViewModel((ActivitiesController) applicationComponent.binding122.get(), (AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (MapSourceController) applicationComponent.mapSourceControllerProvider.get(), (MapDownloadCreationUtils) applicationComponent.binding114.get(), (ElevationLookup) applicationComponent.binding68.get(), (TrackDirectionDownloader) applicationComponent.binding62.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), (RouteTutorialController) applicationComponent.binding109.get(), (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get(), (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get());

      case 35: // com.dalsatix.activities.SaveToFileViewModel 
      return new SaveToFileViewModel((MapApplication) applicationComponent.mapApplicationProvider.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 36: // com.dalsatix.search.viewmodels.SearchViewModel 
      // The three searchDependencyProvider fields are passed as providers, unresolved, leaving
      // SearchViewModel to obtain their values, while SettingsController is resolved now.
      // injectSearchViewModel then adds the app and a freshly built SearchLoader before the
      // return.
      return injectSearchViewModel(SearchViewModel_Factory.newInstance(viewModelComponent.searchDependencyProvider37, viewModelComponent.searchDependencyProvider38, viewModelComponent.searchDependencyProvider39, (SettingsController) applicationComponent.settingsControllerProvider.get()));

      case 37: // com.dalsatix.search.CategorySearchResultsAdapter 
      // Cases 37 to 39 each create an adapter with no arguments and fill it through its own helper
      // before returning it.
      return injectCategorySearchResultsAdapter(CategorySearchResultsAdapter_Factory.newInstance());

      case 38: // com.dalsatix.search.HikeSearchResultsAdapter 
      return injectHikeSearchResultsAdapter(HikeSearchResultsAdapter_Factory.newInstance());

      case 39: // com.dalsatix.search.RecentSearchesAdapter 
      return injectRecentSearchesAdapter(RecentSearchesAdapter_Factory.newInstance());

      case 40: // com.dalsatix.activities.sharing.SharingInvitationViewModel 
      // As in case 36, newInstance takes constructor arguments here: an object mapper made from
      // applicationComponent.applicationModule and the IO dispatcher. The helper then injects
      // three more members.
      return injectSharingInvitationViewModel(SharingInvitationViewModel_Factory.newInstance(ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationComponent.applicationModule), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher()));

      case 41: // com.dalsatix.activities.sharing.SharingOptionsViewModel 
      // savedStateHandle sits third in this argument list, between HttpUtils and the IO
      // dispatcher.
      return new SharingOptionsViewModel((LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get(), (HttpUtils) applicationComponent.httpUtilsProvider.get(), viewModelComponent.savedStateHandle, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 42: // com.dalsatix.activities.TrialOfferViewModel 
      // Passes the main dispatcher before the IO dispatcher, as in cases 26 and 33.
      return new TrialOfferViewModel((SettingsController) applicationComponent.settingsControllerProvider.get(), (SubscriptionController) applicationComponent.subscriptionControllerProvider.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 43: // com.dalsatix.routing.TurnByTurnRoutingViewModel 
      // The helper injects the TurnByTurnRoutingController, not the RoutingController passed to
      // cases 7, 17, 18 and 20.
      return injectTurnByTurnRoutingViewModel(TurnByTurnRoutingViewModel_Factory.newInstance());

      case 44: // com.dalsatix.activities.WeatherDetailsViewModel 
      // Combines elevation lookup, GPS and weather bindings, all app-wide, with the IO dispatcher.
      return new WeatherDetailsViewModel((AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (MapApplication) applicationComponent.mapApplicationProvider.get(), (DeviceUtils) applicationComponent.deviceUtilsProvider.get(), (ElevationLookup) applicationComponent.binding68.get(), (CustomGpsProvider) applicationComponent.customGpsProvider.get(), (WeatherController) applicationComponent.binding110.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 45: // com.dalsatix.activities.AddMissingCredentialsViewModel 
      // Referenced by fully qualified name because the class is not imported. It needs only the
      // account and analytics controllers.
      return new com.dalsatix.activities.AddMissingCredentialsViewModel((AccountController) applicationComponent.accountControllerProvider.get(), (AnalyticsController) applicationComponent.analyticsControllerProvider.get());

      case 46: // com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel 
      // Builds a factory around the three providers themselves and calls get() on it immediately,
      // so those dependencies are resolved during this call. The factory object is not kept by
      // this method.
      return com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel_Factory.create(applicationComponent.accountControllerProvider, applicationComponent.analyticsControllerProvider, applicationComponent.settingsControllerProvider).get();

      // Only ids 0 to 46 are mapped. Any other id is a wiring error, and the id is carried in the
      // AssertionError to identify it.
      default: throw new AssertionError(providerId);
    }
  }

  /**
   * Sets members on a view model that was created with no arguments and returns the same object,
   * which lets the call sit directly in case 1's return expression. Every dependency comes from
   * viewModelComponent.singletonComponent.
   */
  private AreaPlanningBehaviorViewModel injectAreaPlanningBehaviorViewModel(
      AreaPlanningBehaviorViewModel instance) {
    AreaPlanningBehaviorViewModel_MembersInjector.injectApp(instance, (MapApplication) viewModelComponent.singletonComponent.mapApplicationProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectAnalyticsController(instance, (AnalyticsController) viewModelComponent.singletonComponent.analyticsControllerProvider.get());
    // areaPlanningLine() is a method on the component, not a provider field, so its result needs
    // no get() call and no cast.
    AreaPlanningBehaviorViewModel_MembersInjector.injectAreaPlanningLine(instance, viewModelComponent.singletonComponent.areaPlanningLine());
    AreaPlanningBehaviorViewModel_MembersInjector.injectGlobalMobilePropertyGroup(instance, (GlobalMobilePropertyGroup) viewModelComponent.singletonComponent.globalMobilePropertyGroupProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectGpsProvider(instance, (CustomGpsProvider) viewModelComponent.singletonComponent.customGpsProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectLocationsProviderUtils(instance, (LocationsProviderUtils) viewModelComponent.singletonComponent.locationsProviderUtilsProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectTrackWaypointSegmenter(instance, (TrackWaypointSegmenter) viewModelComponent.singletonComponent.trackWaypointSegmenterProvider.get());
    return instance;
  }

  /**
   * Sets six members and returns the same instance. One member is a PhotoImportUtil that is
   * created through its factory and finished by injectPhotoImportUtil, so each
   * ContactSupportViewModel receives its own helper object.
   */
  private ContactSupportViewModel injectContactSupportViewModel(
      ContactSupportViewModel instance) {
    ContactSupportViewModel_MembersInjector.injectAccountController(instance, (AccountController) viewModelComponent.singletonComponent.accountControllerProvider.get());
    ContactSupportViewModel_MembersInjector.injectSubscriptionController(instance, (SubscriptionController) viewModelComponent.singletonComponent.subscriptionControllerProvider.get());
    ContactSupportViewModel_MembersInjector.injectSettingsController(instance, (SettingsController) viewModelComponent.singletonComponent.settingsControllerProvider.get());
    ContactSupportViewModel_MembersInjector.injectApp(instance, (MapApplication) viewModelComponent.singletonComponent.mapApplicationProvider.get());
    // The inner call completes the PhotoImportUtil injection before the outer call stores it, so
    // the view model is never given a helper whose app member is unset.
    ContactSupportViewModel_MembersInjector.injectPhotoImportUtil(instance, injectPhotoImportUtil(PhotoImportUtil_Factory.newInstance()));
    // The IO dispatcher again comes from the static module method, not from singletonComponent.
    ContactSupportViewModel_MembersInjector.injectIoDispatcher(instance, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    return instance;
  }

  /**
   * Sets the single MapApplication member and returns the same instance. It is called only from
   * injectContactSupportViewModel.
   */
  private PhotoImportUtil injectPhotoImportUtil(PhotoImportUtil instance) {
    PhotoImportUtil_MembersInjector.injectApp(instance, (MapApplication) viewModelComponent.singletonComponent.mapApplicationProvider.get());
    return instance;
  }

  /**
   * Sets analytics, settings and the endeavor list factory on a view model that case 19 created
   * with no arguments.
   */
  private EndeavorsOnboardingViewModel injectEndeavorsOnboardingViewModel(
      EndeavorsOnboardingViewModel instance) {
    EndeavorsOnboardingViewModel_MembersInjector.injectAnalyticsController(instance, (AnalyticsController) viewModelComponent.singletonComponent.analyticsControllerProvider.get());
    EndeavorsOnboardingViewModel_MembersInjector.injectSettingsController(instance, (SettingsController) viewModelComponent.singletonComponent.settingsControllerProvider.get());
    EndeavorsOnboardingViewModel_MembersInjector.injectListFactory(instance, (EndeavorListFactory) viewModelComponent.singletonComponent.binding124.get());
    return instance;
  }

  /**
   * Completes a SearchViewModel that already received its constructor arguments in case 36, adding
   * the app and a search loader.
   */
  private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
    SearchViewModel_MembersInjector.injectApp(instance, (MapApplication) viewModelComponent.singletonComponent.mapApplicationProvider.get());
    // getSearchLoader runs once per injection, so each SearchViewModel gets a new SearchLoader.
    SearchViewModel_MembersInjector.injectSearchLoader(instance, getSearchLoader());
    return instance;
  }

  /**
   * Builds a new SearchLoader on each call from the search repository in
   * singletonComponent.binding107, the scope from elementPageDependencyProvider10 and the main
   * dispatcher. The loader is kept nowhere in this class.
   */
  private SearchLoader getSearchLoader() {
    return new SearchLoader((SearchRepository) viewModelComponent.singletonComponent.binding107.get(), (CoroutineScope) viewModelComponent.elementPageDependencyProvider10.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  /**
   * Sets analytics and the HikeSearchUriHandler from binding103, the same handler binding the hike
   * adapter receives.
   */
  private CategorySearchResultsAdapter injectCategorySearchResultsAdapter(
      CategorySearchResultsAdapter instance) {
    CategorySearchResultsAdapter_MembersInjector.injectAnalyticsController(instance, (AnalyticsController) viewModelComponent.singletonComponent.analyticsControllerProvider.get());
    CategorySearchResultsAdapter_MembersInjector.injectHikeSearchUriHandler(instance, (HikeSearchUriHandler) viewModelComponent.singletonComponent.binding103.get());
    return instance;
  }

  /**
   * Sets seven members, the most of the three adapter helpers, including ThreadPoolExecutors and
   * the saved-state updater from binding130.
   */
  private HikeSearchResultsAdapter injectHikeSearchResultsAdapter(HikeSearchResultsAdapter instance) {
    HikeSearchResultsAdapter_MembersInjector.injectAnalyticsController(instance, (AnalyticsController) viewModelComponent.singletonComponent.analyticsControllerProvider.get());
    HikeSearchResultsAdapter_MembersInjector.injectElementModelLoader(instance, (ElementModelLoader) viewModelComponent.singletonComponent.binding119.get());
    HikeSearchResultsAdapter_MembersInjector.injectHikeSearchUriHandler(instance, (HikeSearchUriHandler) viewModelComponent.singletonComponent.binding103.get());
    HikeSearchResultsAdapter_MembersInjector.injectLocationsProviderUtils(instance, (LocationsProviderUtils) viewModelComponent.singletonComponent.locationsProviderUtilsProvider.get());
    HikeSearchResultsAdapter_MembersInjector.injectThreadPoolExecutors(instance, (ThreadPoolExecutors) viewModelComponent.singletonComponent.threadPoolExecutorsProvider.get());
    HikeSearchResultsAdapter_MembersInjector.injectSubscriptionController(instance, (SubscriptionController) viewModelComponent.singletonComponent.subscriptionControllerProvider.get());
    HikeSearchResultsAdapter_MembersInjector.injectSavedStateUpdater(instance, (ElementSavedStateUpdater) viewModelComponent.singletonComponent.binding130.get());
    return instance;
  }

  /**
   * Injects only the analytics controller before returning the adapter.
   */
  private RecentSearchesAdapter injectRecentSearchesAdapter(RecentSearchesAdapter instance) {
    RecentSearchesAdapter_MembersInjector.injectAnalyticsController(instance, (AnalyticsController) viewModelComponent.singletonComponent.analyticsControllerProvider.get());
    return instance;
  }

  /**
   * Injects three members on top of the object mapper and IO dispatcher that case 40 already
   * passed to newInstance.
   */
  private SharingInvitationViewModel injectSharingInvitationViewModel(
      SharingInvitationViewModel instance) {
    SharingInvitationViewModel_MembersInjector.injectLocationsProviderUtils(instance, (LocationsProviderUtils) viewModelComponent.singletonComponent.locationsProviderUtilsProvider.get());
    SharingInvitationViewModel_MembersInjector.injectApp(instance, (MapApplication) viewModelComponent.singletonComponent.mapApplicationProvider.get());
    SharingInvitationViewModel_MembersInjector.injectHttpUtils(instance, (HttpUtils) viewModelComponent.singletonComponent.httpUtilsProvider.get());
    return instance;
  }

  /**
   * Sets five members and returns the same instance. The routing controller comes from
   * turnByTurnRoutingControllerProvider, so a change to routing wiring elsewhere in this switch
   * does not reach this view model.
   */
  private TurnByTurnRoutingViewModel injectTurnByTurnRoutingViewModel(
      TurnByTurnRoutingViewModel instance) {
    TurnByTurnRoutingViewModel_MembersInjector.injectApp(instance, (MapApplication) viewModelComponent.singletonComponent.mapApplicationProvider.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectConversionUtils(instance, (ConversionUtils) viewModelComponent.singletonComponent.conversionUtilsProvider.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectRoutingController(instance, (TurnByTurnRoutingController) viewModelComponent.singletonComponent.turnByTurnRoutingControllerProvider.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectSettingsController(instance, (SettingsController) viewModelComponent.singletonComponent.settingsControllerProvider.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectSettingsKeys(instance, (SettingsKeys) viewModelComponent.singletonComponent.settingsKeysProvider.get());
    return instance;
  }
}
