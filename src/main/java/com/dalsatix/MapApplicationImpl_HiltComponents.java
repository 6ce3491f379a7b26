package com.dalsatix;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.dalsatix.activities.BottomSheetDrawerFragment_GeneratedInjector;
import com.dalsatix.activities.FeaturesListFragment_GeneratedInjector;
import com.dalsatix.activities.FeaturesListViewModel_HiltModules;
import com.dalsatix.activities.FullScreenModalActivity_GeneratedInjector;
import com.dalsatix.activities.GpsStatusFragment_GeneratedInjector;
import com.dalsatix.activities.MainActivity_GeneratedInjector;
import com.dalsatix.activities.SaveToFileActivity_GeneratedInjector;
import com.dalsatix.activities.SaveToFileViewModel_HiltModules;
import com.dalsatix.activities.TrackStatsFragment_GeneratedInjector;
import com.dalsatix.activities.TrialOfferViewModel_HiltModules;
import com.dalsatix.activities.AddMissingCredentialsViewModel_HiltModules;
import com.dalsatix.activities.onboarding.account.AccountOnboardingFragment_GeneratedInjector;
import com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel_HiltModules;
import com.dalsatix.activities.TrialOfferFragment_GeneratedInjector;
import com.dalsatix.activities.TripComputer_GeneratedInjector;
import com.dalsatix.activities.WeatherDetailsFragment_GeneratedInjector;
import com.dalsatix.activities.WeatherDetailsViewModel_HiltModules;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment_GeneratedInjector;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel_HiltModules;
import com.dalsatix.activities.auth.AuthActivity_GeneratedInjector;
import com.dalsatix.activities.auth.FeedFeaturesFragment_GeneratedInjector;
import com.dalsatix.activities.auth.LoggingInFragment_GeneratedInjector;
import com.dalsatix.activities.auth.LoggingOutFragment_GeneratedInjector;
import com.dalsatix.activities.auth.PrivacyPolicyFragment_GeneratedInjector;
import com.dalsatix.activities.auth.ReauthFragment_GeneratedInjector;
import com.dalsatix.activities.auth.ReauthViewModel_HiltModules;
import com.dalsatix.activities.details.EndeavorDetailsPicker_GeneratedInjector;
import com.dalsatix.activities.details.FolderDetails_GeneratedInjector;
import com.dalsatix.activities.details.MapDownloadDetails_GeneratedInjector;
import com.dalsatix.activities.details.PhotoDetails_GeneratedInjector;
import com.dalsatix.activities.details.RouteDetails_GeneratedInjector;
import com.dalsatix.activities.details.TrackDetails_GeneratedInjector;
import com.dalsatix.activities.details.WaypointDetails_GeneratedInjector;
import com.dalsatix.activities.di.ActivityAggregatorEntryPoint;
import com.dalsatix.activities.di.MainActivityModule;
import com.dalsatix.activities.di.RetainedActivityModule;
import com.dalsatix.activities.legends.MapInfoFragment_GeneratedInjector;
import com.dalsatix.activities.lorrirex.LorriRexActivity_GeneratedInjector;
import com.dalsatix.activities.lorrirex.LorriRexFragment_GeneratedInjector;
import com.dalsatix.activities.lorrirex.LorriRexViewModel_HiltModules;
import com.dalsatix.activities.mapmenu.LayerSearchFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.MapLayerDetailsFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.MapMenuFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.MapMenuViewModel_HiltModules;
import com.dalsatix.activities.mapmenu.MapOverlayLayerDetailsFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.MapOverlaysFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.MapOverlaysViewModel_HiltModules;
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel_HiltModules;
import com.dalsatix.activities.mapmenu.MapPresetLayerDetailsFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel_HiltModules;
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel_HiltModules;
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.MapPresetSelectionViewModel_HiltModules;
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.OverlayDetailsViewModel_HiltModules;
import com.dalsatix.activities.mapmenu.OverlaySearchFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.OverlaySearchResultsFragment_GeneratedInjector;
import com.dalsatix.activities.mapmenu.OverlaySearchViewModel_HiltModules;
import com.dalsatix.activities.mapmenu.PresetLayerSearchResultsFragment_GeneratedInjector;
import com.dalsatix.activities.onboarding.OnboardingActivity_GeneratedInjector;
import com.dalsatix.activities.onboarding.account.ChooseAuthenticationPathFragment_GeneratedInjector;
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingFragment_GeneratedInjector;
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel_HiltModules;
import com.dalsatix.activities.onboarding.simplePages.LocationInfoFragment_GeneratedInjector;
import com.dalsatix.activities.onboarding.simplePages.SimpleOnboardingFragment_GeneratedInjector;
import com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment_GeneratedInjector;
import com.dalsatix.activities.privacy.PreferencePrivacyViewModel_HiltModules;
import com.dalsatix.activities.privacy.PrivacySelectorFragment_GeneratedInjector;
import com.dalsatix.activities.savedLists.FolderSavedList_GeneratedInjector;
import com.dalsatix.activities.savedLists.HikeSavedList_GeneratedInjector;
import com.dalsatix.activities.savedLists.MapDownloadSavedList_GeneratedInjector;
import com.dalsatix.activities.savedLists.SavedListWithSwitcher_GeneratedInjector;
import com.dalsatix.activities.savedLists.TimelineSavedList_GeneratedInjector;
import com.dalsatix.activities.savedLists.TrackSavedList_GeneratedInjector;
import com.dalsatix.activities.savedLists.WaypointSavedList_GeneratedInjector;
import com.dalsatix.activities.search.CategorySearchFragment_GeneratedInjector;
import com.dalsatix.activities.search.SearchCategoriesFragment_GeneratedInjector;
import com.dalsatix.activities.search.SearchFiltersFragment_GeneratedInjector;
import com.dalsatix.activities.search.SearchFragment_GeneratedInjector;
import com.dalsatix.activities.sharing.InvitationOptionsFragment_GeneratedInjector;
import com.dalsatix.activities.sharing.SharingInvitationFragment_GeneratedInjector;
import com.dalsatix.activities.sharing.SharingInvitationViewModel_HiltModules;
import com.dalsatix.activities.sharing.SharingOptionsFragment_GeneratedInjector;
import com.dalsatix.activities.sharing.SharingOptionsViewModel_HiltModules;
import com.dalsatix.activities.sharing.UserAccessOptionsFragment_GeneratedInjector;
import com.dalsatix.community.CommunityTabFragment_GeneratedInjector;
import com.dalsatix.community.CommunityViewModel_HiltModules;
import com.dalsatix.community.globalProfile.ProfileActionBarMenu_GeneratedInjector;
import com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment_GeneratedInjector;
import com.dalsatix.di.ActivityCoroutineScopesModule;
import com.dalsatix.di.AggregatorEntryPoint;
import com.dalsatix.di.AppCoroutineScopesModule;
import com.dalsatix.di.ApplicationModule;
import com.dalsatix.di.CoroutineDispatchersModule;
import com.dalsatix.di.ViewModelCoroutineScopesModule;
import com.dalsatix.dialogs.CleanWebViewDialog_GeneratedInjector;
import com.dalsatix.dialogs.CleanWebViewViewModel_HiltModules;
import com.dalsatix.dialogs.FeedbackDialog_GeneratedInjector;
import com.dalsatix.dialogs.WhatsNewDialog_GeneratedInjector;
import com.dalsatix.dialogs.nameandsave.EndeavorPicker_GeneratedInjector;
import com.dalsatix.dialogs.nameandsave.FolderPicker_GeneratedInjector;
import com.dalsatix.dialogs.nameandsave.NameAndSaveDialog_GeneratedInjector;
import com.dalsatix.downloads.DownloadCenterFragment_GeneratedInjector;
import com.dalsatix.elementpages.ui.ElementPageFragment_GeneratedInjector;
import com.dalsatix.elementpages.ui.ElementStatsFragment_GeneratedInjector;
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel_HiltModules;
import com.dalsatix.elementpages.viewmodels.ElementStatsViewModel_HiltModules;
import com.dalsatix.elementpages.viewmodels.ElementViewModel_HiltModules;
import com.dalsatix.elevations.MissingElevationLookupWorker_HiltModule;
import com.dalsatix.gaiaCloud.GaiaCloudSyncWorker_HiltModule;
import com.dalsatix.gaiaCloud.PhotoDownloadWork_HiltModule;
import com.dalsatix.mapSourceManager.AddMapSourceListFragment_GeneratedInjector;
import com.dalsatix.maps.MapDeleteWork_HiltModule;
import com.dalsatix.maps.MapDownloadWork_HiltModule;
import com.dalsatix.maps.MapSourceDownloadWork_HiltModule;
import com.dalsatix.mapviews.MapFragmentHolder_GeneratedInjector;
import com.dalsatix.mapviews.MapFragment_GeneratedInjector;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel_HiltModules;
import com.dalsatix.mapviews.overlays.ScaleBarView_GeneratedInjector;
import com.dalsatix.mapviews.overlays.StripCompassView_GeneratedInjector;
import com.dalsatix.navigation.NavigableAppFragment_GeneratedInjector;
import com.dalsatix.notifications.GaiaFirebaseMessagingService_GeneratedInjector;
import com.dalsatix.paywall.PaywallCarouselFragment_GeneratedInjector;
import com.dalsatix.paywall.PurchaseGaiaSubscriptionFragment_GeneratedInjector;
import com.dalsatix.paywall.PurchaseOutsideSubscriptionFragment_GeneratedInjector;
import com.dalsatix.paywall.PurchaseSubscriptionActivity_GeneratedInjector;
import com.dalsatix.paywall.PurchaseSubscriptionViewModel_HiltModules;
import com.dalsatix.paywall.RouteBuilderPaywallDrawer_GeneratedInjector;
import com.dalsatix.mapSourceManager.AddMapSourceCategoryListFragment_GeneratedInjector;
import com.dalsatix.activities.AddMissingCredentialsFragment_GeneratedInjector;
import com.dalsatix.membership.PurchaseSubscriptionFragment_GeneratedInjector;
import com.dalsatix.routing.TurnByTurnRoutingService_GeneratedInjector;
import com.dalsatix.routing.TurnByTurnRoutingViewModel_HiltModules;
import com.dalsatix.saveObjectFragments.EditWaypointFragment_GeneratedInjector;
import com.dalsatix.saveObjectFragments.EndeavorSelectionFragment_GeneratedInjector;
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment_GeneratedInjector;
import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment_GeneratedInjector;
import com.dalsatix.saveObjectFragments.SaveObjectFragment_GeneratedInjector;
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel_HiltModules;
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel_HiltModules;
import com.dalsatix.saveObjectFragments.viewModels.WaypointIconPickerFragment_GeneratedInjector;
import com.dalsatix.search.viewmodels.SearchViewModel_HiltModules;
import com.dalsatix.services.GaiaCarAppLocationService_GeneratedInjector;
import com.dalsatix.services.carservice.GaiaCarAppService;
import com.dalsatix.services.carservice.GaiaCarAppService_GeneratedInjector;
import com.dalsatix.services.di.CarAppServiceComponent;
import com.dalsatix.services.di.CarAppServiceScope;
import com.dalsatix.services.di.GaiaCarAppServiceModule;
import com.dalsatix.services.LocationService_GeneratedInjector;
import com.dalsatix.services.MapDeleteService_GeneratedInjector;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadService_GeneratedInjector;
import com.dalsatix.settings.ChangeEmailFragment_GeneratedInjector;
import com.dalsatix.settings.ContactSupportPreferenceDialog_GeneratedInjector;
import com.dalsatix.settings.ContactSupportViewModel_HiltModules;
import com.dalsatix.settings.MainPreferenceViewModel_HiltModules;
import com.dalsatix.settings.PreferenceAccountFragment_GeneratedInjector;
import com.dalsatix.settings.PreferenceDebugFragment_GeneratedInjector;
import com.dalsatix.settings.PreferenceHelpFragment_GeneratedInjector;
import com.dalsatix.settings.PreferenceLabsFragment_GeneratedInjector;
import com.dalsatix.settings.PreferenceMainFragment_GeneratedInjector;
import com.dalsatix.settings.PreferenceMapControlFragment_GeneratedInjector;
import com.dalsatix.settings.PreferenceOfflineRoutingFragment_GeneratedInjector;
import com.dalsatix.settings.PreferencePerformanceFragment_GeneratedInjector;
import com.dalsatix.settings.PreferencePrivacyFragment_GeneratedInjector;
import com.dalsatix.settings.PreferenceStorageFragment_GeneratedInjector;
import com.dalsatix.tutorials.uirefresh.UIRefreshTutorialFragment_GeneratedInjector;
import com.dalsatix.widget.charts.ElevationChart_GeneratedInjector;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Singleton;

