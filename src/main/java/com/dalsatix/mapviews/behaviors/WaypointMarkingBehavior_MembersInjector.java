/*
 * Fills every injected field of a WaypointMarkingBehavior from eighteen providers kept since
 * construction. injectMembers first sets eleven fields through MapBehavior_MembersInjector's
 * static helpers, then sets the seven fields named by this class's own helpers, asking each
 * provider for a value on every call. The constructor and create take the providers in the same
 * positional order. The coroutine scope is the one qualified dependency, bound through
 * AppMainCoroutineScope, which the class-level metadata also records.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.di.AppMainCoroutineScope;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.mapbox.MapGesturesManager;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.DeviceUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The QualifierMetadata value names the only qualifier this injector uses, matching the annotation
 * on injectAppMainCoroutineScope.
 */
@DaggerGenerated
@QualifierMetadata("com.dalsatix.di.AppMainCoroutineScope")
public final class WaypointMarkingBehavior_MembersInjector implements MembersInjector<WaypointMarkingBehavior> {
  /**
   * The first eleven providers feed fields set through MapBehavior_MembersInjector, in the same
   * order as the calls at the start of injectMembers.
   */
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

  /**
   * From here on, providers feed fields declared on WaypointMarkingBehavior, written by this
   * class's own static methods.
   */
  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<RoutingController> routingControllerProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  /**
   * Carries the CoroutineScope qualified by AppMainCoroutineScope, as marked on
   * injectAppMainCoroutineScope.
   */
  public final Provider<CoroutineScope> appMainCoroutineScopeProvider;

  /**
   * Only stores the providers. No provider is queried until injectMembers runs, so building the
   * injector creates none of the dependencies.
   */
  public WaypointMarkingBehavior_MembersInjector(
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
      Provider<TerrainFeature> terrainFeatureProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    // The fields are final and assigned once here, so an injector keeps the same providers for its
    // whole life.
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
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.elevationLookupProvider = elevationLookupProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.routingControllerProvider = routingControllerProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.appMainCoroutineScopeProvider = appMainCoroutineScopeProvider;
  }

  /**
   * Static factory taking the same eighteen providers in the same order; it returns a new injector
   * on each call.
   */
  public static MembersInjector<WaypointMarkingBehavior> create(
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
      Provider<TerrainFeature> terrainFeatureProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    // A positional pass-through in which each argument lands in the constructor parameter of the
    // same name.
    return new WaypointMarkingBehavior_MembersInjector(analyticsControllerProvider, mapApplicationProvider, behaviorLifecycleStoreProvider, globalMobilePropertyGroupProvider, mapContextPropertyGroupProvider, mapGesturesManagerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, subscriptionControllerProvider, terrainFeatureProvider, deviceUtilsProvider, elevationLookupProvider, mainMapProviderProvider, mapStyleUtilsProvider, routingControllerProvider, customAnnotationPluginProvider, appMainCoroutineScopeProvider);
  }

  /**
   * Calls get() once on each of the eighteen providers per injection, so an unscoped binding may
   * hand the instance new objects each time it is injected again.
   */
  @Override
  public void injectMembers(WaypointMarkingBehavior instance) {
    // Fields handled by MapBehavior_MembersInjector come first. If any get() throws, injection
    // stops there and every later field stays unset.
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
    // From here each write uses this class's own static helper, one per field named in the
    // InjectedFieldSignature values below.
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectElevationLookup(instance, elevationLookupProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectRoutingController(instance, routingControllerProvider.get());
    injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
    // This is the last write; the scope stored is whatever the qualified provider returns, with no
    // null check.
    injectAppMainCoroutineScope(instance, appMainCoroutineScopeProvider.get());
  }

  /**
   * Each static helper below only assigns its one field, so it can set that field alone without
   * building the injector.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior.deviceUtils")
  public static void injectDeviceUtils(WaypointMarkingBehavior instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior.elevationLookup")
  public static void injectElevationLookup(WaypointMarkingBehavior instance,
      ElevationLookup elevationLookup) {
    instance.elevationLookup = elevationLookup;
  }

  /**
   * mainMapProvider here is the injected object itself, not a javax Provider; its Provider wrapper
   * is this class's mainMapProviderProvider field.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior.mainMapProvider")
  public static void injectMainMapProvider(WaypointMarkingBehavior instance,
      MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior.mapStyleUtils")
  public static void injectMapStyleUtils(WaypointMarkingBehavior instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior.routingController")
  public static void injectRoutingController(WaypointMarkingBehavior instance,
      RoutingController routingController) {
    instance.routingController = routingController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior.customAnnotationPlugin")
  public static void injectCustomAnnotationPlugin(WaypointMarkingBehavior instance,
      CustomAnnotationPlugin customAnnotationPlugin) {
    instance.customAnnotationPlugin = customAnnotationPlugin;
  }

  /**
   * The AppMainCoroutineScope qualifier picks out which CoroutineScope binding this field expects,
   * since the bare CoroutineScope type alone would not.
   */
  @AppMainCoroutineScope
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior.appMainCoroutineScope")
  public static void injectAppMainCoroutineScope(WaypointMarkingBehavior instance,
      CoroutineScope appMainCoroutineScope) {
    // A plain assignment, so running injection twice on the same instance replaces the earlier
    // scope.
    instance.appMainCoroutineScope = appMainCoroutineScope;
  }
}
