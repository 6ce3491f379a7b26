/*
 * Fills the eleven injectable fields of a MapBehavior from providers stored at construction. Its
 * static setters each write one field and serve as the shared entry point. The DownloadMapBehavior
 * and ElevationChartBehavior injectors call them to set the same eleven fields on their subclasses
 * before writing their own. injectMembers asks each provider once per call and passes the value to
 * the matching setter. Nothing is cached, so injecting two behaviors means two rounds of provider
 * calls.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.mapbox.MapGesturesManager;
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
 * Final, with only final provider fields as state, so one injector can be reused for every
 * MapBehavior it injects.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapBehavior_MembersInjector implements MembersInjector<MapBehavior> {
  // One provider per injectable MapBehavior field. Subclass injectors hold an identical list in
  // the same order, ahead of their own providers.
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

  // Stores the providers without calling them, so creating the injector creates no dependency. A
  // null provider is only noticed when injectMembers calls get on it.
  public MapBehavior_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider) {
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
  }

  // Returns a new injector per call, typed as the MembersInjector interface, with arguments in the
  // constructor's order.
  public static MembersInjector<MapBehavior> create(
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
      Provider<TerrainFeature> terrainFeatureProvider) {
    return new MapBehavior_MembersInjector(analyticsControllerProvider, mapApplicationProvider, behaviorLifecycleStoreProvider, globalMobilePropertyGroupProvider, mapContextPropertyGroupProvider, mapGesturesManagerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, subscriptionControllerProvider, terrainFeatureProvider);
  }

  // The order here, analytics controller first and terrain feature last, fixes the order in which
  // providers are asked. It differs from the order the setters are declared below. Each assignment
  // is independent, so only the side effects of building the dependencies follow this order.
  // Values are stored as returned, null included, overwriting any earlier value.
  @Override
  public void injectMembers(MapBehavior instance) {
    // Calling injectMembers through this injector on a subclass instance writes only these eleven
    // fields and leaves the subclass's own fields untouched.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, mapApplicationProvider.get());
    injectBehaviorLifecycleStore(instance, behaviorLifecycleStoreProvider.get());
    injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    injectMapContextPropertyGroup(instance, mapContextPropertyGroupProvider.get());
    injectMapGesturesManager(instance, mapGesturesManagerProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectTerrainFeature(instance, terrainFeatureProvider.get());
  }

  // The setters are public and static, so subclass injectors can call them with an instance and a
  // value and no provider. Each writes one field directly, which requires that field on
  // MapBehavior to be non-private and visible from this package. The InjectedFieldSignature string
  // names the field, and renaming it breaks the assignment at compile time.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.app")
  public static void injectApp(MapBehavior instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.settingsController")
  public static void injectSettingsController(MapBehavior instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.settingsKeys")
  public static void injectSettingsKeys(MapBehavior instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.subscriptionController")
  public static void injectSubscriptionController(MapBehavior instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.analyticsController")
  public static void injectAnalyticsController(MapBehavior instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.mapGesturesManager")
  public static void injectMapGesturesManager(MapBehavior instance,
      MapGesturesManager mapGesturesManager) {
    instance.mapGesturesManager = mapGesturesManager;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.behaviorLifecycleStore")
  public static void injectBehaviorLifecycleStore(MapBehavior instance,
      BehaviorLifecycleStore behaviorLifecycleStore) {
    instance.behaviorLifecycleStore = behaviorLifecycleStore;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.mapSourceController")
  public static void injectMapSourceController(MapBehavior instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  // terrainFeature is the last field written by injectMembers. In the subclass injectors, it is
  // the point after which their own fields are set.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.terrainFeature")
  public static void injectTerrainFeature(MapBehavior instance, TerrainFeature terrainFeature) {
    instance.terrainFeature = terrainFeature;
  }

  // The two property-group fields are set right after the lifecycle store in injectMembers, even
  // though their setters are declared last. Declaration order here has no effect on injection
  // order.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.globalMobilePropertyGroup")
  public static void injectGlobalMobilePropertyGroup(MapBehavior instance,
      GlobalMobilePropertyGroup globalMobilePropertyGroup) {
    instance.globalMobilePropertyGroup = globalMobilePropertyGroup;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MapBehavior.mapContextPropertyGroup")
  public static void injectMapContextPropertyGroup(MapBehavior instance,
      MapContextPropertyGroup mapContextPropertyGroup) {
    instance.mapContextPropertyGroup = mapContextPropertyGroup;
  }
}
