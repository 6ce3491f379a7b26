/*
 * Creates GlobalMobilePropertyGroup for Dagger. On each get it resolves the HttpUtils and
 * TrackRecordingController providers, in that order, and passes the values to newInstance, which
 * calls the constructor. Nothing is cached here despite the Singleton scope metadata, and create
 * is only a static shortcut for the constructor.
 */
package com.dalsatix.analytics.propertygroups;

import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GlobalMobilePropertyGroup_Factory implements Factory<GlobalMobilePropertyGroup> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public GlobalMobilePropertyGroup_Factory(Provider<HttpUtils> httpUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  @Override
  public GlobalMobilePropertyGroup get() {
    // Each call yields a new property group. Both providers are queried every time, so their own
    // scoping decides whether dependencies are shared.
    return newInstance(httpUtilsProvider.get(), trackRecordingControllerProvider.get());
  }

  public static GlobalMobilePropertyGroup_Factory create(
      Provider<HttpUtils> httpUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new GlobalMobilePropertyGroup_Factory(httpUtilsProvider, trackRecordingControllerProvider);
  }

  public static GlobalMobilePropertyGroup newInstance(HttpUtils httpUtils,
      TrackRecordingController trackRecordingController) {
    return new GlobalMobilePropertyGroup(httpUtils, trackRecordingController);
  }
}
