/*
 * Supplies dependencies to fragments and dialogs. Each screen type has one inject method that
 * reads objects from three parent components and writes them into the given instance, mostly
 * through that class's MembersInjector helper, with base-class helpers run before subclass ones.
 * The constructor stores the parents and builds thirteen MapSourceDependencies objects; eleven are
 * wrapped in SingleCheck, so each of those factories is created once per component on first use
 * and then shared by later inject calls through the same component. Most objects come from
 * singletonComponent, while the activity, its lifecycle coroutine scopes and a few activity-level
 * objects come from activityComponent, and the map plugins, camera and style objects from
 * activityRetainedComponent. The constructor has to run before any inject method, because every
 * one of them reads the parent fields it sets.
 */
package com.dalsatix;

import android.content.SharedPreferences;
import app.maneuver.RouteBuilderPaywall;

import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.BottomSheetDrawerFragment_MembersInjector;
import com.dalsatix.activities.FeaturesListFragment;
import com.dalsatix.activities.FeaturesListFragment_MembersInjector;
import com.dalsatix.activities.GpsStatusFragment;
import com.dalsatix.activities.GpsStatusFragment_MembersInjector;
import com.dalsatix.activities.TrackStatsFragment;
import com.dalsatix.activities.TrackStatsFragment_MembersInjector;
import com.dalsatix.activities.TrialOfferFragment;
import com.dalsatix.activities.TrialOfferFragment_MembersInjector;
import com.dalsatix.activities.TripComputer;
import com.dalsatix.activities.WeatherDetailsFragment;
import com.dalsatix.activities.WeatherDetailsFragment_MembersInjector;
import com.dalsatix.activities.WeatherIncrementAdapter;
import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment_MembersInjector;
import com.dalsatix.activities.auth.FeedFeaturesFragment;
import com.dalsatix.activities.auth.LoggingInFragment;
import com.dalsatix.activities.auth.LoggingInFragment_MembersInjector;
import com.dalsatix.activities.auth.LoggingOutFragment;
import com.dalsatix.activities.auth.LoggingOutFragment_MembersInjector;
import com.dalsatix.activities.auth.PrivacyPolicyFragment;
import com.dalsatix.activities.auth.PrivacyPolicyFragment_MembersInjector;
import com.dalsatix.activities.auth.ReauthFragment;
import com.dalsatix.activities.auth.ReauthFragment_MembersInjector;
import com.dalsatix.activities.details.AbstractBaseDetails_MembersInjector;
import com.dalsatix.activities.details.EndeavorDetailsPicker;
import com.dalsatix.activities.details.EndeavorDetailsPicker_MembersInjector;
import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.activities.details.FolderDetails_MembersInjector;
import com.dalsatix.activities.details.MapDownloadDetails;
import com.dalsatix.activities.details.MapDownloadDetails_MembersInjector;
import com.dalsatix.activities.details.PhotoDetails;
import com.dalsatix.activities.details.PhotoDetails_MembersInjector;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.activities.details.RouteDetails_MembersInjector;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.activities.details.TrackDetails_MembersInjector;
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.activities.details.WaypointDetails_MembersInjector;
import com.dalsatix.activities.legends.MapInfoFragment;
import com.dalsatix.activities.legends.MapInfoFragment_MembersInjector;
import com.dalsatix.activities.lorrirex.LorriRexFragment;
import com.dalsatix.activities.lorrirex.LorriRexFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.BaseMapSection;
import com.dalsatix.activities.mapmenu.LayerSearchFragment;
import com.dalsatix.activities.mapmenu.LayerSearchFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment;
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.MapLayerDetailsFragment;
import com.dalsatix.activities.mapmenu.MapLayerDetailsFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.MapMenuFragment;
import com.dalsatix.activities.mapmenu.MapMenuFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.MapOverlayLayerDetailsFragment;
import com.dalsatix.activities.mapmenu.MapOverlayTileAdapter;
import com.dalsatix.activities.mapmenu.MapOverlaysFragment;
import com.dalsatix.activities.mapmenu.MapOverlaysFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment;
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.MapPresetLayerDetailsFragment;
import com.dalsatix.activities.mapmenu.MapPresetLayerRecyclerSection;
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment;
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment;
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment;
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.MapPresetTileAdapter;
import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection;
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment;
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.OverlaySearchFragment;
import com.dalsatix.activities.mapmenu.OverlaySearchFragment_MembersInjector;
import com.dalsatix.activities.mapmenu.OverlaySearchResultsFragment;
import com.dalsatix.activities.mapmenu.PremiumOverlaysSection;
import com.dalsatix.activities.mapmenu.PresetLayerSearchResultsFragment;
import com.dalsatix.activities.onboarding.account.ChooseAuthenticationPathFragment;
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingFragment;
import com.dalsatix.activities.onboarding.simplePages.LocationInfoFragment;
import com.dalsatix.activities.onboarding.simplePages.LocationInfoFragment_MembersInjector;
import com.dalsatix.activities.onboarding.simplePages.SimpleOnboardingFragment;
import com.dalsatix.activities.onboarding.simplePages.SimpleOnboardingFragment_MembersInjector;
import com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment;
import com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment_MembersInjector;
import com.dalsatix.activities.privacy.PrivacySelectorFragment;
import com.dalsatix.activities.privacy.PrivacySelectorFragment_MembersInjector;
import com.dalsatix.activities.savedLists.AbstractBaseSavedList_MembersInjector;
import com.dalsatix.activities.savedLists.FolderSavedList;
import com.dalsatix.activities.savedLists.FolderSavedList_MembersInjector;
import com.dalsatix.activities.savedLists.HikeSavedList;
import com.dalsatix.activities.savedLists.HikeSavedList_MembersInjector;
import com.dalsatix.activities.savedLists.MapDownloadSavedList;
import com.dalsatix.activities.savedLists.MapDownloadSavedListAdapter;
import com.dalsatix.activities.savedLists.MapDownloadSavedList_MembersInjector;
import com.dalsatix.activities.savedLists.SavedListWithSwitcher;
import com.dalsatix.activities.savedLists.SavedListWithSwitcher_MembersInjector;
import com.dalsatix.activities.savedLists.TimelineSavedList;
import com.dalsatix.activities.savedLists.TimelineSavedList_MembersInjector;
import com.dalsatix.activities.savedLists.TrackSavedList;
import com.dalsatix.activities.savedLists.TrackSavedList_MembersInjector;
import com.dalsatix.activities.savedLists.WaypointSavedList;
import com.dalsatix.activities.savedLists.WaypointSavedList_MembersInjector;
import com.dalsatix.activities.search.CategorySearchFragment;
import com.dalsatix.activities.search.SearchCategoriesFragment;
import com.dalsatix.activities.search.SearchCategoriesFragment_MembersInjector;
import com.dalsatix.activities.search.SearchFiltersFragment;
import com.dalsatix.activities.search.SearchFiltersFragment_MembersInjector;
import com.dalsatix.activities.search.SearchFragment;
import com.dalsatix.activities.search.SearchFragment_MembersInjector;
import com.dalsatix.activities.sharing.InvitationOptionsFragment;
import com.dalsatix.activities.sharing.InvitationOptionsFragment_MembersInjector;
import com.dalsatix.activities.sharing.SharingInvitationFragment;
import com.dalsatix.activities.sharing.SharingOptionsFragment;
import com.dalsatix.activities.sharing.SharingOptionsFragment_MembersInjector;
import com.dalsatix.activities.sharing.UserAccessOptionsFragment;
import com.dalsatix.activities.sharing.UserAccessOptionsFragment_MembersInjector;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.billing.BillingClient;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.auth.LogoutAlertDialog;
import com.dalsatix.camera.CameraController;
import com.dalsatix.community.CommunityTabFragment;
import com.dalsatix.community.CommunityTabFragment_MembersInjector;
import com.dalsatix.community.globalProfile.ProfileActionBarMenu;
import com.dalsatix.community.globalProfile.ProfileActionBarMenu_MembersInjector;
import com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment;
import com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment_MembersInjector;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.di.ApplicationModule_ProvideCoordinateConverterFactory;
import com.dalsatix.di.ApplicationModule_ProvideObjectMapperFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideDefaultDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.dialogs.CleanWebViewDialog;
import com.dalsatix.dialogs.CleanWebViewDialog_MembersInjector;
import com.dalsatix.dialogs.FeedbackDialog;
import com.dalsatix.dialogs.FeedbackDialog_MembersInjector;
import com.dalsatix.dialogs.nameandsave.EndeavorPicker;
import com.dalsatix.dialogs.nameandsave.EndeavorPicker_MembersInjector;
import com.dalsatix.dialogs.nameandsave.FolderPicker;
import com.dalsatix.dialogs.nameandsave.FolderPicker_MembersInjector;
import com.dalsatix.dialogs.nameandsave.NameAndSaveDialog;
import com.dalsatix.dialogs.nameandsave.NameAndSaveDialog_MembersInjector;
import com.dalsatix.dialogs.WhatsNewDialog;
import com.dalsatix.dialogs.WhatsNewDialog_MembersInjector;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.downloads.DownloadCenterFragment;
import com.dalsatix.downloads.DownloadCenterFragment_MembersInjector;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.elementpages.ui.ElementPageFragment;
import com.dalsatix.elementpages.ui.ElementPageFragment_MembersInjector;
import com.dalsatix.elementpages.ui.ElementStatsFragment;
import com.dalsatix.elementpages.ui.ElementStatsFragment_MembersInjector;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.endeavors.EndeavorListFactory;
import com.dalsatix.experimentation.ExperimentController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.listviewRows.MapSourceRow;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapSourceManager.AddMapSourceListFragment;
import com.dalsatix.mapSourceManager.AddMapSourceListFragment_MembersInjector;
import com.dalsatix.mapSourceManager.MapSourceManagerRowFactory;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.maps.MapActivityController;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.mapviews.MapFragment;
import com.dalsatix.mapviews.MapFragmentHolder;
import com.dalsatix.mapviews.MapFragmentHolder_MembersInjector;
import com.dalsatix.mapviews.MapFragment_MembersInjector;
import com.dalsatix.navigation.NavigableAppFragment;
import com.dalsatix.paywall.PaywallCarouselFragment;
import com.dalsatix.paywall.PaywallCarouselFragment_MembersInjector;
import com.dalsatix.paywall.PurchaseGaiaSubscriptionFragment;
import com.dalsatix.paywall.PurchaseGaiaSubscriptionFragment_MembersInjector;
import com.dalsatix.paywall.PurchaseOutsideSubscriptionFragment;
import com.dalsatix.paywall.PurchaseOutsideSubscriptionFragment_MembersInjector;
import com.dalsatix.paywall.RouteBuilderPaywallDrawer;
import com.dalsatix.mapSourceManager.AddMapSourceCategoryListFragment;
import com.dalsatix.mapSourceManager.AddMapSourceCategoryListFragment_MembersInjector;
import com.dalsatix.activities.AddMissingCredentialsFragment;
import com.dalsatix.activities.AddMissingCredentialsFragment_MembersInjector;
import com.dalsatix.membership.PurchaseSubscriptionFragment;
import com.dalsatix.membership.PurchaseSubscriptionFragment_MembersInjector;
import com.dalsatix.repositories.UserNetworkRepository;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;
import com.dalsatix.saveObjectFragments.EditWaypointFragment_MembersInjector;
import com.dalsatix.saveObjectFragments.EndeavorSelectionFragment;
import com.dalsatix.saveObjectFragments.EndeavorSelectionFragment_MembersInjector;
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment;
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment_MembersInjector;
import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment;
import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment_MembersInjector;
import com.dalsatix.saveObjectFragments.SaveObjectFragment;
import com.dalsatix.saveObjectFragments.SaveObjectFragment_MembersInjector;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.saveObjectFragments.viewModels.WaypointIconPickerFragment;
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment;
import app.fragments.ColorPickerFragment;
import app.fragments.IconPickerFragment;
import com.dalsatix.saveObjectFragments.viewModels.WaypointIconPickerFragment_MembersInjector;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.ChangeEmailFragment;
import com.dalsatix.settings.ChangeEmailFragment_MembersInjector;
import com.dalsatix.settings.ContactSupportPreferenceDialog;
import com.dalsatix.settings.ContactSupportPreferenceDialog_MembersInjector;
import com.dalsatix.settings.MapPacksFeature;
import com.dalsatix.settings.PreferenceAccountFragment;
import com.dalsatix.settings.PreferenceAccountFragment_MembersInjector;
import com.dalsatix.settings.PreferenceDebugFragment;
import com.dalsatix.settings.PreferenceDebugFragment_MembersInjector;
import com.dalsatix.settings.PreferenceHelpFragment;
import com.dalsatix.settings.PreferenceHelpFragment_MembersInjector;
import com.dalsatix.settings.PreferenceLabsFragment;
import com.dalsatix.settings.PreferenceLabsFragment_MembersInjector;
import com.dalsatix.settings.PreferenceMainFragment;
import com.dalsatix.settings.PreferenceMainFragment_MembersInjector;
import com.dalsatix.settings.PreferenceMapControlFragment;
import com.dalsatix.settings.PreferenceMapControlFragment_MembersInjector;
import com.dalsatix.settings.PreferenceOfflineRoutingFragment;
import com.dalsatix.settings.PreferenceOfflineRoutingFragment_MembersInjector;
import com.dalsatix.settings.PreferencePerformanceFragment;
import com.dalsatix.settings.PreferencePerformanceFragment_MembersInjector;
import com.dalsatix.settings.PreferencePrivacyFragment;
import com.dalsatix.settings.PreferencePrivacyFragment_MembersInjector;
import com.dalsatix.settings.PreferenceStorageFragment;
import com.dalsatix.settings.PreferenceStorageFragment_MembersInjector;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.subviews.MapDownloadDialog;
import com.dalsatix.subviews.MapDownloadDialog_MembersInjector;
import com.dalsatix.subviews.OfflineExtrasAdapterFactory;
import com.dalsatix.subviews.OfflineExtrasAdapterFactory_Impl;
import com.dalsatix.subviews.OfflineExtrasAdapter_Factory;
import com.dalsatix.subviews.OfflineRoutingTilesExtraData_Factory;
import com.dalsatix.subviews.OfflineTerrainTilesExtraData_Factory;
import com.dalsatix.subviews.SaveRouteDialog;
import com.dalsatix.subviews.SaveRouteDialog_MembersInjector;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.tutorials.TrackTutorialController;
import com.dalsatix.tutorials.uirefresh.UIRefreshTutorialController;
import com.dalsatix.tutorials.uirefresh.UIRefreshTutorialFragment;
import com.dalsatix.tutorials.uirefresh.UIRefreshTutorialFragment_MembersInjector;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.PriceUtils;
import com.dalsatix.util.RemoteConfigValues;
import com.dalsatix.util.webTools.DestinationNetworkRepository;
import com.dalsatix.weather.WeatherController;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import unnamed.MapSourceDependencies;