/**
 * Holds the full component tree for the app. The nesting comes from which builder module each
 * class installs, not from how the classes are nested in the source: SingletonC >
 * ActivityRetainedC > ActivityC > FragmentC > ViewWithFragmentC, ActivityC > ViewC,
 * ActivityRetainedC > ViewModelC, and SingletonC > ServiceC > CarAppServiceC. A binding is visible
 * only in its own component and that component's descendants.
 */
public final class MapApplicationImpl_HiltComponents {
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  /**
   * One instance per fragment, built under ActivityC. It can use fragment, activity, retained and
   * singleton bindings. Every injected fragment or dialog needs its injector interface in this
   * list. Putting the same interface in two components would give that class two injection paths.
   * ViewWithFragmentCBuilderModule is what makes ViewWithFragmentC its child.
   * DefaultViewModelFactories.FragmentEntryPoint supplies the fragment's default ViewModel
   * factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements BottomSheetDrawerFragment_GeneratedInjector,
      com.dalsatix.subviews.MapDownloadDialog_GeneratedInjector,
      com.dalsatix.subviews.SaveRouteDialog_GeneratedInjector,
      FeaturesListFragment_GeneratedInjector,
      GpsStatusFragment_GeneratedInjector,
      TrackStatsFragment_GeneratedInjector,
      TripComputer_GeneratedInjector,
      WeatherDetailsFragment_GeneratedInjector,
      ActivitiesMenuFragment_GeneratedInjector,
      FeedFeaturesFragment_GeneratedInjector,
      LoggingInFragment_GeneratedInjector,
      LoggingOutFragment_GeneratedInjector,
      PrivacyPolicyFragment_GeneratedInjector,
      ReauthFragment_GeneratedInjector,
      EndeavorDetailsPicker_GeneratedInjector,
      EndeavorPicker_GeneratedInjector,
      FolderPicker_GeneratedInjector,
      NameAndSaveDialog_GeneratedInjector,
      FolderDetails_GeneratedInjector,
      MapDownloadDetails_GeneratedInjector,
      PhotoDetails_GeneratedInjector,
      RouteDetails_GeneratedInjector,
      TrackDetails_GeneratedInjector,
      WaypointDetails_GeneratedInjector,
      MapInfoFragment_GeneratedInjector,
      LorriRexFragment_GeneratedInjector,
      LayerSearchFragment_GeneratedInjector,
      LayerSearchResultsFragment_GeneratedInjector,
      MapLayerDetailsFragment_GeneratedInjector,
      MapMenuFragment_GeneratedInjector,
      MapOverlayLayerDetailsFragment_GeneratedInjector,
      MapOverlaysFragment_GeneratedInjector,
      MapPresetDetailsFragment_GeneratedInjector,
      MapPresetLayerDetailsFragment_GeneratedInjector,
      MapPresetMainMenuFragment_GeneratedInjector,
      MapPresetSearchResultsFragment_GeneratedInjector,
      MapPresetSelectionFragment_GeneratedInjector,
      OverlayDetailsFragment_GeneratedInjector,
      OverlaySearchFragment_GeneratedInjector,
      OverlaySearchResultsFragment_GeneratedInjector,
      PresetLayerSearchResultsFragment_GeneratedInjector,
      ChooseAuthenticationPathFragment_GeneratedInjector,
      EndeavorsOnboardingFragment_GeneratedInjector,
      LocationInfoFragment_GeneratedInjector,
      SimpleOnboardingFragment_GeneratedInjector,
      PhotoVisibilitySelectorFragment_GeneratedInjector,
      PrivacySelectorFragment_GeneratedInjector,
      FolderSavedList_GeneratedInjector,
      HikeSavedList_GeneratedInjector,
      MapDownloadSavedList_GeneratedInjector,
      SavedListWithSwitcher_GeneratedInjector,
      TimelineSavedList_GeneratedInjector,
      TrackSavedList_GeneratedInjector,
      WaypointSavedList_GeneratedInjector,
      CategorySearchFragment_GeneratedInjector,
      SearchCategoriesFragment_GeneratedInjector,
      SearchFiltersFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      InvitationOptionsFragment_GeneratedInjector,
      SharingInvitationFragment_GeneratedInjector,
      SharingOptionsFragment_GeneratedInjector,
      UserAccessOptionsFragment_GeneratedInjector,
      CommunityTabFragment_GeneratedInjector,
      ProfileActionBarMenu_GeneratedInjector,
      ProfileMenuWebviewFragment_GeneratedInjector,
      CleanWebViewDialog_GeneratedInjector,
      FeedbackDialog_GeneratedInjector,
      WhatsNewDialog_GeneratedInjector,
      DownloadCenterFragment_GeneratedInjector,
      ElementPageFragment_GeneratedInjector,
      ElementStatsFragment_GeneratedInjector,
      AddMapSourceListFragment_GeneratedInjector,
      MapFragmentHolder_GeneratedInjector,
      MapFragment_GeneratedInjector,
      NavigableAppFragment_GeneratedInjector,
      PaywallCarouselFragment_GeneratedInjector,
      RouteBuilderPaywallDrawer_GeneratedInjector,
      AddMapSourceCategoryListFragment_GeneratedInjector,
      AddMissingCredentialsFragment_GeneratedInjector,
      AccountOnboardingFragment_GeneratedInjector,
      PurchaseSubscriptionFragment_GeneratedInjector,
      PurchaseGaiaSubscriptionFragment_GeneratedInjector,
      PurchaseOutsideSubscriptionFragment_GeneratedInjector,
      EditWaypointFragment_GeneratedInjector,
      EndeavorSelectionFragment_GeneratedInjector,
      MapDownloadOptionsFragment_GeneratedInjector,
      ParentFolderSelectionFragment_GeneratedInjector,
      SaveObjectFragment_GeneratedInjector,
      WaypointIconPickerFragment_GeneratedInjector,
      ChangeEmailFragment_GeneratedInjector,
      ContactSupportPreferenceDialog_GeneratedInjector,
      PreferenceAccountFragment_GeneratedInjector,
      PreferenceDebugFragment_GeneratedInjector,
      PreferenceHelpFragment_GeneratedInjector,
      PreferenceLabsFragment_GeneratedInjector,
      PreferenceMainFragment_GeneratedInjector,
      PreferenceMapControlFragment_GeneratedInjector,
      PreferenceOfflineRoutingFragment_GeneratedInjector,
      PreferencePerformanceFragment_GeneratedInjector,
      PreferencePrivacyFragment_GeneratedInjector,
      PreferenceStorageFragment_GeneratedInjector,
      TrialOfferFragment_GeneratedInjector,
      UIRefreshTutorialFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ScaleBarView_GeneratedInjector,
      StripCompassView_GeneratedInjector,
      ElevationChart_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          ActivitiesMenuViewModel_HiltModules.BindsModule.class,
          AreaPlanningBehaviorViewModel_HiltModules.BindsModule.class,
          CleanWebViewViewModel_HiltModules.BindsModule.class,
          CommunityViewModel_HiltModules.BindsModule.class,
          ContactSupportViewModel_HiltModules.BindsModule.class,
          EditWaypointViewModel_HiltModules.BindsModule.class,
          ElementPageViewModel_HiltModules.BindsModule.class,
          ElementStatsViewModel_HiltModules.BindsModule.class,
          ElementViewModel_HiltModules.BindsModule.class,
          EndeavorsOnboardingViewModel_HiltModules.BindsModule.class,
          FeaturesListViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LorriRexViewModel_HiltModules.BindsModule.class,
          MainPreferenceViewModel_HiltModules.BindsModule.class,
          MapMenuViewModel_HiltModules.BindsModule.class,
          MapOverlaysViewModel_HiltModules.BindsModule.class,
          MapPresetDetailsViewModel_HiltModules.BindsModule.class,
          MapPresetMenuViewModel_HiltModules.BindsModule.class,
          MapPresetSearchResultsViewModel_HiltModules.BindsModule.class,
          MapPresetSelectionViewModel_HiltModules.BindsModule.class,
          OverlayDetailsViewModel_HiltModules.BindsModule.class,
          OverlaySearchViewModel_HiltModules.BindsModule.class,
          PreferencePrivacyViewModel_HiltModules.BindsModule.class,
          PurchaseSubscriptionViewModel_HiltModules.BindsModule.class,
          ReauthViewModel_HiltModules.BindsModule.class,
          SaveAndDownloadViewModel_HiltModules.BindsModule.class,
          SaveToFileViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SharingInvitationViewModel_HiltModules.BindsModule.class,
          SharingOptionsViewModel_HiltModules.BindsModule.class,
          TrialOfferViewModel_HiltModules.BindsModule.class,
          AddMissingCredentialsViewModel_HiltModules.BindsModule.class,
          AccountOnboardingViewModel_HiltModules.BindsModule.class,
          TurnByTurnRoutingViewModel_HiltModules.BindsModule.class,
          ViewModelCoroutineScopesModule.class,
          WeatherDetailsViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  /**
   * Built once per activity instance, under ActivityRetainedC. MainActivityModule is installed for
   * the whole component, so its bindings are visible to every activity listed here, not only
   * MainActivity. The same holds for ActivityCoroutineScopesModule. FragmentCBuilderModule and
   * ViewCBuilderModule make FragmentC and ViewC its children. Adding an activity means adding its
   * injector interface here. Without it, that activity's injection has no component method to
   * call.
   */
  @Subcomponent(
      modules = {
          ActivityCoroutineScopesModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MainActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements FullScreenModalActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SaveToFileActivity_GeneratedInjector,
      AuthActivity_GeneratedInjector,
      ActivityAggregatorEntryPoint,
      LorriRexActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      PurchaseSubscriptionActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hands out the builder for ViewModelC. That builder is bound in the parent ActivityRetainedC,
    // and this method lets activity code reach it.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the keys filled by the ViewModel KeyModules installed in ActivityRetainedC. The
    // ViewModel factory uses it to tell Hilt ViewModels from others. A ViewModel whose KeyModule
    // is missing from that list is not treated as a Hilt ViewModel, even if its BindsModule is
    // installed in ViewModelC.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map<Class<?>, Boolean> getViewModelKeys();
  }

  @CarAppServiceScope
  @Subcomponent(
      modules = GaiaCarAppServiceModule.class
  )
  public abstract static class CarAppServiceC implements GaiaCarAppService.GaiaCarAppEntryPoint,
      CarAppServiceComponent,
      GeneratedComponent {
  }

  /**
   * Parent of ActivityC and ViewModelC, since both of their builder modules are listed here. The
   * KeyModule list and the BindsModule list in ViewModelC must name the same ViewModels, 32 each
   * at present. A ViewModel that appears only here has a key but nothing in ViewModelC to build
   * it. One that appears only in ViewModelC is never looked up by its key. Bindings from
   * RetainedActivityModule are held once per ActivityRetainedC, so every ActivityC built under it
   * shares them.
   */
  @Subcomponent(
      modules = {
          ActivitiesMenuViewModel_HiltModules.KeyModule.class,
          AreaPlanningBehaviorViewModel_HiltModules.KeyModule.class,
          CleanWebViewViewModel_HiltModules.KeyModule.class,
          CommunityViewModel_HiltModules.KeyModule.class,
          ContactSupportViewModel_HiltModules.KeyModule.class,
          EditWaypointViewModel_HiltModules.KeyModule.class,
          ElementPageViewModel_HiltModules.KeyModule.class,
          ElementStatsViewModel_HiltModules.KeyModule.class,
          ElementViewModel_HiltModules.KeyModule.class,
          EndeavorsOnboardingViewModel_HiltModules.KeyModule.class,
          FeaturesListViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LorriRexViewModel_HiltModules.KeyModule.class,
          MainPreferenceViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MapMenuViewModel_HiltModules.KeyModule.class,
          MapOverlaysViewModel_HiltModules.KeyModule.class,
          MapPresetDetailsViewModel_HiltModules.KeyModule.class,
          MapPresetMenuViewModel_HiltModules.KeyModule.class,
          MapPresetSearchResultsViewModel_HiltModules.KeyModule.class,
          MapPresetSelectionViewModel_HiltModules.KeyModule.class,
          OverlayDetailsViewModel_HiltModules.KeyModule.class,
          OverlaySearchViewModel_HiltModules.KeyModule.class,
          PreferencePrivacyViewModel_HiltModules.KeyModule.class,
          PurchaseSubscriptionViewModel_HiltModules.KeyModule.class,
          ReauthViewModel_HiltModules.KeyModule.class,
          RetainedActivityModule.class,
          SaveAndDownloadViewModel_HiltModules.KeyModule.class,
          SaveToFileViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SharingInvitationViewModel_HiltModules.KeyModule.class,
          SharingOptionsViewModel_HiltModules.KeyModule.class,
          TrialOfferViewModel_HiltModules.KeyModule.class,
          AddMissingCredentialsViewModel_HiltModules.KeyModule.class,
          AccountOnboardingViewModel_HiltModules.KeyModule.class,
          TurnByTurnRoutingViewModel_HiltModules.KeyModule.class,
          WeatherDetailsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * One instance per injected service, directly under SingletonC. It cannot see activity or
   * fragment bindings. CarAppServiceCBuilderModule adds CarAppServiceC as its only child.
   * GaiaCarAppService is both injected here and the owner of that child component.
   */
  @Subcomponent(
      modules = CarAppServiceCBuilderModule.class
  )
  @ServiceScoped
  public abstract static class ServiceC implements GaiaFirebaseMessagingService_GeneratedInjector,
      TurnByTurnRoutingService_GeneratedInjector,
      GaiaCarAppLocationService_GeneratedInjector,
      GaiaCarAppService_GeneratedInjector,
      RoutingTileDownloadService_GeneratedInjector,
      LocationService_GeneratedInjector,
      MapDeleteService_GeneratedInjector,
      com.dalsatix.services.mapDownload.MapDownloadService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
  }

  @Component(
      modules = {
          AppCoroutineScopesModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          CoroutineDispatchersModule.class,
          GaiaCloudSyncWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          MapDeleteWork_HiltModule.class,
          MapDownloadWork_HiltModule.class,
          MapSourceDownloadWork_HiltModule.class,
          MissingElevationLookupWorker_HiltModule.class,
          PhotoDownloadWork_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MapApplicationImpl_GeneratedInjector,
      AggregatorEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  // Each builder module makes its component a child of the component that installs the module.
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
  }

  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
  }

  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
  }

  @Module(
      subcomponents = CarAppServiceC.class
  )
  @DisableInstallInCheck
  interface CarAppServiceCBuilderModule {
  }
}
