/*
 * Assembles the activity-level part of the app's Dagger/Hilt graph. It keeps the application and
 * retained components passed to its constructor and adds bindings of its own. The constructor
 * creates one FolderRowComponent per activity binding, each with a distinct integer id, and caches
 * most of them in DoubleCheck or SingleCheck. The inject methods then fill a target's fields
 * through static generated MembersInjector setters, running shared base-class setters before the
 * subclass's own. Those setters take their values from these providers or from the two parent
 * components. The class also hands out builders for fragment, view and view-model components and
 * the set of view-model keys.
 */
package com.dalsatix;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.dalsatix.activities.FeaturesListFragment;
import com.dalsatix.experimentation.ExperimentController;
import com.dalsatix.activities.FeaturesListFragment_MembersInjector;
import com.dalsatix.activities.FeaturesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.FullScreenModalActivity;
import com.dalsatix.activities.GaiaLinkResolver;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.MainActivity_MembersInjector;
import com.dalsatix.activities.QuerySearchLoader;
import com.dalsatix.activities.SaveToFileActivity;
import com.dalsatix.activities.SaveToFileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.TrackStatsFragment;
import com.dalsatix.activities.TrackStatsFragment_MembersInjector;
import com.dalsatix.activities.TrialOfferViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.AddMissingCredentialsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.WeatherDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.auth.AuthActivity;
import com.dalsatix.activities.auth.ReauthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.details.actions.CloudShareAction;
import com.dalsatix.activities.details.actions.CloudShareAction_MembersInjector;
import com.dalsatix.activities.details.actions.DownloadTrackMapAction;
import com.dalsatix.activities.details.actions.DownloadTrackMapAction_MembersInjector;
import com.dalsatix.activities.details.actions.ExportAction;
import com.dalsatix.activities.details.actions.ExportAction_MembersInjector;
import com.dalsatix.activities.details.actions.LookupElevationsAction;
import com.dalsatix.activities.details.actions.LookupElevationsAction_MembersInjector;
import com.dalsatix.activities.di.MainActivityModule;
import com.dalsatix.activities.legends.MapInfoListAdapter;
import com.dalsatix.activities.legends.MapInfoListAdapter_MembersInjector;
import com.dalsatix.activities.lorrirex.LorriRexActivity;
import com.dalsatix.activities.lorrirex.LorriRexActivity_MembersInjector;
import com.dalsatix.activities.lorrirex.LorriRexViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.mapmenu.MapMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.mapmenu.MapOverlaysViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.mapmenu.MapPresetSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.mapmenu.OverlayDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.mapmenu.OverlaySearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.onboarding.OnboardingActivity;
import com.dalsatix.activities.onboarding.OnboardingActivity_MembersInjector;
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.privacy.PreferencePrivacyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.savedLists.AbstractBaseSavedList_MembersInjector;
import com.dalsatix.activities.savedLists.BaseSavedListAdapter_MembersInjector;
import com.dalsatix.activities.savedLists.FolderSavedListAdapter;
import com.dalsatix.activities.savedLists.FolderSavedListAdapter_MembersInjector;
import com.dalsatix.activities.savedLists.FolderSavedListRowFactory;
import com.dalsatix.activities.savedLists.ParentFolderAdapter;
import com.dalsatix.activities.savedLists.ParentFolderAdapter_MembersInjector;
import com.dalsatix.activities.savedLists.TrackSavedListAdapter;
import com.dalsatix.activities.savedLists.TrackSavedListAdapter_MembersInjector;
import com.dalsatix.activities.savedLists.TrackSavedListRowFactory;
import com.dalsatix.activities.savedLists.WaypointSavedList;
import com.dalsatix.activities.savedLists.WaypointSavedListAdapter;
import com.dalsatix.activities.savedLists.WaypointSavedListAdapter_MembersInjector;
import com.dalsatix.activities.savedLists.WaypointSavedListRowFactory;
import com.dalsatix.activities.savedLists.WaypointSavedList_MembersInjector;
import com.dalsatix.activities.sharing.SharingInvitationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.activities.sharing.SharingOptionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.auth.ReauthSnoozeFeature;
import com.dalsatix.camera.CameraController;
import com.dalsatix.community.CommunityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.dialogs.CleanWebViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.adapters.ElementModelListAdapter;
import com.dalsatix.elementpages.adapters.ElementModelListAdapter_ElementModelViewHolder_MembersInjector;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.elementpages.viewmodels.ElementStatsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.elementpages.viewmodels.ElementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.elevations.MissingElevationLookupController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.locations.TrackWaypointSegmenter;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.mapbox.MapGesturesManager;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.mapbox.dataproviders.AbstractTrackDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.AreaDataProvider;
import com.dalsatix.mapbox.dataproviders.AreaDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.mapbox.dataproviders.GeometryDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider;
import com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler;
import com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler_MembersInjector;
import com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider;
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.PublicTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
import com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.ToggleableGeometryDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider;
import com.dalsatix.mapbox.dataproviders.WaypointDataProviderMapInteractionHandler;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider_MembersInjector;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.mapbox.interaction.PolygonSegmentedLineManager;
import com.dalsatix.mapbox.interaction.SegmentedLineManager;
import com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler;
import com.dalsatix.mapbox.mapstyles.SponsoredRouteInteractionHandler;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.AreaPlanningLine;
import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory;
import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory_Factory;
import com.dalsatix.mapviews.behaviors.AreaPlanningLine_MembersInjector;
import com.dalsatix.mapviews.behaviors.BehaviorLifecycleStore;
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior;
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.ElevationChartBehavior;
import com.dalsatix.mapviews.behaviors.ElevationChartBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.ElevationLookupLoader;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.mapviews.behaviors.MainMapBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.MapBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.MeasureBehavior;
import com.dalsatix.mapviews.behaviors.OfflineRouteCalculator;
import com.dalsatix.mapviews.behaviors.OfflineRouteCalculator_Factory;
import com.dalsatix.mapviews.behaviors.OfflineRouteCalculator_MembersInjector;
import com.dalsatix.mapviews.behaviors.OnlineRouteCalculator;
import com.dalsatix.mapviews.behaviors.PlanningLineAnnotationFactory_MembersInjector;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment;
import com.dalsatix.mapviews.behaviors.PlanningLine_MembersInjector;
import com.dalsatix.mapviews.behaviors.RouteCalculator;
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior;
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineAnnotationFactory;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineAnnotationFactory_Factory;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine_MembersInjector;
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository;
import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior;
import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior;
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior_MembersInjector;
import com.dalsatix.mapviews.overlays.TrackCroppingLine;
import com.dalsatix.mapviews.overlays.TrackCroppingLine_MembersInjector;
import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.notifications.LocalNotificationProvider;
import com.dalsatix.paywall.PurchaseSubscriptionActivity;
import com.dalsatix.paywall.PurchaseSubscriptionActivity_MembersInjector;
import com.dalsatix.paywall.PurchaseSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.routing.TurnByTurnRoutingBehavior;
import com.dalsatix.routing.TurnByTurnRoutingBehavior_MembersInjector;
import com.dalsatix.routing.TurnByTurnRoutingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.search.viewmodels.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.ClearCachePreference;
import com.dalsatix.settings.ClearCachePreference_MembersInjector;
import com.dalsatix.settings.ContactSupportPreference;
import com.dalsatix.settings.ContactSupportPreference_MembersInjector;
import com.dalsatix.settings.ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.settings.MainPreferenceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalsatix.settings.MapPacksFeature;
import com.dalsatix.settings.PreferencePerformanceFragment;
import com.dalsatix.settings.PreferencePerformanceFragment_MembersInjector;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.statViews.CameraStat;
import com.dalsatix.statViews.CameraStat_MembersInjector;
import com.dalsatix.statViews.RecordingControlStat;
import com.dalsatix.statViews.RecordingControlStat_MembersInjector;
import com.dalsatix.statViews.graphStats.ElevationChartStat;
import com.dalsatix.statViews.graphStats.ElevationChartStat_MembersInjector;
import com.dalsatix.statViews.labelStats.Area;
import com.dalsatix.statViews.labelStats.Area_MembersInjector;
import com.dalsatix.statViews.labelStats.SunEvents;
import com.dalsatix.statViews.labelStats.SunEvents_MembersInjector;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.tutorials.TrackTutorialController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.MapDownloadCreator;
import com.dalsatix.util.MapDownloadCreator_MembersInjector;
import com.dalsatix.util.RemoteConfigValues;
import com.dalsatix.util.TileUtil;
import com.dalsatix.weather.WeatherController;

import app.maneuver.RouteBuilderPaywall;
import app.webview.MeasureBehaviorFactory;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;

import unnamed.FolderRowComponent;

/**
 * Each instance creates its own providers in its constructor. Two instances of this class
 * therefore never share a cached map interaction controller, data provider or lifecycle scope,
 * while values read through applicationComponent and retainedComponent come from those parents.
 * Building the object builds no dependency; the work happens on each inject call or on a
 * provider's get().
 */
public final class ActivityComponentImpl extends MapApplicationImpl_HiltComponents.ActivityC {
  /**
   * An alias of this, typed as the concrete class. The fragment and view builders receive it,
   * which gives the components they build a path to the activity-level providers declared below.
   * Reading component or this yields the same object.
   */
  public final ActivityComponentImpl component = this;

  /**
   * The parent graph for application-wide values. Most setters below read its providers directly
   * on every inject call. Two values come from method calls on it instead: workManager() inside
   * missingElevationLookupController() and valhallaMapTileDownloader() in
   * inject(DownloadMapBehavior). It is also passed to every FolderRowComponent and to every child
   * builder.
   */
  public final ApplicationComponentImpl applicationComponent;

  /**
   * The retained component supplies the bindings read as cameraControllerProvider and mapStyleManagerProvider. Every use
   * here casts cameraControllerProvider to CameraController and mapStyleManagerProvider to MapStyleManager, so all of
   * these casts have to agree with what those providers return.
   */
  public final ActivityRetainedComponentImpl retainedComponent;

  /**
   * The host activity, stored as the plain Activity type. It is the only activity-level value used
   * as-is rather than through a provider. inject(AccountFragment) and
   * inject(PreferenceListFragment) cast it to MainActivity, so those two methods work only when
   * this component was built for a MainActivity.
   */
  public final Activity activity;
  public final MainActivityModule mainActivityModule;

  /**
   * These fields hold raw javax.inject.Provider values, so get() returns Object and each use casts
   * the result. The compiler cannot check that the binding behind a given id matches the cast; a
   * mismatch shows only at runtime, as a ClassCastException. This provider is wrapped in
   * DoubleCheck, so TrackStatsFragment, ExportAction, WaypointSavedList and OnboardingActivity
   * injected through one component all receive the same io scope object.
   */
  public final Provider ioLifecycleScopeProvider;
  /**
   * In the code here, only injectMainActivity reads this field, and it does so through
   * DoubleCheck.lazy. The field already holds a DoubleCheck, which is itself a Lazy. The activity
   * therefore gets a wrapper that builds the dialog on its first get() and returns that same
   * dialog afterwards; injection alone builds nothing.
   */
  public final Provider logoutAlertDialog;
  /**
   * Stored as a FolderRowComponent and read only in injectMainActivity. This component keeps no
   * cached importer value; any caching comes from the Lazy that injectMainActivity wraps around
   * it.
   */
  public final FolderRowComponent fileImporter;
  /**
   * Cached per component. TrackStatsFragment receives it, and RoutePlanningBehavior receives it as
   * its activity default coroutine scope, so both work in one scope object per activity component.
   */
  public final Provider defaultLifecycleScopeProvider;
  /**
   * One MapInteractionController per component, shared by AreaDataProvider,
   * TemporaryTrackDataProvider, MainMapWaypointDataProviderMapInteractionHandler,
   * ElevationChartBehavior, MainMapBehavior and MainActivity. Whichever of these is injected first
   * triggers creation. For example, if inject(AreaDataProvider) runs first, its get() builds the
   * controller, and a later inject(MainActivity) receives that same object. State that one of them
   * sets on it is therefore visible to the others.
   */
  public final Provider mapInteractionController;
  /**
   * Cached per component. MainMapBehavior, MainActivity and OnboardingActivity read it, so within
   * one activity component they all hold the same LocationRequestManager.
   */
  public final Provider locationRequestManager;
  /**
   * Handed to each of the nine map behaviors injected here, through
   * MapBehavior_MembersInjector.injectMapGesturesManager: area planning, map download, elevation
   * chart, main map, measure, route planning, track cropping, waypoint marking and turn-by-turn
   * routing. Because it is cached, all behaviors of one activity component share one gestures
   * manager.
   */
  public final Provider mapGesturesManager;

