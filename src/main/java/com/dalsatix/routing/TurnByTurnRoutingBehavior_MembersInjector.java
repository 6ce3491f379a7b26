/*
 * Fills the dependency fields of a TurnByTurnRoutingBehavior after the object has been built,
 * following Dagger's MembersInjector contract. One Provider per field is kept, and all of them are
 * passed in through create or the constructor in a fixed positional order. When injectMembers
 * runs, it calls get on each provider and writes the result into the instance. The first eleven
 * values go through MapBehavior_MembersInjector's static helpers, and the last ten go through this
 * class's own static helpers, each of which assigns one field. Nothing is cached between calls, so
 * whether two injected behaviors share an object is decided by each provider, not here.
 */
package com.dalsatix.routing;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.di.AppMainCoroutineScope;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.MapGesturesManager;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.mapviews.behaviors.BehaviorLifecycleStore;
import com.dalsatix.mapviews.behaviors.MapBehavior_MembersInjector;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.ConversionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * QualifierMetadata names the AppMainCoroutineScope qualifier because one of the injected
 * CoroutineScope values is qualified with it, and the unchecked and rawtypes warnings are silenced
 * for the Provider generics.
 */
@QualifierMetadata("com.dalsatix.di.AppMainCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TurnByTurnRoutingBehavior_MembersInjector implements MembersInjector<TurnByTurnRoutingBehavior> {
  // Each field holds a provider rather than a value, so no dependency is created until
  // injectMembers asks for it, and every later call asks again.
  public final Provider<AnalyticsController> analyticsController;

  public final Provider<MapApplication> app;

  public final Provider<BehaviorLifecycleStore> behaviorLifecycleStore;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroup;

  public final Provider<MapContextPropertyGroup> mapContextPropertyGroup;

  public final Provider<MapGesturesManager> mapGesturesManager;

  public final Provider<MapSourceController> mapSourceController;

  public final Provider<SettingsController> settingsController;

  public final Provider<SettingsKeys> settingsKeys;

  public final Provider<SubscriptionController> subscriptionController;

  public final Provider<TerrainFeature> terrainFeature;

  public final Provider<ConversionUtils> conversionUtils;

  public final Provider<MapStyleManager> mapStyleManager;

  public final Provider<MapStyleUtils> mapStyleUtils;

  public final Provider<MyLocationDataProvider> myLocationDataProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtils;

  public final Provider<TrackRecordingController> trackRecordingController;

  // This is a second provider of LocationsProviderUtils, separate from locationsProviderUtils
  // above. The two feed two different fields, and because they share a type the compiler would not
  // notice if their positions in the constructor or in create were swapped.
  public final Provider<LocationsProviderUtils> locationProviderUtils;

  public final Provider<CustomAnnotationPlugin> customAnnotationPlugin;

  public final Provider<LocationPermissionManager> locationPermissionManager;

  // Supplies the CoroutineScope bound under the AppMainCoroutineScope qualifier, not an
  // unqualified scope.
  public final Provider<CoroutineScope> appMainCoroutineScope;

  // Only stores the providers and calls no get, so building the injector never creates any
  // dependency. Arguments are matched by position and must follow the same order as create and the
  // field list.
  public TurnByTurnRoutingBehavior_MembersInjector(
      Provider<AnalyticsController> analyticsController, Provider<MapApplication> app,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStore,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroup,
      Provider<MapContextPropertyGroup> mapContextPropertyGroup,
      Provider<MapGesturesManager> mapGesturesManager,
      Provider<MapSourceController> mapSourceController,
      Provider<SettingsController> settingsController, Provider<SettingsKeys> settingsKeys,
      Provider<SubscriptionController> subscriptionController,
      Provider<TerrainFeature> terrainFeature, Provider<ConversionUtils> conversionUtils,
      Provider<MapStyleManager> mapStyleManager, Provider<MapStyleUtils> mapStyleUtils,
      Provider<MyLocationDataProvider> myLocationDataProvider,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<TrackRecordingController> trackRecordingController,
      Provider<LocationsProviderUtils> locationProviderUtils,
      Provider<CustomAnnotationPlugin> customAnnotationPlugin,
      Provider<LocationPermissionManager> locationPermissionManager,
      Provider<CoroutineScope> appMainCoroutineScope) {
    this.analyticsController = analyticsController;
    this.app = app;
    this.behaviorLifecycleStore = behaviorLifecycleStore;
    this.globalMobilePropertyGroup = globalMobilePropertyGroup;
    this.mapContextPropertyGroup = mapContextPropertyGroup;
    this.mapGesturesManager = mapGesturesManager;
    this.mapSourceController = mapSourceController;
    this.settingsController = settingsController;
    this.settingsKeys = settingsKeys;
    this.subscriptionController = subscriptionController;
    this.terrainFeature = terrainFeature;
    this.conversionUtils = conversionUtils;
    this.mapStyleManager = mapStyleManager;
    this.mapStyleUtils = mapStyleUtils;
    this.myLocationDataProvider = myLocationDataProvider;
    this.locationsProviderUtils = locationsProviderUtils;
    this.trackRecordingController = trackRecordingController;
    this.locationProviderUtils = locationProviderUtils;
    this.customAnnotationPlugin = customAnnotationPlugin;
    this.locationPermissionManager = locationPermissionManager;
    this.appMainCoroutineScope = appMainCoroutineScope;
  }

  // Static entry the component uses to obtain the injector; it forwards all twenty-one providers,
  // in the same order, to the constructor and adds nothing else.
  public static MembersInjector<TurnByTurnRoutingBehavior> create(
      Provider<AnalyticsController> analyticsController, Provider<MapApplication> app,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStore,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroup,
      Provider<MapContextPropertyGroup> mapContextPropertyGroup,
      Provider<MapGesturesManager> mapGesturesManager,
      Provider<MapSourceController> mapSourceController,
      Provider<SettingsController> settingsController, Provider<SettingsKeys> settingsKeys,
      Provider<SubscriptionController> subscriptionController,
      Provider<TerrainFeature> terrainFeature, Provider<ConversionUtils> conversionUtils,
      Provider<MapStyleManager> mapStyleManager, Provider<MapStyleUtils> mapStyleUtils,
      Provider<MyLocationDataProvider> myLocationDataProvider,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<TrackRecordingController> trackRecordingController,
      Provider<LocationsProviderUtils> locationProviderUtils,
      Provider<CustomAnnotationPlugin> customAnnotationPlugin,
      Provider<LocationPermissionManager> locationPermissionManager,
      Provider<CoroutineScope> appMainCoroutineScope) {
    return new TurnByTurnRoutingBehavior_MembersInjector(analyticsController, app, behaviorLifecycleStore, globalMobilePropertyGroup, mapContextPropertyGroup, mapGesturesManager, mapSourceController, settingsController, settingsKeys, subscriptionController, terrainFeature, conversionUtils, mapStyleManager, mapStyleUtils, myLocationDataProvider, locationsProviderUtils, trackRecordingController, locationProviderUtils, customAnnotationPlugin, locationPermissionManager, appMainCoroutineScope);
  }

  // Calls get on every provider once per call, in the listed order, and assigns the results. An
  // exception thrown by any provider stops the run, and the later fields are then not written by
  // this call.
  @Override
  public void injectMembers(TurnByTurnRoutingBehavior instance) {
    // The values the map-behavior part expects are set first, through MapBehavior_MembersInjector,
    // whose helpers take this same instance directly.
    MapBehavior_MembersInjector.injectAnalyticsController(instance, analyticsController.get());
    MapBehavior_MembersInjector.injectApp(instance, app.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(instance, behaviorLifecycleStore.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroup.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(instance, mapContextPropertyGroup.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(instance, mapGesturesManager.get());
    MapBehavior_MembersInjector.injectMapSourceController(instance, mapSourceController.get());
    MapBehavior_MembersInjector.injectSettingsController(instance, settingsController.get());
    MapBehavior_MembersInjector.injectSettingsKeys(instance, settingsKeys.get());
    MapBehavior_MembersInjector.injectSubscriptionController(instance, subscriptionController.get());
    MapBehavior_MembersInjector.injectTerrainFeature(instance, terrainFeature.get());
    // From here on the fields belong to TurnByTurnRoutingBehavior itself and are written by the
    // static helpers below, one field per helper.
    injectConversionUtils(instance, conversionUtils.get());
    injectMapStyleManager(instance, mapStyleManager.get());
    injectMapStyleUtils(instance, mapStyleUtils.get());
    injectMyLocationDataProvider(instance, myLocationDataProvider.get());
    // This line and the locationProviderUtils line below read separate providers of the same type
    // into separate fields, so the two fields may hold different objects or the same one,
    // depending on how each provider is bound.
    injectLocationsProviderUtils(instance, locationsProviderUtils.get());
    injectTrackRecordingController(instance, trackRecordingController.get());
    injectLocationProviderUtils(instance, locationProviderUtils.get());
    injectCustomAnnotationPlugin(instance, customAnnotationPlugin.get());
    injectLocationPermissionManager(instance, locationPermissionManager.get());
    injectAppMainCoroutineScope(instance, appMainCoroutineScope.get());
  }

  // Each helper assigns one field directly, so the field must be visible from this package, and
  // InjectedFieldSignature records which field it writes. A null argument is stored without any
  // check.
  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingBehavior.conversionUtils")
  public static void injectConversionUtils(TurnByTurnRoutingBehavior instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingBehavior.mapStyleManager")
  public static void injectMapStyleManager(TurnByTurnRoutingBehavior instance,
      MapStyleManager mapStyleManager) {
    instance.mapStyleManager = mapStyleManager;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingBehavior.mapStyleUtils")
  public static void injectMapStyleUtils(TurnByTurnRoutingBehavior instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingBehavior.myLocationDataProvider")
  public static void injectMyLocationDataProvider(TurnByTurnRoutingBehavior instance,
      MyLocationDataProvider myLocationDataProvider) {
    instance.myLocationDataProvider = myLocationDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingBehavior.locationsProviderUtils")
  public static void injectLocationsProviderUtils(TurnByTurnRoutingBehavior instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingBehavior.trackRecordingController")
  public static void injectTrackRecordingController(TurnByTurnRoutingBehavior instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingBehavior.locationProviderUtils")
  public static void injectLocationProviderUtils(TurnByTurnRoutingBehavior instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingBehavior.customAnnotationPlugin")
  public static void injectCustomAnnotationPlugin(TurnByTurnRoutingBehavior instance,
      CustomAnnotationPlugin customAnnotationPlugin) {
    instance.customAnnotationPlugin = customAnnotationPlugin;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingBehavior.locationPermissionManager")
  public static void injectLocationPermissionManager(TurnByTurnRoutingBehavior instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }

  // The AppMainCoroutineScope annotation ties this field to the qualified CoroutineScope binding.
  // Anyone calling the helper directly must pass that scope, since the method itself checks
  // nothing.
  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingBehavior.appMainCoroutineScope")
  @AppMainCoroutineScope
  public static void injectAppMainCoroutineScope(TurnByTurnRoutingBehavior instance,
      CoroutineScope appMainCoroutineScope) {
    instance.appMainCoroutineScope = appMainCoroutineScope;
  }
}