/**
 * Extends the Hilt fragment component base class, so Hilt's fragment injection calls these methods
 * with the fragment or dialog instance. The Provider fields below are raw types, so each get()
 * returns Object and every use site casts it to the type it expects. A provider wired to the wrong
 * type therefore fails with ClassCastException when the screen is injected, not when this
 * component is constructed, which is why a wiring change is only proven by opening the affected
 * screen.
 */
public final class FragmentComponentImpl extends MapApplicationImpl_HiltComponents.FragmentC {
  /**
   * Top parent in the chain and the source of most objects here, through its named provider fields
   * and its numbered ones such as binding109 or binding122. The results of the numbered ones are
   * cast to a concrete type at each use, so the type of each binding is known only from those
   * casts. It is also passed to every MapSourceDependencies built in the constructor.
   */
  public final ApplicationComponentImpl singletonComponent;

  /**
   * Source of the map-facing objects used by the details and layer-details screens:
   * CustomAnnotationPlugin, GlobalStyleManager, CustomGesturePlugin, MapCamera, MapStyleManager
   * and CameraController. Unlike the other two parents, it is not among the arguments given to
   * MapSourceDependencies in the constructor.
   */
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Source of everything tied to the hosting activity: the activity object itself, the main, IO
   * and default lifecycle coroutine scopes, LocationRequestManager, LogoutAlertDialog and the Hilt
   * view-model factory. Every IO scope injected in this class comes from it except the one
   * LoggingOutFragment receives, which is read from singletonComponent.
   */
  public final ActivityComponentImpl activityComponent;

  /**
   * Cached provider for WeatherIncrementAdapter.Factory, read only by
   * injectWeatherDetailsFragment. SingleCheck keeps the first object that get() returns, so
   * repeated weather-details injections through this component share one factory instead of
   * creating one each time.
   */
  public final Provider weatherIncrementAdapterFactory;

  public final Provider mapDownloadAdapterFactory;

  /**
   * Cached provider cast to MapDownloadSavedListAdapter.Factory in two places, injectFolderDetails
   * and injectMapDownloadSavedList. Through the same component, both receive the very same factory
   * object, since SingleCheck returns its stored first result on every later get().
   */
  public final Provider mapDownloadSavedListAdapterFactory;

  /**
   * Cached MapSourceManagerRowFactory. It is given to AddMapSourceListFragment and to the three
   * search-results injections (layer, overlay and preset layer), all of which share the one object
   * created on the first get() through this component.
   */
  public final Provider mapSourceManagerRowFactory;

  /**
   * Cached MapSourceRecyclerSection.Factory and the most widely shared provider here: six inject
   * methods read it (AddMapSourceList, LayerSearch, OverlaySearch and the three search-results
   * screens). For example, if injectLayerSearchFragment runs first, its get() creates the factory;
   * a later injectOverlaySearchFragment on the same component receives that same object.
   */
  public final Provider mapSourceRecyclerSectionFactory;

  /**
   * Cached BaseMapSection.Factory, read only by injectMapMenuFragment.
   */
  public final Provider baseMapSectionFactory;

  /**
   * Cached MapSourceRow.Factory for injectMapMenuFragment. It is a different type from the
   * MapSourceManagerRowFactory held by mapSourceManagerRowFactory, so the two fields are not
   * interchangeable even though their names are close.
   */
  public final Provider mapSourceRowFactory;

  /**
   * Cached MapPresetLayerRecyclerSection.Factory, read only by injectMapPresetDetailsFragment.
   */
  public final Provider mapPresetLayerRecyclerSectionFactory;

  /**
   * Cached MapOverlayTileAdapter.Factory. Together with mapPresetTileAdapterFactory it is handed
   * to MapPresetMainMenuFragment, the only reader of either field.
   */
  public final Provider mapOverlayTileAdapterFactory;

  /**
   * Cached MapPresetTileAdapter.Factory, read by injectMapPresetMainMenuFragment alongside the
   * overlay tile factory.
   */
  public final Provider mapPresetTileAdapterFactory;

  public final Provider recentsAdapterFactory;

  /**
   * Unlike the factory fields, this is held as a bare MapSourceDependencies with no SingleCheck
   * wrapper and is passed as is to HikeSavedList. This component therefore stores no result for
   * it: any get() the list makes goes straight to MapSourceDependencies.
   */
  public final MapSourceDependencies hikeAdapterProvider;

  /**
   * Same arrangement as hikeAdapterProvider, here for TimelineSavedList: it is not wrapped, so
   * this component caches nothing for it.
   */
  public final MapSourceDependencies timelineAdapterProvider;

