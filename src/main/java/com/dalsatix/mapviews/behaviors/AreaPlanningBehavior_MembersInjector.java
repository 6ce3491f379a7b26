/*
 * Fills the injectable fields of an AreaPlanningBehavior that already exists, under Dagger's
 * MembersInjector contract. It keeps one Provider per dependency, and these are set once, by the
 * constructor or by create. injectMembers asks each provider for a value and writes it into the
 * instance. Eleven of the values go through MapBehavior_MembersInjector's static setters, and the
 * remaining three go through the static setters at the end of this class. Those setters can also
 * be called alone to fill a single field.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.di.ActivityMainCoroutineScope;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.MapGesturesManager;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.ConversionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("com.dalsatix.di.ActivityMainCoroutineScope")
@DaggerGenerated
public final class AreaPlanningBehavior_MembersInjector implements MembersInjector<AreaPlanningBehavior> {
  /**
   * One Provider per injected dependency. They are final, so the set of sources is fixed once the
   * injector is built, and no value is requested until injectMembers runs.
   */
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

  /**
   * Supplies the CoroutineScope qualified by ActivityMainCoroutineScope, as the class's
   * QualifierMetadata records. A plain CoroutineScope binding is a different key and would not
   * satisfy it. It is declared here ahead of two other providers, but the constructor and create
   * take it last.
   */
  public final Provider<CoroutineScope> activityMainCoroutineScopeProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  /**
   * Parameter order matters. The scope provider comes last, after the conversionUtils and
   * locationsProviderUtils providers, which differs from the field declaration order, so callers
   * passing providers by position must follow this list. The providers are only stored here.
   */
  public AreaPlanningBehavior_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider, Provider<ConversionUtils> conversionUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineScope> activityMainCoroutineScopeProvider) {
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
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.activityMainCoroutineScopeProvider = activityMainCoroutineScopeProvider;
  }

  /**
   * Only forwards its fourteen providers to the constructor in the same order, so each call
   * returns a new, independent injector.
   */
  public static MembersInjector<AreaPlanningBehavior> create(
      Provider<AnalyticsController> analyticsControllerProvider, Provider<MapApplication> appProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider, Provider<ConversionUtils> conversionUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineScope> activityMainCoroutineScopeProvider) {
    return new AreaPlanningBehavior_MembersInjector(analyticsControllerProvider, appProvider, behaviorLifecycleStoreProvider, globalMobilePropertyGroupProvider, mapContextPropertyGroupProvider, mapGesturesManagerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, subscriptionControllerProvider, terrainFeatureProvider, conversionUtilsProvider, locationsProviderUtilsProvider, activityMainCoroutineScopeProvider);
  }

  /**
   * Requests one value from every provider on each call, so injecting twice calls get twice per
   * dependency; whether the same object comes back depends on how each binding is scoped. The
   * eleven fields handled by MapBehavior_MembersInjector are written first and this class's own
   * three after them.
   */
  @Override
  public void injectMembers(AreaPlanningBehavior instance) {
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
    // These three setters belong to this class because their InjectedFieldSignature values name
    // fields declared on AreaPlanningBehavior itself.
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectActivityMainCoroutineScope(instance, activityMainCoroutineScopeProvider.get());
  }

  /**
   * Assigns the argument straight to the field, storing whatever is passed, null included. The
   * annotation names that field so Dagger can match setter to field.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningBehavior.conversionUtils")
  public static void injectConversionUtils(AreaPlanningBehavior instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningBehavior.locationsProviderUtils")
  public static void injectLocationsProviderUtils(AreaPlanningBehavior instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  /**
   * Carries the ActivityMainCoroutineScope qualifier so that this parameter binds to the qualified
   * scope and not to an unqualified CoroutineScope.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningBehavior.activityMainCoroutineScope")
  @ActivityMainCoroutineScope
  public static void injectActivityMainCoroutineScope(AreaPlanningBehavior instance,
      CoroutineScope activityMainCoroutineScope) {
    instance.activityMainCoroutineScope = activityMainCoroutineScope;
  }
}
