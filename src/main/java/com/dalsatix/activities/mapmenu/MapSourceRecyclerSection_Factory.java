/*
 * Builds MapSourceRecyclerSection objects from five caller values plus two injected services, an
 * AnalyticsController and a MapSourceManagerRowFactory. The caller values are the fragment, title,
 * source list, selectable-toggle flag and selection listener. get() fetches both services from
 * their providers and forwards everything to newInstance, which appends them after the caller's
 * arguments in the constructor call. MapSourceRecyclerSection_Factory_Impl exposes this through
 * MapSourceRecyclerSection.Factory.
 */
package com.dalsatix.activities.mapmenu;

import androidx.fragment.app.Fragment;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.mapSourceManager.MapSourceManagerRowFactory;
import com.dalsatix.maps.MapSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapSourceRecyclerSection_Factory {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapSourceManagerRowFactory> rowFactoryProvider;

  public MapSourceRecyclerSection_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceManagerRowFactory> rowFactoryProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.rowFactoryProvider = rowFactoryProvider;
  }

  // The wildcard type lets a list of any MapSource subtype be passed. The list object itself is
  // handed to the section unchanged.
  public MapSourceRecyclerSection get(Fragment fragment, String title,
      List<? extends MapSource> sources, boolean enableSelectableToggle,
      MapSourceRecyclerSection.MapSourceSelectedListener mapSourceSelectedListener) {
    return newInstance(fragment, title, sources, enableSelectableToggle, mapSourceSelectedListener, analyticsControllerProvider.get(), rowFactoryProvider.get());
  }

  public static MapSourceRecyclerSection_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceManagerRowFactory> rowFactoryProvider) {
    return new MapSourceRecyclerSection_Factory(analyticsControllerProvider, rowFactoryProvider);
  }

  // Argument order must match the section's constructor: the five caller values first, then the
  // analytics controller and the row factory.
  public static MapSourceRecyclerSection newInstance(Fragment fragment, String title,
      List<? extends MapSource> sources, boolean enableSelectableToggle,
      MapSourceRecyclerSection.MapSourceSelectedListener mapSourceSelectedListener,
      AnalyticsController analyticsController, MapSourceManagerRowFactory rowFactory) {
    return new MapSourceRecyclerSection(fragment, title, sources, enableSelectableToggle, mapSourceSelectedListener, analyticsController, rowFactory);
  }
}
