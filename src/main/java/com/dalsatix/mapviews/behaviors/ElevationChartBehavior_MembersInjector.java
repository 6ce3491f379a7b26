/*
 * Fills the injectable fields of an ElevationChartBehavior from twelve providers. Eleven of them
 * supply the fields shared with MapBehavior and are written through MapBehavior_MembersInjector's
 * static setters. The twelfth supplies a MapInteractionController, written by this class's own
 * setter. The providers are stored at construction and only asked for values when injectMembers
 * runs, once per provider per call.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.mapbox.MapGesturesManager;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Final, and holding only its final provider references as state, so a single injector serves any
 * number of ElevationChartBehavior instances.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElevationChartBehavior_MembersInjector implements MembersInjector<ElevationChartBehavior> {
  // These eleven providers repeat, in type and order, those of MapBehavior_MembersInjector. Only
  // mapInteractionControllerProvider is specific to this behavior.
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

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  // Keeps the providers without calling them. A null provider goes unnoticed until injectMembers
  // calls get on it and throws a NullPointerException.
  public ElevationChartBehavior_MembersInjector(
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
      Provider<MapInteractionController> mapInteractionControllerProvider) {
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
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
  }

  // Builds a fresh injector on each call with the same argument order as the constructor. The
  // distinct Provider types stop mismatched arguments from compiling.
  public static MembersInjector<ElevationChartBehavior> create(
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
      Provider<MapInteractionController> mapInteractionControllerProvider) {
    return new ElevationChartBehavior_MembersInjector(analyticsControllerProvider, mapApplicationProvider, behaviorLifecycleStoreProvider, globalMobilePropertyGroupProvider, mapContextPropertyGroupProvider, mapGesturesManagerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, subscriptionControllerProvider, terrainFeatureProvider, mapInteractionControllerProvider);
  }

  // Sets the base-class fields before the behavior's own field, asking providers in the order
  // listed, so side effects of building a dependency follow that order. Values, null included, are
  // stored without checks and overwrite any earlier ones.
  @Override
  public void injectMembers(ElevationChartBehavior instance) {
    // ElevationChartBehavior can be passed to setters typed for MapBehavior only because it is a
    // MapBehavior. This lets the shared fields be written by the one injector that declares them.
    MapBehavior_MembersInjector.injectAnalyticsController(instance, this.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(instance, this.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(instance, this.behaviorLifecycleStoreProvider.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(instance, this.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(instance, this.mapContextPropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(instance, this.mapGesturesManagerProvider.get());
    MapBehavior_MembersInjector.injectMapSourceController(instance, this.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(instance, this.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(instance, this.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(instance, this.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(instance, this.terrainFeatureProvider.get());
    // This is the only field the injector writes itself, and it is written last, after all shared
    // fields are in place.
    injectMapInteractionController(instance, this.mapInteractionControllerProvider.get());
  }

  // Assigns the field directly, so mapInteractionController must stay non-private and visible in
  // this package. The InjectedFieldSignature string names the field, and renaming it in
  // ElevationChartBehavior breaks this assignment at compile time. The static form lets a caller
  // supply a value without a provider.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.ElevationChartBehavior.mapInteractionController")
  public static void injectMapInteractionController(ElevationChartBehavior instance,
      MapInteractionController mapInteractionController) {
    instance.mapInteractionController = mapInteractionController;
  }
}
