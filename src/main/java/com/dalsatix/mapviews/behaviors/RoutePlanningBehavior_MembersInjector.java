/*
 * Fills the injectable fields of a RoutePlanningBehavior from twenty-eight javax.inject Providers,
 * following Dagger's MembersInjector contract. The providers are captured once, through create or
 * the constructor, and kept in final fields. Each injectMembers call then takes a value from each
 * provider and writes it into the given instance. The fields handled by
 * MapBehavior_MembersInjector are set first, then the seventeen RoutePlanningBehavior fields
 * through this class's static inject methods. Those static methods can also be called on their own
 * to set one field without running the whole sequence.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.di.ActivityDefaultCoroutineScope;
import com.dalsatix.di.ActivityMainCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.elevations.MissingElevationLookupController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackWaypointSegmenter;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.mapbox.MapGesturesManager;
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.HttpUtils;
import com.weldatia.ValhallaJni;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * QualifierMetadata lists the three qualifier annotations that tell apart same-typed bindings used
 * here. Two CoroutineScope providers and one CoroutineDispatcher provider depend on them, since
 * their types alone cannot identify the right binding.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.dalsatix.di.ActivityDefaultCoroutineScope",
    "com.dalsatix.di.ActivityMainCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
public final class RoutePlanningBehavior_MembersInjector implements MembersInjector<RoutePlanningBehavior> {
  // The first eleven providers, down to terrainFeatureProvider, feed fields set through
  // MapBehavior_MembersInjector. The other seventeen feed fields declared on RoutePlanningBehavior
  // itself. All are final and assigned only in the constructor, so one injector always draws from
  // the same providers.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider;

  public final Provider<MapGesturesManager> mapGesturesManagerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  public final Provider<ActivitiesController> activitiesControllerProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MissingElevationLookupController> missingElevationLookupControllerProvider;

  public final Provider<RoutePlanningLine> routePlanningLineProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  // This provider's value ends up in the instance field named gpsProvider, not customGpsProvider;
  // see injectGpsProvider.
  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  // Although the name ends in Provider, injectMembers stores only the result of calling get() on
  // it in the behavior, not this Provider object.
  public final Provider<OfflineRoutingZoneDataProvider> offlineRoutingZoneDataProvider;

  // get() on this provider yields a kotlin.Lazy wrapper, not a ValhallaJni, and that wrapper is
  // what gets stored on the instance.
  public final Provider<Lazy<ValhallaJni>> valhallaJniProvider;

  public final Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider;

  public final Provider<RouteTutorialController> routeTutorialControllerProvider;

  public final Provider<TrackWaypointSegmenter> trackWaypointSegmenterProvider;

  // Both this field and activityMainCoroutineScopeProvider have type Provider<CoroutineScope>, so
  // only their position in the constructor and create keeps them apart. Swapping those two
  // arguments still compiles but gives the behavior the wrong scope in each field.
  public final Provider<CoroutineScope> activityDefaultCoroutineScopeProvider;

  public final Provider<CoroutineScope> activityMainCoroutineScopeProvider;

  // Qualified by MainDispatcher; its value is written to the mainDispatcher field by
  // injectMainDispatcher.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Parameters come in the same order as the fields and are stored as references only. No get()
  // call happens here, so nothing is obtained from the providers until injectMembers runs.
  public RoutePlanningBehavior_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<ActivitiesController> activitiesControllerProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider,
      Provider<RoutePlanningLine> routePlanningLineProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<CustomGpsProvider> customGpsProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<OfflineRoutingZoneDataProvider> offlineRoutingZoneDataProvider,
      Provider<Lazy<ValhallaJni>> valhallaJniProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<TrackWaypointSegmenter> trackWaypointSegmenterProvider,
      Provider<CoroutineScope> activityDefaultCoroutineScopeProvider,
      Provider<CoroutineScope> activityMainCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Plain one-to-one assignments; a mismatch between a parameter and its field would only
    // surface as the wrong value after injection, so the order must track the parameter list.
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.behaviorLifecycleStoreProvider = behaviorLifecycleStoreProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
    this.mapContextPropertyGroupProvider = mapContextPropertyGroupProvider;
    this.mapGesturesManagerProvider = mapGesturesManagerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
    this.activitiesControllerProvider = activitiesControllerProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.elevationLookupProvider = elevationLookupProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.missingElevationLookupControllerProvider = missingElevationLookupControllerProvider;
    this.routePlanningLineProvider = routePlanningLineProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.customGpsProvider = customGpsProvider;
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.offlineRoutingZoneDataProvider = offlineRoutingZoneDataProvider;
    this.valhallaJniProvider = valhallaJniProvider;
    this.offlineRoutingFeatureProvider = offlineRoutingFeatureProvider;
    this.routeTutorialControllerProvider = routeTutorialControllerProvider;
    this.trackWaypointSegmenterProvider = trackWaypointSegmenterProvider;
    this.activityDefaultCoroutineScopeProvider = activityDefaultCoroutineScopeProvider;
    this.activityMainCoroutineScopeProvider = activityMainCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // Static entry point that just forwards all twenty-eight providers to the constructor in the
  // same order. A caller must pass them in that exact sequence, especially the two adjacent
  // CoroutineScope providers.
  public static MembersInjector<RoutePlanningBehavior> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<ActivitiesController> activitiesControllerProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider,
      Provider<RoutePlanningLine> routePlanningLineProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<CustomGpsProvider> customGpsProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<OfflineRoutingZoneDataProvider> offlineRoutingZoneDataProvider,
      Provider<Lazy<ValhallaJni>> valhallaJniProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<TrackWaypointSegmenter> trackWaypointSegmenterProvider,
      Provider<CoroutineScope> activityDefaultCoroutineScopeProvider,
      Provider<CoroutineScope> activityMainCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Argument order here must mirror the constructor's parameter order exactly. Several pairs
    // share a type, so the compiler cannot catch a swap.
    return new RoutePlanningBehavior_MembersInjector(analyticsControllerProvider, appProvider, behaviorLifecycleStoreProvider, globalMobilePropertyGroupProvider, mapContextPropertyGroupProvider, mapGesturesManagerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, subscriptionControllerProvider, terrainFeatureProvider, activitiesControllerProvider, conversionUtilsProvider, elevationLookupProvider, locationsProviderUtilsProvider, missingElevationLookupControllerProvider, routePlanningLineProvider, httpUtilsProvider, customGpsProvider, trackDirectionDownloaderProvider, offlineRoutingZoneDataProvider, valhallaJniProvider, offlineRoutingFeatureProvider, routeTutorialControllerProvider, trackWaypointSegmenterProvider, activityDefaultCoroutineScopeProvider, activityMainCoroutineScopeProvider, mainDispatcherProvider);
  }

  // Calls get() on every provider except routePlanningLineProvider once per call. If a provider
  // throws, the exception escapes with the earlier fields already set and the later ones still
  // unset. Calling this twice on one instance overwrites every field with fresh get() results.
  @Override
  public void injectMembers(RoutePlanningBehavior instance) {
    // The MapBehavior_MembersInjector calls come before this class's own setters. As a result, the
    // fields they handle are set before any RoutePlanningBehavior field.
    MapBehavior_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(instance, appProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(instance, behaviorLifecycleStoreProvider.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(instance, mapContextPropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(instance, mapGesturesManagerProvider.get());
    MapBehavior_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(instance, terrainFeatureProvider.get());
    // From here on, each line writes a RoutePlanningBehavior field through the matching static
    // method below. Each value is whatever the provider returns at this moment.
    injectActivitiesController(instance, activitiesControllerProvider.get());
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectElevationLookup(instance, elevationLookupProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMissingElevationLookupController(instance, missingElevationLookupControllerProvider.get());
    // Unlike every other line, this passes the Provider itself rather than a value. The behavior
    // can then call get() later, once per RoutePlanningLine it needs. Whether those calls return
    // one shared object or new ones depends on the binding.
    injectRoutePlanningLineProvider(instance, routePlanningLineProvider);
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectGpsProvider(instance, customGpsProvider.get());
    injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get());
    injectOfflineRoutingZoneDataProvider(instance, offlineRoutingZoneDataProvider.get());
    // The value stored is the Lazy obtained from the provider. ValhallaJni itself is reached only
    // when the behavior reads the Lazy's value, not during injection.
    injectValhallaJniProvider(instance, valhallaJniProvider.get());
    injectOfflineRoutingFeature(instance, offlineRoutingFeatureProvider.get());
    injectRouteTutorialController(instance, routeTutorialControllerProvider.get());
    injectTrackWaypointSegmenter(instance, trackWaypointSegmenterProvider.get());
    // The two scopes come from differently qualified providers. This line and the next must keep
    // each provider paired with its own setter, or the default and main scopes trade places.
    injectActivityDefaultCoroutineScope(instance, activityDefaultCoroutineScopeProvider.get());
    injectActivityMainCoroutineScope(instance, activityMainCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  // Writes the field directly from outside RoutePlanningBehavior, so that field cannot be private.
  // There is no null check: a null value is stored as given, and a null instance throws
  // NullPointerException. InjectedFieldSignature records which field this method targets.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.activitiesController")
  public static void injectActivitiesController(RoutePlanningBehavior instance,
      ActivitiesController activitiesController) {
    instance.activitiesController = activitiesController;
  }

  // Same direct write as the other setters; the value is stored as given, including null.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.conversionUtils")
  public static void injectConversionUtils(RoutePlanningBehavior instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.elevationLookup")
  public static void injectElevationLookup(RoutePlanningBehavior instance,
      ElevationLookup elevationLookup) {
    instance.elevationLookup = elevationLookup;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.locationsProviderUtils")
  public static void injectLocationsProviderUtils(RoutePlanningBehavior instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.missingElevationLookupController")
  public static void injectMissingElevationLookupController(RoutePlanningBehavior instance,
      MissingElevationLookupController missingElevationLookupController) {
    instance.missingElevationLookupController = missingElevationLookupController;
  }

  // Takes a Provider<RoutePlanningLine> rather than a RoutePlanningLine, matching the field's
  // declared type. This lets the behavior obtain lines after injection.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.routePlanningLineProvider")
  public static void injectRoutePlanningLineProvider(RoutePlanningBehavior instance,
      Provider<RoutePlanningLine> routePlanningLineProvider) {
    instance.routePlanningLineProvider = routePlanningLineProvider;
  }

  // Overwrites any earlier value of httpUtils without checking it.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.httpUtils")
  public static void injectHttpUtils(RoutePlanningBehavior instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  // The target field is gpsProvider, while the parameter type is CustomGpsProvider, so the field
  // and the provider in this class have different names.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.gpsProvider")
  public static void injectGpsProvider(RoutePlanningBehavior instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.trackDirectionDownloader")
  public static void injectTrackDirectionDownloader(RoutePlanningBehavior instance,
      TrackDirectionDownloader trackDirectionDownloader) {
    instance.trackDirectionDownloader = trackDirectionDownloader;
  }

  // Receives the object produced by offlineRoutingZoneDataProvider.get(), not the Provider held by
  // the injector.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.offlineRoutingZoneDataProvider")
  public static void injectOfflineRoutingZoneDataProvider(RoutePlanningBehavior instance,
      OfflineRoutingZoneDataProvider offlineRoutingZoneDataProvider) {
    instance.offlineRoutingZoneDataProvider = offlineRoutingZoneDataProvider;
  }

  // The parameter type is Lazy<ValhallaJni>, not a javax.inject Provider. Code reading the field
  // gets the instance through the Lazy's value.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.valhallaJniProvider")
  public static void injectValhallaJniProvider(RoutePlanningBehavior instance,
      Lazy<ValhallaJni> valhallaJniProvider) {
    instance.valhallaJniProvider = valhallaJniProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.offlineRoutingFeature")
  public static void injectOfflineRoutingFeature(RoutePlanningBehavior instance,
      OfflineRoutingFeature offlineRoutingFeature) {
    instance.offlineRoutingFeature = offlineRoutingFeature;
  }

  // Stores the controller exactly as received; no copy or check is made.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.routeTutorialController")
  public static void injectRouteTutorialController(RoutePlanningBehavior instance,
      RouteTutorialController routeTutorialController) {
    instance.routeTutorialController = routeTutorialController;
  }

  // Stores the segmenter exactly as received; a null from the provider stays null in the field.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.trackWaypointSegmenter")
  public static void injectTrackWaypointSegmenter(RoutePlanningBehavior instance,
      TrackWaypointSegmenter trackWaypointSegmenter) {
    instance.trackWaypointSegmenter = trackWaypointSegmenter;
  }

  // The ActivityDefaultCoroutineScope qualifier on this method ties it to that specific
  // CoroutineScope binding. It must receive the value from activityDefaultCoroutineScopeProvider,
  // not from the main-scope provider.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.activityDefaultCoroutineScope")
  @ActivityDefaultCoroutineScope
  public static void injectActivityDefaultCoroutineScope(RoutePlanningBehavior instance,
      CoroutineScope activityDefaultCoroutineScope) {
    instance.activityDefaultCoroutineScope = activityDefaultCoroutineScope;
  }

  // Mirrors the default-scope setter but carries the ActivityMainCoroutineScope qualifier. It must
  // be fed from activityMainCoroutineScopeProvider.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.activityMainCoroutineScope")
  @ActivityMainCoroutineScope
  public static void injectActivityMainCoroutineScope(RoutePlanningBehavior instance,
      CoroutineScope activityMainCoroutineScope) {
    instance.activityMainCoroutineScope = activityMainCoroutineScope;
  }

  // Carries the MainDispatcher qualifier. It is the last write in injectMembers, so once it has
  // run, every field this injector handles is set.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningBehavior.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(RoutePlanningBehavior instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
