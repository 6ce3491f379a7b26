/*
 * Supplies MapElementRowDefinition objects built from a MapStyleManager and an
 * AnalyticsController. get() resolves both providers and newInstance calls the constructor.
 */
package com.dalsatix.elementpages.rowdefinitions;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapStyleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * View-model scope is only recorded in these annotations, and get() creates a new object on every
 * call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapElementRowDefinition_Factory implements Factory<MapElementRowDefinition> {
  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public MapElementRowDefinition_Factory(Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.mapStyleManagerProvider = mapStyleManagerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public MapElementRowDefinition get() {
    // The style manager is resolved before the analytics controller. If the first provider throws,
    // the second is never asked.
    return newInstance(mapStyleManagerProvider.get(), analyticsControllerProvider.get());
  }

  public static MapElementRowDefinition_Factory create(
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new MapElementRowDefinition_Factory(mapStyleManagerProvider, analyticsControllerProvider);
  }

  // Callers who already hold both collaborators can use this to skip the providers entirely.
  public static MapElementRowDefinition newInstance(MapStyleManager mapStyleManager,
      AnalyticsController analyticsController) {
    return new MapElementRowDefinition(mapStyleManager, analyticsController);
  }
}
