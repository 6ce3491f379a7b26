/*
 * Builds each TrackCroppingLine in two steps: the constructor gets the annotation plugin, then the
 * static setters of TrackCroppingLine_MembersInjector receive app, locationsProviderUtils,
 * mapStyleUtils and trackDataProvider. Every get() calls each of the five providers once and
 * returns a new object.
 */
package com.dalsatix.mapviews.overlays;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackCroppingLine_Factory implements Factory<TrackCroppingLine> {
  public final Provider<CustomAnnotationPlugin> annotationPluginProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<TrackDataProvider> trackDataProviderProvider;

  /**
   * Stores the providers only; nothing is fetched here.
   */
  public TrackCroppingLine_Factory(Provider<CustomAnnotationPlugin> annotationPluginProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<TrackDataProvider> trackDataProviderProvider) {
    this.annotationPluginProvider = annotationPluginProvider;
    this.appProvider = appProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.trackDataProviderProvider = trackDataProviderProvider;
  }

  @Override
  public TrackCroppingLine get() {
    // The constructor runs before any field is set, so it must not use locationsProviderUtils,
    // mapStyleUtils or trackDataProvider; they become usable only once get() returns.
    TrackCroppingLine instance = newInstance(annotationPluginProvider.get());
    TrackCroppingLine_MembersInjector.injectApp(instance, appProvider.get());
    TrackCroppingLine_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    TrackCroppingLine_MembersInjector.injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    TrackCroppingLine_MembersInjector.injectTrackDataProvider(instance, trackDataProviderProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, taking the same five providers in the same order.
   */
  public static TrackCroppingLine_Factory create(
      Provider<CustomAnnotationPlugin> annotationPluginProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<TrackDataProvider> trackDataProviderProvider) {
    return new TrackCroppingLine_Factory(annotationPluginProvider, appProvider, locationsProviderUtilsProvider, mapStyleUtilsProvider, trackDataProviderProvider);
  }

  /**
   * Constructs with the plugin alone; the four injected fields stay unset until the setters run,
   * as get() does right after.
   */
  public static TrackCroppingLine newInstance(CustomAnnotationPlugin annotationPlugin) {
    return new TrackCroppingLine(annotationPlugin);
  }
}
