/*
 * Dagger members injector for TrackCroppingBehavior that fills the fields of a behavior that has
 * already been constructed. injectMembers first hands eleven values to the
 * MapBehavior_MembersInjector setters for the base behavior fields. It then applies three setters
 * of its own, for the TrackCroppingLine provider, the locations helper and the main coroutine
 * scope. The crop line is injected as a Provider rather than as an instance, so the behavior
 * chooses when to obtain lines. The coroutine scope comes from a binding qualified with
 * AppMainCoroutineScope.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.di.AppMainCoroutineScope;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.MapGesturesManager;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.overlays.TrackCroppingLine;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the AppMainCoroutineScope qualifier used by injectAppMainCoroutineScope, so the scope
 * comes from that qualified binding rather than from an unqualified CoroutineScope.
 */
@QualifierMetadata("com.dalsatix.di.AppMainCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackCroppingBehavior_MembersInjector implements MembersInjector<TrackCroppingBehavior> {
  // Providers follow the order of injectMembers: the first eleven serve MapBehavior fields and the
  // last three serve this class's own fields.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider;

  public final Provider<MapGesturesManager> mapGesturesManagerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  // Stored and passed on unchanged; injectMembers never calls get() on it.
  public final Provider<TrackCroppingLine> trackCroppingLineProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  // Bound through the AppMainCoroutineScope qualifier on the setter below.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // Only stores the fourteen providers; none of them is called here.
  public TrackCroppingBehavior_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<TrackCroppingLine> trackCroppingLineProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.behaviorLifecycleStoreProvider = behaviorLifecycleStoreProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
    this.mapContextPropertyGroupProvider = mapContextPropertyGroupProvider;
    this.mapGesturesManagerProvider = mapGesturesManagerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
    this.trackCroppingLineProvider = trackCroppingLineProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  // Returns the injector as the MembersInjector interface; every parameter has a distinct provider
  // type, so passing them in the wrong order does not compile.
  public static MembersInjector<TrackCroppingBehavior> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<TrackCroppingLine> trackCroppingLineProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new TrackCroppingBehavior_MembersInjector(analyticsControllerProvider, mapApplicationProvider, behaviorLifecycleStoreProvider, globalMobilePropertyGroupProvider, mapContextPropertyGroupProvider, mapGesturesManagerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, subscriptionControllerProvider, terrainFeatureProvider, trackCroppingLineProvider, locationsProviderUtilsProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(TrackCroppingBehavior instance) {
    MapBehavior_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(instance, behaviorLifecycleStoreProvider.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(instance, mapContextPropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(instance, mapGesturesManagerProvider.get());
    MapBehavior_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(instance, terrainFeatureProvider.get());
    // The provider object itself is handed over, so every later get() by the behavior goes back to
    // the Dagger binding.
    injectTrackCroppingLineProvider(instance, trackCroppingLineProvider);
    injectLocationProviderUtils(instance, locationsProviderUtilsProvider.get());
    // Last assignment, made only after the crop-line provider and the location helper are in
    // place.
    injectAppMainCoroutineScope(instance, coroutineScopeProvider.get());
  }

  // Stores the provider, not a line; whether repeated get() calls share one line depends on how
  // TrackCroppingLine is bound.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.TrackCroppingBehavior.trackCroppingLineProvider")
  public static void injectTrackCroppingLineProvider(TrackCroppingBehavior instance,
      Provider<TrackCroppingLine> trackCroppingLineProvider) {
    instance.trackCroppingLineProvider = trackCroppingLineProvider;
  }

  // Writes the locationProviderUtils field with no null check; the value comes from
  // locationsProviderUtilsProvider in injectMembers.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.TrackCroppingBehavior.locationProviderUtils")
  public static void injectLocationProviderUtils(TrackCroppingBehavior instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }

  // The qualifier on this setter is the one the class-level QualifierMetadata records.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.TrackCroppingBehavior.appMainCoroutineScope")
  @AppMainCoroutineScope
  public static void injectAppMainCoroutineScope(TrackCroppingBehavior instance,
      CoroutineScope appMainCoroutineScope) {
    instance.appMainCoroutineScope = appMainCoroutineScope;
  }
}