  /**
   * A cached main scope per component, read by TrackStatsFragment, CloudShareAction,
   * AreaPlanningBehavior and RoutePlanningBehavior. It is created at the first of these
   * injections, and the later ones receive the same object.
   */
  public final Provider mainLifecycleScopeProvider;

  /**
   * Read only by inject(DownloadMapBehavior). Because it is cached, repeated download behaviors in
   * one activity component reuse one MapDownloadDataProvider.
   */
  public final Provider mapDownloadDataProvider;

  /**
   * In the code here, only inject(MainMapBehavior) reads areaDataProvider and
   * knownRouteDataProvider, and it resolves both at injection time.
   */
  public final Provider areaDataProvider;

  public final Provider knownRouteDataProvider;

  /**
   * mapStyleInteractionHandler and sponsoredRouteInteractionHandler are likewise injected only
   * into MainMapBehavior. Because they are cached, a second MainMapBehavior on the same component
   * gets the same two handlers.
   */
  public final Provider mapStyleInteractionHandler;

  public final Provider sponsoredRouteInteractionHandler;

  /**
   * Shared by MainMapBehavior and TurnByTurnRoutingBehavior. Because it is cached, the
   * turn-by-turn behavior works with the same MyLocationDataProvider instance that the main map
   * behavior received in this activity component.
   */
  public final Provider myLocationDataProvider;

  public final Provider routeDataProvider;

  /**
   * Read by MainMapBehavior and, through injectTrackCroppingLineMembers, by every
   * TrackCroppingLine. Cropping lines and the main map therefore see one TrackDataProvider per
   * component.
   */
  public final Provider trackDataProvider;

  /**
   * Only inject(MainMapBehavior) reads this field and the three after it, down to
   * temporaryTrackDataProvider. Each is resolved once and then reused on later injections into
   * this component.
   */
  public final Provider activeTrackDataProvider;

  public final Provider waypointDataProvider;

  public final Provider publicTrackDataProvider;

  public final Provider temporaryTrackDataProvider;

  /**
   * Held as a FolderRowComponent and never wrapped in DoubleCheck. injectRoutePlanningLineMembers
   * passes the provider itself into each new OnlineRouteCalculator, so this component keeps no
   * cached value for it.
   */
  public final FolderRowComponent onlineRouteCalculator;

  /**
   * Given unresolved to each RoutePlanningLineAnnotationFactory built in
   * injectRoutePlanningLineMembers. This component does not cache it.
   */
  public final FolderRowComponent routePlanningLineSegment;

  /**
   * Passed to RoutePlanningBehavior as the provider object itself rather than as a resolved line.
   * This component keeps no cached line for it.
   */
  public final FolderRowComponent routePlanningLineProvider;

  /**
   * Cached per component and read only by inject(RoutePlanningBehavior), so all route planning
   * behaviors of one activity component share it.
   */
  public final Provider offlineRoutingZoneDataProvider;

  /**
   * Injected into TrackCroppingBehavior as the provider itself. Each get() goes through the
   * FolderRowComponent with its own id, not through a cached value.
   */
  public final FolderRowComponent trackCroppingLineProvider;

  /**
   * This row factory and the two after it use SingleCheck, not DoubleCheck. The first get() result
   * is kept, but without locking, so the one-instance guarantee holds only when the first access
   * is not concurrent. FolderSavedListAdapter, TrackSavedListAdapter and WaypointSavedListAdapter
   * each read their own factory from these three fields.
   */
  public final Provider folderSavedListRowFactory;

  public final Provider trackSavedListRowFactory;

  public final Provider waypointSavedListRowFactory;
  /**
   * A cached MapContext shared by RouteDataProvider, TrackDataProvider and WaypointDataProvider,
   * so those three data providers of one activity component see the same context object.
   */
  public final Provider mapContext;

  public final Provider mainMapWaypointDataProviderMapInteractionHandlerProvider;

  /**
   * Cached per component and set on WaypointDataProvider as its map interaction handler.
   */
  public final Provider waypointDataProviderMapInteractionHandler;

  /**
   * Passed to WaypointDataProvider as the provider itself, not as a resolved value. This component
   * keeps no cached cluster object.
   */
  public final FolderRowComponent waypointClusterProvider;

