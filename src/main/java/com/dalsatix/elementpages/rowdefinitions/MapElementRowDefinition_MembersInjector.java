/*
 * Fills the three injected fields of a MapElementRowDefinition from providers that are stored when
 * this injector is built. injectMembers takes one value from each provider and passes it to a
 * public static setter, which writes the field directly. That direct write means the fields cannot
 * be private in MapElementRowDefinition. The static setters can also be called on their own, with
 * no injector instance.
 */
package com.dalsatix.elementpages.rowdefinitions;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapElementRowDefinition_MembersInjector implements MembersInjector<MapElementRowDefinition> {
  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Only keeps the three providers; they are first called inside injectMembers.
   */
  public MapElementRowDefinition_MembersInjector(Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.mapStyleManagerProvider = mapStyleManagerProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Argument order matches the constructor; all three provider types differ, so a swapped argument
   * fails to compile.
   */
  public static MembersInjector<MapElementRowDefinition> create(
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new MapElementRowDefinition_MembersInjector(mapStyleManagerProvider, mapStyleUtilsProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(MapElementRowDefinition instance) {
    // One value is drawn per provider on each call, in the order style manager, style utils,
    // analytics; an exception from a later provider leaves the earlier fields already set.
    injectMapStyleManager(instance, mapStyleManagerProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.MapElementRowDefinition.mapStyleManager")
  public static void injectMapStyleManager(MapElementRowDefinition instance,
      MapStyleManager mapStyleManager) {
    // Replaces any existing value, so injecting the same instance twice keeps only the second set
    // of values.
    instance.mapStyleManager = mapStyleManager;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.MapElementRowDefinition.mapStyleUtils")
  public static void injectMapStyleUtils(MapElementRowDefinition instance,
      MapStyleUtils mapStyleUtils) {
    // Assigns whatever it is given; this method does not check for null.
    instance.mapStyleUtils = mapStyleUtils;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.MapElementRowDefinition.analyticsController")
  public static void injectAnalyticsController(MapElementRowDefinition instance,
      AnalyticsController analyticsController) {
    // Writes the field directly, like the other two setters.
    instance.analyticsController = analyticsController;
  }
}