  /**
   * Takes the three parents that every inject method reads. The constructor does not check them
   * for null, so a null parent fails later, wherever it is first dereferenced, rather than here.
   */
  public FragmentComponentImpl(
      ApplicationComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      ActivityComponentImpl activityComponent) {
    // The parents are assigned before any MapSourceDependencies is built. Any read of these fields
    // through the this reference handed to those objects therefore sees values that are already
    // set.
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponentImpl;
    this.activityComponent = activityComponent;
    // Each MapSourceDependencies gets the same first three arguments, and the trailing integer is
    // the only one that differs. Across the thirteen calls the integers 0 to 12 each appear once,
    // but not in field order: this field gets 0, mapDownloadSavedListAdapterFactory gets 1 and
    // mapDownloadAdapterFactory gets 2. SingleCheck.provider only wraps the object; its delegate's
    // get() runs on first use, after construction has finished.
    this.weatherIncrementAdapterFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 0));
    this.mapDownloadAdapterFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 2));
    // Numbered 1 although it is declared after the call numbered 2. The integer, not the line
    // order, is what sets one call apart from the others, so moving lines around does not change
    // which integer a field carries.
    this.mapDownloadSavedListAdapterFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 1));
    this.mapSourceManagerRowFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 4));
    this.mapSourceRecyclerSectionFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 3));
    this.baseMapSectionFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 5));
    this.mapSourceRowFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 6));
    this.mapPresetLayerRecyclerSectionFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 7));
    this.mapOverlayTileAdapterFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 8));
    this.mapPresetTileAdapterFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 9));
    // Number 11 is wrapped, while 10 and 12 on the next two lines are not. As a result, only the
    // objects given to hikeAdapterProvider and timelineAdapterProvider bypass SingleCheck caching.
    this.recentsAdapterFactory = SingleCheck.provider(new MapSourceDependencies(singletonComponent, activityComponent, this, 11));
    // Stored unwrapped because the field type is MapSourceDependencies itself.
    // SingleCheck.provider returns a Provider, which would not fit this field without changing its
    // declared type and the HikeSavedList injector call that receives it.
    this.hikeAdapterProvider = new MapSourceDependencies(singletonComponent, activityComponent, this, 10);
    this.timelineAdapterProvider = new MapSourceDependencies(singletonComponent, activityComponent, this, 12);
  }

  /**
   * Builds a new MapActivityController on every call from three application-level inputs, and
   * nothing is cached. Each of the three search-results injections (layer, overlay and preset
   * layer) therefore gives its fragment a controller of its own. The ObjectMapper argument comes
   * from a static module call on applicationModule rather than from a Provider field.
   */
  public MapActivityController createMapActivityController() {
    return new MapActivityController((MapApplication) singletonComponent.mapApplicationProvider.get(), (FileUtil) singletonComponent.fileUtilProvider.get(), ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(singletonComponent.applicationModule));
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to the activity component, so fragments use the same Hilt view-model factory setup
    // as their host activity rather than one built at fragment level.
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Returns a new builder on each call; this method keeps nothing in a field, so two calls never
    // share a builder.
    return new ViewWithFragmentComponentBuilderImpl();
  }

  /**
   * No members are written. The call returns without touching the fragment, but the method has to
   * exist because the base class declares it.
   */
  @Override
  public void injectCategorySearchFragment(CategorySearchFragment categorySearchFragment) {
  }

  @Override
  public void injectMapFragmentHolder(MapFragmentHolder mapFragmentHolder) {
    // Two members: the activity's IO lifecycle scope from activityComponent, and the main
    // dispatcher, obtained by a static module call each time this method runs.
    MapFragmentHolder_MembersInjector.injectIoCoroutineScope(mapFragmentHolder, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    MapFragmentHolder_MembersInjector.injectMainDispatcher(mapFragmentHolder, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void injectActivitiesMenuFragment(ActivitiesMenuFragment activitiesMenuFragment) {
    // Six members, all from singletonComponent. binding109 and binding121 are numbered providers
    // whose results are cast here to RouteTutorialController and TrackTutorialController.
    // binding109 also feeds FeaturesListFragment and MapFragment, and binding121 feeds
    // TrackStatsFragment and TripComputer, so retyping either binding affects all of those
    // screens.
    ActivitiesMenuFragment_MembersInjector.injectAnalyticsController(activitiesMenuFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    ActivitiesMenuFragment_MembersInjector.injectApp(activitiesMenuFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    ActivitiesMenuFragment_MembersInjector.injectRouteTutorialController(activitiesMenuFragment, (RouteTutorialController) singletonComponent.binding109.get());
    ActivitiesMenuFragment_MembersInjector.injectSettingsController(activitiesMenuFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    ActivitiesMenuFragment_MembersInjector.injectTrackTutorialController(activitiesMenuFragment, (TrackTutorialController) singletonComponent.binding121.get());
    ActivitiesMenuFragment_MembersInjector.injectSettingsKeys(activitiesMenuFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
  }

  @Override
  public void injectSaveRouteDialog(SaveRouteDialog saveRouteDialog) {
    // Four members. The extras adapter factory is built anew by offlineExtrasAdapterFactory() at
    // each injection. The OfflineRoutingFeature from binding123 and the TerrainFeature from
    // binding61, written next, come from the same providers that the factory itself is given.
    SaveRouteDialog_MembersInjector.injectApp(saveRouteDialog, (MapApplication) singletonComponent.mapApplicationProvider.get());
    SaveRouteDialog_MembersInjector.injectOfflineExtrasAdapterFactory(saveRouteDialog, offlineExtrasAdapterFactory());
    SaveRouteDialog_MembersInjector.injectOfflineRoutingFeature(saveRouteDialog, (OfflineRoutingFeature) singletonComponent.binding123.get());
    SaveRouteDialog_MembersInjector.injectTerrainFeature(saveRouteDialog, (TerrainFeature) singletonComponent.binding61.get());
  }

  /** The extras adapter factory of the save dialogs, over the offline routing and terrain extras. */
  public OfflineExtrasAdapterFactory offlineExtrasAdapterFactory() {
    // Wraps OfflineExtrasAdapter_Factory in OfflineExtrasAdapterFactory_Impl and passes Providers
    // rather than resolved objects, so this method calls get() on none of them. The argument order
    // has to match the create signature: binding123, the routing tile extra data, binding61, the
    // terrain tile extra data, the application and the subscription controller. The two extra-data
    // factories are built here from the routing-tile controller and settings providers. Each call
    // makes a new wrapper, so SaveRouteDialog and MapDownloadDialog each receive their own.
    return new OfflineExtrasAdapterFactory_Impl(OfflineExtrasAdapter_Factory.create(
        singletonComponent.binding123,
        OfflineRoutingTilesExtraData_Factory.create(singletonComponent.routingTileDownloadControllerProvider, singletonComponent.settingsControllerProvider),
        singletonComponent.binding61,
        OfflineTerrainTilesExtraData_Factory.create(singletonComponent.settingsControllerProvider),
        singletonComponent.mapApplicationProvider, singletonComponent.subscriptionControllerProvider));
  }

  @Override
  public void injectMapDownloadDialog(MapDownloadDialog mapDownloadDialog) {
    // Ten members, the most of any dialog in this class. Like SaveRouteDialog, it gets a fresh
    // offline extras factory plus the features from binding123 and binding61. It also receives
    // RoutingTileDownloadController from the same provider that offlineExtrasAdapterFactory hands
    // to the routing tile extra data.
    MapDownloadDialog_MembersInjector.injectApp(mapDownloadDialog, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapDownloadDialog_MembersInjector.injectOfflineExtrasAdapterFactory(mapDownloadDialog, offlineExtrasAdapterFactory());
    MapDownloadDialog_MembersInjector.injectTerrainFeature(mapDownloadDialog, (TerrainFeature) singletonComponent.binding61.get());
    MapDownloadDialog_MembersInjector.injectRoutingTileDownloadController(mapDownloadDialog, (RoutingTileDownloadController) singletonComponent.routingTileDownloadControllerProvider.get());
    MapDownloadDialog_MembersInjector.injectSettingsController(mapDownloadDialog, (SettingsController) singletonComponent.settingsControllerProvider.get());
    MapDownloadDialog_MembersInjector.injectMapSourceController(mapDownloadDialog, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    MapDownloadDialog_MembersInjector.injectOfflineRoutingFeature(mapDownloadDialog, (OfflineRoutingFeature) singletonComponent.binding123.get());
    MapDownloadDialog_MembersInjector.injectFileUtil(mapDownloadDialog, (FileUtil) singletonComponent.fileUtilProvider.get());
    MapDownloadDialog_MembersInjector.injectAnalyticsController(mapDownloadDialog, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    MapDownloadDialog_MembersInjector.injectSubscriptionController(mapDownloadDialog, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
  }

  @Override
  public void injectAddMapSourceListFragment(AddMapSourceListFragment addMapSourceListFragment) {
    // Five members. The row factory and the section factory come from this component's cached
    // providers, so they are shared with the search screens injected through the same component;
    // the rest come from singletonComponent.
    AddMapSourceListFragment_MembersInjector.injectApp(addMapSourceListFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    AddMapSourceListFragment_MembersInjector.injectMapSourceRowFactory(addMapSourceListFragment, (MapSourceManagerRowFactory) mapSourceManagerRowFactory.get());
    AddMapSourceListFragment_MembersInjector.injectMapSourceController(addMapSourceListFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    AddMapSourceListFragment_MembersInjector.injectMapSourceSectionFactory(addMapSourceListFragment, (MapSourceRecyclerSection.Factory) mapSourceRecyclerSectionFactory.get());
    AddMapSourceListFragment_MembersInjector.injectAnalyticsController(addMapSourceListFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
  }

  @Override
  public void injectBottomSheetDrawerFragment(BottomSheetDrawerFragment bottomSheetDrawerFragment) {
    // The only member is the activity's default lifecycle coroutine scope, read from
    // activityComponent rather than from an application-level provider.
    BottomSheetDrawerFragment_MembersInjector.injectDefaultLifecycleScope(bottomSheetDrawerFragment, (CoroutineScope) activityComponent.defaultLifecycleScopeProvider.get());
  }

  @Override
  public void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment) {
    // Three application-level members. The fragment receives an AccountController but no coroutine
    // scope or dispatcher from this method.
    ChangeEmailFragment_MembersInjector.injectApp(changeEmailFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    ChangeEmailFragment_MembersInjector.injectAnalyticsController(changeEmailFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    ChangeEmailFragment_MembersInjector.injectAccountController(changeEmailFragment, (AccountController) singletonComponent.accountControllerProvider.get());
  }

  /**
   * Nothing is injected; the method is present only because the base class declares it.
   */
  @Override
  public void injectChooseAuthenticationPathFragment(
      ChooseAuthenticationPathFragment chooseAuthenticationPathFragment) {
  }

  @Override
  public void injectCleanWebViewDialog(CleanWebViewDialog cleanWebViewDialog) {
    // A single member: the application object, read from mapApplicationProvider and cast to
    // MapApplication.
    CleanWebViewDialog_MembersInjector.injectApp(cleanWebViewDialog, (MapApplication) singletonComponent.mapApplicationProvider.get());
  }

  @Override
  public void injectCommunityTabFragment(CommunityTabFragment communityTabFragment) {
    // Receives only network and auth helpers, both application-level. No activity-scoped object is
    // involved, so this injection does not read activityComponent.
    CommunityTabFragment_MembersInjector.injectHttpUtils(communityTabFragment, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    CommunityTabFragment_MembersInjector.injectAppAuthController(communityTabFragment, (AppAuthController) singletonComponent.appAuthControllerProvider.get());
  }

  @Override
  public void injectContactSupportPreferenceDialog(
      ContactSupportPreferenceDialog contactSupportPreferenceDialog) {
    // One member, the analytics controller, with nothing activity-scoped.
    ContactSupportPreferenceDialog_MembersInjector.injectAnalyticsController(contactSupportPreferenceDialog, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
  }

  @Override
  public void injectDownloadCenterFragment(DownloadCenterFragment downloadCenterFragment) {
    // Four members. The network monitor is cast to the fully qualified app.util3.NetworkMonitor,
    // which has no import above. The coroutine scope is the activity's main lifecycle scope, not
    // the IO scope most screens here take.
    DownloadCenterFragment_MembersInjector.injectDownloadStatusController(downloadCenterFragment, (DownloadStatusController) singletonComponent.downloadStatusControllerProvider.get());
    DownloadCenterFragment_MembersInjector.injectAnalyticsController(downloadCenterFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    DownloadCenterFragment_MembersInjector.injectNetworkMonitor(downloadCenterFragment, (app.util3.NetworkMonitor) singletonComponent.networkMonitorProvider.get());
    DownloadCenterFragment_MembersInjector.injectMainCoroutineScope(downloadCenterFragment, (CoroutineScope) activityComponent.mainLifecycleScopeProvider.get());
  }

  @Override
  public void injectEditWaypointFragment(EditWaypointFragment editWaypointFragment) {
    // Five members. binding114 is cast to MapDownloadCreationUtils, the same binding given to
    // MapDownloadOptionsFragment and SaveObjectFragment, so changing its type affects all three
    // screens.
    EditWaypointFragment_MembersInjector.injectAnalyticsController(editWaypointFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    EditWaypointFragment_MembersInjector.injectSubscriptionController(editWaypointFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    EditWaypointFragment_MembersInjector.injectMapDownloadCreationUtils(editWaypointFragment, (MapDownloadCreationUtils) singletonComponent.binding114.get());
    EditWaypointFragment_MembersInjector.injectCoordinateUtil(editWaypointFragment, (CoordinateUtil) singletonComponent.coordinateUtilProvider.get());
    EditWaypointFragment_MembersInjector.injectApp(editWaypointFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
  }

  @Override
  public void injectElementPageFragment(ElementPageFragment elementPageFragment) {
    // Three members. MainMapProvider comes from singletonComponent.mainMapProvider, the same
    // provider that MapMenuFragment, PreferenceMapControlFragment and the premium overlays section
    // use.
    ElementPageFragment_MembersInjector.injectAnalyticsController(elementPageFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    ElementPageFragment_MembersInjector.injectApp(elementPageFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    ElementPageFragment_MembersInjector.injectMainMapProvider(elementPageFragment, (MainMapProvider) singletonComponent.mainMapProvider.get());
  }

  @Override
  public void injectElementStatsFragment(ElementStatsFragment elementStatsFragment) {
    // Only the analytics controller is injected; nothing is taken from the activity or retained
    // components.
    ElementStatsFragment_MembersInjector.injectAnalyticsController(elementStatsFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
  }

  @Override
  public void injectEndeavorDetailsPicker(EndeavorDetailsPicker endeavorDetailsPicker) {
    // Three members. binding124 is cast to EndeavorListFactory, and no other method in this
    // component reads that binding.
    EndeavorDetailsPicker_MembersInjector.injectApp(endeavorDetailsPicker, (MapApplication) singletonComponent.mapApplicationProvider.get());
    EndeavorDetailsPicker_MembersInjector.injectListFactory(endeavorDetailsPicker, (EndeavorListFactory) singletonComponent.binding124.get());
    EndeavorDetailsPicker_MembersInjector.injectLocationsProviderUtils(endeavorDetailsPicker, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
  }

  /**
   * The main activity is the activity this component belongs to.
   */
  @Override
  public void injectEndeavorPicker(EndeavorPicker endeavorPicker) {
    // The cast requires the host activity to be a MainActivity: if this picker is hosted by any
    // other activity type, injection throws ClassCastException. The activity is read straight from
    // activityComponent.activity, not through a provider.
    EndeavorPicker_MembersInjector.injectMainActivity(endeavorPicker, (com.dalsatix.activities.MainActivity) activityComponent.activity);
  }

  @Override
  public void injectEndeavorSelectionFragment(
      EndeavorSelectionFragment endeavorSelectionFragment) {
    // Only the application object is injected.
    EndeavorSelectionFragment_MembersInjector.injectApp(endeavorSelectionFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
  }

  /**
   * Nothing is injected; the override is empty.
   */
  @Override
  public void injectEndeavorsOnboardingFragment(
      EndeavorsOnboardingFragment endeavorsOnboardingFragment) {
  }

  @Override
  public void injectFeaturesListFragment(FeaturesListFragment featuresListFragment) {
    // Seven members, all application-level. binding109 is cast to RouteTutorialController, and
    // binding110 to WeatherController, the latter shared with WeatherDetailsFragment.
    // GlobalMobilePropertyGroup comes from the same provider that PreferenceLabsFragment uses.
    FeaturesListFragment_MembersInjector.injectAnalyticsController(featuresListFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    FeaturesListFragment_MembersInjector.injectApp(featuresListFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    FeaturesListFragment_MembersInjector.injectGpsProvider(featuresListFragment, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    FeaturesListFragment_MembersInjector.injectRouteTutorialController(featuresListFragment, (RouteTutorialController) singletonComponent.binding109.get());
    FeaturesListFragment_MembersInjector.injectSettingsController(featuresListFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    FeaturesListFragment_MembersInjector.injectWeatherController(featuresListFragment, (WeatherController) singletonComponent.binding110.get());
    FeaturesListFragment_MembersInjector.injectGlobalMobilePropertyGroup(featuresListFragment, (GlobalMobilePropertyGroup) singletonComponent.globalMobilePropertyGroupProvider.get());
  }

  /**
   * Nothing is injected; the override is empty.
   */
  @Override
  public void injectFeedFeaturesFragment(FeedFeaturesFragment feedFeaturesFragment) {
  }

  @Override
  public void injectFeedbackDialog(FeedbackDialog feedbackDialog) {
    // Two application-level members: analytics and the application object.
    FeedbackDialog_MembersInjector.injectAnalyticsController(feedbackDialog, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    FeedbackDialog_MembersInjector.injectApp(feedbackDialog, (MapApplication) singletonComponent.mapApplicationProvider.get());
  }

  @Override
  public void injectFolderDetails(FolderDetails folderDetails) {
    // Details screens are filled in two passes. AbstractBaseDetails_MembersInjector first writes
    // the six base members, four of them map objects from activityRetainedComponent; then the
    // subclass helper writes FolderDetails' own members. AnalyticsController is passed in both
    // passes, from the same provider.
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(folderDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(folderDetails, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(folderDetails, (CustomAnnotationPlugin) activityRetainedComponent.customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(folderDetails, (GlobalStyleManager) activityRetainedComponent.globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(folderDetails, (CustomGesturePlugin) activityRetainedComponent.customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(folderDetails, (MapCamera) activityRetainedComponent.mapCameraProvider.get());
    FolderDetails_MembersInjector.injectAnalyticsController(folderDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    // Shares the cached MapDownloadSavedListAdapter.Factory with MapDownloadSavedList. binding108
    // on the next line, cast to RemoteConfigValues, is the same provider that TrackDetails,
    // RouteDetails, WaypointDetails and PreferenceHelpFragment use.
    FolderDetails_MembersInjector.injectMapAdapterFactory(folderDetails, (MapDownloadSavedListAdapter.Factory) mapDownloadSavedListAdapterFactory.get());
    FolderDetails_MembersInjector.injectRemoteConfigValues(folderDetails, (RemoteConfigValues) singletonComponent.binding108.get());
    FolderDetails_MembersInjector.injectMapsProviderUtils(folderDetails, (MapsProviderUtils) singletonComponent.mapsProviderUtilsProvider.get());
    FolderDetails_MembersInjector.injectMapStyleUtils(folderDetails, (MapStyleUtils) singletonComponent.mapStyleUtilsProvider.get());
    FolderDetails_MembersInjector.injectLocationsProviderUtils(folderDetails, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
  }

  @Override
  public void injectFolderPicker(FolderPicker folderPicker) {
    // One member, the locations provider utilities, from singletonComponent.
    FolderPicker_MembersInjector.injectLocationProviderUtils(folderPicker, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
  }

  @Override
  public void injectFolderSavedList(FolderSavedList folderSavedList) {
    // All six saved lists (folder, hike, map download, timeline, track and waypoint) begin with
    // these same eight AbstractBaseSavedList calls in the same order: settings, keys, HTTP, cloud,
    // account, the activity IO scope, then the IO and main dispatchers. Only the subclass calls
    // that follow them differ, so a change to the base list's members has to be repeated in all
    // six methods.
    AbstractBaseSavedList_MembersInjector.injectSettingsController(folderSavedList, (SettingsController) singletonComponent.settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(folderSavedList, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(folderSavedList, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(folderSavedList, (GaiaCloudController) singletonComponent.gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(folderSavedList, (AccountController) singletonComponent.accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(folderSavedList, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(folderSavedList, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(folderSavedList, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    FolderSavedList_MembersInjector.injectAnalyticsController(folderSavedList, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    FolderSavedList_MembersInjector.injectLocationProviderUtils(folderSavedList, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
  }

  @Override
  public void injectGpsStatusFragment(GpsStatusFragment gpsStatusFragment) {
    // Five members. CustomGpsProvider comes from singletonComponent.customGpsProvider, which six
    // other screens here also read: FeaturesList, LorriRex, PreferenceDebug, TrackStats,
    // TripComputer and WaypointDetails.
    GpsStatusFragment_MembersInjector.injectAnalyticsController(gpsStatusFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    GpsStatusFragment_MembersInjector.injectApp(gpsStatusFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    GpsStatusFragment_MembersInjector.injectCoordinateUtil(gpsStatusFragment, (CoordinateUtil) singletonComponent.coordinateUtilProvider.get());
    GpsStatusFragment_MembersInjector.injectCustomGpsProvider(gpsStatusFragment, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    GpsStatusFragment_MembersInjector.injectTrackRecordingController(gpsStatusFragment, (TrackRecordingController) singletonComponent.trackRecordingControllerProvider.get());
  }

  @Override
  public void injectHikeSavedList(HikeSavedList hikeSavedList) {
    // The base saved-list pass as in injectFolderSavedList, then four HikeSavedList members.
    // binding103 is cast to HikeSearchUriHandler, a binding shared with TimelineSavedList.
    AbstractBaseSavedList_MembersInjector.injectSettingsController(hikeSavedList, (SettingsController) singletonComponent.settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(hikeSavedList, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(hikeSavedList, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(hikeSavedList, (GaiaCloudController) singletonComponent.gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(hikeSavedList, (AccountController) singletonComponent.accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(hikeSavedList, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(hikeSavedList, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(hikeSavedList, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    HikeSavedList_MembersInjector.injectAnalyticsController(hikeSavedList, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    HikeSavedList_MembersInjector.injectHikeSearchUriHandler(hikeSavedList, (HikeSearchUriHandler) singletonComponent.binding103.get());
    HikeSavedList_MembersInjector.injectLocationsProviderUtils(hikeSavedList, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    // Passes the uncached hikeAdapterProvider object itself rather than a value obtained from it,
    // so the list decides when, and how often, get() is called.
    HikeSavedList_MembersInjector.injectHikeAdapterProvider(hikeSavedList, hikeAdapterProvider);
  }

  @Override
  public void injectInvitationOptionsFragment(InvitationOptionsFragment invitationOptionsFragment) {
    // One member, the HTTP helper; no scope or dispatcher is supplied.
    InvitationOptionsFragment_MembersInjector.injectHttpUtils(invitationOptionsFragment, (HttpUtils) singletonComponent.httpUtilsProvider.get());
  }

  @Override
  public void injectLayerSearchFragment(LayerSearchFragment layerSearchFragment) {
    // Six members. The cached section factory is shared with other search screens, and the
    // activity IO scope is paired with the main dispatcher, both supplied here rather than created
    // by the fragment.
    LayerSearchFragment_MembersInjector.injectApp(layerSearchFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    LayerSearchFragment_MembersInjector.injectMapSourceController(layerSearchFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    LayerSearchFragment_MembersInjector.injectMapSourceRecyclerSectionFactory(layerSearchFragment, (MapSourceRecyclerSection.Factory) mapSourceRecyclerSectionFactory.get());
    LayerSearchFragment_MembersInjector.injectAnalyticsController(layerSearchFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    LayerSearchFragment_MembersInjector.injectIoCoroutineScope(layerSearchFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    LayerSearchFragment_MembersInjector.injectMainDispatcher(layerSearchFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void injectLayerSearchResultsFragment(
      LayerSearchResultsFragment layerSearchResultsFragment) {
    // Nine members, and the same nine calls in the same order appear in
    // injectOverlaySearchResultsFragment and injectPresetLayerSearchResultsFragment through this
    // same helper. Each call builds a new MapActivityController, while the row and section
    // factories are the cached ones. The default dispatcher is fetched here in addition to the
    // main one.
    LayerSearchResultsFragment_MembersInjector.injectAnalyticsController(layerSearchResultsFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectApp(layerSearchResultsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectMapSourceController(layerSearchResultsFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectMapActivityController(layerSearchResultsFragment, createMapActivityController());
    LayerSearchResultsFragment_MembersInjector.injectMapSourceManagerRowFactory(layerSearchResultsFragment, (MapSourceManagerRowFactory) mapSourceManagerRowFactory.get());
    LayerSearchResultsFragment_MembersInjector.injectMapSourceSectionFactory(layerSearchResultsFragment, (MapSourceRecyclerSection.Factory) mapSourceRecyclerSectionFactory.get());
    LayerSearchResultsFragment_MembersInjector.injectIoCoroutineScope(layerSearchResultsFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectMainDispatcher(layerSearchResultsFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    LayerSearchResultsFragment_MembersInjector.injectDefaultDispatcher(layerSearchResultsFragment, CoroutineDispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher());
  }

  @Override
  public void injectLorriRexFragment(LorriRexFragment lorriRexFragment) {
    // Eight members. The coordinate converter comes from a static module call on
    // applicationModule, not from a provider. The fragment takes two activity scopes, default and
    // IO, plus LocationRequestManager from activityComponent and the LocationPermissionManager
    // from binding10 on singletonComponent.
    LorriRexFragment_MembersInjector.injectCoordinateConverter(lorriRexFragment, ApplicationModule_ProvideCoordinateConverterFactory.provideCoordinateConverter(singletonComponent.applicationModule));
    LorriRexFragment_MembersInjector.injectCustomGpsProvider(lorriRexFragment, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    LorriRexFragment_MembersInjector.injectDeviceUtils(lorriRexFragment, (DeviceUtils) singletonComponent.deviceUtilsProvider.get());
    LorriRexFragment_MembersInjector.injectLocationPermissionManager(lorriRexFragment, (LocationPermissionManager) singletonComponent.binding10.get());
    LorriRexFragment_MembersInjector.injectLocationRequestManager(lorriRexFragment, (LocationRequestManager) activityComponent.locationRequestManager.get());
    LorriRexFragment_MembersInjector.injectActivityDefaultCoroutineScope(lorriRexFragment, (CoroutineScope) activityComponent.defaultLifecycleScopeProvider.get());
    LorriRexFragment_MembersInjector.injectActivityIoCoroutineScope(lorriRexFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    LorriRexFragment_MembersInjector.injectMainDispatcher(lorriRexFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void injectLocationInfoFragment(LocationInfoFragment locationInfoFragment) {
    // Filled in two passes: the SimpleOnboardingFragment helper first writes the analytics
    // controller, then LocationInfoFragment's own helper adds the activity's
    // LocationRequestManager.
    SimpleOnboardingFragment_MembersInjector.injectAnalyticsController(locationInfoFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    LocationInfoFragment_MembersInjector.injectLocationRequestManager(locationInfoFragment, (LocationRequestManager) activityComponent.locationRequestManager.get());
  }

  @Override
  public void injectLoggingInFragment(LoggingInFragment loggingInFragment) {
    // Six members. binding10 is cast to LocationPermissionManager, the same binding that
    // LorriRexFragment and AccountOnboardingFragment receive, and the IO scope is the activity's.
    LoggingInFragment_MembersInjector.injectAccountController(loggingInFragment, (AccountController) singletonComponent.accountControllerProvider.get());
    LoggingInFragment_MembersInjector.injectAppAuthController(loggingInFragment, (AppAuthController) singletonComponent.appAuthControllerProvider.get());
    LoggingInFragment_MembersInjector.injectLocationPermissionManager(loggingInFragment, (LocationPermissionManager) singletonComponent.binding10.get());
    LoggingInFragment_MembersInjector.injectSettingsController(loggingInFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    LoggingInFragment_MembersInjector.injectMainDispatcher(loggingInFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    LoggingInFragment_MembersInjector.injectActivityIoCoroutineScope(loggingInFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
  }

  @Override
  public void injectLoggingOutFragment(LoggingOutFragment loggingOutFragment) {
    // Receives the application Context from ApplicationContextModule's static call, not the
    // MapApplication provider that the other screens here use for their app member.
    LoggingOutFragment_MembersInjector.injectApp(loggingOutFragment, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
    LoggingOutFragment_MembersInjector.injectAccountController(loggingOutFragment, (AccountController) singletonComponent.accountControllerProvider.get());
    LoggingOutFragment_MembersInjector.injectAppAuthController(loggingOutFragment, (AppAuthController) singletonComponent.appAuthControllerProvider.get());
    LoggingOutFragment_MembersInjector.injectHttpUtils(loggingOutFragment, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    LoggingOutFragment_MembersInjector.injectMainDispatcher(loggingOutFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    // The only IO scope in this class drawn from singletonComponent.ioCoroutineScopeProvider;
    // every other fragment gets activityComponent's IO lifecycle scope.
    LoggingOutFragment_MembersInjector.injectAppIoCoroutineScope(loggingOutFragment, (CoroutineScope) singletonComponent.ioCoroutineScopeProvider.get());
  }

  @Override
  public void injectMapDownloadDetails(MapDownloadDetails mapDownloadDetails) {
    // Sixteen calls: six base details members, then ten MapDownloadDetails members.
    // MapSourceController and AnalyticsController are each passed twice, once per pass, from the
    // same singleton provider. MapStyleManager comes from activityRetainedComponent, and binding48
    // is cast to RoutingTileDownload.Factory.
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(mapDownloadDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(mapDownloadDetails, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(mapDownloadDetails, (CustomAnnotationPlugin) activityRetainedComponent.customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(mapDownloadDetails, (GlobalStyleManager) activityRetainedComponent.globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(mapDownloadDetails, (CustomGesturePlugin) activityRetainedComponent.customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(mapDownloadDetails, (MapCamera) activityRetainedComponent.mapCameraProvider.get());
    MapDownloadDetails_MembersInjector.injectMapStyleManager(mapDownloadDetails, (MapStyleManager) activityRetainedComponent.mapStyleManagerProvider.get());
    MapDownloadDetails_MembersInjector.injectMapSourceController(mapDownloadDetails, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    MapDownloadDetails_MembersInjector.injectAnalyticsController(mapDownloadDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    MapDownloadDetails_MembersInjector.injectSubscriptionController(mapDownloadDetails, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    MapDownloadDetails_MembersInjector.injectLocationsProviderUtils(mapDownloadDetails, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    MapDownloadDetails_MembersInjector.injectMapsProviderUtils(mapDownloadDetails, (MapsProviderUtils) singletonComponent.mapsProviderUtilsProvider.get());
    MapDownloadDetails_MembersInjector.injectRoutingTileDownloadController(mapDownloadDetails, (RoutingTileDownloadController) singletonComponent.routingTileDownloadControllerProvider.get());
    MapDownloadDetails_MembersInjector.injectRoutingTileDownloadFactory(mapDownloadDetails, (RoutingTileDownload.Factory) singletonComponent.binding48.get());
    MapDownloadDetails_MembersInjector.injectMapDownloadController(mapDownloadDetails, (MapDownloadController) singletonComponent.mapDownloadControllerProvider.get());
    MapDownloadDetails_MembersInjector.injectSettingsController(mapDownloadDetails, (SettingsController) singletonComponent.settingsControllerProvider.get());
  }

  @Override
  public void injectMapDownloadOptionsFragment(
      MapDownloadOptionsFragment mapDownloadOptionsFragment) {
    // Four members. Both FileUtil and the creation helper from binding114 come from
    // application-level providers, shared with the waypoint editing and save-object screens.
    MapDownloadOptionsFragment_MembersInjector.injectAnalyticsController(mapDownloadOptionsFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    MapDownloadOptionsFragment_MembersInjector.injectApp(mapDownloadOptionsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapDownloadOptionsFragment_MembersInjector.injectMapDownloadCreationUtils(mapDownloadOptionsFragment, (MapDownloadCreationUtils) singletonComponent.binding114.get());
    MapDownloadOptionsFragment_MembersInjector.injectFileUtil(mapDownloadOptionsFragment, (FileUtil) singletonComponent.fileUtilProvider.get());
  }

  @Override
  public void injectMapDownloadSavedList(MapDownloadSavedList mapDownloadSavedList) {
    // The base saved-list pass, then four MapDownloadSavedList members.
    AbstractBaseSavedList_MembersInjector.injectSettingsController(mapDownloadSavedList, (SettingsController) singletonComponent.settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(mapDownloadSavedList, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(mapDownloadSavedList, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(mapDownloadSavedList, (GaiaCloudController) singletonComponent.gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(mapDownloadSavedList, (AccountController) singletonComponent.accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(mapDownloadSavedList, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(mapDownloadSavedList, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(mapDownloadSavedList, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    MapDownloadSavedList_MembersInjector.injectAnalyticsController(mapDownloadSavedList, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    MapDownloadSavedList_MembersInjector.injectMapsProviderUtils(mapDownloadSavedList, (MapsProviderUtils) singletonComponent.mapsProviderUtilsProvider.get());
    MapDownloadSavedList_MembersInjector.injectMapDownloadController(mapDownloadSavedList, (MapDownloadController) singletonComponent.mapDownloadControllerProvider.get());
    // Shares the cached adapter factory with FolderDetails, so both screens injected through this
    // component use one factory object.
    MapDownloadSavedList_MembersInjector.injectMapDownloadFactory(mapDownloadSavedList, (MapDownloadSavedListAdapter.Factory) mapDownloadSavedListAdapterFactory.get());
  }

  @Override
  public void injectMapFragment(MapFragment mapFragment) {
    // Nine members. The annotation plugin, style manager, gesture plugin and camera are read from
    // singletonComponent's providers of those names.
    MapFragment_MembersInjector.injectAnalyticsController(mapFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    MapFragment_MembersInjector.injectApp(mapFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapFragment_MembersInjector.injectRouteTutorialController(mapFragment, (RouteTutorialController) singletonComponent.binding109.get());
    MapFragment_MembersInjector.injectSettingsController(mapFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    MapFragment_MembersInjector.injectSettingsKeys(mapFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    MapFragment_MembersInjector.injectCustomAnnotationPlugin(mapFragment, (CustomAnnotationPlugin) singletonComponent.customAnnotationPluginProvider.get());
    MapFragment_MembersInjector.injectGlobalStyleManager(mapFragment, (GlobalStyleManager) singletonComponent.globalStyleManagerProvider.get());
    MapFragment_MembersInjector.injectCustomGesturePlugin(mapFragment, (CustomGesturePlugin) singletonComponent.customGesturePluginProvider.get());
    MapFragment_MembersInjector.injectMapCamera(mapFragment, (MapCamera) singletonComponent.mapCameraProvider.get());
  }

  @Override
  public void injectMapInfoFragment(MapInfoFragment mapInfoFragment) {
    // Five members. The fragment gets the main and IO dispatchers but no coroutine scope from this
    // method.
    MapInfoFragment_MembersInjector.injectApp(mapInfoFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapInfoFragment_MembersInjector.injectMapSourceController(mapInfoFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    MapInfoFragment_MembersInjector.injectSubscriptionController(mapInfoFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    MapInfoFragment_MembersInjector.injectMainDispatcher(mapInfoFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    MapInfoFragment_MembersInjector.injectIoDispatcher(mapInfoFragment, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
  }

  @Override
  public void injectMapLayerDetailsFragment(MapLayerDetailsFragment mapLayerDetailsFragment) {
    // Two members, with MapStyleManager taken from activityRetainedComponent. The overlay and
    // preset layer-details screens below are filled through this same helper with the same two
    // calls.
    MapLayerDetailsFragment_MembersInjector.injectApp(mapLayerDetailsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapLayerDetailsFragment_MembersInjector.injectMapStyleManager(mapLayerDetailsFragment, (MapStyleManager) activityRetainedComponent.mapStyleManagerProvider.get());
  }

  @Override
  public void injectMapMenuFragment(MapMenuFragment mapMenuFragment) {
    // Twelve members, including two cached factories from this component: BaseMapSection.Factory
    // and MapSourceRow.Factory. ThreadPoolExecutors, MapUsageReporter and the IO and main
    // dispatchers are supplied as well.
    MapMenuFragment_MembersInjector.injectAnalyticsController(mapMenuFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    MapMenuFragment_MembersInjector.injectApp(mapMenuFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapMenuFragment_MembersInjector.injectBaseMapSectionFactory(mapMenuFragment, (BaseMapSection.Factory) baseMapSectionFactory.get());
    MapMenuFragment_MembersInjector.injectMapSourceController(mapMenuFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    MapMenuFragment_MembersInjector.injectMapSourceRowFactory(mapMenuFragment, (MapSourceRow.Factory) mapSourceRowFactory.get());
    MapMenuFragment_MembersInjector.injectMapsProviderUtils(mapMenuFragment, (MapsProviderUtils) singletonComponent.mapsProviderUtilsProvider.get());
    MapMenuFragment_MembersInjector.injectSettingsController(mapMenuFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    MapMenuFragment_MembersInjector.injectMainMapProvider(mapMenuFragment, (MainMapProvider) singletonComponent.mainMapProvider.get());
    MapMenuFragment_MembersInjector.injectThreadPoolExecutors(mapMenuFragment, (ThreadPoolExecutors) singletonComponent.threadPoolExecutorsProvider.get());
    MapMenuFragment_MembersInjector.injectMapUsageReporter(mapMenuFragment, (MapUsageReporter) singletonComponent.mapUsageReporterProvider.get());
    MapMenuFragment_MembersInjector.injectIoDispatcher(mapMenuFragment, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    MapMenuFragment_MembersInjector.injectMainDispatcher(mapMenuFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void injectMapOverlayLayerDetailsFragment(
      MapOverlayLayerDetailsFragment mapOverlayLayerDetailsFragment) {
    // Uses MapLayerDetailsFragment's helper, so it receives exactly what
    // injectMapLayerDetailsFragment gives.
    MapLayerDetailsFragment_MembersInjector.injectApp(mapOverlayLayerDetailsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapLayerDetailsFragment_MembersInjector.injectMapStyleManager(mapOverlayLayerDetailsFragment, (MapStyleManager) activityRetainedComponent.mapStyleManagerProvider.get());
  }

  @Override
  public void injectMapOverlaysFragment(MapOverlaysFragment mapOverlaysFragment) {
    // Four members, two of which are objects built inside this method rather than read from a
    // provider.
    MapOverlaysFragment_MembersInjector.injectApp(mapOverlaysFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapOverlaysFragment_MembersInjector.injectSettingsController(mapOverlaysFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    // Builds a new PremiumOverlaysSection on each injection from the activity and six singleton
    // objects. The constructor arguments have to stay in this order: activity,
    // MapSourceController, SettingsController, MainMapProvider, SubscriptionController,
    // SettingsKeys, MapApplication.
    MapOverlaysFragment_MembersInjector.injectPremiumSection(mapOverlaysFragment, new PremiumOverlaysSection(activityComponent.activity, (MapSourceController) singletonComponent.mapSourceControllerProvider.get(), (SettingsController) singletonComponent.settingsControllerProvider.get(), (MainMapProvider) singletonComponent.mainMapProvider.get(), (SubscriptionController) singletonComponent.subscriptionControllerProvider.get(), (SettingsKeys) singletonComponent.settingsKeysProvider.get(), (MapApplication) singletonComponent.mapApplicationProvider.get()));
    // Also created new on each injection. It receives only the activity, so it gets no singleton
    // objects from here.
    MapOverlaysFragment_MembersInjector.injectMarkerCategorySection(mapOverlaysFragment, new MapOverlaysFragment.MarkerCategorySection(activityComponent.activity));
  }

  @Override
  public void injectMapPresetDetailsFragment(MapPresetDetailsFragment mapPresetDetailsFragment) {
    // Two members; the section factory is the cached one from this component.
    MapPresetDetailsFragment_MembersInjector.injectApp(mapPresetDetailsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapPresetDetailsFragment_MembersInjector.injectMapPresetLayerRecyclerSectionFactory(mapPresetDetailsFragment, (MapPresetLayerRecyclerSection.Factory) mapPresetLayerRecyclerSectionFactory.get());
  }

  @Override
  public void injectMapPresetLayerDetailsFragment(
      MapPresetLayerDetailsFragment mapPresetLayerDetailsFragment) {
    // Same helper and the same two calls as injectMapLayerDetailsFragment.
    MapLayerDetailsFragment_MembersInjector.injectApp(mapPresetLayerDetailsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapLayerDetailsFragment_MembersInjector.injectMapStyleManager(mapPresetLayerDetailsFragment, (MapStyleManager) activityRetainedComponent.mapStyleManagerProvider.get());
  }

  @Override
  public void injectMapPresetMainMenuFragment(MapPresetMainMenuFragment mapPresetMainMenuFragment) {
    // Five members. Both tile adapter factories come from this component's cached providers.
    MapPresetMainMenuFragment_MembersInjector.injectApp(mapPresetMainMenuFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapPresetMainMenuFragment_MembersInjector.injectAnalyticsController(mapPresetMainMenuFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    MapPresetMainMenuFragment_MembersInjector.injectMapOverlayTileAdapterFactory(mapPresetMainMenuFragment, (MapOverlayTileAdapter.Factory) mapOverlayTileAdapterFactory.get());
    MapPresetMainMenuFragment_MembersInjector.injectMapPresetTileAdapterFactory(mapPresetMainMenuFragment, (MapPresetTileAdapter.Factory) mapPresetTileAdapterFactory.get());
    MapPresetMainMenuFragment_MembersInjector.injectMapSourceController(mapPresetMainMenuFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
  }

  @Override
  public void injectMapPresetSearchResultsFragment(
      MapPresetSearchResultsFragment mapPresetSearchResultsFragment) {
    // Two application-level members.
    MapPresetSearchResultsFragment_MembersInjector.injectApp(mapPresetSearchResultsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapPresetSearchResultsFragment_MembersInjector.injectMapSourceController(mapPresetSearchResultsFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
  }

  @Override
  public void injectMapPresetSelectionFragment(
      MapPresetSelectionFragment mapPresetSelectionFragment) {
    // Three application-level members.
    MapPresetSelectionFragment_MembersInjector.injectApp(mapPresetSelectionFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MapPresetSelectionFragment_MembersInjector.injectAnalyticsController(mapPresetSelectionFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    MapPresetSelectionFragment_MembersInjector.injectMapSourceController(mapPresetSelectionFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
  }

  /**
   * Nothing is injected; the override is empty.
   */
  @Override
  public void injectNavigableAppFragment(NavigableAppFragment navigableAppFragment) {
  }

  @Override
  public void injectNameAndSaveDialog(NameAndSaveDialog nameAndSaveDialog) {
    // One member, from the same locations provider used by many screens here.
    NameAndSaveDialog_MembersInjector.injectLocationProviderUtils(nameAndSaveDialog, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
  }

  @Override
  public void injectOverlayDetailsFragment(OverlayDetailsFragment overlayDetailsFragment) {
    // Only the application object.
    OverlayDetailsFragment_MembersInjector.injectApp(overlayDetailsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
  }

  @Override
  public void injectOverlaySearchFragment(OverlaySearchFragment overlaySearchFragment) {
    // Four members. The section factory is the cached one that LayerSearchFragment also receives.
    OverlaySearchFragment_MembersInjector.injectApp(overlaySearchFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    OverlaySearchFragment_MembersInjector.injectMapSourceController(overlaySearchFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    OverlaySearchFragment_MembersInjector.injectMapSourceRecyclerSectionFactory(overlaySearchFragment, (MapSourceRecyclerSection.Factory) mapSourceRecyclerSectionFactory.get());
    OverlaySearchFragment_MembersInjector.injectAnalyticsController(overlaySearchFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
  }

  @Override
  public void injectOverlaySearchResultsFragment(
      OverlaySearchResultsFragment overlaySearchResultsFragment) {
    // Filled through LayerSearchResultsFragment's helper with the same nine calls as
    // injectLayerSearchResultsFragment, including a fresh MapActivityController.
    LayerSearchResultsFragment_MembersInjector.injectAnalyticsController(overlaySearchResultsFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectApp(overlaySearchResultsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectMapSourceController(overlaySearchResultsFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectMapActivityController(overlaySearchResultsFragment, createMapActivityController());
    LayerSearchResultsFragment_MembersInjector.injectMapSourceManagerRowFactory(overlaySearchResultsFragment, (MapSourceManagerRowFactory) mapSourceManagerRowFactory.get());
    LayerSearchResultsFragment_MembersInjector.injectMapSourceSectionFactory(overlaySearchResultsFragment, (MapSourceRecyclerSection.Factory) mapSourceRecyclerSectionFactory.get());
    LayerSearchResultsFragment_MembersInjector.injectIoCoroutineScope(overlaySearchResultsFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectMainDispatcher(overlaySearchResultsFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    LayerSearchResultsFragment_MembersInjector.injectDefaultDispatcher(overlaySearchResultsFragment, CoroutineDispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher());
  }

  @Override
  public void injectParentFolderSelectionFragment(
      ParentFolderSelectionFragment parentFolderSelectionFragment) {
    // Three application-level members.
    ParentFolderSelectionFragment_MembersInjector.injectAnalyticsController(parentFolderSelectionFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    ParentFolderSelectionFragment_MembersInjector.injectApp(parentFolderSelectionFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    ParentFolderSelectionFragment_MembersInjector.injectLocationProviderUtils(parentFolderSelectionFragment, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
  }

  @Override
  public void injectPaywallCarouselFragment(PaywallCarouselFragment paywallCarouselFragment) {
    // Seven members. binding6 is cast to PriceUtils, a binding shared with
    // PurchaseOutsideSubscriptionFragment.
    PaywallCarouselFragment_MembersInjector.injectAnalyticsController(paywallCarouselFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    PaywallCarouselFragment_MembersInjector.injectApp(paywallCarouselFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    PaywallCarouselFragment_MembersInjector.injectSubscriptionController(paywallCarouselFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    PaywallCarouselFragment_MembersInjector.injectAccountController(paywallCarouselFragment, (AccountController) singletonComponent.accountControllerProvider.get());
    PaywallCarouselFragment_MembersInjector.injectSettingsController(paywallCarouselFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    PaywallCarouselFragment_MembersInjector.injectSettingsKeys(paywallCarouselFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    PaywallCarouselFragment_MembersInjector.injectPriceUtils(paywallCarouselFragment, (PriceUtils) singletonComponent.binding6.get());
  }

  /**
   * The drawer's members are written directly; Ampli is the app-wide tracking-plan client.
   */
  @Override
  public void injectRouteBuilderPaywallDrawer(RouteBuilderPaywallDrawer routeBuilderPaywallDrawer) {
    // Writes the field directly instead of through an injector helper, so the drawer's field has
    // to be accessible from this package. The value is the subscription controller from
    // singletonComponent.
    routeBuilderPaywallDrawer.subscriptionController = (SubscriptionController) singletonComponent.subscriptionControllerProvider.get();
    // Not taken from any component: the value comes from the static getAmpli() accessor each time
    // the drawer is injected.
    routeBuilderPaywallDrawer.ampli = com.amplitude.ampli.GetAmpliKt.getAmpli();
  }

  @Override
  public void injectAddMapSourceCategoryListFragment(AddMapSourceCategoryListFragment addMapSourceCategoryListFragment) {
    // Two members, both from singletonComponent.
    AddMapSourceCategoryListFragment_MembersInjector.injectMapSourceController(addMapSourceCategoryListFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    AddMapSourceCategoryListFragment_MembersInjector.injectAnalyticsController(addMapSourceCategoryListFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
  }

  @Override
  public void injectAccountOnboardingFragment(com.dalsatix.activities.onboarding.account.AccountOnboardingFragment accountOnboardingFragment) {
    // Uses fully qualified names instead of imports. binding10 is cast to
    // LocationPermissionManager, as for LoggingInFragment, and the second member comes from its
    // own feature provider on singletonComponent.
    com.dalsatix.activities.onboarding.account.AccountOnboardingFragment_MembersInjector.injectLocationPermissionManager(accountOnboardingFragment, (com.dalsatix.locations.LocationPermissionManager) singletonComponent.binding10.get());
    com.dalsatix.activities.onboarding.account.AccountOnboardingFragment_MembersInjector.injectLoginWithFacebookFeature(accountOnboardingFragment, (com.dalsatix.settings.LoginWithFacebookFeature) singletonComponent.loginWithFacebookFeatureProvider.get());
  }

  @Override
  public void injectAddMissingCredentialsFragment(AddMissingCredentialsFragment addMissingCredentialsFragment) {
    // Two application-level members.
    AddMissingCredentialsFragment_MembersInjector.injectApp(addMissingCredentialsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    AddMissingCredentialsFragment_MembersInjector.injectAccountController(addMissingCredentialsFragment, (AccountController) singletonComponent.accountControllerProvider.get());
  }

  @Override
  public void injectPurchaseSubscriptionFragment(PurchaseSubscriptionFragment purchaseSubscriptionFragment) {
    // Three members. Unlike the other two purchase fragments, it receives no BillingClient.
    PurchaseSubscriptionFragment_MembersInjector.injectSubscriptionController(purchaseSubscriptionFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    PurchaseSubscriptionFragment_MembersInjector.injectAnalyticsController(purchaseSubscriptionFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    PurchaseSubscriptionFragment_MembersInjector.injectAccountController(purchaseSubscriptionFragment, (AccountController) singletonComponent.accountControllerProvider.get());
  }

  @Override
  public void injectPhotoDetails(PhotoDetails photoDetails) {
    // The base details pass, then two PhotoDetails members.
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(photoDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(photoDetails, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(photoDetails, (CustomAnnotationPlugin) activityRetainedComponent.customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(photoDetails, (GlobalStyleManager) activityRetainedComponent.globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(photoDetails, (CustomGesturePlugin) activityRetainedComponent.customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(photoDetails, (MapCamera) activityRetainedComponent.mapCameraProvider.get());
    PhotoDetails_MembersInjector.injectMapStyleUtils(photoDetails, (MapStyleUtils) singletonComponent.mapStyleUtilsProvider.get());
    PhotoDetails_MembersInjector.injectAnalyticsController(photoDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
  }

  @Override
  public void injectPhotoVisibilitySelectorFragment(
      PhotoVisibilitySelectorFragment photoVisibilitySelectorFragment) {
    // Two members, the activity IO scope and the main dispatcher; PrivacySelectorFragment receives
    // the same pair.
    PhotoVisibilitySelectorFragment_MembersInjector.injectActivityIoCoroutineScope(photoVisibilitySelectorFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    PhotoVisibilitySelectorFragment_MembersInjector.injectMainDispatcher(photoVisibilitySelectorFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void injectPreferenceAccountFragment(PreferenceAccountFragment preferenceAccountFragment) {
    // Eleven members. LogoutAlertDialog comes from activityComponent and is shared with
    // ReauthFragment, and the IO scope is injected under the name ioScope.
    PreferenceAccountFragment_MembersInjector.injectAccountController(preferenceAccountFragment, (AccountController) singletonComponent.accountControllerProvider.get());
    PreferenceAccountFragment_MembersInjector.injectAppAuthController(preferenceAccountFragment, (AppAuthController) singletonComponent.appAuthControllerProvider.get());
    PreferenceAccountFragment_MembersInjector.injectLogoutAlertDialog(preferenceAccountFragment, (LogoutAlertDialog) activityComponent.logoutAlertDialog.get());
    PreferenceAccountFragment_MembersInjector.injectSubscriptionController(preferenceAccountFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    PreferenceAccountFragment_MembersInjector.injectSettingsController(preferenceAccountFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    PreferenceAccountFragment_MembersInjector.injectSettingsKeys(preferenceAccountFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    PreferenceAccountFragment_MembersInjector.injectHttpUtils(preferenceAccountFragment, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    PreferenceAccountFragment_MembersInjector.injectAnalyticsController(preferenceAccountFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    PreferenceAccountFragment_MembersInjector.injectGaiaCloudController(preferenceAccountFragment, (GaiaCloudController) singletonComponent.gaiaCloudControllerProvider.get());
    PreferenceAccountFragment_MembersInjector.injectIoScope(preferenceAccountFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    PreferenceAccountFragment_MembersInjector.injectMainDispatcher(preferenceAccountFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void injectPreferenceDebugFragment(PreferenceDebugFragment preferenceDebugFragment) {
    // Eight members, mixing application providers with the activity-retained MapStyleManager.
    PreferenceDebugFragment_MembersInjector.injectApp(preferenceDebugFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    PreferenceDebugFragment_MembersInjector.injectGaiaCloudController(preferenceDebugFragment, (GaiaCloudController) singletonComponent.gaiaCloudControllerProvider.get());
    PreferenceDebugFragment_MembersInjector.injectGpsProvider(preferenceDebugFragment, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    PreferenceDebugFragment_MembersInjector.injectLocationsProviderUtils(preferenceDebugFragment, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    PreferenceDebugFragment_MembersInjector.injectMapsProviderUtils(preferenceDebugFragment, (MapsProviderUtils) singletonComponent.mapsProviderUtilsProvider.get());
    PreferenceDebugFragment_MembersInjector.injectMapStyleManager(preferenceDebugFragment, (MapStyleManager) activityRetainedComponent.mapStyleManagerProvider.get());
    PreferenceDebugFragment_MembersInjector.injectSettingsController(preferenceDebugFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    PreferenceDebugFragment_MembersInjector.injectSettingsKeys(preferenceDebugFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
  }

  @Override
  public void injectPreferenceHelpFragment(PreferenceHelpFragment preferenceHelpFragment) {
    // Nine members, all from singletonComponent.
    PreferenceHelpFragment_MembersInjector.injectApp(preferenceHelpFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    PreferenceHelpFragment_MembersInjector.injectSubscriptionController(preferenceHelpFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    PreferenceHelpFragment_MembersInjector.injectThreadPoolExecutors(preferenceHelpFragment, (ThreadPoolExecutors) singletonComponent.threadPoolExecutorsProvider.get());
    PreferenceHelpFragment_MembersInjector.injectFileUtil(preferenceHelpFragment, (FileUtil) singletonComponent.fileUtilProvider.get());
    PreferenceHelpFragment_MembersInjector.injectAnalyticsController(preferenceHelpFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    PreferenceHelpFragment_MembersInjector.injectSettingsController(preferenceHelpFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    PreferenceHelpFragment_MembersInjector.injectSettingsKeys(preferenceHelpFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    PreferenceHelpFragment_MembersInjector.injectRemoteConfigValues(preferenceHelpFragment, (RemoteConfigValues) singletonComponent.binding108.get());
    PreferenceHelpFragment_MembersInjector.injectAccountController(preferenceHelpFragment, (AccountController) singletonComponent.accountControllerProvider.get());
  }

  @Override
  public void injectPreferenceLabsFragment(PreferenceLabsFragment preferenceLabsFragment) {
    // Four members; GlobalMobilePropertyGroup comes from the same provider that
    // FeaturesListFragment reads.
    PreferenceLabsFragment_MembersInjector.injectAnalyticsController(preferenceLabsFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    PreferenceLabsFragment_MembersInjector.injectApp(preferenceLabsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    PreferenceLabsFragment_MembersInjector.injectGlobalMobilePropertyGroup(preferenceLabsFragment, (GlobalMobilePropertyGroup) singletonComponent.globalMobilePropertyGroupProvider.get());
    PreferenceLabsFragment_MembersInjector.injectSettingsKeys(preferenceLabsFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
  }

  @Override
  public void injectPreferenceMainFragment(PreferenceMainFragment preferenceMainFragment) {
    // Two application-level members.
    PreferenceMainFragment_MembersInjector.injectAnalyticsController(preferenceMainFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    PreferenceMainFragment_MembersInjector.injectSettingsKeys(preferenceMainFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
  }

  @Override
  public void injectPreferenceMapControlFragment(
      PreferenceMapControlFragment preferenceMapControlFragment) {
    // Nine members; binding56 is cast to MapPacksFeature.
    PreferenceMapControlFragment_MembersInjector.injectApp(preferenceMapControlFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    PreferenceMapControlFragment_MembersInjector.injectMainMapProvider(preferenceMapControlFragment, (MainMapProvider) singletonComponent.mainMapProvider.get());
    PreferenceMapControlFragment_MembersInjector.injectMapStyleUtils(preferenceMapControlFragment, (MapStyleUtils) singletonComponent.mapStyleUtilsProvider.get());
    PreferenceMapControlFragment_MembersInjector.injectSubscriptionController(preferenceMapControlFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    PreferenceMapControlFragment_MembersInjector.injectMapPacksFeature(preferenceMapControlFragment, (MapPacksFeature) singletonComponent.binding56.get());
    PreferenceMapControlFragment_MembersInjector.injectAnalyticsController(preferenceMapControlFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    PreferenceMapControlFragment_MembersInjector.injectSettingsKeys(preferenceMapControlFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    PreferenceMapControlFragment_MembersInjector.injectSettingsController(preferenceMapControlFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    // Builds a new RouteBuilderPaywall on each injection from binding18, cast to
    // ExperimentController.
    PreferenceMapControlFragment_MembersInjector.injectPaywallRouteBuilderFeature(preferenceMapControlFragment, new RouteBuilderPaywall((ExperimentController) singletonComponent.binding18.get()));
  }

  @Override
  public void injectPreferenceOfflineRoutingFragment(
      PreferenceOfflineRoutingFragment preferenceOfflineRoutingFragment) {
    // Two members; the download controller is the routing-tile controller used by the map download
    // screens.
    PreferenceOfflineRoutingFragment_MembersInjector.injectApp(preferenceOfflineRoutingFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    PreferenceOfflineRoutingFragment_MembersInjector.injectDownloadController(preferenceOfflineRoutingFragment, (RoutingTileDownloadController) singletonComponent.routingTileDownloadControllerProvider.get());
  }

  @Override
  public void injectPreferencePerformanceFragment(
      PreferencePerformanceFragment preferencePerformanceFragment) {
    // Three application-level members.
    PreferencePerformanceFragment_MembersInjector.injectMapSourceController(preferencePerformanceFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    PreferencePerformanceFragment_MembersInjector.injectSettingsController(preferencePerformanceFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    PreferencePerformanceFragment_MembersInjector.injectSettingsKeys(preferencePerformanceFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
  }

  @Override
  public void injectPreferencePrivacyFragment(PreferencePrivacyFragment preferencePrivacyFragment) {
    // One member, the settings keys.
    PreferencePrivacyFragment_MembersInjector.injectSettingsKeys(preferencePrivacyFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
  }

  @Override
  public void injectPreferenceStorageFragment(PreferenceStorageFragment preferenceStorageFragment) {
    // Ten members. binding50 is cast to SharedPreferences, the only SharedPreferences injected
    // anywhere in this component.
    PreferenceStorageFragment_MembersInjector.injectApp(preferenceStorageFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    PreferenceStorageFragment_MembersInjector.injectFileUtil(preferenceStorageFragment, (FileUtil) singletonComponent.fileUtilProvider.get());
    PreferenceStorageFragment_MembersInjector.injectSharedPreferences(preferenceStorageFragment, (SharedPreferences) singletonComponent.binding50.get());
    PreferenceStorageFragment_MembersInjector.injectThreadPoolExecutors(preferenceStorageFragment, (ThreadPoolExecutors) singletonComponent.threadPoolExecutorsProvider.get());
    PreferenceStorageFragment_MembersInjector.injectMapDownloadController(preferenceStorageFragment, (MapDownloadController) singletonComponent.mapDownloadControllerProvider.get());
    PreferenceStorageFragment_MembersInjector.injectSettingsKeys(preferenceStorageFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    PreferenceStorageFragment_MembersInjector.injectSettingsController(preferenceStorageFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    PreferenceStorageFragment_MembersInjector.injectIoCoroutineScope(preferenceStorageFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    PreferenceStorageFragment_MembersInjector.injectMainDispatcher(preferenceStorageFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    PreferenceStorageFragment_MembersInjector.injectIoDispatcher(preferenceStorageFragment, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
  }

  @Override
  public void injectPresetLayerSearchResultsFragment(
      PresetLayerSearchResultsFragment presetLayerSearchResultsFragment) {
    // The same nine LayerSearchResultsFragment helper calls as the layer and overlay results
    // screens, so this fragment also gets its own MapActivityController.
    LayerSearchResultsFragment_MembersInjector.injectAnalyticsController(presetLayerSearchResultsFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectApp(presetLayerSearchResultsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectMapSourceController(presetLayerSearchResultsFragment, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectMapActivityController(presetLayerSearchResultsFragment, createMapActivityController());
    LayerSearchResultsFragment_MembersInjector.injectMapSourceManagerRowFactory(presetLayerSearchResultsFragment, (MapSourceManagerRowFactory) mapSourceManagerRowFactory.get());
    LayerSearchResultsFragment_MembersInjector.injectMapSourceSectionFactory(presetLayerSearchResultsFragment, (MapSourceRecyclerSection.Factory) mapSourceRecyclerSectionFactory.get());
    LayerSearchResultsFragment_MembersInjector.injectIoCoroutineScope(presetLayerSearchResultsFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    LayerSearchResultsFragment_MembersInjector.injectMainDispatcher(presetLayerSearchResultsFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    LayerSearchResultsFragment_MembersInjector.injectDefaultDispatcher(presetLayerSearchResultsFragment, CoroutineDispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher());
  }

  @Override
  public void injectPrivacyPolicyFragment(PrivacyPolicyFragment privacyPolicyFragment) {
    // Five members. The fragment takes both the activity IO scope and the activity main scope.
    PrivacyPolicyFragment_MembersInjector.injectSettingsController(privacyPolicyFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    PrivacyPolicyFragment_MembersInjector.injectSettingsKeys(privacyPolicyFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    PrivacyPolicyFragment_MembersInjector.injectUserNetworkRepository(privacyPolicyFragment, (UserNetworkRepository) singletonComponent.userNetworkRepositoryProvider.get());
    PrivacyPolicyFragment_MembersInjector.injectActivityIoCoroutineScope(privacyPolicyFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    PrivacyPolicyFragment_MembersInjector.injectActivityMainCoroutineScope(privacyPolicyFragment, (CoroutineScope) activityComponent.mainLifecycleScopeProvider.get());
  }

  @Override
  public void injectPrivacySelectorFragment(PrivacySelectorFragment privacySelectorFragment) {
    // The same scope and dispatcher pair as PhotoVisibilitySelectorFragment.
    PrivacySelectorFragment_MembersInjector.injectActivityIoCoroutineScope(privacySelectorFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    PrivacySelectorFragment_MembersInjector.injectMainDispatcher(privacySelectorFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void injectProfileActionBarMenu(ProfileActionBarMenu profileActionBarMenu) {
    // Two application-level members.
    ProfileActionBarMenu_MembersInjector.injectAppAuthController(profileActionBarMenu, (AppAuthController) singletonComponent.appAuthControllerProvider.get());
    ProfileActionBarMenu_MembersInjector.injectSettingsKeys(profileActionBarMenu, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
  }

  @Override
  public void injectProfileMenuWebviewFragment(
      ProfileMenuWebviewFragment profileMenuWebviewFragment) {
    // Four members; binding125 is cast to DestinationNetworkRepository.
    ProfileMenuWebviewFragment_MembersInjector.injectDeviceUtils(profileMenuWebviewFragment, (DeviceUtils) singletonComponent.deviceUtilsProvider.get());
    ProfileMenuWebviewFragment_MembersInjector.injectAppAuthController(profileMenuWebviewFragment, (AppAuthController) singletonComponent.appAuthControllerProvider.get());
    ProfileMenuWebviewFragment_MembersInjector.injectDestinationNetworkRepository(profileMenuWebviewFragment, (DestinationNetworkRepository) singletonComponent.binding125.get());
    ProfileMenuWebviewFragment_MembersInjector.injectIoDispatcher(profileMenuWebviewFragment, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
  }

  /**
   * The billing client (binding26) and PriceUtils (binding6) are the application-wide ones.
   */
  @Override
  public void injectPurchaseGaiaSubscriptionFragment(
      PurchaseGaiaSubscriptionFragment purchaseGaiaSubscriptionFragment) {
    // Four members; binding26 is cast to BillingClient, shared with
    // PurchaseOutsideSubscriptionFragment.
    PurchaseGaiaSubscriptionFragment_MembersInjector.injectSubscriptionController(purchaseGaiaSubscriptionFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    PurchaseGaiaSubscriptionFragment_MembersInjector.injectAnalyticsController(purchaseGaiaSubscriptionFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    PurchaseGaiaSubscriptionFragment_MembersInjector.injectAccountController(purchaseGaiaSubscriptionFragment, (AccountController) singletonComponent.accountControllerProvider.get());
    PurchaseGaiaSubscriptionFragment_MembersInjector.injectBillingClient(purchaseGaiaSubscriptionFragment, (BillingClient) singletonComponent.binding26.get());
  }

  @Override
  public void injectPurchaseOutsideSubscriptionFragment(
      PurchaseOutsideSubscriptionFragment purchaseOutsideSubscriptionFragment) {
    // Five members: the same four as the purchase fragment above, plus PriceUtils from binding6.
    PurchaseOutsideSubscriptionFragment_MembersInjector.injectSubscriptionController(purchaseOutsideSubscriptionFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    PurchaseOutsideSubscriptionFragment_MembersInjector.injectAnalyticsController(purchaseOutsideSubscriptionFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    PurchaseOutsideSubscriptionFragment_MembersInjector.injectAccountController(purchaseOutsideSubscriptionFragment, (AccountController) singletonComponent.accountControllerProvider.get());
    PurchaseOutsideSubscriptionFragment_MembersInjector.injectBillingClient(purchaseOutsideSubscriptionFragment, (BillingClient) singletonComponent.binding26.get());
    PurchaseOutsideSubscriptionFragment_MembersInjector.injectPriceUtils(purchaseOutsideSubscriptionFragment, (PriceUtils) singletonComponent.binding6.get());
  }

  @Override
  public void injectReauthFragment(ReauthFragment reauthFragment) {
    // Six members; the logout dialog and the IO scope come from activityComponent.
    ReauthFragment_MembersInjector.injectAccountController(reauthFragment, (AccountController) singletonComponent.accountControllerProvider.get());
    ReauthFragment_MembersInjector.injectAnalyticsController(reauthFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    ReauthFragment_MembersInjector.injectAppAuthController(reauthFragment, (AppAuthController) singletonComponent.appAuthControllerProvider.get());
    ReauthFragment_MembersInjector.injectLogoutAlertDialog(reauthFragment, (LogoutAlertDialog) activityComponent.logoutAlertDialog.get());
    ReauthFragment_MembersInjector.injectMainDispatcher(reauthFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    ReauthFragment_MembersInjector.injectActivityIoCoroutineScope(reauthFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
  }

  @Override
  public void injectRouteDetails(RouteDetails routeDetails) {
    // Filled in three passes: base details, then TrackDetails' helper, then RouteDetails' own.
    // RemoteConfigValues, RoutingController and AnalyticsController are each written more than
    // once, always from the same provider, in each pass that asks for them.
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(routeDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(routeDetails, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(routeDetails, (CustomAnnotationPlugin) activityRetainedComponent.customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(routeDetails, (GlobalStyleManager) activityRetainedComponent.globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(routeDetails, (CustomGesturePlugin) activityRetainedComponent.customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(routeDetails, (MapCamera) activityRetainedComponent.mapCameraProvider.get());
    // The TrackDetails pass is the same nine calls that injectTrackDetails makes, so a new
    // TrackDetails member has to be added in both methods.
    TrackDetails_MembersInjector.injectActivitiesController(routeDetails, (ActivitiesController) singletonComponent.binding122.get());
    TrackDetails_MembersInjector.injectConversionUtils(routeDetails, (ConversionUtils) singletonComponent.conversionUtilsProvider.get());
    TrackDetails_MembersInjector.injectRemoteConfigValues(routeDetails, (RemoteConfigValues) singletonComponent.binding108.get());
    TrackDetails_MembersInjector.injectAnalyticsController(routeDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    TrackDetails_MembersInjector.injectSettingsController(routeDetails, (SettingsController) singletonComponent.settingsControllerProvider.get());
    TrackDetails_MembersInjector.injectSettingsKeys(routeDetails, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    TrackDetails_MembersInjector.injectTrackRecordingController(routeDetails, (TrackRecordingController) singletonComponent.trackRecordingControllerProvider.get());
    TrackDetails_MembersInjector.injectLocationsProviderUtils(routeDetails, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    TrackDetails_MembersInjector.injectRoutingController(routeDetails, (RoutingController) singletonComponent.routingControllerProvider.get());
    RouteDetails_MembersInjector.injectRemoteConfigValues(routeDetails, (RemoteConfigValues) singletonComponent.binding108.get());
    // binding62 is cast to TrackDirectionDownloader, a binding also given to WaypointDetails.
    RouteDetails_MembersInjector.injectTrackDirectionDownloader(routeDetails, (TrackDirectionDownloader) singletonComponent.binding62.get());
    RouteDetails_MembersInjector.injectAnalyticsController(routeDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    RouteDetails_MembersInjector.injectRoutingController(routeDetails, (RoutingController) singletonComponent.routingControllerProvider.get());
  }

  @Override
  public void injectSaveObjectFragment(SaveObjectFragment saveObjectFragment) {
    // Four members. binding122, cast to ActivitiesController, is shared with the track and route
    // details and the statistics screens.
    SaveObjectFragment_MembersInjector.injectActivitiesController(saveObjectFragment, (ActivitiesController) singletonComponent.binding122.get());
    SaveObjectFragment_MembersInjector.injectAnalyticsController(saveObjectFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    SaveObjectFragment_MembersInjector.injectSubscriptionController(saveObjectFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
    SaveObjectFragment_MembersInjector.injectMapDownloadCreationUtils(saveObjectFragment, (MapDownloadCreationUtils) singletonComponent.binding114.get());
  }

  @Override
  public void injectSavedListWithSwitcher(SavedListWithSwitcher savedListWithSwitcher) {
    // One member, the settings controller.
    SavedListWithSwitcher_MembersInjector.injectSettingsController(savedListWithSwitcher, (SettingsController) singletonComponent.settingsControllerProvider.get());
  }

  @Override
  public void injectSearchCategoriesFragment(SearchCategoriesFragment searchCategoriesFragment) {
    // Two members, including the activity IO scope.
    SearchCategoriesFragment_MembersInjector.injectAnalyticsController(searchCategoriesFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    SearchCategoriesFragment_MembersInjector.injectIoCoroutineScope(searchCategoriesFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
  }

  @Override
  public void injectSearchFiltersFragment(SearchFiltersFragment searchFiltersFragment) {
    // Four application-level members.
    SearchFiltersFragment_MembersInjector.injectAnalyticsController(searchFiltersFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    SearchFiltersFragment_MembersInjector.injectApp(searchFiltersFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    SearchFiltersFragment_MembersInjector.injectConversionUtils(searchFiltersFragment, (ConversionUtils) singletonComponent.conversionUtilsProvider.get());
    SearchFiltersFragment_MembersInjector.injectSettingsController(searchFiltersFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
  }

  @Override
  public void injectSearchFragment(SearchFragment searchFragment) {
    // One member, the analytics controller.
    SearchFragment_MembersInjector.injectAnalyticsController(searchFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
  }

  /**
   * Nothing is injected; the override is empty.
   */
  @Override
  public void injectSharingInvitationFragment(SharingInvitationFragment sharingInvitationFragment) {
  }

  @Override
  public void injectSharingOptionsFragment(SharingOptionsFragment sharingOptionsFragment) {
    // One member, the analytics controller.
    SharingOptionsFragment_MembersInjector.injectAnalyticsController(sharingOptionsFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
  }

  @Override
  public void injectSimpleOnboardingFragment(SimpleOnboardingFragment simpleOnboardingFragment) {
    // Writes the same analytics member that the SimpleOnboardingFragment pass gives
    // LocationInfoFragment.
    SimpleOnboardingFragment_MembersInjector.injectAnalyticsController(simpleOnboardingFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
  }

  @Override
  public void injectTimelineSavedList(TimelineSavedList timelineSavedList) {
    // The base saved-list pass, then six TimelineSavedList members.
    AbstractBaseSavedList_MembersInjector.injectSettingsController(timelineSavedList, (SettingsController) singletonComponent.settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(timelineSavedList, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(timelineSavedList, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(timelineSavedList, (GaiaCloudController) singletonComponent.gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(timelineSavedList, (AccountController) singletonComponent.accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(timelineSavedList, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(timelineSavedList, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(timelineSavedList, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    TimelineSavedList_MembersInjector.injectLocationProviderUtils(timelineSavedList, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    TimelineSavedList_MembersInjector.injectMapDownloadController(timelineSavedList, (MapDownloadController) singletonComponent.mapDownloadControllerProvider.get());
    TimelineSavedList_MembersInjector.injectMapsProviderUtils(timelineSavedList, (MapsProviderUtils) singletonComponent.mapsProviderUtilsProvider.get());
    TimelineSavedList_MembersInjector.injectAnalyticsController(timelineSavedList, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    TimelineSavedList_MembersInjector.injectHikeSearchUriHandler(timelineSavedList, (HikeSearchUriHandler) singletonComponent.binding103.get());
    // Passes the uncached timelineAdapterProvider itself, so the list controls when get() is
    // called.
    TimelineSavedList_MembersInjector.injectTimelineAdapterProvider(timelineSavedList, timelineAdapterProvider);
  }

  @Override
  public void injectTrackDetails(TrackDetails trackDetails) {
    // The base details pass, then nine TrackDetails members; RouteDetails repeats these same nine.
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(trackDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(trackDetails, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(trackDetails, (CustomAnnotationPlugin) activityRetainedComponent.customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(trackDetails, (GlobalStyleManager) activityRetainedComponent.globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(trackDetails, (CustomGesturePlugin) activityRetainedComponent.customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(trackDetails, (MapCamera) activityRetainedComponent.mapCameraProvider.get());
    TrackDetails_MembersInjector.injectActivitiesController(trackDetails, (ActivitiesController) singletonComponent.binding122.get());
    TrackDetails_MembersInjector.injectConversionUtils(trackDetails, (ConversionUtils) singletonComponent.conversionUtilsProvider.get());
    TrackDetails_MembersInjector.injectRemoteConfigValues(trackDetails, (RemoteConfigValues) singletonComponent.binding108.get());
    TrackDetails_MembersInjector.injectAnalyticsController(trackDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    TrackDetails_MembersInjector.injectSettingsController(trackDetails, (SettingsController) singletonComponent.settingsControllerProvider.get());
    TrackDetails_MembersInjector.injectSettingsKeys(trackDetails, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    TrackDetails_MembersInjector.injectTrackRecordingController(trackDetails, (TrackRecordingController) singletonComponent.trackRecordingControllerProvider.get());
    TrackDetails_MembersInjector.injectLocationsProviderUtils(trackDetails, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    TrackDetails_MembersInjector.injectRoutingController(trackDetails, (RoutingController) singletonComponent.routingControllerProvider.get());
  }

  @Override
  public void injectTrackSavedList(TrackSavedList trackSavedList) {
    // The base saved-list pass, then two TrackSavedList members.
    AbstractBaseSavedList_MembersInjector.injectSettingsController(trackSavedList, (SettingsController) singletonComponent.settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(trackSavedList, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(trackSavedList, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(trackSavedList, (GaiaCloudController) singletonComponent.gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(trackSavedList, (AccountController) singletonComponent.accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(trackSavedList, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(trackSavedList, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(trackSavedList, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    TrackSavedList_MembersInjector.injectAnalyticsController(trackSavedList, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    TrackSavedList_MembersInjector.injectLocationsProviderUtils(trackSavedList, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
  }

  @Override
  public void injectTrackStatsFragment(TrackStatsFragment trackStatsFragment) {
    // Fourteen members, including all three activity lifecycle scopes (main, IO and default) and
    // two dispatchers. TripComputer is filled with these same fourteen calls.
    TrackStatsFragment_MembersInjector.injectActivitiesController(trackStatsFragment, (ActivitiesController) singletonComponent.binding122.get());
    TrackStatsFragment_MembersInjector.injectTrackRecordingController(trackStatsFragment, (TrackRecordingController) singletonComponent.trackRecordingControllerProvider.get());
    TrackStatsFragment_MembersInjector.injectTrackTutorialController(trackStatsFragment, (TrackTutorialController) singletonComponent.binding121.get());
    TrackStatsFragment_MembersInjector.injectSettingsController(trackStatsFragment, (SettingsController) singletonComponent.settingsControllerProvider.get());
    TrackStatsFragment_MembersInjector.injectLocationsProviderUtils(trackStatsFragment, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    TrackStatsFragment_MembersInjector.injectGpsProvider(trackStatsFragment, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    TrackStatsFragment_MembersInjector.injectAnalyticsController(trackStatsFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    TrackStatsFragment_MembersInjector.injectMainDispatcher(trackStatsFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    TrackStatsFragment_MembersInjector.injectIoDispatcher(trackStatsFragment, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    TrackStatsFragment_MembersInjector.injectMainLifecycleScope(trackStatsFragment, (CoroutineScope) activityComponent.mainLifecycleScopeProvider.get());
    TrackStatsFragment_MembersInjector.injectIoLifecycleScope(trackStatsFragment, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    TrackStatsFragment_MembersInjector.injectDefaultLifecycleScope(trackStatsFragment, (CoroutineScope) activityComponent.defaultLifecycleScopeProvider.get());
    TrackStatsFragment_MembersInjector.injectSettingsKeys(trackStatsFragment, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    TrackStatsFragment_MembersInjector.injectRoutingController(trackStatsFragment, (RoutingController) singletonComponent.routingControllerProvider.get());
  }

  @Override
  public void injectTripComputer(TripComputer tripComputer) {
    // Filled through TrackStatsFragment's helper with the same fourteen calls as
    // injectTrackStatsFragment, in the same order.
    TrackStatsFragment_MembersInjector.injectActivitiesController(tripComputer, (ActivitiesController) singletonComponent.binding122.get());
    TrackStatsFragment_MembersInjector.injectTrackRecordingController(tripComputer, (TrackRecordingController) singletonComponent.trackRecordingControllerProvider.get());
    TrackStatsFragment_MembersInjector.injectTrackTutorialController(tripComputer, (TrackTutorialController) singletonComponent.binding121.get());
    TrackStatsFragment_MembersInjector.injectSettingsController(tripComputer, (SettingsController) singletonComponent.settingsControllerProvider.get());
    TrackStatsFragment_MembersInjector.injectLocationsProviderUtils(tripComputer, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    TrackStatsFragment_MembersInjector.injectGpsProvider(tripComputer, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    TrackStatsFragment_MembersInjector.injectAnalyticsController(tripComputer, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    TrackStatsFragment_MembersInjector.injectMainDispatcher(tripComputer, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    TrackStatsFragment_MembersInjector.injectIoDispatcher(tripComputer, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    TrackStatsFragment_MembersInjector.injectMainLifecycleScope(tripComputer, (CoroutineScope) activityComponent.mainLifecycleScopeProvider.get());
    TrackStatsFragment_MembersInjector.injectIoLifecycleScope(tripComputer, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    TrackStatsFragment_MembersInjector.injectDefaultLifecycleScope(tripComputer, (CoroutineScope) activityComponent.defaultLifecycleScopeProvider.get());
    TrackStatsFragment_MembersInjector.injectSettingsKeys(tripComputer, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    TrackStatsFragment_MembersInjector.injectRoutingController(tripComputer, (RoutingController) singletonComponent.routingControllerProvider.get());
  }

  @Override
  public void injectTrialOfferFragment(TrialOfferFragment trialOfferFragment) {
    // Three members: the default and main dispatchers and analytics, with no coroutine scope.
    TrialOfferFragment_MembersInjector.injectAnalyticsController(trialOfferFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    TrialOfferFragment_MembersInjector.injectDefaultDispatcher(trialOfferFragment, CoroutineDispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher());
    TrialOfferFragment_MembersInjector.injectMainDispatcher(trialOfferFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void injectUIRefreshTutorialFragment(UIRefreshTutorialFragment uIRefreshTutorialFragment) {
    // One member, from uiRefreshTutorialControllerProvider.
    UIRefreshTutorialFragment_MembersInjector.injectTutorialController(uIRefreshTutorialFragment, (UIRefreshTutorialController) singletonComponent.uiRefreshTutorialControllerProvider.get());
  }

  @Override
  public void injectUserAccessOptionsFragment(UserAccessOptionsFragment userAccessOptionsFragment) {
    // Two members: the HTTP helper and an ObjectMapper.
    UserAccessOptionsFragment_MembersInjector.injectHttpUtils(userAccessOptionsFragment, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    // The ObjectMapper comes from the same static module call that createMapActivityController
    // uses; this component keeps no copy of it.
    UserAccessOptionsFragment_MembersInjector.injectObjectMapper(userAccessOptionsFragment, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(singletonComponent.applicationModule));
  }

  @Override
  public void injectWaypointDetails(WaypointDetails waypointDetails) {
    // The base details pass, then ten WaypointDetails members. CameraController is the only one of
    // those ten read from activityRetainedComponent.
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(waypointDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(waypointDetails, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(waypointDetails, (CustomAnnotationPlugin) activityRetainedComponent.customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(waypointDetails, (GlobalStyleManager) activityRetainedComponent.globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(waypointDetails, (CustomGesturePlugin) activityRetainedComponent.customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(waypointDetails, (MapCamera) activityRetainedComponent.mapCameraProvider.get());
    WaypointDetails_MembersInjector.injectAnalyticsController(waypointDetails, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    WaypointDetails_MembersInjector.injectApp(waypointDetails, (MapApplication) singletonComponent.mapApplicationProvider.get());
    WaypointDetails_MembersInjector.injectLocationProviderUtils(waypointDetails, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    WaypointDetails_MembersInjector.injectRemoteConfigValues(waypointDetails, (RemoteConfigValues) singletonComponent.binding108.get());
    WaypointDetails_MembersInjector.injectCameraController(waypointDetails, (CameraController) activityRetainedComponent.cameraControllerProvider.get());
    WaypointDetails_MembersInjector.injectCoordinateUtil(waypointDetails, (CoordinateUtil) singletonComponent.coordinateUtilProvider.get());
    WaypointDetails_MembersInjector.injectGpsProvider(waypointDetails, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    WaypointDetails_MembersInjector.injectRoutingController(waypointDetails, (RoutingController) singletonComponent.routingControllerProvider.get());
    WaypointDetails_MembersInjector.injectTrackDirectionDownloader(waypointDetails, (TrackDirectionDownloader) singletonComponent.binding62.get());
    WaypointDetails_MembersInjector.injectMapStyleUtils(waypointDetails, (MapStyleUtils) singletonComponent.mapStyleUtilsProvider.get());
  }

  /**
   * Nothing is injected; the override is empty.
   */
  @Override
  public void injectWaypointIconTabFragment(WaypointIconTabFragment waypointIconTabFragment) {
  }

  @Override
  public void injectColorPickerFragment(ColorPickerFragment colorPickerFragment) {
    // Written directly to the field, without an injector helper; it is the only member set.
    colorPickerFragment.subscriptionController = (SubscriptionController) singletonComponent.subscriptionControllerProvider.get();
  }

  /**
   * Nothing is injected; the override is empty.
   */
  @Override
  public void injectIconPickerFragment(IconPickerFragment iconPickerFragment) {
  }

  @Override
  public void injectWaypointIconPickerFragment(
      WaypointIconPickerFragment waypointIconPickerFragment) {
    // Three application-level members.
    WaypointIconPickerFragment_MembersInjector.injectMapStyleUtils(waypointIconPickerFragment, (MapStyleUtils) singletonComponent.mapStyleUtilsProvider.get());
    WaypointIconPickerFragment_MembersInjector.injectApp(waypointIconPickerFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    WaypointIconPickerFragment_MembersInjector.injectSubscriptionController(waypointIconPickerFragment, (SubscriptionController) singletonComponent.subscriptionControllerProvider.get());
  }

  @Override
  public void injectWaypointSavedList(WaypointSavedList waypointSavedList) {
    // The base saved-list pass, then two WaypointSavedList members.
    AbstractBaseSavedList_MembersInjector.injectSettingsController(waypointSavedList, (SettingsController) singletonComponent.settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(waypointSavedList, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(waypointSavedList, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(waypointSavedList, (GaiaCloudController) singletonComponent.gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(waypointSavedList, (AccountController) singletonComponent.accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(waypointSavedList, (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(waypointSavedList, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(waypointSavedList, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    WaypointSavedList_MembersInjector.injectLocationProviderUtils(waypointSavedList, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    WaypointSavedList_MembersInjector.injectAnalyticsController(waypointSavedList, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
  }

  @Override
  public void injectWeatherDetailsFragment(WeatherDetailsFragment weatherDetailsFragment) {
    // Five members. The adapter factory is this component's cached weather provider.
    WeatherDetailsFragment_MembersInjector.injectAnalyticsController(weatherDetailsFragment, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    WeatherDetailsFragment_MembersInjector.injectApp(weatherDetailsFragment, (MapApplication) singletonComponent.mapApplicationProvider.get());
    WeatherDetailsFragment_MembersInjector.injectCoordinateUtil(weatherDetailsFragment, (CoordinateUtil) singletonComponent.coordinateUtilProvider.get());
    WeatherDetailsFragment_MembersInjector.injectWeatherController(weatherDetailsFragment, (WeatherController) singletonComponent.binding110.get());
    WeatherDetailsFragment_MembersInjector.injectWeatherIncrementAdapterFactory(weatherDetailsFragment, (WeatherIncrementAdapter.Factory) weatherIncrementAdapterFactory.get());
  }

  @Override
  public void injectWhatsNewDialog(WhatsNewDialog whatsNewDialog) {
    // Five application-level members.
    WhatsNewDialog_MembersInjector.injectApp(whatsNewDialog, (MapApplication) singletonComponent.mapApplicationProvider.get());
    WhatsNewDialog_MembersInjector.injectAnalyticsController(whatsNewDialog, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    WhatsNewDialog_MembersInjector.injectDeviceUtils(whatsNewDialog, (DeviceUtils) singletonComponent.deviceUtilsProvider.get());
    WhatsNewDialog_MembersInjector.injectSettingsController(whatsNewDialog, (SettingsController) singletonComponent.settingsControllerProvider.get());
    WhatsNewDialog_MembersInjector.injectSettingsKeys(whatsNewDialog, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
  }
}