  /**
   * Gives each RoutePlanningLine its own newly built helpers: a RouteCalculator over an online and
   * an offline calculator, an annotation factory, a SegmentedLineManager and an
   * ElevationLookupLoader. None of these are cached, so two lines injected through this component
   * share no calculator or manager; only the application-level objects fed into them are shared.
   * The PlanningLine setters run first, in the same order that inject(AreaPlanningLine) uses for
   * the other planning line type.
   */
  public final void injectRoutePlanningLineMembers(RoutePlanningLine aRoutePlanningLine) {
    PlanningLine_MembersInjector.injectLocationsProviderUtils(aRoutePlanningLine, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    PlanningLine_MembersInjector.injectCustomGesturePlugin(aRoutePlanningLine, (CustomGesturePlugin) applicationComponent.customGesturePluginProvider.get());
    PlanningLine_MembersInjector.injectMapCamera(aRoutePlanningLine, (MapCamera) applicationComponent.mapCameraProvider.get());
    PlanningLine_MembersInjector.injectSettingsController(aRoutePlanningLine, (SettingsController) applicationComponent.settingsControllerProvider.get());
    PlanningLine_MembersInjector.injectSettingsKeys(aRoutePlanningLine, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    RoutePlanningLine_MembersInjector.injectHttpUtils(aRoutePlanningLine, (HttpUtils) applicationComponent.httpUtilsProvider.get());
    // The calculator receives onlineRouteCalculator as a provider, not as a resolved value, so
    // resolving that binding is left to the calculator.
    OnlineRouteCalculator onlineCalculator = new OnlineRouteCalculator(onlineRouteCalculator);
    // newInstance takes no arguments, so the calculator's valhallaJniProvider value is set only
    // through the injector on the next line. That happens before the calculator is handed to
    // RouteCalculator. The value is cast to kotlin.Lazy, so the calculator holds a Lazy wrapper
    // rather than the object itself.
    OfflineRouteCalculator offlineCalculator = OfflineRouteCalculator_Factory.newInstance();
    OfflineRouteCalculator_MembersInjector.injectValhallaJniProvider(offlineCalculator, (Lazy) applicationComponent.valhallaJniProvider.get());
    // Argument order matters here because several arguments share a type. Of the two
    // CoroutineScope values, the first is the application io scope and the second is binding65,
    // the same binding ElevationChartStat receives as its app default scope. SettingsController
    // and SettingsKeys come from the same application providers as the PlanningLine setters above,
    // and binding123 is cast to OfflineRoutingFeature.
    RoutePlanningLine_MembersInjector.injectRouteCalculator(aRoutePlanningLine, new RouteCalculator(onlineCalculator, offlineCalculator, (HttpUtils) applicationComponent.httpUtilsProvider.get(), (OfflineRoutingFeature) applicationComponent.binding123.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get(), (CoroutineScope) applicationComponent.binding65.get()));
    // The factory is built around the routePlanningLineSegment provider and gets its
    // GlobalStyleManager before the next line attaches it to the line. The line therefore never
    // holds a factory that lacks a style manager.
    RoutePlanningLineAnnotationFactory annotationFactory = RoutePlanningLineAnnotationFactory_Factory.newInstance(routePlanningLineSegment);
    PlanningLineAnnotationFactory_MembersInjector.injectGlobalStyleManager(annotationFactory, (GlobalStyleManager) applicationComponent.globalStyleManagerProvider.get());
    RoutePlanningLine_MembersInjector.injectRoutePlanningLineAnnotationFactory(aRoutePlanningLine, annotationFactory);
    // A new SegmentedLineManager per line. The application's SegmentedLine provider (polygonLineProvider)
    // is passed unresolved.
    RoutePlanningLine_MembersInjector.injectSegmentedLineManager(aRoutePlanningLine, new SegmentedLineManager((CustomAnnotationPlugin) applicationComponent.customAnnotationPluginProvider.get(), applicationComponent.polygonLineProvider));
    // RoutePlanningLine's own SettingsKeys setter, separate from the PlanningLine setter above;
    // both take their value from settingsKeysProvider.
    RoutePlanningLine_MembersInjector.injectSettingsKeys(aRoutePlanningLine, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    // A new ElevationLookupLoader per line. It is built from binding68 cast to ElevationLookup
    // (the binding RoutePlanningBehavior and WaypointMarkingBehavior also receive), the settings
    // controller and keys, and the application io scope.
    RoutePlanningLine_MembersInjector.injectElevationLookupLoader(aRoutePlanningLine, new ElevationLookupLoader((ElevationLookup) applicationComponent.binding68.get(), (SettingsController) applicationComponent.settingsControllerProvider.get(), (SettingsKeys) applicationComponent.settingsKeysProvider.get(), (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get()));
  }

  /**
   * Fills a TrackCroppingLine with three application values and this component's cached
   * TrackDataProvider. A cropping line therefore reads the same track data provider as
   * MainMapBehavior in the same activity. The first call on a fresh component creates that
   * provider.
   */
  public final void injectTrackCroppingLineMembers(TrackCroppingLine aTrackCroppingLine) {
    TrackCroppingLine_MembersInjector.injectApp(aTrackCroppingLine, (MapApplication) applicationComponent.mapApplicationProvider.get());
    TrackCroppingLine_MembersInjector.injectLocationsProviderUtils(aTrackCroppingLine, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    TrackCroppingLine_MembersInjector.injectMapStyleUtils(aTrackCroppingLine, (MapStyleUtils) applicationComponent.mapStyleUtilsProvider.get());
    TrackCroppingLine_MembersInjector.injectTrackDataProvider(aTrackCroppingLine, (TrackDataProvider) trackDataProvider.get());
  }

  /**
   * A factory method rather than a cached binding. Each call builds a new controller from the
   * application's LocationsProviderUtils, binding108 cast to RemoteConfigValues, and
   * workManager(). LookupElevationsAction and RoutePlanningBehavior therefore each get their own
   * controller, and two injections of the same class get two separate controllers.
   */
  public final MissingElevationLookupController missingElevationLookupController() {
    return new MissingElevationLookupController((LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get(), (RemoteConfigValues) applicationComponent.binding108.get(), applicationComponent.workManager());
  }

  /**
   * Stores the parents, then creates the providers. Each FolderRowComponent receives this before
   * the constructor returns. DoubleCheck.provider and SingleCheck.provider only wrap their
   * argument, and no line here calls get(), so these calls build no value.
   */
  public ActivityComponentImpl(ApplicationComponentImpl aApplicationComponent,
      ActivityRetainedComponentImpl aRetainedComponent, MainActivityModule aMainActivityModule,
      Activity aActivity) {
    applicationComponent = aApplicationComponent;
    retainedComponent = aRetainedComponent;
    activity = aActivity;
    mainActivityModule = aMainActivityModule;

    // DoubleCheck.provider caches with locking: the first get() from any thread builds the value,
    // and every later get() returns it. Each FolderRowComponent gets both components and an
    // integer id. Across this constructor the ids 0 to 31 appear exactly once each, 32 providers
    // in all, though not in field order; here the io scope takes id 1 and the logout dialog id 0.
    ioLifecycleScopeProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 1));
    logoutAlertDialog = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 0));
    // Created as FolderRowComponent directly, not wrapped in DoubleCheck,
    // because the fileImporter field is typed FolderRowComponent.
    fileImporter = new FolderRowComponent(aApplicationComponent, this, 2);
    // Ids 4 and 3 are swapped relative to field order: defaultLifecycleScopeProvider takes 4 and
    // mapInteractionController takes 3. A field's position therefore does not tell you its id.
    defaultLifecycleScopeProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 4));
    mapInteractionController = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 3));
    locationRequestManager = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 5));
    mapGesturesManager = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 6));

    mainLifecycleScopeProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 7));

    // From mapDownloadDataProvider to temporaryTrackDataProvider, the ids run 8 through 19 in
    // field order, and all are cached with DoubleCheck. Ids 20 to 22 go to the three unwrapped
    // route-planning providers below.
    mapDownloadDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 8));

    areaDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 9));

    knownRouteDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 10));

    mapStyleInteractionHandler = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 11));

    sponsoredRouteInteractionHandler = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 12));

    myLocationDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 13));

    routeDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 14));

    trackDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 15));

    activeTrackDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 16));

    waypointDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 17));

    publicTrackDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 18));

    temporaryTrackDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 19));

    // The next three FolderRowComponent objects use ids 21, 22 and then 20.
    // routePlanningLineProvider takes the lowest id although it is created last.
    onlineRouteCalculator = new FolderRowComponent(aApplicationComponent, this, 21);

    routePlanningLineSegment = new FolderRowComponent(aApplicationComponent, this, 22);

    routePlanningLineProvider = new FolderRowComponent(aApplicationComponent, this, 20);

    // Id 23, cached: one OfflineRoutingZoneDataProvider per component serves all
    // RoutePlanningBehavior injections.
    offlineRoutingZoneDataProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 23));

    // Id 24, left unwrapped like the three route-planning providers. This component caches nothing
    // for it, and TrackCroppingBehavior holds the provider object itself.
    trackCroppingLineProvider = new FolderRowComponent(aApplicationComponent, this, 24);

    // Ids 25 to 27 use SingleCheck. For example, if one FolderSavedListAdapter is injected and
    // then a second, the first get() builds the factory and the second returns the same one. Only
    // two get() calls racing on first use could each build a factory.
    folderSavedListRowFactory = SingleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 25));

    trackSavedListRowFactory = SingleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 26));

    waypointSavedListRowFactory = SingleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 27));

    // Id 28, cached with DoubleCheck. The first data provider injected with a map context creates
    // it, and the others receive that same object.
    mapContext = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 28));

    // The two handler providers take ids 30 and 29, the reverse of their field order. The second
    // of them, id 29, is the one WaypointDataProvider receives.
    mainMapWaypointDataProviderMapInteractionHandlerProvider = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 30));

    waypointDataProviderMapInteractionHandler = DoubleCheck.provider(new FolderRowComponent(aApplicationComponent, this, 29));

    // Id 31, the highest; left unwrapped and passed as-is to WaypointDataProvider.
    waypointClusterProvider = new FolderRowComponent(aApplicationComponent, this, 31);
  }

  /**
   * Delegates to injectRoutePlanningLineMembers, which builds new helper objects on each call.
   * Injecting the same line twice therefore replaces its calculator, annotation factory, line
   * manager and elevation loader with new instances, while the shared application values stay the
   * same.
   */
  @Override
  public void inject(RoutePlanningLine routePlanningLine) {
    injectRoutePlanningLineMembers(routePlanningLine);
  }

  /**
   * Delegates to injectTrackCroppingLineMembers. Calling it again re-reads the same four providers
   * and sets their values on the line once more.
   */
  @Override
  public void inject(TrackCroppingLine trackCroppingLine) {
    injectTrackCroppingLineMembers(trackCroppingLine);
  }

  /**
   * Returns a new builder on each call, carrying both parents and this component. Fragment
   * components built from it are thereby handed the activity-level providers above, such as the
   * lifecycle scopes and the map interaction controller.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilderImpl(applicationComponent, retainedComponent, component);
  }

  /**
   * Builds the view model factory from the key set and a new
   * ViewModelComponentBuilderImpl. The key set is rebuilt on every call.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Unlike fragmentComponentBuilder and viewComponentBuilder, the builder here gets only the
    // application and retained components. This component is not passed, so the activity-level
    // providers above are not handed to view models through it.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationComponent, retainedComponent));
  }

  /**
   * The names of the view models this graph can create. Hilt only routes a view model through its
   * own factory when its key is in this set, so a view model left out here will not get injected
   * constructor arguments. ImmutableSet.of silently collapses duplicate keys and throws on a null
   * key. The 32 entries are listed alphabetically by class name; each name maps to true, and the
   * map resolves a name to its class only when it is looked up.
   */
  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The expected size of 32 only presizes the builder. The loop below puts 34 names, and
    // ImmutableMap.Builder grows past its initial capacity as needed.
    ImmutableMap.Builder<String, Boolean> keys = ImmutableMap.builderWithExpectedSize(32);
    // Each provide() call returns one view model's class name as a String. Collecting the names in
    // an ImmutableSet before building the map matters, because ImmutableMap.Builder.build() throws
    // IllegalArgumentException on a repeated key. The set also keeps first-seen order, so the map
    // lists the names in the order written here.
    for (String key : ImmutableSet.<String>of(ActivitiesMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AreaPlanningBehaviorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CleanWebViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditWaypointViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ElementPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ElementStatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ElementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EndeavorsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeaturesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LorriRexViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainPreferenceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapOverlaysViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapPresetDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapPresetMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapPresetSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapPresetSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OverlayDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OverlaySearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PreferencePrivacyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PurchaseSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReauthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SaveAndDownloadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SaveToFileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SharingInvitationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SharingOptionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TrialOfferViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddMissingCredentialsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AccountOnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TurnByTurnRoutingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WeatherDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide())) {
      // Every name maps to TRUE. Looking up a class that is not in the map returns null, not
      // FALSE, so whether a key is present is what carries the meaning.
      keys.put(key, Boolean.TRUE);
    }
    // build() fixes the 34 names into an immutable map before it is wrapped. Each call returns a
    // new wrapper around a new map, so callers should compare contents, not object identity.
    return LazyClassKeyMap.<Boolean>of(keys.build());
  }

  /**
   * Returns a new builder on each call, built from the same two parents as the one inside
   * getHiltInternalFactoryFactory. As there, this component is not included.
   */
  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(applicationComponent, retainedComponent);
  }

  /**
   * Fills seven fields, all from application providers; none of this component's own providers is
   * read. binding109 is cast to RouteTutorialController and binding110 to WeatherController.
   */
  @Override
  public void inject(FeaturesListFragment aFeaturesListFragment) {
    FeaturesListFragment_MembersInjector.injectAnalyticsController(aFeaturesListFragment, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    FeaturesListFragment_MembersInjector.injectApp(aFeaturesListFragment, (MapApplication) applicationComponent.mapApplicationProvider.get());
    FeaturesListFragment_MembersInjector.injectGpsProvider(aFeaturesListFragment, (CustomGpsProvider) applicationComponent.customGpsProvider.get());
    FeaturesListFragment_MembersInjector.injectRouteTutorialController(aFeaturesListFragment, (RouteTutorialController) applicationComponent.binding109.get());
    FeaturesListFragment_MembersInjector.injectSettingsController(aFeaturesListFragment, (SettingsController) applicationComponent.settingsControllerProvider.get());
    FeaturesListFragment_MembersInjector.injectWeatherController(aFeaturesListFragment, (WeatherController) applicationComponent.binding110.get());
    FeaturesListFragment_MembersInjector.injectGlobalMobilePropertyGroup(aFeaturesListFragment, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
  }

  /**
   * Combines application values with this component's three cached lifecycle scopes (main, io and
   * default), so the fragment shares those scopes with the other targets in the same activity. The
   * two dispatchers come straight from static CoroutineDispatchersModule factory methods, called
   * on every injection with no provider in between. binding122 is cast to ActivitiesController and
   * binding121 to TrackTutorialController.
   */
  @Override
  public void inject(TrackStatsFragment aTrackStatsFragment) {
    TrackStatsFragment_MembersInjector.injectActivitiesController(aTrackStatsFragment, (ActivitiesController) applicationComponent.binding122.get());
    TrackStatsFragment_MembersInjector.injectTrackRecordingController(aTrackStatsFragment, (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get());
    TrackStatsFragment_MembersInjector.injectTrackTutorialController(aTrackStatsFragment, (TrackTutorialController) applicationComponent.binding121.get());
    TrackStatsFragment_MembersInjector.injectSettingsController(aTrackStatsFragment, (SettingsController) applicationComponent.settingsControllerProvider.get());
    TrackStatsFragment_MembersInjector.injectLocationsProviderUtils(aTrackStatsFragment, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    TrackStatsFragment_MembersInjector.injectGpsProvider(aTrackStatsFragment, (CustomGpsProvider) applicationComponent.customGpsProvider.get());
    TrackStatsFragment_MembersInjector.injectAnalyticsController(aTrackStatsFragment, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    TrackStatsFragment_MembersInjector.injectMainDispatcher(aTrackStatsFragment, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    TrackStatsFragment_MembersInjector.injectIoDispatcher(aTrackStatsFragment, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    TrackStatsFragment_MembersInjector.injectMainLifecycleScope(aTrackStatsFragment, (CoroutineScope) mainLifecycleScopeProvider.get());
    TrackStatsFragment_MembersInjector.injectIoLifecycleScope(aTrackStatsFragment, (CoroutineScope) ioLifecycleScopeProvider.get());
    TrackStatsFragment_MembersInjector.injectDefaultLifecycleScope(aTrackStatsFragment, (CoroutineScope) defaultLifecycleScopeProvider.get());
    TrackStatsFragment_MembersInjector.injectSettingsKeys(aTrackStatsFragment, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    TrackStatsFragment_MembersInjector.injectRoutingController(aTrackStatsFragment, (RoutingController) applicationComponent.routingControllerProvider.get());
  }

  /**
   * binding48 is cast to RoutingTileDownload.Factory. TileUtil is constructed here with no
   * arguments, so each injected creator gets its own TileUtil; the same holds for the data
   * providers below that receive new TileUtil().
   */
  @Override
  public void inject(MapDownloadCreator aMapDownloadCreator) {
    MapDownloadCreator_MembersInjector.injectRoutingTileDownloadFactory(aMapDownloadCreator, (RoutingTileDownload.Factory) applicationComponent.binding48.get());
    MapDownloadCreator_MembersInjector.injectRoutingTileDownloadController(aMapDownloadCreator, (RoutingTileDownloadController) applicationComponent.routingTileDownloadControllerProvider.get());
    MapDownloadCreator_MembersInjector.injectTileUtil(aMapDownloadCreator, new TileUtil());
  }

  /**
   * The action's main coroutine scope is this component's cached main lifecycle scope, the same
   * object that TrackStatsFragment, AreaPlanningBehavior and RoutePlanningBehavior receive. The
   * cloud and account controllers come from the application component.
   */
  @Override
  public void inject(CloudShareAction aCloudShareAction) {
    CloudShareAction_MembersInjector.injectGaiaCloudController(aCloudShareAction, (GaiaCloudController) applicationComponent.gaiaCloudControllerProvider.get());
    CloudShareAction_MembersInjector.injectAccountController(aCloudShareAction, (AccountController) applicationComponent.accountControllerProvider.get());
    CloudShareAction_MembersInjector.injectMainCoroutineScope(aCloudShareAction, (CoroutineScope) mainLifecycleScopeProvider.get());
  }

  /**
   * Three application values; nothing activity-level is read.
   */
  @Override
  public void inject(DownloadTrackMapAction aDownloadTrackMapAction) {
    DownloadTrackMapAction_MembersInjector.injectApp(aDownloadTrackMapAction, (MapApplication) applicationComponent.mapApplicationProvider.get());
    DownloadTrackMapAction_MembersInjector.injectSubscriptionController(aDownloadTrackMapAction, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    DownloadTrackMapAction_MembersInjector.injectAnalyticsController(aDownloadTrackMapAction, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
  }

  /**
   * The activity io coroutine scope is this component's cached ioLifecycleScopeProvider value,
   * paired with a main dispatcher from the static factory.
   */
  @Override
  public void inject(ExportAction aExportAction) {
    ExportAction_MembersInjector.injectApp(aExportAction, (MapApplication) applicationComponent.mapApplicationProvider.get());
    ExportAction_MembersInjector.injectAnalyticsController(aExportAction, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    ExportAction_MembersInjector.injectActivityIoCoroutineScope(aExportAction, (CoroutineScope) ioLifecycleScopeProvider.get());
    ExportAction_MembersInjector.injectMainDispatcher(aExportAction, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  /**
   * The last setter calls missingElevationLookupController(), so each injected action gets a newly
   * built controller rather than a shared one.
   */
  @Override
  public void inject(LookupElevationsAction aLookupElevationsAction) {
    LookupElevationsAction_MembersInjector.injectAnalyticsController(aLookupElevationsAction, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    LookupElevationsAction_MembersInjector.injectApp(aLookupElevationsAction, (MapApplication) applicationComponent.mapApplicationProvider.get());
    LookupElevationsAction_MembersInjector.injectMissingElevationLookupController(aLookupElevationsAction, missingElevationLookupController());
  }

  /**
   * The map style manager is read from the retained component's mapStyleManagerProvider, cast as in
   * MainActivity and MainMapBehavior.
   */
  @Override
  public void inject(MapInfoListAdapter aMapInfoListAdapter) {
    MapInfoListAdapter_MembersInjector.injectMapSourceController(aMapInfoListAdapter, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MapInfoListAdapter_MembersInjector.injectMapStyleManager(aMapInfoListAdapter, (MapStyleManager) retainedComponent.mapStyleManagerProvider.get());
  }

  /**
   * The two BaseSavedListAdapter setters run before the folder-specific one. The row factory comes
   * from the SingleCheck provider with id 25, so folder adapters injected through one component
   * share one factory.
   */
  @Override
  public void inject(FolderSavedListAdapter aFolderSavedListAdapter) {
    BaseSavedListAdapter_MembersInjector.injectApp(aFolderSavedListAdapter, (MapApplication) applicationComponent.mapApplicationProvider.get());
    BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(aFolderSavedListAdapter, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    FolderSavedListAdapter_MembersInjector.injectFolderSavedListRowFactory(aFolderSavedListAdapter, (FolderSavedListRowFactory) folderSavedListRowFactory.get());
  }

  /**
   * Only LocationsProviderUtils is set; no base-class setters run for this adapter.
   */
  @Override
  public void inject(ParentFolderAdapter aParentFolderAdapter) {
    ParentFolderAdapter_MembersInjector.injectLocationProviderUtils(aParentFolderAdapter, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
  }

  /**
   * LocationsProviderUtils is set twice, once through the BaseSavedListAdapter setter and once
   * through TrackSavedListAdapter's own, each time from the same provider. The row factory is the
   * SingleCheck value with id 26.
   */
  @Override
  public void inject(TrackSavedListAdapter aTrackSavedListAdapter) {
    BaseSavedListAdapter_MembersInjector.injectApp(aTrackSavedListAdapter, (MapApplication) applicationComponent.mapApplicationProvider.get());
    BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(aTrackSavedListAdapter, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    TrackSavedListAdapter_MembersInjector.injectLocationsProviderUtils(aTrackSavedListAdapter, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    TrackSavedListAdapter_MembersInjector.injectTrackSavedListRowFactory(aTrackSavedListAdapter, (TrackSavedListRowFactory) trackSavedListRowFactory.get());
  }

  /**
   * The eight AbstractBaseSavedList setters come first. They include this component's cached io
   * lifecycle scope and two dispatchers from the static factories. The two WaypointSavedList
   * setters follow, and every other value is an application binding.
   */
  @Override
  public void inject(WaypointSavedList aWaypointSavedList) {
    AbstractBaseSavedList_MembersInjector.injectSettingsController(aWaypointSavedList, (SettingsController) applicationComponent.settingsControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectSettingsKeys(aWaypointSavedList, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    AbstractBaseSavedList_MembersInjector.injectHttpUtils(aWaypointSavedList, (HttpUtils) applicationComponent.httpUtilsProvider.get());
    AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(aWaypointSavedList, (GaiaCloudController) applicationComponent.gaiaCloudControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectAccountController(aWaypointSavedList, (AccountController) applicationComponent.accountControllerProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(aWaypointSavedList, (CoroutineScope) ioLifecycleScopeProvider.get());
    AbstractBaseSavedList_MembersInjector.injectIoDispatcher(aWaypointSavedList, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
    AbstractBaseSavedList_MembersInjector.injectMainDispatcher(aWaypointSavedList, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    WaypointSavedList_MembersInjector.injectLocationProviderUtils(aWaypointSavedList, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    WaypointSavedList_MembersInjector.injectAnalyticsController(aWaypointSavedList, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
  }

  /**
   * The same base-class pair as the other saved-list adapters, followed by the SingleCheck row
   * factory with id 27.
   */
  @Override
  public void inject(WaypointSavedListAdapter aWaypointSavedListAdapter) {
    BaseSavedListAdapter_MembersInjector.injectApp(aWaypointSavedListAdapter, (MapApplication) applicationComponent.mapApplicationProvider.get());
    BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(aWaypointSavedListAdapter, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    WaypointSavedListAdapter_MembersInjector.injectWaypointSavedListRowFactory(aWaypointSavedListAdapter, (WaypointSavedListRowFactory) waypointSavedListRowFactory.get());
  }

  /**
   * A nested view holder is injected like any other target; its three values are application
   * bindings.
   */
  @Override
  public void inject(ElementModelListAdapter.ElementModelViewHolder aElementModelViewHolder) {
    ElementModelListAdapter_ElementModelViewHolder_MembersInjector.injectApp(aElementModelViewHolder, (MapApplication) applicationComponent.mapApplicationProvider.get());
    ElementModelListAdapter_ElementModelViewHolder_MembersInjector.injectConversionUtils(aElementModelViewHolder, (ConversionUtils) applicationComponent.conversionUtilsProvider.get());
    ElementModelListAdapter_ElementModelViewHolder_MembersInjector.injectGpsProvider(aElementModelViewHolder, (CustomGpsProvider) applicationComponent.customGpsProvider.get());
  }

  /**
   * The three GeometryDataProvider setters come first, as they do for each GeometryDataProvider
   * target below. Their io scope is the application's ioCoroutineScopeProvider, not this
   * component's ioLifecycleScopeProvider as used by TrackStatsFragment or ExportAction. The
   * remaining setters also take application values.
   */
  @Override
  public void inject(ActiveTrackDataProvider aActiveTrackDataProvider) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(aActiveTrackDataProvider, (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(aActiveTrackDataProvider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(aActiveTrackDataProvider, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    ActiveTrackDataProvider_MembersInjector.injectTrackRecordingController(aActiveTrackDataProvider, (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get());
    ActiveTrackDataProvider_MembersInjector.injectLocationsProviderUtils(aActiveTrackDataProvider, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    ActiveTrackDataProvider_MembersInjector.injectMapStyleUtils(aActiveTrackDataProvider, (MapStyleUtils) applicationComponent.mapStyleUtilsProvider.get());
    ActiveTrackDataProvider_MembersInjector.injectMainMapProvider(aActiveTrackDataProvider, (MainMapProvider) applicationComponent.mainMapProvider.get());
    ActiveTrackDataProvider_MembersInjector.injectApp(aActiveTrackDataProvider, (MapApplication) applicationComponent.mapApplicationProvider.get());
  }

  /**
   * Three setter layers run in order: GeometryDataProvider, ToggleableGeometryDataProvider, then
   * AreaDataProvider. binding119 is cast to ElementModelLoader and binding103 to
   * HikeSearchUriHandler. The map interaction controller is this component's cached one, shared
   * with MainMapBehavior.
   */
  @Override
  public void inject(AreaDataProvider aAreaDataProvider) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(aAreaDataProvider, (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(aAreaDataProvider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(aAreaDataProvider, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(aAreaDataProvider, (MainMapProvider) applicationComponent.mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(aAreaDataProvider, (SettingsController) applicationComponent.settingsControllerProvider.get());
    AreaDataProvider_MembersInjector.injectApp(aAreaDataProvider, (MapApplication) applicationComponent.mapApplicationProvider.get());
    AreaDataProvider_MembersInjector.injectDataProvidersObjectCache(aAreaDataProvider, (DataProvidersObjectCache) applicationComponent.dataProvidersObjectCacheProvider.get());
    AreaDataProvider_MembersInjector.injectElementModelLoader(aAreaDataProvider, (ElementModelLoader) applicationComponent.binding119.get());
    AreaDataProvider_MembersInjector.injectHikeSearchUriHandler(aAreaDataProvider, (HikeSearchUriHandler) applicationComponent.binding103.get());
    AreaDataProvider_MembersInjector.injectLocationsProviderUtils(aAreaDataProvider, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    AreaDataProvider_MembersInjector.injectMapInteractionController(aAreaDataProvider, (MapInteractionController) mapInteractionController.get());
    AreaDataProvider_MembersInjector.injectTileUtil(aAreaDataProvider, new TileUtil());
  }

  /**
   * Four setters. The map interaction controller is this component's cached one, the same object
   * AreaDataProvider and TemporaryTrackDataProvider receive.
   */
  @Override
  public void inject(MainMapWaypointDataProviderMapInteractionHandler aMainMapWaypointDataProviderMapInteractionHandler) {
    MainMapWaypointDataProviderMapInteractionHandler_MembersInjector.injectApp(aMainMapWaypointDataProviderMapInteractionHandler, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MainMapWaypointDataProviderMapInteractionHandler_MembersInjector.injectLocationsProviderUtils(aMainMapWaypointDataProviderMapInteractionHandler, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    MainMapWaypointDataProviderMapInteractionHandler_MembersInjector.injectMainMapProvider(aMainMapWaypointDataProviderMapInteractionHandler, (MainMapProvider) applicationComponent.mainMapProvider.get());
    MainMapWaypointDataProviderMapInteractionHandler_MembersInjector.injectMapInteractionController(aMainMapWaypointDataProviderMapInteractionHandler, (MapInteractionController) mapInteractionController.get());
  }

  /**
   * binding116 is cast to CompassProvider, the binding MainMapBehavior also receives. The GPS
   * provider and the settings values are application bindings.
   */
  @Override
  public void inject(MyLocationDataProvider aMyLocationDataProvider) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(aMyLocationDataProvider, (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(aMyLocationDataProvider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(aMyLocationDataProvider, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MyLocationDataProvider_MembersInjector.injectApp(aMyLocationDataProvider, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MyLocationDataProvider_MembersInjector.injectCompassProvider(aMyLocationDataProvider, (CompassProvider) applicationComponent.binding116.get());
    MyLocationDataProvider_MembersInjector.injectGpsProvider(aMyLocationDataProvider, (CustomGpsProvider) applicationComponent.customGpsProvider.get());
    MyLocationDataProvider_MembersInjector.injectSettingsController(aMyLocationDataProvider, (SettingsController) applicationComponent.settingsControllerProvider.get());
    MyLocationDataProvider_MembersInjector.injectSettingsKeys(aMyLocationDataProvider, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
  }

  /**
   * binding22 is cast to ConnectivityManager and binding123 to OfflineRoutingFeature. The
   * valhallaJniProvider value goes in as a kotlin.Lazy, as it does for OfflineRouteCalculator, and
   * a new TileUtil is built on each injection.
   */
  @Override
  public void inject(OfflineRoutingZoneDataProvider aOfflineRoutingZoneDataProvider) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(aOfflineRoutingZoneDataProvider, (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(aOfflineRoutingZoneDataProvider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(aOfflineRoutingZoneDataProvider, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    OfflineRoutingZoneDataProvider_MembersInjector.injectValhallaJni(aOfflineRoutingZoneDataProvider, (Lazy) applicationComponent.valhallaJniProvider.get());
    OfflineRoutingZoneDataProvider_MembersInjector.injectHttpUtils(aOfflineRoutingZoneDataProvider, (HttpUtils) applicationComponent.httpUtilsProvider.get());
    OfflineRoutingZoneDataProvider_MembersInjector.injectConnectivityManager(aOfflineRoutingZoneDataProvider, (ConnectivityManager) applicationComponent.binding22.get());
    OfflineRoutingZoneDataProvider_MembersInjector.injectOfflineRoutingFeature(aOfflineRoutingZoneDataProvider, (OfflineRoutingFeature) applicationComponent.binding123.get());
    OfflineRoutingZoneDataProvider_MembersInjector.injectTileUtil(aOfflineRoutingZoneDataProvider, new TileUtil());
  }

  /**
   * The same setter sequence as inject(TrackDataProvider): the geometry layer, the toggleable
   * layer, then AbstractTrackDataProvider, whose map context is this component's cached value with
   * id 28.
   */
  @Override
  public void inject(RouteDataProvider aRouteDataProvider) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(aRouteDataProvider, (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(aRouteDataProvider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(aRouteDataProvider, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(aRouteDataProvider, (MainMapProvider) applicationComponent.mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(aRouteDataProvider, (SettingsController) applicationComponent.settingsControllerProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectApp(aRouteDataProvider, (MapApplication) applicationComponent.mapApplicationProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectDataProvidersObjectCache(aRouteDataProvider, (DataProvidersObjectCache) applicationComponent.dataProvidersObjectCacheProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectLocationsProviderUtils(aRouteDataProvider, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectMapContext(aRouteDataProvider, (MapContext) mapContext.get());
    AbstractTrackDataProvider_MembersInjector.injectTileUtil(aRouteDataProvider, new TileUtil());
    AbstractTrackDataProvider_MembersInjector.injectTrackRecordingController(aRouteDataProvider, (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get());
  }

  /**
   * Only the GeometryDataProvider layer runs before this provider's own setters. It receives the
   * cached map interaction controller, and binding103 cast to HikeSearchUriHandler.
   */
  @Override
  public void inject(TemporaryTrackDataProvider aTemporaryTrackDataProvider) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(aTemporaryTrackDataProvider, (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(aTemporaryTrackDataProvider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(aTemporaryTrackDataProvider, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    TemporaryTrackDataProvider_MembersInjector.injectApp(aTemporaryTrackDataProvider, (MapApplication) applicationComponent.mapApplicationProvider.get());
    TemporaryTrackDataProvider_MembersInjector.injectHikeSearchUriHandler(aTemporaryTrackDataProvider, (HikeSearchUriHandler) applicationComponent.binding103.get());
    TemporaryTrackDataProvider_MembersInjector.injectMapInteractionController(aTemporaryTrackDataProvider, (MapInteractionController) mapInteractionController.get());
    TemporaryTrackDataProvider_MembersInjector.injectMapStyleUtils(aTemporaryTrackDataProvider, (MapStyleUtils) applicationComponent.mapStyleUtilsProvider.get());
    TemporaryTrackDataProvider_MembersInjector.injectTileUtil(aTemporaryTrackDataProvider, new TileUtil());
  }

  /**
   * Mirrors inject(RouteDataProvider) setter for setter; both share this component's cached map
   * context.
   */
  @Override
  public void inject(TrackDataProvider aTrackDataProvider) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(aTrackDataProvider, (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(aTrackDataProvider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(aTrackDataProvider, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(aTrackDataProvider, (MainMapProvider) applicationComponent.mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(aTrackDataProvider, (SettingsController) applicationComponent.settingsControllerProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectApp(aTrackDataProvider, (MapApplication) applicationComponent.mapApplicationProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectDataProvidersObjectCache(aTrackDataProvider, (DataProvidersObjectCache) applicationComponent.dataProvidersObjectCacheProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectLocationsProviderUtils(aTrackDataProvider, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectMapContext(aTrackDataProvider, (MapContext) mapContext.get());
    AbstractTrackDataProvider_MembersInjector.injectTileUtil(aTrackDataProvider, new TileUtil());
    AbstractTrackDataProvider_MembersInjector.injectTrackRecordingController(aTrackDataProvider, (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get());
  }

  /**
   * After the geometry and toggleable layers, the waypoint setters receive the cached map context
   * and the cached handler with id 29. They also receive waypointClusterProvider as the provider
   * itself rather than a resolved value. SettingsKeys is set last, after TileUtil.
   */
  @Override
  public void inject(WaypointDataProvider aWaypointDataProvider) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(aWaypointDataProvider, (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(aWaypointDataProvider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(aWaypointDataProvider, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(aWaypointDataProvider, (MainMapProvider) applicationComponent.mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(aWaypointDataProvider, (SettingsController) applicationComponent.settingsControllerProvider.get());
    WaypointDataProvider_MembersInjector.injectApp(aWaypointDataProvider, (MapApplication) applicationComponent.mapApplicationProvider.get());
    WaypointDataProvider_MembersInjector.injectDataProvidersObjectCache(aWaypointDataProvider, (DataProvidersObjectCache) applicationComponent.dataProvidersObjectCacheProvider.get());
    WaypointDataProvider_MembersInjector.injectLocationsProviderUtils(aWaypointDataProvider, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    WaypointDataProvider_MembersInjector.injectMapContext(aWaypointDataProvider, (MapContext) mapContext.get());
    WaypointDataProvider_MembersInjector.injectMapInteractionHandler(aWaypointDataProvider, (WaypointDataProviderMapInteractionHandler) waypointDataProviderMapInteractionHandler.get());
    WaypointDataProvider_MembersInjector.injectWaypointClusterProvider(aWaypointDataProvider, waypointClusterProvider);
    WaypointDataProvider_MembersInjector.injectHikeSearchUriHandler(aWaypointDataProvider, (HikeSearchUriHandler) applicationComponent.binding103.get());
    WaypointDataProvider_MembersInjector.injectTileUtil(aWaypointDataProvider, new TileUtil());
    WaypointDataProvider_MembersInjector.injectSettingsKeys(aWaypointDataProvider, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
  }

  /**
   * Sets nothing on the passed MapStyleManager. The managers injected into targets in this class
   * come from retainedComponent.mapStyleManagerProvider.
   */
  @Override
  public void inject(MapStyleManager aMapStyleManager) {
  }

  /**
   * The eleven MapBehavior setters appear in this same order in every map behavior method of this
   * class. binding112 is cast to BehaviorLifecycleStore, binding113 to MapContextPropertyGroup and
   * binding61 to TerrainFeature. The three AreaPlanningBehavior setters follow, with this
   * component's cached main lifecycle scope.
   */
  @Override
  public void inject(AreaPlanningBehavior aAreaPlanningBehavior) {
    MapBehavior_MembersInjector.injectAnalyticsController(aAreaPlanningBehavior, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(aAreaPlanningBehavior, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(aAreaPlanningBehavior, (BehaviorLifecycleStore) applicationComponent.binding112.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(aAreaPlanningBehavior, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(aAreaPlanningBehavior, (MapContextPropertyGroup) applicationComponent.binding113.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(aAreaPlanningBehavior, (MapGesturesManager) mapGesturesManager.get());
    MapBehavior_MembersInjector.injectMapSourceController(aAreaPlanningBehavior, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(aAreaPlanningBehavior, (SettingsController) applicationComponent.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(aAreaPlanningBehavior, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(aAreaPlanningBehavior, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(aAreaPlanningBehavior, (TerrainFeature) applicationComponent.binding61.get());
    AreaPlanningBehavior_MembersInjector.injectConversionUtils(aAreaPlanningBehavior, (ConversionUtils) applicationComponent.conversionUtilsProvider.get());
    AreaPlanningBehavior_MembersInjector.injectLocationsProviderUtils(aAreaPlanningBehavior, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    AreaPlanningBehavior_MembersInjector.injectActivityMainCoroutineScope(aAreaPlanningBehavior, (CoroutineScope) mainLifecycleScopeProvider.get());
  }

  /**
   * Mirrors the first part of injectRoutePlanningLineMembers with two differences. The annotation
   * factory wraps applicationComponent.segmentedLineProvider, and the manager is a
   * PolygonSegmentedLineManager over polygonLineProvider. Both the factory and the manager are new
   * on each call, and no route calculator or elevation loader is built.
   */
  @Override
  public void inject(AreaPlanningLine aAreaPlanningLine) {
    PlanningLine_MembersInjector.injectLocationsProviderUtils(aAreaPlanningLine, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    PlanningLine_MembersInjector.injectCustomGesturePlugin(aAreaPlanningLine, (CustomGesturePlugin) applicationComponent.customGesturePluginProvider.get());
    PlanningLine_MembersInjector.injectMapCamera(aAreaPlanningLine, (MapCamera) applicationComponent.mapCameraProvider.get());
    PlanningLine_MembersInjector.injectSettingsController(aAreaPlanningLine, (SettingsController) applicationComponent.settingsControllerProvider.get());
    PlanningLine_MembersInjector.injectSettingsKeys(aAreaPlanningLine, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    AreaPlanningLineAnnotationFactory annotationFactory = AreaPlanningLineAnnotationFactory_Factory.newInstance(applicationComponent.segmentedLineProvider);
    PlanningLineAnnotationFactory_MembersInjector.injectGlobalStyleManager(annotationFactory, (GlobalStyleManager) applicationComponent.globalStyleManagerProvider.get());
    AreaPlanningLine_MembersInjector.injectAreaPlanningLineAnnotationFactory(aAreaPlanningLine, annotationFactory);
    AreaPlanningLine_MembersInjector.injectPolygonSegmentedLineManager(aAreaPlanningLine, new PolygonSegmentedLineManager((CustomAnnotationPlugin) applicationComponent.customAnnotationPluginProvider.get(), applicationComponent.polygonLineProvider));
    AreaPlanningLine_MembersInjector.injectSettingsKeys(aAreaPlanningLine, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
  }

  /**
   * After the MapBehavior block, the download setters take this component's cached map download
   * provider and valhallaMapTileDownloader(). That is a method on the application component,
   * evaluated on every injection. binding114 is cast to MapDownloadCreationUtils.
   */
  @Override
  public void inject(DownloadMapBehavior aDownloadMapBehavior) {
    MapBehavior_MembersInjector.injectAnalyticsController(aDownloadMapBehavior, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(aDownloadMapBehavior, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(aDownloadMapBehavior, (BehaviorLifecycleStore) applicationComponent.binding112.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(aDownloadMapBehavior, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(aDownloadMapBehavior, (MapContextPropertyGroup) applicationComponent.binding113.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(aDownloadMapBehavior, (MapGesturesManager) mapGesturesManager.get());
    MapBehavior_MembersInjector.injectMapSourceController(aDownloadMapBehavior, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(aDownloadMapBehavior, (SettingsController) applicationComponent.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(aDownloadMapBehavior, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(aDownloadMapBehavior, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(aDownloadMapBehavior, (TerrainFeature) applicationComponent.binding61.get());
    DownloadMapBehavior_MembersInjector.injectMapDownloadDataProvider(aDownloadMapBehavior, (MapDownloadDataProvider) mapDownloadDataProvider.get());
    DownloadMapBehavior_MembersInjector.injectThreadPoolExecutors(aDownloadMapBehavior, (ThreadPoolExecutors) applicationComponent.threadPoolExecutorsProvider.get());
    DownloadMapBehavior_MembersInjector.injectValhallaMapTileDownloader(aDownloadMapBehavior, applicationComponent.valhallaMapTileDownloader());
    DownloadMapBehavior_MembersInjector.injectCustomAnnotationPlugin(aDownloadMapBehavior, (CustomAnnotationPlugin) applicationComponent.customAnnotationPluginProvider.get());
    DownloadMapBehavior_MembersInjector.injectMapDownloadCreationUtils(aDownloadMapBehavior, (MapDownloadCreationUtils) applicationComponent.binding114.get());
  }

  /**
   * Beyond the MapBehavior block, only one setter runs: the cached map interaction controller.
   */
  @Override
  public void inject(ElevationChartBehavior aElevationChartBehavior) {
    MapBehavior_MembersInjector.injectAnalyticsController(aElevationChartBehavior, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(aElevationChartBehavior, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(aElevationChartBehavior, (BehaviorLifecycleStore) applicationComponent.binding112.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(aElevationChartBehavior, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(aElevationChartBehavior, (MapContextPropertyGroup) applicationComponent.binding113.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(aElevationChartBehavior, (MapGesturesManager) mapGesturesManager.get());
    MapBehavior_MembersInjector.injectMapSourceController(aElevationChartBehavior, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(aElevationChartBehavior, (SettingsController) applicationComponent.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(aElevationChartBehavior, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(aElevationChartBehavior, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(aElevationChartBehavior, (TerrainFeature) applicationComponent.binding61.get());
    ElevationChartBehavior_MembersInjector.injectMapInteractionController(aElevationChartBehavior, (MapInteractionController) mapInteractionController.get());
  }

  /**
   * After the MapBehavior block, this method reads most of this component's cached providers, so
   * on a fresh component its first injection builds each of them. Its own setters then set
   * analytics, app, subscription, map source controller and the two property groups again through
   * MainMapBehavior_MembersInjector, from the same providers. The camera controller and the style
   * manager come from the retained component.
   */
  @Override
  public void inject(MainMapBehavior aMainMapBehavior) {
    MapBehavior_MembersInjector.injectAnalyticsController(aMainMapBehavior, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(aMainMapBehavior, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(aMainMapBehavior, (BehaviorLifecycleStore) applicationComponent.binding112.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(aMainMapBehavior, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(aMainMapBehavior, (MapContextPropertyGroup) applicationComponent.binding113.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(aMainMapBehavior, (MapGesturesManager) mapGesturesManager.get());
    MapBehavior_MembersInjector.injectMapSourceController(aMainMapBehavior, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(aMainMapBehavior, (SettingsController) applicationComponent.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(aMainMapBehavior, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(aMainMapBehavior, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(aMainMapBehavior, (TerrainFeature) applicationComponent.binding61.get());
    MainMapBehavior_MembersInjector.injectAccountController(aMainMapBehavior, (AccountController) applicationComponent.accountControllerProvider.get());
    MainMapBehavior_MembersInjector.injectAnalyticsController(aMainMapBehavior, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MainMapBehavior_MembersInjector.injectApp(aMainMapBehavior, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MainMapBehavior_MembersInjector.injectAreaDataProvider(aMainMapBehavior, (AreaDataProvider) areaDataProvider.get());
    // cameraControllerProvider is cast to CameraController here, in CameraStat and in MainActivity.
    MainMapBehavior_MembersInjector.injectCameraController(aMainMapBehavior, (CameraController) retainedComponent.cameraControllerProvider.get());
    MainMapBehavior_MembersInjector.injectCompassProvider(aMainMapBehavior, (CompassProvider) applicationComponent.binding116.get());
    MainMapBehavior_MembersInjector.injectGaiaCloudController(aMainMapBehavior, (GaiaCloudController) applicationComponent.gaiaCloudControllerProvider.get());
    MainMapBehavior_MembersInjector.injectGpsProvider(aMainMapBehavior, (CustomGpsProvider) applicationComponent.customGpsProvider.get());
    MainMapBehavior_MembersInjector.injectDeviceUtils(aMainMapBehavior, (DeviceUtils) applicationComponent.deviceUtilsProvider.get());
    MainMapBehavior_MembersInjector.injectKnownRouteDataProvider(aMainMapBehavior, (KnownRouteDataProvider) knownRouteDataProvider.get());
    MainMapBehavior_MembersInjector.injectLocationsProviderUtils(aMainMapBehavior, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    MainMapBehavior_MembersInjector.injectMapInteractionController(aMainMapBehavior, (MapInteractionController) mapInteractionController.get());
    MainMapBehavior_MembersInjector.injectMapStyleManager(aMainMapBehavior, (MapStyleManager) retainedComponent.mapStyleManagerProvider.get());
    MainMapBehavior_MembersInjector.injectMapStyleUtils(aMainMapBehavior, (MapStyleUtils) applicationComponent.mapStyleUtilsProvider.get());
    MainMapBehavior_MembersInjector.injectMapStyleInteractionHandler(aMainMapBehavior, (MapStyleInteractionHandler) mapStyleInteractionHandler.get());
    MainMapBehavior_MembersInjector.injectSponsoredRouteInteractionHandler(aMainMapBehavior, (SponsoredRouteInteractionHandler) sponsoredRouteInteractionHandler.get());
    MainMapBehavior_MembersInjector.injectMyLocationDataProvider(aMainMapBehavior, (MyLocationDataProvider) myLocationDataProvider.get());
    MainMapBehavior_MembersInjector.injectRouteDataProvider(aMainMapBehavior, (RouteDataProvider) routeDataProvider.get());
    MainMapBehavior_MembersInjector.injectThreadPoolExecutors(aMainMapBehavior, (ThreadPoolExecutors) applicationComponent.threadPoolExecutorsProvider.get());
    MainMapBehavior_MembersInjector.injectTrackDataProvider(aMainMapBehavior, (TrackDataProvider) trackDataProvider.get());
    MainMapBehavior_MembersInjector.injectActiveTrackDataProvider(aMainMapBehavior, (ActiveTrackDataProvider) activeTrackDataProvider.get());
    MainMapBehavior_MembersInjector.injectTrackRecordingController(aMainMapBehavior, (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get());
    MainMapBehavior_MembersInjector.injectWaypointDataProvider(aMainMapBehavior, (WaypointDataProvider) waypointDataProvider.get());
    MainMapBehavior_MembersInjector.injectPublicTrackDataProvider(aMainMapBehavior, (PublicTrackDataProvider) publicTrackDataProvider.get());
    MainMapBehavior_MembersInjector.injectTemporaryTrackDataProvider(aMainMapBehavior, (TemporaryTrackDataProvider) temporaryTrackDataProvider.get());
    MainMapBehavior_MembersInjector.injectSubscriptionController(aMainMapBehavior, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MainMapBehavior_MembersInjector.injectMapsProviderUtils(aMainMapBehavior, (MapsProviderUtils) applicationComponent.mapsProviderUtilsProvider.get());
    MainMapBehavior_MembersInjector.injectMapSourceController(aMainMapBehavior, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MainMapBehavior_MembersInjector.injectTrackTutorialController(aMainMapBehavior, (TrackTutorialController) applicationComponent.binding121.get());
    MainMapBehavior_MembersInjector.injectLocationRequestManager(aMainMapBehavior, (LocationRequestManager) locationRequestManager.get());
    MainMapBehavior_MembersInjector.injectRouteTutorialController(aMainMapBehavior, (RouteTutorialController) applicationComponent.binding109.get());
    MainMapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(aMainMapBehavior, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MainMapBehavior_MembersInjector.injectMapContextPropertyGroup(aMainMapBehavior, (MapContextPropertyGroup) applicationComponent.binding113.get());
    MainMapBehavior_MembersInjector.injectTemporaryMapItemRepository(aMainMapBehavior, (TemporaryMapItemRepository) applicationComponent.binding115.get());
    MainMapBehavior_MembersInjector.injectCustomAnnotationPlugin(aMainMapBehavior, (CustomAnnotationPlugin) applicationComponent.customAnnotationPluginProvider.get());
    MainMapBehavior_MembersInjector.injectMapPacksFeature(aMainMapBehavior, (MapPacksFeature) applicationComponent.binding56.get());
    MainMapBehavior_MembersInjector.injectSettingsKeys(aMainMapBehavior, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MainMapBehavior_MembersInjector.injectRoutingController(aMainMapBehavior, (RoutingController) applicationComponent.routingControllerProvider.get());
    // MeasureBehaviorFactory is given this component itself, and a new factory is built on each
    // injection.
    MainMapBehavior_MembersInjector.injectMeasureBehaviorFactory(aMainMapBehavior, new MeasureBehaviorFactory(this));
    // binding18 is cast to ExperimentController and wrapped in a new RouteBuilderPaywall, which is
    // set as the measure tool enabler.
    MainMapBehavior_MembersInjector.injectMeasureToolEnabler(aMainMapBehavior, new RouteBuilderPaywall((ExperimentController) applicationComponent.binding18.get()));
  }

  /**
   * The measure tool takes its other parts through its constructor (MeasureBehaviorFactory); here
   * only the MapBehavior block is set.
   */
  public void inject(MeasureBehavior aMeasureBehavior) {
    MapBehavior_MembersInjector.injectAnalyticsController(aMeasureBehavior, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(aMeasureBehavior, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(aMeasureBehavior, (BehaviorLifecycleStore) applicationComponent.binding112.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(aMeasureBehavior, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(aMeasureBehavior, (MapContextPropertyGroup) applicationComponent.binding113.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(aMeasureBehavior, (MapGesturesManager) mapGesturesManager.get());
    MapBehavior_MembersInjector.injectMapSourceController(aMeasureBehavior, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(aMeasureBehavior, (SettingsController) applicationComponent.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(aMeasureBehavior, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(aMeasureBehavior, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(aMeasureBehavior, (TerrainFeature) applicationComponent.binding61.get());
  }

  /**
   * Planning line segments take no members. This call, like inject(RoutePlanningLineSegment)
   * below, leaves the instance unchanged.
   */
  @Override
  public void inject(PlanningLineSegment aPlanningLineSegment) {
  }

  /**
   * Besides the MapBehavior block, this method takes two of this component's cached scopes
   * (default and main) and the unwrapped routePlanningLineProvider with id 20. It also takes the
   * cached offline routing zone provider and a new controller from
   * missingElevationLookupController(). binding62 is cast to TrackDirectionDownloader, binding68
   * to ElevationLookup and binding123 to OfflineRoutingFeature. The valhallaJniProvider value is
   * cast to kotlin.Lazy.
   */
  @Override
  public void inject(RoutePlanningBehavior aRoutePlanningBehavior) {
    MapBehavior_MembersInjector.injectAnalyticsController(aRoutePlanningBehavior, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(aRoutePlanningBehavior, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(aRoutePlanningBehavior, (BehaviorLifecycleStore) applicationComponent.binding112.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(aRoutePlanningBehavior, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(aRoutePlanningBehavior, (MapContextPropertyGroup) applicationComponent.binding113.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(aRoutePlanningBehavior, (MapGesturesManager) mapGesturesManager.get());
    MapBehavior_MembersInjector.injectMapSourceController(aRoutePlanningBehavior, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(aRoutePlanningBehavior, (SettingsController) applicationComponent.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(aRoutePlanningBehavior, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(aRoutePlanningBehavior, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(aRoutePlanningBehavior, (TerrainFeature) applicationComponent.binding61.get());
    RoutePlanningBehavior_MembersInjector.injectActivitiesController(aRoutePlanningBehavior, (ActivitiesController) applicationComponent.binding122.get());
    RoutePlanningBehavior_MembersInjector.injectConversionUtils(aRoutePlanningBehavior, (ConversionUtils) applicationComponent.conversionUtilsProvider.get());
    RoutePlanningBehavior_MembersInjector.injectElevationLookup(aRoutePlanningBehavior, (ElevationLookup) applicationComponent.binding68.get());
    RoutePlanningBehavior_MembersInjector.injectLocationsProviderUtils(aRoutePlanningBehavior, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    RoutePlanningBehavior_MembersInjector.injectMissingElevationLookupController(aRoutePlanningBehavior, missingElevationLookupController());
    RoutePlanningBehavior_MembersInjector.injectRoutePlanningLineProvider(aRoutePlanningBehavior, routePlanningLineProvider);
    RoutePlanningBehavior_MembersInjector.injectHttpUtils(aRoutePlanningBehavior, (HttpUtils) applicationComponent.httpUtilsProvider.get());
    RoutePlanningBehavior_MembersInjector.injectGpsProvider(aRoutePlanningBehavior, (CustomGpsProvider) applicationComponent.customGpsProvider.get());
    RoutePlanningBehavior_MembersInjector.injectTrackDirectionDownloader(aRoutePlanningBehavior, (TrackDirectionDownloader) applicationComponent.binding62.get());
    RoutePlanningBehavior_MembersInjector.injectOfflineRoutingZoneDataProvider(aRoutePlanningBehavior, (OfflineRoutingZoneDataProvider) offlineRoutingZoneDataProvider.get());
    RoutePlanningBehavior_MembersInjector.injectValhallaJniProvider(aRoutePlanningBehavior, (Lazy) applicationComponent.valhallaJniProvider.get());
    RoutePlanningBehavior_MembersInjector.injectOfflineRoutingFeature(aRoutePlanningBehavior, (OfflineRoutingFeature) applicationComponent.binding123.get());
    RoutePlanningBehavior_MembersInjector.injectRouteTutorialController(aRoutePlanningBehavior, (RouteTutorialController) applicationComponent.binding109.get());
    RoutePlanningBehavior_MembersInjector.injectTrackWaypointSegmenter(aRoutePlanningBehavior, (TrackWaypointSegmenter) applicationComponent.trackWaypointSegmenterProvider.get());
    RoutePlanningBehavior_MembersInjector.injectActivityDefaultCoroutineScope(aRoutePlanningBehavior, (CoroutineScope) defaultLifecycleScopeProvider.get());
    RoutePlanningBehavior_MembersInjector.injectActivityMainCoroutineScope(aRoutePlanningBehavior, (CoroutineScope) mainLifecycleScopeProvider.get());
    RoutePlanningBehavior_MembersInjector.injectMainDispatcher(aRoutePlanningBehavior, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void inject(RoutePlanningLineSegment aRoutePlanningLineSegment) {
  }

  /**
   * Receives the unwrapped trackCroppingLineProvider object directly. Its coroutine scope comes
   * from the application's coroutineScopeProvider, not from a lifecycle scope of this component;
   * WaypointMarkingBehavior and TurnByTurnRoutingBehavior use the same source.
   */
  @Override
  public void inject(TrackCroppingBehavior aTrackCroppingBehavior) {
    MapBehavior_MembersInjector.injectAnalyticsController(aTrackCroppingBehavior, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(aTrackCroppingBehavior, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(aTrackCroppingBehavior, (BehaviorLifecycleStore) applicationComponent.binding112.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(aTrackCroppingBehavior, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(aTrackCroppingBehavior, (MapContextPropertyGroup) applicationComponent.binding113.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(aTrackCroppingBehavior, (MapGesturesManager) mapGesturesManager.get());
    MapBehavior_MembersInjector.injectMapSourceController(aTrackCroppingBehavior, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(aTrackCroppingBehavior, (SettingsController) applicationComponent.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(aTrackCroppingBehavior, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(aTrackCroppingBehavior, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(aTrackCroppingBehavior, (TerrainFeature) applicationComponent.binding61.get());
    TrackCroppingBehavior_MembersInjector.injectTrackCroppingLineProvider(aTrackCroppingBehavior, trackCroppingLineProvider);
    TrackCroppingBehavior_MembersInjector.injectLocationProviderUtils(aTrackCroppingBehavior, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    TrackCroppingBehavior_MembersInjector.injectAppMainCoroutineScope(aTrackCroppingBehavior, (CoroutineScope) applicationComponent.coroutineScopeProvider.get());
  }

  /**
   * After the MapBehavior block, all seven waypoint setters read application providers. These
   * include binding68 as ElevationLookup and the application coroutineScopeProvider as the
   * behavior's app main scope.
   */
  @Override
  public void inject(WaypointMarkingBehavior aWaypointMarkingBehavior) {
    MapBehavior_MembersInjector.injectAnalyticsController(aWaypointMarkingBehavior, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(aWaypointMarkingBehavior, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(aWaypointMarkingBehavior, (BehaviorLifecycleStore) applicationComponent.binding112.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(aWaypointMarkingBehavior, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(aWaypointMarkingBehavior, (MapContextPropertyGroup) applicationComponent.binding113.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(aWaypointMarkingBehavior, (MapGesturesManager) mapGesturesManager.get());
    MapBehavior_MembersInjector.injectMapSourceController(aWaypointMarkingBehavior, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(aWaypointMarkingBehavior, (SettingsController) applicationComponent.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(aWaypointMarkingBehavior, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(aWaypointMarkingBehavior, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(aWaypointMarkingBehavior, (TerrainFeature) applicationComponent.binding61.get());
    WaypointMarkingBehavior_MembersInjector.injectDeviceUtils(aWaypointMarkingBehavior, (DeviceUtils) applicationComponent.deviceUtilsProvider.get());
    WaypointMarkingBehavior_MembersInjector.injectElevationLookup(aWaypointMarkingBehavior, (ElevationLookup) applicationComponent.binding68.get());
    WaypointMarkingBehavior_MembersInjector.injectMainMapProvider(aWaypointMarkingBehavior, (MainMapProvider) applicationComponent.mainMapProvider.get());
    WaypointMarkingBehavior_MembersInjector.injectMapStyleUtils(aWaypointMarkingBehavior, (MapStyleUtils) applicationComponent.mapStyleUtilsProvider.get());
    WaypointMarkingBehavior_MembersInjector.injectRoutingController(aWaypointMarkingBehavior, (RoutingController) applicationComponent.routingControllerProvider.get());
    WaypointMarkingBehavior_MembersInjector.injectCustomAnnotationPlugin(aWaypointMarkingBehavior, (CustomAnnotationPlugin) applicationComponent.customAnnotationPluginProvider.get());
    WaypointMarkingBehavior_MembersInjector.injectAppMainCoroutineScope(aWaypointMarkingBehavior, (CoroutineScope) applicationComponent.coroutineScopeProvider.get());
  }

  /**
   * LocationsProviderUtils is set through two setters, injectLocationsProviderUtils and
   * injectLocationProviderUtils, each reading the same provider. binding10 is cast to
   * LocationPermissionManager, and the style manager comes from the retained component. The cached
   * MyLocationDataProvider is the one MainMapBehavior also gets.
   */
  @Override
  public void inject(TurnByTurnRoutingBehavior aTurnByTurnRoutingBehavior) {
    MapBehavior_MembersInjector.injectAnalyticsController(aTurnByTurnRoutingBehavior, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(aTurnByTurnRoutingBehavior, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(aTurnByTurnRoutingBehavior, (BehaviorLifecycleStore) applicationComponent.binding112.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(aTurnByTurnRoutingBehavior, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(aTurnByTurnRoutingBehavior, (MapContextPropertyGroup) applicationComponent.binding113.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(aTurnByTurnRoutingBehavior, (MapGesturesManager) mapGesturesManager.get());
    MapBehavior_MembersInjector.injectMapSourceController(aTurnByTurnRoutingBehavior, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(aTurnByTurnRoutingBehavior, (SettingsController) applicationComponent.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(aTurnByTurnRoutingBehavior, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(aTurnByTurnRoutingBehavior, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(aTurnByTurnRoutingBehavior, (TerrainFeature) applicationComponent.binding61.get());
    TurnByTurnRoutingBehavior_MembersInjector.injectConversionUtils(aTurnByTurnRoutingBehavior, (ConversionUtils) applicationComponent.conversionUtilsProvider.get());
    TurnByTurnRoutingBehavior_MembersInjector.injectMapStyleManager(aTurnByTurnRoutingBehavior, (MapStyleManager) retainedComponent.mapStyleManagerProvider.get());
    TurnByTurnRoutingBehavior_MembersInjector.injectMapStyleUtils(aTurnByTurnRoutingBehavior, (MapStyleUtils) applicationComponent.mapStyleUtilsProvider.get());
    TurnByTurnRoutingBehavior_MembersInjector.injectMyLocationDataProvider(aTurnByTurnRoutingBehavior, (MyLocationDataProvider) myLocationDataProvider.get());
    TurnByTurnRoutingBehavior_MembersInjector.injectLocationsProviderUtils(aTurnByTurnRoutingBehavior, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    TurnByTurnRoutingBehavior_MembersInjector.injectTrackRecordingController(aTurnByTurnRoutingBehavior, (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get());
    TurnByTurnRoutingBehavior_MembersInjector.injectLocationProviderUtils(aTurnByTurnRoutingBehavior, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    TurnByTurnRoutingBehavior_MembersInjector.injectCustomAnnotationPlugin(aTurnByTurnRoutingBehavior, (CustomAnnotationPlugin) applicationComponent.customAnnotationPluginProvider.get());
    TurnByTurnRoutingBehavior_MembersInjector.injectLocationPermissionManager(aTurnByTurnRoutingBehavior, (LocationPermissionManager) applicationComponent.binding10.get());
    TurnByTurnRoutingBehavior_MembersInjector.injectAppMainCoroutineScope(aTurnByTurnRoutingBehavior, (CoroutineScope) applicationComponent.coroutineScopeProvider.get());
  }

  /**
   * The stats list of the first generation (TrackStats, RouteStats, AreaStats), as its
   * TrackStats_MembersInjector sets it.
   */
  @Override
  public void inject(com.dalsatix.activities.TrackStats trackStats) {
    // The fields are assigned directly rather than through a MembersInjector, so they must be
    // accessible from package com.dalsatix. All six values come from application providers.
    trackStats.trackRecordingController = (com.dalsatix.locations.TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get();
    trackStats.settingsController = (com.dalsatix.settings.SettingsController) applicationComponent.settingsControllerProvider.get();
    trackStats.locationsProviderUtils = (com.dalsatix.locations.LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get();
    trackStats.gpsProvider = (com.dalsatix.gps.CustomGpsProvider) applicationComponent.customGpsProvider.get();
    trackStats.app = (com.dalsatix.MapApplication) applicationComponent.mapApplicationProvider.get();
    trackStats.analyticsController = (com.dalsatix.analytics.AnalyticsController) applicationComponent.analyticsControllerProvider.get();
  }

  /**
   * Sets two application values plus the activity cast to MainActivity. The cast throws
   * ClassCastException if this component was created for any other Activity subclass, so this
   * fragment must only be injected under a MainActivity.
   */
  @Override
  public void inject(com.dalsatix.subscription.AccountFragment accountFragment) {
    accountFragment.app = (com.dalsatix.MapApplication) applicationComponent.mapApplicationProvider.get();
    accountFragment.analyticsController = (com.dalsatix.analytics.AnalyticsController) applicationComponent.analyticsControllerProvider.get();
    accountFragment.mainActivity = (com.dalsatix.activities.MainActivity) activity;
  }

  /**
   * The settings list of the first generation; its turn-by-turn feature is the one the application
   * module provides.
   */
  @Override
  public void inject(com.dalsatix.settings.PreferenceListFragment preferenceListFragment) {
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectAnalyticsController(preferenceListFragment, (com.dalsatix.analytics.AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectApp(preferenceListFragment, (com.dalsatix.MapApplication) applicationComponent.mapApplicationProvider.get());
    // The same MainActivity cast as in inject(AccountFragment), with the same precondition on the
    // host activity.
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectMainActivity(preferenceListFragment, (com.dalsatix.activities.MainActivity) activity);
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectThreadPoolExecutors(preferenceListFragment, (com.dalsatix.threading.ThreadPoolExecutors) applicationComponent.threadPoolExecutorsProvider.get());
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectFileUtil(preferenceListFragment, (com.dalsatix.util.FileUtil) applicationComponent.fileUtilProvider.get());
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectSettingsController(preferenceListFragment, (com.dalsatix.settings.SettingsController) applicationComponent.settingsControllerProvider.get());
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectLocationsProviderUtils(preferenceListFragment, (com.dalsatix.locations.LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectAccountController(preferenceListFragment, (com.dalsatix.subscription.AccountController) applicationComponent.accountControllerProvider.get());
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectMapsProviderUtils(preferenceListFragment, (com.dalsatix.maps.MapsProviderUtils) applicationComponent.mapsProviderUtilsProvider.get());
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectMapSourceController(preferenceListFragment, (com.dalsatix.maps.MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectSubscriptionController(preferenceListFragment, (com.dalsatix.subscription.SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    // A new DefaultTurnByTurnRoutingFeature is constructed here from the settings controller on
    // each injection, not read from a provider.
    com.dalsatix.settings.PreferenceListFragment_MembersInjector.injectTurnByTurnRoutingFeature(preferenceListFragment, new com.dalsatix.routing.DefaultTurnByTurnRoutingFeature((com.dalsatix.settings.SettingsController) applicationComponent.settingsControllerProvider.get()));
  }

  /**
   * Its app coroutine scope is the application io scope, and its dispatcher comes from the static
   * main-dispatcher factory.
   */
  @Override
  public void inject(ClearCachePreference aClearCachePreference) {
    ClearCachePreference_MembersInjector.injectFileUtil(aClearCachePreference, (FileUtil) applicationComponent.fileUtilProvider.get());
    ClearCachePreference_MembersInjector.injectAppCoroutineScope(aClearCachePreference, (CoroutineScope) applicationComponent.ioCoroutineScopeProvider.get());
    ClearCachePreference_MembersInjector.injectMainDispatcher(aClearCachePreference, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void inject(ContactSupportPreference aContactSupportPreference) {
    ContactSupportPreference_MembersInjector.injectApp(aContactSupportPreference, (MapApplication) applicationComponent.mapApplicationProvider.get());
  }

  /**
   * Three application values; no activity-level state is read.
   */
  @Override
  public void inject(PreferencePerformanceFragment aPreferencePerformanceFragment) {
    PreferencePerformanceFragment_MembersInjector.injectMapSourceController(aPreferencePerformanceFragment, (MapSourceController) applicationComponent.mapSourceControllerProvider.get());
    PreferencePerformanceFragment_MembersInjector.injectSettingsController(aPreferencePerformanceFragment, (SettingsController) applicationComponent.settingsControllerProvider.get());
    PreferencePerformanceFragment_MembersInjector.injectSettingsKeys(aPreferencePerformanceFragment, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
  }

  /**
   * The camera controller comes from the retained component, cast to CameraController as in
   * MainMapBehavior and MainActivity. The other three are application values.
   */
  @Override
  public void inject(CameraStat aCameraStat) {
    CameraStat_MembersInjector.injectCameraController(aCameraStat, (CameraController) retainedComponent.cameraControllerProvider.get());
    CameraStat_MembersInjector.injectTrackRecordingController(aCameraStat, (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get());
    CameraStat_MembersInjector.injectLocationsProviderUtils(aCameraStat, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    CameraStat_MembersInjector.injectMainMapProvider(aCameraStat, (MainMapProvider) applicationComponent.mainMapProvider.get());
  }

  /**
   * binding121 is cast to TrackTutorialController, the same binding TrackStatsFragment and
   * MainMapBehavior receive.
   */
  @Override
  public void inject(RecordingControlStat aRecordingControlStat) {
    RecordingControlStat_MembersInjector.injectApp(aRecordingControlStat, (MapApplication) applicationComponent.mapApplicationProvider.get());
    RecordingControlStat_MembersInjector.injectLocationsProviderUtils(aRecordingControlStat, (LocationsProviderUtils) applicationComponent.locationsProviderUtilsProvider.get());
    RecordingControlStat_MembersInjector.injectMainMapProvider(aRecordingControlStat, (MainMapProvider) applicationComponent.mainMapProvider.get());
    RecordingControlStat_MembersInjector.injectTrackRecordingController(aRecordingControlStat, (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get());
    RecordingControlStat_MembersInjector.injectTrackTutorialController(aRecordingControlStat, (TrackTutorialController) applicationComponent.binding121.get());
  }

  /**
   * binding65 becomes the stat's app default coroutine scope; RouteCalculator receives that same
   * binding as its second scope.
   */
  @Override
  public void inject(ElevationChartStat aElevationChartStat) {
    ElevationChartStat_MembersInjector.injectApp(aElevationChartStat, (MapApplication) applicationComponent.mapApplicationProvider.get());
    ElevationChartStat_MembersInjector.injectTrackRecordingController(aElevationChartStat, (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get());
    ElevationChartStat_MembersInjector.injectAppDefaultCoroutineScope(aElevationChartStat, (CoroutineScope) applicationComponent.binding65.get());
    ElevationChartStat_MembersInjector.injectMainDispatcher(aElevationChartStat, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  /**
   * The value of settingsStoreProvider, cast to app.support2.SettingsStore, goes into the setter
   * named injectSettingsController.
   */
  @Override
  public void inject(Area aArea) {
    Area_MembersInjector.injectConversionUtils(aArea, (ConversionUtils) applicationComponent.conversionUtilsProvider.get());
    Area_MembersInjector.injectSettingsController(aArea, (app.support2.SettingsStore) applicationComponent.settingsStoreProvider.get());
  }

  /**
   * One setter: the application GPS provider.
   */
  @Override
  public void inject(SunEvents aSunEvents) {
    SunEvents_MembersInjector.injectCustomGpsProvider(aSunEvents, (CustomGpsProvider) applicationComponent.customGpsProvider.get());
  }

  /**
   * Sets nothing on the passed AuthActivity. The FullScreenModalActivity and SaveToFileActivity
   * methods below are empty in the same way.
   */
  @Override
  public void injectAuthActivity(AuthActivity aAuthActivity) {
  }

  @Override
  public void injectFullScreenModalActivity(FullScreenModalActivity aFullScreenModalActivity) {
  }

  @Override
  public void injectSaveToFileActivity(SaveToFileActivity aSaveToFileActivity) {
  }

  /**
   * One setter, taking binding108 cast to RemoteConfigValues, the binding MainActivity and
   * PurchaseSubscriptionActivity also receive.
   */
  @Override
  public void injectLorriRexActivity(LorriRexActivity aLorriRexActivity) {
    LorriRexActivity_MembersInjector.injectRemoteConfigValues(aLorriRexActivity, (RemoteConfigValues) applicationComponent.binding108.get());
  }

  /**
   * Resolves most dependencies at injection time. These include this component's cached map
   * interaction controller and location request manager, plus the retained camera controller and
   * style manager. Only the logout dialog and the file importer arrive as Lazy wrappers; they are
   * built later, on their first get().
   */
  @Override
  public void injectMainActivity(MainActivity aMainActivity) {
    MainActivity_MembersInjector.injectAccountController(aMainActivity, (AccountController) applicationComponent.accountControllerProvider.get());
    MainActivity_MembersInjector.injectAnalyticsController(aMainActivity, (AnalyticsController) applicationComponent.analyticsControllerProvider.get());
    MainActivity_MembersInjector.injectAppAuthController(aMainActivity, (AppAuthController) applicationComponent.appAuthControllerProvider.get());
    MainActivity_MembersInjector.injectLogoutAlertDialog(aMainActivity, DoubleCheck.lazy(logoutAlertDialog));
    MainActivity_MembersInjector.injectApp(aMainActivity, (MapApplication) applicationComponent.mapApplicationProvider.get());
    MainActivity_MembersInjector.injectCameraController(aMainActivity, (CameraController) retainedComponent.cameraControllerProvider.get());
    MainActivity_MembersInjector.injectDataProvidersObjectCache(aMainActivity, (DataProvidersObjectCache) applicationComponent.dataProvidersObjectCacheProvider.get());
    MainActivity_MembersInjector.injectGaiaCloudNotificationProvider(aMainActivity, (GaiaCloudNotificationProvider) applicationComponent.gaiaCloudNotificationProvider.get());
    MainActivity_MembersInjector.injectGaiaLinkResolver(aMainActivity, (GaiaLinkResolver) applicationComponent.binding102.get());
    MainActivity_MembersInjector.injectLocalNotificationProvider(aMainActivity, (LocalNotificationProvider) applicationComponent.binding104.get());
    // A new QuerySearchLoader per injection, built from binding107 cast to SearchRepository and
    // the two static dispatchers, main first and io second.
    MainActivity_MembersInjector.injectQuerySearchLoader(aMainActivity, new QuerySearchLoader((SearchRepository) applicationComponent.binding107.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher()));
    MainActivity_MembersInjector.injectThreadPoolExecutors(aMainActivity, (ThreadPoolExecutors) applicationComponent.threadPoolExecutorsProvider.get());
    // fileImporter is not cached by this component, so the DoubleCheck.lazy wrapper created on
    // this line is what makes this activity's importer get built at most once.
    MainActivity_MembersInjector.injectFileImporter(aMainActivity, DoubleCheck.lazy(fileImporter));
    MainActivity_MembersInjector.injectSettingsKeys(aMainActivity, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    MainActivity_MembersInjector.injectMapInteractionController(aMainActivity, (MapInteractionController) mapInteractionController.get());
    MainActivity_MembersInjector.injectMapStyleManager(aMainActivity, (MapStyleManager) retainedComponent.mapStyleManagerProvider.get());
    MainActivity_MembersInjector.injectRouteTutorialController(aMainActivity, (RouteTutorialController) applicationComponent.binding109.get());
    MainActivity_MembersInjector.injectLocationRequestManager(aMainActivity, (LocationRequestManager) locationRequestManager.get());
    MainActivity_MembersInjector.injectRemoteConfigValues(aMainActivity, (RemoteConfigValues) applicationComponent.binding108.get());
    MainActivity_MembersInjector.injectWeatherController(aMainActivity, (WeatherController) applicationComponent.binding110.get());
    MainActivity_MembersInjector.injectSubscriptionController(aMainActivity, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    MainActivity_MembersInjector.injectMapPacksFeature(aMainActivity, (MapPacksFeature) applicationComponent.binding56.get());
    MainActivity_MembersInjector.injectGlobalMobilePropertyGroup(aMainActivity, (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get());
    MainActivity_MembersInjector.injectReauthSnoozeFeature(aMainActivity, (ReauthSnoozeFeature) applicationComponent.binding111.get());
    MainActivity_MembersInjector.injectTrackRecordingController(aMainActivity, (TrackRecordingController) applicationComponent.trackRecordingControllerProvider.get());
  }

  /**
   * The activity io scope is this component's cached ioLifecycleScopeProvider value, the same
   * object TrackStatsFragment and ExportAction get. The location request manager is the cached one
   * shared with MainActivity and MainMapBehavior.
   */
  @Override
  public void injectOnboardingActivity(OnboardingActivity aOnboardingActivity) {
    OnboardingActivity_MembersInjector.injectApp(aOnboardingActivity, (MapApplication) applicationComponent.mapApplicationProvider.get());
    OnboardingActivity_MembersInjector.injectAppAuthController(aOnboardingActivity, (AppAuthController) applicationComponent.appAuthControllerProvider.get());
    OnboardingActivity_MembersInjector.injectSubscriptionController(aOnboardingActivity, (SubscriptionController) applicationComponent.subscriptionControllerProvider.get());
    OnboardingActivity_MembersInjector.injectAccountController(aOnboardingActivity, (AccountController) applicationComponent.accountControllerProvider.get());
    OnboardingActivity_MembersInjector.injectLocationRequestManager(aOnboardingActivity, (LocationRequestManager) locationRequestManager.get());
    OnboardingActivity_MembersInjector.injectActivityIoCoroutineScope(aOnboardingActivity, (CoroutineScope) ioLifecycleScopeProvider.get());
  }

  /**
   * Four application values; nothing activity-level is read.
   */
  @Override
  public void injectPurchaseSubscriptionActivity(PurchaseSubscriptionActivity aPurchaseSubscriptionActivity) {
    PurchaseSubscriptionActivity_MembersInjector.injectRemoteConfigValues(aPurchaseSubscriptionActivity, (RemoteConfigValues) applicationComponent.binding108.get());
    PurchaseSubscriptionActivity_MembersInjector.injectSettingsController(aPurchaseSubscriptionActivity, (SettingsController) applicationComponent.settingsControllerProvider.get());
    PurchaseSubscriptionActivity_MembersInjector.injectSettingsKeys(aPurchaseSubscriptionActivity, (SettingsKeys) applicationComponent.settingsKeysProvider.get());
    PurchaseSubscriptionActivity_MembersInjector.injectAccountController(aPurchaseSubscriptionActivity, (AccountController) applicationComponent.accountControllerProvider.get());
  }

  /**
   * Like fragmentComponentBuilder, returns a new builder that carries this component, so view
   * components can reach the activity-level providers above.
   */
  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilderImpl(applicationComponent, retainedComponent, component);
  }
}
