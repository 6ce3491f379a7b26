package unnamed;

import com.dalsatix.ActivityRetainedComponentImpl;
import com.dalsatix.ApplicationComponentImpl;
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
   * Application-level dependencies are read from here. Some methods below instead go through
   * viewModelComponent.singletonComponent, so both paths must be able to supply what they are
   * asked for.
   */
  public final ApplicationComponentImpl applicationComponent;

  /**
   * Only providerTwo and providerThree are read from this component, in cases 7, 12, 17 and 18.
   */
  public final ActivityRetainedComponentImpl activityComponent;

  /**
   * Holds the view-model-level providers, savedStateHandle and singletonComponent used by the
   * member-injection helpers.
   */
  public final ViewModelComponentImpl viewModelComponent;

  public final int providerId;

  /**
   * All three components are stored as given. A case that touches a null component fails only when
   * that case's id is requested, not here.
   */
  public SwitchingProvider(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityComponent,
      ViewModelComponentImpl viewModelComponent, int providerId) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;
    this.viewModelComponent = viewModelComponent;
    this.providerId = providerId;
  }

  /**
   * Every case that uses new, or a newInstance call, produces a fresh object on each get(). Any
   * reuse has to come from caching in the provider field that wraps this object, not from this
   * method.
   */
  @Override
  public final Object get() {
    // The id picks which object is built, so each number must stay paired with the provider field
    // that was created with it. Renumbering a case without updating where that SwitchingProvider
    // is constructed makes the field hand back the wrong type. That surfaces as a
    // ClassCastException at the casts below, not here.
    switch (providerId) {
      case 0: // com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel 
      return new ActivitiesMenuViewModel(applicationComponent.activitiesController.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 1: // com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel 
      // This is built with no constructor arguments, and its dependencies are set afterwards by
      // the inject helper. The instance is returned only after every field has been assigned, so
      // those fields are unset during construction. The same holds for cases 4, 19, 36 to 40 and
      // 43.
      return injectAreaPlanningBehaviorViewModel(AreaPlanningBehaviorViewModel_Factory.newInstance());

      case 2: // com.dalsatix.dialogs.CleanWebViewViewModel 
      return new CleanWebViewViewModel();

      case 3: // com.dalsatix.community.CommunityViewModel 
      return new CommunityViewModel(applicationComponent.appAuthController.get(), applicationComponent.destinationNetworkRepository.get(), applicationComponent.feedAsHomeFeature.get(), applicationComponent.settingsController.get(), applicationComponent.trackRecordingController.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 4: // com.dalsatix.settings.ContactSupportViewModel 
      return injectContactSupportViewModel(ContactSupportViewModel_Factory.newInstance());

      case 5: // com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel 
      return new EditWaypointViewModel(applicationComponent.analyticsController.get(), applicationComponent.elevationLookup.get(), applicationComponent.mainMapProvider.get(), applicationComponent.mapStyleUtils.get(), applicationComponent.deviceUtils.get(), applicationComponent.trackRecordingController.get(), (WaypointIconEmojiProvider.Factory) viewModelComponent.waypointIconEmojiProviderFactoryProvider.get(), applicationComponent.settingsController.get(), applicationComponent.settingsKeys.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), applicationComponent.locationsProviderUtils.get());

      case 6:
      // The factory keeps a reference to this SwitchingProvider, so it can reach the same
      // application, activity and view-model components later. Case 5 obtains it through
      // waypointIconEmojiProviderFactoryProvider and casts it to
      // WaypointIconEmojiProvider.Factory.
      return new WaypointIconEmojiProviderFactoryImpl(this);

      case 7: // com.dalsatix.elementpages.viewmodels.ElementPageViewModel 
      // Cases 7, 17 and 18 take the same argument list in the same order. A dependency added to
      // one of these view models usually has to be added to the other two.
      // elementRowDefinitionFactoryProvider is read twice: once passed directly and once wrapped
      // in a new ElementRowDefinitionsAdapter. Whether both get the same factory object depends on
      // how that provider is scoped. createMissingElevationLookupController runs again for every
      // view model built here.
      return new ElementPageViewModel(applicationComponent.analyticsController.get(), applicationComponent.mapApplication.get(), applicationComponent.conversionUtils.get(), applicationComponent.elementModelLoader.get(), applicationComponent.locationsProviderUtils.get(), applicationComponent.mapSourceController.get(), ViewModelComponentImpl.createMissingElevationLookupController(viewModelComponent), applicationComponent.remoteConfigValues.get(), applicationComponent.subscriptionController.get(), applicationComponent.gpsProvider.get(), (CameraController) activityComponent.providerTwo.get(), (ElementRowDefinitionFactory) viewModelComponent.elementRowDefinitionFactoryProvider.get(), applicationComponent.trackDirectionDownloader.get(), applicationComponent.routingController.get(), applicationComponent.publicObjectRepository.get(), applicationComponent.weatherController.get(), applicationComponent.globalMobilePropertyGroup.get(), new ElementRowDefinitionsAdapter((ElementRowDefinitionFactory) viewModelComponent.elementRowDefinitionFactoryProvider.get()), applicationComponent.trackRecordingController.get(), applicationComponent.settingsController.get(), applicationComponent.settingsKeys.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 8: // com.dalsatix.elementpages.rowdefinitions.ElementRowDefinitionFactory 
      // All seven row definitions come through view-model-level providers, and each one is cast
      // because those providers are untyped. The casts only hold while cases 9 and 11 to 16 keep
      // returning these exact types.
      return new ElementRowDefinitionFactory((RelatedHikeElementRowDefinition) viewModelComponent.relatedHikeElementRowDefinitionProvider.get(), (RelatedHikesElementRowGroupDefinition) viewModelComponent.relatedHikesElementRowGroupDefinitionProvider.get(), (MapElementRowDefinition) viewModelComponent.mapElementRowDefinitionProvider.get(), (WeatherElementRowGroupDefinition) viewModelComponent.weatherElementRowGroupDefinitionProvider.get(), (WeatherSummaryElementRowDefinition) viewModelComponent.weatherSummaryElementRowDefinitionProvider.get(), (CardViewElementRowDefinition) viewModelComponent.cardViewElementRowDefinitionProvider.get(), (TabletGalleryElementRowDefinition) viewModelComponent.tabletGalleryElementRowDefinitionProvider.get());

      case 9: // com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition 
      // This uses the view-model IO scope from case 10, so work launched here is tied to that
      // scope rather than to an application-wide one.
      return new RelatedHikeElementRowDefinition(applicationComponent.analyticsController.get(), applicationComponent.mapApplication.get(), applicationComponent.elementModelLoader.get(), applicationComponent.gpsProvider.get(), applicationComponent.locationsProviderUtils.get(), applicationComponent.subscriptionController.get(), (CoroutineScope) viewModelComponent.viewModelIoCoroutineScopeProvider.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 10: // kotlinx.coroutines.CoroutineScope 
      // Each call wraps a newly obtained IO dispatcher in a scope. Whether callers share one scope
      // depends on caching in viewModelIoCoroutineScopeProvider.
      return ViewModelCoroutineScopesModule_ProvideViewModelIoCoroutineScopeFactory.provideViewModelIoCoroutineScope(CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 11: // com.dalsatix.elementpages.rowdefinitions.RelatedHikesElementRowGroupDefinition 
      // This receives the factory's provider itself rather than calling get(). Case 8 builds
      // ElementRowDefinitionFactory by asking for this group definition first. If this line called
      // get() on the factory provider, the two constructions would recurse into each other without
      // end. The factory is therefore obtained only later, when the group definition calls get().
      return new RelatedHikesElementRowGroupDefinition(applicationComponent.mapApplication.get(), viewModelComponent.elementRowDefinitionFactoryProvider);

      case 12: // com.dalsatix.elementpages.rowdefinitions.MapElementRowDefinition 
      return new MapElementRowDefinition(activityComponent.providerThree.get(), applicationComponent.analyticsController.get());

      case 13: // com.dalsatix.elementpages.rowdefinitions.WeatherElementRowGroupDefinition 
      return new WeatherElementRowGroupDefinition(applicationComponent.mapApplication.get(), applicationComponent.weatherController.get());

      case 14: // com.dalsatix.elementpages.rowdefinitions.WeatherSummaryElementRowDefinition 
      return new WeatherSummaryElementRowDefinition(applicationComponent.mapApplication.get(), applicationComponent.weatherController.get());

      case 15: // com.dalsatix.elementpages.toyota.CardViewElementRowDefinition 
      return new CardViewElementRowDefinition(applicationComponent.accountController.get(), applicationComponent.analyticsController.get(), applicationComponent.sponsoredRoutesFeature.get());

      case 16: // com.dalsatix.elementpages.toyota.TabletGalleryElementRowDefinition 
      return new TabletGalleryElementRowDefinition(applicationComponent.analyticsController.get());

      case 17: // com.dalsatix.elementpages.viewmodels.ElementStatsViewModel 
      return new ElementStatsViewModel(applicationComponent.analyticsController.get(), applicationComponent.mapApplication.get(), applicationComponent.conversionUtils.get(), applicationComponent.elementModelLoader.get(), applicationComponent.locationsProviderUtils.get(), applicationComponent.mapSourceController.get(), ViewModelComponentImpl.createMissingElevationLookupController(viewModelComponent), applicationComponent.remoteConfigValues.get(), applicationComponent.subscriptionController.get(), applicationComponent.gpsProvider.get(), (CameraController) activityComponent.providerTwo.get(), (ElementRowDefinitionFactory) viewModelComponent.elementRowDefinitionFactoryProvider.get(), applicationComponent.trackDirectionDownloader.get(), applicationComponent.routingController.get(), applicationComponent.publicObjectRepository.get(), applicationComponent.weatherController.get(), applicationComponent.globalMobilePropertyGroup.get(), new ElementRowDefinitionsAdapter((ElementRowDefinitionFactory) viewModelComponent.elementRowDefinitionFactoryProvider.get()), applicationComponent.trackRecordingController.get(), applicationComponent.settingsController.get(), applicationComponent.settingsKeys.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 18: // com.dalsatix.elementpages.viewmodels.ElementViewModel 
      return new ElementViewModel(applicationComponent.analyticsController.get(), applicationComponent.mapApplication.get(), applicationComponent.conversionUtils.get(), applicationComponent.elementModelLoader.get(), applicationComponent.locationsProviderUtils.get(), applicationComponent.mapSourceController.get(), ViewModelComponentImpl.createMissingElevationLookupController(viewModelComponent), applicationComponent.remoteConfigValues.get(), applicationComponent.subscriptionController.get(), applicationComponent.gpsProvider.get(), (CameraController) activityComponent.providerTwo.get(), (ElementRowDefinitionFactory) viewModelComponent.elementRowDefinitionFactoryProvider.get(), applicationComponent.trackDirectionDownloader.get(), applicationComponent.routingController.get(), applicationComponent.publicObjectRepository.get(), applicationComponent.weatherController.get(), applicationComponent.globalMobilePropertyGroup.get(), new ElementRowDefinitionsAdapter((ElementRowDefinitionFactory) viewModelComponent.elementRowDefinitionFactoryProvider.get()), applicationComponent.trackRecordingController.get(), applicationComponent.settingsController.get(), applicationComponent.settingsKeys.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 19: // com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel 
      return injectEndeavorsOnboardingViewModel(EndeavorsOnboardingViewModel_Factory.newInstance());

      case 20: // com.dalsatix.activities.FeaturesListViewModel 
      return new FeaturesListViewModel(applicationComponent.mapApplication.get(), applicationComponent.elementModelLoader.get(), applicationComponent.elevationLookup.get(), applicationComponent.routingController.get(), applicationComponent.trackDirectionDownloader.get(), applicationComponent.weatherController.get(), CoroutineDispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 21: // com.dalsatix.activities.lorrirex.LorriRexViewModel 
      // savedStateHandle is a plain field of the view-model component, not a provider. Every view
      // model built from the same component sees the same handle, as in cases 33 and 41.
      return new LorriRexViewModel(viewModelComponent.savedStateHandle, applicationComponent.analyticsController.get(), applicationComponent.lorriRexNetworkRepository.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 22: // com.dalsatix.settings.MainPreferenceViewModel 
      return new MainPreferenceViewModel(applicationComponent.deviceHubFeature.get(), applicationComponent.httpUtils.get(), applicationComponent.appAuthController.get(), applicationComponent.destinationNetworkRepository.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 23: // com.dalsatix.activities.mapmenu.MapMenuViewModel 
      return new MapMenuViewModel(applicationComponent.analyticsController.get(), applicationComponent.mapApplication.get(), applicationComponent.mapSourceController.get(), applicationComponent.subscriptionController.get());

      case 24: // com.dalsatix.activities.mapmenu.MapOverlaysViewModel 
      return new MapOverlaysViewModel();

      case 25: // com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel 
      return new MapPresetDetailsViewModel(applicationComponent.mapApplication.get(), applicationComponent.gaiaCloudController.get(), applicationComponent.mapSourceController.get(), applicationComponent.mapPresetDefaults.get(), applicationComponent.appDatabase.get(), applicationComponent.mainMapProvider.get(), applicationComponent.analyticsController.get(), applicationComponent.settingsController.get(), applicationComponent.settingsKeys.get(), (CoroutineScope) viewModelComponent.viewModelIoCoroutineScopeProvider.get());

      case 26: // com.dalsatix.activities.mapmenu.MapPresetMenuViewModel 
      return new MapPresetMenuViewModel(applicationComponent.settingsController.get(), applicationComponent.settingsKeys.get(), applicationComponent.mapSourceController.get(), applicationComponent.mainMapProvider.get(), applicationComponent.appDatabase.get(), applicationComponent.mapApplication.get(), applicationComponent.analyticsController.get(), applicationComponent.mapUsageReporter.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 27: // com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel 
      // A new MapActivityController is constructed for every view model, together with a new
      // ObjectMapper request. Its inputs come through singletonComponent rather than
      // applicationComponent.
      return new MapPresetSearchResultsViewModel(applicationComponent.mapPresetDefaults.get(), applicationComponent.appDatabase.get(), applicationComponent.mapSourceController.get(), new MapActivityController(viewModelComponent.singletonComponent.mapApplication.get(), viewModelComponent.singletonComponent.fileUtil.get(), ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(viewModelComponent.singletonComponent.applicationModule)), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 28: // com.dalsatix.activities.mapmenu.MapPresetSelectionViewModel 
      return new MapPresetSelectionViewModel(applicationComponent.mapPresetDefaults.get(), applicationComponent.appDatabase.get(), applicationComponent.mapSourceController.get());

      case 29: // com.dalsatix.activities.mapmenu.OverlayDetailsViewModel 
      return new OverlayDetailsViewModel(applicationComponent.appDatabase.get(), applicationComponent.mapSourceController.get(), applicationComponent.mainMapProvider.get(), applicationComponent.settingsController.get(), applicationComponent.mapPresetDefaults.get(), applicationComponent.settingsKeys.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 30: // com.dalsatix.activities.mapmenu.OverlaySearchViewModel 
      return new OverlaySearchViewModel(applicationComponent.mapSourceController.get(), applicationComponent.appDatabase.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 31: // com.dalsatix.activities.privacy.PreferencePrivacyViewModel 
      return new PreferencePrivacyViewModel(applicationComponent.userNetworkRepository.get(), applicationComponent.settingsController.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 32: // com.dalsatix.paywall.PurchaseSubscriptionViewModel 
      return new PurchaseSubscriptionViewModel(applicationComponent.lorriRexNetworkRepository.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 33: // com.dalsatix.activities.auth.ReauthViewModel 
      return new ReauthViewModel(viewModelComponent.savedStateHandle, applicationComponent.reauthSnoozeFeature.get(), applicationComponent.settingsController.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 34: // com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel 
      // This takes the application-level ioCoroutineScope, not the view-model scope from case 10.
      // Work started there is not bound to this view model's scope.
      return new SaveAndDownloadViewModel(applicationComponent.activitiesController.get(), applicationComponent.analyticsController.get(), applicationComponent.mapSourceController.get(), applicationComponent.mapDownloadCreationUtils.get(), applicationComponent.elevationLookup.get(), applicationComponent.trackDirectionDownloader.get(), applicationComponent.settingsController.get(), applicationComponent.settingsKeys.get(), applicationComponent.routeTutorialController.get(), applicationComponent.locationsProviderUtils.get(), applicationComponent.ioCoroutineScope.get());

      case 35: // com.dalsatix.activities.SaveToFileViewModel 
      return new SaveToFileViewModel(applicationComponent.mapApplication.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 36: // com.dalsatix.search.viewmodels.SearchViewModel 
      // The three adapter arguments are providers, not instances, so SearchViewModel decides when
      // adapters are built and how many. Each get() on them re-enters this switch at cases 37 to
      // 39.
      return injectSearchViewModel(SearchViewModel_Factory.newInstance(viewModelComponent.categorySearchResultsAdapterProvider, viewModelComponent.hikeSearchResultsAdapterProvider, viewModelComponent.recentSearchesAdapterProvider, applicationComponent.settingsController.get()));

      case 37: // com.dalsatix.search.CategorySearchResultsAdapter 
      return injectCategorySearchResultsAdapter(CategorySearchResultsAdapter_Factory.newInstance());

      case 38: // com.dalsatix.search.HikeSearchResultsAdapter 
      return injectHikeSearchResultsAdapter(HikeSearchResultsAdapter_Factory.newInstance());

      case 39: // com.dalsatix.search.RecentSearchesAdapter 
      return injectRecentSearchesAdapter(RecentSearchesAdapter_Factory.newInstance());

      case 40: // com.dalsatix.activities.sharing.SharingInvitationViewModel 
      // The ObjectMapper and IO dispatcher are constructor arguments. The remaining dependencies
      // are set afterwards by injectSharingInvitationViewModel.
      return injectSharingInvitationViewModel(SharingInvitationViewModel_Factory.newInstance(ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationComponent.applicationModule), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher()));

      case 41: // com.dalsatix.activities.sharing.SharingOptionsViewModel 
      return new SharingOptionsViewModel(applicationComponent.locationsProviderUtils.get(), applicationComponent.httpUtils.get(), viewModelComponent.savedStateHandle, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 42: // com.dalsatix.activities.TrialOfferViewModel 
      return new TrialOfferViewModel(applicationComponent.settingsController.get(), applicationComponent.subscriptionController.get(), applicationComponent.settingsKeys.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 43: // com.dalsatix.routing.TurnByTurnRoutingViewModel 
      return injectTurnByTurnRoutingViewModel(TurnByTurnRoutingViewModel_Factory.newInstance());

      case 44: // com.dalsatix.activities.WeatherDetailsViewModel 
      return new WeatherDetailsViewModel(applicationComponent.analyticsController.get(), applicationComponent.mapApplication.get(), applicationComponent.deviceUtils.get(), applicationComponent.elevationLookup.get(), applicationComponent.gpsProvider.get(), applicationComponent.weatherController.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      // Only ids 0 to 44 are mapped. Any other id is a wiring error, and the id is carried in the
      // AssertionError to identify it.
      default: throw new AssertionError(providerId);
    }
  }

  /**
   * Fields are assigned one call at a time. A setter in AreaPlanningBehaviorViewModel that reads
   * another injected field would see it unset if that field comes later in this list.
   */
  private AreaPlanningBehaviorViewModel injectAreaPlanningBehaviorViewModel(
      AreaPlanningBehaviorViewModel instance) {
    AreaPlanningBehaviorViewModel_MembersInjector.injectApp(instance, viewModelComponent.singletonComponent.mapApplication.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectAnalyticsController(instance, viewModelComponent.singletonComponent.analyticsController.get());
    // createAreaPlanningLine is called here rather than read from a provider, so each view model
    // gets the line object that call returns.
    AreaPlanningBehaviorViewModel_MembersInjector.injectAreaPlanningLine(instance, viewModelComponent.singletonComponent.createAreaPlanningLine());
    AreaPlanningBehaviorViewModel_MembersInjector.injectGlobalMobilePropertyGroup(instance, viewModelComponent.singletonComponent.globalMobilePropertyGroup.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectGpsProvider(instance, viewModelComponent.singletonComponent.gpsProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectLocationsProviderUtils(instance, viewModelComponent.singletonComponent.locationsProviderUtils.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectTrackWaypointSegmenter(instance, viewModelComponent.singletonComponent.trackWaypointSegmenter.get());
    return instance;
  }

  /**
   * Fills ContactSupportViewModel's fields after its no-argument construction.
   */
  private ContactSupportViewModel injectContactSupportViewModel(
      ContactSupportViewModel instance) {
    ContactSupportViewModel_MembersInjector.injectAccountController(instance, viewModelComponent.singletonComponent.accountController.get());
    ContactSupportViewModel_MembersInjector.injectSubscriptionController(instance, viewModelComponent.singletonComponent.subscriptionController.get());
    ContactSupportViewModel_MembersInjector.injectSettingsController(instance, viewModelComponent.singletonComponent.settingsController.get());
    ContactSupportViewModel_MembersInjector.injectApp(instance, viewModelComponent.singletonComponent.mapApplication.get());
    // A new PhotoImportUtil is built and filled for every ContactSupportViewModel. It is not
    // shared between view models.
    ContactSupportViewModel_MembersInjector.injectPhotoImportUtil(instance, injectPhotoImportUtil(PhotoImportUtil_Factory.newInstance()));
    ContactSupportViewModel_MembersInjector.injectIoDispatcher(instance, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    return instance;
  }

  /**
   * PhotoImportUtil needs only the application object, set after construction.
   */
  private PhotoImportUtil injectPhotoImportUtil(PhotoImportUtil instance) {
    PhotoImportUtil_MembersInjector.injectApp(instance, viewModelComponent.singletonComponent.mapApplication.get());
    return instance;
  }

  /**
   * The endeavor list factory comes from the singleton component, so all onboarding view models
   * share whatever that provider returns.
   */
  private EndeavorsOnboardingViewModel injectEndeavorsOnboardingViewModel(
      EndeavorsOnboardingViewModel instance) {
    EndeavorsOnboardingViewModel_MembersInjector.injectAnalyticsController(instance, viewModelComponent.singletonComponent.analyticsController.get());
    EndeavorsOnboardingViewModel_MembersInjector.injectSettingsController(instance, viewModelComponent.singletonComponent.settingsController.get());
    EndeavorsOnboardingViewModel_MembersInjector.injectListFactory(instance, viewModelComponent.singletonComponent.endeavorListFactory.get());
    return instance;
  }

  /**
   * The loader is set after the adapter providers were passed to the constructor. Any constructor
   * code in SearchViewModel runs before a loader exists.
   */
  private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
    SearchViewModel_MembersInjector.injectApp(instance, viewModelComponent.singletonComponent.mapApplication.get());
    SearchViewModel_MembersInjector.injectSearchLoader(instance, getSearchLoader());
    return instance;
  }

  /**
   * Creates a new SearchLoader on every call. It runs on the view-model IO scope from case 10 and
   * the main dispatcher.
   */
  private SearchLoader getSearchLoader() {
    return new SearchLoader(viewModelComponent.singletonComponent.searchRepository.get(), (CoroutineScope) viewModelComponent.viewModelIoCoroutineScopeProvider.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  /**
   * Both dependencies are set after the adapter exists, so they are unset while its constructor
   * runs.
   */
  private CategorySearchResultsAdapter injectCategorySearchResultsAdapter(
      CategorySearchResultsAdapter instance) {
    CategorySearchResultsAdapter_MembersInjector.injectAnalyticsController(instance, viewModelComponent.singletonComponent.analyticsController.get());
    CategorySearchResultsAdapter_MembersInjector.injectHikeSearchUriHandler(instance, viewModelComponent.singletonComponent.hikeSearchUriHandler.get());
    return instance;
  }

  /**
   * Seven fields are set in sequence. Its constructor cannot rely on any of them.
   */
  private HikeSearchResultsAdapter injectHikeSearchResultsAdapter(HikeSearchResultsAdapter instance) {
    HikeSearchResultsAdapter_MembersInjector.injectAnalyticsController(instance, viewModelComponent.singletonComponent.analyticsController.get());
    HikeSearchResultsAdapter_MembersInjector.injectElementModelLoader(instance, viewModelComponent.singletonComponent.elementModelLoader.get());
    HikeSearchResultsAdapter_MembersInjector.injectHikeSearchUriHandler(instance, viewModelComponent.singletonComponent.hikeSearchUriHandler.get());
    HikeSearchResultsAdapter_MembersInjector.injectLocationsProviderUtils(instance, viewModelComponent.singletonComponent.locationsProviderUtils.get());
    HikeSearchResultsAdapter_MembersInjector.injectThreadPoolExecutors(instance, viewModelComponent.singletonComponent.threadPoolExecutors.get());
    HikeSearchResultsAdapter_MembersInjector.injectSubscriptionController(instance, viewModelComponent.singletonComponent.subscriptionController.get());
    HikeSearchResultsAdapter_MembersInjector.injectSavedStateUpdater(instance, viewModelComponent.singletonComponent.elementSavedStateUpdater.get());
    return instance;
  }

  /**
   * Only the analytics controller is injected here.
   */
  private RecentSearchesAdapter injectRecentSearchesAdapter(RecentSearchesAdapter instance) {
    RecentSearchesAdapter_MembersInjector.injectAnalyticsController(instance, viewModelComponent.singletonComponent.analyticsController.get());
    return instance;
  }

  /**
   * These three fields are set after SharingInvitationViewModel's constructor has already received
   * the ObjectMapper and dispatcher.
   */
  private SharingInvitationViewModel injectSharingInvitationViewModel(
      SharingInvitationViewModel instance) {
    SharingInvitationViewModel_MembersInjector.injectLocationsProviderUtils(instance, viewModelComponent.singletonComponent.locationsProviderUtils.get());
    SharingInvitationViewModel_MembersInjector.injectApp(instance, viewModelComponent.singletonComponent.mapApplication.get());
    SharingInvitationViewModel_MembersInjector.injectHttpUtils(instance, viewModelComponent.singletonComponent.httpUtils.get());
    return instance;
  }

  /**
   * The routing controller set here comes from turnByTurnRoutingController, not from
   * routingController, which other view models receive.
   */
  private TurnByTurnRoutingViewModel injectTurnByTurnRoutingViewModel(
      TurnByTurnRoutingViewModel instance) {
    TurnByTurnRoutingViewModel_MembersInjector.injectApp(instance, viewModelComponent.singletonComponent.mapApplication.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectConversionUtils(instance, viewModelComponent.singletonComponent.conversionUtils.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectRoutingController(instance, viewModelComponent.singletonComponent.turnByTurnRoutingController.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectSettingsController(instance, viewModelComponent.singletonComponent.settingsController.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectSettingsKeys(instance, viewModelComponent.singletonComponent.settingsKeys.get());
    return instance;
  }
}
